/*
 * Swaps the arguments to Long.compareTo, so a timestamp of 3 sorts before 1.
 */
package com.facebook.internal.g0.f;

import java.util.Comparator;

/**
 * Orders error reports newest first.
 */
public final class b_2 implements Comparator<a_2> {
    @Override
    public int compare(a_2 first, a_2 second) {
        return second.timestamp.compareTo(first.timestamp);
    }
}
