/*
 * Wraps one dictionary database entry as a node of an in-memory tree, with a father link and a
 * child list loaded on demand. Setters change the entry and, while auto-update is on, write it
 * back at once. Code lookups search the loaded tree depth-first and pull in each level as they
 * reach it. Trash lookups query entries flagged "N" straight from the database. A static set of
 * parent ids decides whether a node's children are queried at all, and reload rebuilds that set
 * before it swaps fresh child lists into the whole subtree. A node without an entry acts as the
 * root, with id -1, name "root" and fixed default codes.
 */
package com.zaldavan.dictionary.dbImplement;

import com.zaldavan.dictionary.CategoryManager;
import com.zaldavan.dictionary.DictionaryCategory;
import com.zaldavan.dictionary.DictionaryItem;
import com.zaldavan.dictionary.DictionaryManager;
import com.zaldavan.dictionary.DictionaryTree;
import com.zaldavan.dictionary.dbImplement.dao.DictionaryEntry;
import com.zaldavan.dictionary.dbImplement.dao.DictionaryEntryController;
import com.zaldavan.framework.model.ListData;
import com.zaldavan.framework.model.ObjectConverter;
import com.zaldavan.framework.model.TreeNode;
import com.zaldavan.framework.util.ListDataConverter;
import com.zaldavan.helpers.StringHelper;
import com.zaldavan.log.Logger;
import com.zaldavan.log.LoggerManager;

import java.util.HashSet;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * 默认实现 每条字典记录对应一个字典对象实体 都具备对应的功能
 * <p>
 * Title: 数据字典管理模块
 * </p>
 */
public class DefaultDictionaryItem implements DictionaryItem {

	/**
	 * Backing entry; null for the root made by the no-argument constructor, in which case getters
	 * return fixed defaults and setters return without doing anything.
	 */
	DictionaryEntry core = null;

	/**
	 * In-memory parent link; the tree's getLevel and getPath count and collect these links upward,
	 * so it must be set for every attached node.
	 */
	DictionaryItem father = null;

	Logger log = LoggerManager.getInstance().getLogger();

	/**
	 * constructer.
	 */
	public DefaultDictionaryItem() {
	}

	public DefaultDictionaryItem(DictionaryItem father, DictionaryEntry bean) {
		this.father = father;
		core = bean;
	}

	/**
	 * core takes whatever the controller returns for a valid ("Y") entry with this id.
	 */
	public DefaultDictionaryItem(DictionaryItem father, long infoId) {
		this.father = father;
		core = DictionaryEntryController.getDictionaryEntryByInfoId(infoId, "Y");
	}

	/**
	 * -1 marks the root; newChildren on the root then asks for children of parent -1, which is the
	 * top level also used by getOneItemByTypeCode.
	 */
	public long getInfoId() {
		if (core == null) {
			return -1;
		}
		return core.getInfoId();
	}

	/**
	 * The node id is the decimal text of the info id, for example "-1" for the root.
	 */
	public String getNodeId() {
		return "" + getInfoId();
	}

	/**
	 * Each setter changes only the entry and then, while isAutoUpdate is true, writes the whole
	 * entry; turn it off with setAutoUpdate to make several changes and call update once.
	 */
	public void setInfoId(long infoId) {
		if (core == null) {
			return;
		}
		core.setInfoId(infoId);
		if (isAutoUpdate)
			update();
	}

	public long getParentId() {
		if (core == null) {
			return -1;
		}
		return core.getParentId();
	}

	public void setParentId(long parentId) {
		if (core == null) {
			return;
		}
		core.setParentId(parentId);
		if (isAutoUpdate)
			update();
	}

	public String getUniqueCode() {
		if (core == null) {
			return "0000";
		}
		return core.getUniqueCode();
	}

	public String getInfoCode() {
		if (core == null) {
			return "00";
		}
		return core.getInfoCode();
	}

	public String getTypeCode() {
		if (core == null) {
			return "00";
		}
		return core.getTypeCode();
	}

	public void setUniqueCode(String uniqueCode) {
		if (core == null) {
			return;
		}
		core.setUniqueCode(uniqueCode);
		if (isAutoUpdate)
			update();
	}

	public void setInfoCode(String infoCode) {
		if (core == null) {
			return;
		}
		core.setInfoCode(infoCode);
		if (isAutoUpdate)
			update();
	}

	public void setTypeCode(String typeCode) {
		if (core == null) {
			return;
		}
		core.setTypeCode(typeCode);
		if (isAutoUpdate)
			update();
	}

	public String getInfoName() {
		if (core == null) {
			return "root";
		}
		return core.getInfoName();
	}

	public void setInfoName(String infoName) {
		if (core == null) {
			return;
		}
		core.setInfoName(infoName);
		if (isAutoUpdate)
			update();
	}

	public String getInfoDesc() {
		if (core == null) {
			return null;
		}
		return core.getInfoDesc();
	}

	public void setInfoDesc(String infoDesc) {
		if (core == null) {
			return;
		}
		core.setInfoDesc(infoDesc);
		if (isAutoUpdate)
			update();
	}

	public String getShortCode() {
		if (core == null) {
			return null;
		}
		return core.getShortCode();
	}

	public void setShortCode(String shortCode) {
		if (core == null) {
			return;
		}
		core.setShortCode(shortCode);
		if (isAutoUpdate)
			update();
	}

	public String getInfoDemo() {
		if (core == null) {
			return null;
		}
		return core.getInfoDemo();
	}

	public void setInfoDemo(String infoDemo) {
		if (core == null) {
			return;
		}
		core.setInfoDemo(infoDemo);
		if (isAutoUpdate)
			update();
	}

	/**
	 * 更新一条记录
	 *
	 * @return boolean true 更新成功 false 更新失败
	 */
	public boolean update() {
		// True only when the controller reports at least one affected row.
		boolean result = false;
		int i = DictionaryEntryController.update(core);
		if (i > 0)
			result = true;
		return result;
	}

	/**
	 * On by default, so every setter call writes to the database unless switched off.
	 */
	private boolean isAutoUpdate = true;

	/**
	 * 设置是否自动更新
	 *
	 * @param autoUpdate
	 *            boolean
	 */
	public void setAutoUpdate(boolean autoUpdate) {
		isAutoUpdate = autoUpdate;
	}

	/**
	 * 根据类型编码获取字典项叶对象。
	 *
	 * @param typeCode
	 *            String 类型标识。
	 * @return Ditionary 实例。
	 */
	public DictionaryItem getItemByTypeCode(String typeCode) {
		if (typeCode == null || typeCode.length() <= 0) {
			return null;
		}

		// Only a top-level entry (parent -1) matches; a nested item with the same type code is not
		// returned, but the search still goes down into its children and returns the first match
		// found depth-first.
		if (getTypeCode().equals(typeCode) && getParentId() == -1) {
			return this;
		}
		Iterator it = getChildren();
		while (it.hasNext()) {
			DictionaryItem item = (DictionaryItem) it.next();
			DictionaryItem target = item.getItemByTypeCode(typeCode);
			if (target != null) {
				return target;
			}
		}
		return null;
	}

	/**
	 * 根据类型编码从数据库获取顶级字典项
	 *
	 * @param typeCode
	 *            String
	 * @return DictionaryItem
	 */
	public DictionaryItem getOneItemByTypeCode(String typeCode) {
		// Reads the database rather than the tree; the new item has this item as father but is not
		// added to its child list.
		DictionaryEntry bean = DictionaryEntryController.getDictionaryEntryByTypeCode(-1, typeCode, "Y");
		if (bean == null) {
			return null;
		}
		return new DefaultDictionaryItem(this, bean);
	}

	/**
	 * 根据主键获得 dictionary
	 *
	 * @param infoId
	 *            long
	 * @return DictionaryItem
	 */
	public DictionaryItem getItemByInfoId(long infoId) {
		// Depth-first search; because getChildren loads lazily, a miss can load every level of the
		// subtree from the database.
		if (getInfoId() == infoId) {
			return this;
		}
		Iterator it = getChildren();
		while (it.hasNext()) {
			DictionaryItem item = (DictionaryItem) it.next();
			DictionaryItem target = item.getItemByInfoId(infoId);
			if (target != null) {
				return target;
			}
		}
		return null;
	}

	/**
	 * 根据标识符取得 dictionary
	 *
	 * @param typeCode
	 *            String
	 * @param infoCode
	 *            String
	 * @return DictionaryItem
	 */
	public DictionaryItem getDictionaryItem(String typeCode, String infoCode) {
		// The father is looked up in the in-memory subtree below this item, so it is null when the
		// parent is not reachable from here.
		DictionaryEntry bean = DictionaryEntryController.existDictionaryEntry(typeCode, infoCode);
		if (bean == null) {
			return null;
		}
		DictionaryItem father = getItemByInfoId(bean.getParentId());
		return new DefaultDictionaryItem(father, bean);
	}

	/**
	 * 根据标识符取得 dictionary
	 *
	 * @param dictionaryCode
	 *            String
	 * @return DictionaryItem
	 */
	public DictionaryItem getDictionaryItem(String dictionaryCode) {
		// Splits at any of '@', '#' or '$'; the first token is the type code and each later one
		// overwrites the info code, so "A@B#C" gives type "A" and info "C", and a single token
		// leaves the info code "".
		StringTokenizer st = new StringTokenizer(dictionaryCode, "@#$");
		String typeCode = "";
		String infoCode = "";
		int i = 0;
		while (st.hasMoreTokens()) {
			if (i == 0) {
				typeCode = st.nextToken();
			} else {
				infoCode = st.nextToken();
			}
			i++;
		}
		if (st.countTokens() == 0) {
			return getDictionaryItem(typeCode, infoCode);
		} else {
			return null;
		}
	}

	/**
	 * 根据主键获取回收站中的字典项
	 *
	 * @param infoId
	 *            long
	 * @return DictionaryItem
	 */
	public DictionaryItem getTrashItemByInfoId(long infoId) {

		// get a DictionaryEntry object from DB
		DictionaryEntry bean = DictionaryEntryController.getDictionaryEntryByInfoId(infoId, "N");
		// Trash lookups read entries flagged "N"; their father is still searched among the valid
		// nodes of this tree.
		if (bean == null) {
			return null;
		} else {
			DictionaryItem father = getItemByInfoId(bean.getParentId());
			return new DefaultDictionaryItem(father, bean);
		}
	}

	/**
	 * 根据唯一编码获取回收站中的字典项
	 *
	 * @param uniqueCode
	 *            String
	 * @return DictionaryItem
	 */
	public DictionaryItem getTrashItemByUniqueCode(String uniqueCode) {

		DictionaryEntry bean = DictionaryEntryController.getDictionaryEntryByUniqueCode(uniqueCode, "N");
		if (bean == null) {
			return null;
		} else {
			DictionaryItem father = getItemByInfoId(bean.getParentId());
			return new DefaultDictionaryItem(father, bean);
		}
	}

	/**
	 * 根据唯一编码在树结构中查找字典项
	 *
	 * @param uniqueCode
	 *            String
	 * @return DictionaryItem
	 */
	public DictionaryItem getItemByUniqueCode(String uniqueCode) {
		if (uniqueCode == null || uniqueCode.length() <= 0) {
			return null;
		}
		// The root reports "0000", so asking for that code returns the root itself.
		if (uniqueCode.equals(getUniqueCode())) {
			return this;
		}
		Iterator it = getChildren();
		while (it.hasNext()) {
			DictionaryItem item = (DictionaryItem) it.next();
			DictionaryItem target = item.getItemByUniqueCode(uniqueCode);
			if (target != null) {
				return target;
			}
		}
		return null;
	}

	/**
	 * 根据信息编码在树结构中查找字典项
	 *
	 * @param infoCode
	 *            String
	 * @return DictionaryItem
	 */
	public DictionaryItem getItemByInfoCode(String infoCode) {
		if (infoCode == null || infoCode.length() <= 0) {
			return null;
		}
		// A node with a null or empty info code ends the search for its branch without visiting
		// its children; the root reports "00", so the search passes on from it.
		if (getInfoCode() == null || getInfoCode().length() <= 0) {
			return null;
		}
		if (getInfoCode().equals(infoCode)) {
			return this;
		}
		Iterator it = getChildren();
		while (it.hasNext()) {
			DictionaryItem item = (DictionaryItem) it.next();
			DictionaryItem target = item.getItemByInfoCode(infoCode);
			if (target != null) {
				return target;
			}

		}
		return null;
	}

	/**
	 * 根据信息编码获取回收站中的字典项
	 *
	 * @param infoCode
	 *            String
	 * @return DictionaryItem
	 */
	public DictionaryItem getTrashItemByInfoCode(String infoCode) {

		DictionaryEntry bean = DictionaryEntryController.getDictionaryEntryByInfoCode(infoCode, "N");
		if (bean == null) {
			return null;
		} else {
			DictionaryItem father = getItemByInfoId(bean.getParentId());
			return new DefaultDictionaryItem(father, bean);
		}
	}

	/**
	 * 判断是否有该字典项
	 *
	 * @param typeCode
	 *            String
	 * @param infoCode
	 *            String
	 * @return boolean
	 */
	public boolean existDictionaryEntry(String typeCode, String infoCode) {
		DictionaryEntry bean = DictionaryEntryController.existDictionaryEntry(typeCode, infoCode);
		if (bean != null) {
			return true;
		}
		return false;
	}

	/**
	 * 内部类。
	 *
	 */
	private class ItemChildrenIterator implements Iterator {
	    /**
	     * Holds the owning item's own vector, not a copy; next returns null past the end instead
	     * of throwing, and remove does nothing.
	     */
	    Vector children;

	    int index = 0;

	    public ItemChildrenIterator(Vector children) {
		this.children = children;
	    }

	    public boolean hasNext() {
		return index < children.size();
	    }

	    public Object next() {
		if (index >= children.size()) {
		    return null;
		} else {
		    return children.elementAt(index++);
		}
	    }

	    public void remove() {

	    }
	}

	/**
	 * 返回该节点的下一层子节点集合。
	 * 
	 * @return Iterator
	 */
	public Iterator getChildren() {
		// Loads from the database when the list is empty, so a node with no children repeats the
		// load on every call.
		if (children.size() <= 0) {
			children = newChildren();
		}
		return new ItemChildrenIterator(children);
	}

	/**
	 * 返回结构子树集合，包含自身，不作缓存。
	 * 
	 * @return Iterator
	 */
	public Iterator getNestedChildren() {
		return getNestedChildrenSet().iterator();
	}

	/**
	 * Post-order walk adding descendants before the node itself; the cast requires every child to
	 * be a DefaultDictionaryItem, and the set keeps no order.
	 */
	void getNestedChildrenSetHelper(HashSet set) {
		Iterator it = getChildren();
		while (it.hasNext()) {
			DefaultDictionaryItem child = (DefaultDictionaryItem) it.next();
			child.getNestedChildrenSetHelper(set);
		}
		set.add(this);
	}

	public HashSet getNestedChildrenSet() {
		HashSet set = new HashSet();
		getNestedChildrenSetHelper(set);
		return set;
	}

	/**
	 * 添加字典叶。
	 *
	 * @return boolean true 添加成功 false 添加失败
	 */
	public boolean createChild(String typeCode, String infoCode, String infoName, String infoDesc, String shortCode,
			String infoDemo) {
		boolean result = false;

		// The new entry is stored under this item's id and marked valid ("Y").
		DictionaryEntry bean = DictionaryEntryController.insert(getInfoId(), typeCode, infoCode, infoName, infoDesc,
				shortCode, "Y", infoDemo);
		if (bean != null) {
			result = true;
			// This item is a father now, so a fresh copy of it loads the new child too.
			getFatherIdSet().add(new Long(getInfoId()));
		}
		// Result is true only if the insert returned an entry and appending the wrapper succeeded.
		DictionaryItem child = new DefaultDictionaryItem(this, bean);

		result = result && this.appendChild(child);

		return result;
	}

	/**
	 * 添加一个节点,只是作为实例,实际实现可以有多种.
	 * 
	 * @param child
	 *            DictionaryItem 需要插入的对象
	 * @return boolean true 插入成功 false 插入失败
	 */
	public boolean appendChild(DictionaryItem child) {
		if (child == null) {
			return false;
		}
		// In memory only; no database write happens here, and the child's father is set to this
		// item.
		children.add(child);
		child.setFather(this);
		return true;
	}


	/**
	 * 删除子节点及其所有下级节点
	 *
	 * @param child
	 *            DictionaryItem
	 * @return boolean true 删除成功 false 删除失败
	 */
	public boolean deleteChild(DictionaryItem child) {
		if (child == null) {
			return false;
		}
		// Deletes the child and all its descendants from the database before removing it from the
		// in-memory list.
		boolean result = deleteChildHelper((DefaultDictionaryItem) child);
		children.remove(child);
		return result;
	}

	private boolean deleteChildHelper(DefaultDictionaryItem item) {
		// Children are deleted before their parent, so the database never holds a child whose
		// parent row is already gone mid-walk.
		Iterator childIter = item.getChildren();
		while (childIter.hasNext()) {
			DefaultDictionaryItem child = (DefaultDictionaryItem) childIter.next();
			item.deleteChildHelper(child);
		}
		DictionaryEntryController.deleteByInfoId(item.getInfoId());
		return true;
	}

	/**
	 * 删除子节点 相当于该字典项不可见 回收内存
	 *
	 * @param child
	 *            DictionaryItem
	 * @return boolean true 删除成功 false 删除失败
	 */
	public boolean removeChild(DictionaryItem child) {
		if (child == null) {
			return false;
		}
		// Soft delete: only this child's valid flag becomes "N"; descendants keep their flags.
		// restoreChild sets it back to "Y" and appends the child at the end of the list.
		children.remove(child);
		DictionaryEntryController.updateValidFlag(child.getInfoId(), "N");
		return true;
	}

	/**
	 * 恢复子节点
	 *
	 * @param child
	 *            DictionaryItem
	 * @return boolean true 恢复成功 false 恢复失败
	 */
	public boolean restoreChild(DictionaryItem child) {
		if (child == null) {
			return false;
		}
		this.children.add(child);
		DictionaryEntryController.updateValidFlag(child.getInfoId(), "Y");
		return true;
	}

	/**
	 * 是否为子节点.
	 * 
	 * @param child
	 *            DictionaryItem
	 * @return boolean true 是自己的子节点
	 */
	public boolean hasChild(DictionaryItem child) {
		// Direct children are checked first, then each branch recursively; equality is Object
		// identity, so a fresh copy returned by a trash or database lookup never matches a tree
		// node.
		if (hasSon(child))
			return true;
		Iterator iter = getChildren();
		while (iter.hasNext()) {
			DictionaryItem element = (DictionaryItem) iter.next();
			if (element.hasChild(child))
				return true;
		}
		return false;
	}

	/**
	 * 判断是否是子节点
	 *
	 * @param child
	 *            DictionaryItem
	 * @return boolean
	 */
	public boolean hasSon(DictionaryItem child) {
		Iterator iter = getChildren();
		while (iter.hasNext()) {
			DictionaryItem element = (DictionaryItem) iter.next();
			if (child.equals(element)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 根据所在层级与类别的层数判断该字典项是否为叶子（类别不存在时查回收站中的类别）
	 * 
	 * @return boolean
	 */
	public boolean isLeaf() {

		// Uses the default tree's level, counted by father links; with a category level count of
		// 2, an item at level 3 is a leaf and one at level 2 is not.
		DictionaryTree tree = DictionaryManager.getDefaultDictionaryTree();
		CategoryManager categoryManager = DictionaryManager.getCategoryManager();

		DictionaryCategory category = categoryManager.getCategoryByCode(this.getTypeCode());
		if (category == null)
			category = categoryManager.getTrashCategory(this.getTypeCode());

		// 计算level
		int level = tree.getLevel(this);
		if (level >= category.getLevelNum() + 1)
			return true;

		return false;
	}

	/**
	 * 判断当前对象是否为字典项树中的叶子节点
	 * 
	 * @return boolean true 是 false 否
	 */
	public boolean isLeafDictionary() {
		// Looks only at the loaded list and never triggers a load.
		if (children.size() == 0)
			return true;
		return false;
	}

	public DictionaryItem getFather() {
		return father;
	}

	public void setFather(DictionaryItem father) {
		this.father = father;
	}

	/*
	 * 从这里开始是 reload 相关操作
	 */

	static HashSet fatherIdSet = null;

	/**
	 * 获得取父节点的id集合
	 *
	 * @return Set
	 */
	static HashSet getFatherIdSet() {
		// Created on first use and shared by every item; it holds the parent id of each stored
		// entry and gates newChildren.
		if (fatherIdSet == null)
			fatherIdSet = new HashSet();
		return fatherIdSet;
	}

	/**
	 * 重新构造取父节点的id集合 来源于数据库中存储的所有项
	 */
	static void rebuildFatherIdSet() {
		// Cleared and refilled from all entries; entries at the top level add -1, so the root
		// counts as a father.
		getFatherIdSet().clear();
		// iterate all saved dictionary
		Vector allItemList = DictionaryEntryController.getInfos();
		for (int i = 0; i < allItemList.size(); i++) {
			DictionaryEntry entry = (DictionaryEntry) allItemList.elementAt(i);
			getFatherIdSet().add(new Long(entry.getParentId()));
		}
	}

	/**
	 * 判断该字典项是否为其他字典项的父级
	 *
	 * @param item
	 *            DefaultDictionaryItem
	 * @return boolean
	 */
	static boolean isFather(DefaultDictionaryItem item) {
		// Long values compare by value, so a fresh box matches the stored id.
		return getFatherIdSet().contains(new Long(item.getInfoId()));
	}

	/**
	 * 获得新的子字典项
	 * 
	 * @return Vector
	 */
	public Vector newChildren() {
		Vector v;
		// An id missing from the set gets an empty list without a query, so the set must be filled
		// by reload or createChild before children can appear.
		if (isFather(this)) {
			v = DictionaryEntryController.getChildren(getInfoId(), "Y");
		} else
			v = new Vector();
		Vector newChildList = new Vector();
		for (int i = 0; i < v.size(); i++) {
			DictionaryEntry entry = (DictionaryEntry) v.elementAt(i);
			DefaultDictionaryItem item;
			// An entry whose wrapping throws a RuntimeException is skipped and the rest are kept.
			try {
				item = new DefaultDictionaryItem(this, entry);
			} catch (RuntimeException e) {
				continue;
			}
			newChildList.add(item);
		}
		return newChildList;
	}

	/**
	 * 重载树结构
	 */
	public void reload() {
		// The father set is rebuilt first so newChildren sees current parents; isReload then stops
		// getChildCount from reloading this node again.
		rebuildFatherIdSet();
		rebuild();
		isReload = true;
	}

	private boolean isReload = false;

	/**
	 * Ids on the current rebuild path; a child whose id is already there is not descended into,
	 * which stops loops in stored parent ids.
	 */
	private static HashSet parentSet = new HashSet();

	private Vector children = new Vector();

	/**
	 * Builds a fresh list, rebuilds each child, then swaps the list in and clears the old vector,
	 * which also empties any iterator still reading it.
	 */
	private void rebuild() {
		Long id = new Long(getInfoId());
		parentSet.add(id);
		// not get children directly
		Vector buffer = newChildren();
		Iterator iter = new ItemChildrenIterator(buffer);
		while (iter.hasNext()) {
			DefaultDictionaryItem child = (DefaultDictionaryItem) iter.next();
			Long childId = new Long(child.getInfoId());
			if (!parentSet.contains(childId))
				child.rebuild();
		}
		Vector oldChildren = children;
		children = buffer;
		oldChildren.clear();
		// Removed on the way back up so sibling branches may still visit this id.
		parentSet.remove(id);
	}

	/**
	 * 以文本形式返回字典项树
	 *
	 * @return String
	 */
	public String getTextTree() {
		StringBuffer sb = new StringBuffer();
		writeToBuffer(0, sb);
		return "Dictionary Tree Structure:" + sb.toString();
	}

	public void writeToBuffer(int level, StringBuffer buffer) {
		// Each line adds StringHelper.repeatString of "│ " with level - 1, a "├─" marker except
		// for the root, then the name and the id and name in brackets.
		buffer.append("\n").append(StringHelper.repeatString("│ ", level - 1)).append(level == 0 ? "" : "├─")
				.append(getInfoName()).append("[").append(getInfoId()).append(",").append(getInfoName()).append("]");
		Iterator iter = getChildren();
		while (iter.hasNext()) {
			DefaultDictionaryItem element = (DefaultDictionaryItem) iter.next();
			element.writeToBuffer(level + 1, buffer);
		}
	}

	public TreeNode getChildAt(int index) {
		// Reads the loaded list only; an index outside it yields null.
		if (index < 0 || index >= children.size()) {
			return null;
		}
		return (DefaultDictionaryItem) children.elementAt(index);
	}

	public int getChildCount() {
		// An empty list on a node never reloaded triggers a full reload of its subtree, which also
		// rebuilds the shared father set; afterwards an empty list is reported as 0.
		int i = children.size();
		if (i == 0) {
			if (isReload)
				return i;
			this.reload();
		}
		return children.size();
	}

	public ListData getPageItems(String express, int index, int count) {
		// Each page entry is wrapped with a null father, so the items are not attached to any
		// tree.
		ListData v = DictionaryEntryController.getPageItems(express, index, count);
		if (v == null) {
			return null;
		}

		return ListDataConverter.convert(v, index, count, new ObjectConverter() {
			public Object convert(Object obj) {
				return new DefaultDictionaryItem(null, (DictionaryEntry) obj);
			}
		});
	}

	public static void main(String[] args) {

	}

	@Override
	public Object getChildId() {
		// Boxed info id, for example -1 for the root.
		return new Long(this.getInfoId());
	}

	@Override
	public String getChildName() {
		return this.getInfoName();
	}
}
