/*
 * Wraps the dictionary database for DictionaryEntry rows. Each static method packs its arguments
 * into a Hashtable (update passes the bean itself) and hands it to the shared GeneralDB with a
 * fixed statement key. It then turns the SqlResult back into beans, row counts or a ListSegment.
 * Two static blocks run in order at class load, first the logger and then the database handle, and
 * every method depends on both. Failures are logged with their parameters, then rethrown as
 * FuncSqlException or wrapped in SQLError. Single-entry lookups return null on no match, while
 * list queries return an empty Vector.
 */
package com.zaldavan.dictionary.dbImplement.dao;

import com.zaldavan.framework.model.ListData;
import com.zaldavan.framework.model.ListSegment;
import com.zaldavan.log.Logger;
import com.zaldavan.sql.BeanHelper;
import com.zaldavan.sql.FuncSqlException;
import com.zaldavan.sql.GeneralDB;
import com.zaldavan.sql.SQLError;
import com.zaldavan.sql.SqlResult;
import com.zaldavan.sql.util.ObjectIdFactory;

import java.util.Hashtable;
import java.util.Vector;

public class DictionaryEntryController
{
	/**
	 * Shared by every method. It is set once by the second static block, which aborts class
	 * initialization if the handle cannot be obtained.
	 */
	private static GeneralDB gdb = null;
    /**
     * Must be set before the database block below runs, because that block logs through it on
     * failure.
     */
    private static Logger log=null;
	
//	logger initialization
    static {
            // Falls back to the default logger if the named one cannot be created, so log is
            // non-null for the rest of the class.
            try {
                    log=Logger.getLogger("dictionary_entry.log");
            } catch(Throwable th) {
                    log=Logger.getLogger();
            }
    }
    
//	database routine initialization
	static
	{
		try
		{
			gdb = GeneralDB.getGDB("dictionary");
		}
		catch (Throwable t)
		{
            log.error("Error when getGDB (dictionary) in class initialize(com.zaldavan.dictionary.dbImplement.dao.DictionaryEntryController).");
            log.error(t);
		    // Thrown from the static initializer, so the class cannot initialize and none of its
		    // methods can be called.
		    throw new SQLError("Error occurs during Get GDB [dictionary].", t);		    
		}
	}

	/**
	 * Generates the new key and sends every non-null field to the insert statement. It returns a
	 * bean holding the same values, including nulls for omitted arguments, so callers need not
	 * read the row back.
	 */
	public	static	DictionaryEntry	insert(
									long parentId,
									String typeCode,
									String infoCode,
                                    String infoName,
                                    String infoDesc,
                                    String shortCode,
                                    String validFlag,
                                    String infoDemo)
		throws SQLError, FuncSqlException
	{
        //创建新的数据字典记录
        DictionaryEntry bean = new DictionaryEntry();
        // Hashtable throws NullPointerException on a null value. That is why each String argument
        // below is added only when non-null; a null argument means the key is simply absent.
        Hashtable params = new Hashtable();
        // The id is drawn before the write. If the insert then fails, the exception propagates and
        // the bean is never returned.
        long infoId = ObjectIdFactory.getObjectId("com.zaldavan.dictionary.dbImplement.dao.DictionaryEntryController");
        // Primitive ids are always sent as text, e.g. 42 becomes "42", so INFO_ID and PARENT_ID
        // are present in every call.
        params.put("INFO_ID", String.valueOf(infoId));
        bean.setInfoId(infoId);
        params.put("PARENT_ID", String.valueOf(parentId));
        bean.setParentId(parentId);
        if (typeCode != null)
        {
            params.put("TYPE_CODE", typeCode);
        }
        // The bean is set even when the argument is null, so it mirrors the arguments, not the
        // params table.
        bean.setTypeCode(typeCode);
        if (infoCode != null)
        {
            params.put("INFO_CODE", infoCode);
        }
        bean.setInfoCode(infoCode);
        // UNIQUE_CODE is sent, and set on the bean, only when both codes are present. "A" + "01"
        // gives "A01"; if either code is null, the key is absent.
        if ((typeCode != null) && (infoCode != null))
        {
        	params.put("UNIQUE_CODE", new StringBuffer().append(typeCode).append(infoCode).toString());
        	// Reads the value back from params, so the bean and the database get the same joined
        	// string.
        	bean.setUniqueCode((String) params.get("UNIQUE_CODE"));
        }
        if (infoName != null)
        {
            params.put("INFO_NAME", infoName);
        }
        bean.setInfoName(infoName);
        if (infoDesc != null)
        {
            params.put("INFO_DESC", infoDesc);
        }
        bean.setInfoDesc(infoDesc);
        if (shortCode != null)
        {
            params.put("SHORT_CODE", shortCode);
        }
        bean.setShortCode(shortCode);
        if (validFlag != null)
        {
            params.put("VALID_FLAG", validFlag);
        }
        bean.setValidFlag(validFlag);
        if (infoDemo != null)
        {
            params.put("INFO_DEMO", infoDemo);
        }
        bean.setInfoDemo(infoDemo);
		try
		{
			gdb.accessDatabase(
				"com.zaldavan.dictionary.dbImplement.dao.DictionaryEntryController_insert",
				params);
		}
		catch (Throwable t)
		{
            log.error(new StringBuffer().append("Error when access Database (dictionary) in method insert() with paramaters[").append(params.toString())
            		.append("] of class com.zaldavan.dictionary.dbImplement.dao.DictionaryEntryController.").toString());
            log.error(t);
            // FuncSqlException passes through unchanged; any other Throwable, Errors included, is
            // wrapped in SQLError. Every method below repeats this handling after logging its own
            // parameters.
            if (t instanceof FuncSqlException)
            {
                throw (FuncSqlException)t;
            } else {
                throw new SQLError("Access Database Error.", t);
            }
		}
		return bean;
	}

	/**
	 * Returns only row 0 of the result, or null when the result is null or empty. A null
	 * uniqueCode or validFlag is left out of the parameters rather than sent.
	 */
	public	static	DictionaryEntry	getDictionaryEntryByUniqueCode( String uniqueCode, String validFlag )
		throws SQLError, FuncSqlException
	{
        Hashtable params = new Hashtable();
        if (uniqueCode != null)
        {
            params.put("UNIQUE_CODE", uniqueCode);
        }
        if (validFlag != null)
        {
            params.put("VALID_FLAG", validFlag);
        }
		SqlResult result = null;
		try
		{
			result = gdb.accessDatabase(
				"com.zaldavan.dictionary.dbImplement.dao.DictionaryEntryController_getDictionaryEntryByUniqueCode",
				params);
		}
		catch (Throwable t)
		{
            log.error(new StringBuffer().append("Error when access Database (dictionary) in method getDictionaryEntryByUniqueCode() with paramaters[")
            		.append(params.toString())
            		.append("] of class com.zaldavan.dictionary.dbImplement.dao.DictionaryEntryController.").toString());
            log.error(t);
            if (t instanceof FuncSqlException)
            {
                throw (FuncSqlException)t;
            }
            else
            {
                throw new SQLError("Access Database Error.", t);
            }
		}
        if ((result != null) && (result.getRowCount() > 0))
        {
            DictionaryEntry bean = new DictionaryEntry();
            // buildObject copies row 0 into the fresh bean; any further rows are ignored.
            result.buildObject(0, bean);
            return bean;
        }
		return null;
	}

	/**
	 * Same shape as getDictionaryEntryByUniqueCode but keyed by INFO_CODE alone. If several rows
	 * come back, only the first is returned.
	 */
	public	static	DictionaryEntry	getDictionaryEntryByInfoCode( String infoCode, String validFlag )
		throws SQLError, FuncSqlException
	{
        Hashtable params = new Hashtable();
        if (infoCode != null)
        {
            params.put("INFO_CODE", infoCode);
        }
        if (validFlag != null)
        {
            params.put("VALID_FLAG", validFlag);
        }
		SqlResult result = null;
		try
		{
			result = gdb.accessDatabase(
				"com.zaldavan.dictionary.dbImplement.dao.DictionaryEntryController_getDictionaryEntryByInfoCode",
				params);
		}
		catch (Throwable t)
		{
            log.error(new StringBuffer().append("Error when access Database (dictionary) in method getDictionaryEntryByInfoCode() with paramaters[")
            		.append(params.toString())
            		.append("] of class com.zaldavan.dictionary.dbImplement.dao.DictionaryEntryController.").toString());
            log.error(t);
            if (t instanceof FuncSqlException)
            {
                throw (FuncSqlException)t;
            }
            else
            {
                throw new SQLError("Access Database Error.", t);
            }
		}
        if ((result != null) && (result.getRowCount() > 0))
        {
            DictionaryEntry bean = new DictionaryEntry();
            result.buildObject(0, bean);
            return bean;
        }
		return null;
	}

	/**
	 * Looks up by parent id and type code. PARENT_ID is always sent, so a parentId of 0 goes out
	 * as "0" rather than being omitted.
	 */
	public	static	DictionaryEntry	getDictionaryEntryByTypeCode( long parentId, String typeCode, String validFlag )
		throws SQLError, FuncSqlException
	{
        Hashtable params = new Hashtable();
        params.put("PARENT_ID", String.valueOf(parentId));
        if (typeCode != null)
        {
            params.put("TYPE_CODE", typeCode);
        }
        if (validFlag != null)
        {
            params.put("VALID_FLAG", validFlag);
        }
		SqlResult result = null;
		try
		{
			result = gdb.accessDatabase(
				"com.zaldavan.dictionary.dbImplement.dao.DictionaryEntryController_getDictionaryEntryByTypeCode",
				params);
		}
		catch (Throwable t)
		{
            log.error(new StringBuffer().append("Error when access Database (dictionary) in method getDictionaryEntryByTypeCode() with paramaters[")
            		.append(params.toString())
            		.append("] of class com.zaldavan.dictionary.dbImplement.dao.DictionaryEntryController.").toString());
            log.error(t);
            if (t instanceof FuncSqlException)
            {
                throw (FuncSqlException)t;
            }
            else
            {
                throw new SQLError("Access Database Error.", t);
            }
		}
        if ((result != null) && (result.getRowCount() > 0))
        {
            DictionaryEntry bean = new DictionaryEntry();
            result.buildObject(0, bean);
            return bean;
        }
		return null;
	}

	/**
	 * Lookup by INFO_ID, the key that insert generates. It returns the bean from row 0, or null.
	 */
	public	static	DictionaryEntry	getDictionaryEntryByInfoId( long infoId, String validFlag )
		throws SQLError, FuncSqlException
	{
        Hashtable params = new Hashtable();
        params.put("INFO_ID", String.valueOf(infoId));
        if (validFlag != null)
        {
            params.put("VALID_FLAG", validFlag);
        }
		SqlResult result = null;
		try
		{
			result = gdb.accessDatabase(
				"com.zaldavan.dictionary.dbImplement.dao.DictionaryEntryController_getDictionaryEntryByInfoId",
				params);
		}
		catch (Throwable t)
		{
            log.error(new StringBuffer().append("Error when access Database (dictionary) in method getDictionaryEntryByInfoId() with paramaters[")
            		.append(params.toString())
            		.append("] of class com.zaldavan.dictionary.dbImplement.dao.DictionaryEntryController.").toString());
            log.error(t);
            if (t instanceof FuncSqlException)
            {
                throw (FuncSqlException)t;
            }
            else
            {
                throw new SQLError("Access Database Error.", t);
            }
		}
        if ((result != null) && (result.getRowCount() > 0))
        {
            DictionaryEntry bean = new DictionaryEntry();
            result.buildObject(0, bean);
            return bean;
        }
		return null;
	}

	/**
	 * Returns the matching entry rather than a boolean, or null when there is none, so callers
	 * test the result for null. Either code is omitted when null.
	 */
	public	static	DictionaryEntry	existDictionaryEntry( String typeCode, String infoCode )
		throws SQLError, FuncSqlException
	{
        Hashtable params = new Hashtable();
        if (typeCode != null)
        {
            params.put("TYPE_CODE", typeCode);
        }
        if (infoCode != null)
        {
            params.put("INFO_CODE", infoCode);
        }
		SqlResult result = null;
		try
		{
			result = gdb.accessDatabase(
				"com.zaldavan.dictionary.dbImplement.dao.DictionaryEntryController_existDictionaryEntry",
				params);
		}
		catch (Throwable t)
		{
            log.error(new StringBuffer().append("Error when access Database (dictionary) in method existDictionaryEntry() with paramaters[")
            		.append(params.toString())
            		.append("] of class com.zaldavan.dictionary.dbImplement.dao.DictionaryEntryController.").toString());
            log.error(t);
            if (t instanceof FuncSqlException)
            {
                throw (FuncSqlException)t;
            }
            else
            {
                throw new SQLError("Access Database Error.", t);
            }
		}
        if ((result != null) && (result.getRowCount() > 0))
        {
            DictionaryEntry bean = new DictionaryEntry();
            result.buildObject(0, bean);
            return bean;
        }
		return null;
	}

	/**
	 * Deletes by INFO_ID and returns getEffectedRowCount from the result.
	 */
	public	static	int	deleteByInfoId( long infoId )
		throws SQLError, FuncSqlException
	{
        Hashtable params = new Hashtable();
        params.put("INFO_ID", String.valueOf(infoId));
		SqlResult result = null;
		try
		{
			result = gdb.accessDatabase(
				"com.zaldavan.dictionary.dbImplement.dao.DictionaryEntryController_deleteByInfoId",
				params);
		}
		catch (Throwable t)
		{
            log.error(new StringBuffer().append("Error when access Database (dictionary) in method deleteByInfoId() with paramaters[")
            		.append(params.toString())
            		.append("] of class com.zaldavan.dictionary.dbImplement.dao.DictionaryEntryController.").toString());
            log.error(t);
            if (t instanceof FuncSqlException)
            {
                throw (FuncSqlException)t;
            }
            else
            {
                throw new SQLError("Access Database Error.", t);
            }
		}
		return result.getEffectedRowCount();
	}

	/**
	 * Deletes the rows matched by PARENT_ID and returns getEffectedRowCount from the result.
	 */
	public	static	int	deleteByParentId( long parentId )
		throws SQLError, FuncSqlException
	{
        Hashtable params = new Hashtable();
        params.put("PARENT_ID", String.valueOf(parentId));
		SqlResult result = null;
		try
		{
			result = gdb.accessDatabase(
				"com.zaldavan.dictionary.dbImplement.dao.DictionaryEntryController_deleteByParentId",
				params);
		}
		catch (Throwable t)
		{
            log.error(new StringBuffer().append("Error when access Database (dictionary) in method deleteByParentId() with paramaters[")
            		.append(params.toString())
            		.append("] of class com.zaldavan.dictionary.dbImplement.dao.DictionaryEntryController.").toString());
            log.error(t);
            if (t instanceof FuncSqlException)
            {
                throw (FuncSqlException)t;
            }
            else
            {
                throw new SQLError("Access Database Error.", t);
            }
		}
		return result.getEffectedRowCount();
	}

	/**
	 * Changes the flag of the entry with this id. A null validFlag is left out of the parameters
	 * rather than sent as null.
	 */
	public	static	int	updateValidFlag( long infoId, String validFlag )
		throws SQLError, FuncSqlException
	{
        Hashtable params = new Hashtable();
        params.put("INFO_ID", String.valueOf(infoId));
        if (validFlag != null)
        {
            params.put("VALID_FLAG", validFlag);
        }
		SqlResult result = null;
		try
		{
			result = gdb.accessDatabase(
				"com.zaldavan.dictionary.dbImplement.dao.DictionaryEntryController_updateValidFlag",
				params);
		}
		catch (Throwable t)
		{
            log.error(new StringBuffer().append("Error when access Database (dictionary) in method updateValidFlag() with paramaters[")
            		.append(params.toString())
            		.append("] of class com.zaldavan.dictionary.dbImplement.dao.DictionaryEntryController.").toString());
            log.error(t);
            if (t instanceof FuncSqlException)
            {
                throw (FuncSqlException)t;
            }
            else
            {
                throw new SQLError("Access Database Error.", t);
            }
		}
		return result.getEffectedRowCount();
	}

	/**
	 * Builds one bean per row in the order the result holds them. With no rows it returns an empty
	 * Vector rather than null, so callers can iterate without a check.
	 */
	public	static	Vector	getChildren(long parentId, String validFlag)
		throws SQLError, FuncSqlException
	{
        Hashtable params = new Hashtable();
        params.put("PARENT_ID", String.valueOf(parentId));
        if (validFlag != null)
        {
            params.put("VALID_FLAG", validFlag);
        }
		SqlResult result = null;
		try
		{
			result = gdb.accessDatabase(
				"com.zaldavan.dictionary.dbImplement.dao.DictionaryEntryController_getChildren",
				params);
		}
		catch (Throwable t)
		{
            log.error(new StringBuffer().append("Error when access Database (dictionary) in method getChildren() with paramaters[")
            		.append(params.toString())
            		.append("] of class com.zaldavan.dictionary.dbImplement.dao.DictionaryEntryController.").toString());
            log.error(t);
            if (t instanceof FuncSqlException)
            {
                throw (FuncSqlException)t;
            }
            else
            {
                throw new SQLError("Access Database Error.", t);
            }
		}
        if ((result != null) && (result.getRowCount() > 0))
        {
            // Sized to the row count so the Vector does not grow while filling; e.g. 5 rows give
            // capacity 5.
            Vector container = new Vector(result.getRowCount());
            for (int index = 0; index < result.getRowCount(); index++)
            {
                DictionaryEntry tmpBean = new DictionaryEntry();
                result.buildObject(index, tmpBean);
                container.addElement( tmpBean );
            }
            return container;
        }
        else
        {
            // A new empty Vector on each call, so a caller that adds to it does not affect later
            // calls.
            return new Vector(1);
        }
	}

	/**
	 * Sends an empty parameter table, so no filter values reach the statement. The result is
	 * handled as in getChildren.
	 */
	public	static	Vector	getInfos()
		throws SQLError, FuncSqlException
	{
        Hashtable params = new Hashtable();
		SqlResult result = null;
		try
		{
			result = gdb.accessDatabase(
				"com.zaldavan.dictionary.dbImplement.dao.DictionaryEntryController_getInfos",
				params);
		}
		catch (Throwable t)
		{
            log.error(new StringBuffer().append("Error when access Database (dictionary) in method getInfos() with paramaters[")
            		.append(params.toString())
            		.append("] of class com.zaldavan.dictionary.dbImplement.dao.DictionaryEntryController.").toString());
            log.error(t);
            if (t instanceof FuncSqlException)
            {
                throw (FuncSqlException)t;
            }
            else
            {
                throw new SQLError("Access Database Error.", t);
            }
		}
        if ((result != null) && (result.getRowCount() > 0))
        {
            Vector container = new Vector(result.getRowCount());
            for (int index = 0; index < result.getRowCount(); index++)
            {
                DictionaryEntry tmpBean = new DictionaryEntry();
                result.buildObject(index, tmpBean);
                container.addElement( tmpBean );
            }
            return container;
        }
        else
        {
            return new Vector(1);
        }
	}

	/**
	 * Sends the bean itself instead of a Hashtable and changes the caller's bean, whose uniqueCode
	 * is overwritten before the write. A null bean returns 0 without a database call.
	 */
	public	static	int	update(DictionaryEntry bean)
		throws SQLError, FuncSqlException
	{
        if(bean==null)
          return 0;
        // Rebuilds uniqueCode from the current codes before the write, so it follows any type or
        // info code change. As in insert, a null code leaves it null.
        bean.setUniqueCode(bean.getTypeCode() == null || bean.getInfoCode() == null ? null
        		: new StringBuffer().append(bean.getTypeCode()).append(bean.getInfoCode()).toString());
		SqlResult result = null;
		try
		{
			result = gdb.accessDatabase(
				"com.zaldavan.dictionary.dbImplement.dao.DictionaryEntryController_update",
				bean);
		}
		catch (Throwable t)
		{
            // No params table exists in this method, so the log line lists the bean's values
            // through BeanHelper.
            log.error(new StringBuffer().append("Error when access Database (dictionary) in method update() with paramaters[")
            		.append(BeanHelper.getBeanValues(bean)).append("] of class com.zaldavan.dictionary.dbImplement.dao.DictionaryEntryController.").toString());
            log.error(t);
            if (t instanceof FuncSqlException)
            {
                throw (FuncSqlException)t;
            }
            else
            {
                throw new SQLError("Access Database Error.", t);
            }
		}
		return result.getEffectedRowCount();
	}
	
	/**
	 * Moves one entry under another parent; both ids are always sent as text.
	 */
	public	static	int	updateParentId(long infoId, long parentId)
		throws SQLError, FuncSqlException
	{
        Hashtable params = new Hashtable();
        params.put("INFO_ID", String.valueOf(infoId));
        params.put("PARENT_ID", String.valueOf(parentId));
		SqlResult result = null;
		try
		{
			result = gdb.accessDatabase(
				"com.zaldavan.dictionary.dbImplement.dao.DictionaryEntryController_updateParentId",
				params);
		}
		catch (Throwable t)
		{
            log.error(new StringBuffer().append("Error when access Database (dictionary) in method updateParentId() with paramaters[")
            		.append(params.toString())
            		.append("] of class com.zaldavan.dictionary.dbImplement.dao.DictionaryEntryController.").toString());
            log.error(t);
            if (t instanceof FuncSqlException)
            {
                throw (FuncSqlException)t;
            }
            else
            {
                throw new SQLError("Access Database Error.", t);
            }
		}
		return result.getEffectedRowCount();
	}
	
	/**
	 * With a null validFlag this sends an empty table, the same parameters as getInfos, but under
	 * its own statement key.
	 */
	public	static	Vector	getInfosByValidFlag( String validFlag )
		throws SQLError, FuncSqlException
	{
        Hashtable params = new Hashtable();
        if (validFlag != null)
        {
            params.put("VALID_FLAG", validFlag);
        }
		SqlResult result = null;
		try
		{
			result = gdb.accessDatabase(
				"com.zaldavan.dictionary.dbImplement.dao.DictionaryEntryController_getInfosByValidFlag",
				params);
		}
		catch (Throwable t)
		{
            log.error(new StringBuffer().append("Error when access Database (dictionary) in method getInfosByValidFlag() with paramaters[")
            		.append(params.toString())
            		.append("] of class com.zaldavan.dictionary.dbImplement.dao.DictionaryEntryController.").toString());
            log.error(t);
            if (t instanceof FuncSqlException)
            {
                throw (FuncSqlException)t;
            }
            else
            {
                throw new SQLError("Access Database Error.", t);
            }
		}
        if ((result != null) && (result.getRowCount() > 0))
        {
            Vector container = new Vector(result.getRowCount());
            for (int index = 0; index < result.getRowCount(); index++)
            {
                DictionaryEntry tmpBean = new DictionaryEntry();
                result.buildObject(index, tmpBean);
                container.addElement( tmpBean );
            }
            return container;
        }
        else
        {
            return new Vector(1);
        }
	}

	/**
	 * Fetches one page. startRecord and pageCount go to accessDatabase alongside the parameters,
	 * and the rows come back as a ListSegment that starts at startRecord.
	 */
	public	static	ListData	getPageItems( String express, int startRecord, int pageCount )
		throws SQLError, FuncSqlException
	{
        Hashtable params = new Hashtable();
        if (express != null)
        {
            // express is passed through as the EXPRESS parameter and is omitted when null.
            params.put("EXPRESS", express);
        }
		SqlResult result = null;
		try
		{
			result = gdb.accessDatabase(
				"com.zaldavan.dictionary.dbImplement.dao.DictionaryEntryController_getPageItems",
				params, startRecord, pageCount);
		}
		catch (Throwable t)
		{
            log.error(new StringBuffer().append("Error when access Database (dictionary) in method getPageItems() with paramaters[")
            		.append(params.toString())
            		.append("] of class com.zaldavan.dictionary.dbImplement.dao.DictionaryEntryController.").toString());
            log.error(t);
            if (t instanceof FuncSqlException)
            {
                throw (FuncSqlException)t;
            }
            else
            {
                throw new SQLError("Access Database Error.", t);
            }
		}
        if ((result != null) && (result.getRowCount() > 0))
        {
            // An array rather than a Vector, because ListSegment is given an array; e.g. three
            // rows fill indexes 0 to 2.
            DictionaryEntry container[] = new DictionaryEntry [result.getRowCount()];
            for (int i = 0; i < result.getRowCount(); i++)
            {
                DictionaryEntry tmpBean = new DictionaryEntry();
                result.buildObject(i, tmpBean);
                container[i] = tmpBean;
            }
            // The third argument is getEffectedRowCount from the same result, not the length of
            // the array.
            return new ListSegment( container, startRecord, result.getEffectedRowCount() );
        }
        else
        {
            // With no rows the segment still carries startRecord and the count, over an empty
            // Object array.
            return new ListSegment( new Object[0], startRecord, result.getEffectedRowCount() );
        }
	}
}
