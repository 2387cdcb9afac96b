// Stand-in: Play Billing's BillingFlowParams (the offer a purchase flow is launched for).
package playbilling;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public final class SkuDetailsParams {
    public final ArrayList<SkuDetails> skuDetails;

    SkuDetailsParams(ArrayList<SkuDetails> skuDetails) {
        this.skuDetails = skuDetails;
    }

    public static final class Builder {
        public ArrayList<SkuDetails> skuDetails = new ArrayList<>();

        /**
         * Builds even with no offer, while Play Billing's builder throws IllegalArgumentException
         * when no SkuDetails is given.
         */
        public SkuDetailsParams build() {
            return new SkuDetailsParams(skuDetails);
        }
    }
}
