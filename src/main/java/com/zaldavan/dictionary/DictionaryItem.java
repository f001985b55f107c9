package com.zaldavan.dictionary;

import com.zaldavan.framework.model.ListData;
import com.zaldavan.framework.model.TreeNode;

import java.util.HashSet;
import java.util.Iterator;

/**
 * 
 * <p>Title: DictionaryItem 表示字典条目接口. 该接口主要用来针对条目的操作,如创建条目，删除
 * 条目、修改条目的属性，查找条目，以树结构形式浏览条目等.也提供了针对以树形结构组织条目的操作，如
 * 递归遍历的方式等</p>
 * 
 */
public interface DictionaryItem extends TreeNode{

  /**
   * 该条目在数据库中的ID号
   *
   * @return long
   */
  public long getInfoId();

  /**
   * String-typed node identifier, kept apart from the long database id returned by getInfoId.
   */
  public String getNodeId();

  /**
   * 设置该条目的数据库ID号
   *
   * @param id long
   */
  public void setInfoId(long id);

  /**
   * Database id of the parent item, in the same id space as getInfoId.
   */
  public long getParentId();

  /**
   * Holds the parent as a database id, while setFather holds it as an object, so moving an item
   * should keep both in step.
   */
  public void setParentId(long parentId);

  /**
   * Key for getItemByUniqueCode. DictionaryManager finds the default root through it with the code
   * "0000".
   */
  public String getUniqueCode();

  /**
   * 获得该词典的类别如"民族"
   *
   * @return String
   */
  public String getTypeCode();

  /**
   * 设置该词典的类别，如"民族"
   *
   * @param typeCode String
   */
  public void setTypeCode(String typeCode);

  /**
   * 词条代码
   *
   * @return String
   */
  public String getInfoCode();

  /**
   * createChild takes infoDemo as its last argument. Category items made by DefaultCategoryManager
   * store the type description here.
   */
  public void setInfoDemo(String demo);

  public String getInfoDemo();

  /**
   * Lookups that still pass the old code stop finding this item, including the default root's
   * "0000" if this is that item.
   */
  public void setUniqueCode(String uniqueCode);

  /**
   * 设置字典的代码
   *
   * @param infoCode String
   */
  public void setInfoCode(String infoCode);

  /**
   * 获得词典的名称，如"汉族"
   *
   * @return String
   */
  public String getInfoName();

  /**
   * 设置该词典的名称
   *
   * @param infoName String
   */
  public void setInfoName(String infoName);

  /**
   * 词条描述
   *
   * @return String
   */
  public String getInfoDesc();

  /**
   * 设置词条的描述中文名称
   *
   * @param desc String
   */
  public void setInfoDesc(String desc);

  /**
   * 词条的缩写
   *
   * @return String
   */
  public String getShortCode();

  /**
   * 设置词条的缩写
   *
   * @param shortCode String
   */
  public void setShortCode(String shortCode);

  /**
   * 更新数据库中该条目
   *
   * @return boolean
   */
  public boolean update();

  /**
   * 是否需要自动更新数据库内容
   *
   * @param isAutoUpdate boolean
   */
  public void setAutoUpdate(boolean isAutoUpdate);

  /**
   * 查看字典类别，得到指定类别的条目
   *
   * @param typeCode String
   * @return DictionaryItem
   */
  public DictionaryItem getItemByTypeCode(String typeCode);

  /**
   * 查找字典类型，得到指定类别的一条字典条目
   *
   * @param typeCode String
   * @return DictionaryItem
   */
  public DictionaryItem getOneItemByTypeCode(String typeCode);

  /**
   * 根据数据库ID获得未被删除的条目
   *
   * @param id long
   * @return DictionaryItem
   */
  public DictionaryItem getItemByInfoId(long id);

  /**
   * 根据数据库ID获得'已被删除'的条目
   *
   * @param id long
   * @return DictionaryItem
   */
  public DictionaryItem getTrashItemByInfoId(long id);

  /**
   * 根据唯一编码取得条目
   *
   * @param uniqueCode String
   * @return DictionaryItem
   */
  public DictionaryItem getItemByUniqueCode(String uniqueCode);

  /**
   * Same lookup as getItemByUniqueCode, but among items already marked deleted, like the other
   * Trash lookups.
   */
  public DictionaryItem getTrashItemByUniqueCode(String uniqueCode);

  /**
   * 根据词条代码取得未被删除的关键词条
   *
   * @param infoCode String
   * @return DictionaryItem
   */
  public DictionaryItem getItemByInfoCode(String infoCode);

  /**
   * 根据词条代码取得已经被删除的关键词条
   *
   * @param infoCode String
   * @return DictionaryItem
   */
  public DictionaryItem getTrashItemByInfoCode(String infoCode);

  /**
   * 得到相应的字典条目所在的行
   *
   * @param typeCode String
   * @param infoCode String
   * @return DictionaryItem
   */
  public DictionaryItem getDictionaryItem(String typeCode,String infoCode);

  /**
   * 根据关键字得到字典信息
   *
   * @param condition String
   * @return DictionaryItem
   */
  public DictionaryItem getDictionaryItem(String condition);

  /**
   * 指定typeCode,infoCode的字典项是否存在
   *
   * @param typeCode String
   * @param infoCode String
   * @return boolean
   */
  public boolean existDictionaryEntry(String typeCode,String infoCode);

  /**
   * 直接返回该节点下的孩子
   *
   * @return Iterator 元素表示为 DictionaryItem
   */
  public Iterator getChildren();

  /**
   * 递归遍历返回该节点下所有的子孙条目
   *
   * @return Iterator 元素表示为 DictionaryItem
   */
  public Iterator getNestedChildren();

  /**
   * 将该条目下的所有的词条作为一个集合返回
   *
   * @return HashSet
   */
  public HashSet getNestedChildrenSet();

  /**
   * 为该字典条目增加一个新的子孩子，同时存入数据库中
   *
   * @param typeCode String
   * @param infoCode String
   * @param infoName String
   * @param infoDesc String
   * @param shortCode String
   * @param infoDemo String
   * @return boolean
   */
  public boolean createChild(String typeCode,String infoCode,
                             String infoName,String infoDesc,
                             String shortCode,String infoDemo);

  /**
   * 为当前字典条目增加一个子孩子.
   *
   * @param child DictionaryItem
   * @return boolean
   */
  public boolean appendChild(DictionaryItem child);

  /**
   * 删除指定的子条目
   *
   * @param child DictionaryItem
   * @return boolean
   */
  public boolean deleteChild(DictionaryItem child);

  /**
   * 移除指定的子孩子
   *
   * @param child DictionaryItem
   * @return boolean
   */
  public boolean removeChild(DictionaryItem child);

  /**
   * 将已经被删除的子条目在逻辑上恢复为可用
   *
   * @param child DictionaryItem
   * @return boolean
   */
  public boolean restoreChild(DictionaryItem child);

  /**
   * 判断该条目是否包含相应的条目
   *
   * @param son DictionaryItem
   * @return boolean
   */
  public boolean hasChild(DictionaryItem son);

  public boolean hasSon(DictionaryItem son);

  /**
   * 判断两个条目是否相等
   *
   * @param obj Object
   * @return boolean
   */
  public boolean equals(Object obj);

  /**
   * 判断该条目是否是叶子条目
   *
   * @return boolean
   */
  public boolean isLeafDictionary();

  /**
   * 得到该条目的父亲
   *
   * @return DictionaryItem
   */
  public DictionaryItem getFather();

  /**
   * 设置该条目的父亲
   *
   * @param father DictionaryItem
   */
  public void setFather(DictionaryItem father);

  /**
   * 在数据对象发生变化，需要进行刷新时
   *
   */
  public void reload();

  /**
   * 得到该单元字典下的字典条目的文本树形结构
   *
   * @return String
   */
  public String getTextTree();

  /**
   * 得到该字典条目的说明情况
   *
   * @return String
   */
  public String toString();

  /**
   * 分页得到字典内容
   *
   * @param sql String
   * @param beginIndex int
   * @param size int
   * @return ListData
   */
  public ListData getPageItems(String sql,int beginIndex,int size);
}
