/*
 * Shows a title-less dialog with an ok button and a privacy link. Ok stores "yes" under the key
 * "ok" in the private "click" preferences, then dismisses the dialog, leaving a flag other code
 * can read. The link opens a second, cancelable dialog from the terms-of-service layout. That
 * dialog has its own close button and is sized to wrap its content.
 */
package com.dorroza.totokchats.videocalls;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

public class WinDialog extends Dialog {
    public WinDialog(Context context) {
        super(context);
    }


    public Button ok;
    public TextView clickPrivacy;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requesting the window feature
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // setContentView must come after requestWindowFeature, because Android rejects a window
        // feature once content has been set.
        setContentView(R.layout.windialog);

        ok = findViewById(R.id.ok);


        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences.Editor editor =getContext().getSharedPreferences("click",Context.MODE_PRIVATE).edit();
                editor.putString("ok","yes");
                // apply() writes to disk in the background, so dismiss() runs without waiting for
                // the write.
                editor.apply();

                dismiss();
            }
        });


        clickPrivacy = findViewById(R.id.clickprivacy);

        clickPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTermsOfServices();

            }
        });

    }

    public final void showTermsOfServices() {
//Creating a dialog for termsofservice
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_term_of_services);

        dialog.setCancelable(true);
        // The dialog's current attributes are copied and the size is changed to WRAP_CONTENT, but
        // the copy only takes effect once it is set after show().
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        ImageButton closeButton=dialog.findViewById(R.id.bt_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        // The attributes are set after show(), so the wrap-content size applies to the window that
        // is already showing.
        dialog.getWindow().setAttributes(layoutParams);
    }


}
