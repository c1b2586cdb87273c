// Stands in for Realm's import flags, which tune how an object is copied into a realm.
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
