package com.obrerix.di.module;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.obrerix.utils.SubscriptionType;

import java.util.ArrayList;
import java.util.List;

/**
 * The purchase state of the "unlimited" upgrade, one instance for the whole app (AppModule). It
 * connects to Google Play Billing, but there is no Play Store here and this build holds no licence
 * key to verify a purchase with: the connection never becomes ready, no purchase can be made, and
 * the state stays NORMAL (unpaid). Java, so Kotlin callers may use both getSubscriptionType() and
 * subscriptionType.
 */
public class BillingClientManager implements PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Told the current state after every purchase attempt or purchase update.
     */
    public interface Callback {
        void onUpdatedPurchaseState(SubscriptionType subscriptionType);
    }

    private final List<Callback> callbacks = new ArrayList<>();

    private SubscriptionType subscriptionType = SubscriptionType.NORMAL;

    public BillingClientManager(Context context) {
        BillingClient billingClient = BillingClient.newBuilder(context)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(this);
    }

    public SubscriptionType getSubscriptionType() {
        return subscriptionType;
    }

    public void addCallBack(Callback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    /**
     * Nothing can be bought without a connection to the store, so the callers only hear the state
     * again (NORMAL).
     */
    public void purchaseItem(Activity activity, String sku) {
        notifyCallbacks();
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        // Without a Play Store the setup ends with BILLING_UNAVAILABLE; there is nothing to load.
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    /**
     * A purchase the store reports can't be verified without the licence key, so it unlocks
     * nothing.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        notifyCallbacks();
    }

    private void notifyCallbacks() {
        // A copy, since a callback may remove itself while being told.
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onUpdatedPurchaseState(subscriptionType);
        }
    }
}
