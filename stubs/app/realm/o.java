// Stands in for Realm's import flags, which tune how an object is copied into a realm.
package app.realm;

public enum o {
    CHECK_SAME_VALUES_BEFORE_SET
}
