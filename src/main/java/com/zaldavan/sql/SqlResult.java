/*
 * Holds rows as maps keyed by normalized column names. It fills a bean from one row, matching
 * property names the same way and converting to the property's type.
 */
package com.zaldavan.sql;

import java.beans.PropertyDescriptor;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Result of GeneralDB.accessDatabase: the rows of a query, keyed by column name without case or
 * underscores (INFO_ID = infoId), and the effected row count.
 */
public class SqlResult {

	private final List rows;

	/**
	 * For a query, the number of rows the whole query returned; for other statements, the driver's
	 * update count.
	 */
	private final int effectedRowCount;

	SqlResult(List rows, int effectedRowCount) {
		this.rows = rows;
		this.effectedRowCount = effectedRowCount;
	}

	/**
	 * Drops underscores, then lowercases: INFO_ID and infoId both give infoid.
	 */
	static String key(String name) {
		return name.replace("_", "").toLowerCase();
	}

	public int getRowCount() {
		return rows.size();
	}

	public Object getField(int row, String column) {
		return ((Map) rows.get(row)).get(key(column));
	}

	public int getEffectedRowCount() {
		return effectedRowCount;
	}

	/**
	 * 将指定行的字段值设置到bean中名称相同的属性上
	 */
	public void buildObject(int row, Object bean) {
		PropertyDescriptor[] properties = BeanHelper.descriptors(bean);
		for (int i = 0; i < properties.length; i++) {
			Class type = properties[i].getPropertyType();
			Object value = getField(row, properties[i].getName());
			// Properties without a setter are skipped, and so is a null for a primitive, which the
			// setter could not take.
			if (properties[i].getWriteMethod() == null || (value == null && type.isPrimitive())) {
				continue;
			}
			if (value != null && (type == int.class || type == Integer.class)) {
				// Goes through the value's text, so any Number or numeric string works and a
				// fraction is dropped, e.g. 3.7 gives 3. A non-numeric string throws
				// NumberFormatException before the try.
				value = Integer.valueOf(new BigDecimal(value.toString()).intValue());
			} else if (value != null && (type == long.class || type == Long.class)) {
				value = Long.valueOf(new BigDecimal(value.toString()).longValue());
			} else if (value != null && type == String.class) {
				value = value.toString();
			}
			try {
				properties[i].getWriteMethod().invoke(bean, value);
			} catch (Exception e) {
				throw new SQLError("Cannot set " + properties[i].getName() + " of " + bean.getClass().getName() + ".", e);
			}
		}
	}
}
