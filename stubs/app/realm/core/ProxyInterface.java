// Stands in for Realm's proxy interface: what every managed proxy of a model provides.
package app.realm.core;

import app.realm.ProxyState;

public interface ProxyInterface {

    void injectContext();

    ProxyState<?> getProxyState();
}
