/*
 * ICustomTabsService.Stub.Proxy is paired with the in-process Binder Service below. Each proxy
 * call is parcelled, carried through transact and decoded by Service, and the proxy returns the
 * boolean that Service writes into the reply.
 */
package customtabs.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ICustomTabsServiceTest {

    /** The service side: answers newSession (3) and warmup (2) as a custom tabs service does. */
    static class Service extends Binder {
        /**
         * The last binder received by newSession; null when the caller sent none.
         */
        IBinder session;
        long warmedUp;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Throws SecurityException when the parcel's interface token differs, so a proxy
            // writing the wrong descriptor fails here.
            data.enforceInterface("android.support.customtabs.ICustomTabsService");
            if (code == 3) {
                session = data.readStrongBinder();
            } else if (code == 2) {
                warmedUp = data.readLong();
            } else {
                // false tells Binder the code is not handled, and no reply is written.
                return false;
            }
            reply.writeNoException();
            // The reply int is read as a boolean: newSession with a null callback answers 0
            // (false), and everything else answers 1 (true).
            reply.writeInt(code == 3 && session == null ? 0 : 1);
            return true;
        }
    }

    @Test
    public void warmupAndNewSessionTravelOverTheBinder() throws Exception {
        Service service = new Service();
        ICustomTabsService proxy = new ICustomTabsService.Stub.Proxy(service);
        ICustomTabsCallback.Stub callback = new ICustomTabsCallback.Stub() {};

        assertTrue(proxy.warmup(42L));
        assertEquals(42L, service.warmedUp);
        assertTrue(proxy.newSession(callback));
        assertSame(callback, service.session);
        // A null callback reaches Service as a null binder, so the reply is false.
        assertFalse(proxy.newSession(null));
        assertSame(service, proxy.asBinder());
    }
}
