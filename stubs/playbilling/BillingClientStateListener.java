// Stand-in: Play Billing's BillingClientStateListener.
package playbilling;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
