/*
 * Shows each Emotion as a single text row and, on tap, logs an analytics event and swaps a
 * PlayerFragment into the activity's main frame. onCreateViewHolder inflates the row layout and
 * keeps its text view in SelectorViewHolder. onBindViewHolder sets the title and attaches a click
 * listener that copies the item's fields into a Bundle for the player. The list passed to the
 * constructor is kept by reference, so rows reflect whatever that list holds when they are bound
 * or clicked.
 */
package com.ralvinex.apps.care.Emotion;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvinex.apps.care.Emotion.Models.Emotion;
import com.ralvinex.apps.care.Player.PlayerFragment;
import com.ralvinex.apps.care.R;
import com.ralvinex.apps.care.Utilities.LogEvents;

import java.util.HashMap;
import java.util.List;

public class EmotionAdapter extends RecyclerView.Adapter<EmotionAdapter.SelectorViewHolder> {

    private Context mContext;
    private List<Emotion> mData;

    /**
     * The context is used only to get the inflater for new rows.
     */
    public EmotionAdapter (Context context, List<Emotion> data) {
        this.mData = data;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SelectorViewHolder holder, int position) {
        holder.selectorText.setText(mData.get(position).getTitle());
        holder.selectorText.setOnClickListener(view -> {
            HashMap<String, String> params = new HashMap<>();
            // The "Duration" parameter carries the item's numeric id as a string, so id 3 becomes
            // "3". The event name is "category_" followed by the item's category.
            params.put("Duration", "" + mData.get(position).getId());
            LogEvents.logEvent(("category_" + mData.get(position).getCategory()), params);
            Bundle args = new Bundle();
            args.putString("Category", mData.get(position).getCategory());
            args.putString("Title", mData.get(position).getTitle());
            args.putString("Music", mData.get(position).getMusic());
            args.putString("Topic", mData.get(position).getTopic());
            args.putString("animationUrl", mData.get(position).getAnimationUrl());
            // The clicked view's context must be an AppCompatActivity; any other context makes
            // this cast throw ClassCastException.
            AppCompatActivity activity = (AppCompatActivity) view.getContext();
            Fragment fragment = new PlayerFragment();
            fragment.setArguments(args);
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.fade_enter, R.anim.exit,
                    R.anim.pop_enter, R.anim.pop_exit);
            // Replacing removes whatever fragment is in main_frame. Tagging the player with its
            // simple class name lets it be found by that tag later.
            transaction.replace(R.id.main_frame, fragment, PlayerFragment.class.getSimpleName());
            // Adding to the back stack lets Back pop the player and restore the previous fragment.
            transaction.addToBackStack(null);
            transaction.commit();
        });
    }

    @NonNull
    @Override
    public SelectorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false uses parent only for layout params without attaching; RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.music_selector_item, parent, false);
        return new SelectorViewHolder(view);
    }

    public static class SelectorViewHolder extends RecyclerView.ViewHolder {
        public TextView selectorText;

        public SelectorViewHolder(View itemView) {
            super(itemView);
            selectorText = itemView.findViewById(R.id.selector_text);
        }
    }
}
