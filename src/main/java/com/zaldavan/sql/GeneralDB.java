/*
 * Loads named SQL statements for one data source and runs them through an H2 connection pool.
 * accessDatabase turns the parameters into a map with normalized keys and drops optional parts
 * whose parameters are missing. It then replaces each #NAME# with ? and pastes each $NAME$,
 * executes, and collects rows into a SqlResult, paging in Java. getGDB builds one instance per
 * name, and loadParamSql can add statements to it later.
 */
package com.zaldavan.sql;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.h2.jdbcx.JdbcConnectionPool;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * One named data source. Its settings come from gdb.properties on the classpath:
 * &lt;name&gt;.url, .user, .password and .sql, a comma-separated list of statement files loaded
 * at once. In a statement, #NAME# is a bound parameter (SQL NULL when absent), $NAME$ is pasted
 * as text, and a part in [ ] is kept only when every parameter named in it is present.
 */
public class GeneralDB {

	private static final Hashtable instances = new Hashtable();

	/**
	 * [^\]]* stops at the first ], so an optional part cannot contain a ].
	 */
	private static final Pattern OPTIONAL = Pattern.compile("\\[([^\\]]*)\\]");

	/**
	 * The backreference needs the same marker on both ends: #ID# and $T$ match, #ID$ does not.
	 */
	private static final Pattern PARAMETER = Pattern.compile("([#$])(\\w+)\\1");

	private final JdbcConnectionPool pool;

	/**
	 * Maps statement name to trimmed text; a later file with the same name replaces the earlier
	 * one.
	 */
	private final Hashtable sqls = new Hashtable();

	/**
	 * 获取指定名称的数据源，每个名称只有一个实例
	 */
	public static synchronized GeneralDB getGDB(String name) {
		GeneralDB gdb = (GeneralDB) instances.get(name);
		if (gdb == null) {
			gdb = new GeneralDB(name);
			instances.put(name, gdb);
		}
		return gdb;
	}

	private GeneralDB(String name) {
		Properties settings = new Properties();
		try (InputStream in = open("gdb.properties")) {
			settings.load(in);
		} catch (IOException e) {
			throw new SQLError("Cannot read gdb.properties.", e);
		}
		String url = settings.getProperty(name + ".url");
		if (url == null) {
			throw new SQLError("No data source [" + name + "] in gdb.properties.", null);
		}
		pool = JdbcConnectionPool.create(url, settings.getProperty(name + ".user", ""),
				settings.getProperty(name + ".password", ""));
		// Entries are trimmed and blank ones skipped, so "a.xml, ,b.xml" loads a.xml then b.xml.
		String[] files = settings.getProperty(name + ".sql", "").split(",");
		for (int i = 0; i < files.length; i++) {
			if (files[i].trim().length() > 0) {
				loadParamSql(files[i].trim());
			}
		}
	}

	private static InputStream open(String resource) throws IOException {
		// Resolved by the class loader, so names run from the classpath root, as in
		// com/zaldavan/sql/util/objectid.xml.
		InputStream in = GeneralDB.class.getClassLoader().getResourceAsStream(resource);
		if (in == null) {
			throw new IOException("No resource " + resource + " on the classpath.");
		}
		return in;
	}

	/**
	 * 加载语句文件：&lt;sqls&gt;&lt;sql name="..."&gt;SQL&lt;/sql&gt;...&lt;/sqls&gt;
	 */
	public void loadParamSql(String resource) {
		try (InputStream in = open(resource)) {
			NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
					.getElementsByTagName("sql");
			for (int i = 0; i < list.getLength(); i++) {
				Element sql = (Element) list.item(i);
				sqls.put(sql.getAttribute("name"), sql.getTextContent().trim());
			}
		} catch (Exception e) {
			throw new SQLError("Cannot load statements from " + resource + ".", e);
		}
	}

	/**
	 * 执行指定语句，参数取自Hashtable或bean；查询返回所有行，其他语句返回更新的行数
	 */
	public SqlResult accessDatabase(String name, Object params) {
		return accessDatabase(name, params, 0, Integer.MAX_VALUE);
	}

	/**
	 * 分页执行查询：返回第index行起的count行，effected row count为整个查询的行数
	 */
	public SqlResult accessDatabase(String name, Object params, int index, int count) {
		String sql = (String) sqls.get(name);
		if (sql == null) {
			throw new FuncSqlException("No statement [" + name + "].");
		}
		Map values = new HashMap();
		// Map keys and bean property names are both normalized by SqlResult.key, so ID_KEY, idKey
		// and idkey all fill #ID_KEY#. When two keys normalize alike, the one that comes last in
		// iteration wins.
		Map given = params instanceof Map ? (Map) params : BeanHelper.properties(params);
		for (Iterator it = given.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			values.put(SqlResult.key(entry.getKey().toString()), entry.getValue());
		}
		List binds = new ArrayList();
		// Optional parts are settled before binding, because bind turns #NAME# into ? and
		// keepOptional could then no longer see which names a part uses.
		String text = bind(keepOptional(sql, values), values, binds);
		try (Connection con = pool.getConnection(); PreparedStatement ps = con.prepareStatement(text)) {
			for (int i = 0; i < binds.size(); i++) {
				ps.setObject(i + 1, binds.get(i));
			}
			// execute() is false when the statement gives an update count, so the result has no
			// rows and that count.
			if (!ps.execute()) {
				return new SqlResult(new ArrayList(), ps.getUpdateCount());
			}
			ResultSet rs = ps.getResultSet();
			ResultSetMetaData meta = rs.getMetaData();
			List rows = new ArrayList();
			int total = 0;
			for (; rs.next(); total++) {
				// Paging is done here: every row is read and counted, but only positions index to
				// index + count - 1 are kept. For example, index 2 and count 3 over 10 rows keeps
				// rows 2, 3 and 4, with total 10.
				if (total < index || total - index >= count) {
					continue;
				}
				Map row = new HashMap();
				for (int c = 1; c <= meta.getColumnCount(); c++) {
					// Column labels are normalized the same way, so getField("INFO_ID") and
					// getField("infoId") both find INFO_ID.
					row.put(SqlResult.key(meta.getColumnLabel(c)), rs.getObject(c));
				}
				rows.add(row);
			}
			return new SqlResult(rows, total);
		} catch (SQLException e) {
			throw new SQLError("Error in statement [" + name + "]: " + text, e);
		}
	}

	private static String keepOptional(String sql, Map values) {
		Matcher part = OPTIONAL.matcher(sql);
		StringBuffer sb = new StringBuffer();
		while (part.find()) {
			// A part is kept only if each parameter in it, # or $, maps to a non-null value, and a
			// part with no parameters is always kept. The brackets are dropped either way, e.g.
			// WHERE 1=1 [AND ID = #ID#] becomes WHERE 1=1 AND ID = #ID# or just WHERE 1=1.
			boolean present = true;
			Matcher p = PARAMETER.matcher(part.group(1));
			while (p.find()) {
				present = present && values.get(SqlResult.key(p.group(2))) != null;
			}
			// quoteReplacement stops the $ of $NAME$ and any backslash from being read as group
			// references.
			part.appendReplacement(sb, Matcher.quoteReplacement(present ? part.group(1) : ""));
		}
		part.appendTail(sb);
		return sb.toString();
	}

	private static String bind(String sql, Map values, List binds) {
		Matcher p = PARAMETER.matcher(sql);
		StringBuffer sb = new StringBuffer();
		while (p.find()) {
			Object value = values.get(SqlResult.key(p.group(2)));
			if (p.group(1).equals("$")) {
				// A $ parameter is pasted as text through String.valueOf, so an absent one becomes
				// the word null.
				p.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf(value)));
			} else {
				// Each # marker adds its value, null if absent, so the i-th ? gets position i + 1
				// in setObject.
				binds.add(value);
				p.appendReplacement(sb, "?");
			}
		}
		p.appendTail(sb);
		return sb.toString();
	}
}
