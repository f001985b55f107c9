package com.zaldavan.dictionary.tag;

import com.zaldavan.dictionary.DictionaryItem;
import com.zaldavan.dictionary.DictionaryManager;
import com.zaldavan.dictionary.DictionaryTree;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * JSP tag that prints the escaped name of the dictionary item whose code is given by
 * dictionaryCode.
 */
public class DictionaryItemTag extends TagSupport {

    private static final long serialVersionUID = 1L;

    String dictionaryCode = "";

    /**
     * Resolved once per tag instance, when the instance is created, not on each use.
     */
    DictionaryTree tree = DictionaryManager.getDefaultDictionaryTree();
    
    DictionaryItem item = tree.getRootItem();
    
    DictionaryItem ditem = null;
	
    /**
     * Writes the name of the dictionary item with the given code, or "null" if there is none.
     */
    public int doStartTag() throws JspException
	{
		JspWriter out = pageContext.getOut();
		try {
			// The search starts at the tree's root item.
			ditem = item.getDictionaryItem(dictionaryCode);
			if( ditem != null )
				out.println(escapeHtml(ditem.getInfoName()));
			else 
				out.println("null");
		}
		catch (IOException e) {
			// A write failure is only printed; the tag still skips its body normally.
			e.printStackTrace();
		}
		return SKIP_BODY;
	}
    
    public void release() {
	// After release the code is null, not the initial "", until the setter is called again.
	dictionaryCode=null;  
	super.release();
    }

    /**
     * Escapes the five HTML-sensitive characters, for example a<b becomes a&lt;b. String.valueOf
     * turns a null value into the text "null".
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
    
    /**
     * @return Returns the dictionaryCode.
     */
    public String getDictionaryCode() {
        return dictionaryCode;
    }
    /**
     * @param dictionaryCode The dictionaryCode to set.
     */
    public void setDictionaryCode(String dictionaryCode) {
        this.dictionaryCode = dictionaryCode;
    }
}
