/*
 * Checks for a network connection, signs the user in through a FirebaseUI sign-in screen built
 * with Google sign-in options when no user is present, and then shows MainFragment in the main
 * frame. A successful sign-in also stores the user as a new child with a generated key under a
 * registeredUsers path in the realtime database. Separately, remote config values are fetched,
 * activated and copied into the SharedPreference held in sp. Sign-in results come back through
 * onActivityResult under RC_SIGN_IN. fetchRemoteConfigs must set mFirebaseRemoteConfig before
 * fetchRemoteConfigDetails reads it.
 */
package com.ralvinex.apps.care;

import android.accounts.Account;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ralvinex.apps.care.Utilities.LogEvents;
import com.ralvinex.apps.care.Utilities.SharedPreference;
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.KickoffActivity;
import com.firebase.ui.auth.data.model.FlowParameters;
import com.firebase.ui.auth.ui.HelperActivityBase;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import e.e.a.a.l;
import e.e.a.a.m;
import e.e.a.a.q.b.f_2;
import e.h.b.c.h.i.mj;
import e.h.e.g0.d_2;
import e.h.e.g0.m.k;
import e.h.e.s.s.n;
import e.h.e.s.s.q0;
import e.h.e.s.s.y0.g_2;
import e.h.e.s.s.y0.o;
import e.h.e.s.s.y0.p;
import e.h.e.s.u.q;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import lombok.AllArgsConstructor;
import lombok.Builder;

public class MainActivity extends AppCompatActivity {

  /**
   * Request code passed to startActivityForResult for the sign-in screen and matched again in
   * onActivityResult.
   */
  public static final int RC_SIGN_IN = 1;
  private FirebaseDatabase mFirebaseDatabase;
  /**
   * Read when the app starts and read again after a successful sign-in; registerUser dereferences
   * it, so it must be non-null by then.
   */
  private FirebaseUser user;
  /**
   * Null until fetchRemoteConfigs first runs; it is reassigned on every fetch, and
   * fetchRemoteConfigDetails relies on that.
   */
  private d_2 mFirebaseRemoteConfig;
  /**
   * Replaced with a new instance every time fetchRemoteConfigDetails runs.
   */
  public SharedPreference sp;

  /**
   * A user present at launch goes straight to the fragment, with no sign-in screen and no database
   * registration.
   */
  private void initializeApp() {
    user = FirebaseAuth.getInstance().f;
    if (user == null) {
      // not signed in. Launch the Sign In activity
      initializeLogin();
    } else {
      this.startApp();
    }
  }

  private void initializeLogin() {
    e.h.e.d_2 app = e.h.e.d_2.c();
    if (f_2.b) {
      Log.w(
          "AuthUI",
          String.format(
              "Beginning with FirebaseUI 6.2.0 you no longer need to include %s to sign in with %s. Go to %s for more information",
              "the TwitterKit SDK",
              "Twitter",
              "https://github.com/firebase/FirebaseUI-Android/releases/tag/6.2.0"));
    }
    if (f_2.a) {
      Log.w(
          "AuthUI",
          String.format(
              "Beginning with FirebaseUI 6.2.0 you no longer need to include %s to sign in with %s. Go to %s for more information",
              "com.firebaseui:firebase-ui-auth-github",
              "GitHub",
              "https://github.com/firebase/FirebaseUI-Android/releases/tag/6.2.0"));
    }
    // One AuthUI is cached for each app object in a shared identity map, so lookups compare object
    // identity, not equals. The lock stops two threads from each creating and storing an instance
    // for the same app.
    IdentityHashMap<e.h.e.d_2, AuthUI> instances = AuthUI.f;
    AuthUI authUI;
    synchronized (instances) {
      authUI = instances.get(app);
      if (authUI == null) {
        authUI = new AuthUI(app);
        instances.put(app, authUI);
      }
    }
    // Choose Auth Providers
    List<AuthUI.IdpConfig> providers = new ArrayList<>();
    // Choose Authentication Theme
    int theme = m.FirebaseUI;
    AuthUI.IdpConfig[] configs = new AuthUI.IdpConfig[1];
    AuthUI.IdpConfig.b googleBuilder = new AuthUI.IdpConfig.c_2();
    // Options are built only when the builder's bundle holds none yet, so options already stored
    // under that key are kept unchanged.
    if (!googleBuilder.a_4.containsKey("extra_google_sign_in_options")) {
      // Build the default Google sign-in options
      List<String> extraScopes = Collections.emptyList();
      GoogleSignInOptions defaultOptions = GoogleSignInOptions.s;
      if (defaultOptions == null) {
        throw new NullPointerException("null reference");
      }
      // A new HashSet is a copy, so adding or removing scopes here leaves the collection held by
      // defaultOptions untouched.
      HashSet scopes = new HashSet<>(defaultOptions.e_4);
      boolean serverAuthCodeRequested = defaultOptions.h;
      boolean forceCodeForRefreshToken = defaultOptions.i;
      boolean idTokenRequested = defaultOptions.g;
      String serverClientId = defaultOptions.j;
      Account account = defaultOptions.f;
      String hostedDomain = defaultOptions.k;
      Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions =
          GoogleSignInOptions.b1(defaultOptions.l);
      String logSessionId = defaultOptions.m;
      scopes.add(GoogleSignInOptions.o);
      for (String scopeName : extraScopes) {
        Scope scope = new Scope(scopeName);
        scopes.add(scope);
      }
      // When scope r is in the set, scope q is removed, so the built options never carry both.
      if (scopes.contains(GoogleSignInOptions.r)) {
        Scope replacedScope = GoogleSignInOptions.q;
        if (scopes.contains(replacedScope)) {
          scopes.remove(replacedScope);
        }
      }
      // Scope p is added only when an id token is requested and either no account is set or some
      // scope is already present.
      if (idTokenRequested && (account == null || !scopes.isEmpty())) {
        scopes.add(GoogleSignInOptions.p);
      }
      GoogleSignInOptions options =
          new GoogleSignInOptions(
              3,
              new ArrayList<>(scopes),
              account,
              idTokenRequested,
              serverAuthCodeRequested,
              forceCodeForRefreshToken,
              serverClientId,
              hostedDomain,
              extensions,
              logSessionId);
      Bundle builderParams = googleBuilder.a_4;
      if (builderParams.containsKey("extra_google_sign_in_options")) {
        throw new IllegalStateException("Cannot overwrite previously set sign-in options.");
      }
      // Request an id token for the app's web client id
      HashSet tokenScopes = new HashSet<>(options.e_4);
      boolean tokenServerAuthCodeRequested = options.h;
      boolean tokenForceCodeForRefreshToken = options.i;
      String tokenServerClientId = options.j;
      Account tokenAccount = options.f;
      String tokenHostedDomain = options.k;
      Map<Integer, GoogleSignInOptionsExtensionParcelable> tokenExtensions =
          GoogleSignInOptions.b1(options.l);
      String tokenLogSessionId = options.m;
      tokenScopes.add(GoogleSignInOptions.o);
      // Read from a string resource; checkNotEmpty rejects an empty value before it reaches the
      // options.
      String webClientId = AuthUI.g.getString(l.default_web_client_id);
      Preconditions.checkNotEmpty(webClientId);
      Preconditions.checkArgument(
          tokenServerClientId == null || tokenServerClientId.equals(webClientId),
          "two different server client ids provided");
      Bundle tokenBuilderParams = googleBuilder.a_4;
      if (tokenScopes.contains(GoogleSignInOptions.r)) {
        Scope replacedScope = GoogleSignInOptions.q;
        if (tokenScopes.contains(replacedScope)) {
          tokenScopes.remove(replacedScope);
        }
      }
      if (tokenAccount == null || !tokenScopes.isEmpty()) {
        tokenScopes.add(GoogleSignInOptions.p);
      }
      // Stored under the same key the check at the top tests, so these options become the Google
      // provider's settings.
      tokenBuilderParams.putParcelable(
          "extra_google_sign_in_options",
          new GoogleSignInOptions(
              3,
              new ArrayList<>(tokenScopes),
              tokenAccount,
              true,
              tokenServerAuthCodeRequested,
              tokenForceCodeForRefreshToken,
              webClientId,
              tokenHostedDomain,
              tokenExtensions,
              tokenLogSessionId));
    }
    // The array has exactly one slot, so the provider list built below always starts from this
    // single Google-option config.
    configs[0] = new AuthUI.IdpConfig(googleBuilder.b, googleBuilder.a_4, null);
    List<AuthUI.IdpConfig> idpConfigs = Arrays.asList(configs);
    Objects.requireNonNull(idpConfigs, "idpConfigs cannot be null");
    // A list whose only entry is the anonymous provider is refused.
    if (idpConfigs.size() == 1 && idpConfigs.get(0).d.equals("anonymous")) {
      throw new IllegalStateException(
          "Sign in as guest cannot be the only sign in method. In this case, sign the user in anonymously your self; no UI is needed.");
    }
    providers.clear();
    // Duplicates are found with List.contains, which uses equals, so two equal configs fail even
    // when they are different objects.
    for (AuthUI.IdpConfig config : idpConfigs) {
      if (providers.contains(config)) {
        throw new IllegalArgumentException(
            "Each provider can only be set once. " + config.d + " was set twice.");
      }
      providers.add(config);
    }
    // The password provider is used only when no provider was added, and only if it appears in one
    // of AuthUI's two provider sets.
    if (providers.isEmpty()) {
      // Fall back to email sign-in
      Bundle passwordParams = new Bundle();
      if (!AuthUI.c.contains("password") && !AuthUI.d.contains("password")) {
        throw new IllegalArgumentException("Unknown provider: password");
      }
      providers.add(new AuthUI.IdpConfig("password", passwordParams, null));
    }
    e.h.e.d_2 contextApp = authUI.a_4;
    contextApp.a();
    Context appContext = contextApp.a;
    e.h.e.d_2 namedApp = authUI.a_4;
    namedApp.a();
    // Carries the app name, the provider list and the FirebaseUI theme. The activity built from it
    // is started with RC_SIGN_IN, so its result arrives in onActivityResult.
    FlowParameters parameters =
        new FlowParameters(
            namedApp.b, providers, theme, -1, null, null, true, true, false, false, null, null);
    // Launch Login Screen
    startActivityForResult(
        HelperActivityBase.t(appContext, KickoffActivity.class, parameters), RC_SIGN_IN);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results for any other request code pass only through super.
    if (requestCode == RC_SIGN_IN) {
      try {
        // Parsed before resultCode is checked, so the failure branch can report the response's
        // error.
        IdpResponse response = IdpResponse.b(data);
        // On success, user is read again before registerUser runs, because the value read at
        // launch was null.
        if (resultCode == RESULT_OK) {
          user = FirebaseAuth.getInstance().f;
          // Register the logged in user
          registerUser();
          LogEvents.logEvent("login_success");
          this.startApp();
        } else {
          // Sign in failed
          Toast.makeText(this, "You need to Sign In to Proceed.", Toast.LENGTH_SHORT).show();
          // Record the error; a user who backed out of the sign-in screen returns no response
          if (response != null) {
            e.h.e.r.e_2.a().b(response.i);
          }
          LogEvents.logEvent("login_failed");
        }
      } catch (Exception exception) {
        // Any exception in the success path, including one thrown by registerUser, is reported,
        // and the app is started anyway.
        e.h.e.r.e_2.a().b(exception);
        this.startApp();
      }
    }
  }

  private void startApp() {
    // replace, unlike add, removes a fragment already in main_frame, so calling this more than
    // once does not stack fragments. commit schedules the change and does not apply it at once.
    MainFragment mainFragment = new MainFragment();
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.main_frame, mainFragment, MainFragment.class.getSimpleName());
    transaction.commit();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    // Ready before sign-in can return; the remote config fetch may not have finished by then.
    sp = new SharedPreference(this);

    mFirebaseDatabase = FirebaseDatabase.getInstance();
    FirebaseAuth.getInstance();

    // Ads are initialised with an empty completion listener, so nothing here waits for
    // initialisation to finish.
    MobileAds.initialize(this, new OnInitializationCompleteListener() {
      @Override
      public void onInitializationComplete(InitializationStatus status) {}
    });

    // Initialize the transition animation
    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

    /*
     * Check network connection before initializing app
     */
    ConnectivityManager cm =
        (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
    // getActiveNetworkInfo returns null when there is no active network, so the null test must
    // come first. Sign-in and the fragment start only when all three conditions hold.
    if (networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable()) {
      this.initializeApp();
    } else {
      // Show a dialog with a reload button
      final Dialog dialog = new Dialog(this);
      dialog.setContentView(R.layout.alert_dialog);
      dialog.setCanceledOnTouchOutside(false);
      dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
      Button reloadButton = dialog.findViewById(R.id.alert_button);
      reloadButton.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // reload activity
              dialog.dismiss();
              recreate();
            }
          });
      dialog.show();
    }

    /*
     * Fetch remote configs
     */
    Handler handler = new Handler();
    // A zero delay still runs the fetch on a later turn of this thread's message loop. It also
    // runs when offline, in addition to the fetch that onStart starts.
    handler.postDelayed(
        new Runnable() {
          public void run() {
            MainActivity.this.fetchRemoteConfigs();
          }
        },
        0);
  }

  /**
   * Gets the remote config instance, keeps it in mFirebaseRemoteConfig and starts a fetch chain.
   * The listener is tied to this activity, so the Tasks API drops it when the activity stops.
   * fetchRemoteConfigDetails runs whether the fetch succeeded or not.
   */
  public void fetchRemoteConfigs() {
    // Get remote configs instance
    e.h.e.d_2 app = e.h.e.d_2.c();
    app.a();
    k fetchHandler = (mFirebaseRemoteConfig = app.d.a(e.h.e.g0.k.class).c()).f;
    // fetch and cache config
    fetchHandler
        .e_4
        .b()
        .continueWithTask(fetchHandler.c, new e.h.e.g0.m.g_2(fetchHandler, 0L))
        .onSuccessTask(e.h.e.g0.c_2.a)
        .addOnCompleteListener(
            MainActivity.this,
            new OnCompleteListener<Void>() {
              @Override
              public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                  // Activate the fetched configs
                  d_2 remoteConfig = MainActivity.this.mFirebaseRemoteConfig;
                  Task<e.h.e.g0.m.f_2> fetchedTask = remoteConfig.c.b();
                  Task<e.h.e.g0.m.f_2> activeTask = remoteConfig.d.b();
                  // Activation waits for both tasks inside its own chain, but nothing here waits
                  // for activation. fetchRemoteConfigDetails runs right after this is started.
                  Tasks.whenAllComplete(fetchedTask, activeTask)
                      .continueWithTask(remoteConfig.b, new e.h.e.g0.b(remoteConfig, fetchedTask, activeTask));
                }
                MainActivity.this.fetchRemoteConfigDetails();
              }
            });
  }

  public void fetchRemoteConfigDetails() {
    // A fresh SharedPreference replaces the one created in onCreate before any values are written.
    sp = new SharedPreference(MainActivity.this);
    // Read the interstitial count, falling back to the default value
    e.h.e.g0.m.m getHandler = mFirebaseRemoteConfig.g;
    // The count is looked up in the source read through getHandler.c first and in getHandler.d
    // only when the first lookup gives null. If both give null, the count is 0.
    Long activeCount = e.h.e.g0.m.m.c(getHandler.c, "interstitial_count");
    long countValue;
    if (activeCount != null) {
      getHandler.a("interstitial_count", e.h.e.g0.m.m.b(getHandler.c));
      countValue = activeCount;
    } else {
      Long defaultCount = e.h.e.g0.m.m.c(getHandler.d, "interstitial_count");
      if (defaultCount != null) {
        countValue = defaultCount;
      } else {
        e.h.e.g0.m.m.e("interstitial_count", "Long");
        countValue = 0L;
      }
    }
    // The cast keeps only the low 32 bits. For example, 4294967296L becomes 0 and is then skipped
    // below.
    int interstitialCount = (int) countValue;
    // Zero is never written, so a count stored earlier stays in place when the remote value is
    // missing or zero.
    if(interstitialCount != 0) {
      sp.setInterstitialCount(interstitialCount);
    }
    // The string and boolean values below are copied to preferences as returned, with no fallback
    // or check.
    String shareImageUrl = mFirebaseRemoteConfig.b("share_image_url");
    sp.setShareImageUrl(shareImageUrl);
    String aboutUsLink = mFirebaseRemoteConfig.b("about_us");
    sp.setAboutUsLink(aboutUsLink);
    String shareDesc = mFirebaseRemoteConfig.b("share_desc");
    sp.setShareDesc(shareDesc);
    boolean showAds = mFirebaseRemoteConfig.a("show_ads");
    sp.setShowAds(showAds);
    boolean showBannerAdsOnCategory = mFirebaseRemoteConfig.a("show_banner_ads_on_category");
    sp.setCategoryBannerAds(showBannerAdsOnCategory);
    boolean showBannerAdsOnPlayer = mFirebaseRemoteConfig.a("show_banner_ads_on_player");
    sp.setPlayerBannerAds(showBannerAdsOnPlayer);
    boolean showBannerAdsOnTips = mFirebaseRemoteConfig.a("show_banner_ads_on_tips");
    sp.setTipsBannerAds(showBannerAdsOnTips);
    boolean showBannerAdsOnQuotes = mFirebaseRemoteConfig.a("show_banner_ads_on_quotes");
    sp.setQuotesBannerAds(showBannerAdsOnQuotes);
    boolean showInterstitialAds = mFirebaseRemoteConfig.a("show_interstitial_ads");
    sp.setInterstitialAds(showInterstitialAds);
  }

  /**
   * Called only after a successful sign-in. It saves the user name to preferences, then writes a
   * RegisteredUserModel under registeredUsers followed by a user-specific segment. Each call makes
   * a new child key, so signing in again adds another entry.
   */
  private void registerUser() {
    sp.setUserName(user.a1());
    RegisteredUserModel registeredUser =
        RegisteredUserModel.builder().userName(user.a1()).userEmail(user.b1()).build();

    FirebaseDatabase database = this.mFirebaseDatabase;
    String userPathString = "registeredUsers/" + user.h1();
    database.ensureRepo();
    if (userPathString == null) {
      throw new NullPointerException(
          "Can't pass null for argument 'pathString' in FirebaseDatabase.getReference()");
    }
    p.c(userPathString);
    e.h.e.s.s.l userPath = new e.h.e.s.s.l(userPathString);
    n repo = database.repo;
    long timestamp = repo.b_3.a();
    String pushId;
    // Generate a time-ordered push id for the new child
    synchronized (e.h.e.s.s.y0.j_2.class) {
      boolean sameTimestamp = timestamp == e.h.e.s.s.y0.j_2.b;
      e.h.e.s.s.y0.j_2.b = timestamp;
      char[] timestampChars = new char[8];
      StringBuilder idBuilder = new StringBuilder(20);
      // Writes the timestamp as 8 base-64 digits, most significant first, using the alphabet
      // string as digits. For example, 64 gives the digits 0,0,0,0,0,0,1,0, which is "------0-".
      for (int index = 7; index >= 0; index--) {
        timestampChars[index] =
            "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz"
                .charAt((int) (timestamp % 64L));
        timestamp /= 64L;
      }
      // After 8 divisions, the remaining quotient is zero only if the timestamp fitted in 8
      // digits, that is, was below 64^8. That comparison is what is passed on.
      o.b(timestamp == 0L, "");
      idBuilder.append(timestampChars);
      randomPart:
      {
        // Within the same timestamp, the 12-digit suffix is incremented like a base-64 counter
        // from the last digit, carrying over 63. For example, a suffix ending 5,63 becomes 6,0, so
        // ids from the same time still sort in order.
        if (sameTimestamp) {
          // Increment the previous random suffix
          for (int index = 11; index >= 0; index--) {
            int[] randomChars = e.h.e.s.s.y0.j_2.c;
            if (randomChars[index] != 63) {
              randomChars[index]++;
              break randomPart;
            }
            randomChars[index] = 0;
          }
        } else {
          // For a new timestamp, all 12 digits are drawn afresh in the range 0 to 63.
          for (int index = 0; index < 12; index++) {
            e.h.e.s.s.y0.j_2.c[index] = e.h.e.s.s.y0.j_2.a.nextInt(64);
          }
        }
      }
      // 8 timestamp characters plus 12 suffix characters give the 20 characters checked next.
      for (int index = 0; index < 12; index++) {
        idBuilder.append(
            "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz"
                .charAt(e.h.e.s.s.y0.j_2.c[index]));
      }
      o.b(idBuilder.length() == 20, "");
      pushId = idBuilder.toString();
    }
    e.h.e.s.u.b childKey = e.h.e.s.u.b.g(pushId);
    e.h.e.s.s.l childPath;
    DatabaseReference pushedUserRef = new DatabaseReference(repo, childPath = userPath.h(childKey));
    e.h.e.s.u.n priority = q.b(childPath, null);
    e.h.e.s.s.l refPath = pushedUserRef.path;
    e.h.e.s.u.b backKey = refPath.v();
    // A write location whose last key starts with "." is refused before any data is built.
    if (backKey != null && backKey.d.startsWith(".")) {
      throw new DatabaseException("Invalid write location: " + refPath.toString());
    }
    // Validate and write the user model
    e.h.e.s.s.l writePath = pushedUserRef.path;
    // The model is validated at the write path, converted, and combined with the priority computed
    // above into the node that is written.
    new q0(writePath).e(registeredUser);
    Object bouncedValue = e.h.e.s.s.y0.q.a.f(registeredUser);
    p.d(bouncedValue);
    e.h.e.s.u.n node = mj.b(bouncedValue, priority);
    TaskCompletionSource taskSource = new TaskCompletionSource<>();
    e.h.e.s.s.y0.n completionListener = new e.h.e.s.s.y0.n(taskSource);
    g_2 taskPair = new g_2<>(taskSource.getTask(), completionListener);
    // The write is handed to the repo. The completion task is created but not waited on, so
    // sign-in goes straight on to startApp.
    pushedUserRef.repo.o(new e.h.e.s.d_2(pushedUserRef, node, taskPair));
  }

  /**
   * Lombok generates the builder used by registerUser and a constructor taking both fields. The
   * public fields are what gets converted and written.
   */
  @AllArgsConstructor
  @Builder
  public static class RegisteredUserModel {
    public String userName;
    public String userEmail;
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // Hand the focus change on to the shown fragment, which plays its first-run animation.
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_frame);
    if (fragment instanceof IOnFocusListenable) {
      ((IOnFocusListenable) fragment).onWindowFocusChanged(hasFocus);
    }
  }

  @Override
  public void onStart() {
    // Every start, including a return from the sign-in screen, starts a new remote config fetch,
    // and this happens before super.onStart.
    this.fetchRemoteConfigs();
    super.onStart();
  }
}
