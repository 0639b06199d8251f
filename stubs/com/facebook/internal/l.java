// Stand-in for the Facebook SDK's feature-manager callback: told whether a feature is on.
package com.facebook.internal;

public interface l {
    void a(boolean enabled);
}
