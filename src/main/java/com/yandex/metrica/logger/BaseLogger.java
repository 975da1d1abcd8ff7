/*
 * Wraps android.util.Log behind an on/off flag, with the tag, prefix and argument formatting
 * supplied by subclasses. Most public level methods go through logLine, logFormatted or
 * logThrowable, which check isLoggable before building any text, so a disabled logger does no
 * formatting work. Each line is written as the prefix followed by the message, and a null message
 * becomes empty text.
 */
package com.yandex.metrica.logger;

import android.util.Log;

public abstract class BaseLogger
{
    /**
     * Volatile so that enable or disable called on one thread is seen by logging calls on other
     * threads without locking.
     */
    private volatile boolean enabled = false;

    public BaseLogger(final boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Keeps a null message from being concatenated as the literal text "null".
     */
    private static String nullToEmpty(final String message) {
        if (message == null) {
            return "";
        }
        return message;
    }

    private String withPrefix(final String message) {
        return this.getPrefix() + nullToEmpty(message);
    }

    /**
     * Any Throwable from the subclass format, such as a String.format argument mismatch, is caught
     * here, so a logging call never throws back to its caller.
     */
    private String formatMessage(final String format, final Object[] args) {
        try {
            return this.getPrefix() + this.format(nullToEmpty(format), args);
        }
        catch (Throwable t) {
            // Formatting failed, log the prefix alone
            return this.getBasePrefix();
        }
    }

    protected abstract String format(final String format, final Object[] args);

    protected abstract String getPrefix();

    protected abstract String getTag();

    /**
     * Package-private fallback used when formatting fails; here it yields the same prefix as
     * getPrefix.
     */
    String getBasePrefix() {
        return this.getPrefix();
    }

    public void disable() {
        this.enabled = false;
    }

    public void enable() {
        this.enabled = true;
    }

    /**
     * Protected so subclasses can add conditions, while isEnabled keeps reporting the raw flag.
     */
    protected boolean isLoggable() {
        return this.enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Levels are android.util.Log priorities.
     */
    void logLine(final int priority, final String message) {
        if (this.isLoggable()) {
            Log.println(priority, this.getTag(), this.withPrefix(message));
        }
    }

    void logFormatted(final int priority, final String format, final Object... args) {
        if (this.isLoggable()) {
            Log.println(priority, this.getTag(), this.formatMessage(format, args));
        }
    }

    void logThrowable(final int priority, final Throwable throwable, final String message) {
        if (this.isLoggable()) {
            // Message and stack trace are joined with a newline and sent in one println call, so
            // they are written as a single log entry.
            Log.println(priority, this.getTag(), this.withPrefix(message) + '\n' + Log.getStackTraceString(throwable));
        }
    }

    public void error(final String message) {
        this.logLine(Log.ERROR, message);
    }

    public void info(final String message) {
        this.logLine(Log.INFO, message);
    }

    public void info(final String format, final Object... args) {
        this.logFormatted(Log.INFO, format, args);
    }

    public void info2(final String format, final Object... args) {
        Log.println(Log.INFO, this.getTag(), this.formatMessage(format, args));
    }

    public void logError(final Throwable throwable, final String message) {
        this.logThrowable(Log.ERROR, throwable, message);
    }

    public void logErrorFormatted(final Throwable throwable, final String format, final Object... args) {
        Log.println(Log.ERROR, this.getTag(), this.formatMessage(format, args) + '\n' + Log.getStackTraceString(throwable));
    }

    public void warn(final String message) {
        this.logLine(Log.WARN, message);
    }

    public void warn(final String format, final Object... args) {
        Log.println(Log.WARN, this.getTag(), this.formatMessage(format, args));
    }

    public void warn2(final String format, final Object... args) {
        this.logFormatted(Log.WARN, format, args);
    }
}
