/*
 * Client side of a Binder interface with two calls: registering a callback binder and warming up
 * the service. For each call, Proxy writes the interface token and the arguments into a Parcel and
 * runs a blocking transaction on the wrapped remote IBinder with a fixed code. It then rethrows
 * any exception the remote side reported and reads back a boolean. Stub holds only a constant and
 * the nested Proxy.
 */
package customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import callback.TabsCallback;

public interface CustomTabsService extends IInterface {
    boolean registerCallback(TabsCallback callback) throws RemoteException;

    boolean warmup() throws RemoteException;

    abstract class Stub extends Binder implements CustomTabsService {
        public static final int DEFAULT_FLAG;

        static {
            DEFAULT_FLAG = 0;
        }

        /**
         * 客户端实现类
         **/
        public static final class Proxy implements CustomTabsService {
            /**
             * Binder of the remote service; every call transacts on it, and asBinder returns it.
             */
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            /**
             * 实现 registerCallback 方法
             * */
            @Override
            public final boolean registerCallback(TabsCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {

                    // Must match the descriptor the service enforces, or the service refuses the
                    // call.
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");

                    // Sent as a binder so the service can call back into this process; a null
                    // callback writes a null binder.
                    _data.writeStrongBinder(callback);

                    // Transaction code 3 selects registerCallback on the service side, and flag 0
                    // makes the call wait for the reply.
                    remote.transact(3, _data, _reply, 0);

                    // Rethrows an exception the service wrote, so a remote failure surfaces here
                    // instead of as a false result.
                    _reply.readException();

                    //boolean返回值类型read
                    boolean _result = _reply.readInt() != 0;

                    return _result;
                } finally {
                    // The parcels go back to the pool on every path, including thrown exceptions.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * 实现：warmup方法，参数固定为 0
             * */
            @Override
            public final boolean warmup() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The single long argument is always 0.
                    _data.writeLong(0L);
                    // Transaction code 2 selects warmup.
                    remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * 实现 asBinder 方法
             * */
            @Override
            public final IBinder asBinder() {
                return remote;
            }
        }
    }
}
