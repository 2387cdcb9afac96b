// Stand-in: the custom-tabs callback binder (androidx.browser's ICustomTabsCallback.Stub, not served) that CustomTabsService.registerCallback sends.
package callback;

import android.os.Binder;

public abstract class TabsCallback extends Binder {
}
