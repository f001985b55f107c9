/*
 * Reads a bean's properties by JavaBeans introspection. GeneralDB takes the value map as statement
 * parameters, SqlResult uses the descriptors to fill beans, and getBeanValues prints the map. Any
 * introspection or getter failure becomes the unchecked SQLError.
 */
package com.zaldavan.sql;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.Map;
import java.util.TreeMap;

/**
 * Reads the properties of a bean, for statement parameters and log lines.
 */
public class BeanHelper {

	static PropertyDescriptor[] descriptors(Object bean) {
		try {
			// Stopping at Object leaves out the class property that getClass would add.
			return Introspector.getBeanInfo(bean.getClass(), Object.class).getPropertyDescriptors();
		} catch (IntrospectionException e) {
			throw new SQLError("Cannot read the properties of " + bean.getClass().getName() + ".", e);
		}
	}

	static Map properties(Object bean) {
		Map values = new TreeMap();
		PropertyDescriptor[] properties = descriptors(bean);
		for (int i = 0; i < properties.length; i++) {
			try {
				// Write-only properties are skipped, and the TreeMap keeps names sorted, e.g.
				// {age=3, name=x}.
				if (properties[i].getReadMethod() != null) {
					values.put(properties[i].getName(), properties[i].getReadMethod().invoke(bean));
				}
			} catch (Exception e) {
				throw new SQLError("Cannot read " + properties[i].getName() + " of " + bean.getClass().getName() + ".", e);
			}
		}
		return values;
	}

	/**
	 * 以name=value形式返回bean的属性值
	 */
	public static String getBeanValues(Object bean) {
		return bean == null ? "null" : properties(bean).toString();
	}
}
