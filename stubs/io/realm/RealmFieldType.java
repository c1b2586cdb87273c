// Stands in for Realm's RealmFieldType: the column types the app's models use.
package io.realm;

public enum RealmFieldType {
    INTEGER,
    BOOLEAN,
    STRING,
    LIST
}
