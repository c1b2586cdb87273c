/*
 * Passes the given realm to RealmParent, with null as the second argument.
 */
package app.realm;

public class DailyTrackerListWrapper extends RealmParent {

    public DailyTrackerListWrapper(BaseRealm realm) {
        super(realm, null);
    }
}
