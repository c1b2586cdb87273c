/*
 * Binds a list of Mood objects to RecyclerView cards inflated from mood_card, showing each mood's
 * title, image and background color. onCreateViewHolder sets up the realm and sp fields, and
 * onBindViewHolder then uses sp, so binding relies on RecyclerView creating a holder before it
 * binds one. A tap on a card passes the mood and its position to the listener given through
 * setOnMoodClickListener.
 */
package com.ralvinex.apps.care.Moods;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvinex.apps.care.DailyTracker.Models.DailyTracker;
import com.ralvinex.apps.care.Moods.Models.Mood;
import com.ralvinex.apps.care.OnMoodsClickListener;
import com.ralvinex.apps.care.R;
import com.ralvinex.apps.care.Realm.RealmController;
import com.ralvinex.apps.care.Utilities.SharedPreference;

import com.bumptech.glide.Glide;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

public class MoodAdapter extends RecyclerView.Adapter<MoodAdapter.MoodViewHolder>{

    private List<Mood> mData;
    private Context mContext;
    /**
     * Null until setOnMoodClickListener is called, and taps before then are ignored.
     */
    private OnMoodsClickListener listener = null;
    private RealmList<DailyTracker> dailyTrackerRealmList;
    private Realm realm;
    private String note;
    /**
     * Created in onCreateViewHolder rather than the constructor, so it is null until the first
     * holder exists.
     */
    private SharedPreference sp;

    public MoodAdapter(Context mContext, List<Mood> mData, RealmList<DailyTracker> dailyTrackerRealmList, String note) {
        this.mData = mData;
        this.mContext = mContext;
        this.dailyTrackerRealmList = dailyTrackerRealmList;
        this.note = note;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MoodViewHolder holder, final int position) {
        final Mood mood = mData.get(position);
        // A mood with no color keeps the layout's default card background; a color that is set
        // must be a string Color.parseColor accepts, such as "#FF0000".
        if(mData.get(position).getColor() != null){
            holder.moodCard.setCardBackgroundColor(Color.parseColor(mData.get(position).getColor()));
        }
        // Remember each mood's color for later use elsewhere in the app
        if(mData.get(position).getId().equals("good")){
            sp.setGoodMoodColor(mData.get(position).getColor());
        }else
            if(mData.get(position).getId().equals("bad")){
                sp.setBadMoodColor(mData.get(position).getColor());
            }else
                if(mData.get(position).getId().equals("neutral")){
                    sp.setNeutralMoodColor(mData.get(position).getColor());
                }else
                    if(mData.get(position).getId().equals("stress")){
                        sp.setStressMoodColor(mData.get(position).getColor());
                    }
        holder.moodTitle.setText(mData.get(position).getTitle());
        Glide.with(mContext).load(mData.get(position).getImage()).centerCrop().into(holder.moodImage);
        // The position is captured at bind time, so the listener receives the index from this
        // holder's most recent bind.
        holder.moodCard.setOnClickListener(view -> {
            if (listener != null) {
                listener.onMoodClick(mood, position);
            }
        });
    }

    @NonNull
    @Override
    public MoodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View view = layoutInflater.inflate(R.layout.mood_card, parent, false);
        // Runs for every holder created, so realm and sp are replaced each time.
        realm = RealmController.getRealm();
        sp = new SharedPreference(mContext);
        return new MoodViewHolder(view);
    }

    /**
     * Holds the card, image and title views, looked up once per inflated card so that binding does
     * not search the layout again.
     */
    public static class MoodViewHolder extends RecyclerView.ViewHolder {

        public ImageView moodImage;
        public TextView moodTitle;
        public CardView moodCard;

        public MoodViewHolder(@NonNull View itemView) {
            super(itemView);
            this.moodImage = itemView.findViewById(R.id.mood_card_image);
            this.moodTitle = itemView.findViewById(R.id.mood_card_title);
            this.moodCard = itemView.findViewById(R.id.mood_card);
        }
    }

    public void setOnMoodClickListener(OnMoodsClickListener listener) {
        this.listener = listener;
    }


}
