/*
 * Shows the quotes as pages in a ViewPager and tints the screen with each page's colour. A live
 * database listener on the quotes node refills the shared pages list with one Tip per quote and
 * tells the adapter. While the user scrolls, the layout background and the window's status bar
 * take the colour of the current leftmost page. Back pops the screen and puts the status bar back
 * to a fixed colour. Share and a conditional banner ad complete the screen.
 */
package com.ralvinex.apps.care.Quotes;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ralvinex.apps.care.Quotes.Models.Quote;
import com.ralvinex.apps.care.R;
import com.ralvinex.apps.care.Tips.Models.Tip;
import com.ralvinex.apps.care.Tips.TipsAdapter;
import com.ralvinex.apps.care.Utilities.ShareApp;
import com.ralvinex.apps.care.Utilities.SharedPreference;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the quotes, one image per page, and tints the screen with each quote's colour. A quote
 * page looks like a tip page, so the pages come from TipsAdapter.
 */
public class QuotesFragment extends Fragment {

    private ConstraintLayout quotesLayout;
    private ViewPager quotesVP;
    /**
     * The same list instance is given to pagesAdapter, so filling this list and calling
     * notifyDataSetChanged is how the pager sees new quotes.
     */
    private List<Tip> pages;
    private TipsAdapter pagesAdapter;
    private AdView mAdView;
    private SharedPreference sp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_quotes, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        sp = new SharedPreference(getContext());
        // A new list for each view, so quotes from an earlier view of this fragment do not carry
        // over.
        pages = new ArrayList<>();
        quotesLayout = view.findViewById(R.id.quotes_layout);
        quotesVP = view.findViewById(R.id.quotes_vp);
        Button shareButton = view.findViewById(R.id.quote_share_button);
        Button backButton = view.findViewById(R.id.quote_back_button);

        pagesAdapter = new TipsAdapter(getContext(), pages);
        quotesVP.setAdapter(pagesAdapter);
        quotesVP.setPadding(130, 0, 130, 0);

        // addValueEventListener delivers the whole quotes node now and again after every change,
        // not just once.
        FirebaseDatabase.getInstance().getReference().child("quotes").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Clearing first makes each snapshot replace the pages instead of adding
                // duplicates.
                pages.clear();
                for (DataSnapshot postSnapshot : snapshot.getChildren()) {
                    Quote quote = postSnapshot.getValue(Quote.class);
                    // Each quote becomes a Tip with only its id, image and colour set, so
                    // TipsAdapter can show it like a tip page.
                    pages.add(Tip.builder().id(quote.getId()).image(quote.getImage()).color(quote.getColor()).build());
                }
                pagesAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // A failed read only shows a toast. The pager keeps the pages it already had.
                Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });

        quotesVP.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the leftmost page in view, so the colour follows it on every scroll
                // step. Swiping from page 0 to 1 keeps page 0's colour until page 1 settles, while
                // swiping from 1 back to 0 switches to page 0's colour at once.
                quotesLayout.setBackgroundColor(Color.parseColor(pages.get(position).getColor()));
                setStatusBarColor(pages.get(position).getColor());
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        shareButton.setOnClickListener(v -> ShareApp.shareApp(sp, getContext()));

        backButton.setOnClickListener(v -> {
            getFragmentManager().popBackStack();
            // The window belongs to the activity and keeps the colour the last page set, so
            // leaving the screen resets it to a fixed value.
            setStatusBarColor("#FF9999");
        });

        mAdView = view.findViewById(R.id.adView);
        // Same gating as the other screens, but with the quotes banner flag.
        if (sp.getShowAds() && sp.getQuotesBannerAds() && !sp.getAdsOpted()) {
            mAdView.loadAd(new AdRequest.Builder().build());
        }
    }

    private void setStatusBarColor(String color) {
        Window window = getActivity().getWindow();
        // The window must draw the system bar backgrounds, or setting the status bar colour has no
        // effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so every
        // quote colour must be a valid colour string.
        window.setStatusBarColor(Color.parseColor(color));
    }
}
