// Stands in for Realm's Android capabilities of a realm: the looper of the thread that
// opened it.
package io.realm.internal.android;

import android.os.Looper;

public class AndroidCapabilities {

    public final Looper looper;

    public AndroidCapabilities(Looper looper) {
        this.looper = looper;
    }
}
