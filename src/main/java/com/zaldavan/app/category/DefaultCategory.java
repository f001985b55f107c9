/*
 * Tree node for one category, built on Swing's DefaultMutableTreeNode: parent, children, depth,
 * level and path come from the inherited node, while id, parent id, namespace, name, description,
 * order and selection mode sit in plain fields. Structural methods cast between Category and this
 * node type, so nodes placed in a tree must be DefaultCategory instances.
 */
package com.zaldavan.app.category;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 *目录树节点的默认实现（基于DefaultMutableTreeNode）
 */
public class DefaultCategory extends DefaultMutableTreeNode implements Category{
	/**
	 * 目录标识
	 */
	protected long catId;
	/**
	 * 父目录标识
	 */
	protected long parentId;
	/**
	 * 命名空间
	 */
	protected String namespace;
	/**
	 * 目录名称
	 */
	protected String name;
	/**
	 * 目录描述信息
	 */
	protected String desc;
	/**
	 * 目录顺序编号
	 */
	protected int orderNum;
	/**
	 * 子目录选择模式
	 */
	protected int selectMode;
	
	/**
	 * 采用单选模式，预留
	 */
	public final static int SELECT_SINGLE=0;
	/**
	 * 采用多选模式
	 */
	public final static int SELECT_MULTI=1;
	
	protected DefaultCategory(){
		super();
	}
	public DefaultCategory(String namespace,String name,String desc,int orderNum){
		// The inherited user object, shown by toString, is the desc argument as passed; the
		// fallback to name below changes only the desc field.
		super(desc);
		if (desc==null) desc=name;
		this.namespace=namespace;
		this.name=name;
		this.desc=desc;
		this.orderNum=orderNum;
	}
	public DefaultCategory(String namespace,long catId,long parentId,
							String name,String desc,int orderNum,int selectMode){
		super(desc);
		if (desc==null) desc=name;
		this.catId=catId;
		this.parentId=parentId;
		this.namespace=namespace;
		this.name=name;
		this.desc=desc;
		this.orderNum=orderNum;
		this.selectMode=selectMode;
	}

	/**
	 * Equality rests on catId alone; nodes made by the four-argument constructor keep catId 0, so
	 * they equal each other and the in-memory ROOT.
	 */
	public boolean equals(Object o){
		if (!(o instanceof Category)) return false;
		DefaultCategory cat=(DefaultCategory)o;
		if (cat.catId==this.catId) return true;
		else return false;
	}
  /**
   * 获取其目录树的命名空间
   * @return
   */
  public String getNameSpace(){
  	return namespace;
  }
	/**
	 * 获取目录名称
	 * @return
	 */
	public String getName(){return name;}
  /**
   * 获取目录描述信息
   * @return
   */
  public String getDesc(){
  	return desc;
  }
  /**
   * 设置目录描述信息
   * @param desc
   */
  public void setDesc(String desc){this.desc=desc;}
  /**
   * 获取目录顺序编号(兄弟节点间的顺序编号)
   * @return
   */
  public int getOrderNum(){return orderNum;}
  /**
   * 设置目录顺序编号(兄弟节点间的顺序编号)
   * @param orderNum
   */
  public void setOrderNum(int orderNum){this.orderNum=orderNum;}

  /**
   * 获取目录的索引编号
   * @return
   */
  public long getCatId(){
  	return catId;
  }

	/**
	 * 获取以该节点为根的子树深度（到最远叶子的距离）
	 * @return
	 */
	public int getDepth(){
		// Distance to the furthest descendant leaf: a leaf gives 0, and A with child B with child
		// C gives 2 for A.
		return super.getDepth();
	}
	/**
	 * 获取节点所在的层高度（根目录为第level=0层）
	 * @return
	 */
	public int getLevel(){
		return super.getLevel();
	}
	/**
	 * 获取父目录
	 * @return
	 */
	public Category getChildParent(){
		return getCategoryParent();
	}
	/**
	 * 获取父目录
	 * @return
	 */
	public Category getCategoryParent(){
		// Null for a tree root.
		return (Category)super.getParent();
	}
	/**
	 * 获取所有的子目录
	 * @return
	 */
	public Enumeration getChildren(){
		return super.children();
	}
	/**
	 * 获取直接子目录个数
	 * @return
	 */
	public int getChildCount(){
		return super.getChildCount();
	}
	/**
	 * 获取指定索引的子目录
	 * @return
	 */
	public Category getChild(int index){
		return (Category)super.getChildAt(index);
	}
	/**
	 * 获取根目录
	 * @return
	 */
	public Category getCategoryRoot(){
		return (Category)super.getRoot();
	}
	/**
	 * 增加子目录项，添加到子目录列表末尾
	 * @param cat
	 */
	public void addChild(Category cat){
		// insert detaches cat from any previous parent first, so adding a node that already sits
		// elsewhere moves it.
		insert((DefaultCategory)cat,getChildCount());
	}

	/**
	 * 获取从该目录到目录树根的路径列表
	 * @return
	 */
	public Category[] getCategoryPath(){
		// getPath runs root first and ends with this node: for B under A under ROOT it gives
		// [ROOT, A, B].
		TreeNode[] path=super.getPath();
		if (path!=null&&path.length>0){
			Category[] catPath=new Category[path.length];
			for(int i=0;i<path.length;i++){
				catPath[i]=(Category)path[i];
			}
			return catPath;
		}
		return null;
	}
  /**
   * 获取该目录下的直接子目录（一级目录）的选择模式（单选或多选）
   * @return
   */
  public int getChildrenSelectionMode(){
  	return selectMode;
  }
  /**
   * 设置该目录下的直接子目录（一级目录）的选择模式（单选或多选）
   * @param selectMode
   */
  public void setChildrenSelectionMode(int selectMode){
  	this.selectMode=selectMode;
  }

  /**
   * 通过所属命名空间的目录管理器删除指定子目录
   * @param child
   * @return
   */
  public int removeChild(Category child){
  	// getCategoryManager builds a new manager that reloads this namespace from the database; the
  	// delete and the detach act on child itself, so this tree loses the node, while the roots and
  	// cache updates land in that new manager.
  	CategoryManager dm=CategoryManager.getCategoryManager(this.namespace);
  	return dm.removeCategory(child);
  }
  /**
   * 判断自己是否为根
   * @return
   */
  public boolean isRoot(){
  	return super.isRoot();
  }
}
