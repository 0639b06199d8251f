/*
 * Parses a report file once into json and derives the fields from that object. The static read()
 * is also used by the error-report class in package f, and toString() returns the parsed object,
 * not the raw file text.
 */
package com.facebook.internal.g0;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;

/**
 * One stored crash report read from its file: a the file's name, d its callstack, e its timestamp,
 * null where the file lacks them or cannot be read. toString() gives the report's JSON.
 */
public final class a_2 {
    public final String a;
    public final String d;
    public final Long e;
    public final JSONObject json;

    public a_2(File file) {
        this.a = file.getName();
        this.json = read(file);
        this.d = json.optString("callstack", null);
        // has() is checked first because optLong gives 0 for a missing key; a present but
        // non-numeric value such as "soon" still yields 0.
        this.e = json.has("timestamp") ? Long.valueOf(json.optLong("timestamp")) : null;
    }

    /** The JSON object of a report file; an empty one when the file cannot be read as one. */
    public static JSONObject read(File file) {
        try {
            return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (Exception unused) {
            // A missing file or bad JSON gives an empty object, so d and e come out null instead
            // of the constructor failing.
            return new JSONObject();
        }
    }

    @Override
    public String toString() {
        return json.toString();
    }

    /** Kinds of report. */
    public enum a_3 {
        CrashReport
    }
}
