/*
 * Starts a purchase flow for one SkuDetails, just as PurchaseLauncher does. The details are
 * wrapped in single-item SkuDetailsParams and launchBillingFlow is called on the manager's client
 * from its activity. Response code 0 sends a purchase_initiated entry with the product id through
 * AnalyticsHolder; any other code posts null to purchaseError. It matches the Function1 that
 * SkuDetailsCallback invokes once per returned SkuDetails.
 */
package app.billing;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.measurement.a2_2;
import com.google.android.gms.internal.measurement.n2_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import playbilling.SkuDetailsParams;

import runtime.KotlinChecks;
import kotlin.jvm.internal.Lambda;

import tracking.AnalyticsHolder;

public final class SubsPurchaseLauncher extends Lambda implements Function1 {
    public final BillingManager manager;

    public SubsPurchaseLauncher(BillingManager billingManager) {
        super(1);
        this.manager = billingManager;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SkuDetails skuDetails = (SkuDetails) obj;
        KotlinChecks.checkParameterNotNull("skuDetails", skuDetails);
        SkuDetailsParams.Builder builder = new SkuDetailsParams.Builder();
        ArrayList list = new ArrayList();
        list.add(skuDetails);
        builder.skuDetails = list;
        SkuDetailsParams build = builder.build();
        BillingManager billingManager = this.manager;
        // The entry is sent when the flow opens, before the purchase outcome is known; Unit is
        // returned because no result is needed.
        if (billingManager.billingClient.launchBillingFlow(billingManager.activity, build).responseCode == 0) {
            String sku = skuDetails.b.optString("productId");
            KotlinChecks.checkValueNotNull("skuDetails.sku", sku);
            FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
            Bundle bundle = new Bundle();
            bundle.putString("item_id", sku);
            n2_2 measurement = AnalyticsHolder.analytics.a;
            measurement.c(new a2_2(measurement, null, "purchase_initiated", bundle, false));
        } else {
            billingManager.purchaseError.postValue(null);
        }
        return Unit.INSTANCE;
    }
}
