/*
 * Writes dated, levelled lines either to a file opened in append mode or to standard error. One
 * Logger per file name is created on first request and then cached. The write methods are
 * synchronized, so the lines of one call stay together.
 */
package com.zaldavan.log;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Hashtable;

/**
 * Writes dated lines to a file, appending, or to standard error. Debug lines are written only
 * when the system property zaldavan.debug is true.
 */
public class Logger {

	private static final Hashtable loggers = new Hashtable();

	private static final Logger standardError = new Logger(new PrintWriter(System.err, true));

	private final PrintWriter out;

	private Logger(PrintWriter out) {
		this.out = out;
	}

	/**
	 * 获取写入指定文件的日志记录器
	 */
	public static synchronized Logger getLogger(String file) {
		Logger logger = (Logger) loggers.get(file);
		if (logger == null) {
			try {
				// The writer autoflushes and writes UTF-8. If the file cannot be opened, the error
				// is rethrown unchecked and nothing is cached, so a later call tries again.
				logger = new Logger(new PrintWriter(new FileWriter(file, StandardCharsets.UTF_8, true), true));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			loggers.put(file, logger);
		}
		return logger;
	}

	/**
	 * 获取写入标准错误输出的日志记录器
	 */
	public static Logger getLogger() {
		return standardError;
	}

	public synchronized void error(String message) {
		out.println(new Date() + " ERROR " + message);
	}

	public synchronized void error(Throwable t) {
		error(String.valueOf(t));
		t.printStackTrace(out);
	}

	public synchronized void debug(String message) {
		// The property is read on each call, so setting it at run time takes effect at once.
		if (Boolean.getBoolean("zaldavan.debug")) {
			out.println(new Date() + " DEBUG " + message);
		}
	}
}
