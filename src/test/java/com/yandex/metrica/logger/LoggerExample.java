/*
 * Runs a sample of DebugLogger calls and prints each entry to standard output instead of asserting
 * on it.
 */
package com.yandex.metrica.logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Example of the library's calls; its log lines are printed to standard output.
 */
@RunWith(RobolectricTestRunner.class)
public class LoggerExample
{
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        final DebugLogger logger = new DebugLogger(true);
        logger.info("plain message");
        logger.warn2("formatted: %.2f", 3.14159);
        // Per the tests, a failing format is written as an empty entry.
        logger.info2("a format that fails: %d", "text");
        logger.logError(new IllegalStateException("boom"), "with a stack trace");
        logger.disable();
        // The logger is disabled, so nothing is written.
        logger.error("not written: the logger is disabled");
    }
}
