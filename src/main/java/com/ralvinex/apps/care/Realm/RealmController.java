package com.ralvinex.apps.care.Realm;

import androidx.fragment.app.Fragment;

import io.realm.Realm;

/**
 * Hands the screens the app's default Realm: a fragment opens it with with(this), and the
 * fragment and the adapters it creates then read it through getRealm().
 */
public class RealmController {

    private static Realm realm;

    public static void with(Fragment fragment) {
        realm = Realm.getDefaultInstance();
    }

    public static Realm getRealm() {
        return realm;
    }
}
