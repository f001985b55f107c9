/*
 * Lazily builds and caches one shared dictionary tree rooted at the item whose unique code is
 * "0000", plus one shared category manager. Each lookup method searches that cached default tree
 * for a single item. It then wraps the item as the root of a new tree, or returns null when
 * nothing matches.
 */
package com.zaldavan.dictionary;

import com.zaldavan.dictionary.dbImplement.DefaultCategoryManager;
import com.zaldavan.dictionary.dbImplement.DefaultDictionaryItem;
import com.zaldavan.dictionary.dbImplement.DefaultDictionaryTree;

/**
 * 字典树管理类 该类用来处理字典树的创建,
 * 查询字典树,以树的形式封装字典内容
 * @see DictionaryItem
 */
public class DictionaryManager {

  //...可以设置缺省树
  private static DefaultDictionaryTree defaultTree = null;
  //...字典分类管理
  private static DefaultCategoryManager defaultCategoryManager = null;

  /**
   * Unique code of the item that roots the default tree.
   */
  private static String DEFAULT_ROOT_CODE = "0000";

  /**
   * 获得缺省的字典树
   * @return 缺省的字典树
   */
  public static DictionaryTree getDefaultDictionaryTree() {
    // Built on the first call only. Later calls return the same cached tree.
    if (defaultTree == null) {
      //根据缺省根编码取得树的根节点
      DictionaryItem root = new DefaultDictionaryItem();
      // The fresh item serves only as a lookup handle and is replaced by the lookup's result. If
      // that result is null, the reload call below throws.
      root = root.getItemByUniqueCode(DEFAULT_ROOT_CODE);
      root.reload();
      defaultTree = new DefaultDictionaryTree(root);
    }
    return defaultTree;
  }

  /**
   * 根据指定的词条代码返回字典树
   * @param infoCode 词条代码
   * @return 可选的字典树，为空时表示没有找到相关的信息
   */
  public static DictionaryTree getDictionaryTree(String infoCode) {
    //得到原来的树，然后从原来的树中得到对应的条目
    //以该条目为根重新建立一个树
    DictionaryTree tree = getDefaultDictionaryTree();
    DictionaryItem root = tree.getItemByInfoCode(infoCode);
    // Null tells the caller that no item in the default tree has this code.
    if (root == null) {
      return null;
    }
    return new DefaultDictionaryTree(root);
  }

  /**
   * Same pattern as getDictionaryTree, but the item is matched by its database id.
   */
  public static DictionaryTree getDictionaryTreeByInfoId(long infoId) {
    DictionaryTree tree = getDefaultDictionaryTree();
    DictionaryItem root = tree.getItemByInfoId(infoId);
    if (root == null) {
      return null;
    }
    return new DefaultDictionaryTree(root);
  }

  /**
   * Same pattern as getDictionaryTree, but the item is matched by its unique code.
   */
  public static DictionaryTree getDictionaryTreeByUniqueCode(String uniqueCode) {
    DictionaryTree tree = getDefaultDictionaryTree();
    DictionaryItem root = tree.getItemByUniqueCode(uniqueCode);
    if (root == null) {
      return null;
    }
    return new DefaultDictionaryTree(root);
  }

  public static CategoryManager getCategoryManager() {
    // Created on the first call and reused afterward.
    if (defaultCategoryManager == null) {
      defaultCategoryManager = new DefaultCategoryManager();
    }
    return defaultCategoryManager;
  }

  public static void main(String[] args) {

  }

}
