// Stands in for FirebaseUI's string resources: the app's own (src/main/res/values/firebase.xml).
package e.e.a.a;

import com.ralvinex.apps.care.R;

public final class l {
    public static final int default_web_client_id = R.string.default_web_client_id;
}
