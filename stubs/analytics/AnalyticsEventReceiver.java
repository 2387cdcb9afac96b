// Stand-in: the crash log's listener that it registers with the analytics connector (its two event handlers).
package analytics;

import com.google.android.gms.internal.ads.aa1;

import events.BreadcrumbHandler;

public final class AnalyticsEventReceiver {
    public aa1 eventHandler;
    public BreadcrumbHandler breadcrumbHandler;
}
