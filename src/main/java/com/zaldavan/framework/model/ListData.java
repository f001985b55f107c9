package com.zaldavan.framework.model;

/**
 * One page of a longer list.
 */
public interface ListData {

	/**
	 * 本页的第i项，超出本页时为null
	 */
	public Object getData(int i);

	/**
	 * 整个列表的长度
	 */
	public int getSize();
}
