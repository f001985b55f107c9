package com.zaldavan.dictionary.dbImplement;

import com.zaldavan.dictionary.DictionaryItem;
import com.zaldavan.dictionary.DictionaryTree;
import com.zaldavan.dictionary.dbImplement.dao.DictionaryEntry;
import com.zaldavan.dictionary.dbImplement.dao.DictionaryEntryController;
import com.zaldavan.log.Logger;
import com.zaldavan.log.LoggerManager;

import java.util.Iterator;
import java.util.Vector;

/**
 * 默认字典树实现,不涉及到显示属性.
 * <p>
 * Title: 数据字典管理模块
 * </p>
 */

public class DefaultDictionaryTree implements DictionaryTree {
	/**
	 * 根字典项
	 */
	private DictionaryItem root = null;

	public DefaultDictionaryTree(DictionaryItem root) {
		this.root = root;
	}

	public DictionaryItem getRootItem() {
		return this.root;
	}

	public void setRootItem(DictionaryItem root) {
		this.root = root;
	}

	/**
	 * 获得item的level，根级为0，孩子节点有效
	 *
	 * @param item
	 *            DictionaryItem
	 * @return int
	 */
	public int getLevel(DictionaryItem item) {
		// The coreless root reports the name "root", so it counts as level 0. Any other level is
		// the number of father links; a direct child of the root is 1.
		if (item == null || item.getInfoName().equals("root"))
			return 0;
		int level = 0; // 根节点在0层
		DictionaryItem d = item;
		while (d.getFather() != null) {
			d = d.getFather();
			level++;
		}
		return level;
	}

	/**
	 * 获得item的路径，包括本身 根节点下标为0
	 *
	 * @param item
	 *            DictionaryItem
	 * @return DictionaryItem[]
	 */
	public DictionaryItem[] getPath(DictionaryItem item) {
		// An item named "root" gives an empty path.
		if (item == null || item.getInfoName().equals("root"))
			return new DictionaryItem[0];
		Vector path = new Vector();
		DictionaryItem d = item;
		path.add(d);
		while (d.getFather() != null) {
			d = d.getFather();
			path.add(d);
		}
		DictionaryItem[] pathArray = new DictionaryItem[path.size()];
		for (int i = 0; i < pathArray.length; i++) {
			// Fathers were collected bottom-up, so they are reversed to put the root at index 0.
			pathArray[pathArray.length - 1 - i] = (DictionaryItem) path.elementAt(i);
		}
		return pathArray;
	}

	/**
	 * 删除item所维护的一颗子树
	 *
	 * @param item
	 *            DictionaryItem
	 * @return boolean
	 */
	public boolean deleteItem(DictionaryItem item) {
		// -1 is the id of the coreless root, which cannot be deleted. Any other item must have a
		// father.
		if (item.getInfoId() == -1) {
			return false;
		}
		return item.getFather().deleteChild(item);
	}

	/**
	 * 根据类型编码，获取字典项对象。
	 *
	 * @param typeCode
	 *            String 类型标识
	 * @return Ditionary 实例
	 */
	public DictionaryItem getItemByTypeCode(String typeCode) {
		if (root == null)
			return null;
		return root.getItemByTypeCode(typeCode);
	}

	/**
	 * 根据InfoId获取对象
	 *
	 * @param infoId
	 *            long
	 * @return DictionaryItem
	 */
	public DictionaryItem getItemByInfoId(long infoId) {
		if (root == null)
			return null;
		return root.getItemByInfoId(infoId);
	}

	/**
	 * 根据InfoId获取回收站中的对象
	 *
	 * @param infoId
	 *            long
	 * @return DictionaryItem
	 */
	public DictionaryItem getTrashItemByInfoId(long infoId) {
		if (root == null)
			return null;
		return root.getTrashItemByInfoId(infoId);
	}

	/**
	 * 根据UniqueCode获取对象
	 *
	 * @param uniqueCode
	 *            String
	 * @return DictionaryItem
	 */
	public DictionaryItem getItemByUniqueCode(String uniqueCode) {
		if (root == null)
			return null;
		return root.getItemByUniqueCode(uniqueCode);
	}

	/**
	 * 根据UniqueCode获取回收站中的对象
	 *
	 * @param uniqueCode
	 *            String
	 * @return DictionaryItem
	 */
	public DictionaryItem getTrashItemByUniqueCode(String uniqueCode) {
		if (root == null)
			return null;
		return root.getTrashItemByUniqueCode(uniqueCode);
	}

	/**
	 * 根据InfoCode获取对象
	 *
	 * @param infoCode
	 *            String
	 * @return DictionaryItem
	 */
	public DictionaryItem getItemByInfoCode(String infoCode) {
		if (root == null)
			return null;
		return root.getItemByInfoCode(infoCode);
	}

	/**
	 * 根据InfoCode获取回收站中的对象
	 *
	 * @param infoCode
	 *            String
	 * @return DictionaryItem
	 */
	public DictionaryItem getTrashItemByInfoCode(String infoCode) {
		if (root == null)
			return null;
		return root.getTrashItemByInfoCode(infoCode);
	}

	/**
	 * 从数据库读入树的信息
	 */
	public void reload() {
		log.debug("Before Reload: " + root.getTextTree());
		// The coreless root (id -1) gets a fresh coreless root. Any other id is reloaded from its
		// valid entry and keeps the current father.
		DictionaryItem rootBuffer = root.getInfoId() == -1 ? new DefaultDictionaryItem()
				: new DefaultDictionaryItem(root.getFather(), root.getInfoId());
		rootBuffer.reload();
		log.debug("After Reload: " + rootBuffer.getTextTree());
		// The new tree replaces root only after it is fully rebuilt, so readers see the old tree
		// until then.
		root = rootBuffer;
	}

	Logger log = LoggerManager.getInstance().getLogger();

	/**
	 * 将树的信息保存到数据库
	 */
	public void save() {
		saveTree(root);
	}

	private void saveTree(DictionaryItem item) {
		if (item == null)
			return;
		// Every level is written: each child, then the children below it.
		Iterator it = item.getChildren();
		while (it.hasNext()) {
			DictionaryItem child = (DictionaryItem) it.next();
			DictionaryEntry bean = DictionaryEntryController.getDictionaryEntryByInfoId(child.getInfoId(), "Y");
			// When no valid entry exists for the child, or it names another parent, its parent id
			// is set to this item's id.
			if (bean == null || bean.getParentId() != item.getInfoId()) {
				// child子节点的parentId有误
				DictionaryEntryController.updateParentId(child.getInfoId(), item.getInfoId());
			} else {
				DictionaryEntryController.update(bean);
			}
			saveTree(child);
		}
	}

	/**
	 * 获得字典项树的 文本形式显示
	 *
	 * @return String
	 */
	public String getTextTree() {
		return root.getTextTree();
	}

	/**
	 * 取到结构的文本形式显示
	 */
	public String toString() {
		return root.toString();
	}

	public Object getRoot() {
		return getRootItem();
	}

	public Object getChild(Object parent, int index) {
		if (root == null)
			return null;
		return ((DictionaryItem) parent).getChildAt(index);
	}

	public int getChildCount(Object parent) {
		if (root == null)
			return 0;
		return ((DictionaryItem) parent).getChildCount();
	}

	public boolean isLeaf(Object node) {
		return false;
	}

	public static void main(String[] args) {
	}

	public Object getChildId(Object node) {
		return null;
	}
}
