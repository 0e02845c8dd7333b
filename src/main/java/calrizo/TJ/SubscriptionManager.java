/*
 * Connects a BillingClient, queries subscription purchases once, and writes the outcome as a
 * boolean into the preferences SubscriptionActivity reads. The constructor only builds the client;
 * nothing happens until startConnection is called. The flag is then written asynchronously, either
 * when setup fails or when the query returns.
 */
package calrizo.tj;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;

/**
 * Asks Google Play Billing for the user's subscriptions and records whether an active one was
 * found; SubscriptionActivity.isUserSubscribed reads that record. Without billing the user stays
 * unpaid.
 */
public class SubscriptionManager {
    private final Activity activity;
    private final BillingClient billingClient;

    public SubscriptionManager(Activity activity) {
        this.activity = activity;
        billingClient = BillingClient.newBuilder(activity)
                .setListener((billingResult, purchases) -> { })
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
    }

    public void startConnection() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // A failed setup writes false, so a device where billing does not connect is
                // recorded as unsubscribed rather than left unrecorded.
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    record(false);
                    return;
                }
                billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS).build(), (result, purchases) -> {
                    boolean subscribed = false;
                    for (Purchase purchase : purchases) {
                        // One PURCHASED entry is enough; purchases in any other state leave the
                        // flag false.
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) subscribed = true;
                    }
                    // Even with a matching purchase, a query response other than OK records false.
                    record(result.getResponseCode() == BillingClient.BillingResponseCode.OK && subscribed);
                    billingClient.endConnection();
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    private void record(boolean subscribed) {
        activity.getSharedPreferences(SubscriptionActivity.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putBoolean(SubscriptionActivity.SUBSCRIBED, subscribed).apply();
    }
}
