package com.zaldavan.dictionary;

import com.zaldavan.framework.model.ListData;

import java.util.Vector;

/**
 * 
 * <p>Title: CategoryManager 主要用来管理树下属的子分类，用户可以通过该接口对插入分类，删除
 * 分类、更新分类中相应的信息、获得指定类别的树等。</p>
 * 
 */
public interface CategoryManager {
  /**
   * 创建类别
   *
   * @param typeCode String
   * @param typeName String
   * @param levelNum int
   * @param quoteLevel String
   * @param typeDesc String
   * @return boolean
   */
  public boolean createCategory(String typeCode,String typeName,int levelNum,String quoteLevel,String typeDesc);

  /**
   * 是否存在的类别
   *
   * @param typeCode String
   * @return boolean
   */
  public boolean existCategory(String typeCode);

  /**
   * 根据类别代码获得类别
   *
   * @param typeCode String
   * @return DictionaryCategory
   */
  public DictionaryCategory getCategory(String typeCode);

  /**
   * 根据类别代码得到未被删除的类别信息
   *
   * @param typeCode String
   * @return DictionaryCategory
   */
  public DictionaryCategory getCategoryByCode(String typeCode);

  /**
   * 根据类别代码获得'已被删除'的类别
   *
   * @param typeCode String
   * @return DictionaryCategory
   */
  public DictionaryCategory getTrashCategory(String typeCode);

  /**
   * 得到所有未被删除的类别列表
   *
   * @return Vector 元素表示为 DictionaryCategory
   */
  public Vector getCategorys();

  /**
   * 分页得到所有的未被删除的字典类别
   *
   * @param index int >= 0
   * @param count int
   * @return ListData 元素表示为 DictionaryCategory
   */
  public ListData getCategorys(int index, int count);

  /**
   * 得到所有'已被删除'类别
   *
   * @return Vector 元素表示为 DictionaryCategory
   */
  public Vector getTrashCategorys();

  /**
   * 分页得到所有"已被删除"字典
   *
   * @param index int >= 0
   * @param count int
   * @return ListData 元素表示为 DictionaryCategory
   */
  public ListData getTrashCategorys(int index, int count);

  /**
   * (删除/恢复)类别
   *
   * @param typeCode String
   * @param validFlag String
   * @return boolean
   */
  public boolean updateCategoryFlag(String typeCode,String validFlag);

  /**
   * 删除类别为永久性删除,因此用该方法应该小心 该字典类别下如有条目，将连同条目一起删除。
   *
   * @param typeCode String
   * @return boolean
   */
  public boolean deleteCategory(String typeCode);

  /**
   * 根据查询表达式，在分页中取得指定范围内的元素
   *
   * @param express String
   * @param index int
   * @param count int
   * @return ListData 元素表示为 DictionaryCategory
   */
  public ListData getPageCategorys(String express,int index,int count);
}
