package com.zaldavan.sql.util;

import com.zaldavan.sql.GeneralDB;
import com.zaldavan.sql.SqlResult;

import java.util.Hashtable;

/**
 * Hands out ids, one counter per key, kept in the OBJECT_ID table of the data source "db" so that
 * they stay unique across runs.
 */
public class ObjectIdFactory {

	private static GeneralDB gdb = null;

	/**
	 * 获取指定键的下一个标识
	 */
	public static synchronized long getObjectId(String key) {
		if (gdb == null) {
			gdb = GeneralDB.getGDB("db");
			gdb.loadParamSql("com/zaldavan/sql/util/objectid.xml");
		}
		Hashtable params = new Hashtable();
		params.put("ID_KEY", key);
		SqlResult result = gdb.accessDatabase("com.zaldavan.sql.util.ObjectIdFactory_next", params);
		if (result.getRowCount() == 0) {
			gdb.accessDatabase("com.zaldavan.sql.util.ObjectIdFactory_insert", params);
			return 1;
		}
		return ((Number) result.getField(0, "LAST_ID")).longValue();
	}
}
