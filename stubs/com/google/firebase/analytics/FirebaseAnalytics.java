// Stands in for Firebase Analytics: keeps each logged event in memory (events) and writes it to the
// log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import e.h.e.d_2;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAnalytics {

    public final List<Pair<String, Bundle>> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return d_2.c().d.a(FirebaseAnalytics.class);
    }

    public void logEvent(String name, Bundle params) {
        events.add(Pair.create(name, params));
        Log.i("FirebaseAnalytics", "Logging event: " + name + " " + params);
    }
}
