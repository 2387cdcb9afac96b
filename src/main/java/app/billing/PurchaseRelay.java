package app.billing;

import java.util.List;

import playbilling.BillingResult;

import runtime.KotlinChecks;

public final class PurchaseRelay {
    public final BillingManager manager;

    public PurchaseRelay(BillingManager billingManager) {
        this.manager = billingManager;
    }

    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        BillingManager billingManager = this.manager;
        KotlinChecks.checkParameter("this$0", billingManager);
        KotlinChecks.checkParameter("billingResult", billingResult);
        billingManager.handlePurchases(billingResult, list);
    }
}
