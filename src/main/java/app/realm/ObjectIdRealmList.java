package app.realm;

import app.realm.a;
import app.realm.q;

import io.realm.internal.OsList;

import java.util.Locale;

import org.bson.types.ObjectId;

/**
 * List operator for managed lists of ObjectId values.
 */
public final class ObjectIdRealmList extends q {

    /**
     * In e, a and g, elements are handed to the native list as the ObjectId's string form; c reads
     * them back through the list.
     */
    public ObjectIdRealmList (final a baseRealm, final OsList osList, final Class valueClass) {
        super(baseRealm, osList, valueClass);
    }

    @Override
    public Object c(final int index) {
        return (ObjectId) b.a(index);
    }

    @Override
    public void e(final int pos, final Object value) {
        OsList osList = this.b;
        ObjectId id = (ObjectId) value;
        OsList.nativeInsertObjectId(osList.d, pos, id.toString());
    }

    @Override
    public void a(final Object value) {
        OsList osList = this.b;
        ObjectId id = (ObjectId) value;
        OsList.nativeAddObjectId(osList.d, id.toString());
    }

    @Override
    public void g(final int pos, final Object value) {
        OsList osList = this.b;
        ObjectId id = (ObjectId) value;
        OsList.nativeSetObjectId(osList.d, pos, id.toString());
    }

    /**
     * Accepts null without error. Any other value that is not an ObjectId throws
     * IllegalArgumentException naming its actual class.
     */
    @Override
    public void b (final Object value) {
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
