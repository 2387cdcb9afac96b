// Stand-in: kotlinx.coroutines' internal HandlerContext, a dispatcher over one Handler.
package app.ui.frame;

import android.os.Handler;

public final class MainHandlerContext extends BaseHandlerDispatcher {
    public final Handler handler;

    public MainHandlerContext(Handler handler) {
        this.handler = handler;
    }
}
