// Stands in for FirebaseUI's style resources: the app's own (src/main/res/values/firebase.xml).
package e.e.a.a;

import com.ralvinex.apps.care.R;

public final class m {
    public static final int FirebaseUI = R.style.FirebaseUI;
}
