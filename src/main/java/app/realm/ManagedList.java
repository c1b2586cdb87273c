package app.realm;

import io.realm.internal.OsList;

/**
 * Base for list operations backed by an {@link OsList}.
 *
 * @param <T> the underlying type of the element in this list.
 */
public abstract class ManagedList<T> {

    /**
     * Subclasses decide how values map to the native list; insertNull and setNull work on the
     * native list directly and skip any element handling.
     */
    public final Class<T> elementClass;
    public final BaseRealm owner;
    public final OsList osList;

    public ManagedList(BaseRealm realm, OsList osList, Class<T> clazz) {
        this.owner = realm;
        this.elementClass = clazz;
        this.osList = osList;
    }

    public abstract T get(int location);

    public abstract void insert(int location, Object value);

    public abstract void append(Object object);

    public abstract void prepend(Object object);

    public abstract void set(int location, Object rowId);

    public abstract void checkValidValue(Object value);

    public void insertNull(int location) {
        OsList.nativeInsertNull(osList.d, location);
    }

    public void setNull(int location) {
        OsList.nativeSetNull(osList.d, location);
    }
}
