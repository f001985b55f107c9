/*
 * Exercises CategoryManager on a small tree. Each test changes the tree through the manager, then
 * checks the result there and again through a manager fetched anew for the same namespace. The
 * last test captures standard output to check what main prints for the default namespace.
 */
package com.zaldavan.app.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

/**
 * Each test works in a namespace of its own, filled by importData with this tree:
 * ROOT - A (A1 - A11, A2, A3), B.
 */
public class DefaultCategoryManagerTest {

	/**
	 * Rows are tab-separated: an id, the parent's id (0 under ROOT), name, description, order
	 * among siblings and a sixth value. Imported categories get new ids, as the export test shows.
	 */
	static final String TREE = "1\t0\tA\ta\t1\t0\n2\t0\tB\tb\t2\t1\n3\t1\tA1\ta1\t1\t0\n"
			+ "4\t1\tA2\ta2\t2\t0\n5\t1\tA3\ta3\t3\t0\n6\t3\tA11\ta11\t1\t0\n";

	/**
	 * Imports the tree, then fetches the manager again and casts it, so it also expects the
	 * manager for a namespace to be a DefaultCategoryManager.
	 */
	static DefaultCategoryManager load(String namespace) {
		CategoryManager.getCategoryManager(namespace).importData(new ByteArrayInputStream(TREE.getBytes(StandardCharsets.UTF_8)));
		return (DefaultCategoryManager) CategoryManager.getCategoryManager(namespace);
	}

	/**
	 * Renders name#order joined by spaces, e.g. "A1#1 A2#2", so one string checks sibling order
	 * and numbering together.
	 */
	static String names(Vector categories) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < categories.size(); i++) {
			Category cat = (Category) categories.get(i);
			sb.append(i == 0 ? "" : " ").append(cat.getName()).append('#').append(cat.getOrderNum());
		}
		return sb.toString();
	}

	@Test
	public void loadsTheRootsOfANamespace() {
		CategoryManager cm = load("T_LOAD");
		assertEquals("ROOT", cm.getRoot().getName());
		assertEquals(1, cm.getAllRoots().size());
		assertSame(cm.getRoot(), cm.getRootByName("ROOT"));
		assertNull(cm.getRootByName("A"));
		// A null and an empty namespace both fall to _DEFAULT.
		assertEquals("_DEFAULT", CategoryManager.getCategoryManager(null).getNameSpace());
		assertEquals("_DEFAULT", CategoryManager.getCategoryManager("").getNameSpace());
	}

	@Test
	public void listsEachNamespaceOnce() {
		load("T_NS");
		List all = Arrays.asList(CategoryManager.getAllNameSpace());
		assertTrue(all.contains("T_NS"));
		// The first and last index agree only if the namespace is listed once.
		assertEquals(all.indexOf("T_NS"), all.lastIndexOf("T_NS"));
	}

	@Test
	public void createsAtItsOrderAndStoresTheSiblingsRenumbered() {
		DefaultCategoryManager cm = load("T_CREATE");
		Category a = cm.getCategory("A");
		// Inserting N at order 2 shifts A2 and A3 up by one; order -1 then appends L after them,
		// at 5.
		cm.createCategory(a, "N", "n", 2, Category.SELECT_SINGLE);
		cm.createCategory(a.getCatId(), "L", "l", -1, Category.SELECT_SINGLE);
		Category top = cm.addRoot("TOP", "top");
		assertTrue(top.isRoot());
		assertEquals("A1#1 N#2 A2#3 A3#4 L#5", names(cm.getChildren(a)));
		// an unknown parent id with an order to append makes a top-level category
		assertSame(cm.createCategory(999999, "LONE", "lone", -1, Category.SELECT_SINGLE), cm.getRootByName("LONE"));

		DefaultCategoryManager again = (DefaultCategoryManager) CategoryManager.getCategoryManager("T_CREATE");
		assertEquals("A1#1 N#2 A2#3 A3#4 L#5", names(again.getChildren(again.getCategory("A"))));
		assertEquals("top", again.getRootByName("TOP").getDesc());
		// LONE was made with order -1 yet reads back with order 0.
		assertEquals(0, again.getRootByName("LONE").getOrderNum());
		// A null description is expected to be stored as the name.
		assertEquals("NODESC", CategoryManager.getCategoryManager("T_CREATE").addRoot("NODESC", null).getDesc());
		assertEquals("NODESC", CategoryManager.getCategoryManager("T_CREATE").getRootByName("NODESC").getDesc());
	}

	@Test
	public void findsByPathIdAndName() {
		DefaultCategoryManager cm = load("T_FIND");
		// Both / and a backslash separate path steps; the doubled backslash in the Java literal is
		// one character.
		Category a11 = cm.getCategory("A/A1\\A11");
		assertEquals("A11", a11.getName());
		assertSame(a11, cm.getCategory(a11.getCatId()));
		assertSame(a11, cm.getCategoryByName("A11"));
		// The id lookup searches only below the given category: A11 lies under A, not under B.
		assertSame(a11, cm.getCategory(cm.getCategory("A"), a11.getCatId()));
		assertNull(cm.getCategory(cm.getCategory("B"), a11.getCatId()));
		assertNull(cm.getCategory("A/none"));
		assertEquals("ROOT#0 A#1 A1#1 A11#1", names(new Vector(Arrays.asList(a11.getCategoryPath()))));
		// A11 is three steps below ROOT, and the tree under A goes two levels deep, A1 then A11.
		assertEquals(3, a11.getLevel());
		assertEquals(2, cm.getCategory("A").getDepth());
		assertTrue(cm.getRoot().isRoot() && !a11.isRoot() && a11.isLeaf() && !cm.getCategory("A").isLeaf());
	}

	@Test
	public void listsBelowACategory() {
		DefaultCategoryManager cm = load("T_LIST");
		Category a = cm.getCategory("A");
		assertEquals("A1#1 A2#2 A3#3", names(cm.getCategoryList(a)));
		assertEquals("A1#1 A2#2 A3#3", names(cm.getChildren(a)));
		// All categories come depth-first, each before its children, without ROOT. The leaves
		// leave out A and A1, which have children.
		assertEquals("A#1 A1#1 A11#1 A2#2 A3#3 B#2", names(cm.getAllCategories(cm.getRoot())));
		assertEquals("A11#1 A2#2 A3#3 B#2", names(cm.getAllLeaves(cm.getRoot())));
		assertNull(cm.getCategoryList(null));
	}

	@Test
	public void updateStoresValuesAndMovesAmongSiblings() {
		DefaultCategoryManager cm = load("T_UPDATE");
		Category a1 = cm.getCategory("A/A1");
		// Moving A1 to order 3 renumbers the others down: A2#1 A3#2 A1#3.
		assertEquals(1, cm.updateCategory(a1, "new", 3, Category.SELECT_MULTI));
		assertEquals("A2#1 A3#2 A1#3", names(cm.getChildren(cm.getCategory("A"))));
		// udpateCategory takes the id. Order 2 gives A2#1 A1#2 A3#3, and its null description
		// leaves "new" in place, as checked later.
		assertEquals(1, cm.udpateCategory(a1.getCatId(), null, 2, Category.SELECT_MULTI));
		assertEquals(1, cm.updateCategory(cm.addRoot("TOP", "top"), null, 2, Category.SELECT_SINGLE));

		DefaultCategoryManager again = (DefaultCategoryManager) CategoryManager.getCategoryManager("T_UPDATE");
		assertEquals("A2#1 A1#2 A3#3", names(again.getChildren(again.getCategory("A"))));
		assertEquals("new", again.getCategory("A/A1").getDesc());
		assertEquals(Category.SELECT_MULTI, again.getCategory("A/A1").getChildrenSelectionMode());
		assertEquals(2, again.getRootByName("TOP").getOrderNum());
	}

	@Test
	public void removeDeletesAndRenumbersTheSiblings() {
		DefaultCategoryManager cm = load("T_REMOVE");
		// Expects -1 for a null category and for ROOT, and 1 for each removal that happens.
		assertEquals(-1, cm.removeCategory((Category) null));
		assertEquals(-1, cm.removeCategory(cm.getRoot()));
		assertEquals(1, cm.removeCategory(cm.addRoot("TOP", "top")));
		assertNull(cm.getRootByName("TOP"));
		assertEquals(1, cm.removeCategory("A/A1"));
		DefaultCategory a = (DefaultCategory) cm.getCategory("A");
		assertEquals(1, a.removeChild(cm.getCategory("A/A2")));
		// Removing A1 and A2 renumbers A3 to 1.
		assertEquals("A3#1", names(cm.getChildren(a)));

		DefaultCategoryManager again = (DefaultCategoryManager) CategoryManager.getCategoryManager("T_REMOVE");
		assertEquals("A3#1", names(again.getChildren(again.getCategory("A"))));
		// A still has A3 under it when it is removed.
		assertEquals(1, again.removeCategory(again.getCategory("A")));
		assertNull(CategoryManager.getCategoryManager("T_REMOVE").getCategory("A"));
	}

	@Test
	public void exportedTreeImportsIntoAnotherNamespace() {
		DefaultCategoryManager cm = load("T_EXPORT");
		cm.addRoot("TOP", "top");
		cm.createCategory(cm.getRootByName("TOP"), "T1", "t1", -1, Category.SELECT_MULTI);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		cm.exportData(out);
		String text = new String(out.toByteArray(), StandardCharsets.UTF_8);
		// Export writes A first, with parent 0 and the same columns as its imported row, but under
		// its current id.
		assertTrue(text.startsWith(cm.getCategory("A").getCatId() + "\t0\tA\ta\t1\t0\n"));

		CategoryManager.getCategoryManager("T_IMPORT").importData(new ByteArrayInputStream(out.toByteArray()));
		DefaultCategoryManager copy = (DefaultCategoryManager) CategoryManager.getCategoryManager("T_IMPORT");
		assertEquals(names(cm.getAllCategories(cm.getRoot())), names(copy.getAllCategories(copy.getRoot())));
		Category t1 = copy.getCategory(copy.getRootByName("TOP"), copy.getCategoryByName("T1").getCatId());
		assertEquals(Category.SELECT_MULTI, t1.getChildrenSelectionMode());
		// Names and orders match, but the imported categories get ids of their own.
		assertTrue(copy.getCategoryByName("A11").getCatId() != cm.getCategoryByName("A11").getCatId());
	}

	@Test
	public void mainPrintsTheDefaultTree() {
		load(null);
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			DefaultCategoryManager.main(new String[0]);
		} finally {
			System.setOut(stdout);
		}
		// The fourth line should start with init 4 cost:, then come Root:ROOT and the number of
		// lines that follow it. The first of those lines starts with 0:A[.
		String[] lines = new String(out.toByteArray()).split("\n");
		assertTrue(lines[3].startsWith("init 4 cost:"));
		assertEquals("Root:ROOT", lines[4]);
		assertEquals(String.valueOf(lines.length - 6), lines[5]);
		assertTrue(lines[6].startsWith("0:A["));
	}
}
