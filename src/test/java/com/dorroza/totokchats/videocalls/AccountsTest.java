/*
 * Robolectric tests of the sign-in, registration, password-reset, setup and exit flows, driven
 * through the real activities and the static Ui helpers. @Before signs out so no user from an
 * earlier test sends LoginActivity straight on, and agreed() stores the preference that lets
 * LoginActivity skip its first-run WinDialog. Outcomes are checked through field errors, toasts,
 * the progress dialog, the activities returned by next()/assertNext and values stored under
 * users/<n()>.
 */
package com.dorroza.totokchats.videocalls;

import static com.dorroza.totokchats.videocalls.Ui.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import d.f.b.j.o;
import d.f.b.l.g_2;
import d.f.b.l.r.o0;
import d.f.b.l.r.r0;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    @Before
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    private static void agreed() {
        // The same file, key and value that the WinDialog's OK writes, as
        // firstLoginShowsWinDialogUntilOk asserts; commit() writes it before the test goes on.
        RuntimeEnvironment.getApplication().getSharedPreferences("click", Context.MODE_PRIVATE).edit().putString("ok", "yes").commit();
    }

    /**
     * Sets the text directly, so leading and trailing spaces reach the screen exactly as given.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    @Test
    public void firstLoginShowsWinDialogUntilOk() {
        start(LoginActivity.class);
        WinDialog dialog = (WinDialog) ShadowDialog.getLatestDialog();
        // Back must not dismiss this dialog; it stays until OK is pressed.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        // The privacy link opens a second dialog on top; bt_close closes only that one, leaving
        // the WinDialog up.
        dialog.findViewById(R.id.clickprivacy).performClick();
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(terms.isShowing());
        terms.findViewById(R.id.bt_close).performClick();
        assertFalse(terms.isShowing());
        // ok is the WinDialog's public button field; pressing it both dismisses the dialog and
        // stores "yes".
        dialog.ok.performClick();
        assertFalse(dialog.isShowing());
        assertEquals("yes", RuntimeEnvironment.getApplication().getSharedPreferences("click", Context.MODE_PRIVATE).getString("ok", null));
        start(LoginActivity.class);
        // The second start must create no dialog at all, so the latest dialog is still the closed
        // terms dialog.
        assertSame(terms, ShadowDialog.getLatestDialog());
    }

    @Test
    public void emailSignIn() {
        agreed();
        signUp("ann@example.com");
        LoginActivity login = start(LoginActivity.class);
        while (next() != null) ;
        assertNull(FirebaseAuth.getInstance().a());
        click(login, R.id.btnSignIn);
        // An empty email is reported first and stops before the progress dialog shows; the
        // password is checked only once an email is present.
        assertEquals("Email field is empty.", login.emailField.getError());
        assertFalse(login.progressDialog.isShowing());
        type(login, R.id.atvEmailLog, "ann@example.com");
        click(login, R.id.btnSignIn);
        assertEquals("Password is empty.", login.passwordField.getError());
        type(login, R.id.atvPasswordLog, "wrong12");
        click(login, R.id.btnSignIn);
        // A wrong password for an existing account gives one generic toast, dismisses the dialog
        // and starts no screen.
        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast());
        assertFalse(login.progressDialog.isShowing());
        assertNull(next());
        type(login, R.id.atvPasswordLog, "secret1");
        click(login, R.id.btnSignIn);
        assertFalse(login.progressDialog.isShowing());
        // Correct credentials dismiss the dialog and go to Deshboard.
        assertNext(Deshboard.class);
    }

    @Test
    public void signedInUserGoesOnAndIsSignedOutInTheBackground() {
        agreed();
        o user = signUp("bob@example.com");
        // setup() runs create, start and resume directly, so the intents LoginActivity starts for
        // a user who is already signed in can be checked in order.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(login.isFinishing());
        assertNext(SetupActivity.class); // the latest start first
        assertNext(Deshboard.class);
        // The email is recorded under users/<n()> on this path too, not only at registration.
        assertEquals("bob@example.com", stored("users", user.n(), "email"));
        // onStart still saw the user: the sign-out waits for the main thread's next turn
        idle();
        assertNull(FirebaseAuth.getInstance().a());
    }

    @Test
    public void googleResultSignsInOrIsLogged() {
        agreed();
        LoginActivity login = start(LoginActivity.class);
        // A result Intent without extras must fail: the failure is logged under the GoogleActivity
        // tag, a() stays null and no screen starts.
        login.onActivityResult(9001, -1, new Intent());
        // idle() runs the posted work so the result's callbacks have finished before anything is
        // checked.
        idle();
        assertTrue(ShadowLog.getLogsForTag("GoogleActivity").get(0).msg.contains("Google sign in failed"));
        assertNull(FirebaseAuth.getInstance().a());
        assertNull(next());
        // With id and idToken extras the sign-in succeeds; the idToken value given here is what
        // j() returns and what is stored as the email.
        login.onActivityResult(9001, -1, new Intent().putExtra("id", "g1").putExtra("idToken", "gil@example.com"));
        idle();
        o user = FirebaseAuth.getInstance().a();
        assertEquals("gil@example.com", user.j());
        assertEquals("gil@example.com", stored("users", user.n(), "email"));
        assertNext(SetupActivity.class);
    }

    @Test
    public void registration() {
        signUp("taken@example.com");
        // Only the account's existence is needed, so it is signed out to keep it from being the
        // current user.
        FirebaseAuth.getInstance().signOut();
        RegistrationActivity screen = start(RegistrationActivity.class);
        // Here the password is checked before the email, the reverse of LoginActivity's order.
        click(screen, R.id.btnSignUp);
        assertEquals("Password is empty.", screen.passwordField.getError());
        type(screen, R.id.atvPasswordReg, "secret1");
        click(screen, R.id.btnSignUp);
        assertEquals("Email is empty.", screen.emailField.getError());
        assertFalse(screen.progressDialog.isShowing());
        type(screen, R.id.atvEmailReg, "taken@example.com");
        click(screen, R.id.btnSignUp);
        // Substring checks leave the rest of the toast's wording free.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("already in use"));
        type(screen, R.id.atvEmailReg, " new@example.com ");
        type(screen, R.id.atvPasswordReg, "short");
        click(screen, R.id.btnSignUp);
        // A five-character password is refused with a toast mentioning 6 characters; the dialog is
        // dismissed and no screen starts.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("6 characters"));
        assertFalse(screen.progressDialog.isShowing());
        assertNull(next());
        type(screen, R.id.atvPasswordReg, "secret1");
        click(screen, R.id.btnSignUp);
        o user = FirebaseAuth.getInstance().a();
        assertEquals("new@example.com", user.j());
        assertEquals("new@example.com", stored("users", user.n(), "email"));
        assertFalse(screen.progressDialog.isShowing());
        assertNext(SetupActivity.class);
        // tvSignIn leads back to LoginActivity after registration.
        click(screen, R.id.tvSignIn);
        assertNext(LoginActivity.class);
    }

    @Test
    public void passwordReset() throws Exception {
        signUp("cy@example.com");
        PWresetActivity screen = start(PWresetActivity.class);
        click(screen, R.id.btnReset);
        // An empty email is reported on the field itself.
        assertEquals("Please, fill the email field.", screen.emailField.getError());
        type(screen, R.id.atvEmailRes, "nobody@example.com");
        click(screen, R.id.btnReset);
        // An unknown address is reported by toast rather than on the field.
        assertEquals("Invalid email address.", ShadowToast.getTextOfLatestToast());
        // tvGoBack starts LoginActivity at once.
        click(screen, R.id.tvGoBack);
        assertNext(LoginActivity.class);
        type(screen, R.id.atvEmailRes, "cy@example.com");
        click(screen, R.id.btnReset);
        assertEquals("Email has been sent successfully.", ShadowToast.getTextOfLatestToast());
        // After a successful send no screen starts straight away; LoginActivity starts only after
        // the 2 s wait and idle(), and the reset screen is then finishing.
        assertNull(next());
        Thread.sleep(2000);
        idle();
        assertNext(LoginActivity.class);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void setupFormWritesNameAndUsername() {
        o user = signUp("dee@example.com");
        SetupActivity setup = start(SetupActivity.class);
        // atvUsernameReg2 holds the name, trimmed here to "Dee Doe", and atvUsernameReg holds the
        // username; this screen's submit button also uses the btnSignUp id.
        type(setup, R.id.atvUsernameReg2, " Dee Doe ");
        type(setup, R.id.atvUsernameReg, "dee");
        click(setup, R.id.btnSignUp);
        assertEquals("Dee Doe", stored("users", user.n(), "name"));
        assertEquals("dee", stored("users", user.n(), "username"));
        assertNext(Deshboard.class);
    }

    @Test
    public void deshboardReadsTheUsersNameOnce() {
        o user = signUp("eve@example.com");
        // The name is written at users/<n()>/name before Deshboard starts, so its read has a value
        // to find.
        g_2.b().a("users").a(user.n()).a("name").a((Object) "Eve");
        start(Deshboard.class);
        // The newest entry in r0.b.registrations is the read Deshboard made; its path keys and
        // snapshot value show it asked for users/<n()>/name and got "Eve".
        o0 read = r0.b.registrations.get(r0.b.registrations.size() - 1);
        assertEquals(Arrays.asList("users", user.n(), "name"), read.spec.path.keys);
        assertEquals("Eve", read.snapshot.a.c.getValue());
    }

    @Test
    public void backAsksBeforeExit() {
        agreed();
        // Both screens use the same exit prompt, so a single loop checks both.
        for (Class<? extends android.app.Activity> screen : new Class[] {LoginActivity.class, Deshboard.class}) {
            android.app.Activity activity = start(screen);
            activity.onBackPressed();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Do you want to exit the app ?", org.robolectric.Shadows.shadowOf(dialog).getMessage());
            // The negative button dismisses only the dialog; the activity keeps running.
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            idle();
            assertFalse(dialog.isShowing());
            assertFalse(activity.isFinishing());
            activity.onBackPressed();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // The positive button finishes the activity once idle() has run the posted work.
            idle();
            assertTrue(activity.isFinishing());
        }
    }
}
