package com.zaldavan.framework.model;

/**
 * A page of a list: its items and the size of the whole list. start, the position of its first
 * item in the whole list, is not kept: no caller reads it.
 */
public class ListSegment implements ListData {

	private final Object[] page;

	private final int size;

	public ListSegment(Object[] page, int start, int size) {
		this.page = page;
		this.size = size;
	}

	public Object getData(int i) {
		return i >= 0 && i < page.length ? page[i] : null;
	}

	public int getSize() {
		return size;
	}
}
