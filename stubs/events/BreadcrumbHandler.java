// Stand-in: the crash log's breadcrumb event logger; it is made from a logger and its time unit, and logs nothing here.
package events;

import java.util.concurrent.TimeUnit;

import com.google.android.gms.internal.ads.cq0;

public final class BreadcrumbHandler {
    public BreadcrumbHandler(cq0 logger, TimeUnit unit) {
    }
}
