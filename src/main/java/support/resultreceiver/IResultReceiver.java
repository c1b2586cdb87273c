/*
 * The receiving side of a result-receiver Binder. Stub registers itself under its descriptor and
 * decodes transaction code 1 into a result code plus an optional Bundle. It hands both to the
 * ResultReceiver held by a ResultReceiverBinder, and it answers interface queries with the
 * descriptor. Proxy only wraps a remote binder.
 */
package support.resultreceiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.os.ResultReceiver;

public interface IResultReceiver extends IInterface {

    abstract class Stub extends Binder implements IResultReceiver {

        public static final int DEFAULT_FLAGS = 0;

        public Stub() {
            // attachInterface makes queryLocalInterface with this descriptor return the stub
            // itself, so callers in the same process skip parceling.
            this.attachInterface(this, "android.support.v4.os.IResultReceiver");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    // enforceInterface throws SecurityException when the sender's token differs
                    // from this descriptor.
                    data.enforceInterface("android.support.v4.os.IResultReceiver");
                    int resultCode = data.readInt();
                    Bundle resultData = null;
                    // The sender writes a presence flag before the Bundle: 0 leaves resultData
                    // null, and any other value means a Bundle follows. Reads must stay in this
                    // order.
                    if (0 != data.readInt()) {
                        resultData = Bundle.CREATOR.createFromParcel(data);
                    }

                    // Deliver the result to the enclosing ResultReceiver.
                    ResultReceiverBinder receiver = (ResultReceiverBinder) this;
                    // The cast above succeeds only when this stub is a ResultReceiverBinder.
                    receiver.resultReceiver.send(resultCode, resultData);
                    // Returning true reports the call as handled, and no reply data is written for
                    // code 1.
                    return true;
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("android.support.v4.os.IResultReceiver");
                    return true;
                default:
                    // Any other code goes to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements IResultReceiver {
            /**
             * Proxy only stores this binder and returns it from asBinder.
             */
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }
        }
    }
}
