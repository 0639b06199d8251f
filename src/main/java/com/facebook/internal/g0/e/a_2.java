/*
 * Installs itself as the process-wide default uncaught-exception handler and keeps the one it
 * replaces in a, so each crash is passed on. For a crash whose cause chain has a frame in a
 * com.facebook class, it builds a JSON record of OS release, model, app version, timestamp,
 * reason, callstack and type, and hands it to y.c under a crash_log_<seconds>.json name. b()
 * collects earlier records, keeps those with d and e set, sorts them newest first, sends at most
 * five as crash_reports, and on a success response passes each kept record's a to y.e. a() runs
 * b() first when n.e() holds and installs the handler only once, tracked in d_4.
 */
package com.facebook.internal.g0.e;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import b.w.y;

import com.facebook.internal.g0.d_2;

import d.c.n;
import d.c.r;
import d.c.u;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class a_2 implements Thread.UncaughtExceptionHandler {
    public static final String c = a_2.class.getCanonicalName();
    /**
     * The single installed handler; it is non-null after the first a(), which makes later calls
     * return early.
     */
    public static a_2 d_4;
    /**
     * Handler that was in place before this one, possibly null; each crash is passed on to it
     * after recording.
     */
    public final Thread.UncaughtExceptionHandler a;
    /**
     * Set false by the constructor; only when it is true does uncaughtException end the process
     * itself.
     */
    public boolean b_4;

    public a_2(Thread.UncaughtExceptionHandler previousHandler) {
        this.a = previousHandler;
        this.b_4 = false;
    }

    /**
     * Synchronized so that concurrent calls install at most one handler. b() runs before the
     * duplicate check, so when n.e() holds every call sends stored records, even a call that then
     * logs Already enabled.
     */
    public static synchronized void a() {
        if (n.e()) {
            b();
        }
        if (d_4 != null) {
            Log.w(c, "Already enabled!");
            return;
        }
        d_4 = new a_2(Thread.getDefaultUncaughtExceptionHandler());
        Thread.setDefaultUncaughtExceptionHandler(d_4);
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public void uncaughtException(Thread thread, Throwable throwable) {
        // only crashes whose stack trace passes through com.facebook classes are recorded
        boolean fromSdk = false;
        // The labelled break leaves both loops at the first com.facebook frame found anywhere in
        // the cause chain; current != previous ends the walk if getCause() returns the same
        // object.
        if (throwable != null) {
            Throwable previous = null;
            Throwable current = throwable;
            search:
            while (current != null && current != previous) {
                for (StackTraceElement element : current.getStackTrace()) {
                    if (element.getClassName().startsWith("com.facebook")) {
                        fromSdk = true;
                        break search;
                    }
                }
                previous = current;
                current = current.getCause();
            }
        }
        if (fromSdk) {
            com.facebook.internal.g0.a_2.a_3 reportType = com.facebook.internal.g0.a_2.a_3.CrashReport;
            Context context = n.b();
            String versionName;
            if (context != null) {
                String packageName = context.getPackageName();
                try {
                    versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
                } catch (PackageManager.NameNotFoundException unused) {
                    versionName = null;
                }
            } else {
                versionName = null;
            }
            // The direct cause wins: a RuntimeException wrapping IOException("x") gives the reason
            // java.io.IOException: x, while a throwable with no cause uses its own toString.
            String reason;
            if (throwable == null) {
                reason = null;
            } else if (throwable.getCause() == null) {
                reason = throwable.toString();
            } else {
                reason = throwable.getCause().toString();
            }
            String callstack;
            if (throwable == null) {
                callstack = null;
            } else {
                // Frames of the throwable and each cause are flattened, outermost first, into one
                // JSON array that is stored as a string.
                JSONArray traceArray = new JSONArray();
                Throwable previous = null;
                for (Throwable current = throwable; current != null && current != previous; current = current.getCause()) {
                    for (StackTraceElement stackTraceElement : current.getStackTrace()) {
                        traceArray.put(stackTraceElement.toString());
                    }
                    previous = current;
                }
                callstack = traceArray.toString();
            }
            // Seconds, not milliseconds: 12345678 ms gives 12345 and the file name
            // crash_log_12345.json.
            Long timestamp = System.currentTimeMillis() / 1000L;
            String type = reportType.toString();
            String fileName = new StringBuffer().append("crash_log_").append(timestamp.toString()).append(".json").toString();
            // timestamp is never null here; callstack is null only when throwable is null.
            if (callstack != null && timestamp != null) {
                JSONObject reportObject = new JSONObject();
                try {
                    reportObject.put("device_os_version", Build.VERSION.RELEASE);
                    reportObject.put("device_model", Build.MODEL);
                    if (versionName != null) {
                        reportObject.put("app_version", versionName);
                    }
                    if (timestamp != null) {
                        reportObject.put("timestamp", timestamp);
                    }
                    if (reason != null) {
                        reportObject.put("reason", reason);
                    }
                    if (callstack != null) {
                        reportObject.put("callstack", callstack);
                    }
                    if (type != null) {
                        reportObject.put("type", type);
                    }
                } catch (JSONException unused) {
                    // A JSONException drops the whole record, and null is handed to y.c in its
                    // place.
                    reportObject = null;
                }
                y.c(fileName, reportObject != null ? reportObject.toString() : null);
            }
        }
        // Runs whether or not anything was recorded, so the earlier handler still sees every
        // crash.
        Thread.UncaughtExceptionHandler previousHandler = this.a;
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
        if (this.b_4) {
            try {
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(10);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Gathers the stored crash records and sends the newest ones; a null directory or a null
     * listing is treated as no files.
     */
    public static void b() {
        File[] reportFiles;
        File reportDir = y.b();
        if (reportDir == null || (reportFiles = reportDir.listFiles(new d_2())) == null) {
            reportFiles = new File[0];
        }
        final ArrayList reports = new ArrayList<>();
        for (File file : reportFiles) {
            com.facebook.internal.g0.a_2 report = new com.facebook.internal.g0.a_2(file);
            // Only records with both d and e set are kept, so the comparator's null branches are
            // not reached for this list.
            if (report.d != null && report.e != null) {
                reports.add(report);
            }
        }
        Collections.sort(reports, new Comparator() {
            @Override
            public int compare(Object first, Object second) {
                Long firstTime = ((com.facebook.internal.g0.a_2) first).e;
                if (firstTime == null) {
                    return -1;
                }
                Long secondTime = ((com.facebook.internal.g0.a_2) second).e;
                if (secondTime == null) {
                    return 1;
                }
                // Descending by e: times 100 and 200 sort as 200, 100, newest first.
                return secondTime.compareTo(firstTime);
            }
        });
        JSONArray reportArray = new JSONArray();
        // At most five records go into the request; with eight kept, the five newest are sent.
        for (int i = 0; i < reports.size() && i < 5; i++) {
            reportArray.put(reports.get(i));
        }
        y.a("crash_reports", reportArray, new r.f_2() {
            @Override // d.c.r.f_2
            public void a(u response) {
                try {
                    // Success means no c on the response and true under success in b. The loop
                    // then covers every kept record, not only the five sent, and a missing success
                    // key throws a JSONException that skips the loop.
                    if (response.c == null && response.b.getBoolean("success")) {
                        for (int i = 0; reports.size() > i; i++) {
                            y.e(((com.facebook.internal.g0.a_2) reports.get(i)).a);
                        }
                    }
                } catch (JSONException unused) {
                }
            }
        });
    }
}
