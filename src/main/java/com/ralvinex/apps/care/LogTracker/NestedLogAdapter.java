/*
 * Shows the activities tracked in one log entry as small cards, each with the activity name and
 * its image loaded centre-cropped through Glide, and LogTrackerAdapter builds one per card in a
 * five-column grid. The item count is the RealmList's size, and each bind reads the element at its
 * position.
 */
package com.ralvinex.apps.care.LogTracker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvinex.apps.care.DailyTracker.Models.DailyTracker;
import com.ralvinex.apps.care.R;

import com.bumptech.glide.Glide;

import io.realm.RealmList;

public class NestedLogAdapter extends RecyclerView.Adapter<NestedLogAdapter.ActivityViewHolder> {
    public Context mContext;
    public RealmList<DailyTracker> data;

    public NestedLogAdapter(Context mContext, RealmList<DailyTracker> data) {
        this.data = data;
        this.mContext = mContext;
    }

    @Override
    public ActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.card_nested_activity, parent, false);
        return new ActivityViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ActivityViewHolder holder, int position) {
        // position lies between 0 and the size counted by getItemCount minus 1, and both the name
        // and the image come from that element.
        holder.activityTitle.setText(data.get(position).getActivityName());
        Glide.with(mContext).load(data.get(position).getActivityImage()).centerCrop().into(holder.activityImage);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds one card_nested_activity cell's title and image views, found by id once per holder.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        public TextView activityTitle;
        public ImageView activityImage;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            activityImage = itemView.findViewById(R.id.activity_card_image);
            activityTitle = itemView.findViewById(R.id.activity_card_title);
            CardView activityCard = itemView.findViewById(R.id.activity_card);
        }
    }
}
