// Stand-in: Play Billing's BillingResult (a response code).
package playbilling;

public final class BillingResult {
    /**
     * Play Billing's BillingResult also carries a debug message; this one has only the code.
     */
    public final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }
}
