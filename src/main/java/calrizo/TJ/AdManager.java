package calrizo.tj;

import android.content.Context;

/**
 * Decides whether an ad is shown: to every user without a subscription.
 */
public class AdManager {
    public static boolean shouldShowAd(Context context) {
        return !SubscriptionActivity.isUserSubscribed(context);
    }
}
