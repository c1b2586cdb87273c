// Stands in for Realm's change set of an observed object, handed to a ChangeListener.
package io.realm;

public interface ObjectChangeSet {
}
