package com.zaldavan.dictionary.dbImplement;

import com.zaldavan.dictionary.CategoryManager;
import com.zaldavan.dictionary.DictionaryCategory;
import com.zaldavan.dictionary.DictionaryItem;
import com.zaldavan.dictionary.DictionaryManager;
import com.zaldavan.dictionary.DictionaryTree;
import com.zaldavan.dictionary.dbImplement.dao.DictionaryType;
import com.zaldavan.dictionary.dbImplement.dao.DictionaryTypeController;
import com.zaldavan.framework.model.ListData;
import com.zaldavan.framework.model.ListSegment;
import com.zaldavan.framework.model.ObjectConverter;
import com.zaldavan.framework.util.ListDataConverter;

import java.util.Vector;

/**
 * Category changes write to two places: the type table through DictionaryTypeController, and a
 * matching child item under the default tree root.
 */
public class DefaultCategoryManager implements CategoryManager {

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
  public boolean createCategory(String typeCode, String typeName,
                                int levelNum, String quoteLevel,
                                String typeDesc) {
    boolean result = false;
    // New categories are stored with valid flag "Y", the same flag the live lookups below filter
    // on.
    DictionaryType bean = DictionaryTypeController.insert(typeCode, typeName,
        levelNum, quoteLevel, typeDesc, "Y");
    DictionaryTree tree = DictionaryManager.getDefaultDictionaryTree();
    DictionaryItem root = tree.getRootItem();
    // Each category is mirrored as a root child with infoCode "-1", its type code as short code,
    // and its description as both desc and demo.
    boolean itemCreated = root.createChild(typeCode, "-1", typeName, typeDesc, typeCode,
                                           typeDesc);
    // True only when both the type row and the tree item were created. Neither step is rolled back
    // here if the other fails.
    if (bean != null && itemCreated) {
      result = true;
    }
    return result;
  }

  /**
   * 是否存在的类别
   *
   * @param typeCode String
   * @return boolean
   */
  public boolean existCategory(String typeCode) {
    // Uses getRowType, which takes no valid flag, while getCategoryByCode and getTrashCategory
    // pass "Y" and "N".
    DictionaryType bean = DictionaryTypeController.getRowType(typeCode);
    if (bean != null) {
      return true;
    }
    return false;
  }

  /**
   * 根据类别代码获得类别
   *
   * @param typeCode String
   * @return DictionaryCategory
   */
  public DictionaryCategory getCategory(String typeCode) {
    DictionaryType bean = DictionaryTypeController.getRowType(typeCode);
    if (bean == null) {
      return null;
    }
    return new DefaultDictionaryCategory(bean);
  }

  public DictionaryCategory getCategoryByCode(String typeCode) {
    // "Y" selects categories that are not deleted. getTrashCategory passes "N" for deleted ones.
    DictionaryType bean = DictionaryTypeController.getType(typeCode,
        "Y");
    if (bean == null) {
      return null;
    }
    return new DefaultDictionaryCategory(bean);
  }

  /**
   * 根据类别代码获得'已被删除'的类别
   *
   * @param typeCode String
   * @return DictionaryCategory
   */
  public DictionaryCategory getTrashCategory(String typeCode) {
    DictionaryType bean = DictionaryTypeController.getType(typeCode,
        "N");
    if (bean == null) {
      return null;
    }
    return new DefaultDictionaryCategory(bean);
  }

  public Vector getCategorys() {
    Vector v = DictionaryTypeController.getTypes("Y");
    Vector result = new Vector();
    DictionaryType bean = null;
    // Never returns null: a null result from the controller gives an empty Vector. The paged
    // variants return null instead.
    for (int i = 0; v != null && i < v.size(); i++) {
      bean = (DictionaryType) v.get(i);
      result.add(new DefaultDictionaryCategory(bean));
    }
    return result;
  }

  /**
   * 分页得到所有的未被删除的字典类别
   *
   * @param index int >= 0
   * @param count int
   * @return ListData 元素表示为 DictionaryCategory
   */
  public ListData getCategorys(int index, int count) {
    ListData v = DictionaryTypeController
        .getSomeTypes("Y", index, count);
    if (v == null) {
      return null;
    }
    // Each row is wrapped as DefaultDictionaryCategory, whose setters write to the database
    // immediately unless auto update is turned off.
    return ListDataConverter.convert(v, index, count,
        new ObjectConverter() {
      public Object convert(Object obj) {
        return new DefaultDictionaryCategory( (DictionaryType) obj);
      }
    });
  }

  /**
   * 得到所有'已被删除'类别
   *
   * @return Vector 元素表示为 DictionaryCategory
   */
  public Vector getTrashCategorys() {
    Vector v = DictionaryTypeController.getTypes("N");
    Vector result = new Vector();
    DictionaryType bean = null;
    for (int i = 0; v != null && i < v.size(); i++) {
      bean = (DictionaryType) v.get(i);
      result.add(new DefaultDictionaryCategory(bean));
    }
    return result;
  }

  /**
   * 分页得到所有"已被删除"字典
   *
   * @param index int >= 0
   * @param count int
   * @return ListData 元素表示为 DictionaryCategory
   */
  public ListData getTrashCategorys(int index, int count) {
    ListData v = DictionaryTypeController
        .getSomeTypes("N", index, count);
    if (v == null) {
      return null;
    }
    DictionaryCategory[] arrays = new DefaultDictionaryCategory[count];
    DictionaryType bean = null;
    // A short last page stops at its last row; the slots after it stay null.
    for (int i = 0; v != null && i < count && v.getData(i) != null; i++) {
      bean = (DictionaryType) v.getData(i);
      arrays[i] = new DefaultDictionaryCategory(bean);
    }
    return new ListSegment(arrays, index, v.getSize());
  }

  /**
   * (删除/恢复)类别
   *
   * @param typeCode String
   * @param validFlag String
   * @return boolean
   */
  public boolean updateCategoryFlag(String typeCode, String validFlag) {
    boolean result = false;
    // validFlag is passed through unchecked. The lookups in this class treat "Y" as live and "N"
    // as deleted.
    int i = DictionaryTypeController.updateValidFlag(typeCode, validFlag);
    if (i > 0) {
      result = true;
    }
    return result;
  }

  /**
   * 删除类别为永久性删除,因此用该方法应该小心 该字典类别下如有条目，将连同条目一起删除。
   *
   * @param typeCode String
   * @return boolean
   */
  public boolean deleteCategory(String typeCode) {
    boolean result = false;
    int i = DictionaryTypeController.delete(typeCode);
    if (i > 0) {
      result = true;
    }
    DictionaryTree tree = DictionaryManager.getDefaultDictionaryTree();
    DictionaryItem root = tree.getRootItem();
    // Finds the root child that mirrors this category, as created by createCategory. True only
    // when both the type row and the mirror were deleted.
    DictionaryItem parent = root.getItemByTypeCode(typeCode);
    result = root.deleteChild(parent) && result;
    return result;
  }

  /**
   * 根据查询表达式，在分页中取得指定范围内的元素
   *
   * @param express String
   * @param index int
   * @param count int
   * @return ListData 元素表示为 DictionaryCategory
   */
  public ListData getPageCategorys(String express, int index, int count) {
    ListData v = DictionaryTypeController.getPageCategorys(express, index,
        count);
    if (v == null) {
      return null;
    }
    return ListDataConverter.convert(v, index, count,
                                     new ObjectConverter() {
      public Object convert(Object obj) {
        return new DefaultDictionaryCategory( (DictionaryType) obj);
      }
    });
  }

  public static void main(String[] args) {
  }
}
