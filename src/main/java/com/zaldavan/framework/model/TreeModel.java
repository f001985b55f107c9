package com.zaldavan.framework.model;

/**
 * A tree as a view walks it.
 */
public interface TreeModel {

	public Object getRoot();

	public Object getChild(Object parent, int index);

	public int getChildCount(Object parent);

	public boolean isLeaf(Object node);

	public Object getChildId(Object node);
}
