package com.zaldavan.sql;

/**
 * A statement that the caller names wrongly, such as one that no statement file holds; unchecked.
 */
public class FuncSqlException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public FuncSqlException(String message) {
		super(message);
	}
}
