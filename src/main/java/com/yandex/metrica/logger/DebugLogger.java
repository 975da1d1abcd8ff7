package com.yandex.metrica.logger;

import java.util.Locale;

class DebugLogger extends BaseLogger
{
    public DebugLogger(final boolean b) {
        super(b);
    }

    @Override
    protected String format(String format, final Object[] args) {
        // Without arguments the text is kept as is, so a lone '%' cannot make String.format throw.
        if (args != null && args.length != 0) {
            // Locale.US keeps number formatting the same whatever the device locale is.
            format = String.format(Locale.US, format, args);
        }
        final StackTraceElement[] stackTrace = new Throwable().fillInStackTrace().getStackTrace();
        String s;
        String substring;
        // Find the first caller frame outside the logging classes
        for (int i = 0; i < stackTrace.length; ++i) {
            s = stackTrace[i].getClassName();
            if (!StackTraceFilter.IGNORED_CLASS_NAMES.contains(s)) {
                s = stackTrace[i].getClassName();
                // For "com.a.Outer$Inner" and method "run" this gives "Inner.run".
                substring = s.substring(s.lastIndexOf('.') + 1);
                substring = substring.substring(substring.lastIndexOf('$') + 1) + '.' + stackTrace[i].getMethodName();
                // For example "[12] Inner.run: text", where 12 is the thread id.
                return String.format(Locale.US, "[%d] %s: %s", Thread.currentThread().getId(), substring, format);
            }
        }
        // Reached when every frame is filtered out or the trace is too short.
        substring = "<unknown>";
        return String.format(Locale.US, "[%d] %s: %s", Thread.currentThread().getId(), substring, format);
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
