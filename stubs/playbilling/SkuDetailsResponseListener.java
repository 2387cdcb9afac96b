// Stand-in: Play Billing's SkuDetailsResponseListener.
package playbilling;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public interface SkuDetailsResponseListener {
    /**
     * Takes an ArrayList, where Play Billing's listener takes a List.
     */
    void onSkuDetailsResponse(BillingResult billingResult, ArrayList<SkuDetails> skuDetails);
}
