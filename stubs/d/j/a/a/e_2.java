// Plain stand-in for the image cropper's screen: writes the source image to a file of the app's
// cache and returns that file, without showing a crop frame.
package d.j.a.a;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class e_2 extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        Uri source = bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
        g_2 options = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        options.a();
        File output = new File(getCacheDir(), "cropped" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(source)) {
            // Copies bytes unchanged; the real screen saves the cropped bitmap as the options say.
            Files.copy(in, output.toPath(), StandardCopyOption.REPLACE_EXISTING);
            setResult(RESULT_OK, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", new d_2(Uri.fromFile(output))));
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
