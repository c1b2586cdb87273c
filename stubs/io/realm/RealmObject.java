// Stands in for Realm's RealmObject, the base of model classes. Where Realm's bytecode transformer
// makes a model's constructor inject a proxy's context, this constructor does it, so a proxy has
// its state before its own constructor body runs.
package io.realm;

import app.realm.RealmModel;
import app.realm.core.ProxyInterface;

public abstract class RealmObject implements RealmModel {

    public RealmObject() {
        if (this instanceof ProxyInterface) {
            ((ProxyInterface) this).injectContext();
        }
    }
}
