// Stands in for Firebase Auth of an app: f is the signed-in user, or null.
package com.google.firebase.auth;

import e.h.e.d_2;

public class FirebaseAuth {

    public FirebaseUser f;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return d_2.c().d.a(FirebaseAuth.class);
    }
}
