// Plain stand-in for the image cropper's pick helpers.
package d.f.a.b.d.r;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class f_2 {
    /** The picked image's uri. */
    public static Uri a(Context context, Intent data) {
        return data == null ? null : data.getData();
    }

    /** True when reading the image needs the storage read permission, which is not granted. */
    public static boolean a(Context context, Uri uri) {
        return context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED;
    }
}
