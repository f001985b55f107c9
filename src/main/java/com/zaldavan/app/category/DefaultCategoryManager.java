/*
 * Keeps one namespace's category forest in memory and mirrors changes to the database through
 * named parameterized statements run by GeneralDB. The constructor loads all rows, hangs them
 * under a synthetic ROOT (catId 0) or as top-level roots, and caches every node under both its
 * Long id and its name. Lookups by id or name read that cache, while path lookups walk down from
 * ROOT. Create, update and remove run their statement first and change the tree only after it
 * returns without throwing, then renumber siblings by position. Export and import round-trip
 * tab-separated lines through createCategory; the static database handle and log are shared by all
 * instances.
 */
package com.zaldavan.app.category;

import com.zaldavan.sql.GeneralDB;
import com.zaldavan.sql.SqlResult;
import com.zaldavan.sql.util.ObjectIdFactory;
import com.zaldavan.system.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class DefaultCategoryManager extends CategoryManager{
	/**
   * 文档数据库外部接口
   */
  static GeneralDB gdb=null;
	/**
	 * 日志记录器
	 */
  static Log log=null;
  /**
   * 加载文档数据库
   */
  static{
  	// If the named log cannot be obtained, the default log is used, so log is set before the
  	// database setup below can report through it.
  	try{
  		log=Log.getLog("category.log");
  	}catch(Throwable _t){
  		log=Log.getLog();
  	}
  	// A failure here is only logged; each later database call has its own catch of Throwable, so
  	// it logs and returns its failure value instead of throwing.
  	try{
	    gdb=GeneralDB.getGDB("db");
	    gdb.loadParamSql("com/zaldavan/app/category/category.xml");
	  }catch (Throwable e) {
	    log.log("Error when getGDB (db) in class initialize(com.zaldavan.app.document.CategoryManager).");
	    log.log(e);
	  }
  }
  
  /**
   * Top-level nodes: the synthetic ROOT first when rows existed at load, then rows with parent id
   * -1, then roots added later.
   */
  Vector roots=null;
  
  /**
   * Synthetic ROOT; null when the namespace had no rows at load time, until importData creates
   * one.
   */
  protected Category root=null;
  /**
   * 缓存器
   */
  Hashtable myCacher=new Hashtable();

	/**
	 * 加载指定命名空间上的所有目录树到内存
	 * @param nameSpace
	 */
	protected DefaultCategoryManager(String namespace){
		super(namespace);
		// super has already stored the argument; a null or empty namespace is replaced here before
		// loading.
		if (namespace==null||namespace.equals("")) {
			this.nameSpace=DEFAULT_NAMESPACE;
		}
		loadFromDB(nameSpace);  //加载
	}

	/**
	 * 从数据库加载指定命名空间上的所有目录树到内存
	 * @param nameSpace
	 */
	private void loadFromDB(String nameSpace){
	  //加载数据库到内存的其他部分
	  DefaultCategory[] catArray=getAllByNamespace(nameSpace);
		// Reset before filling, so the vector holds only this load's roots.
		roots=new Vector();  //清空
		if (catArray!=null&&catArray.length>0){
			// Made only when rows exist. Its catId is 0, so rows whose parent id is 0 find it
			// through the cache lookup below and hang under it.
			root=new DefaultCategory(nameSpace,"ROOT","ROOT",0);  //产生一个唯一的目录树根，其目录标识为0
			roots.add(root);  //添加根
			toCacher(root);
		    for(int i=0;i<catArray.length;i++){
		    	// A row attaches only if its parent was cached by an earlier row, so the query
		    	// must return parents before children; a row met before its parent stays cached
		    	// but detached.
		    	long pid=catArray[i].parentId;   //pid 等于 其父目录id
		    	if (pid==-1){  //以这里判断是否为根  是根则为true
					// A -1 row whose id equals ROOT's 0 is neither cached nor added to roots.
					if (catArray[i].catId!=root.getCatId()){   //不是内存中生成的根目录本身
		    			toCacher(catArray[i]);      //缓存
						roots.add(catArray[i]);     //加入
					}
		    	}else{
		    		toCacher(catArray[i]);         //缓存
		    		Category parent=(Category)myCacher.get(new Long(pid));  //通过父目录id获得父目录
		    		if (parent!=null){
		    			parent.addChild(catArray[i]);   //将此目录加入到 父目录的子目录列表
		    		}
		    	}
		    }
		}
	}
    /**
     * 将指定Category放入缓存
     * @param tmpcat
     */
    private void toCacher(Category tmpcat){
    	// Id and name keys share one table without colliding, since one is a Long and the other a
    	// String; a later node with the same name replaces the earlier one under the name key
    	// only.
    	myCacher.put(new Long(tmpcat.getCatId()),tmpcat);
				myCacher.put(tmpcat.getName(),tmpcat);
    }
		
	/**
	 * 对内存中目录对象进行转换处理的接口，方便进行类型转换或进行其他处理
	 * @param cat
	 */
	protected Category transfer(Category cat){
		// Hook for subclasses: createCategory passes each new node through it and, when there is a
		// parent, casts the result to DefaultCategory.
		return cat;
	}
	/**
	 * 获取所有的命名空间字符串的实现方法
	 * @return
	 */
	protected String[] acqAllNameSpace(){
        Hashtable params=new Hashtable(1);

    	SqlResult result = null;
      	try {
        	// Takes the NAMESPACE column of each row; no rows or a failed query give an empty
        	// array.
        	result= gdb.accessDatabase("com.zaldavan.app.category_acqAllNameSpace", params);


      	}catch(Throwable _t){
      		log.log(_t);
      	}
      	if (result!=null&&result.getRowCount()>0){
      		String[] rets=new String[result.getRowCount()];
      		for(int i=0;i<rets.length;i++){
      			rets[i]=result.getField(i, "NAMESPACE").toString();
      		}
      		return rets;

      	}else{
      		return new String[0];
      	}
	}
	/**
	 * 获取缺省的根目录
	 * @return
	 */
	public Category getRoot(){
		return root;
	}
	/**
	 * 获取所有该命名空间的目录
	 * @return
	 */
	protected DefaultCategory[] getAllByNamespace(String nameSpace){
        // Missing NAME or DESCRIPT become "", so loaded nodes never take DefaultCategory's
        // null-description fallback; a missing SELECT_MODE becomes single mode. No rows or a
        // failed query give null, which loadFromDB treats as an empty namespace.
        Hashtable params = new Hashtable();
        params.put("namespace",nameSpace);
    	SqlResult result = null;
      	try {
        	result= gdb.accessDatabase("com.zaldavan.app.category_getAllByNamespace", params);
      	}catch(Throwable _t){
      		log.log(_t);
      	}
      	if (result!=null&&result.getRowCount()>0){
      		DefaultCategory[] container = new DefaultCategory[result.getRowCount()];
      		for (int i = 0; i < result.getRowCount(); i++) {
        		long catId = Long.parseLong(result.getField(i, "CAT_ID").toString());
        		long parentId = Long.parseLong(result.getField(i, "PARENT_ID").toString());
        		String namespace = "";
        		if (result.getField(i, "NAMESPACE") != null) {
          			namespace = result.getField(i, "NAMESPACE").toString();
        		}
        		String name = "";
    			if (result.getField(i, "NAME") != null) {
      				name = result.getField(i, "NAME").toString();
        		}
       			String desc = "";
        		if (result.getField(i, "DESCRIPT") != null) {
          			desc = result.getField(i, "DESCRIPT").toString();
        		}

        		int order_num = 0;
        		if (result.getField(i, "ORDER_NUM") != null) {
          			order_num = ( (Number) (result.getField(i, "ORDER_NUM"))).
              		intValue();
              	}

        		int select_mode = Category.SELECT_SINGLE;
        		if (result.getField(i, "SELECT_MODE") != null) {
          			select_mode = ( (Number) (result.getField(i, "SELECT_MODE"))).intValue();
        		}
        		container[i]=new DefaultCategory(namespace,catId,parentId,name,desc,order_num,select_mode);
      		}
      		return container;
      	}else{
      		return null;
      	}

	}
	/**
	 * 获取该目录管理器的所有根目录
	 * @return
	 */
	public Vector getAllRoots(){
		// Returns the field itself, so changes by the caller change this manager's roots.
		return roots;
	}
	/**
	 * 获取该目录的一级目录（直接子目录）
	 * @param cat
	 * @return
	 */
	public Vector getCategoryList(Category cat){
		// Null for a null category; otherwise a snapshot of the direct children in tree order.
		if (cat==null) return null;
	  	Vector catList=new Vector();
	    Enumeration en=cat.getChildren();
	    while(en.hasMoreElements()){
	    	Category node=(Category)en.nextElement();
	      	catList.add(node);
	    }
	  	return catList;
	}

	/**
	 * 获取指定目录所有的直接子目录
	 * @param parent
	 * @return
	 */
	public Vector getChildren(Category parent){

		Vector children=new Vector();

		if (parent==null) return null;

		// Reads the children of the node cached under parent's id, not of the passed object.
		Enumeration en=getCategory(parent.getCatId()).getChildren();
		 while(en.hasMoreElements()){
			 Category node=(Category)en.nextElement();
			 children.add(node);
		 }
		return children;

	}

	/**
	 * 根据以/或\分隔的路径获得目录
	 * @param path
	 * @return
	 */
	public Category getCategory(String path){
		// Separators are / and \ and empty tokens are dropped, so "/a//b/" gives [a, b]; an empty
		// path resolves to ROOT.
		StringTokenizer st=new StringTokenizer(path,"/\\",false);
		String[] paths=new String[st.countTokens()];
		for(int i=0;i<paths.length&&st.hasMoreTokens();i++){
			paths[i]=st.nextToken();
		}
		return getCategory(paths);
	}
	/**
	 * 根据目录项名称数组从根目录逐级查找目录
	 * @param path
	 * @return
	 */
	public Category getCategory(String[] path){
		if (path==null) return null;
		// The walk starts under ROOT, so top-level roots with parent id -1 and their subtrees
		// cannot be reached by path.
		Category parent=root;  //根  ROOT

		// At each level the first child whose name matches wins; the result is null as soon as a
		// level has no match, or when ROOT is null.
		for(int i=0;i<path.length&&parent!=null;i++){
			Enumeration children=((DefaultCategory)parent).children(); //获取所有子目录

			parent=null;
			while(children.hasMoreElements()){
				DefaultCategory node=(DefaultCategory)children.nextElement();
				if (node.getName().equals(path[i])) {
					parent=node;
					break;
				}
			}
		}
		return parent;
	}
	/**
     * 获取目录
     * @param catId
     * @return
     */
    public Category getCategory(long catId){
    	return (Category)myCacher.get(new Long(catId));
    }

    /**
	 * 根据目录名获取目录(name唯一)
	 * @param name
	 * @return
	 */
	public Category getCategoryByName(String name){
		return (Category)myCacher.get(name);
	}

	/**
     * 获取指定父目录下（任意层级）的目录，父目录为空时不做限制
     * @param parent
     * @param catId
     * @return
     */
    public Category getCategory(Category parent,long catId){
    	// Climbs from cat's parent upward comparing by catId. For A>B>C, asking for C under A
    	// passes B then A and returns C; asking for C under C returns null, since cat itself is
    	// not counted.
    	Category cat=getCategory(catId);
    	if (cat==null) return null;
    	if (parent==null) return cat;
    	Category tmp=cat;
    	do{
    		tmp=tmp.getCategoryParent();
    		if (tmp==null) return null;
    	}while(!(tmp.equals(parent)));
    	return cat;
    }
	/**
	 * 根据给定目录获取目录下的所有子目录，深度优先的采集方式。
	 * @param parent
	 * @return
	 */
	public Vector getAllCategories(Category parent){
		// Pre-order collection that leaves out parent: for A with children B (child D) and C it
		// gives [B, D, C].
		if (parent==null) return new Vector();

		Vector v=new Vector();
		Vector vct=new Vector();
		Enumeration children=((DefaultCategory)parent).children();
		while(children.hasMoreElements()){
			DefaultCategory node=(DefaultCategory)children.nextElement();
			v.add(node);
			if (node.isLeaf()!=true){
				vct=getAllCategories(node);
				for(int i=0;i<vct.size();i++){
					v.add(vct.get(i));
				}
			}
		}
		return v;
	}
	/**
	 * 获取所有的最低层目录（非根）
	 * @param parent
	 * @return
	 */
	public Vector getAllLeaves(Category parent){
		// parent itself is never included, so a leaf parent gives an empty vector.
		if (parent==null) return null;

		Vector allCats=getAllCategories(parent);
		Vector allLeaves=new Vector();
		for (int i=0;i<allCats.size();i++)
		{
			if (((DefaultCategory)allCats.get(i)).isLeaf()==true)
			{
				allLeaves.add(allCats.get(i));
			}
		}
		return allLeaves;

	}

	/**
	 * 根据给出的目录信息创建目录
	 * @param parent
	 * @param name
	 * @param desc
	 * @param orderNum
	 * @param selectMode
	 * @return
	 */
	public Category createCategory(Category parent,String name,String desc,int orderNum,int selectMode){
		// A null parent makes a top-level root with parent id -1.
		long parentid=-1;
		if (parent!=null)  parentid=parent.getCatId();

		//顺序编号从1开始，负数表示追加到末尾；没有父目录时如addRoot取0
		if (orderNum<0) orderNum=parent==null?0:parent.getChildCount()+1;

        Hashtable params = new Hashtable(5);
		//获得新catId
		long catId=ObjectIdFactory.getObjectId("com.zaldavan.app.category")+1;
        params.put("cat_id",new Long(catId));
		params.put("parent_id",new Long(parentid));
        params.put("namespace",nameSpace);
        params.put("name",name);
        params.put("descript",desc==null?name:desc);  //描述为空时同DefaultCategory，取名称
        params.put("order_num",new Integer(orderNum));
        params.put("select_mode",new Integer(selectMode));

      	try {
        	// The insert runs before any memory change; if it throws, null is returned and the
        	// tree and cache stay as they were.
        	gdb.accessDatabase("com.zaldavan.app.category_insert", params);

      	}catch(Throwable _t){
      		log.log(_t);
      		return null;
      	}
      	// desc is passed as given; DefaultCategory replaces null with name, matching the value
      	// stored above.
      	Category child=new DefaultCategory(nameSpace,catId,parentid,name,desc,orderNum,selectMode);
		child=transfer(child);
		if (parent!=null){ //insert 更新自己的Vector同时更新父亲的所有子目录的列表
	        ((DefaultCategory)parent).insert((DefaultCategory)child,Math.max(0,Math.min(orderNum,parent.getChildCount()+1)-1));
	        //更新所有子目录的order_num
	        Vector children=getChildren(parent);
	        // Siblings are renumbered 1..n by index, each with its own update. Inserting at 2 into
	        // [a,b,c] gives a=1, new=2, b=3, c=4; an order below 1 goes first, one past the end last.
	        updateCategoryOrder(children,parent);
		}else{
			// A parentless node joins roots directly and is not placed under ROOT.
			roots.addElement(child);  //没有父目录，则这个目录就是一个根目录
		}

		// Cached under id and name like loaded nodes, so the by-id and by-name lookups find it at
		// once.
		myCacher.put(new Long(child.getCatId()),child);   //缓存此目录
		myCacher.put(child.getName(),child);

		return child;
	}


	/**
	 * 根据给出的目录信息创建目录
	 * @param parentId
	 * @param name
	 * @param desc
	 * @param order_num
	 * @param select_mode
	 * @return
	 */
	public Category createCategory(long parentId,String name,String desc,int order_num,int select_mode){
		// An unknown parentId resolves to null, so the category is created as a top-level root.
		return createCategory(getCategory(parentId),name,desc,order_num,select_mode);
	}

	/**
	 * 添加一个新的目录树根目录
	 * @return
	 */
	public Category addRoot(String rootName,String rootDesc){
		// Top-level root with order 0 and single selection mode.
		return createCategory(null,rootName,rootDesc,0,Category.SELECT_SINGLE);
	}
	
	/**
	 * 根据给出的目录信息更新目录
	 * @param cat
	 * @param desc
	 * @param order_num
	 * @param select_mode
	 * @return
	 */
	public int updateCategory(Category cat,String desc,int order_num,int select_mode){

	    // Read before any change; null for a top-level node, which then skips the reordering
	    // below.
	    Category parent=cat.getChildParent();
	    
	    //重新设置目录属性
	    if (desc==null) desc=cat.getDesc();
	    // Compared against the stored order before it is overwritten below, so only a real change
	    // triggers repositioning.
	    boolean isOrderChanged=false;
	    if (order_num!=cat.getOrderNum()) isOrderChanged=true;
	    if (new Integer(order_num)==null) order_num=cat.getOrderNum();
	    if (new Integer(select_mode)==null) select_mode=cat.getChildrenSelectionMode();
	    
        Hashtable params = new Hashtable(4);
        params.put("descript",desc);
        params.put("order_num",new Integer(order_num));
        params.put("select_mode",new Integer(select_mode));
        params.put("cat_id",new Long(cat.getCatId()));


    	SqlResult result = null;
      	try {
        	result= gdb.accessDatabase("com.zaldavan.app.category_update", params);
        	// In-memory fields change only after the update statement returns without throwing.
        	cat.setDesc(desc);
        	cat.setOrderNum(order_num);
        	cat.setChildrenSelectionMode(select_mode);
      	}catch(Throwable _t){
      		log.log(_t);
      		// Failure returns 0 with the node unchanged in memory and position.
      		return 0;
      	}
      	
		// insert removes cat from the parent first, then places it at order_num-1 among the rest;
		// an order below 1 goes first, one past the end last. A category with no parent only keeps
		// its new order_num.
		if (isOrderChanged&&parent!=null){ //insert 更新自己的Vector同时更新父亲的所有子目录的列表
	        ((DefaultCategory)parent).insert((DefaultCategory)cat,Math.max(0,Math.min(order_num,parent.getChildCount())-1));
	        //更新所有子目录的order_num
	        Vector children=getChildren(parent);
	        updateCategoryOrder(children,parent);
		}
		
      	// Number of rows the update statement reported as changed.
      	return result.getEffectedRowCount();
	}
	
	
	/**
	 * 删除指定目录，然后调整其兄弟目录的order顺序。
	 * @param node
	 * @return
	 */
	public int removeCategory(Category node){
		// Null or the synthetic ROOT give -1; a failed delete gives -3 and leaves the tree
		// unchanged.
		if (node==null) return -1;
		//判断不是根目录
		if (node==root) return -1;
		// Read before removeFromParent clears it, since the sibling renumbering needs it.
		Category parent=node.getChildParent();

		Hashtable params=new Hashtable(1);
        params.put("cat_id",new Long(node.getCatId()));
 	  	SqlResult result = null;
      	try {
        	result= gdb.accessDatabase("com.zaldavan.app.category_deleteCategory", params);
      	}catch(Throwable _t){
      		log.log(_t);
      		return -3;
      	}
		//如果node.next==null，就直接删除（链表性质）,否则，更新兄弟列表
		if (((DefaultCategory)node).getNextSibling()==null) {
	        ((DefaultCategory)node).removeFromParent();
		}else{
	        ((DefaultCategory)node).removeFromParent();
	        //更新所有兄弟目录的order_num
	        Vector children=getCategoryList(parent);
	        // Siblings after the removed node shift down; removing the last child leaves the
	        // earlier siblings' numbers as they were.
	        updateCategoryOrder(children,parent);
		}
		// A top-level category also leaves roots. Only this node's id and name leave the cache.
		// Descendants stay cached though detached with it.
		roots.remove(node);
		myCacher.remove(new Long(node.getCatId()));
		myCacher.remove(node.getName());
	    // Rows reported by the delete statement.
	    return result.getEffectedRowCount();
	}
	//根据以/或\分隔的路径删除目录
	public int removeCategory(String path){
		// Tokenized as in getCategory(String); a path that matches nothing resolves to null and
		// returns -1.
		StringTokenizer st=new StringTokenizer(path,"/\\",false);
		String[] paths=new String[st.countTokens()];
		for(int i=0;i<paths.length&&st.hasMoreTokens();i++){
			paths[i]=st.nextToken();
		}
		return removeCategory(paths);
	}
	/**
	 * 根据目录项名称数组删除目录
	 * @param path
	 * @return
	 */
	public int removeCategory(String[] path){
		return removeCategory(getCategory(path));
	}

	/**
	 * 更新指定目录下所有直接有效子目录的顺序编号
	 * @param children
	 * @return
	 */
	public int updateCategoryOrder(Vector children,Category parent){
		// Each child's order becomes its 1-based index in parent, both in the database and in
		// memory; the in-memory value is set even when its write fails.
		int updateYes=0;
		for (int i=0;children!=null&&children.size()>0&&i<children.size();i++)
		{
			DefaultCategory cat_child=(DefaultCategory)children.get(i);  //获取一个子节点
			int index=((DefaultCategory)parent).getIndex(cat_child);   //获得子节点在父节点下的索引值
			updateYes=updateCategoryOrder(cat_child.getCatId(),index+1);   //更新子目录的顺序编号   update  order_num
			cat_child.setOrderNum(index+1);
		}
		// Only the last child's result is returned, and 0 for an empty or null list.
		return updateYes;

	}




	/**
	 * 更新目录顺序
	 * @param catId
	 * @param order_num
	 * @return
	 */
    private int updateCategoryOrder(long catId, int order_num) {
      	//catId为0的是内存中生成的ROOT节点，不做更新
      	if (catId==0) return -1;
        Hashtable params = new Hashtable(2);
       params.put("cat_id", new Long(catId));
        params.put("order_num",new Integer(order_num));

      	SqlResult result = null;
      	try {
        	result= gdb.accessDatabase("com.zaldavan.app.category_updateCategoryOrder", params);
      	}catch(Throwable _t){
      		log.log(_t);
      		return -1;
      	}
      	// Rows reported by the order update for this one category.
      	return result.getEffectedRowCount();
    }
	/**
	 * 导出到指定数据输出流
	 * @param os
	 */
	public void exportData(OutputStream os){
		// One UTF-8 line per category, parents before children: id, parent id, name, description,
		// order number and selection mode, separated by tabs. The in-memory ROOT is left out.
		PrintWriter out=new PrintWriter(new OutputStreamWriter(os,StandardCharsets.UTF_8));
		for(int i=0;i<roots.size();i++){
			DefaultCategory top=(DefaultCategory)roots.get(i);
			Vector v=getAllCategories(top);
			// ROOT itself is not written, though its descendants are; each top-level root precedes
			// its own subtree.
			if (top!=root) v.add(0,top);
			for(int j=0;j<v.size();j++){
				DefaultCategory cat=(DefaultCategory)v.get(j);
				out.print(cat.getCatId()+"\t"+cat.parentId+"\t"+cat.getName()+"\t"+cat.getDesc()+"\t"
						+cat.getOrderNum()+"\t"+cat.getChildrenSelectionMode()+"\n");
			}
		}
		// Flushed but not closed, so the caller still owns and closes os.
		out.flush();
	}
	/**
	 * 从指定数据输入流导入
	 * @param is
	 */
	public void importData(InputStream is){
		// Reads the lines exportData writes. Each category is created anew under ROOT (parent id 0),
		// as a top-level root (-1), or under the imported category whose old id its parent id names.
		Hashtable imported=new Hashtable();
		try{
			BufferedReader in=new BufferedReader(new InputStreamReader(is,StandardCharsets.UTF_8));
			for(String line=in.readLine();line!=null;line=in.readLine()){
				// The -1 limit keeps trailing empty fields, so an empty last field still counts
				// toward the six needed.
				String[] f=line.split("\t",-1);
				if (f.length<6) continue;
				// When lines refer to ROOT and the namespace has none, one is made in memory and
				// put first in roots.
				if (f[1].equals("0")&&root==null){  //空命名空间：先在内存中生成ROOT
					root=new DefaultCategory(nameSpace,"ROOT","ROOT",0);
					roots.add(0,root);
					toCacher(root);
				}
				// A parent id not yet imported resolves to null, so its category becomes a
				// top-level root; exportData writes parents first, which avoids this.
				Category parent=f[1].equals("0")?root:(Category)imported.get(f[1]);
				// New ids come from createCategory; order and mode are taken from the file.
				Category cat=createCategory(parent,f[2],f[3],Integer.parseInt(f[4]),Integer.parseInt(f[5]));
				// Maps the old id text to the new category, so later lines naming that id as
				// parent attach to it.
				if (cat!=null) imported.put(f[0],cat);
			}
		}catch(IOException e){
			log.log(e);
		}
	}


	/**
	 * Times four constructions of the default manager, each reloading the namespace from the
	 * database, then prints every category under ROOT with its id and parent id.
	 */
	public static void main(String[] args){
		long t1=System.currentTimeMillis();
		CategoryManager cm=CategoryManager.getDefaultCategoryManager();
		long t2=System.currentTimeMillis();
		cm=CategoryManager.getDefaultCategoryManager();
		long t3=System.currentTimeMillis();
		cm=CategoryManager.getDefaultCategoryManager();
		long t4=System.currentTimeMillis();
		cm=CategoryManager.getDefaultCategoryManager();
		long t5=System.currentTimeMillis();

		System.out.println("init 1 cost:"+(t2-t1)+"ms.");
		System.out.println("init 2 cost:"+(t3-t2)+"ms.");
		System.out.println("init 3 cost:"+(t4-t3)+"ms.");
		System.out.println("init 4 cost:"+(t5-t4)+"ms.");
		Category root=cm.getRoot();
		System.out.println("Root:"+root);
		Vector v=cm.getAllCategories(root);
		System.out.println(v.size());
		for(int i=0;i<v.size();i++){
			DefaultCategory tmp=(DefaultCategory)v.get(i);
			System.out.println(i+":"+tmp.getName()+"["+tmp.getCatId()+"]"+"["+tmp.parentId+"]");
		}
	}
}
