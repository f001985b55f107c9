package com.zaldavan.helpers;

/**
 * String utilities.
 */
public class StringHelper {

	/**
	 * s重复n次，n &lt;= 0 时为空串
	 */
	public static String repeatString(String s, int n) {
		return n <= 0 ? "" : s.repeat(n);
	}
}
