/*
 * Checks the dictionary controllers against the test database: each test writes rows through an
 * insert or update call, then reads them back through the controllers' query methods and compares
 * fields, page contents or ids. Every test uses its own type code (CTF, CTU, CTP, CTI), so their
 * rows can be told apart in the shared database.
 */
package com.zaldavan.dictionary.dbImplement.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zaldavan.framework.model.ListData;

import java.util.HashSet;
import java.util.Vector;

import org.junit.Test;

/**
 * The statement rules that the controllers rest on, against the test database.
 */
public class ControllerTest {

	@Test
	public void nullValidFlagLeavesTheFilterOut() {
		// The entry is stored with valid flag "N", so a lookup asking for "Y" finds nothing, while
		// a null flag drops that condition and returns the row.
		long id = DictionaryEntryController.insert(-9, "CTF", "01", "trashed", null, null, "N", null).getInfoId();
		assertNull(DictionaryEntryController.getDictionaryEntryByInfoId(id, "Y"));
		assertEquals("N", DictionaryEntryController.getDictionaryEntryByInfoId(id, null).getValidFlag());
	}

	@Test
	public void beanSavedByUpdateIsReadBack() {
		DictionaryType type = DictionaryTypeController.insert("CTU", "old", 2, "3", "desc", "Y");
		type.setTypeName("new");
		type.setLevelNum(4);
		// The returned count of changed rows is 1 for the single type row.
		assertEquals(1, DictionaryTypeController.update(type));
		DictionaryType back = DictionaryTypeController.getRowType("CTU");
		assertEquals("new", back.getTypeName());
		assertEquals(4, back.getLevelNum());
		// The quote level was never changed, so reading back "3" shows the update keeps fields
		// left untouched on the bean.
		assertEquals("3", back.getQuoteLevel());

		DictionaryEntry entry = DictionaryEntryController.insert(-9, "CTU", "01", "old", null, null, "Y", null);
		entry.setInfoName("new");
		entry.setInfoCode("02");
		assertEquals(1, DictionaryEntryController.update(entry));
		DictionaryEntry read = DictionaryEntryController.getDictionaryEntryByInfoId(entry.getInfoId(), "Y");
		assertEquals("new", read.getInfoName());
		// The unique code is rebuilt from type code and info code, "CTU" + "02" = "CTU02", so
		// changing the info code alone changes it.
		assertEquals("CTU02", read.getUniqueCode());
		assertEquals(-9, read.getParentId());
	}

	@Test
	public void pageHoldsItsRowsAndTheWholeListSize() {
		for (int i = 0; i < 5; i++) {
			DictionaryTypeController.insert("CTP" + i, "page " + i, 1, "1", null, "Y");
		}
		// Of the five rows CTP0 to CTP4, start 1 with count 2 returns the rows at positions 1 and
		// 2, CTP1 and CTP2.
		ListData page = DictionaryTypeController.getPageCategorys("TYPE_CODE LIKE 'CTP%'", 1, 2);
		assertEquals("CTP1", ((DictionaryType) page.getData(0)).getTypeCode());
		assertEquals("CTP2", ((DictionaryType) page.getData(1)).getTypeCode());
		assertNull(page.getData(2));
		assertEquals(5, page.getSize());
		// The size is the count of all matching rows, not of the page, so start 4 with count 10
		// still reports 5.
		assertEquals(5, DictionaryTypeController.getPageCategorys("TYPE_CODE LIKE 'CTP%'", 4, 10).getSize());
	}

	@Test
	public void newIdsNeverRepeatAStoredOne() {
		HashSet ids = new HashSet();
		Vector stored = DictionaryEntryController.getInfos();
		for (int i = 0; i < stored.size(); i++) {
			ids.add(new Long(((DictionaryEntry) stored.get(i)).getInfoId()));
		}
		for (int i = 0; i < 3; i++) {
			// HashSet.add returns false for an id already present, so this fails if a new id
			// repeats a stored id or an earlier new one.
			assertTrue(ids.add(new Long(DictionaryEntryController.insert(-9, "CTI", "0" + i, "id", null, null, "Y", null).getInfoId())));
		}
	}
}
