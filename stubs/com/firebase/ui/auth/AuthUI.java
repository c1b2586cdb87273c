// Stands in for FirebaseUI's AuthUI: the sign-in providers and one AuthUI per app.
package com.firebase.ui.auth;

import android.content.Context;
import android.os.Bundle;

import e.h.e.d_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Set;

public class AuthUI {

    /** Providers the sign-in screen accepts. */
    public static final Set<String> c = Collections.unmodifiableSet(new HashSet<>(Arrays.asList("google.com", "password")));
    /** Of those, the social ones. */
    public static final Set<String> d = Collections.singleton("google.com");
    /** One AuthUI per app. */
    public static final IdentityHashMap<d_2, AuthUI> f = new IdentityHashMap<>();
    /** The application's context, set by the latest AuthUI made. */
    public static Context g;

    public final d_2 a_4;

    public AuthUI(d_2 app) {
        a_4 = app;
        g = app.a;
    }

    /**
     * One sign-in provider; equal when the provider is.
     */
    public static class IdpConfig {

        public final String d;

        /**
         * The plain sign-in uses no provider settings; the third argument is unused (callers pass
         * null).
         */
        public IdpConfig(String providerId, Bundle params, Object unused) {
            d = providerId;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof IdpConfig && d.equals(((IdpConfig) other).d);
        }

        @Override
        public int hashCode() {
            return d.hashCode();
        }

        /**
         * Collects a provider's settings.
         */
        public static class b {

            public final Bundle a_4 = new Bundle();
            public final String b;

            protected b(String providerId) {
                b = providerId;
            }
        }

        /**
         * Google's provider.
         */
        public static class c_2 extends b {

            public c_2() {
                super("google.com");
            }
        }
    }
}
