/*
 * Holds one dictionary type as a plain bean: its code, name, level count, linked levels,
 * description and valid flag. Its typeCode is the same code that DictionaryEntry rows carry in
 * their typeCode field.
 */
package com.zaldavan.dictionary.dbImplement.dao;

public class DictionaryType
{
	private String typeCode;	//数据字典类型代码
	private String typeName;	//数据字典类型名称
	private int    levelNum;	//数据字典类型层数
	private String quoteLevel;	//数据字典类型关联的层数
	private String typeDesc;	//数据字典类型描述
	private String validFlag;	//有效标志
	
	public String getTypeCode() 
	{
		return typeCode;
	}
	public String getTypeName() 
	{
		return typeName;
	}
	public int getLevelNum() 
	{
		return levelNum;
	}
	public String getQuoteLevel() 
	{
		return quoteLevel;
	}
	public String getTypeDesc() 
	{
		return typeDesc;
	}
	public String getValidFlag() 
	{
		return validFlag;
	}
	public void setTypeCode(String typeCode) 
	{
		this.typeCode = typeCode;
	}
	public void setTypeName(String typeName) 
	{
		this.typeName = typeName;
	}
	/**
	 * levelNum is a primitive int, so an unset bean reports 0 rather than null.
	 */
	public void setLevelNum(int levelNum) 
	{
		this.levelNum = levelNum;
	}
	public void setQuoteLevel(String quoteLevel) 
	{
		this.quoteLevel = quoteLevel;
	}
	public void setTypeDesc(String typeDesc) 
	{
		this.typeDesc = typeDesc;
	}
	public void setValidFlag(String validFlag) 
	{
		this.validFlag = validFlag;
	}
}
