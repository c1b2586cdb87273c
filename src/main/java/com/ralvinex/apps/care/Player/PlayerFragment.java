/*
 * Plays one track chosen by the fragment's arguments. onViewCreated reads the title, topic,
 * category, music and animation URL, shows them, and starts playback at once. It then builds a
 * media notification tied to the same player, wires the play/pause toggle and the back button, and
 * loads a banner ad only when the stored ad settings allow it. The player and notification are
 * created with the view and released with it in onDestroyView, so each visit to the screen gets
 * its own pair.
 */
package com.ralvinex.apps.care.Player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralvinex.apps.care.R;
import com.ralvinex.apps.care.Utilities.SharedPreference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import e.h.b.b.p0;

/**
 * Plays the track named by its arguments (Category, Title, Music, Topic, animationUrl), with a
 * media notification showing its title and category while the view exists.
 */
public class PlayerFragment extends Fragment {

    /**
     * Created anew in every onViewCreated and released in onDestroyView, so it lives exactly as
     * long as the view.
     */
    private p0 player;
    /**
     * Attached to player after both exist, and released before player is released.
     */
    private ExoplayerNotification exoplayerNotification;
    private Button playPauseButton;
    private AdView mAdView;
    private SharedPreference sp;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_player, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView titleView = view.findViewById(R.id.player_title);
        TextView topicView = view.findViewById(R.id.player_topic);
        ImageView animationView = view.findViewById(R.id.player_image);
        Button backButton = view.findViewById(R.id.player_back);
        playPauseButton = view.findViewById(R.id.player_play_pause);
        sp = new SharedPreference(getContext());

        // getArguments() must return a bundle, or this line throws. A key that is missing gives a
        // null string.
        String category = getArguments().getString("Category");
        String title = getArguments().getString("Title");
        String music = getArguments().getString("Music");
        titleView.setText(title);
        topicView.setText(getArguments().getString("Topic"));

        // DiskCacheStrategy.ALL keeps both the downloaded and the decoded image on disk, so
        // reopening the same animation can skip the network.
        Glide.with(this)
                .load(getArguments().getString("animationUrl"))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(animationView);

        player = new p0();
        player.prepare(music);
        // Playback starts as soon as the track is prepared, so the button starts out offering
        // Pause.
        player.setPlayWhenReady(true);
        playPauseButton.setText(R.string.pause);

        exoplayerNotification = new ExoplayerNotification(getContext());
        exoplayerNotification.createNotification(title, category, music);
        exoplayerNotification.attachToPlayer(player);

        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is read from the player's own flag, so each tap flips whatever
                // state the player is actually in.
                boolean play = !player.getPlayWhenReady();
                player.setPlayWhenReady(play);
                // The label names the action the next tap will take: Pause while playing, Play
                // while paused.
                playPauseButton.setText(play ? R.string.pause : R.string.play);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing this screen from the back stack destroys its view, and onDestroyView
                // then releases the player and notification.
                getFragmentManager().popBackStack();
            }
        });

        mAdView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // An ad loads only when three things hold: ads are on overall, player banners are on, and
        // the user has not opted out in the ads dialog.
        if (sp.getShowAds() && sp.getPlayerBannerAds() && !sp.getAdsOpted()) {
            mAdView.loadAd(adRequest);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Release mirrors onViewCreated. Coming back to the fragment builds a fresh player instead
        // of reusing one that was released.
        exoplayerNotification.release();
        player.release();
    }
}
