// Plain stand-in for the image cropper's view: only its option types and its result.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

/**
 * Not a view here, unlike the cropper's class.
 */
public class CropImageView {
    /** Guidelines. */
    public enum d_2 { OFF, ON_TOUCH, ON }

    /** Crop shape. */
    public enum c_2 { RECTANGLE, OVAL }

    /** Crop result. */
    public static class b_2 {
        public final Uri d;

        public b_2(Uri uri) {
            this.d = uri;
        }
    }
}
