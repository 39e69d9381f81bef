/*
 * Every Play request goes through executeServiceRequest, which runs it at once when the client is
 * ready and otherwise connects first, running it only after an OK setup and else handing the setup
 * result to a fallback. Results return through BillingUpdatesListener, and products are requested
 * from the constructor, so the listener hears of them without further calls. Purchases made in the
 * billing flow come back to onPurchasesUpdated, which passes on only those in the PURCHASED state.
 * destroy closes the connection.
 */
package com.meltetec.shoplnk.billing;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * The screen's link to Google Play Billing: connects on demand, queries the subscriptions and the
 * user's purchases, and starts a purchase or an upgrade. Where Play's billing service can't be
 * reached, every query reports that result with an empty list, so nothing can be bought.
 */
public class BillingManager implements PurchasesUpdatedListener {
    private static final String TAG = "BillingManager";

    private final Activity mActivity;
    private final BillingUpdatesListener mListener;
    /**
     * Built once in the constructor with this object as its purchases listener, so every flow's
     * outcome reaches onPurchasesUpdated.
     */
    private final BillingClient mBillingClient;

    public interface BillingUpdatesListener {
        void onProductDetailQueryFinished(@NonNull BillingResult result, @Nullable List<ProductDetails> productDetailsList);

        void onPurchasesQueryFinished(@NonNull BillingResult result, @Nullable List<Purchase> purchaseList);

        void onPurchaseCompleted(@NonNull Purchase purchase);
    }

    /**
     * Fallback that gets the failing setup result when a connection can't be made.
     */
    private interface ServiceUnavailable {
        void onUnavailable(BillingResult result);
    }

    public BillingManager(Activity activity, BillingUpdatesListener listener) {
        this.mActivity = activity;
        this.mListener = listener;
        this.mBillingClient = BillingClient.newBuilder(activity)
                .setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        queryProductDetails(BillingConstants.INSTANCE.getQueryProductDetailsParams(), mListener::onProductDetailQueryFinished);
    }

    public void queryProductDetails(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        // When setup fails, the caller's own listener gets the setup result with an empty list.
        executeServiceRequest(() -> mBillingClient.queryProductDetailsAsync(params, listener),
                result -> listener.onProductDetailsResponse(result, Collections.emptyList()));
    }

    /**
     * Reports the user's active subscriptions to the listener.
     */
    public void queryPurchases() {
        // Only subscriptions are queried; one-time products are not reported here.
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build();
        executeServiceRequest(() -> mBillingClient.queryPurchasesAsync(params, mListener::onPurchasesQueryFinished),
                result -> mListener.onPurchasesQueryFinished(result, Collections.emptyList()));
    }

    public void launchPurchaseFlow(ProductDetails productDetails) {
        launchPurchaseFlow(productDetails, null);
    }

    /**
     * Buys the subscription's first offer; with the token of a current subscription, it replaces
     * that one.
     */
    public void launchPurchaseFlow(ProductDetails productDetails, @Nullable String oldPurchaseToken) {
        // If setup fails, the setup result goes to onPurchasesUpdated with a null list, which only
        // logs it.
        executeServiceRequest(() -> {
            BillingFlowParams.ProductDetailsParams product = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(productDetails.getSubscriptionOfferDetails().get(0).getOfferToken())
                    .build();
            BillingFlowParams.Builder params = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(Collections.singletonList(product));
            // With a token, the old subscription is replaced at once, and its unused time is
            // prorated toward the new one.
            if (oldPurchaseToken != null) {
                params.setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldPurchaseToken(oldPurchaseToken)
                        .setSubscriptionReplacementMode(BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITH_TIME_PRORATION)
                        .build());
            }
            // The flow's outcome arrives later through onPurchasesUpdated.
            mBillingClient.launchBillingFlow(mActivity, params.build());
        }, result -> onPurchasesUpdated(result, null));
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult result, @Nullable List<Purchase> purchases) {
        // A cancelled or failed flow, or an OK result without a list, is only logged.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            Timber.tag(TAG).w("Purchase not completed: %d %s", result.getResponseCode(), result.getDebugMessage());
            return;
        }
        for (Purchase purchase : purchases) {
            // Pending purchases are skipped; only PURCHASED ones reach the listener.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                mListener.onPurchaseCompleted(purchase);
            }
        }
    }

    public void destroy() {
        mBillingClient.endConnection();
    }

    private void executeServiceRequest(Runnable request, ServiceUnavailable unavailable) {
        // Skips reconnecting when a connection is already up.
        if (mBillingClient.isReady()) {
            request.run();
            return;
        }
        // Each request made while the client is not ready starts a connection with its own
        // listener.
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult result) {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    request.run();
                } else {
                    unavailable.onUnavailable(result);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only logged: a request already in flight is not retried, and the next one finds
                // the client not ready and connects again.
                Timber.tag(TAG).w("Billing service disconnected");
            }
        });
    }
}
