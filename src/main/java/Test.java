/*
 * Loads the default dictionary tree, fetches the item with database id 72, and prints whether
 * writing that item back to the database succeeded.
 */
import com.zaldavan.dictionary.DictionaryItem;
import com.zaldavan.dictionary.DictionaryManager;
import com.zaldavan.dictionary.DictionaryTree;

//下面的工作是对分类下的字典条目工作

public class Test {

	public Test() {
		
	}
	
	public static void main(String[] args) {
		DictionaryManager.getCategoryManager();
		DictionaryTree tree = DictionaryManager.getDefaultDictionaryTree();
		
		DictionaryItem item = tree.getRootItem();
		item.getItemByUniqueCode("0000");
		DictionaryItem bean = tree.getItemByInfoId(72);
		System.out.println(bean.update());
		
		// Exits explicitly rather than returning normally from main.
		System.exit(0);
	}
}
