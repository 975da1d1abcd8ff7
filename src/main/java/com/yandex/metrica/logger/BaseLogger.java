package com.yandex.metrica.logger;

import android.util.Log;

public abstract class BaseLogger
{
    /**
     * Volatile so that enable() or disable() called on one thread is seen by threads that log
     * afterwards.
     */
    private volatile boolean enabled = false;

    public BaseLogger(final boolean enabled) {
        this.enabled = enabled;
    }

    private static String nullToEmpty(final String s) {
        if (s == null) {
            return "";
        }
        return s;
    }

    private String withPrefix(final String s) {
        return this.getPrefix() + nullToEmpty(s);
    }

    /**
     * Any failure while formatting falls back to the prefix alone, so a bad format string or
     * mismatched arguments never breaks the caller.
     */
    private String formatMessage(final String s, final Object[] array) {
        try {
            return this.getPrefix() + this.format(nullToEmpty(s), array);
        }
        catch (Throwable t) {
            // Formatting failed, log the prefix alone
            return this.getBasePrefix();
        }
    }

    /**
     * The message passed in is never null; the argument array may be null or empty.
     */
    protected abstract String format(final String p0, final Object[] p1);

    protected abstract String getPrefix();

    protected abstract String getTag();

    String getBasePrefix() {
        return this.getPrefix();
    }

    public void disable() {
        this.enabled = false;
    }

    public void enable() {
        this.enabled = true;
    }

    protected boolean isLoggable() {
        return this.enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Levels are android.util.Log priorities: 4 is INFO, 5 is WARN, 6 is ERROR.
     */
    void logLine(final int n, final String s) {
        if (this.isLoggable()) {
            Log.println(n, this.getTag(), this.withPrefix(s));
        }
    }

    void logFormatted(final int n, final String s, final Object... array) {
        if (this.isLoggable()) {
            Log.println(n, this.getTag(), this.formatMessage(s, array));
        }
    }

    /**
     * Message and stack trace go out as one log entry, separated by a newline.
     */
    void logThrowable(final int n, final Throwable t, final String s) {
        if (this.isLoggable()) {
            Log.println(n, this.getTag(), this.withPrefix(s) + '\n' + android.util.Log.getStackTraceString(t));
        }
    }

    public void error(final String s) {
        this.logLine(6, s);
    }

    public void info(final String s) {
        this.logLine(4, s);
    }

    public void info(final String s, final Object... array) {
        this.logFormatted(4, s, array);
    }

    public void info2(final String s, final Object... array) {
        Log.println(4, this.getTag(), this.formatMessage(s, array));
    }

    public void logError(final Throwable t, final String s) {
        this.logThrowable(6, t, s);
    }

    public void logErrorFormatted(final Throwable t, final String s, final Object... array) {
        Log.println(6, this.getTag(), this.formatMessage(s, array) + '\n' + android.util.Log.getStackTraceString(t));
    }

    public void warn(final String s) {
        this.logLine(5, s);
    }

    public void warn(final String s, final Object... array) {
        Log.println(5, this.getTag(), this.formatMessage(s, array));
    }

    public void warn2(final String s, final Object... array) {
        this.logFormatted(5, s, array);
    }
}
