/*
 * Checks a flag in private SharedPreferences and returns early once it is set. The first caller
 * sets the flag and then shows the dialog.
 */
package calrizo.tj;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

/**
 * Shows the notice dialog on the app's first start only; SharedPreferences remember that it was
 * shown.
 */
public class OneTimeRead {
    private final Context context;

    public OneTimeRead(Context context) {
        this.context = context;
    }

    public void showDialogIfNeeded() {
        SharedPreferences preferences = context.getSharedPreferences("onetimeread", Context.MODE_PRIVATE);
        if (preferences.getBoolean("shown", false)) return;
        // The flag is written before show(), so the notice does not come back even if the dialog
        // is dismissed without OK.
        preferences.edit().putBoolean("shown", true).apply();
        new AlertDialog.Builder(context)
                .setMessage("Матнҳои қонунҳо барои маълумот дода мешаванд / Тексты законов даны для справки")
                .setPositiveButton("OK", null)
                .show();
    }
}
