package com.belnovel.common;

import android.util.Log;

import androidx.annotation.Nullable;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

/**
 * Simple logger with Android style priority levels.
 * Nothing is logged until logging is turned on with {@link #globalLoggingEnabled}
 * and a level is set with {@link #setLogLevel}.
 *
 * @see Log
 *
 */
public final class BelnovelLog {

	public static void setNextTag(String tag) {
		nextTag.set(tag);
	}

	public static String getCallerTag() {
		String override = nextTag.get();
		if (override != null) {
			nextTag.remove();
			return "BelnovelLog#"+override;
		}
		Throwable t = new Throwable();
		StackTraceElement[] elements = t.getStackTrace();
		if (elements.length > CALL_STACK_INDEX) {
			StackTraceElement caller = elements[CALL_STACK_INDEX];
			return "BelnovelLog#"+getTagForElement(caller);
		}
		throw new IllegalStateException("Synthetic stacktrace didn't have enough elements: are you using proguard?");
	}

	public static String getTagForElement(@NotNull StackTraceElement element) {
		String tag = element.getClassName();
		Matcher anonymousMatcher = ANONYMOUS_SUFFIX_PATTERN.matcher(tag);
		if (anonymousMatcher.find()) {
			tag = anonymousMatcher.replaceAll("");
		}
		tag = tag.replace("Impl", "");
		tag = tag.substring(tag.lastIndexOf('.') + 1);
		return tag.length() > MAX_TAG_LENGTH ? tag.substring(0, MAX_TAG_LENGTH) : tag;
	}

	//Strips anonymous class suffixes such as $1 from class names
	public static final Pattern ANONYMOUS_SUFFIX_PATTERN = Pattern.compile("\\$\\d+$");

	//This will be null unless someone sets the next tag with setNextTag
	public static final ThreadLocal<String> nextTag = new ThreadLocal<>();

	/**
	 * Priority constant for the println method; use BelnovelLog.d.
	 */
	public static final int DEBUG = 3;

	/**
	 * Priority constant for the println method; use BelnovelLog.i.
	 */
	public static final int INFO = 4;
	/**
	 * Priority constant for the println method; use BelnovelLog.e.
	 */
	public static final int ERROR = 6;
	/**
	 * Priority constant for the println method; use BelnovelLog.w.
	 */
	public static final int WARN = 5;
	/**
	 * Priority constant for the println method; use BelnovelLog.v.
	 */
	public static final int VERBOSE = 2;
	/**
	 * Priority constant for the println method;
	 */
	public static final int WTF = 7;
	/**
	 * Priority constant that will cause all log messages to be ignored
	 */
	public static final int NONE = Integer.MAX_VALUE;

	//Index of the caller's frame in a stack trace taken inside getCallerTag
	public static final int CALL_STACK_INDEX = 3;

	/**
	 *  Setting this turns logging on globally.
	 */
	public static boolean loggingEnabled = false;

	/**
	 * Internally clients are allowed to use alternative backends for logging,
	 * but it still has to be validated against the {@code level} set
	 * {@link #setLogLevel} in BelnovelLog
	 */
	public static void setLogger(@Nullable final Logger newLogger) {
		logger = newLogger == null ? DEFAULT_LOGGER : new Logger() {
			@Override
			public void log(@BelnovelLog.LogLevelDef int level, @NotNull String tag, @NotNull String message) {
				newLogger.log(level, tag, message);
			}
		};
	}

	//Log priority levels
	@Retention(RetentionPolicy.SOURCE)
	public @interface LogLevelDef {}

	public interface Logger {
		void log(@BelnovelLog.LogLevelDef int level, @NotNull String tag, @NotNull String message);
	}

	public static final Logger DEFAULT_LOGGER = new Logger() {
		@Override
		public void log(@BelnovelLog.LogLevelDef int level, @NotNull String tag, @NotNull String message) {
			Log.println(level, tag, message);
		}
	};

	public static Logger logger = DEFAULT_LOGGER;

	@LogLevelDef
	public static int logLevel = NONE;

	/**
	 * 
	 * @return the current log level
	 * @see {@link BelnovelLog#setLogLevel(int)}
	 */
	@LogLevelDef
	public static int getLogLevel() {
		return logLevel;
	}


	/**
	 * Turn logging on or off. Set a minimum log level by using {@link #setLogLevel}
	 */
	public static void globalLoggingEnabled(boolean enabled) {
		BelnovelLog.loggingEnabled = enabled;
	}


	/**
	 * Client classes can use this if they have specialized condition to
	 * turn logging on.
	 * @return {@code true} if logging is enabled and a log level below {@code NONE} is set
	 */
	public static boolean on() {
		return loggingEnabled && logLevel < NONE;
	}

	/**
	 * Only log at the specified log level or above (reduces output)<br>
	 * <br>
	 * @param level - the priority level (logging must have been turned on with #globalLoggingEnabled to have an effect)<br>
	 *
	 */
	public static void setLogLevel(@LogLevelDef int level) {
		BelnovelLog.logLevel = level;
	}


	/**
	 * Wraps {@code Log.i} but allows  you to use format string style<br>
	 *
	 * @param message the info message
	 * @param args    any number of arguments matching the format string
	 *
	 */
	public static void i(String message, Object... args) {
		logWithLevel(INFO, null, message, args);
	}

	/**
	 * Wraps {@code Log.v} but allows  you to use format string style<br>
	 *
	 * @param message the verbose message
	 * @param args    any number of arguments matching the format string
	 *
	 */
	public static void v(String message, Object... args) {
		logWithLevel(VERBOSE, null, message, args);
	}

	/**
	 * Wraps {@code Log.w} but allows  you to use format string style<br>
	 *
	 * @param message the warning message
	 * @param args    any number of arguments matching the format string
	 *
	 */
	public static void w(String message, Object... args) {
		logWithLevel(WARN, null, message, args);
	}

	public static void wtf(String message, Object... args) {
		logWithLevel(WTF, null, message, args);
	}

	/**
	 * Wraps {@code Log.e} but allows  you to use format string style<br>
	 *
	 * @param message the error message
	 * @param args    any number of arguments matching the format string
	 *
	 */
	public static void e(String message, Object... args) {
		logWithLevel(ERROR, null, message, args);
	}

	public static void i(Throwable t, String message, Object... args) {
		logWithLevel(INFO, t, message, args);
	}

	public static void v(Throwable t, String message, Object... args) {
		logWithLevel(VERBOSE, t, message, args);
	}

	public static void w(Throwable t, String message, Object... args) {
		logWithLevel(WARN, t, message, args);
	}

	public static void wtf(Throwable t, String message, Object... args) {
		logWithLevel(WTF, t, message, args);
	}

	public static void e(Throwable t, String message, Object... args) {
		logWithLevel(ERROR, t, message, args);
	}

	public static void e(Throwable t) {
		// Log the throwable's message too. Usually that's where the useful
		// information is hidden.
		logWithLevel(ERROR, t, t.getMessage());
	}

	public static void d(String message, Object... args) {
		logWithLevel(DEBUG, null, message, args);
	}

	public static void d(Throwable t, String message, Object... args) {
		logWithLevel(DEBUG, t, message, args);
	}


	public static void logWithLevel(@LogLevelDef int level, Throwable t, String message, Object... args) {
		final String caller = getCallerTag();
		if (level < logLevel || !loggingEnabled) {
			return;
		}
		String formattedMessage = format(message, args);
		if (formattedMessage == null || formattedMessage.length() == 0) {
			if (t != null) {
				formattedMessage = stackTraceToString(t);
			} else {
				return;
			}
		} else {
			if (t != null) {
				formattedMessage += "\n" + stackTraceToString(t);
			}
		}
		logChunked(level, caller, formattedMessage);
	}

	public static final int MAX_TAG_LENGTH = 23;

	// Splits messages longer than 4000 characters into several log calls
	public static void logChunked(int level, String tag, String message) {
		if (message.length() <= 4000) {
			logger.log(level, tag, message);
		} else {
			logChunked(level, tag, message.substring(0, 4000));
			logChunked(level, tag, message.substring(4000));
		}
	}


	/**
	 * Formats the message with {@link String#format} when arguments are given.
	 *
	 * @param message
	 * @param args
	 * @return filled out message
	 */
	public static String format(String message, Object... args) {
		return args.length == 0 ? message : String.format(message, args);
	}

	/**
	 * @return the error stack trace in a string
	 */
	public static String stackTraceToString(Throwable e) {
		final StringWriter sw = new StringWriter(256);
		final PrintWriter pw = new PrintWriter(sw, false);
		e.printStackTrace(pw);
		pw.flush();
		return sw.toString();
	}

	/**
	 * print bytes as a readable string of space separated hex pairs
	 *
	 * @param bytes
	 * @return hexadecimal string representation of the bytes
	 */
	public static String toHexString(byte[] bytes) {
		StringBuilder hexString = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			hexString.append(String.format("%02x ", b));
		}
		return hexString.toString();
	}

	/**
	 * log a byte buffer in hex string format
	 *
	 * @param bytes
	 *
	 */
	public static void d(byte[] bytes) {
		logWithLevel(DEBUG, null, BelnovelLog.toHexString(bytes));
	}


	/**
	 * log a byte buffer in hex string format
	 *
	 * @param message
	 * @param bytes
	 *
	 */
	public static void d(String message, byte[] bytes, Object... formatArgs) {
		logWithLevel(DEBUG, null, message + " : " + BelnovelLog.toHexString(bytes), formatArgs);
	}

	/**
	 * log each byte buffer of the list in hex string format
	 *
	 * @param bytes
	 *
	 */
	public static void d(List<byte[]> bytes) {
		for (byte[] b : bytes) {
			logWithLevel(DEBUG, null, BelnovelLog.toHexString(b));
		}
	}
}
