// Stands in for Realm's ProxyState: what a managed proxy knows of its realm and row. A proxy is
// under construction until its constructor calls finishConstruction.
package app.realm;

import app.realm.core.ProxyInterface;
import app.realm.core.Row;

import java.util.List;

public final class ProxyState<E> {

    public final E model;
    public BaseRealm realm;
    public Row row;
    public boolean acceptDefaultValue;
    public List<String> excludeFields;
    public boolean underConstruction = true;

    public ProxyState(E model) {
        this.model = model;
    }

    public void finishConstruction() {
        underConstruction = false;
        excludeFields = null;
    }

    /**
     * A linked object must be a valid managed object of the same realm.
     */
    public void checkValidObject(RealmModel value) {
        if (!RealmObjectUtils.isManaged(value) || !RealmObjectUtils.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((ProxyInterface) value).getProxyState().realm != realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
    }
}
