// Stands in for Realm's native OsSchemaInfo: the class schemas of one realm, by class name.
package io.realm.internal;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class OsSchemaInfo {

    private final Map<String, OsObjectSchemaInfo> objectSchemas = new LinkedHashMap<>();

    public OsSchemaInfo(Collection<OsObjectSchemaInfo> objectSchemaInfoList) {
        for (OsObjectSchemaInfo info : objectSchemaInfoList) {
            objectSchemas.put(info.className, info);
        }
    }

    public OsObjectSchemaInfo a(String className) {
        return objectSchemas.get(className);
    }

    public Collection<OsObjectSchemaInfo> getObjectSchemas() {
        return objectSchemas.values();
    }
}
