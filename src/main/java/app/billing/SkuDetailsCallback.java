/*
 * Lets one held object serve as either of two callbacks. As a Provider, get() returns the held
 * ValueProvider's value. As a SkuDetailsResponseListener, each SkuDetails in the response is
 * passed to the held Function1 in list order, such as a PurchaseLauncher or SubsPurchaseLauncher.
 */
package app.billing;

import com.android.billingclient.api.SkuDetails;

import kotlin.jvm.functions.Function1;

import javax.inject.Provider;

import java.util.ArrayList;
import java.util.Iterator;

import playbilling.BillingResult;
import playbilling.SkuDetailsResponseListener;

import runtime.KotlinChecks;

import values.ValueProvider;

// The held object is a Function1 when used as a SKU details listener and a ValueProvider when used as a provider.
public final class SkuDetailsCallback implements Provider, SkuDetailsResponseListener {
    public final Object callback;

    public SkuDetailsCallback(Object callback) {
        this.callback = callback;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        return ((ValueProvider) this.callback).value();
    }

    @Override // playbilling.SkuDetailsResponseListener
    public final void onSkuDetailsResponse(BillingResult billingResult, ArrayList arrayList) {
        Function1 function1 = (Function1) this.callback;
        KotlinChecks.checkParameterNotNull("$callback", function1);
        KotlinChecks.checkParameterNotNull("billingResult", billingResult);
        // The response code is never consulted, so each returned item reaches the callback
        // whatever the result; a null list is ignored.
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                SkuDetails next = (SkuDetails) it.next();
                KotlinChecks.checkValueNotNull("skuDetails", next);
                function1.invoke(next);
            }
        }
    }
}
