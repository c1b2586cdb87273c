package com.ralvinex.apps.care;

import android.app.Application;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import e.h.e.s.h_2;

import app.realm.c0;
import app.realm.y;

public class AppSingleton extends Application {

    private static Context mContext;
    private static AppSingleton mAppSingletonInstance;
    /**
     * Stays null until onCreate runs.
     */
    public static FirebaseAnalytics mFirebaseAnalytics;
    public c0 interestConfig;
    public c0 trackerConfig;
    public y trackerRealm;

    private AppSingleton(Context context) {
        super();
        mContext = context;
    }

    /**
     * Public no-argument constructor lets the platform create the Application named in the
     * manifest.
     */
    public AppSingleton() {
    }

    /**
     * Lazily creates one shared instance; only the first caller's context is kept.
     */
    public static synchronized AppSingleton getInstance(Context context) {
        if (mAppSingletonInstance == null) {
            mAppSingletonInstance = new AppSingleton(context);
        }
        return mAppSingletonInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        h_2.b().d(true);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        y.z(getApplicationContext());

        c0.a builder = new c0.a();
        builder.c("care.realm");
        builder.d(0L);
        builder.a(true);
        interestConfig = builder.b();
        y.C(interestConfig);
    }
}
