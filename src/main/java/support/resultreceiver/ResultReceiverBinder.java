package support.resultreceiver;

import android.support.v4.os.ResultReceiver;

/**
 * The binder of a ResultReceiver: a result transaction it receives is sent on to that receiver.
 */
public class ResultReceiverBinder extends IResultReceiver.Stub {

    public final ResultReceiver resultReceiver;

    public ResultReceiverBinder(ResultReceiver resultReceiver) {
        this.resultReceiver = resultReceiver;
    }
}
