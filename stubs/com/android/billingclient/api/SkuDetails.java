// Stand-in: Play Billing's SkuDetails (one offer), its JSON as the field the app reads.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
    public final JSONObject b;

    /**
     * Any JSON is accepted here, while Play Billing's SkuDetails throws IllegalArgumentException
     * when the product id or the type in it is empty.
     */
    public SkuDetails(String originalJson) throws JSONException {
        this.b = new JSONObject(originalJson);
    }
}
