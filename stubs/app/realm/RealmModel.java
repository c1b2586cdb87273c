// Stands in for Realm's RealmModel: the mark of a class whose objects a realm can store.
package app.realm;

public interface RealmModel {
}
