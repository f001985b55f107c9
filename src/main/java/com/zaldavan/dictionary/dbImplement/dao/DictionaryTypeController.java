/*
 * Gives static data-access calls for dictionary type records, each packing its arguments into a
 * Hashtable (or passing a DictionaryType bean) and handing it to the shared GeneralDB under a
 * statement key made of the class name plus a method suffix. Reads turn SqlResult rows into
 * DictionaryType beans with buildObject, either as one bean, a Vector, or a ListSegment page.
 * Writes return the affected row count, except insert, which returns a bean built from its
 * arguments. Every call first needs the static initializer to have obtained the "dictionary"
 * database handle. Every database failure is logged with its parameters and rethrown by one shared
 * pattern.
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

import java.util.Hashtable;
import java.util.Vector;

public class DictionaryTypeController {
    /**
     * Shared by every method and set once in the static block; the methods never reassign it.
     */
    private static GeneralDB gdb = null;
    private static Logger log = null;

    static {
        // If the named log cannot be opened, the default logger is used instead, so log is set
        // before any later error path uses it.
        try {
            log = Logger.getLogger("dictionary_type.log");
        } catch (Throwable e) {
            log = Logger.getLogger();
        }
        try {
            gdb = GeneralDB.getGDB("dictionary");
        } catch (Throwable e) {
            log.error("Error when getGDB"
                    + " (dictionary)"
                    + " in class initialize(com.zaldavan.dictionary.dbImplement.dao.DictionaryTypeController)."
                    );
            log.error(e);
            // A static initializer can only throw unchecked exceptions, so this aborts class
            // initialization: the first use fails with ExceptionInInitializerError and later uses
            // with NoClassDefFoundError, and no method ever runs without a database handle.
            throw new SQLError("Error occurs during Get GDB [dictionary].", e);
        }
    }

    public static DictionaryType insert(String typeCode,String typeName,int levelNum,String quoteLevel,String typeDesc,String validFlag)
        throws SQLError, FuncSqlException {
        DictionaryType bean = new DictionaryType();

        // Null arguments are left out rather than stored, since Hashtable throws
        // NullPointerException on a null value; the statement sees a missing key instead.
        Hashtable params = new Hashtable();
        if(typeCode != null) {
            params.put("TYPE_CODE", typeCode);
        }
        // The bean takes every argument, nulls included, so it reflects the call and not what the
        // database stored. For example, insert("A", null, 2, ...) sends no TYPE_NAME key but
        // returns a bean whose typeName is null.
        bean.setTypeCode(typeCode);
        if(typeName != null) {
            params.put("TYPE_NAME", typeName);
        }
        bean.setTypeName(typeName);
        // levelNum is a primitive, so it is always sent, as its decimal string: 2 becomes "2".
        params.put("LEVEL_NUM", String.valueOf(levelNum));
        bean.setLevelNum(levelNum);
        if(quoteLevel != null) {
            params.put("QUOTE_LEVEL", quoteLevel);
        }
        bean.setQuoteLevel(quoteLevel);
        if(typeDesc != null) {
            params.put("TYPE_DESC", typeDesc);
        }
        bean.setTypeDesc(typeDesc);
        if(validFlag != null) {
            params.put("VALID_FLAG", validFlag);
        }
        bean.setValidFlag(validFlag);
        try {
            gdb.accessDatabase("com.zaldavan.dictionary.dbImplement.dao.DictionaryTypeController_insert",params);
        } catch (Throwable e) {
            log.error("Error when access Database"
                    + " (dictionary)"
                    + " in method insert() with paramaters["+params.toString()+"]"
                    + " of class com.zaldavan.dictionary.dbImplement.dao.DictionaryTypeController."
                    );
            log.error(e);
            // FuncSqlException passes through unchanged so callers can tell it apart. Every other
            // Throwable, runtime errors included, is wrapped in SQLError with the original kept as
            // its cause.
            if (e instanceof FuncSqlException)
                throw (FuncSqlException)e;
            throw new SQLError("Access Database Error.", e);
        }
        // The bean is not read back from the database, so any values the statement fills in itself
        // are absent here.
        return bean;
    }

    public static int delete(String typeCode)
        throws SQLError, FuncSqlException {
        Hashtable params = new Hashtable();
        if(typeCode != null) {
            params.put("TYPE_CODE", typeCode);
        }
        SqlResult result = null;
        try {
            result=gdb.accessDatabase("com.zaldavan.dictionary.dbImplement.dao.DictionaryTypeController_delete",params);
        } catch (Throwable e) {
            log.error("Error when access Database"
                    + " (dictionary)"
                    + " in method delete() with paramaters["+params.toString()+"]"
                    + " of class com.zaldavan.dictionary.dbImplement.dao.DictionaryTypeController."
                    );
            log.error(e);
            if (e instanceof FuncSqlException)
                throw (FuncSqlException)e;
            throw new SQLError("Access Database Error.", e);
        }
        // The result is the statement's affected row count, for example 0 when no row has that
        // code.
        return result.getEffectedRowCount();
    }

    public static DictionaryType getType(String typeCode,String validFlag)
        throws SQLError, FuncSqlException {
        Hashtable params = new Hashtable();
        if(typeCode != null) {
            params.put("TYPE_CODE", typeCode);
        }
        if(validFlag != null) {
            params.put("VALID_FLAG", validFlag);
        }
        SqlResult result = null;
        try {
            result=gdb.accessDatabase("com.zaldavan.dictionary.dbImplement.dao.DictionaryTypeController_getType",params);
        } catch (Throwable e) {
            log.error("Error when access Database"
                    + " (dictionary)"
                    + " in method getType() with paramaters["+params.toString()+"]"
                    + " of class com.zaldavan.dictionary.dbImplement.dao.DictionaryTypeController."
                    );
            log.error(e);
            if (e instanceof FuncSqlException)
                throw (FuncSqlException)e;
            throw new SQLError("Access Database Error.", e);
        }
        // Only row 0 is mapped, even if the filter matches several rows. Callers must handle null,
        // which is returned both for a null result and for zero rows.
        if( result != null && result.getRowCount() > 0) {
            DictionaryType bean = new DictionaryType();
            result.buildObject(0,bean);
            return bean;
        } else {
            return null;
        }
    }

    public static Vector getTypes(String validFlag)
        throws SQLError, FuncSqlException {
        Hashtable params = new Hashtable();
        if(validFlag != null) {
            params.put("VALID_FLAG", validFlag);
        }
        SqlResult result = null;
        try {
            result=gdb.accessDatabase("com.zaldavan.dictionary.dbImplement.dao.DictionaryTypeController_getTypes",params);
        } catch (Throwable e) {
            log.error("Error when access Database"
                    + " (dictionary)"
                    + " in method getTypes() with paramaters["+params.toString()+"]"
                    + " of class com.zaldavan.dictionary.dbImplement.dao.DictionaryTypeController."
                    );
            log.error(e);
            if (e instanceof FuncSqlException)
                throw (FuncSqlException)e;
            throw new SQLError("Access Database Error.", e);
        }
        // Zero rows gives null, not an empty Vector, so callers must check for null before
        // iterating.
        if( result != null && result.getRowCount() > 0 ) {
            Vector container = new Vector();
            for(int i=0; i< result.getRowCount(); i++) {
                DictionaryType tmpBean = new DictionaryType();
                result.buildObject(i,tmpBean);
                container.add(tmpBean);
            }
            return container;
        } else {
            return null;
        }
    }

    public static int update(DictionaryType bean)
        throws SQLError, FuncSqlException {
        // A null bean returns 0 at once, with no database call and no log entry.
        if(bean == null) {
            return 0;
        }
        SqlResult result = null;
        try {
            // The bean itself is the parameter source here instead of a Hashtable, so the error
            // log below uses BeanHelper.getBeanValues to show its values.
            result=gdb.accessDatabase("com.zaldavan.dictionary.dbImplement.dao.DictionaryTypeController_update",bean);
        } catch (Throwable e) {
            log.error("Error when access Database"
                    + " (dictionary)"
                    + " in method update() with paramaters["+BeanHelper.getBeanValues(bean)+"]"
                    + " of class com.zaldavan.dictionary.dbImplement.dao.DictionaryTypeController."
                    );
            log.error(e);
            if (e instanceof FuncSqlException)
                throw (FuncSqlException)e;
            throw new SQLError("Access Database Error.", e);
        }
        return result.getEffectedRowCount();
    }

    public static int updateValidFlag(String typeCode,String validFlag)
        throws SQLError, FuncSqlException {
        Hashtable params = new Hashtable();
        if(typeCode != null) {
            params.put("TYPE_CODE", typeCode);
        }
        if(validFlag != null) {
            params.put("VALID_FLAG", validFlag);
        }
        SqlResult result = null;
        try {
            result=gdb.accessDatabase("com.zaldavan.dictionary.dbImplement.dao.DictionaryTypeController_updateValidFlag",params);
        } catch (Throwable e) {
            log.error("Error when access Database"
                    + " (dictionary)"
                    + " in method updateValidFlag() with paramaters["+params.toString()+"]"
                    + " of class com.zaldavan.dictionary.dbImplement.dao.DictionaryTypeController."
                    );
            log.error(e);
            if (e instanceof FuncSqlException)
                throw (FuncSqlException)e;
            throw new SQLError("Access Database Error.", e);
        }
        return result.getEffectedRowCount();
    }

    public static ListData getSomeTypes(String validFlag,int index,int count)
        throws SQLError, FuncSqlException {
        Hashtable params = new Hashtable();
        if(validFlag != null) {
            params.put("VALID_FLAG", validFlag);
        }
        SqlResult result = null;
        try {
            // index and count are handed to accessDatabase along with the filter and select which
            // rows are returned.
            result=gdb.accessDatabase("com.zaldavan.dictionary.dbImplement.dao.DictionaryTypeController_getSomeTypes",params,index,count);
        } catch (Throwable e) {
            log.error("Error when access Database"
                    + " (dictionary)"
                    + " in method getSomeTypes() with paramaters["+params.toString()+"]"
                    + " of class com.zaldavan.dictionary.dbImplement.dao.DictionaryTypeController."
                    );
            log.error(e);
            if (e instanceof FuncSqlException)
                throw (FuncSqlException)e;
            throw new SQLError("Access Database Error.", e);
        }
        if( result != null && result.getRowCount() > 0 ) {
            // The array is sized from the row count and filled in row order, so element i comes
            // from row i.
            DictionaryType[] container = new DictionaryType[result.getRowCount()];
            for(int i=0; i< result.getRowCount(); i++) {
                DictionaryType tmpBean = new DictionaryType();
                result.buildObject(i,tmpBean);
                container[i] = tmpBean;
            }
            // The segment receives the fetched rows, the caller's index unchanged, and the
            // result's affected row count as its third argument.
            return new ListSegment(container,index,result.getEffectedRowCount());
        } else {
            // An empty page is still a ListSegment, with an empty Object array, never null, unlike
            // getTypes.
            return new ListSegment(new Object[0],index,result.getEffectedRowCount());
        }
    }

    public static DictionaryType getRowType(String typeCode)
        throws SQLError, FuncSqlException {
        Hashtable params = new Hashtable();
        if(typeCode != null) {
            params.put("TYPE_CODE", typeCode);
        }
        SqlResult result = null;
        try {
            result=gdb.accessDatabase("com.zaldavan.dictionary.dbImplement.dao.DictionaryTypeController_getRowType",params);
        } catch (Throwable e) {
            log.error("Error when access Database"
                    + " (dictionary)"
                    + " in method getRowType() with paramaters["+params.toString()+"]"
                    + " of class com.zaldavan.dictionary.dbImplement.dao.DictionaryTypeController."
                    );
            log.error(e);
            if (e instanceof FuncSqlException)
                throw (FuncSqlException)e;
            throw new SQLError("Access Database Error.", e);
        }
        // This is the same single-row mapping as getType, but the filter is only TYPE_CODE, with
        // no VALID_FLAG key.
        if( result != null && result.getRowCount() > 0) {
            DictionaryType bean = new DictionaryType();
            result.buildObject(0,bean);
            return bean;
        } else {
            return null;
        }
    }

    public static ListData getPageCategorys(String express,int index,int count)
        throws SQLError, FuncSqlException {
        Hashtable params = new Hashtable();
        if(express != null) {
            // The expression string is passed as one EXPRESS value; this method does not parse or
            // change it.
            params.put("EXPRESS", express);
        }
        SqlResult result = null;
        try {
            result=gdb.accessDatabase("com.zaldavan.dictionary.dbImplement.dao.DictionaryTypeController_getPageCategorys",params,index,count);
        } catch (Throwable e) {
            log.error("Error when access Database"
                    + " (dictionary)"
                    + " in method getPageCategorys() with paramaters["+params.toString()+"]"
                    + " of class com.zaldavan.dictionary.dbImplement.dao.DictionaryTypeController."
                    );
            log.error(e);
            if (e instanceof FuncSqlException)
                throw (FuncSqlException)e;
            throw new SQLError("Access Database Error.", e);
        }
        if( result != null && result.getRowCount() > 0 ) {
            DictionaryType[] container = new DictionaryType[result.getRowCount()];
            for(int i=0; i< result.getRowCount(); i++) {
                DictionaryType tmpBean = new DictionaryType();
                result.buildObject(i,tmpBean);
                container[i] = tmpBean;
            }
            // This builds the page exactly as getSomeTypes does: the rows in order, the caller's
            // index, and the affected row count.
            return new ListSegment(container,index,result.getEffectedRowCount());
        } else {
            return new ListSegment(new Object[0],index,result.getEffectedRowCount());
        }
    }
}
