// Stands in for Realm's change set of an observed object, handed to a ChangeListener.
package app.realm;

public interface u {
}
