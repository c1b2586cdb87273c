// Stands in for a signed-in Firebase user.
package com.google.firebase.auth;

public class FirebaseUser {

    private final String uid;
    private final String name;
    private final String email;

    public FirebaseUser(String uid, String name, String email) {
        this.uid = uid;
        this.name = name;
        this.email = email;
    }

    /** The display name. */
    public String a1() {
        return name;
    }

    /** The email address. */
    public String b1() {
        return email;
    }

    /** The user id. */
    public String h1() {
        return uid;
    }
}
