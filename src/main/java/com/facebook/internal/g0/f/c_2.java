/*
 * Response callback for a sent report list: when response.c is null and success in b is true, y.e
 * gets each stored report's a field; a JSONException, such as a missing success key, is swallowed.
 */
package com.facebook.internal.g0.f;

import b.w.y;

import d.c.r;
import d.c.u;

import java.util.ArrayList;

import org.json.JSONException;

public final class c_2 implements r.f_2 {
    public final ArrayList a;

    public c_2(ArrayList reports) {
        this.a = reports;
    }

    @Override // d.c.r.f_2
    public void a(u response) {
        try {
            if (response.c == null && response.b.getBoolean("success")) {
                for (int i = 0; this.a.size() > i; i++) {
                    y.e(((a_2) this.a.get(i)).a);
                }
            }
        } catch (JSONException unused) {
        }
    }
}
