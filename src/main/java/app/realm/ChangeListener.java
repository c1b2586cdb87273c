package app.realm;

import io.realm.ObjectChangeSet;

/**
 * Interface for listeners that need to be notified of changes to an object.
 *
 * @param <T> the type of the observed object.
 */
public interface ChangeListener<T> {

    /**
     * Called when the observed object is changed.
     *
     * @param t the object being observed.
     * @param changeSet describes the changes in the object.
     */
    void onChange(T t, ObjectChangeSet changeSet);
}
