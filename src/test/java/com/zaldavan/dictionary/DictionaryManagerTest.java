/*
 * Tests dictionary categories and their items, which all live in the one default tree. Each test
 * creates categories with type codes of its own through category, which also returns the
 * category's mirror item in the tree. The tests then check lookups, trash and restore, deletion,
 * setters and tree walking. Counts are taken relative to what is already there, since other tests
 * add to the same store.
 */
package com.zaldavan.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zaldavan.dictionary.dbImplement.DefaultDictionaryItem;
import com.zaldavan.framework.model.ListData;

import java.util.Iterator;

import org.junit.Test;

/**
 * Each test makes dictionary categories of its own through DictionaryManager, as its callers do.
 */
public class DictionaryManagerTest {

	static final CategoryManager cm = DictionaryManager.getCategoryManager();

	/**
	 * Creates the category typeCode with an item for each info code and returns its mirror item.
	 */
	public static DictionaryItem category(String typeCode, String... infoCodes) {
		// The level number is 1, as categorySettersSave reads back before its update.
		assertTrue(cm.createCategory(typeCode, typeCode + " name", 1, "2", typeCode + " desc"));
		// Creating a category also puts its mirror item in the default tree, reachable by type
		// code.
		DictionaryItem mirror = DictionaryManager.getDefaultDictionaryTree().getItemByTypeCode(typeCode);
		for (int i = 0; i < infoCodes.length; i++) {
			assertTrue(mirror.createChild(typeCode, infoCodes[i], infoCodes[i] + " name", null, infoCodes[i], null));
		}
		return mirror;
	}

	/**
	 * Joins info codes in iteration order, e.g. "a1 a2".
	 */
	static String names(Iterator items) {
		StringBuffer sb = new StringBuffer();
		while (items.hasNext()) {
			sb.append(sb.length() == 0 ? "" : " ").append(((DictionaryItem) items.next()).getInfoCode());
		}
		return sb.toString();
	}

	@Test
	public void treesAndSubtrees() {
		DictionaryItem mirror = category("DTA", "a1", "a2");
		DictionaryTree tree = DictionaryManager.getDefaultDictionaryTree();
		// The children are expected to survive a reload.
		tree.reload();
		assertEquals("a1 a2", names(tree.getItemByTypeCode("DTA").getChildren()));
		// A subtree can be looked up by an item's info code, id or unique code. The unique code is
		// the type code plus the info code, e.g. DTAa2.
		assertEquals("a1 name", DictionaryManager.getDictionaryTree("a1").getRootItem().getInfoName());
		assertEquals(mirror.getInfoId(), DictionaryManager.getDictionaryTreeByInfoId(mirror.getInfoId()).getRootItem().getInfoId());
		assertEquals("a2", DictionaryManager.getDictionaryTreeByUniqueCode("DTAa2").getRootItem().getInfoCode());
		assertNull(DictionaryManager.getDictionaryTree("none"));
		assertNull(DictionaryManager.getDictionaryTreeByInfoId(-5));
		assertNull(DictionaryManager.getDictionaryTreeByUniqueCode("none"));
	}

	@Test
	public void categoriesAreStoredAndListed() {
		int live = cm.getCategorys().size();
		DictionaryItem mirror = category("DTB");
		// A mirror carries info code -1 and the category's name.
		assertEquals("-1", mirror.getInfoCode());
		assertEquals("DTB name", mirror.getInfoName());
		assertTrue(cm.existCategory("DTB"));
		assertFalse(cm.existCategory("DTB-none"));
		assertEquals("DTB name", cm.getCategory("DTB").getTypeName());
		assertEquals("DTB desc", cm.getCategoryByCode("DTB").getTypeDesc());
		assertNull(cm.getTrashCategory("DTB"));
		assertEquals(live + 1, cm.getCategorys().size());
		// Starting at offset live with size 5, one item is left on the page, while getSize still
		// reports the whole list.
		ListData page = cm.getCategorys(live, 5);
		assertNotNull(page.getData(0));
		assertNull(page.getData(1));
		assertEquals(live + 1, page.getSize());
		// The expression is a condition on TYPE_CODE; a null one matches every live category.
		ListData found = cm.getPageCategorys("TYPE_CODE = 'DTB'", 0, 10);
		assertEquals("DTB", ((DictionaryCategory) found.getData(0)).getTypeCode());
		assertEquals(1, found.getSize());
		assertEquals(live + 1, cm.getPageCategorys(null, 0, 10).getSize());
	}

	@Test
	public void trashAndDeleteCategories() {
		category("DTC", "c1");
		int trash = cm.getTrashCategorys().size();
		// Flag N moves the category to the trash and Y brings it back, as the next lines check.
		assertTrue(cm.updateCategoryFlag("DTC", "N"));
		assertNull(cm.getCategoryByCode("DTC"));
		assertEquals("DTC", cm.getTrashCategory("DTC").getTypeCode());
		assertEquals(trash + 1, cm.getTrashCategorys().size());
		assertEquals(trash + 1, cm.getTrashCategorys(0, 5).getSize());
		assertNull(cm.getTrashCategorys(trash, 5).getData(1));
		assertTrue(cm.updateCategoryFlag("DTC", "Y"));
		assertNotNull(cm.getCategoryByCode("DTC"));

		// Deleting a category takes its mirror and its items with it.
		assertTrue(cm.deleteCategory("DTC"));
		assertFalse(cm.existCategory("DTC"));
		DictionaryItem root = DictionaryManager.getDefaultDictionaryTree().getRootItem();
		assertNull(root.getItemByTypeCode("DTC"));
		assertFalse(root.existDictionaryEntry("DTC", "c1"));
	}

	@Test
	public void categorySettersSave() {
		category("DTD");
		DictionaryCategory cat = cm.getCategory("DTD");
		cat.setTypeName("renamed");
		assertEquals("renamed", cm.getCategory("DTD").getTypeName());
		// Setters save at once while auto update is on. Once it is off, they change only this
		// object until update() is called, so level 1 is still read back here.
		cat.setAutoUpdate(false);
		cat.setLevelNum(3);
		cat.setQuoteLevel("9");
		assertEquals(1, cm.getCategory("DTD").getLevelNum());
		assertTrue(cat.update());
		assertEquals(3, cm.getCategory("DTD").getLevelNum());
		assertEquals("9", cm.getCategory("DTD").getQuoteLevel());
	}

	@Test
	public void itemsAreCreatedAndFound() {
		DictionaryItem mirror = category("DTE", "e1", "e2");
		DictionaryItem root = DictionaryManager.getDefaultDictionaryTree().getRootItem();
		DictionaryItem e2 = root.getItemByUniqueCode("DTEe2");
		assertEquals("DTEe2", e2.getUniqueCode());
		assertSame(mirror, e2.getFather());
		assertSame(mirror, root.getItemByTypeCode("DTE"));
		assertEquals(mirror.getInfoId(), root.getOneItemByTypeCode("DTE").getInfoId());
		assertSame(e2, root.getItemByInfoId(e2.getInfoId()));
		assertSame(e2, root.getItemByInfoCode("e2"));
		assertEquals(e2.getInfoId(), root.getDictionaryItem("DTE", "e2").getInfoId());
		// The type code and info code joined by @#$ give the same lookup as the two-argument form.
		assertSame(mirror, root.getDictionaryItem("DTE@#$e1").getFather());
		assertTrue(root.existDictionaryEntry("DTE", "e1"));
		assertFalse(root.existDictionaryEntry("DTE", "e9"));
		assertNull(root.getDictionaryItem("DTE@#$e9"));
		assertNull(root.getItemByInfoCode(""));
		assertNull(root.getItemByTypeCode(null));
		// hasChild holds for any descendant, hasSon only for a direct child: e2 sits under the
		// mirror, which sits under the root.
		assertTrue(root.hasChild(e2) && !root.hasSon(e2) && mirror.hasSon(e2));

		DictionaryItem other = category("DTE2");
		// Appending an item that already has a father moves it there; null is refused.
		assertTrue(other.appendChild(e2));
		assertSame(other, e2.getFather());
		assertTrue(other.hasSon(e2));
		assertFalse(other.appendChild(null));
	}

	@Test
	public void trashFindsTheRealFatherAndRestores() {
		DictionaryItem mirror = category("DTF", "f1", "f2");
		// DTG also has an f1, so the trash lookup by info code must find the removed DTF item, not
		// the live DTG one.
		category("DTG", "f1");
		DictionaryItem root = DictionaryManager.getDefaultDictionaryTree().getRootItem();
		DictionaryItem f1 = root.getItemByUniqueCode("DTFf1");
		// removeChild sends f1 to the trash rather than deleting it.
		assertTrue(mirror.removeChild(f1));
		assertEquals("f2", names(mirror.getChildren()));
		assertNull(root.getItemByUniqueCode("DTFf1"));
		assertSame(mirror, root.getTrashItemByInfoId(f1.getInfoId()).getFather());
		assertSame(mirror, root.getTrashItemByUniqueCode("DTFf1").getFather());
		assertSame(mirror, root.getTrashItemByInfoCode("f1").getFather());

		// Restoring puts f1 back after f2.
		assertTrue(mirror.restoreChild(f1));
		assertNull(root.getTrashItemByInfoId(f1.getInfoId()));
		assertEquals("f2 f1", names(mirror.getChildren()));

		// deleteChild removes an item for good. Deleting the mirror removes its remaining items,
		// and the root cannot be deleted.
		assertTrue(mirror.deleteChild(f1));
		assertFalse(root.existDictionaryEntry("DTF", "f1"));
		DictionaryTree tree = DictionaryManager.getDefaultDictionaryTree();
		assertTrue(tree.deleteItem(mirror));
		assertFalse(root.existDictionaryEntry("DTF", "f2"));
		assertFalse(tree.deleteItem(root));
	}

	@Test
	public void itemSettersSave() {
		category("DTH", "h1");
		DictionaryItem root = DictionaryManager.getDefaultDictionaryTree().getRootItem();
		DictionaryItem h1 = root.getItemByUniqueCode("DTHh1");
		h1.setInfoName("renamed");
		assertEquals("renamed", root.getDictionaryItem("DTH", "h1").getInfoName());
		// The same auto-update rule holds as for categories: after setAutoUpdate(false), nothing
		// is saved until update().
		h1.setAutoUpdate(false);
		h1.setInfoDesc("described");
		h1.setShortCode("H");
		assertNull(root.getDictionaryItem("DTH", "h1").getInfoDesc());
		assertTrue(h1.update());
		assertEquals("described", root.getDictionaryItem("DTH", "h1").getInfoDesc());
		assertEquals("H", root.getDictionaryItem("DTH", "h1").getShortCode());
	}

	@Test
	public void treeStructure() {
		DictionaryItem mirror = category("DTI", "i1", "i2");
		DictionaryTree tree = DictionaryManager.getDefaultDictionaryTree();
		DictionaryItem i1 = tree.getItemByUniqueCode("DTIi1");
		// The root is level 0, the mirror 1 and i1 2; the path runs root, mirror, i1.
		assertEquals(2, tree.getLevel(i1));
		DictionaryItem[] path = tree.getPath(i1);
		assertEquals(3, path.length);
		assertSame(mirror, path[1]);
		assertTrue(((DefaultDictionaryItem) i1).isLeaf());
		assertFalse(((DefaultDictionaryItem) mirror).isLeaf());
		// Both leaf checks agree: an item without children is a leaf, and the mirror with two
		// children is not.
		assertTrue(i1.isLeafDictionary() && !mirror.isLeafDictionary());
		assertEquals(3, mirror.getNestedChildrenSet().size());
		assertTrue(names(mirror.getNestedChildren()).contains("i2"));
		assertTrue(tree.getTextTree().contains("\n│ ├─i2 name[" + tree.getItemByUniqueCode("DTIi2").getInfoId() + ",i2 name]"));

		DictionaryItem other = category("DTI2");
		assertTrue(other.appendChild(i1));
		// After save, i1's parent id is the id of DTI2's mirror.
		tree.save();
		assertEquals(other.getInfoId(), tree.getRootItem().getDictionaryItem("DTI", "i1").getParentId());
		// After a reload, DTI2 is the root's last child with i1 alone, and DTI before it keeps
		// only i2, so new categories are expected at the end.
		tree.reload();
		Object root = tree.getRoot();
		assertSame(tree.getRootItem(), root);
		int count = tree.getChildCount(root);
		DictionaryItem last = (DictionaryItem) tree.getChild(root, count - 1);
		assertEquals("DTI2", ((DictionaryItem) tree.getRootItem().getChildAt(count - 1)).getTypeCode());
		assertEquals(1, tree.getChildCount(last));
		assertEquals("i1", ((DictionaryItem) tree.getChild(last, 0)).getInfoCode());
		assertEquals("i2", names(((DictionaryItem) tree.getChild(root, count - 2)).getChildren()));
	}

	@Test
	public void pageOfItemsByExpression() {
		category("DTP", "p1", "p2", "p3");
		DictionaryItem root = DictionaryManager.getDefaultDictionaryTree().getRootItem();
		// Offset 1 and count 2 give p1 and p2, while getSize counts all four matching rows, one
		// more than the three items.
		ListData page = root.getPageItems("TYPE_CODE = 'DTP'", 1, 2);
		assertEquals("p1", ((DictionaryItem) page.getData(0)).getInfoCode());
		assertEquals("p2", ((DictionaryItem) page.getData(1)).getInfoCode());
		assertNull(page.getData(2));
		assertEquals(4, page.getSize());
	}

	@Test
	public void testStartFindsAndSavesAnItem() {
		long id = ((DictionaryItem) category("DTT", "t1").getChildAt(0)).getInfoId();
		DictionaryManager.getCategoryManager();
		DictionaryTree tree = DictionaryManager.getDefaultDictionaryTree();
		DictionaryItem item = tree.getRootItem();
		// The root item has unique code 0000, and an item fetched by id can be saved.
		assertSame(item, item.getItemByUniqueCode("0000"));
		assertTrue(tree.getItemByInfoId(id).update());
	}
}
