// Stands in for Realm's native context: it hands out the pointer of a native-side object and frees
// that pointer once the Java object owning it has been collected.
package f.d.w0;

import io.realm.internal.Pointers;

import java.lang.ref.Cleaner;

public class h_2 {

    private static final Cleaner CLEANER = Cleaner.create();

    public long add(Object owner, Object nativeObject) {
        long ptr = Pointers.put(nativeObject);
        CLEANER.register(owner, () -> Pointers.free(ptr));
        return ptr;
    }
}
