/*
 * Holds one row of the data dictionary as a plain bean, with one getter and setter per column.
 * DictionaryEntryController builds these from query rows and passes them to its update call.
 * insert and update derive uniqueCode there by joining typeCode and infoCode.
 */
package com.zaldavan.dictionary.dbImplement.dao;

public class DictionaryEntry
{
	private long   infoId;			//数据字典编号，主键
	private long   parentId;		//父数据字典编号
	private String uniqueCode;		//数据唯一编码
	private String typeCode;		//数据字典类型代码
	private String infoCode;		//数据字典内容代码
	private String infoName;		//数据字典中文名称
	private String infoDesc;		//数据字典描述
	private String shortCode;		//简化编码
	private String validFlag;		//有效标志
	private String infoDemo;		//数据字典扩展字段

	public long getInfoId()
	{
		return infoId;
	}

	public long getParentId()
	{
		return parentId;
	}

	public String getUniqueCode()
	{
		return uniqueCode;
	}
	
	/**
	 * Nothing in this class keeps uniqueCode in step when setTypeCode or setInfoCode runs; only
	 * the controller's insert and update recompute it.
	 */
	public void setUniqueCode(String uniqueCode)
	{
		this.uniqueCode = uniqueCode;
	}

	public String getTypeCode()
	{
		return typeCode;
	}

	public String getInfoCode()
	{
		return infoCode;
	}

	public String getInfoName()
	{
		return infoName;
	}

	public String getInfoDesc()
	{
		return infoDesc;
	}

	public String getShortCode()
	{
		return shortCode;
	}

	public String getValidFlag()
	{
		return validFlag;
	}

	public String getInfoDemo()
	{
		return infoDemo;
	}

	/**
	 * A bean made with the default constructor reports 0 here until set, because infoId is a
	 * primitive long. insert fills it from ObjectIdFactory.
	 */
	public void setInfoId(long infoId)
	{
		this.infoId = infoId;
	}
	
	public void setParentId(long parentId)
	{
		this.parentId = parentId;
	}
	
	public void setTypeCode(String typeCode)
	{
		this.typeCode = typeCode;
	}

	public void setInfoCode(String infoCode)
	{
		this.infoCode = infoCode;
	}

	public void setInfoName(String infoName)
	{
		this.infoName = infoName;
	}

	public void setInfoDesc(String infoDesc)
	{
		this.infoDesc = infoDesc;
	}

	public void setShortCode(String shortCode)
	{
		this.shortCode = shortCode;
	}

	public void setValidFlag(String validFlag)
	{
		this.validFlag = validFlag;
	}
	public void setInfoDemo(String infoDemo)
	{
		this.infoDemo = infoDemo;
	}
}
