/*
 * Drives profile setup. The next button writes the trimmed name and username under the current
 * user's entry in users, then opens Deshboard. Tapping the photo starts a chain: the image picker
 * (request 200), an optional storage-permission request, the crop screen (request 203), an upload
 * under Photos in storage, and a download-URL lookup whose result is stored as the user's image.
 * pendingCropUri carries the picked image across the permission request. storage, storageRef and
 * database are set in onCreate before any handler can use them.
 */
package com.dorroza.totokchats.videocalls;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import b.b.k.l;
import b.w.y;

import com.google.firebase.auth.FirebaseAuth;
import com.theartofdev.edmodo.cropper.CropImageView;

import d.f.a.b.d.r.f_2;
import d.f.a.b.k.f0;
import d.f.a.b.k.i;
import d.f.a.b.k.j;
import d.f.b.j.o;
import d.f.b.l.g_2;
import d.f.b.l.k;
import d.f.b.q.b0;
import d.f.b.q.c_2;
import d.f.b.q.h;
import d.f.b.q.u;
import d.f.b.q.w;
import d.j.a.a.d_2;
import d.j.a.a.e_2;

public class SetupActivity extends l {
    public h storageRef;
    public g_2 database;
    public d.f.b.q.b_2 storage;
    /**
     * Holds the picked image while storage permission is asked; onRequestPermissionsResult crops
     * it only when this is non-null.
     */
    public Uri pendingCropUri;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        storage = d.f.b.q.b_2.b();

        storageRef = storage.a();

        FirebaseAuth.getInstance();
        database = g_2.b();
        // myRef points at users/users, a child of the same name beneath the users node.
        k myRef = database.a("users").a("users");
        // Builds a query on the users node and runs it
        d.f.b.l.t.b_2 queryParams = d.f.b.l.t.b_2.a(d.f.b.l.r.u0.k.a(myRef.a.b.a()));
        new d.f.b.l.e_2(myRef.a, myRef.b.d(queryParams)).a();
        final EditText username = findViewById(R.id.atvUsernameReg);
        final EditText name = findViewById(R.id.atvUsernameReg2);
        // A tap on the photo opens the system's image picker; its answer comes back as request 200.
        findViewById(R.id.imgProfile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 200);
            }
        });
        TextView next = findViewById(R.id.btnSignUp);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current user is read when the button is clicked, not when the screen opens.
                database = g_2.b();
                o user = FirebaseAuth.getInstance().a();
                d.f.b.l.e_2 userRef = database.a("users");
                String unme = username.getText().toString().trim();
                String nme = name.getText().toString().trim();
                // Nothing checks the fields, so empty ones are written as empty strings. Name and
                // username are two separate writes under the same user child.
                userRef.a(user.n()).a("name").a((Object) nme);
                userRef.a(user.n()).a("username").a((Object) unme);
                startActivity(new Intent(SetupActivity.this, Deshboard.class));
            }
        });
    }

    /**
     * Start crop image activity for the given image.
     */
    public final void startCrop(Uri imageUri) {
        // Option c is set to the OVAL shape value, and f and k are set as shown; both a() calls
        // run before the options go into the bundle.
        d.j.a.a.g_2 options = new d.j.a.a.g_2();
        options.f = CropImageView.d_2.ON;
        options.k = true;
        options.c = CropImageView.c_2.OVAL;
        options.a();
        options.a();
        Intent intent = new Intent();
        intent.setClass(this, e_2.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri);
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
        // The source Uri and the options travel inside one Bundle under the key bundle, and
        // request code 203 lets onActivityResult tell the crop answer apart.
        intent.putExtra("bundle", bundle);
        startActivityForResult(intent, 203);
    }


    @Override
    @SuppressLint("NewApi")
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Code 200 with RESULT_OK is the picked image returning.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            Uri imageUri = f_2.a(this, intent);
            // The picked Uri comes from f_2.a. When the second f_2.a check is true, cropping waits
            // for the READ_EXTERNAL_STORAGE request; otherwise it starts at once.
            if (f_2.a(this, imageUri)) {
                pendingCropUri = imageUri;
                // Request code 0 is never compared in onRequestPermissionsResult; only
                // pendingCropUri and the grant result decide what happens.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            } else {
                startCrop(imageUri);
            }
        }
        if (requestCode == 203) {
            CropImageView.b_2 result;
            if (intent != null) {
                // The crop result comes from the CROP_IMAGE_EXTRA_RESULT extra; with no intent,
                // result stays null.
                result = (d_2) intent.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            } else {
                result = null;
            }
            // Only RESULT_OK reads the crop output.
            if (resultCode == Activity.RESULT_OK) {
                // result.d is used as the image Uri, and its last path segment names the storage
                // object under Photos.
                final Uri resultUri = result.d;

                /**
                 * Fetching the photo's download URL and saving it under the user
                 */
                final h photoRef = storageRef.a("Photos").a(resultUri.getLastPathSegment());
                // The source and its task exist before the upload starts. Both listeners are
                // attached to that task, and the source is later passed to c_2 from onUploaded.
                final i downloadUrlSource = new i<>();
                f0 downloadUrlTask = downloadUrlSource.a;
                downloadUrlTask.a(new d.f.a.b.k.f_2() {
                    @Override
                    public void a(Object obj) {
                        Uri downloadUrl = (Uri) obj;
                        database = g_2.b();
                        o user = FirebaseAuth.getInstance().a();
                        d.f.b.l.e_2 userRef = database.a("users");
                        // The user and database are fetched again when the URL arrives, and the
                        // Uri is written as the image value under that user.
                        userRef.a(user.n()).a("image").a(downloadUrl);

                    }
                });
                // A failed lookup leaves "image" unchanged and is shown to the user.
                downloadUrlTask.a(j.a, new d.f.a.b.k.e_2() {
                    @Override
                    public void a(Exception e) {
                        Toast.makeText(SetupActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
                /**
                 * Uploading the cropped image and saving its link to the database
                 */
                h uploadRef = storageRef.a("Photos").a(resultUri.getLastPathSegment());
                y.a(true, "uri cannot be null");
                u imageUpload = new b0(uploadRef, null, resultUri, null);
                if (imageUpload.a(2, false)) {
                    w.a.c(() -> u.a(imageUpload));
                }
                d.f.a.b.k.f_2 onUploaded = new d.f.a.b.k.f_2() {
                    @Override
                    public void a(Object obj) {
                        // The object now exists, so its download URL is looked up; the listener
                        // above stores it under "image".
                        w.a.b(new c_2(photoRef, downloadUrlSource));

                    }
                };
                y.a(onUploaded);
                // onUploaded is tied to the upload, so the chain runs in order: upload, then URL
                // lookup, then the database write in the listener above.
                imageUpload.b_4.a(null, null, onUploaded);
            }


        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The crop resumes only when the first result is PERMISSION_GRANTED; an empty array, as
        // Android gives on a cancelled request, does nothing.
        if (pendingCropUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Resumes with the image picked before the permission dialog, using the same crop path
            // as the no-permission case.
            startCrop(pendingCropUri);
        }
    }
}
