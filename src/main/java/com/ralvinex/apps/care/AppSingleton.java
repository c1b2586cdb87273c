/*
 * An Application subclass whose onCreate records itself as the shared instance, turns on offline
 * persistence for the Firebase Realtime Database, and stores the Firebase Analytics handle in a
 * static field. It then initialises Realm and makes a "care.realm" configuration at schema version
 * 0 the default. getInstance hands out that shared instance, so callers that run after onCreate
 * get the real application.
 */
package com.ralvinex.apps.care;

import android.app.Application;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.firebase.database.FirebaseDatabase;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class AppSingleton extends Application {

    private static Context mContext;
    private static AppSingleton mAppSingletonInstance;
    public static FirebaseAnalytics mFirebaseAnalytics;
    public RealmConfiguration interestConfig;
    public RealmConfiguration trackerConfig;
    public Realm trackerRealm;

    private AppSingleton(Context context) {
        super();
        mContext = context;
    }

    public AppSingleton() {
    }

    /**
     * The running application once its onCreate has run; before that, one shared instance is
     * created lazily, keeping only the first caller's context.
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
        // This replaces any instance that getInstance created earlier, so all later getInstance
        // calls return the running application.
        mAppSingletonInstance = this;
        // Firebase only accepts setPersistenceEnabled before the database instance is used for
        // anything else, which is why it runs first here.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Realm.init has to run before any RealmConfiguration is built or a Realm is opened.
        Realm.init(getApplicationContext());

        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.name("care.realm");
        builder.schemaVersion(0L);
        builder.allowWritesOnUiThread(true);
        interestConfig = builder.build();
        // With this set as the default, Realm.getDefaultInstance() opens care.realm, and writes on
        // the UI thread are allowed.
        Realm.setDefaultConfiguration(interestConfig);
    }
}
