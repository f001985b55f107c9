package com.zaldavan.sql;

/**
 * A failure of the database or of its settings; unchecked.
 */
public class SQLError extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public SQLError(String message, Throwable cause) {
		super(message, cause);
	}
}
