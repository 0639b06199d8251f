/*
 * matches() must fit the whole name, so crash_log_12.json is accepted while crash_log_.json or
 * crash_log_12.json.bak are not.
 */
package com.facebook.internal.g0;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the crash files that the crash handler writes: crash_log_<seconds>.json.
 */
public final class d_2 implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name.matches("crash_log_[0-9]+\\.json");
    }
}
