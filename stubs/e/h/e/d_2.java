// Stands in for FirebaseApp: the default app of the running Application (made from it as Firebase's
// start-up provider would; a new Application gets a new app) and the app's components.
package e.h.e;

import android.app.ActivityThread;
import android.content.Context;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class d_2 {

    private static d_2 defaultApp;

    public final Context a;
    public final String b;
    public final Components d = new Components();

    private d_2(Context context, String name) {
        a = context;
        b = name;
    }

    public static synchronized d_2 c() {
        Context application = ActivityThread.currentApplication();
        if (defaultApp == null || defaultApp.a != application) {
            defaultApp = new d_2(application, "[DEFAULT]");
        }
        return defaultApp;
    }

    /**
     * Checks that the app is still in use (an app is dropped when its Application is).
     */
    public void a() {
        if (this != defaultApp) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    /**
     * One instance per class (database, sign-in, remote config, ...) for this app, made on first
     * use.
     */
    public static class Components {

        private final Map<Class<?>, Object> instances = new HashMap<>();

        public synchronized <T> T a(Class<T> type) {
            Object instance = instances.get(type);
            if (instance == null) {
                try {
                    Constructor<T> constructor = type.getDeclaredConstructor();
                    constructor.setAccessible(true);
                    instance = constructor.newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Can't make " + type.getName(), e);
                }
                instances.put(type, instance);
            }
            return type.cast(instance);
        }
    }
}
