// Stand-in: Play Billing's shared BillingResult constants (response codes as in BillingResponseCode).
package playbilling;

public final class BillingResults {
    public static final BillingResult OK = new BillingResult(0);
    public static final BillingResult SERVICE_UNAVAILABLE = new BillingResult(2);
    // A second connect while one is under way is a developer error.
    public static final BillingResult IN_PROGRESS = new BillingResult(5);
    public static final BillingResult DEVELOPER_ERROR = new BillingResult(5);
    public static final BillingResult ERROR = new BillingResult(6);
    public static final BillingResult ITEM_NOT_OWNED = new BillingResult(8);
    public static final BillingResult SERVICE_DISCONNECTED = new BillingResult(-1);
    public static final BillingResult FEATURE_NOT_SUPPORTED = new BillingResult(-2);
    public static final BillingResult SERVICE_TIMEOUT = new BillingResult(-3);

    private BillingResults() {
    }
}
