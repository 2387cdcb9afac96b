/*
 * Listener given to BillingClientImpl when BillingManager is constructed; it forwards purchase
 * updates to handlePurchases. Unlike the query listeners it does not require a non-null list, and
 * handlePurchases skips processing when the list is null.
 */
package app.billing;

import java.util.List;

import playbilling.BillingResult;
import playbilling.PurchasesUpdatedListener;

import runtime.KotlinChecks;

public final class PurchaseRelay implements PurchasesUpdatedListener {
    public final BillingManager manager;

    public PurchaseRelay(BillingManager billingManager) {
        this.manager = billingManager;
    }

    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        BillingManager billingManager = this.manager;
        KotlinChecks.checkParameterNotNull("this$0", billingManager);
        KotlinChecks.checkParameterNotNull("billingResult", billingResult);
        billingManager.handlePurchases(billingResult, list);
    }
}
