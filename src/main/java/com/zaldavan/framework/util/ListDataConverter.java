/*
 * Builds a converted copy of a page: each item goes through the converter, and the whole list's
 * size is kept.
 */
package com.zaldavan.framework.util;

import com.zaldavan.framework.model.ListData;
import com.zaldavan.framework.model.ListSegment;
import com.zaldavan.framework.model.ObjectConverter;

import java.util.Vector;

/**
 * Converts each item of a page.
 */
public class ListDataConverter {

	/**
	 * 返回同一页（起始位置index，最多count项），其中每一项经converter转换，整个列表长度不变
	 */
	public static ListData convert(ListData list, int index, int count, ObjectConverter converter) {
		Vector page = new Vector();
		// Reads from the page's own position 0 and stops at count items or at the first null,
		// which getData gives past the page's end.
		for (int i = 0; i < count && list.getData(i) != null; i++) {
			page.add(converter.convert(list.getData(i)));
		}
		return new ListSegment(page.toArray(), index, list.getSize());
	}
}
