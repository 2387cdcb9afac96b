// Stand-in: Play Billing's ConsumeParams.
package playbilling;

public final class ConsumeParams {
    public String purchaseToken;
}
