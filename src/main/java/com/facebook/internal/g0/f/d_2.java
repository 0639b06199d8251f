/*
 * Whole-name regex match: error_log_2.json passes; crash_log_2.json and error_log_.json do not.
 */
package com.facebook.internal.g0.f;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts error report files: error_log_<seconds>.json.
 */
public final class d_2 implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name.matches("error_log_[0-9]+\\.json");
    }
}
