/*
 * Checks the client-side proxy of the custom tabs service by wiring it to a local Binder that
 * plays the service. Each transaction's code and argument are recorded in order, and every call is
 * answered with no exception and the int 1, which the proxy is expected to return as true.
 */
package customtabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import callback.TabsCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomTabsServiceTest {
    private final List<Object> received = new ArrayList<>();
    private final Binder service = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // enforceInterface throws unless the proxy wrote this exact descriptor first.
            data.enforceInterface("android.support.customtabs.ICustomTabsService");
            received.add(code);
            // Code 3 is read as a binder and any other code as a long, matching registerCallback
            // and warmup.
            received.add(code == 3 ? data.readStrongBinder() : data.readLong());
            reply.writeNoException();
            reply.writeInt(1);
            return true;
        }
    };

    @Test
    public void proxySendsRegisterCallbackAndWarmupOverTheBinder() throws RemoteException {
        TabsCallback callback = new TabsCallback() {
        };
        CustomTabsService proxy = new CustomTabsService.Stub.Proxy(service);
        assertTrue(proxy.registerCallback(callback));
        assertTrue(proxy.warmup());
        // The callback object itself comes back from readStrongBinder because the transaction
        // stays within one process.
        assertEquals(Arrays.asList(3, callback, 2, 0L), received);
    }
}
