// Stands in for FirebaseUI's sign-in flow parameters. The plain sign-in screen uses the app's name
// and the theme; the other options (providers, logo, links, switches) are not kept.
package com.firebase.ui.auth.data.model;

import com.firebase.ui.auth.AuthUI;

import java.io.Serializable;
import java.util.List;

public class FlowParameters implements Serializable {

    public final String appName;
    public final int themeId;

    public FlowParameters(String appName, List<AuthUI.IdpConfig> providers, int themeId, int logoId,
                          String termsOfServiceUrl, String privacyPolicyUrl, boolean option1, boolean option2,
                          boolean option3, boolean option4, String text, Object layout) {
        this.appName = appName;
        this.themeId = themeId;
    }
}
