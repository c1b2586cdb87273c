/*
 * Shows recent tips in a pager, backed by a live Firebase query over keys from a date seven days
 * back to today. Each data change refills the list the adapter shares, newest first, and scrolling
 * tints the background and status bar with the visible tip's color. Sharing first checks the
 * storage write permission; once it is granted, either at once or in onRequestPermissionsResult,
 * shareIt saves the current page's image to a file and hands a content URI to a share chooser. The
 * listener added in onViewCreated is removed in onDestroyView. A banner ad loads only when three
 * preference flags allow it.
 */
package com.ralvinex.apps.care.Tips;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ralvinex.apps.care.R;
import com.ralvinex.apps.care.Tips.Models.Tip;
import com.ralvinex.apps.care.Utilities.DateUtility;
import com.ralvinex.apps.care.Utilities.SharedPreference;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import com.google.android.gms.ads.AdRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class TipsFragment extends Fragment {

    private TipsAdapter tipsAdapter;
    private Button shareButton, backButton;
    private ConstraintLayout tipsLayout;
    private ViewPager tipsVP;
    private int itemPosition;
    private List<Tip> tipsList;
    private static final int MY_PERMISSIONS_REQUEST_STORAGE = 100;
    private AdView mAdView;
    private boolean active;
    private SharedPreference sp;
    private Query mCollectionReference;
    private ValueEventListener tipsListener;

    /**
     * Reads the visible image back from its drawing cache, writes it to external storage, and
     * shares it through a FileProvider URI.
     */
    private void shareIt() {
        // The current item index is boxed to an Integer, which equals the Integer tag the adapter
        // set, so this finds the image on the visible page.
        ImageView iv = tipsVP.findViewWithTag(tipsVP.getCurrentItem());
        iv.setDrawingCacheEnabled(true);
        // The drawing cache holds the image view's rendered pixels, so the shared picture is what
        // the view shows at its on-screen size.
        Bitmap bitmap = iv.getDrawingCache();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The bitmap is encoded into memory first, so the file write below is a single byte-array
        // write.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        File file = new File(Environment.getExternalStorageDirectory() + "/care_tip.png");
        try {
            // Returns false without failing if the file already exists, so each share overwrites
            // the same file.
            file.createNewFile();
            FileOutputStream fo = new FileOutputStream(file);
            fo.write(stream.toByteArray());
            fo.close();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "Care could not save the tip for sharing.", Toast.LENGTH_LONG).show();
            // Stops here so no share intent is sent with an incomplete or missing file.
            return;
        }
        // The authority must match a FileProvider declared for the app, and the file's location
        // must be one that provider exposes.
        Uri uri = FileProvider.getUriForFile(getActivity().getApplicationContext(), "com.ralvinex.apps.care.provider", file);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");

        // The share text comes from stored preferences rather than from the tip itself.
        String extraText = sp.getShareDesc();

        //add subject + content
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Hey, here's a self care tip for you");
        shareIntent.putExtra(Intent.EXTRA_TEXT, extraText);
        // The stream extra carries the content URI, so receiving apps read the image through the
        // provider.
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

        //share
        startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The preferences object is created here, before the ad and share paths that read it.
        sp = new SharedPreference(this.getContext());
        tipsList = new ArrayList<>();
        shareButton = view.findViewById(R.id.tip_share_button);
        tipsVP = view.findViewById(R.id.tips_rv);
        tipsLayout = view.findViewById(R.id.tips_layout);
        backButton = view.findViewById(R.id.tip_back_button);

        // Set to the negation of the stored opt flag and checked again when deciding whether to
        // load an ad.
        active = !sp.getAdsOpted();
        // Initialize tipsAdapter, set it to the ViewPager
        tipsAdapter = new TipsAdapter(getContext(), tipsList);
        tipsVP.setAdapter(tipsAdapter);
        // Insets the pages 130 px from the pager's left and right edges.
        tipsVP.setPadding(130, 0, 130, 0);

        FirebaseDatabase firestore = FirebaseDatabase.getInstance();
        // Ordering by key makes startAt and endAt below compare child keys as strings against the
        // formatted dates.
        mCollectionReference = firestore.getReference().child("tips").orderByKey();

        // Both bounds use the same DateUtility format; startAt and endAt are inclusive, so keys
        // equal to either date match.
        String startDate = getStartDate();
        String endDate = getTodayDate();

        // Restrict the query to the last seven days
        mCollectionReference = mCollectionReference.startAt(startDate);
        mCollectionReference = mCollectionReference.endAt(endDate);

        // Add the listener on the query; onDestroyView removes it
        mCollectionReference.addValueEventListener(tipsListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshots) {
                // Cleared first because each data change delivers the full result, and appending
                // would duplicate tips.
                tipsList.clear();
                for (DataSnapshot documentSnapshot : dataSnapshots.getChildren()) {
                    // Relies on Tip having a no-argument constructor and setters for the Firebase
                    // mapping.
                    Tip tip = documentSnapshot.getValue(Tip.class);
                    tipsList.add(tip);
                }
                // Children arrive in ascending key order, so reversing puts the latest key first,
                // e.g. keys A, B, C are shown as C, B, A.
                Collections.reverse(tipsList);
                tipsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError dataError) {

            }
        });

        // ViewPager page change listener
        tipsVP.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Fires repeatedly during a drag with the index of the leftmost visible page; the
                // stored position is not read anywhere in this class.
                itemPosition = position;
                // Color.parseColor throws IllegalArgumentException if a tip's color string is not
                // a valid color.
                tipsLayout.setBackgroundColor(Color.parseColor(tipsList.get(position).getColor()));

                // Setting the status bar color requires API 21 and the flag that lets the window
                // draw system bar backgrounds.
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    Window window = getActivity().getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.parseColor(tipsList.get(position).getColor()));
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Share listener
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writing to external storage needs this permission, so sharing waits for it.
                if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // The fragment's own requestPermissions routes the result to this fragment's
                    // onRequestPermissionsResult.
                    requestPermissions(
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_STORAGE);
                } else {
                    /* Calling the function when permission has been already granted */
                    shareIt();
                }
            }
        });

        // Go back listener
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the status bar to a fixed color, since page scrolling tinted it with the
                // tip's color.
                getFragmentManager().popBackStack();
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    Window window = getActivity().getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.parseColor("#FF9999"));
                }
            }
        });

        mAdView = view.findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        // An ad loads only when both ad preferences are on and the opt flag was false.
        if (sp.getShowAds() && sp.getTipsBannerAds() && active) {
            mAdView.loadAd(adRequest);
        }
    }


    /**
     * Formats the moment seven days before now, e.g. on the 15th of a month it gives the 8th, as
     * the query's lower bound.
     */
    private static String getStartDate() {
        SimpleDateFormat dateFormat = DateUtility.getDateFormat();
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -7);

        return dateFormat.format(cal.getTime());
    }

    /**
     * Upper bound of the query, formatted the same way as the start date so the key comparison
     * lines up.
     */
    private static String getTodayDate() {
        SimpleDateFormat dateFormat = DateUtility.getDateFormat();
        Calendar currentDate = Calendar.getInstance();

        return dateFormat.format(currentDate.getTime());
    }

    public TipsFragment() {}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the listener stops data callbacks from reaching the adapter and list after this
        // view is gone.
        mCollectionReference.removeEventListener(tipsListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tips, container, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_STORAGE: {
                // grantResults can be empty when the permission request is cancelled, so the
                // length is checked before reading the first entry.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    shareIt();
                } else {

                    Toast.makeText(getActivity(), "Care would need your permission before sharing the tip.", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }
}
