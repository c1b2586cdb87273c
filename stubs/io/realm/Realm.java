// Stands in for Realm's Realm: an open realm, kept in memory, one instance per file path.
package io.realm;

import android.content.Context;

import app.realm.BaseRealm;
import app.realm.ModelMediator;
import app.realm.RealmModel;

import java.util.HashMap;
import java.util.Map;

public class Realm extends BaseRealm {

    static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, Realm> instances = new HashMap<>();

    private Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        Realm realm = instances.get(defaultConfiguration.path);
        if (realm == null) {
            realm = new Realm(defaultConfiguration);
            instances.put(defaultConfiguration.path, realm);
        }
        return realm;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Copies an unmanaged object, and the unmanaged objects it links to, into this realm and
     * returns its managed proxy. Runs inside a write transaction.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkIfValid();
        return ModelMediator.copy(this, object, new HashMap<>());
    }
}
