package com.zaldavan.app.category;

import java.util.Enumeration;

/**
 * A node in a namespaced category tree. getLevel counts down from the root (the root is level 0),
 * while getDepth measures the subtree below this node. getChildrenSelectionMode holds
 * SELECT_SINGLE or SELECT_MULTI and applies only to the direct children.
 */
public interface Category{
	/**
	 * 采用单选模式，预留
	 */
	public final static int SELECT_SINGLE=0;
	/**
	 * 采用多选模式
	 */
	public final static int SELECT_MULTI=1;

	/**
	 * 该目录树所属的名字空间
	 */
	public String getNameSpace();
	/**
	 * 目录名称
	 * @return
	 */
	public String getName();
	/**
	 * 目录描述信息
	 * @return
	 */
	public String getDesc();
	/**
	 * 目录顺序编号(兄弟节点间的顺序编号)
	 * @return
	 */
	public int getOrderNum();
	/**
	 * 目录的索引编号
	 * @return
	 */
	public long getCatId();
	/**
	 * 获取以该节点为根的子树深度
	 * @return
	 */
	public int getDepth();

	/**
	 * 获取节点所在的层高（根目录为第level=0层）
	 * @return
	 */
	public int getLevel();

	/**
	 * 获取父节点
	 * @return
	 */
	public Category getChildParent();


	/**
	 * 获取父节点
	 * @return
	 */
	public Category getCategoryParent();

	/**
	 * 获取所有的子节点
	 * @return
	 */
	public Enumeration getChildren();
	/**
	 * 获取其直接目录个数
	 * @return
	 */
	public int getChildCount();
	/**
	 * 获取指定索引值目录
	 * @param index
	 * @return
	 */
	public Category getChild(int index);

	/**
	 * 获取该目录树的根目录
	 * @return
	 */
	public Category getCategoryRoot();
	/**
	 * 增加子目录项
	 * @param dir
	 */
	public void addChild(Category dir);
	/**
	 * 获取从该目录到目录树根的路径列表
	 * @return
	 */
	public Category[] getCategoryPath();
	/**
	 * 获取该目录下的直接子目录（一级目录）的选择模式（单选或多选）
	 * @return
	 */
	public int getChildrenSelectionMode();
	/**
	 * 设置该目录下的直接子目录（一级目录）的选择模式（单选或多选）
	 * @param selectMode
	 */
	public void setChildrenSelectionMode(int selectMode);

	/**
	 * 设置目录描述信息
	 * @param desc
	 */
	public void setDesc(String desc);
	/**
	 * 设置目录顺序编号
	 * @param orderNum
	 */
	public void setOrderNum(int orderNum);

	/**
	 * 删除指定子目录
	 * @param dir
	 * @return
	 */
	public int removeChild(Category dir);

	/**
	 * 判断该目录是否为根
	 * @return
	 */
	public boolean isRoot();

	/**
	 * 判断该目录是否为叶子（实现TreeNode的方法）
	 * @return
	 */
	public boolean isLeaf();
}
