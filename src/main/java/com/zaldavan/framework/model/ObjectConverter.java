package com.zaldavan.framework.model;

/**
 * Turns one item of a list into another object.
 */
public interface ObjectConverter {

	public Object convert(Object obj);
}
