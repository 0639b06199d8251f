/*
 * Robolectric tests of SetupActivity's profile-photo path: tapping imgProfile opens a GET_CONTENT
 * picker, the picked image goes to the crop screen once reading storage is allowed, and a crop
 * result is uploaded under Photos/ with its Uri stored at users/<n()>/image. The helpers feed
 * results back with ShadowActivity.receiveResult and read started activities in order. Each test
 * signs up a fresh address made unique with nanoTime.
 */
package com.dorroza.totokchats.videocalls;

import static com.dorroza.totokchats.videocalls.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.theartofdev.edmodo.cropper.CropImageView;

import d.f.b.j.o;
import d.f.b.q.b_2;
import d.f.b.q.w;
import d.j.a.a.d_2;
import d.j.a.a.e_2;
import d.j.a.a.g_2;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PhotoTest {
    private SetupActivity setup;
    private ShadowActivity screen;
    private o user;

    @Before
    public void openSetup() {
        user = signUp("pic" + System.nanoTime() + "@example.com");
        setup = start(SetupActivity.class);
        screen = shadowOf(setup);
    }

    /** Taps the photo and answers the picker with a new image file. */
    private Uri pick() throws Exception {
        click(setup, R.id.imgProfile);
        ShadowActivity.IntentForResult picker = screen.getNextStartedActivityForResult();
        // The picker and the crop are told apart only by request code: 200 here, 203 in
        // cropStarted().
        assertEquals(200, picker.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        File image = File.createTempFile("photo", ".jpg");
        // Three fixed bytes give the crop test known content to compare.
        Files.write(image.toPath(), new byte[] {1, 2, 3});
        Uri uri = Uri.fromFile(image);
        screen.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
        return uri;
    }

    private Intent cropStarted() {
        ShadowActivity.IntentForResult crop = screen.getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);
        return crop.intent;
    }

    @Test
    public void pickedImageIsCroppedOnceReadingIsAllowed() throws Exception {
        Uri image = pick();
        // Without the permission, picking requests READ_EXTERNAL_STORAGE; that request shows up as
        // a started activity with a code other than 203, and no crop follows it.
        assertArrayEquals(new String[] {"android.permission.READ_EXTERNAL_STORAGE"},
                screen.getLastRequestedPermission().requestedPermissions);
        assertNotEquals(203, screen.getNextStartedActivityForResult().requestCode); // the permission request
        assertNull(screen.getNextStartedActivityForResult());
        // Empty results and a denial (-1) start nothing; only a grant (0) starts the crop for the
        // image already picked.
        setup.onRequestPermissionsResult(0, new String[0], new int[0]);
        setup.onRequestPermissionsResult(0, new String[0], new int[] {-1});
        assertNull(screen.getNextStartedActivityForResult());
        setup.onRequestPermissionsResult(0, new String[0], new int[] {0});
        assertNotNull(cropStarted());

        // Once the permission is granted, picking goes straight to the crop, and the bundle extra
        // carries the picked Uri and options with c OVAL, f ON and k true.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        image = pick();
        Bundle bundle = cropStarted().getBundleExtra("bundle");
        assertEquals(image, bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE"));
        g_2 options = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        assertEquals(CropImageView.c_2.OVAL, options.c);
        assertEquals(CropImageView.d_2.ON, options.f);
        assertTrue(options.k);
    }

    @Test
    public void cropScreenReturnsTheImageInTheCache() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        pick();
        // Building e_2 with the crop intent runs it straight to RESULT_OK; result.d points to a
        // copy in its cache directory with the same bytes.
        e_2 crop = Robolectric.buildActivity(e_2.class, cropStarted()).setup().get();
        ShadowActivity cropScreen = shadowOf(crop);
        assertEquals(Activity.RESULT_OK, cropScreen.getResultCode());
        d_2 result = cropScreen.getResultIntent().getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
        File file = new File(result.d.getPath());
        assertEquals(crop.getCacheDir(), file.getParentFile());
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(file.toPath()));
    }

    /** Hands a crop result to the screen, then lets the upload, the look-up and their listeners run. */
    private Uri cropped(String name, int resultCode) throws Exception {
        File file = new File(setup.getCacheDir(), name);
        Files.write(file.toPath(), new byte[] {4, 5});
        Uri uri = Uri.fromFile(file);
        // startCrop queues a crop request so cropStarted() can find it; the result then arrives
        // with a d_2 wrapping the Uri.
        setup.startCrop(uri);
        screen.receiveResult(cropStarted(), resultCode, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", new d_2(uri)));
        // Two rounds, one per chained stage: each waits on an empty task submitted to w.a.executor
        // and then idles the looper, so both the work and the listeners it posts have run.
        for (int step = 0; step < 2; step++) {
            w.a.executor.submit(() -> { }).get();
            idle();
        }
        return uri;
    }

    @Test
    public void cropResultIsUploadedAndItsDownloadUrlLinked() throws Exception {
        Uri uri = cropped("new" + System.nanoTime() + ".jpg", Activity.RESULT_OK);
        // The uploaded object is the file's last path segment under Photos/ in b_2.b().folder; the
        // file Uri of that object is what ends up stored as image.
        File object = new File(b_2.b().folder, "Photos/" + uri.getLastPathSegment());
        assertArrayEquals(new byte[] {4, 5}, Files.readAllBytes(object.toPath()));
        assertEquals(Uri.fromFile(object), stored("users", user.n(), "image"));
    }

    @Test
    public void cancelledCropWritesNothing() throws Exception {
        // A RESULT_CANCELED crop uploads nothing and leaves image unset; the extra idle() gives
        // any late callback a chance to run before the checks.
        Uri uri = cropped("cancel" + System.nanoTime() + ".jpg", Activity.RESULT_CANCELED);
        idle();
        assertFalse(new File(b_2.b().folder, "Photos/" + uri.getLastPathSegment()).exists());
        assertNull(stored("users", user.n(), "image"));
    }
}
