// Stand-in: the ads SDK's consumer that passes an error to a listener's e (only that kind is used here).
package callbacks;

import com.google.android.gms.internal.ads.cn;
import com.google.android.gms.internal.ads.so0;
import com.google.android.gms.internal.ads.sq0;

public final class IndexedCallback implements sq0 {
    private final cn error;

    public IndexedCallback(int kind, cn error) {
        this.error = error;
    }

    @Override
    public void e(Object listener) {
        ((so0) listener).e(error);
    }
}
