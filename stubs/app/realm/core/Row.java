// Stands in for Realm's Row: the stored values of one object, read and written by column key.
package app.realm.core;

import io.realm.internal.OsList;
import io.realm.internal.Table;

public interface Row {

    String getString(long columnKey);

    long getLong(long columnKey);

    boolean getBoolean(long columnKey);

    void setString(long columnKey, String value);

    void setLong(long columnKey, long value);

    void setBoolean(long columnKey, boolean value);

    void setNull(long columnKey);

    OsList getModelList(long columnKey);

    long getObjectKey();

    Table getTable();

    boolean isValid();
}
