/*
 * Shows one emotion screen: a header image, title and description taken from the fragment
 * arguments, plus a list of tracks read from the Firebase Realtime Database and handed to
 * EmotionAdapter. onViewCreated does all the work. It binds the views and reads the "ID", "BG",
 * "TITLE" and "DESC" arguments. It then starts a one-time query for music/<ID>/free entries whose
 * active flag is true and builds the adapter when the data arrives. A SharedPreference flag,
 * stored in active, both narrows that list and suppresses the banner ad.
 */
package com.ralvinex.apps.care.Emotion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvinex.apps.care.Emotion.Models.Emotion;
import com.ralvinex.apps.care.R;
import com.ralvinex.apps.care.Utilities.ShareApp;
import com.ralvinex.apps.care.Utilities.SharedPreference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EmotionFragment extends Fragment {

    private String id;
    private String image;
    private String title;
    private String desc;
    private ImageView background;
    private TextView titleView;
    private TextView descView;
    private Button shareButton;
    private Button backButton;
    private RecyclerView musicSelectorRV;
    private List<Emotion> list;
    private AdView mAdView;
    private SharedPreference sp;
    /**
     * Read from getAdsOpted. When it is true, only the item with id 3 is listed and no banner is
     * loaded.
     */
    private boolean active;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_music_selector, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        background = view.findViewById(R.id.image_bg);
        titleView = view.findViewById(R.id.image_text);
        descView = view.findViewById(R.id.emotion_desc);
        shareButton = view.findViewById(R.id.emotion_share);
        backButton = view.findViewById(R.id.emotion_back);
        sp = new SharedPreference(getContext());
        // Arguments must be set before the fragment is shown; if getArguments() returns null, this
        // line throws NullPointerException.
        id = getArguments().getString("ID");
        image = getArguments().getString("BG");
        title = getArguments().getString("TITLE");
        desc = getArguments().getString("DESC");
        titleView.setText(title);
        descView.setText(desc);
        active = sp.getAdsOpted();

        // DiskCacheStrategy.ALL caches both the downloaded image and its center-cropped result on
        // disk.
        Glide.with(this)
                .load(image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(background);

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareApp.shareApp(sp, getContext());
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pops the top back stack entry, returning to whatever screen was shown before
                // this one was added.
                getFragmentManager().popBackStack();
            }
        });
        // A fresh list for each created view keeps entries loaded for an earlier view out of this
        // one.
        list = new ArrayList<Emotion>();
        musicSelectorRV = view.findViewById(R.id.recycler_view_music_selector);
        // A span count of one makes the grid a single column.
        musicSelectorRV.setLayoutManager(new GridLayoutManager(getContext(), 1));
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference musicRef = database.getReference().child("music").child(id);
        // addListenerForSingleValueEvent reads the filtered children once and does not listen for
        // later changes, so the list is not refreshed while the screen stays open.
        musicRef.child("free").orderByChild("active").equalTo(true).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                Iterable<DataSnapshot> iterator = snapshot.getChildren();
                for (DataSnapshot data : iterator) {
                    Emotion model = data.getValue(Emotion.class);
                    // When active is false, every returned item is kept. When it is true, only id
                    // 3 survives, so ids 1, 3 and 7 leave just 3.
                    if (!active || model.getId() == 3) {
                        list.add(model);
                    }
                }
                // Sorting uses Emotion.compareTo, so rows appear in ascending sequence order:
                // sequences 5, 2 and 9 become 2, 5 and 9.
                Collections.sort(list);
                // The adapter is set only after data arrives, so the RecyclerView has no adapter
                // until then, and none at all if the read is cancelled.
                EmotionAdapter adapter = new EmotionAdapter(getContext(), list);
                musicSelectorRV.setAdapter(adapter);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // On failure only a toast is shown and the track list stays empty.
                Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });

        // Admob Ad Banner
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

            }
        });

        // The ad request is always built, but loadAd runs only when ads are shown, category
        // banners are enabled and active is false. It does not wait for the empty MobileAds
        // initialization callback.
        mAdView = view.findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        if (sp.getShowAds() && sp.getCategoryBannerAds() && !active) {
            mAdView.loadAd(adRequest);
        }
    }
}
