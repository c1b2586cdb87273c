// Stands in for the Remote Config component of an app: it makes the app's FirebaseRemoteConfig.
package e.h.e.g0;

public class k {

    private d_2 remoteConfig;

    private k() {
    }

    public synchronized d_2 c() {
        if (remoteConfig == null) {
            remoteConfig = new d_2();
        }
        return remoteConfig;
    }
}
