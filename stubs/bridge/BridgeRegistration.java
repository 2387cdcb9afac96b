// Stand-in: the analytics connector's handle for a registered listener, made from its origin.
package bridge;

public final class BridgeRegistration {
    public BridgeRegistration(String origin) {
    }
}
