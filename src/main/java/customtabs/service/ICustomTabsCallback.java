package customtabs.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Callback a client hands to ICustomTabsService.newSession; its Stub is the binder that is sent.
 */
public interface ICustomTabsCallback extends IInterface {

    abstract class Stub extends Binder implements ICustomTabsCallback {

        public Stub() {
            this.attachInterface(this, "android.support.customtabs.ICustomTabsCallback");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
