package calrizo.tj;

import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * Lets the window draw behind the system bars. AppCompat's action bar layout takes the bars'
 * insets, so the content stays below the status bar and the action bar and above the navigation
 * bar.
 */
public class EdgeToEdgeHelper {
    public static void enableEdgeToEdge(Window window) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
    }
}
