/*
 * Debug logger that puts the current thread id and the calling class and method in front of each
 * formatted message, under a fixed tag with an empty prefix.
 */
package com.yandex.metrica.logger;

import java.util.Locale;

class DebugLogger extends BaseLogger
{
    public DebugLogger(final boolean enabled) {
        super(enabled);
    }

    @Override
    protected String format(String format, final Object[] args) {
        // With no arguments the text is left as is, so a literal '%' in a plain message is not
        // read as a format specifier.
        if (args != null && args.length != 0) {
            format = String.format(Locale.US, format, args);
        }
        final StackTraceElement[] stackTrace = new Throwable().fillInStackTrace().getStackTrace();
        String className;
        String caller;
        // Find the first caller frame outside the logging classes
        for (int i = 0; i < stackTrace.length; ++i) {
            className = stackTrace[i].getClassName();
            if (!StackTraceFilter.IGNORED_CLASS_NAMES.contains(className)) {
                // For class "a.b.Outer$Inner" and method "run", this gives "Outer$Inner", then the
                // next line gives "Inner.run".
                caller = className.substring(className.lastIndexOf('.') + 1);
                caller = caller.substring(caller.lastIndexOf('$') + 1) + '.' + stackTrace[i].getMethodName();
                // For example, thread 12 yields "[12] Inner.run: text".
                return String.format(Locale.US, "[%d] %s: %s", Thread.currentThread().getId(), caller, format);
            }
        }
        // Reached only when every frame belongs to an ignored class.
        caller = "<unknown>";
        return String.format(Locale.US, "[%d] %s: %s", Thread.currentThread().getId(), caller, format);
    }

    @Override
    protected String getPrefix() {
        return "";
    }

    @Override
    protected String getTag() {
        return "AppMetricaDebug";
    }
}
