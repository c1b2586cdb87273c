// Stands in for Realm's RealmList. Unmanaged, it is a plain list the app fills; managed, it reads
// the objects a row's link list points to. A managed list changes through its owner's setter.
package io.realm;

import app.realm.BaseRealm;
import app.realm.RealmModel;

import io.realm.internal.OsList;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmList<E> extends AbstractList<E> {

    private final List<E> unmanagedList;
    private final Class<E> clazz;
    private final OsList osList;
    private final BaseRealm realm;

    public RealmList() {
        this.unmanagedList = new ArrayList<>();
        this.clazz = null;
        this.osList = null;
        this.realm = null;
    }

    public RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
        this.unmanagedList = null;
        this.clazz = clazz;
        this.osList = osList;
        this.realm = realm;
    }

    public boolean isManaged() {
        return realm != null;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public E get(int location) {
        if (!isManaged()) {
            return unmanagedList.get(location);
        }
        realm.checkIfValid();
        return (E) realm.get((Class<? extends RealmModel>) (Class) clazz, (Long) osList.a(location));
    }

    @Override
    public int size() {
        if (!isManaged()) {
            return unmanagedList.size();
        }
        realm.checkIfValid();
        return (int) osList.b();
    }

    @Override
    public void add(int location, E element) {
        // A managed list refuses add and remove in this stub, unlike Realm, which changes the
        // backing list directly inside a write transaction.
        if (isManaged()) {
            throw new UnsupportedOperationException("A managed RealmList is changed through its owner's setter.");
        }
        unmanagedList.add(location, element);
    }

    @Override
    public E remove(int location) {
        if (isManaged()) {
            throw new UnsupportedOperationException("A managed RealmList is changed through its owner's setter.");
        }
        return unmanagedList.remove(location);
    }
}
