package com.zaldavan.framework.model;

/**
 * A node of a tree that a TreeModel shows.
 */
public interface TreeNode {

	public TreeNode getChildAt(int index);

	public int getChildCount();

	public Object getChildId();

	public String getChildName();
}
