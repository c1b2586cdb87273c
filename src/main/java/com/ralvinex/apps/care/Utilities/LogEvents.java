/*
 * Sends analytics events, with or without string parameters, by copying the parameters into a
 * Bundle for the FirebaseAnalytics instance that AppSingleton holds.
 */
package com.ralvinex.apps.care.Utilities;

import android.os.Bundle;

import com.ralvinex.apps.care.AppSingleton;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the app's analytics events through the FirebaseAnalytics instance AppSingleton holds.
 */
public class LogEvents {

    public static void logEvent(String eventName) {
        logEvent(eventName, new HashMap<>());
    }

    /**
     * Every parameter is sent as a string. An empty map sends the event with an empty bundle.
     */
    public static void logEvent(String eventName, HashMap<String, String> params) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> param : params.entrySet()) {
            bundle.putString(param.getKey(), param.getValue());
        }
        // AppSingleton.mFirebaseAnalytics must be set before the first event is logged.
        AppSingleton.mFirebaseAnalytics.logEvent(eventName, bundle);
    }
}
