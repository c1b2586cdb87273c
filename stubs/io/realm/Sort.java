// Stands in for Realm's Sort: the order of sorted query results.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
