// Stands in for FirebaseUI's sign-in result; i is the error of a sign-in that failed, else null.
package com.firebase.ui.auth;

import android.content.Intent;

import java.io.Serializable;

public class IdpResponse implements Serializable {

    static final String EXTRA = "extra_idp_response";

    public final Exception i;

    IdpResponse(Exception error) {
        i = error;
    }

    /**
     * The response a sign-in screen put into its result, or null.
     */
    public static IdpResponse b(Intent data) {
        return data == null ? null : (IdpResponse) data.getSerializableExtra(EXTRA);
    }
}
