package com.zaldavan.log;

/**
 * Gives the default logger, which writes to standard error.
 */
public class LoggerManager {

	private static final LoggerManager instance = new LoggerManager();

	public static LoggerManager getInstance() {
		return instance;
	}

	public Logger getLogger() {
		return Logger.getLogger();
	}
}
