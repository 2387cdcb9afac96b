// Stand-in: the ads SDK's ad request, made from its builder (no options are set).
package ads;

public final class AdLoadRequest {
    public AdLoadRequest(Builder builder) {
    }

    public static final class Builder {
    }
}
