/*
 * Robolectric tests of the SDK's crash and error reports: the uncaught-exception handler, the
 * crash_log files it writes, and the sending of stored reports, whose posted JSON
 * GraphEndpoint.received captures. @Before initialises the SDK, clears the captured requests and
 * takes the folder under test from y.b(). The files written in each test control which reports are
 * sent and which are deleted.
 */
package com.dorroza.totokchats.videocalls;

import static org.junit.Assert.*;

import b.w.y;

import com.facebook.internal.g0.c_2;
import com.facebook.internal.g0.e.a_2;

import d.c.GraphEndpoint;
import d.c.n;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    private File folder;

    @Before
    public void initialize() {
        n.sdkInitialize(RuntimeEnvironment.getApplication());
        GraphEndpoint.received.clear();
        folder = y.b();
    }

    private void write(String name, String json) throws Exception {
        Files.write(new File(folder, name).toPath(), json.getBytes());
    }

    private JSONArray sent(String key) throws Exception {
        return GraphEndpoint.received.get(0).getJSONArray(key);
    }

    @Test
    public void crashHandlerRecordsSdkCrashesAndPassesEveryCrashOn() throws Exception {
        // The previous default handler is swapped for a recorder and restored in finally, so other
        // tests keep it.
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        final List<Throwable> passed = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, th) -> passed.add(th));
        try {
            a_2.a();
            // The handler in place after the first a_2.a() is kept, to check that a second call
            // replaces nothing and only logs "Already enabled!".
            Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
            a_2.a();
            assertSame(handler, Thread.getDefaultUncaughtExceptionHandler());
            assertEquals("Already enabled!", ShadowLog.getLogsForTag(a_2.c).get(0).msg);

            // A throwable whose only frame is outside the SDK package is still passed on but
            // writes no file.
            Throwable other = new IllegalStateException("app");
            other.setStackTrace(new StackTraceElement[] {new StackTraceElement("com.example.Main", "run", "Main.java", 1)});
            handler.uncaughtException(Thread.currentThread(), other);
            assertEquals(0, folder.list().length);

            // An SDK frame in the cause alone, not in the outer exception, is enough for a report,
            // and its reason names that cause.
            Throwable sdk = new RuntimeException("outer", new IllegalStateException("sdk"));
            sdk.getCause().setStackTrace(new StackTraceElement[] {new StackTraceElement("com.facebook.Sdk", "call", "Sdk.java", 7)});
            handler.uncaughtException(Thread.currentThread(), sdk);
            String[] files = folder.list();
            assertEquals(1, files.length);
            assertTrue(files[0].matches("crash_log_[0-9]+\\.json"));
            JSONObject report = new JSONObject(new String(Files.readAllBytes(new File(folder, files[0]).toPath())));
            assertEquals("java.lang.IllegalStateException: sdk", report.getString("reason"));
            assertEquals("CrashReport", report.getString("type"));
            assertTrue(report.getString("callstack").contains("com.facebook.Sdk.call"));
            // The file name embeds the report's timestamp: a timestamp of 1700 gives
            // crash_log_1700.json.
            assertEquals(files[0], "crash_log_" + report.getLong("timestamp") + ".json");
            // Both throwables still reach the previous handler, in the order they were thrown.
            assertEquals(List.of(other, sdk), passed);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }

    @Test
    public void storedCrashReportsSendTheNewestFive() throws Exception {
        // Six complete reports, one without a callstack and one name the filter rejects: the five
        // newest complete reports (6 down to 2) are sent, files 1 to 6 are deleted even though 1
        // was not sent, and crash_log_7 and other.json remain.
        for (int i = 1; i <= 6; i++) {
            write("crash_log_" + i + ".json", "{\"callstack\":\"[]\",\"timestamp\":" + i + "}");
        }
        write("crash_log_7.json", "{\"timestamp\":7}");
        write("other.json", "{\"callstack\":\"[]\",\"timestamp\":8}");
        a_2.b();
        JSONArray sent = sent("crash_reports");
        assertEquals(5, sent.length());
        assertEquals(6, sent.getJSONObject(0).getLong("timestamp"));
        assertEquals(2, sent.getJSONObject(4).getLong("timestamp"));
        assertArrayEquals(new String[] {"crash_log_7.json", "other.json"}, sortedFiles());

        // After one request has been captured, this second call sends nothing and deletes nothing,
        // leaving four files.
        write("crash_log_1.json", "{\"callstack\":\"[]\",\"timestamp\":1}");
        write("crash_log_2.json", "{\"callstack\":\"[]\",\"timestamp\":\"soon\"}");
        a_2.b();
        assertEquals(1, GraphEndpoint.received.size());
        assertEquals(4, folder.list().length);
    }

    @Test
    public void errorReportsAreSentSortedAndDeletedOnlyWhenOn() throws Exception {
        write("error_log_1.json", "{\"error_message\":\"one\",\"timestamp\":1}");
        write("error_log_3.json", "{\"error_message\":\"three\",\"timestamp\":3}");
        write("error_log_2.json", "{\"timestamp\":2}");
        // With false nothing is sent and the files stay; with true the two reports that have both
        // a message and a timestamp go out newest first, and only error_log_2, which has no
        // message, remains.
        new c_2().a(false);
        assertTrue(GraphEndpoint.received.isEmpty());
        new c_2().a(true);
        JSONArray sent = sent("error_reports");
        assertEquals(2, sent.length());
        assertEquals("three", sent.getJSONObject(0).getString("error_message"));
        assertArrayEquals(new String[] {"error_log_2.json"}, sortedFiles());
    }

    private String[] sortedFiles() {
        String[] files = folder.list();
        java.util.Arrays.sort(files);
        return files;
    }
}
