// Stands in for Realm's native context: it hands out the pointer of a native-side object and frees
// that pointer once the Java object owning it has been collected.
package io.realm.internal;

import java.lang.ref.Cleaner;

public class NativeContext {

    private static final Cleaner CLEANER = Cleaner.create();

    public long add(Object owner, Object nativeObject) {
        long ptr = Pointers.put(nativeObject);
        CLEANER.register(owner, () -> Pointers.free(ptr));
        return ptr;
    }
}
