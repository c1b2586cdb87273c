package com.ralvinex.apps.care.Activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvinex.apps.care.Activity.Models.Activity;
import com.ralvinex.apps.care.AppSingleton;
import com.ralvinex.apps.care.DailyTracker.Models.DailyTracker;
import com.ralvinex.apps.care.OnItemsClickListener;
import com.ralvinex.apps.care.R;
import com.ralvinex.apps.care.Realm.RealmController;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.Arrays;
import java.util.List;

// THIS ADAPTER CONNECTS THE CARDVIEW TO ITS CONTENT

public class ActivityAdapter extends RecyclerView.Adapter<ActivityAdapter.ActivityViewHolder>
{
    private List<Activity> mData;
    private Context mContext;
    private String moodName;
    private OnItemsClickListener listener = null;
    private AppSingleton appSingleton;
    private RealmList<DailyTracker> dailyTrackerRealmList;
    private boolean[] selected;
    private Realm realm;

    /**
     * Keeps the caller's list itself, so items the caller adds later show up after a
     * notifyDataSetChanged() call.
     */
    public ActivityAdapter(Context mContext, List<Activity> mData, String moodName)
    {
        this.mData = mData;
        this.mContext = mContext;
        this.moodName = moodName;
    }

    @Override
    public int getItemCount()
    {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(ActivityViewHolder holder, int position)
    {
        // Captured as final so the click handler reports the item that was bound at this position.
        final Activity thisItem = mData.get(position);
        holder.titleView.setText(mData.get(position).getTitle());
        // A holder reused after items were added finds the flags grown to the new item count.
        if (position >= selected.length)
            selected = Arrays.copyOf(selected, mData.size());
        // A selected item shows the highlight; else the card takes the item's color or, with no
        // color, its layout background, so a recycled card keeps nothing of its last item.
        // Color.parseColor() throws IllegalArgumentException on a string it cannot parse.
        if (selected[position])
            holder.cardView.setCardBackgroundColor(Color.parseColor("#FFADAD"));
        else if (mData.get(position).getColor() != null)
            holder.cardView.setCardBackgroundColor(Color.parseColor(mData.get(position).getColor()));
        else
            holder.cardView.setCardBackgroundColor(holder.layoutColor);
        RequestBuilder<Drawable> thumbnailRequest = Glide.with(mContext).load(mData.get(position).getImage()).centerCrop();
        thumbnailRequest.into(holder.imageView);
        holder.cardView.setOnClickListener(view ->
        {
            // Clicks do nothing, and the highlight does not change, until a listener is set.
            if (listener != null)
            {
                listener.onItemClick(thisItem, position);

                // Toggle the highlight of the selected card
                if (!selected[position])
                {
                    selected[position] = true;
                    holder.cardView.setCardBackgroundColor(Color.parseColor("#FFADAD"));
                } else if(selected[position]) {
                    selected[position] = false;
                    // Deselecting restores the item's own color, or the layout background without one.
                    holder.cardView.setCardBackgroundColor(mData.get(position).getColor() != null
                            ? Color.parseColor(mData.get(position).getColor()) : holder.layoutColor);
                }
            }
        });
    }

    @Override
    public ActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        View view = mInflater.inflate(R.layout.activity_card, parent, false);
        // Every view holder creation sizes the array to the current item count, keeping the flags
        // already set; only added items start out false.
        int known = selected == null ? 0 : selected.length;
        selected = selected == null ? new boolean[mData.size()] : Arrays.copyOf(selected, mData.size());

        appSingleton = new AppSingleton();
        dailyTrackerRealmList = new RealmList<>();
        realm = RealmController.getRealm();

        for (int i = known; i < selected.length; i++)
            selected[i] = false;
        return new ActivityViewHolder(view);
    }

    /**
     * Caches the image, title and card views of activity_card so binding needs no further lookups.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView imageView;
        public TextView titleView;
        public CardView cardView;
        public int layoutColor;

        public ActivityViewHolder(View itemView)
        {
            super(itemView);
            imageView = itemView.findViewById(R.id.activity_card_image);
            titleView = itemView.findViewById(R.id.activity_card_title);
            cardView = itemView.findViewById(R.id.activity_card);
            layoutColor = cardView.getCardBackgroundColor().getDefaultColor();
        }
    }

    /**
     * Until this is called, listener stays null and card clicks are ignored.
     */
    public void setOnItemClickListener(OnItemsClickListener listener)
    {
        this.listener = listener;
    }
}
