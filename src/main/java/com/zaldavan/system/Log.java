/*
 * Wraps Logger under older names. Every log call writes an ERROR line, so it is written whether or
 * not debug output is on.
 */
package com.zaldavan.system;

import com.zaldavan.log.Logger;

/**
 * The older logging names, written through com.zaldavan.log.Logger.
 */
public class Log {

	private final Logger logger;

	private Log(Logger logger) {
		this.logger = logger;
	}

	public static Log getLog(String file) {
		return new Log(Logger.getLogger(file));
	}

	public static Log getLog() {
		return new Log(Logger.getLogger());
	}

	public void log(String message) {
		logger.error(message);
	}

	public void log(Throwable t) {
		logger.error(t);
	}
}
