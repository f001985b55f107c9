/*
 * Checks the HTML written by DictionaryTag and DictionaryItemTag for categories built through
 * DictionaryManagerTest.category and createChild. Each tag runs through run on a fresh mock page,
 * and its output is compared as text. Option values and item codes take the form type code, "@#$",
 * info code.
 */
package com.zaldavan.dictionary.tag;

import static org.junit.Assert.assertEquals;

import com.zaldavan.dictionary.DictionaryItem;
import com.zaldavan.dictionary.DictionaryManagerTest;

import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;

/**
 * The tags' output for categories and items stored through the dictionary's own calls.
 */
public class DictionaryTagTest {

	/**
	 * Runs one tag and returns what it wrote. The UTF-8 encoding keeps the Chinese prompt text
	 * intact. doStartTag must return SKIP_BODY, and the writer is flushed so buffered output
	 * reaches the response before it is read.
	 */
	static String run(TagSupport tag) throws Exception {
		MockPageContext page = new MockPageContext();
		page.getResponse().setCharacterEncoding("UTF-8");
		tag.setPageContext(page);
		assertEquals(Tag.SKIP_BODY, tag.doStartTag());
		page.getOut().flush();
		return ((MockHttpServletResponse) page.getResponse()).getContentAsString();
	}

	static DictionaryTag select(String typeCode, String type, String selectedValue) {
		DictionaryTag tag = new DictionaryTag();
		tag.setTypeCode(typeCode);
		tag.setType(type);
		tag.setSelectedValue(selectedValue);
		// The quote in the select name checks that the attribute is escaped to &quot;.
		tag.setSelectName("s\"1");
		return tag;
	}

	@Test
	public void selectListsTheItemsParentsFirst() throws Exception {
		DictionaryItem mirror = DictionaryManagerTest.category("DTS", "s1", "s2");
		DictionaryItem s1 = (DictionaryItem) mirror.getChildAt(0);
		// Under s1, the child s11 has a name with markup, so the expected output shows escaping
		// and a child listed right after its parent, before the sibling s2.
		s1.createChild("DTS", "s11", "<a&b>", null, null, null);
		String head = "<select name=\"s&quot;1\" size=\"1\"><option value=\"\">请选择</option>\n";
		assertEquals(head
				+ "<option value=\"DTS@#$s1\">s1 name</option>\n"
				+ "<option value=\"DTS@#$s11\">&lt;a&amp;b&gt;</option>\n"
				+ "<option value=\"DTS@#$s2\"  selected>s2 name</option>\n</select>",
				run(select("DTS", "CODE", "DTS@#$s2")));
		// With type "ID", option values are info ids and the selected value is compared with the
		// id.
		String byId = run(select("DTS", "ID", "" + s1.getInfoId()));
		assertEquals(true, byId.contains("<option value=\"" + s1.getInfoId() + "\"  selected>s1 name</option>"));
		// With type "NAME", the raw name selects the option whose escaped name is its value.
		String byName = run(select("DTS", "NAME", "<a&b>"));
		assertEquals(true, byName.contains("<option value=\"&lt;a&amp;b&gt;\"  selected>&lt;a&amp;b&gt;</option>"));
		// An unknown type code leaves only the prompt option and the closing tag.
		assertEquals("<select name=\"s&quot;1\" size=\"1\"><option value=\"\">请选择</option>\n</select>",
				run(select("DTS-none", "CODE", null)));
	}

	@Test
	public void itemWritesTheNameOrNull() throws Exception {
		DictionaryManagerTest.category("DTJ", "j1");
		DictionaryManagerTest.category("DTJ2").createChild("DTJ2", "j2", "x<y", null, null, null);
		DictionaryItemTag tag = new DictionaryItemTag();
		tag.setDictionaryCode("DTJ@#$j1");
		assertEquals("j1 name\n", run(tag));
		tag.setDictionaryCode("DTJ2@#$j2");
		assertEquals("x&lt;y\n", run(tag));
		tag.setDictionaryCode("DTJ@#$none");
		// An unknown item code writes the literal text "null" and a newline.
		assertEquals("null\n", run(tag));
	}
}
