/*
 * Screen that shows one activity's artwork and text, lets the user pick activity cards, and logs a
 * mood together with those picks. onViewCreated reads the arguments, binds the views, opens the
 * Realm instance and loads the activity cards once from the Firebase "activities" node. Each card
 * click adds or removes a DailyTracker in the shared dailyTrackerRealmList. Submit opens the mood
 * dialog, which also refreshes the locally stored tips. A mood click saves a DailyTrackerList
 * holding those trackers, shows a recommended tip image for that mood and pops the screen.
 */
package com.ralvinex.apps.care.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvinex.apps.care.Activity.Models.Activity;
import com.ralvinex.apps.care.DailyTracker.Models.DailyTracker;
import com.ralvinex.apps.care.DailyTracker.Models.DailyTrackerList;
import com.ralvinex.apps.care.Moods.Models.Mood;
import com.ralvinex.apps.care.Moods.MoodAdapter;
import com.ralvinex.apps.care.OnMoodsClickListener;
import com.ralvinex.apps.care.R;
import com.ralvinex.apps.care.Realm.RealmController;
import com.ralvinex.apps.care.TipRecommend.Model.TipRecommend;
import com.ralvinex.apps.care.Tips.Models.Tip;
import com.ralvinex.apps.care.Utilities.LogEvents;
import com.ralvinex.apps.care.Utilities.SharedPreference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.wang.avi.AVLoadingIndicatorView;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

// Screen for picking activities and logging a mood

public class ActivityFragment extends Fragment
{
    /**
     * Filled from the fragment arguments in onViewCreated; id is also passed to the adapter as its
     * mood name.
     */
    private String title, desc, image, id;
    private ImageView background;
    private TextView titleView, descView;
    private Button shareButton, backButton, submitButton;
    private RecyclerView activitiesRV;
    private RecyclerView moodsRV;
    private MoodAdapter moodAdapter;
    private List<Mood> moodList;
    /**
     * Read from the "IMAGE" argument.
     */
    private String moodImage;
    public static final int DEFAULT_VALUE = 0;
    private ActivityAdapter activityAdapter;
    private List<Activity> activitiesList;
    private boolean active;
    /**
     * Unmanaged list built up by card clicks; the mood adapter receives it, and each saved
     * DailyTrackerList references it.
     */
    private RealmList<DailyTracker> dailyTrackerRealmList;
    /**
     * Set in onViewCreated and used by every write and query here, including those in the Firebase
     * callbacks and click handlers.
     */
    private Realm realm;
    /**
     * Index i mirrors position i of the sorted list; null until the matching Firebase read
     * completes.
     */
    private Boolean[] selectedActivity, selectedMood;
    private EditText moodNote;
    private SharedPreference sp;

    /**
     * The framework recreates fragments through a public no-argument constructor, so state comes
     * from the arguments rather than constructor parameters.
     */
    public ActivityFragment()
    {
    }

    /**
     * Reads the stored tips whose category equals the given value and shows one at random in a
     * dialog. Both paths return true, so after every mood click the caller dismisses the mood
     * dialog and pops the screen.
     */
    private boolean getRecommendedTip(String category)
    {
        Dialog recommendTipDialog = new Dialog(getContext());
        recommendTipDialog.setContentView(R.layout.recommend_tip_dialog);
        LinearLayout tipLayout = recommendTipDialog.findViewById(R.id.recommend_tips_layout);
        LinearLayout progressBar = recommendTipDialog.findViewById(R.id.progress_bar_dialog);
        ImageView recommendImage = recommendTipDialog.findViewById(R.id.recommend_image);
        // The image stays hidden behind the loading indicator until Glide reports it ready.
        recommendImage.setVisibility(View.GONE);
        Button recommendButton = recommendTipDialog.findViewById(R.id.recommend_button);
        AVLoadingIndicatorView avi = recommendTipDialog.findViewById(R.id.avi);
        avi.show();

        recommendTipDialog.setCanceledOnTouchOutside(true);
        // Sizes the dialog to its content and swaps the default window background for a
        // transparent one, so only the inflated layout is drawn.
        recommendTipDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        recommendTipDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        recommendTipDialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;

        // Recommend an image from the tips stored locally for this category

        RealmQuery<TipRecommend> query = realm.where(TipRecommend.class);
        query.equalTo("category", category);
        RealmResults<TipRecommend> tipRecommendList = query.findAll();
        int size = tipRecommendList.size();
        // With no stored tips for the category, the built dialog is never shown.
        if (size == 0) {
            return true;
        }
        // Math.random() is in [0, 1), so num runs from 0 to size-1; with 3 tips and a random value
        // of 0.7, 2.1 truncates to index 2.
        int num = (int) (Math.random() * size);

        // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk, so a
        // repeat recommendation can load without the network.
        RequestBuilder<Drawable> recommendImageRequest = Glide.with(getContext()).load(tipRecommendList.get(num).getImage()).diskCacheStrategy(DiskCacheStrategy.ALL);
        recommendImageRequest.listener(new RequestListener<Drawable>()
        {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource)
            {
                avi.smoothToHide();
                progressBar.setVisibility(View.GONE);
                recommendImage.setVisibility(View.VISIBLE);
                // Returning false lets Glide go on and place the drawable into recommendImage.
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource)
            {
                // Returning false leaves the failure to Glide; the progress views stay visible
                // because nothing here hides them.
                return false;
            }
        });
        recommendImageRequest.into(recommendImage);
        recommendButton.setOnClickListener(view -> recommendTipDialog.dismiss());
        recommendTipDialog.show();
        return true;
    }

    private void fillSelectedArray(List<Activity> activitiesList)
    {
        // Every flag starts false, and the array length equals the number of loaded activities.
        selectedActivity = new Boolean[activitiesList.size()];

        for (int i = 0; i < selectedActivity.length; i++)
            selectedActivity[i] = false;
    }

    private void fillSelectedMood(List<Mood> moodList)
    {
        selectedMood = new Boolean[moodList.size()];

        for (int i = 0; i < selectedMood.length; i++)
            selectedMood[i] = false;
    }

    private void selectMood(String moodNote, View view)
    {
        // A fresh list each time the dialog opens, so moods from an earlier opening are not
        // duplicated.
        moodList = new ArrayList<>();

        final Dialog selectMoodDialog = new Dialog(getContext());
        selectMoodDialog.setContentView(R.layout.moods_dialog);
        moodsRV = selectMoodDialog.findViewById(R.id.moods_rv);

        selectMoodDialog.setCanceledOnTouchOutside(true);
        selectMoodDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        selectMoodDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        selectMoodDialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;

        // The adapter gets the picked activity trackers and the typed note along with the mood
        // list, which is empty until the Firebase read fills it.
        moodAdapter = new MoodAdapter(getContext(), moodList, dailyTrackerRealmList, moodNote);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        moodsRV.setLayoutManager(gridLayoutManager);
        moodsRV.setAdapter(moodAdapter);

        // A single-value listener reads the node once and then detaches; it does not follow later
        // changes.
        FirebaseDatabase.getInstance().getReference().child("moods").addListenerForSingleValueEvent(new ValueEventListener()
        {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot)
            {
                for (DataSnapshot childDataSnapshot : dataSnapshot.getChildren())
                {
                    Mood currentMood = childDataSnapshot.getValue(Mood.class);
                    moodList.add(currentMood);
                }
                // Sorting relies on Mood being Comparable; the adapter shows the moods in this
                // order.
                Collections.sort(moodList);
                fillSelectedMood(moodList);
                moodAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError)
            {
                Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });

        // Each time the mood dialog opens, the tips are fetched again and the local TipRecommend
        // copy is rebuilt from them.
        FirebaseDatabase.getInstance().getReference().child("tips").addListenerForSingleValueEvent(new ValueEventListener()
        {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot)
            {
                List<Tip> tipsList = new ArrayList<>();

                for (DataSnapshot childDataSnapshot : dataSnapshot.getChildren())
                {
                    Tip currentTip = childDataSnapshot.getValue(Tip.class);
                    tipsList.add(currentTip);
                }

                // Clear the previously stored tips before storing them again
                if (sp.getTipRecommend() != 0)
                {
                    RealmQuery<TipRecommend> query = realm.where(TipRecommend.class);
                    RealmResults<TipRecommend> tipRecommendList = query.findAll();
                    tipRecommendList.load();
                    // Realm writes must run inside a transaction; deleteAllFromRealm throws
                    // outside one.
                    realm.beginTransaction();
                    tipRecommendList.deleteAllFromRealm();
                    realm.commitTransaction();
                }

                for (Tip tip: tipsList)
                {
                    // Each record gets a new random id, so stored rows stay distinct even when two
                    // tips carry the same data.
                    TipRecommend tipRecommend = TipRecommend.builder()
                            .id(UUID.randomUUID().toString())
                            .category(tip.getCategory())
                            .color(tip.getColor())
                            .image(tip.getImage())
                            .build();

                    // Persist your data easily
                    realm.beginTransaction();
                    realm.copyToRealm(tipRecommend);
                    realm.commitTransaction();
                }
                // Marks that tips are stored, which makes the next refresh clear them first.
                sp.setTipRecommend(1);
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {}
        });

        moodAdapter.setOnMoodClickListener(new OnMoodsClickListener()
        {
            @Override
            public void onMoodClick(Mood item, int position)
            {
                long timeStamp = System.currentTimeMillis();
                Calendar cal = Calendar.getInstance();
                // WEEK_OF_YEAR follows the device locale's first day of the week and minimal days
                // in the first week.
                int week_no = cal.get(Calendar.WEEK_OF_YEAR);

                // moodName holds the mood's id, not its display text; this id is also the category
                // used to look up the recommended tip.
                DailyTrackerList dailyTrackerList = DailyTrackerList.builder()
                        .id(UUID.randomUUID().toString())
                        .trackingList(dailyTrackerRealmList)
                        .week(week_no)
                        .timeStamp(timeStamp)
                        .moodName(moodList.get(position).getId())
                        .moodImage(moodList.get(position).getImage())
                        .moodNote(moodNote)
                        .moodDesc(moodList.get(position).getDescription())
                        .build();

                realm.beginTransaction();
                // copyToRealm also copies the unmanaged trackers referenced through trackingList.
                realm.copyToRealm(dailyTrackerList);
                realm.commitTransaction();

                // Looks up tips whose category equals the chosen mood's id.
                boolean flag = getRecommendedTip(moodList.get(position).getId());

                if (flag)
                {
                    selectMoodDialog.dismiss();
                    // Returns to the previous screen once the mood entry is saved.
                    getFragmentManager().popBackStack();
                }
            }
        });
        selectMoodDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(R.layout.fragment_activity, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        /**
         * SETTING VALUES AND ON-CLICK EVENTS
         */
        background = view.findViewById(R.id.activity_bg);
        titleView = view.findViewById(R.id.activity_text);
        descView = view.findViewById(R.id.activity_desc);
        shareButton = view.findViewById(R.id.activity_share);
        backButton = view.findViewById(R.id.activity_back);
        submitButton = view.findViewById(R.id.submit_button);
        moodNote = view.findViewById(R.id.note);
        sp = new SharedPreference(getContext());
        dailyTrackerRealmList = new RealmList<>();

        // getArguments() must be non-null and carry these keys; a missing key only yields a null
        // string, but missing arguments throw here.
        id = getArguments().getString("ID");
        image = getArguments().getString("BG");
        title = getArguments().getString("TITLE");
        desc = getArguments().getString("DESC");
        moodImage = getArguments().getString("IMAGE");

        titleView.setText(title);
        descView.setText(desc);

        // active holds the inverse of the stored ads opt-in flag.
        active = !(sp.getAdsOpted());

        RequestBuilder<Drawable> thumbnailRequest_2 = Glide.with(this).load(image).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop();
        thumbnailRequest_2.into(background);

        // Called before getRealm(); realm must be set here because later handlers and callbacks
        // all use it.
        RealmController.with((ActivityFragment) this);
        realm = RealmController.getRealm();

        shareButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                LogEvents.logEvent("share_button_pressed");
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The shared text comes from preferences, with a fixed subject line.
                String shareBody = sp.getShareDesc();
                String shareSubject = "Can you solve this?";
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });

        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                getFragmentManager().popBackStack();
            }
        });

        // Read activities data from Firebase

        activitiesList = new ArrayList<>();

        activitiesRV = view.findViewById(R.id.recycler_view_activities);
        // The five-column grid set below replaces this one-column manager before the adapter is
        // attached.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        activitiesRV.setLayoutManager(gridLayoutManager);
        activityAdapter = new ActivityAdapter(getContext(), activitiesList, id);
        activitiesRV.setLayoutManager(new GridLayoutManager(getContext(), 5));
        // setPadding takes raw pixels, not density-independent units.
        activitiesRV.setPadding(10, 20, 0, 20);
        activitiesRV.setAdapter(activityAdapter);

        FirebaseDatabase.getInstance().getReference().child("activities").addListenerForSingleValueEvent(new ValueEventListener()
        {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot)
            {
                for (DataSnapshot childDataSnapshot : dataSnapshot.getChildren())
                {
                    Activity currentActivity = childDataSnapshot.getValue(Activity.class);
                    activitiesList.add(currentActivity);
                }
                // Sorting before the notify makes list positions match the card positions the
                // adapter shows, which the click handler uses as indexes.
                Collections.sort(activitiesList);
                // The flag array is built only after loading, so its length equals the item count
                // the adapter will show.
                fillSelectedArray(activitiesList);
                activityAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError)
            {
                Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }

        });

        /**
         * INITIALIZING ADS
         */
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener()
        {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });

        /**
         * HANDLE ON-CLICK EVENTS
         */
        activityAdapter.setOnItemClickListener((item, position) ->
         {
             // position indexes both activitiesList and selectedActivity; first click adds a
             // tracker, second click removes it.
             if (!selectedActivity[position])
             {
                 selectedActivity[position] = true;
                 long timeStamp = System.currentTimeMillis();
                 // Each pick gets its own random id and the click time in epoch milliseconds.
                 DailyTracker dailyTracker = DailyTracker.builder()
                         .id(UUID.randomUUID().toString())
                         .activityName(activitiesList.get(position).getTitle())
                         .activityImage(activitiesList.get(position).getImage())
                         .active(true)
                         .timeStamp(timeStamp)
                         .build();

                 dailyTrackerRealmList.add(dailyTracker);
             } else if (selectedActivity[position]) {
                 selectedActivity[position] = false;
                 // The activity title serves as the key that links a card to the tracker created
                 // for it.
                 for (int i = 0; i < dailyTrackerRealmList.size(); i++) {
                     DailyTracker temp = dailyTrackerRealmList.get(i);
                     if (temp.getActivityName().equals(activitiesList.get(position).getTitle())) {
                         dailyTrackerRealmList.remove(temp);
                     }
                 }
             }
         });

        submitButton.setOnClickListener(view1 -> {
            // The text is read before the field is cleared, so the note passed on is the one the
            // user typed.
            String moodNoteText = moodNote.getText().toString();
            moodNote.setText("");
            selectMood(moodNoteText, view);
        });
    }
}
