// Stand-in: the analytics connector's handle for a registered listener (its origin).
package bridge;

public final class BridgeRegistration {
    public final String origin;

    public BridgeRegistration(String origin) {
        this.origin = origin;
    }
}
