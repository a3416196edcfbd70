package com.obrerix.di.module;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.obrerix.utils.SubscriptionType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The purchase state of the "unlimited" upgrade, one instance for the whole app (AppModule). It
 * connects to Google Play Billing, loads the user's subscriptions once connected, launches the
 * billing flow for a product and counts a purchased "unlimited". Without a Play Store the
 * connection never becomes ready and the state stays NORMAL (unpaid). Java, so Kotlin callers may
 * use both getSubscriptionType() and subscriptionType.
 */
public class BillingClientManager implements PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Told the current state after every purchase attempt or purchase update.
     */
    public interface Callback {
        void onUpdatedPurchaseState(SubscriptionType subscriptionType);
    }

    private static final String SKU_UNLIMITED = "unlimited";

    private final List<Callback> callbacks = new ArrayList<>();

    private final BillingClient billingClient;

    private SubscriptionType subscriptionType = SubscriptionType.NORMAL;

    public BillingClientManager(Context context) {
        billingClient = BillingClient.newBuilder(context)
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
     * Launches the store's billing flow for the subscription sku. Without a connection, or when the
     * store doesn't know the sku, the callers only hear the unchanged state.
     */
    public void purchaseItem(Activity activity, String sku) {
        if (!billingClient.isReady()) {
            notifyCallbacks();
            return;
        }
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList(sku))
                .setType(BillingClient.SkuType.SUBS)
                .build();
        billingClient.querySkuDetailsAsync(params, (result, skuDetailsList) -> {
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK
                    || skuDetailsList == null || skuDetailsList.isEmpty()) {
                notifyCallbacks();
                return;
            }
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetailsList.get(0))
                    .build();
            billingClient.launchBillingFlow(activity, flowParams);
        });
    }

    /**
     * Once connected, the subscriptions the user already holds are loaded.
     */
    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, this::onPurchasesUpdated);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    /**
     * A purchased "unlimited" makes the state UNLIMITED and is acknowledged if it isn't yet; a
     * pending purchase, another product or a failed result leaves the state as it is.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                        && purchase.getSkus().contains(SKU_UNLIMITED)) {
                    subscriptionType = SubscriptionType.UNLIMITED;
                    if (!purchase.isAcknowledged()) {
                        billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build(), result -> { });
                    }
                }
            }
        }
        notifyCallbacks();
    }

    private void notifyCallbacks() {
        // A copy, since a callback may remove itself while being told.
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onUpdatedPurchaseState(subscriptionType);
        }
    }
}
