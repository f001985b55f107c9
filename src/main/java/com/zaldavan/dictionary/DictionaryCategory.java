package com.zaldavan.dictionary;

/**
 * 
 * <p>Title: DictionaryCategory 该接口表示字典类别。一般用法为：取得分类后修改分类的属性，
 * 然后调用update方法将修改的内容持久化到数据库中，当然也可以用自动更新。特别注意的是一旦
 * 设置了自动更新，以后每次修改分类的属性时都会自动将数据保存到数据库中，同样，如果你多次
 * 修改一个分类，则分类将被多次保存，用户一定要自己控制。</p>
 * 
 */
public interface DictionaryCategory {
  /**
   * 获得该分类的类别代码
   *
   * @return String
   */
  public String getTypeCode();

  /**
   * 设置该分类的类别代码
   *
   * @param typeCode String
   */
  public void setTypeCode(String typeCode);

  /**
   * 获得该类别名称。
   *
   * @return String
   */
  public String getTypeName();

  /**
   * 设置该类别名称
   *
   * @param typeName String
   */
  public void setTypeName(String typeName);

  /**
   * 得到该类别的分类级次
   *
   * @return int
   */
  public int getLevelNum();

  /**
   * 设置该类别的分类级次
   *
   * @param levelNum int
   */
  public void setLevelNum(int levelNum);

  /**
   * 得到该类别对应的代码级次
   *
   * @return String
   */
  public String getQuoteLevel();

  /**
   * 设置该类别的引用级次
   *
   * @param quoteLevel String
   */
  public void setQuoteLevel(String quoteLevel);

  /**
   * 得到该类别的描述
   *
   * @return String
   */
  public String getTypeDesc();

  /**
   * 设置该类别的描述
   *
   * @param typeDesc String
   */
  public void setTypeDesc(String typeDesc);

  /**
   * 更新数据库中该类别相关的内容
   *
   * @return boolean
   */
  public boolean update();

  /**
   * 是否需要自动更新字典类别
   *
   * @param autoUpdate boolean
   */
  public void setAutoUpdate(boolean autoUpdate);
}
