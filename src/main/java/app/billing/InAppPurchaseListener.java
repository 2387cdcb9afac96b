/*
 * Forwards the in-app purchase query result that BillingManager.connect() requests to
 * handlePurchases. The manager, result and purchase list must all be non-null, so a null list is
 * rejected before it reaches handlePurchases.
 */
package app.billing;

import java.util.List;

import playbilling.BillingResult;
import playbilling.PurchasesUpdatedListener;

import runtime.KotlinChecks;

public final class InAppPurchaseListener implements PurchasesUpdatedListener {
    public final BillingManager manager;

    public InAppPurchaseListener(BillingManager billingManager) {
        this.manager = billingManager;
    }

    @Override // playbilling.PurchasesUpdatedListener
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        BillingManager billingManager = this.manager;
        KotlinChecks.checkParameterNotNull("this$0", billingManager);
        KotlinChecks.checkParameterNotNull("billingResult", billingResult);
        KotlinChecks.checkParameterNotNull("purchases", list);
        billingManager.handlePurchases(billingResult, list);
    }
}
