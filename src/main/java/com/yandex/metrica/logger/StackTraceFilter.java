package com.yandex.metrica.logger;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Holds only constant data; the set is built once, when the class loads.
 */
class StackTraceFilter
{
    /**
     * Names of the logging classes, passed over when DebugLogger looks for the caller's frame.
     */
    static final Set<String> IGNORED_CLASS_NAMES = new HashSet<String>(Arrays.asList(
            BaseLogger.class.getName(),
            DebugLogger.class.getName()
    ));
}
