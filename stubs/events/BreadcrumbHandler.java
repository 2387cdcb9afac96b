// Stand-in: the crash log's breadcrumb event logger (the logger it hands on to, and its time unit).
package events;

import java.util.concurrent.TimeUnit;

import com.google.android.gms.internal.ads.cq0;

public final class BreadcrumbHandler {
    public final cq0 logger;
    public final TimeUnit unit;

    public BreadcrumbHandler(cq0 logger, TimeUnit unit) {
        this.logger = logger;
        this.unit = unit;
    }
}
