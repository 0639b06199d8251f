/*
 * Acts on the enabled flag. When it is true and n.e() holds, report files from the directory
 * returned by y.b() are read, those whose a() is true are sorted with b_2, and the first 1000 are
 * sent as error_reports with a c_2 callback.
 */
package com.facebook.internal.g0;

import b.w.y;

import com.facebook.internal.l;

import d.c.n;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;

public final class c_2 implements l {
    @Override // com.facebook.internal.l
    public void a(boolean enabled) {
        File[] reportFiles;
        // Nothing is gathered or sent unless enabled is true and n.e() holds.
        if (enabled && n.e()) {
            File reportDir = y.b();
            if (reportDir == null) {
                // A null directory gives an empty array, so an empty error_reports array is still
                // passed to y.a.
                reportFiles = new File[0];
            } else {
                reportFiles = reportDir.listFiles(new com.facebook.internal.g0.f.d_2());
            }
            ArrayList reports = new ArrayList<>();
            for (int i = 0; i < reportFiles.length; i++) {
                com.facebook.internal.g0.f.a_2 report = new com.facebook.internal.g0.f.a_2(reportFiles[i]);
                if (report.a()) {
                    reports.add(report);
                }
            }
            Collections.sort(reports, new com.facebook.internal.g0.f.b_2());
            JSONArray reportArray = new JSONArray();
            for (int i = 0; i < reports.size() && i < 1000; i++) {
                reportArray.put(reports.get(i));
            }
            // The callback gets the full sorted list, including any entries past the first 1000.
            y.a("error_reports", reportArray, new com.facebook.internal.g0.f.c_2(reports));
        }
    }
}
