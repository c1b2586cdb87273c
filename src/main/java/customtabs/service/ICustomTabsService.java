/*
 * A client-side Binder interface for a Custom Tabs service. Each Proxy call writes the interface
 * token and its arguments into a Parcel, sends it with transact under a fixed code, and reads back
 * an exception status followed by an int that it treats as a boolean.
 */
package customtabs.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICustomTabsService extends IInterface {

    boolean newSession(ICustomTabsCallback callback) throws RemoteException;

    boolean warmup(long value) throws RemoteException;

    abstract class Stub extends Binder implements ICustomTabsService {

        /**
         * Flags of 0 make transact a two-way call that blocks until the service replies, and
         * readException and readInt depend on that reply.
         */
        public static final int DEFAULT_FLAGS = 0;

        public static class Proxy implements ICustomTabsService {
            /**
             * This is the service's binder, and every call goes through it.
             */
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public boolean newSession(ICustomTabsCallback callback) throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    // The token has to match the descriptor that the service enforces, or the
                    // service rejects the call.
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // Through the cast, the callback's own Binder goes into the parcel so the
                    // service can call back into this process. A callback that is not a Stub
                    // throws ClassCastException here, before anything is sent.
                    data.writeStrongBinder((ICustomTabsCallback.Stub) callback);
                    // Code 3 selects newSession on the service side, so the numbering must match
                    // the service's.
                    this.mRemote.transact(3, data, reply, DEFAULT_FLAGS);
                    // Any exception the service wrote into the reply is rethrown here, before the
                    // result is read.
                    reply.readException();
                    // Any non-zero int counts as true: 1 gives true, and 0 leaves the result
                    // false.
                    if (0 != reply.readInt()) {
                        result = true;
                    }
                } finally {
                    // The finally block returns both parcels to the pool even when transact
                    // throws.
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public boolean warmup(long value) throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeLong(value);
                    // Code 2 selects warmup, and the argument travels as a 64-bit long.
                    this.mRemote.transact(2, data, reply, DEFAULT_FLAGS);
                    reply.readException();
                    if (0 != reply.readInt()) {
                        result = true;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }
        }
    }
}
