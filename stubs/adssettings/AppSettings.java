// Stand-in: the ads SDK's app settings (the cached app id, and the listeners waiting for it).
package adssettings;

import java.util.ArrayList;
import java.util.List;

public final class AppSettings {
    public final List<Runnable> listeners = new ArrayList<>();
    private final Snapshot snapshot = new Snapshot();

    public Snapshot getSnapshot() {
        return snapshot;
    }

    public static final class Snapshot {
        public String cachedValue;
    }
}
