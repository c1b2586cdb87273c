/*
 * The IResultReceiver parcel is built by hand and passed to ResultReceiverBinder's transact. The
 * test checks that the result code and the optional Bundle reach the wrapped ResultReceiver's
 * onReceiveResult. It also checks that the descriptor query and queryLocalInterface answer with
 * the IResultReceiver descriptor.
 */
package support.resultreceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.support.v4.os.ResultReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IResultReceiverTest {

    /**
     * Filled by onReceiveResult below and read right after each transact.
     */
    private int receivedCode;
    private Bundle receivedData;

    /**
     * With a null handler, ResultReceiver calls onReceiveResult directly on the sending thread, so
     * the fields are set as soon as transact returns.
     */
    private final ResultReceiverBinder binder = new ResultReceiverBinder(new ResultReceiver(null) {
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            receivedCode = resultCode;
            receivedData = resultData;
        }
    });

    private boolean sendResult(int code, Bundle bundle) throws Exception {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("android.support.v4.os.IResultReceiver");
        data.writeInt(code);
        // The Bundle is preceded by a presence flag: 0 for null, or 1 followed by the Bundle's own
        // parcel form.
        if (bundle == null) {
            data.writeInt(0);
        } else {
            data.writeInt(1);
            bundle.writeToParcel(data, 0);
        }
        // Rewinds the parcel so the binder reads from the start of what was written.
        data.setDataPosition(0);
        // Code 1 is the send transaction; a oneway call needs no reply parcel, so null is passed.
        return binder.transact(1, data, null, IBinder.FLAG_ONEWAY);
    }

    @Test
    public void resultTransactionReachesTheReceiver() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("key", "value");
        assertTrue(sendResult(7, bundle));
        assertEquals(7, receivedCode);
        assertEquals("value", receivedData.getString("key"));

        // A null bundle must arrive as null, not as an empty Bundle.
        assertTrue(sendResult(3, null));
        assertEquals(3, receivedCode);
        assertNull(receivedData);
    }

    @Test
    public void descriptorQueryIsAnswered() throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // INTERFACE_TRANSACTION asks the binder to write its descriptor into reply, which is then
        // rewound and read.
        assertTrue(binder.transact(IBinder.INTERFACE_TRANSACTION, data, reply, 0));
        reply.setDataPosition(0);
        assertEquals("android.support.v4.os.IResultReceiver", reply.readString());
        // A local binder asked for its own descriptor returns itself.
        assertEquals(binder, binder.queryLocalInterface("android.support.v4.os.IResultReceiver"));
    }
}
