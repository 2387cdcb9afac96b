// Stand-in: the analytics connector: one listener per origin; an origin already taken is refused (null).
package bridge;

import java.util.HashMap;
import java.util.Map;

import analytics.AnalyticsEventReceiver;

public final class AnalyticsBridge {
    public final Map<String, AnalyticsEventReceiver> listeners = new HashMap<>();

    public synchronized BridgeRegistration register(String origin, AnalyticsEventReceiver listener) {
        if (listeners.containsKey(origin)) {
            return null;
        }
        listeners.put(origin, listener);
        return new BridgeRegistration(origin);
    }
}
