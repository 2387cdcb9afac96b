// Stand-in: the app's consume listener for Play Billing, which ignores the answer.
package listeners;

import playbilling.BillingResult;

public final class ConsumeResponseListener {
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
    }
}
