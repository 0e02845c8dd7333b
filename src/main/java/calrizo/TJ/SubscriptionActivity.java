/*
 * Holds no state: isUserSubscribed reads one boolean from private SharedPreferences and returns
 * false if it was never written.
 */
package calrizo.tj;

import android.content.Context;

/**
 * Reads what SubscriptionManager recorded about the user's subscription.
 */
public class SubscriptionActivity {
    static final String PREFERENCES = "subscription";
    static final String SUBSCRIBED = "subscribed";

    public static boolean isUserSubscribed(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(SUBSCRIBED, false);
    }
}
