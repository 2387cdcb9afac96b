/*
 * Checks under Robolectric that ChoreographerCompat.createHandler returns a Handler bound to the
 * given Looper whose sent messages are marked asynchronous.
 */
package app.ui.frame;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChoreographerCompatTest {
    @Test
    public void createHandlerGivesAnAsyncHandlerOnTheLooper() {
        Handler handler = ChoreographerCompat.createHandler(Looper.getMainLooper());
        Message message = Message.obtain();
        handler.sendMessage(message);
        assertSame(Looper.getMainLooper(), handler.getLooper());
        // Handler marks each sent message asynchronous only when the handler itself was created
        // asynchronous.
        assertTrue(message.isAsynchronous());
    }
}
