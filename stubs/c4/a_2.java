// Stand-in: the ads SDK's interstitial ad: a loads one at once; d shows it, which reports it shown, then dismissed.
package c4;

import android.app.Activity;
import android.content.Context;

import ads.AdLoadRequest;
import androidx.activity.result.c_2;
import androidx.fragment.app.t_2;

public final class a_2 {
    public c_2 callback;
    public boolean shown;

    public static void a(Context context, String adUnitId, AdLoadRequest request, t_2 loadCallback) {
        loadCallback.n(new a_2());
    }

    public void b(c_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        shown = true;
        if (callback != null) {
            callback.g();
            callback.f();
        }
    }
}
