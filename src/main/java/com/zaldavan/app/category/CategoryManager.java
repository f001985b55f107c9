package com.zaldavan.app.category;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

/**
 * 目录结构管理器，管理目录之间的父子关系以及从属的根目录关系
 */

public abstract class CategoryManager{

	/**
	 * 默认命名空间
	 */
	final static String DEFAULT_NAMESPACE="_DEFAULT";
  	/**
  	 * 获取默认的目录管理器
  	 * @return
  	 */
  	public static CategoryManager getDefaultCategoryManager(){
  		// Every call builds a new DefaultCategoryManager, and its constructor reloads the whole
  		// namespace from the database. Nothing is shared between calls, so in-memory changes made
  		// through one manager are not visible in another.
  		return new DefaultCategoryManager(DEFAULT_NAMESPACE);
  	}
  	/**
  	 * 根据命名空间获取目录管理器
  	 * @param namespace
  	 * @return
  	 */
  	public static CategoryManager getCategoryManager(String namespace){
  		// Null and empty namespaces both fall back to DEFAULT_NAMESPACE, so "" and "_DEFAULT"
  		// reach the same trees.
  		if (namespace==null||namespace.equals("")) return getDefaultCategoryManager();
  		return new DefaultCategoryManager(namespace);
  	}

	/**
	 * 获取所有的命名空间
	 * @return
	 */
	public static String[] getAllNameSpace(){
		// The namespace list comes from the database. A default manager is built only to call
		// acqAllNameSpace, and building it loads the default namespace first.
		return CategoryManager.getDefaultCategoryManager().acqAllNameSpace();
  	}

	/**
	 * 获取所有的命名空间字符串的实现方法
	 * @return
	 */
	protected abstract String[] acqAllNameSpace();
  	/**
  	 * 命名空间的名称（所有根目录的标识都在该名称下）
  	 */
  	String nameSpace=null;
  	/**
  	 * Subclasses may replace nameSpace after this runs, as DefaultCategoryManager does for a null
  	 * or empty namespace.
  	 */
  	CategoryManager(String ns){
  		nameSpace=ns;
  	}

  	/**
  	 * 获取该目录管理器的命名空间
  	 * @return
  	 */
  	public String getNameSpace(){
  		return nameSpace;
  	}
	/**
	 * 获取缺省的根目录
	 * @return
	 */
	public abstract Category getRoot();
	/**
	 * 获取该目录管理器的所有根目录
	 * @return
	 */
	public abstract Vector getAllRoots();

	/**
	 * 通过根目录名称获取根目录
	 * @param rootName
	 * @return
	 */
	public Category getRootByName(String rootName){
		// This is a linear scan in roots order. The first root whose name matches wins, and null
		// means none matched. Every root must have a non-null name, because equals is called on
		// it.
		Vector v=getAllRoots();
		int s=v.size();
		for(int i=0;i<s;i++){
			Category cat=(Category)v.elementAt(i);
			if (cat.getName().equals(rootName)) return cat;
		}
		return null;
	}
	/**
	 * 添加一个新的根
	 * @return
	 */
	public abstract Category addRoot(String rootName,String rootDesc);

	/**
	 * 根据路径获取目录
	 * @param path
	 * @return
	 */
	public abstract Category getCategory(String path);
	/**
	 * 根据catId获取目录
	 * @param catId
	 * @return
	 */
	public abstract Category getCategory(long catId);

	/**
	 * 根据目录名获取目录(name唯一)
	 * @param name
	 * @return
	 */
	public abstract Category getCategoryByName(String name);

	/**
	 * 根据给定目录获取目录下的所有子目录
	 * @param cat
	 * @return
	 */
	public abstract Vector getAllCategories(Category cat);
	/**
	 * 获取所有的最低层目录（叶子目录）
	 * @param dir
	 * @return
	 */
	public abstract Vector getAllLeaves(Category dir);

	/**
	 * 根据给定路径删除目录
	 * @param path
	 * @return
	 */
	public abstract int removeCategory(String path);
	/**
	 * 根据给定的目录删除目录
	 * @param cat
	 * @return
	 */
	public abstract int removeCategory(Category cat);
	/**
	 * 根据给出的目录信息创建目录
	 * @param parent
	 * @param name
	 * @param desc
	 * @param orderNum
	 * @param selectMode
	 * @return
	 */
	public abstract Category createCategory(Category parent,String name,String desc,int orderNum,int selectMode);

	/**
	 * Forwards unchanged to updateCategory.
	 */
	public int udpateCategory(Category cat,String desc,int orderNum,int selectMode){
			return updateCategory(cat,desc,orderNum,selectMode);
	}

	public abstract int updateCategory(Category cat,String desc,int orderNum,int selectMode);
	/**
	 * 根据目录标识更新目录信息
	 * @param catId
	 * @param desc
	 * @param orderNum
	 * @param selectMode
	 * @return
	 */
	public int udpateCategory(long catId,String desc,int orderNum,int selectMode){
			// getCategory returns null for an unknown id, and that null is passed on to
			// updateCategory as is.
			return updateCategory(getCategory(catId),desc,orderNum,selectMode);
	}

	/**
	 * 导出到指定数据输出流
	 * @param os
	 */
	public abstract void exportData(OutputStream os);
	/**
	 * 从指定数据输入流导入
	 * @param is
	 */
	public abstract void importData(InputStream is);
}
