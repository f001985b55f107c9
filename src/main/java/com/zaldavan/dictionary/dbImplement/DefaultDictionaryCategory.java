/*
 * Wraps a DictionaryType row bean and exposes its fields as a category, with getters reading the
 * bean and setters writing it. With auto-update on, the default, each setter immediately calls
 * update. Update writes the whole bean through DictionaryTypeController and reports success on a
 * positive row count. Turning auto-update off lets several setters run before one explicit update.
 * A null bean makes getters return null or 0 and setters do nothing.
 */
package com.zaldavan.dictionary.dbImplement;

import com.zaldavan.dictionary.DictionaryCategory;
import com.zaldavan.dictionary.dbImplement.dao.DictionaryType;
import com.zaldavan.dictionary.dbImplement.dao.DictionaryTypeController;

public class DefaultDictionaryCategory implements DictionaryCategory {

  /**
   * The constructor stores the caller's bean itself, not a copy, so setters also change that
   * caller-held object.
   */
  private DictionaryType core = null;
  /**
   * True by default, so setting three fields in a row issues three separate database updates.
   */
  private boolean isAutoUpdate = true;

  public DefaultDictionaryCategory(DictionaryType type) {
    this.core = type;
  }

  /**
   * 获得该分类的类别代码
   *
   * @return String
   */
  public String getTypeCode() {
    if (core == null) {
      return null;
    }
    return core.getTypeCode();
  }

  /**
   * 设置分类代码
   *
   * @param typeCode String
   */
  public void setTypeCode(String typeCode) {
    // With no bean, the setter neither stores the value nor writes to the database.
    if (core == null) {
      return;
    }
    core.setTypeCode(typeCode);
    // The bean is changed first so that the write carries the new value.
    if (isAutoUpdate) {
      update();
    }
  }

  /**
   * 获得分类名称
   *
   * @return String
   */
  public String getTypeName() {
    if (core == null) {
      return null;
    }
    return core.getTypeName();
  }

  /**
   * 设置分类名称
   *
   * @param typeName String
   */
  public void setTypeName(String typeName) {
    if (core == null) {
      return;
    }
    core.setTypeName(typeName);
    if (isAutoUpdate) {
      update();
    }
  }

  /**
   * 获得分级的级次号
   *
   * @return int
   */
  public int getLevelNum() {
    if (core == null) {
      // Returns 0 when there is no bean, since an int cannot be null.
      return 0;
    }
    return core.getLevelNum();
  }

  /**
   * 设置分级代码的级次号
   *
   * @param levelNum int
   */
  public void setLevelNum(int levelNum) {
    if (core == null) {
      return;
    }
    core.setLevelNum(levelNum);
    if (isAutoUpdate) {
      update();
    }
  }

  /**
   * 代码位数
   *
   * @return String
   */
  public String getQuoteLevel() {
    if (core == null) {
      return null;
    }
    return core.getQuoteLevel();
  }

  /**
   * 设置代码数位
   *
   * @param quoteLevel String
   */
  public void setQuoteLevel(String quoteLevel) {
    if (core == null) {
      return;
    }
    core.setQuoteLevel(quoteLevel);
    if (isAutoUpdate) {
      update();
    }
  }

  /**
   * 得到类别的描述中文
   *
   * @return String
   */
  public String getTypeDesc() {
    if (core == null) {
      return null;
    }
    return core.getTypeDesc();
  }

  /**
   * 设置该类别的描述
   *
   * @param typeDesc String
   */
  public void setTypeDesc(String typeDesc) {
    if (core == null) {
      return;
    }
    core.setTypeDesc(typeDesc);
    if (isAutoUpdate) {
      update();
    }
  }

  /**
   * 更新该类别信息持久化到数据库中
   *
   * @return boolean
   */
  public boolean update() {
    boolean result = false;
    // Returns true only when the controller reports at least one affected row. A count of 0 or
    // less yields false.
    int i = DictionaryTypeController.update(this.core);
    if (i > 0) {
      result = true;
    }
    return result;
  }

  /**
   * 设置对相应类别本身的操作是否自动更新到数据库
   *
   * @param autoUpdate boolean
   */
  public void setAutoUpdate(boolean autoUpdate) {
    // Affects only later setter calls. Changes made while it was off reach the database only
    // through an explicit update.
    this.isAutoUpdate = autoUpdate;
  }

  public static void main(String[] args) {
  }
}
