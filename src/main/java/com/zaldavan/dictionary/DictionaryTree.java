package com.zaldavan.dictionary;

import com.zaldavan.framework.model.TreeModel;

/**
 * 
 * <p>Title: DictionaryTree 主要用来管理树，如创建根，删除树，取指定的条目以及遍历树等</p>
 * 
 */
public interface DictionaryTree extends TreeModel {

  /**
   * 该树的根源
   *
   * @return DictionaryItem
   */
  public DictionaryItem getRootItem();

  /**
   * 设置树的根源
   *
   * @param root DictionaryItem
   */
  public void setRootItem(DictionaryItem root);

  /**
   * 得到指定节点的级次
   *
   * @param item DictionaryItem
   * @return int
   */
  public int getLevel(DictionaryItem item);

  /**
   * 得到指定的路径
   *
   * @param aNode DictionaryItem
   * @return DictionaryItem[]
   */
  public DictionaryItem[] getPath(DictionaryItem aNode);

  /**
   * 删除指定的条目
   *
   * @param item DictionaryItem
   * @return boolean
   */
  public boolean deleteItem(DictionaryItem item);

  /**
   * 根据指定的类别代码得到指定的一条信息
   *
   * @param typeCode String
   * @return DictionaryItem
   */
  public DictionaryItem getItemByTypeCode(String typeCode);

  /**
   * Finds an item by database id among those marked deleted. The live counterpart is
   * getItemByInfoId.
   */
  public DictionaryItem getTrashItemByInfoId(long id);

  /**
   * 根据数据库ID获得未被删除的条目
   *
   * @param id long
   * @return DictionaryItem
   */
  public DictionaryItem getItemByInfoId(long id);

  /**
   * 根据唯一编码取得条目
   *
   * @param uniqueCode String
   * @return DictionaryItem
   */
  public DictionaryItem getItemByUniqueCode(String uniqueCode);

  /**
   * Deleted-item counterpart of getItemByUniqueCode.
   */
  public DictionaryItem getTrashItemByUniqueCode(String uniqueCode);

  /**
   * 根据词条代码取得关键词条
   *
   * @param infoCode String
   * @return DictionaryItem
   */
  public DictionaryItem getItemByInfoCode(String infoCode);

  /**
   * Deleted-item counterpart of getItemByInfoCode. DictionaryManager.getDictionaryTree uses only
   * the live lookup, so deleted items never become subtree roots there.
   */
  public DictionaryItem getTrashItemByInfoCode(String infoCode);

  /**
   * 得到树的文本信息
   *
   * @return String
   */
  public String getTextTree();

  /**
   * 重新导入
   *
   */
  public void reload();

  /**
   * 保存树
   *
   */
  public void save();

}
