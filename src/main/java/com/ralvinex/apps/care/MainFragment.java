/*
 * Builds the home screen inside a navigation drawer: a random greeting, the first word of the
 * stored name in the toolbar, and grids filled live from the Firebase database nodes for self-care
 * items, resources and categories, plus a mood list read in the background. Every database
 * listener is attached through listen, which records it in liveQueries so onDestroyView can detach
 * them all; each onViewCreated attaches a fresh set. Spinners and the share panel start in a
 * waiting state and change when the first data arrives. A Realm query of daily tracker entries
 * decides whether the mood log card is shown, and the options menu leads to sharing, support,
 * rating, about and an ads opt-in dialog.
 */
package com.ralvinex.apps.care;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvinex.apps.care.Category.CategoryAdapter;
import com.ralvinex.apps.care.Category.Models.Category;
import com.ralvinex.apps.care.DailyTracker.Models.DailyTrackerList;
import com.ralvinex.apps.care.Meditate.Models.Meditate;
import com.ralvinex.apps.care.Moods.Models.Mood;
import com.ralvinex.apps.care.Realm.RealmController;
import com.ralvinex.apps.care.Resources.Models.Resources;
import com.ralvinex.apps.care.Resources.ResourcesAdapter;
import com.ralvinex.apps.care.SelfCare.Models.Self;
import com.ralvinex.apps.care.SelfCare.SelfAdapter;
import com.ralvinex.apps.care.SupportUs.SupportUsActivity;
import com.ralvinex.apps.care.Utilities.AdsHelper;
import com.ralvinex.apps.care.Utilities.LogEvents;
import com.ralvinex.apps.care.Utilities.ShareApp;
import com.ralvinex.apps.care.Utilities.SharedPreference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.wang.avi.AVLoadingIndicatorView;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A Fragment has no window focus callback of its own, so onWindowFocusChanged runs only when
 * something calls it through IOnFocusListenable.
 */
public class MainFragment extends Fragment implements IOnFocusListenable {
    private LinearLayout curvedLayout;
    private RecyclerView categoryRV;
    private RecyclerView meditateRV;
    private Animation upBottom;
    private RecyclerView resourcesRV;
    private RecyclerView selfCareRV;
    private LinearLayout meditationProgressBar;
    private LinearLayout categoryProgressBar;
    private LinearLayout selfCareProgressBar;

    /**
     * Preference file name and key that record whether the startup animation has already played;
     * both are read and written only in onWindowFocusChanged.
     */
    private static final String PREF_NAME = "pref_name";
    private AVLoadingIndicatorView avi;
    private AVLoadingIndicatorView avi2;
    private AVLoadingIndicatorView avi3;
    private static final String IS_STARTUP = "is_startup";
    private List<Meditate> list;
    private LinearLayout shareLayout;
    private List<Category> categoryList;
    private List<Self> selfList;

    private SharedPreference sp;

    private Realm realm;
    private CardView moodLogCard;
    /**
     * Daily tracker entries sorted oldest first; onViewCreated uses their count to decide whether
     * the mood log card is shown.
     */
    private RealmResults<DailyTrackerList> realmResults;

    public static final int DEFAULT_VALUE = 0;

    private List<Resources> resourcesList;

    private List<Mood> moodList;
    private AdsHelper adsHelper;
    /**
     * First set from the fragment's own layout, then replaced by the dialog's checkbox each time
     * adsDialog runs.
     */
    private CheckBox adsCheck;

    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Keyed by listener because Query.removeEventListener needs the exact instance that was added;
     * every listener here is a separate anonymous object, so each gets its own entry.
     */
    private final Map<ValueEventListener, Query> liveQueries = new HashMap<>();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());

        TextView tv = view.findViewById(R.id.app_title);
        // Bounds for the greeting index; max is exclusive, so with five greetings the index runs
        // from 0 to 4.
        int min = 0;
        int max = 5;

        list = new ArrayList<>();
        categoryList = new ArrayList<>();
        selfList = new ArrayList<>();


        curvedLayout = view.findViewById(R.id.curved_layout);

        selfCareRV = view.findViewById(R.id.recycler_view_third);

        resourcesRV = view.findViewById(R.id.recycler_view_resource_selector);

        categoryRV = view.findViewById(R.id.recycler_view_second);
        categoryRV.setNestedScrollingEnabled(false);


        // Loaded on every view creation but played only on the first focus change ever recorded,
        // see onWindowFocusChanged.
        upBottom = AnimationUtils.loadAnimation(getContext(), R.anim.up_bottom);

        categoryProgressBar = view.findViewById(R.id.progress_bar_2);
        selfCareProgressBar = view.findViewById(R.id.progress_bar_3);
        avi2 = view.findViewById(R.id.avi_2);
        avi3 = view.findViewById(R.id.avi_3);

        // Both spinners stay visible until their listener's first onDataChange hides them;
        // onCancelled leaves them running.
        avi2.show();
        avi3.show();

        moodLogCard = view.findViewById(R.id.mood_log_card);

        Toolbar toolbar = view.findViewById(R.id.main_toolbar);

        NavigationView navigationView = view.findViewById(R.id.nav_view);

        // Taps on drawer menu items go to a NavigationItemListener that is given this fragment.
        NavigationItemListener navigationItemListener = new NavigationItemListener(this);

        navigationView.setNavigationItemSelectedListener(navigationItemListener);


        shareLayout = view.findViewById(R.id.share_layout);
        // Hidden until either the self-care or the category listener first delivers data.
        shareLayout.setVisibility(View.GONE);

        Button shareButton = view.findViewById(R.id.share_button);
        ImageView shareImage = view.findViewById(R.id.share_image);

        sp = new SharedPreference(getContext());

        // The Realm instance is read from RealmController after with has been called on this
        // fragment; the daily tracker query below uses it.
        RealmController.with(MainFragment.this);
        realm = RealmController.getRealm();

        // DiskCacheStrategy.ALL keeps both the downloaded image and its resized form on disk, so
        // later starts can show the share image from cache.
        Glide.with(this).load(sp.getShareImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(shareImage);

        DrawerLayout drawerLayout = view.findViewById(R.id.drawer_layout);

        // The toggle ties the toolbar's navigation button to the drawer; as a drawer listener it
        // follows slides, and syncState sets the icon to the drawer's current open or closed
        // state.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.open, R.string.close);

        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();

            // let the window draw the status bar background:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(Color.parseColor("#FF9999"));
        }

        String[] strarr = {"Let's Practice Mindfulness", "Let's Release Stress", "Let's Release Anxiety", "Let's Cheer Up", "Let's Enjoy Life"};
        //Picking a random index from 0 to 4
        int rand = (int) (Math.random() * (max - min));
        // Math.random() lies in [0, 1), so multiplying by 5 and truncating gives 0 to 4; for
        // example 0.93 becomes 4.65, cast to 4, which shows the last greeting.
        tv.setText(strarr[rand]);

        String usernameStr;

        // With no stored name the title is just Hey; otherwise only the text before the first
        // space is kept, so a name stored as First Last shows Hey First.
        if (sp.getUsername() == null) {
            usernameStr = "Hey";
        } else {
            String[] usernameNewArray = sp.getUsername().split(" ");
            usernameStr = new StringBuilder("Hey ").append(usernameNewArray[0]).toString();
        }

        toolbar.setTitle(usernameStr);

        toolbar.setTitleTextAppearance(getContext(), R.style.ToolbarTextAppearance);
        toolbar.setTitleTextColor(Color.parseColor("#FFFFFF"));

        adsHelper = new AdsHelper();

        adsCheck = view.findViewById(R.id.ads_check);

        // Only children with active == true are read. The listener stays attached while the view
        // lives, so onDataChange runs for the initial value and again on every change.
        listen(FirebaseDatabase.getInstance().getReference().child("self").orderByChild("active").equalTo(true), new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Each change delivers the whole filtered set again, so the list is emptied first;
                // without this every update would duplicate the items.
                selfList.clear();
                for (DataSnapshot postSnapshot : snapshot.getChildren()) {
                    Self self = postSnapshot.getValue(Self.class);

                    selfList.add(self);
                }

                // Collections.sort requires Self to be Comparable and orders the items by that
                // natural order.
                Collections.sort(selfList);

                // A new adapter and layout manager replace the previous ones on every update.
                SelfAdapter selfAdapter = new SelfAdapter(getContext(), selfList);

                selfCareRV.setLayoutManager(new GridLayoutManager(getContext(), 1));
                selfCareRV.setAdapter(selfAdapter);

                avi3.smoothToHide();
                selfCareProgressBar.setVisibility(View.GONE);

                // Whichever of the self-care or category listeners fires first reveals the share
                // panel; the other sets the same state again.
                shareLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // On failure only a toast appears; the list, grid and spinner keep their previous
                // state.
                Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });

        resourcesList = new ArrayList<>();
        // Unlike the other grids, the resources grid gets its two-column layout manager once here,
        // and each update only swaps the adapter.
        resourcesRV.setLayoutManager(new GridLayoutManager(getContext(), 2));


        listen(FirebaseDatabase.getInstance().getReference().child("resources").orderByChild("active").equalTo(true), new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Cleared for the same reason as the self-care list: each delivery carries the
                // full set of active resources.
                resourcesList.clear();
                for (DataSnapshot postSnapshot : snapshot.getChildren()) {
                    Resources resources = postSnapshot.getValue(Resources.class);

                    resourcesList.add(resources);
                }

                // Ordered by the natural order of Resources before the adapter is built.
                Collections.sort(resourcesList);

                ResourcesAdapter resourceAdapter = new ResourcesAdapter(getContext(), resourcesList);
                resourcesRV.setAdapter(resourceAdapter);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });

        listen(FirebaseDatabase.getInstance().getReference().child("categories").orderByChild("active").equalTo(true), new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // This method is called once with the initial value and again
                // whenever data at this location is updated.
                categoryList.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    Category category = postSnapshot.getValue(Category.class);

                    categoryList.add(category);
                }

                // Categories are not sorted, so they keep the order the query returns, which for
                // children with equal active values is by key.
                CategoryAdapter categoryAdapter = new CategoryAdapter(getContext(), categoryList);
                categoryRV.setLayoutManager(new GridLayoutManager(getContext(), 2));
                // Padding is in pixels: 30 on the left and 20 on the other three sides.
                categoryRV.setPadding(30, 20, 20, 20);
                categoryRV.setAdapter(categoryAdapter);

                avi2.smoothToHide();
                categoryProgressBar.setVisibility(View.GONE);

                shareLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // Failed to read value
                Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same sharing path as the share item in the options menu.
                ShareApp.shareApp(sp, getContext());
            }
        });

        // Entries are sorted ascending by timeStamp; here only the count matters: with at least
        // one entry the card is made visible, with none its visibility stays as the layout sets
        // it.
        RealmQuery<DailyTrackerList> query = realm.where(DailyTrackerList.class);

        query.sort("timeStamp", Sort.ASCENDING);
        realmResults = query.findAll();


        if (realmResults.size() != 0) {
            moodLogCard.setVisibility(View.VISIBLE);
        }

        moodLogCard.setCardBackgroundColor(Color.parseColor("#ffd6a5"));
        moodLogCard.setOnClickListener(ClickListeners.MOOD_LOG);

        // Mood data uses a fourth listener added through listen, so it is detached with the others
        // in onDestroyView.
        fetchMoodsData();
    }

    private void aboutUs() {
        // Opens the about link stored in preferences with any app that handles ACTION_VIEW for
        // that URI.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(sp.getAboutUsLink()));
        startActivity(browserIntent);
    }

    private void adsDialog() {
        // Shows a small dialog whose checkbox mirrors the stored ads opt-in and passes each change
        // to AdsHelper.
        final Dialog dialog = new Dialog(getContext());

        dialog.setContentView(R.layout.ads_dialog);

        dialog.setCanceledOnTouchOutside(true);

        // Wrap-content size and a transparent window background leave only the layout's own
        // drawing visible, with the platform dialog animation.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;

        // From here adsCheck refers to this dialog's checkbox, not the one found in onViewCreated.
        adsCheck = dialog.findViewById(R.id.ads_check);

        // The stored state is applied before the listener is attached, so this initial setChecked
        // neither logs an event nor calls setAdsProperty.
        adsCheck.setChecked(sp.getAdsOpted());

        adsCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {

            // Reads the field rather than isChecked; both give the same value because the field
            // now points to this checkbox.
            boolean check = adsCheck.isChecked();
            LogEvents.logEvent("ads_checkbox_pressed");
            if (check) {
                adsHelper.setAdsProperty(getContext(), true);
            } else {
                adsHelper.setAdsProperty(getContext(), false);
            }
        });
        dialog.show();
    }

    private void fetchMoodsData() {

        // A new list on each call; the listener below reads every child of moods, with no active
        // filter.
        moodList = new ArrayList<>();

        listen(FirebaseDatabase.getInstance().getReference().child("moods"), new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Emptied first because each delivery carries the whole moods node again.
                moodList.clear();
                for (DataSnapshot postSnapshot : snapshot.getChildren()) {
                    Mood mood = postSnapshot.getValue(Mood.class);

                    moodList.add(mood);
                }

                // Sorted by Mood's natural order; nothing on screen is updated here.
                Collections.sort(moodList);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated drawer layout holds every view that onViewCreated looks up; attachToRoot is
        // false because the fragment manager adds the view itself.
        return inflater.inflate(R.layout.drawer_layout, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        int id = item.getItemId();

        switch (id) {
            // Each handled item logs an event, performs its action and returns true to consume the
            // click.
            case R.id.action_share:
                LogEvents.logEvent("share_button_pressed");
                ShareApp.shareApp(sp, getContext());
                return true;

            case R.id.action_support:
                LogEvents.logEvent("support_button_pressed");
                Intent intent = new Intent(getContext(), SupportUsActivity.class);
                startActivity(intent);
                return true;

            // Tries the store app's market URI first; if no app can open it,
            // ActivityNotFoundException leads to the same page on the web instead.
            case R.id.action_rate:
                LogEvents.logEvent("rate_button_pressed");
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.example.careapp")));
                    return true;
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + "com.example.careapp")));
                    return true;
                }
            case R.id.action_about:
                LogEvents.logEvent("about_button_pressed");
                aboutUs();
                return true;
            // The only handled item that logs no event before acting.
            case R.id.action_ads:
                adsDialog();
                return true;
        }

        // Items not listed here go to the default Fragment handling, which returns false.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Adds a listener to a live query and keeps both, so that onDestroyView removes the listener
     * with the views it fills; onViewCreated adds it again.
     */
    private void listen(Query query, ValueEventListener listener) {
        liveQueries.put(listener, query);
        query.addValueEventListener(listener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After every recorded listener is detached, the map is cleared so the next onViewCreated
        // starts empty and the same listeners are not removed twice.
        for (Map.Entry<ValueEventListener, Query> live : liveQueries.entrySet()) {
            live.getValue().removeEventListener(live.getKey());
        }
        liveQueries.clear();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        // Runs on every focus change, gained or lost; the stored flag decides, not hasFocus. The
        // default of true means the first call after install plays the animation, after which the
        // flag is false for good.
        SharedPreferences pref = getActivity().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        if (pref.getBoolean(IS_STARTUP, true)) {
            // start your animation here
            curvedLayout.setAnimation(upBottom);

            SharedPreferences.Editor editor = pref.edit();
            // apply changes the in-memory value at once and writes to disk in the background, so a
            // quick second focus change already reads false.
            editor.putBoolean(IS_STARTUP, false).apply();
        }
    }
}
