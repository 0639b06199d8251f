/*
 * Reuses the crash report's static read(), so an unreadable or non-JSON file gives null message
 * and timestamp rather than an exception.
 */
package com.facebook.internal.g0.f;

import java.io.File;

import org.json.JSONObject;

/**
 * One stored error report read from its file: a the file's name; a() is true when it holds an
 * error message and a timestamp. toString() gives the report's JSON.
 */
public final class a_2 {
    public final String a;
    public final String message;
    public final Long timestamp;
    public final JSONObject json;

    public a_2(File file) {
        this.a = file.getName();
        this.json = com.facebook.internal.g0.a_2.read(file);
        this.message = json.optString("error_message", null);
        this.timestamp = json.has("timestamp") ? Long.valueOf(json.optLong("timestamp")) : null;
    }

    /**
     * A present timestamp that is not a number still counts here, since optLong turns it into 0.
     */
    public boolean a() {
        return message != null && timestamp != null;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
