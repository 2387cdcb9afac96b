// Stand-in: the crash log's analytics state (breadcrumb listeners waiting for analytics, and its two event handlers).
package analytics;

import java.util.ArrayList;

import breadcrumbs.BreadcrumbListener;
import com.google.android.gms.internal.ads.aa1;
import events.BreadcrumbHandler;

public final class AnalyticsState {
    public final ArrayList<BreadcrumbListener> pendingListeners = new ArrayList<>();
    public aa1 eventHandler;
    public BreadcrumbHandler breadcrumbHandler;
}
