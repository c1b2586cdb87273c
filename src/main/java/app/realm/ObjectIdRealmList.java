package app.realm;

import io.realm.internal.OsList;

import java.util.Locale;

import org.bson.types.ObjectId;

/**
 * List operator for managed lists of ObjectId values.
 */
public final class ObjectIdRealmList extends ManagedList {

    /**
     * In insert, append and set, elements are handed to the native list as the ObjectId's string
     * form; get reads them back through the list.
     */
    public ObjectIdRealmList (final BaseRealm baseRealm, final OsList osList, final Class valueClass) {
        super(baseRealm, osList, valueClass);
    }

    @Override
    public Object get(final int index) {
        return osList.a(index);
    }

    @Override
    public void insert(final int pos, final Object value) {
        ObjectId id = (ObjectId) value;
        OsList.nativeInsertObjectId(osList.d, pos, id.toString());
    }

    @Override
    public void append(final Object value) {
        ObjectId id = (ObjectId) value;
        OsList.nativeAddObjectId(osList.d, id.toString());
    }

    @Override
    public void set(final int pos, final Object value) {
        ObjectId id = (ObjectId) value;
        OsList.nativeSetObjectId(osList.d, pos, id.toString());
    }

    @Override
    public void prepend(final Object value) {
        insert(0, value);
    }

    /**
     * Accepts null without error. Any other value that is not an ObjectId throws
     * IllegalArgumentException naming its actual class.
     */
    @Override
    public void checkValidValue (final Object value) {
        if (value == null) {
            return;
        }

        if (!(value instanceof ObjectId)) {
            throw new IllegalArgumentException(String.format(
                    Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .", "org.bson.types.ObjectId", value.getClass().getName()
            ));
        }
    }
}
