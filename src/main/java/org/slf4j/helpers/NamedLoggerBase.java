package org.slf4j.helpers;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.Marker;

/**
 * This is the shared base for named loggers. It keeps only the name and the serialization hook,
 * and leaves every level check and logging call to subclasses.
 */
abstract class NamedLoggerBase implements Logger, Serializable {

    /**
     * This is fixed so serialized loggers stay readable across compatible class changes. Changing
     * it makes older streams fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 7535258609338176893L;

    /**
     * This is the only state declared here. readResolve depends on it to find the logger again
     * after deserialization, so subclasses must set it.
     */
    protected String name;

    public String getName() {
        return name;
    }

    /**
     * Java serialization substitutes whatever readResolve returns. A deserialized logger is
     * therefore replaced by the one LoggerFactory returns for the same name, not kept as a
     * detached copy.
     */
    protected Object readResolve() {
        String name = this.getName();
        return LoggerFactory.d().getLogger(name);
    }

    /**
     * This lets callers test the TRACE level before building costly message arguments.
     */
    public abstract boolean isTraceEnabled();

    /**
     * Log a message at the TRACE level.
     *
     * @param msg the message string to be logged
     */
    public abstract void trace(String msg);

    /**
     * In the marker form, the answer may depend on the marker, so marked TRACE statements should
     * be guarded with this rather than the plain check.
     */
    public abstract boolean isTraceEnabled(Marker marker);

    /**
     * Log a message at the TRACE level.
     *
     * @param msg the message string to be logged
     */
    public abstract void trace(Marker marker, String msg);

    /**
     * This is the DEBUG counterpart of the level check above, for guarding expensive argument
     * construction.
     */
    public abstract boolean isDebugEnabled();

    /**
     * Log a message at the DEBUG level.
     *
     * @param msg the message string to be logged
     */
    public abstract void debug(String msg);

    /**
     * This is the DEBUG check for a given marker. It can differ from the unmarked result.
     */
    public abstract boolean isDebugEnabled(Marker marker);

    /**
     * Log a message at the DEBUG level.
     *
     * @param msg the message string to be logged
     */
    public abstract void debug(Marker marker, String msg);

    /**
     * This reports whether INFO output is enabled for this logger's name.
     */
    public abstract boolean isInfoEnabled();

    /**
     * Log a message at the INFO level.
     *
     * @param msg the message string to be logged
     */
    public abstract void info(String msg);

    /**
     * This is the INFO check for a given marker.
     */
    public abstract boolean isInfoEnabled(Marker marker);

    /**
     * Log a message at the INFO level.
     *
     * @param msg the message string to be logged
     */
    public abstract void info(Marker marker, String msg);

    /**
     * This reports whether WARN output is enabled for this logger's name.
     */
    public abstract boolean isWarnEnabled();

    /**
     * Log a message at the WARN level.
     *
     * @param msg the message string to be logged
     */
    public abstract void warn(String msg);

    /**
     * This is the WARN check for a given marker.
     */
    public abstract boolean isWarnEnabled(Marker marker);

    /**
     * Log a message at the WARN level.
     *
     * @param msg the message string to be logged
     */
    public abstract void warn(Marker marker, String msg);

    /**
     * This reports whether ERROR output is enabled for this logger's name.
     */
    public abstract boolean isErrorEnabled();

    /**
     * Log a message at the ERROR level.
     *
     * @param msg the message string to be logged
     */
    public abstract void error(String msg);

    /**
     * This is the ERROR check for a given marker.
     */
    public abstract boolean isErrorEnabled(Marker marker);

    /**
     * Log a message at the ERROR level.
     *
     * @param msg the message string to be logged
     */
    public abstract void error(Marker marker, String msg);

    /**
     * Log a message at the TRACE level according to the specified format
     * and argument.
     *
     * @param format the format string
     * @param arg    the argument
     */
    public abstract void trace(String format, Object arg);

    /**
     * Log a message at the TRACE level according to the specified format
     * and arguments.
     *
     * @param format the format string
     * @param arg1   the first argument
     * @param arg2   the second argument
     */
    public abstract void trace(String format, Object arg1, Object arg2);

    /**
     * Log a message at the TRACE level according to the specified format
     * and arguments.
     *
     * @param format    the format string
     * @param arguments the arguments
     */
    public abstract void trace(String format, Object... arguments);

    /**
     * Log an exception (throwable) at the TRACE level with an
     * accompanying message.
     *
     * @param msg the message accompanying the exception
     * @param t   the exception (throwable) to log
     */
    public abstract void trace(String msg, Throwable t);

    /**
     * Log a message at the TRACE level according to the specified format
     * and argument.
     *
     * @param marker The marker specific to this log statement
     * @param format the format string
     * @param arg    the argument
     */
    public abstract void trace(Marker marker, String format, Object arg);

    /**
     * Log a message at the TRACE level according to the specified format
     * and arguments.
     *
     * @param marker    The marker specific to this log statement
     * @param format    the format string
     * @param arguments the arguments
     */
    public abstract void trace(Marker marker, String format, Object... arguments);

    /**
     * Log a message at the TRACE level according to the specified format
     * and arguments.
     *
     * @param marker The marker specific to this log statement
     * @param format the format string
     * @param arg1   the first argument
     * @param arg2   the second argument
     */
    public abstract void trace(Marker marker, String format, Object arg1, Object arg2);

    /**
     * Log an exception (throwable) at the TRACE level with an
     * accompanying message.
     *
     * @param msg    the message accompanying the exception
     * @param marker The marker specific to this log statement
     * @param t      the exception (throwable) to log
     */
    public abstract void trace(Marker marker, String msg, Throwable t);

    /**
     * Log a message at the DEBUG level.
     *
     * @param format the format string
     * @param arg    the argument
     */
    public abstract void debug(String format, Object arg);

    /**
     * Log a message at the DEBUG level according to the specified format
     * and arguments.
     *
     * @param format the format string
     * @param arg1   the first argument
     * @param arg2   the second argument
     */
    public abstract void debug(String format, Object arg1, Object arg2);

    /**
     * Log a message at the DEBUG level according to the specified format
     * and arguments.
     *
     * @param format    the format string
     * @param arguments the arguments
     */
    public abstract void debug(String format, Object... arguments);

    /**
     * Log an exception (throwable) at the DEBUG level with an
     * accompanying message.
     *
     * @param msg the message accompanying the exception
     * @param t   the exception (throwable) to log
     */
    public abstract void debug(String msg, Throwable t);

    /**
     * Log a message at the DEBUG level according to the specified format
     * and argument.
     *
     * @param marker The marker specific to this log statement
     * @param format the format string
     * @param arg    the argument
     */
    public abstract void debug(Marker marker, String format, Object arg);

    /**
     * Log a message at the DEBUG level according to the specified format
     * and arguments.
     *
     * @param marker    The marker specific to this log statement
     * @param format    the format string
     * @param arguments the arguments
     */
    public abstract void debug(Marker marker, String format, Object... arguments);

    /**
     * Log a message at the DEBUG level according to the specified format
     * and arguments.
     *
     * @param marker The marker specific to this log statement
     * @param format the format string
     * @param arg1   the first argument
     * @param arg2   the second argument
     */
    public abstract void debug(Marker marker, String format, Object arg1, Object arg2);

    /**
     * Log an exception (throwable) at the DEBUG level with an
     * accompanying message.
     *
     * @param msg    the message accompanying the exception
     * @param marker The marker specific to this log statement
     * @param t      the exception (throwable) to log
     */
    public abstract void debug(Marker marker, String msg, Throwable t);

    /**
     * Log a message at the INFO level according to the specified format
     * and argument.
     *
     * @param format the format string
     * @param arg    the argument
     */
    public abstract void info(String format, Object arg);

    /**
     * Log a message at the INFO level according to the specified format
     * and arguments.
     *
     * @param format the format string
     * @param arg1   the first argument
     * @param arg2   the second argument
     */
    public abstract void info(String format, Object arg1, Object arg2);

    /**
     * Log a message at the INFO level according to the specified format
     * and arguments.
     *
     * @param format    the format string
     * @param arguments the arguments
     */
    public abstract void info(String format, Object... arguments);

    /**
     * Log an exception (throwable) at the INFO level with an
     * accompanying message.
     *
     * @param msg the message accompanying the exception
     * @param t   the exception (throwable) to log
     */
    public abstract void info(String msg, Throwable t);

    /**
     * Log a message at the INFO level according to the specified format
     * and argument.
     *
     * @param marker The marker specific to this log statement
     * @param format the format string
     * @param arg    the argument
     */
    public abstract void info(Marker marker, String format, Object arg);

    /**
     * Log a message at the INFO level according to the specified format
     * and arguments.
     *
     * @param marker    The marker specific to this log statement
     * @param format    the format string
     * @param arguments the arguments
     */
    public abstract void info(Marker marker, String format, Object... arguments);

    /**
     * Log a message at the INFO level according to the specified format
     * and arguments.
     *
     * @param marker The marker specific to this log statement
     * @param format the format string
     * @param arg1   the first argument
     * @param arg2   the second argument
     */
    public abstract void info(Marker marker, String format, Object arg1, Object arg2);

    /**
     * Log an exception (throwable) at the INFO level with an
     * accompanying message.
     *
     * @param msg    the message accompanying the exception
     * @param marker The marker specific to this log statement
     * @param t      the exception (throwable) to log
     */
    public abstract void info(Marker marker, String msg, Throwable t);

    /**
     * Log a message at the WARN level according to the specified format
     * and argument.
     *
     * @param format the format string
     * @param arg    the argument
     */
    public abstract void warn(String format, Object arg);

    /**
     * Log a message at the WARN level according to the specified format
     * and arguments.
     *
     * @param format the format string
     * @param arg1   the first argument
     * @param arg2   the second argument
     */
    public abstract void warn(String format, Object arg1, Object arg2);

    /**
     * Log a message at the WARN level according to the specified format
     * and arguments.
     *
     * @param format    the format string
     * @param arguments the arguments
     */
    public abstract void warn(String format, Object... arguments);

    /**
     * Log an exception (throwable) at the WARN level with an
     * accompanying message.
     *
     * @param msg the message accompanying the exception
     * @param t   the exception (throwable) to log
     */
    public abstract void warn(String msg, Throwable t);

    /**
     * Log a message at the WARN level according to the specified format
     * and argument.
     *
     * @param marker The marker specific to this log statement
     * @param format the format string
     * @param arg    the argument
     */
    public abstract void warn(Marker marker, String format, Object arg);

    /**
     * Log a message at the WARN level according to the specified format
     * and arguments.
     *
     * @param marker    The marker specific to this log statement
     * @param format    the format string
     * @param arguments the arguments
     */
    public abstract void warn(Marker marker, String format, Object... arguments);

    /**
     * Log a message at the WARN level according to the specified format
     * and arguments.
     *
     * @param marker The marker specific to this log statement
     * @param format the format string
     * @param arg1   the first argument
     * @param arg2   the second argument
     */
    public abstract void warn(Marker marker, String format, Object arg1, Object arg2);

    /**
     * Log an exception (throwable) at the WARN level with an
     * accompanying message.
     *
     * @param msg    the message accompanying the exception
     * @param marker The marker specific to this log statement
     * @param t      the exception (throwable) to log
     */
    public abstract void warn(Marker marker, String msg, Throwable t);

    /**
     * Log a message at the ERROR level according to the specified format
     * and argument.
     *
     * @param format the format string
     * @param arg    the argument
     */
    public abstract void error(String format, Object arg);

    /**
     * Log a message at the ERROR level according to the specified format
     * and arguments.
     *
     * @param format    the format string
     * @param arguments the arguments
     */
    public abstract void error(String format, Object... arguments);

    /**
     * Log a message at the ERROR level according to the specified format
     * and arguments.
     *
     * @param format the format string
     * @param arg1   the first argument
     * @param arg2   the second argument
     */
    public abstract void error(String format, Object arg1, Object arg2);

    /**
     * Log an exception (throwable) at the ERROR level with an
     * accompanying message.
     *
     * @param msg the message accompanying the exception
     * @param t   the exception (throwable) to log
     */
    @Override
    public abstract void error(String msg, Throwable t);

    /**
     * Log a message at the ERROR level according to the specified format
     * and argument.
     *
     * @param marker The marker specific to this log statement
     * @param format the format string
     * @param arg    the argument
     */
    public abstract void error(Marker marker, String format, Object arg);

    /**
     * Log a message at the ERROR level according to the specified format
     * and arguments.
     *
     * @param marker    The marker specific to this log statement
     * @param format    the format string
     * @param arguments the arguments
     */
    public abstract void error(Marker marker, String format, Object... arguments);

    /**
     * Log a message at the ERROR level according to the specified format
     * and arguments.
     *
     * @param marker The marker specific to this log statement
     * @param format the format string
     * @param arg1   the first argument
     * @param arg2   the second argument
     */
    public abstract void error(Marker marker, String format, Object arg1, Object arg2);

    /**
     * Log an exception (throwable) at the ERROR level with an
     * accompanying message.
     *
     * @param msg    the message accompanying the exception
     * @param marker The marker specific to this log statement
     * @param t      the exception (throwable) to log
     */
    public abstract void error(Marker marker, String msg, Throwable t);

}
