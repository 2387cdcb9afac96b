// Stand-in: the ads SDK's ad load error.
package ads;

public final class LoadAdError {
    public int code;
    public String message;
    public String domain;
}
