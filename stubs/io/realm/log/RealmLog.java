// Stands in for Realm's RealmLog: writes to the Android log.
package io.realm.log;

import android.util.Log;

public final class RealmLog {

    private RealmLog() {
    }

    public static void warn(String message) {
        Log.w("REALM", message);
    }
}
