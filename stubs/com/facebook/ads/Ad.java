// Plain stand-in for the ad network's ad.
package com.facebook.ads;

/**
 * Declares none of the SDK's ad methods.
 */
public interface Ad {
}
