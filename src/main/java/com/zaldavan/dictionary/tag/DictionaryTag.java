/*
 * Writes an HTML select element for one dictionary category. doStartTag looks up the category by
 * typeCode through CategoryManager, finds the matching item under the dictionary tree root, and
 * passes that item's children to writeListTree. writeListTree writes one option per item and then
 * recurses into each item's children. The type attribute decides what each option carries as its
 * value, and selectedValue decides which option gets marked selected. Attribute values, item names
 * and codes are escaped before they are written.
 */
package com.zaldavan.dictionary.tag;

import com.zaldavan.dictionary.CategoryManager;
import com.zaldavan.dictionary.DictionaryCategory;
import com.zaldavan.dictionary.DictionaryItem;
import com.zaldavan.dictionary.DictionaryManager;
import com.zaldavan.dictionary.DictionaryTree;

import java.io.IOException;
import java.util.Iterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class DictionaryTag extends TagSupport{

    private static final long serialVersionUID = 1L;

    	private String typeCode = null;
    	
    	private String type = null;

    	private String selectedValue = null;
    	
    	private String selectName = null;
    	
    	/**
    	 * tree and cm are fetched once, when the tag instance is created, not on each doStartTag
    	 * call.
    	 */
    	private DictionaryTree tree = DictionaryManager.getDefaultDictionaryTree();
    	
    	private CategoryManager cm = DictionaryManager.getCategoryManager();
	
    	/**
     	* Writes a select element listing the items of the category given by typeCode.
     	*/
    	public int doStartTag() throws JspException{
		JspWriter out = pageContext.getOut();
		try {
			// The name is escaped. A null selectName is written as the text "null", because
			// escapeHtml uses String.valueOf.
			out.print("<select name=\"" + escapeHtml(selectName) + "\" size=\"1\">");
			// This empty-valued first option is always written, even when the category is not
			// found.
			out.println("<option value=\"\">请选择</option>");
		} catch (IOException e) {
			e.printStackTrace();
		}
		DictionaryCategory cat = cm.getCategoryByCode(typeCode);
		// An unknown category writes no options; the select is closed below all the same.
		Iterator children = null;
		if( cat != null ) {
			// typeCode is replaced by the category's own code. CODE-mode option values are built
			// from this replaced value.
			typeCode = cat.getTypeCode();
			DictionaryItem ditem = tree.getRootItem().getOneItemByTypeCode(typeCode);
			children = ditem.getChildren();
		}
		// Each write sits in its own try block, so an IOException is printed and skipped and the
		// closing tag is still attempted.
		try {
			writeListTree( children, out );
		} catch (IOException e2) {
			e2.printStackTrace();
		}	
		try {
			out.print("</select>");
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		return SKIP_BODY;
    	}
	
    	public void release() {
		// Only typeCode is reset here; type, selectedValue and selectName keep their values until
		// their setters run again.
		typeCode=null;	
		super.release();
    	}
	
    	/**
     	 * @param typeCode The typeCode to set.
     	*/
    	public void setTypeCode(String typeCode) {
        	this.typeCode = typeCode;
    	}
    
    	/**
     	 * @param type The type to set.
     	*/
    	public void setType(String type) {
        	this.type = type;
    	}
    
	/**
     	* @param value The selectedValue to selected.
     	*/
    	public void setSelectedValue(String value) {
        	this.selectedValue = value;
    	}
    	
	/**
     	* @param name The selectName to set.
     	*/
    	public void setSelectName(String name) {
        	this.selectName = name;
    	}

    	/**
     	* Writes one option per item, descending recursively into each item's children.
     	*/
    	private void writeListTree(Iterator children,JspWriter out) throws IOException
    	{
		while( children != null && children.hasNext() ) {
			DictionaryItem item = (DictionaryItem)children.next();
			String selectedStr = "";
			// Example: with typeCode "SEX" and an item whose code is "M", CODE mode writes value
			// "SEX@#$M", and the option is marked selected only if selectedValue equals that exact
			// string.
			if(type != null && type.equals("CODE")){
				if( selectedValue != null && selectedValue.equals( typeCode + "@#$" + item.getInfoCode() ))
					selectedStr = "  selected";
				out.println("<option value=\"" + escapeHtml(typeCode + "@#$" + item.getInfoCode()) + "\"" + selectedStr + ">" + escapeHtml(item.getInfoName()) +"</option>");
			}
			// ID and NAME compare selectedValue with the id or the name as a string. A type
			// matching none of the three writes no option, but the children are still visited.
			if(type != null && type.equals("ID")){
				if( selectedValue != null && selectedValue.equals( "" + item.getInfoId() ))
					selectedStr = "  selected";
				out.println("<option value=\"" + escapeHtml("" + item.getInfoId()) + "\"" + selectedStr + ">" + escapeHtml(item.getInfoName()) +"</option>");
			}
			if(type != null && type.equals("NAME")){
				if( selectedValue != null && selectedValue.equals( "" + item.getInfoName() ))
					selectedStr = "  selected";
				out.println("<option value=\"" + escapeHtml(item.getInfoName()) + "\"" + selectedStr + ">" + escapeHtml(item.getInfoName()) +"</option>");
			}
	    		Iterator childs = item.getChildren();
	    		if( childs == null ) continue;
	    		// Recursion flattens the tree depth first, so each item's option comes directly
	    		// before its descendants' options, all at one level without indentation.
	    		writeListTree( childs , out );
		}
    	} 

    	/**
    	 * Escapes &, <, >, double quote and apostrophe, so an item name such as a&b is written as
    	 * a&amp;b inside both attribute values and option text.
    	 */
    	private static String escapeHtml(Object value) {
		String s = String.valueOf(value);
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
    	}
}
