/*
 * An empty callback: both the result and the purchase token are dropped unread.
 */
package listeners;

import playbilling.BillingResult;

/** The app's consume listener for Play Billing; it ignores the answer. */
public final class ConsumeResponseListener {
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
    }
}
