// Stand-in: the ads SDK's listener called once its start-up is done.
package ads;

public interface OnInitializationCompleteListener {
    void onInitializationComplete();
}
