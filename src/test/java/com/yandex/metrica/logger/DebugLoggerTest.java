/*
 * Checks DebugLogger's output through Robolectric's ShadowLog by reading back the entries under
 * the logger's tag and comparing each entry's priority and text. The tests cover plain messages,
 * formatted messages that gain a "[thread id] Class.method: " prefix, errors that carry a stack
 * trace, the enable switch, and the fallbacks for a null message or a format that fails. Entry
 * counts assume the shadow log holds only the current test's entries.
 */
package com.yandex.metrica.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DebugLoggerTest
{
    private static List<ShadowLog.LogItem> logs() {
        return ShadowLog.getLogsForTag("AppMetricaDebug");
    }

    /**
     * Compares both the priority and the text of the entry at index, so a right message written at
     * the wrong level still fails.
     */
    private static void assertEntry(final int index, final int type, final String msg) {
        assertEquals(type, logs().get(index).type);
        assertEquals(msg, logs().get(index).msg);
    }

    @Test
    public void plainMessagesAreWrittenAsGiven() {
        final DebugLogger logger = new DebugLogger(true);
        logger.error("e");
        logger.info("i");
        logger.warn("w");
        assertEquals(3, logs().size());
        assertEntry(0, Log.ERROR, "e");
        assertEntry(1, Log.INFO, "i");
        assertEntry(2, Log.WARN, "w");
    }

    static class Inner
    {
        void run(final DebugLogger logger) {
            logger.info2("x=%.2f", 1.5);
            logger.info("y=%.2f", 2.5);
            // With no arguments the text is not run through formatting, so "100%" is written as
            // given and only the prefix is added.
            logger.info2("100%");
        }
    }

    @Test
    public void formattedMessagesNameTheirCaller() {
        final Locale locale = Locale.getDefault();
        // German formatting would print 1,50, so the expected 1.50 shows that formatting ignores
        // the default locale; the finally block restores it for later tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            new Inner().run(new DebugLogger(true));
        }
        finally {
            Locale.setDefault(locale);
        }
        // On thread 1 this is "[1] Inner.run: ", naming the nested class by its simple name and
        // skipping the logger's own frames.
        final String prefix = "[" + Thread.currentThread().getId() + "] Inner.run: ";
        assertEquals(3, logs().size());
        assertEntry(0, Log.INFO, prefix + "x=1.50");
        assertEntry(1, Log.INFO, prefix + "y=2.50");
        assertEntry(2, Log.INFO, prefix + "100%");
    }

    @Test
    public void errorsCarryTheirStackTrace() {
        final DebugLogger logger = new DebugLogger(true);
        final Throwable t = new IllegalStateException("boom");
        final String trace = Log.getStackTraceString(t);
        logger.logError(t, "failed");
        logger.logErrorFormatted(t, "n=%d", 1);
        assertEquals(2, logs().size());
        assertEntry(0, Log.ERROR, "failed\n" + trace);
        assertEquals(Log.ERROR, logs().get(1).type);
        // Only the tail is checked, because the prefix depends on the thread id and the caller.
        assertTrue(logs().get(1).msg.endsWith(": n=1\n" + trace));
    }

    @Test
    public void switchTurnsLoggingOnAndOff() {
        final DebugLogger logger = new DebugLogger(false);
        assertFalse(logger.isEnabled());
        logger.info("off");
        logger.enable();
        assertTrue(logger.isEnabled());
        logger.info("on");
        logger.disable();
        logger.info("off again");
        assertEquals(1, logs().size());
        assertEntry(0, Log.INFO, "on");
    }

    @Test
    public void rulesOfTheGatedCalls() {
        final DebugLogger disabled = new DebugLogger(false);
        disabled.info("n=%d", 1);
        disabled.warn2("n=%d", 1);
        disabled.logError(new Exception(), "e");
        assertEquals(0, logs().size());

        final DebugLogger logger = new DebugLogger(true);
        logger.info(null);
        // A %d fed a String fails to format; the expected entry is empty text with no prefix.
        logger.info("%d", "not a number");
        assertEntry(0, Log.INFO, "");
        assertEntry(1, Log.INFO, "");
    }
}
