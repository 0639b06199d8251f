/*
 * Callback whose a(...) receives a finished task. It keeps the activity and the password and email
 * captured when the form was submitted, and acts only through the activity's public progressDialog
 * and saveUserEmail.
 */
package app.tabs;

import android.content.Intent;
import android.widget.Toast;

import com.dorroza.totokchats.videocalls.RegistrationActivity;
import com.dorroza.totokchats.videocalls.SetupActivity;

import d.f.a.b.k.d_2;
import d.f.a.b.k.h;

/**
 * Completion of the account creation that RegistrationActivity starts: dismisses its progress
 * dialog; on success saves the email and opens SetupActivity, on failure shows the reason.
 */
public class RegistrationCompleteListener implements d_2<d.f.b.j.d_2> {
    public final RegistrationActivity activity;
    public final String password;
    public final String email;

    public RegistrationCompleteListener(RegistrationActivity activity, String password, String email) {
        this.activity = activity;
        this.password = password;
        this.email = email;
    }

    @Override
    public void a(h<d.f.b.j.d_2> task) {
        // Dismissed before branching so the dialog closes on both outcomes; AccountsTest checks it
        // is no longer showing after each attempt.
        activity.progressDialog.dismiss();
        if (task.e()) {
            // The same two values given to the constructor are handed back to the activity before
            // the next screen starts.
            activity.saveUserEmail(password, email);
            activity.startActivity(new Intent(activity, SetupActivity.class));
        } else {
            // Shows getMessage() of task.a() unchanged, so the wording comes from the task, not
            // from this class.
            Toast.makeText(activity, task.a().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
