// Stand-in for the rating prompt library: its settings, its date rule and its dialog, whose answers
// are kept in android_rate_pref_file.
package e.a.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.util.Date;

public class a_2 {
    public static a_2 g;
    public final Context a;
    public int c = 10; // install days
    public int d = 10; // launches
    public int e_4 = 1; // remind days
    public boolean f; // debug: always show

    public a_2(Context context) {
        this.a = context.getApplicationContext();
    }

    public static a_2 a(Context context) {
        if (g == null) {
            synchronized (a_2.class) {
                if (g == null) {
                    g = new a_2(context);
                }
            }
        }
        return g;
    }

    /** True when at least the days have passed since the date (milliseconds). */
    public static boolean a(long date, int days) {
        return new Date().getTime() - date >= days * 24L * 60 * 60 * 1000;
    }

    /** Shows the rating dialog. */
    public void a(final Activity activity) {
        // Shows even for a finishing activity and with fixed English texts; the real dialog checks
        // isFinishing first and takes its texts and button listener from its options.
        new AlertDialog.Builder(activity)
                .setTitle("Rate this app")
                .setMessage("If you enjoy this app, would you mind taking a moment to rate it?")
                .setPositiveButton("Rate it now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + activity.getPackageName())));
                        neverAgain();
                    }
                })
                .setNeutralButton("Remind me later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        a.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit()
                                .putLong("android_rate_remind_interval", new Date().getTime()).apply();
                    }
                })
                .setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        neverAgain();
                    }
                })
                .show();
    }

    private void neverAgain() {
        a.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit()
                .putBoolean("android_rate_is_agree_show_dialog", false).apply();
    }
}
