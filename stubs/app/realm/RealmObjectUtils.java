// Stands in for the static helpers of Realm's RealmObject.
package app.realm;

import app.realm.core.ProxyInterface;

public final class RealmObjectUtils {

    private RealmObjectUtils() {
    }

    public static boolean isManaged(RealmModel object) {
        return object instanceof ProxyInterface;
    }

    /**
     * An unmanaged object is always valid; a managed one while its row exists.
     */
    public static boolean isValid(RealmModel object) {
        return !isManaged(object) || ((ProxyInterface) object).getProxyState().row.isValid();
    }

    public static boolean isFrozen(RealmModel object) {
        return isManaged(object) && ((ProxyInterface) object).getProxyState().realm.isFrozen();
    }
}
