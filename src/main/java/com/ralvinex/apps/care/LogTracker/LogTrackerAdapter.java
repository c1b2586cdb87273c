/*
 * Shows each mood log entry of a RealmResults as a card with the date and 12-hour time from its
 * timestamp, the mood description, a background colour chosen by mood tag from saved preferences,
 * the mood image, an optional note, and a five-column grid of the entry's tracked activities
 * through NestedLogAdapter. onCreateViewHolder sets the SharedPreference and Realm fields that
 * onBindViewHolder and removeAt later use. Each card's delete button calls removeAt, which
 * notifies the list and then deletes every stored DailyTrackerList with the same id inside one
 * Realm write transaction, rethrowing any failure.
 */
package com.ralvinex.apps.care.LogTracker;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvinex.apps.care.DailyTracker.Models.DailyTrackerList;
import com.ralvinex.apps.care.R;
import com.ralvinex.apps.care.Realm.RealmController;
import com.ralvinex.apps.care.Utilities.SharedPreference;
import com.bumptech.glide.Glide;

import io.realm.RealmResults;
import io.realm.Realm;

import io.realm.RealmQuery;
import io.realm.exceptions.RealmException;
import io.realm.log.RealmLog;

import java.util.Calendar;
import java.util.Date;

public class LogTrackerAdapter extends RecyclerView.Adapter<LogTrackerAdapter.LogViewHolder> {
    /**
     * Entries to show, one card per element in its order; getItemCount and every bind read it by
     * position, and removeAt reads an entry's id from it.
     */
    private RealmResults<DailyTrackerList> realmResults;

    private Context mContext;
    /**
     * sp and realm are set in onCreateViewHolder, not in the constructor, so onBindViewHolder and
     * removeAt depend on a holder having been created first; each new holder assigns them again.
     */
    private SharedPreference sp;
    private Realm realm;

    private int thisWeek;

    public LogTrackerAdapter(Context context, RealmResults<DailyTrackerList> realmResults,int thisWeek) {
        this.realmResults = realmResults;
        this.mContext = context;
        this.thisWeek = thisWeek;

    }

    @Override
    public int getItemCount() {
        return realmResults.size();
    }

    @Override
    public LogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.card_log,
                parent,false);
        sp = new SharedPreference(mContext);
        realm= RealmController.getRealm();
        return new LogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LogViewHolder holder, final int position) {
        final DailyTrackerList item  = realmResults.get(position);

        // The timestamp is read in the device's default time zone, as Calendar.getInstance uses
        // it; for 14:05 on 3 March the card shows "3 Mar" and "2:05 PM".
        long millisecond = item.getTimeStamp();
        final Date currentDate = new Date(millisecond);
        Calendar currentCal = Calendar.getInstance();
        currentCal.setTime(currentDate);
        int currentMonth = currentCal.get(Calendar.MONTH);
        int currentDay = currentCal.get(Calendar.DAY_OF_MONTH);
        int currentHr = currentCal.get(Calendar.HOUR_OF_DAY);
        int currentMin = currentCal.get(Calendar.MINUTE);
        // Indexed by Calendar.MONTH, which runs from 0 for January to 11 for December.
        String[] months = {"Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sept","Oct","Nov","Dec"};
        String date = currentDay+" "+months[currentMonth];
        String min;
        // Minutes under ten get a leading zero, so 7 shows as "07".
        if(currentMin<=9){
            min = "0"+currentMin;
        }else {
            min = currentMin+"";
        }
        String amPm;
        if(currentHr>=12){
            amPm = " PM";
        }else {
            amPm = " AM";
        }
        // The 24-hour value maps to 1 to 12: hours 0 and 12 both become 12, so midnight reads
        // "12:05 AM" and noon "12:05 PM", while 15 becomes 3.
        String time = (currentHr%12 == 0 ? 12 : currentHr%12)+":"+min+amPm;
        holder.dateText.setText(date);
        holder.timeText.setText(time);

        String moodTag =item.getMoodName();

        holder.moodNameText.setText(item.getMoodDesc());

        // The card colour is the saved colour for one of four mood tags, and any other tag sets no
        // colour here; a saved string that Color.parseColor cannot read makes it throw.
        if(moodTag.equals("good")){
            holder.card.setCardBackgroundColor(Color.parseColor(sp.getGoodMoodColor()));
        }else if(moodTag.equals("bad")){
            holder.card.setCardBackgroundColor(Color.parseColor(sp.getBadMoodColor()));
        }else if(moodTag.equals("neutral")){
            holder.card.setCardBackgroundColor(Color.parseColor(sp.getNeutralMoodColor()));
        }else if(moodTag.equals("stress")){
            holder.card.setCardBackgroundColor(Color.parseColor(sp.getStressMoodColor()));
        }
        String imageUri = item.getMoodImage();
        Glide.with(mContext).load(imageUri)
                .centerCrop().into(holder.moodImage);
        String note = item.getMoodNote();
        // An empty note hides both the note heading and the note text; a recycled card shows them
        // again for a note.
        if(note.equals("")){
            holder.noteTitle.setVisibility(View.GONE);
            holder.noteText.setVisibility(View.GONE);
        }else if(!note.equals("")){
            holder.noteText.setText(note);
            holder.noteTitle.setVisibility(View.VISIBLE);
            holder.noteText.setVisibility(View.VISIBLE);
        }
        // Each bind builds a fresh NestedLogAdapter and five-column grid for the entry's
        // activities; with none, the activity heading and grid are hidden, so a recycled card
        // shows nothing from its last entry.
        if(item.getTrackingList().size()!=0){
            NestedLogAdapter nestedLogAdapter = new NestedLogAdapter(mContext,item.getTrackingList());
            GridLayoutManager layoutManager = new GridLayoutManager(mContext,5);
            holder.nestedLogRecycler.setLayoutManager(layoutManager);
            holder.nestedLogRecycler.setAdapter(nestedLogAdapter);
            holder.activityTitle.setVisibility(View.VISIBLE);
            holder.nestedLogRecycler.setVisibility(View.VISIBLE);
        }else if(item.getTrackingList().size()==0){
            holder.activityTitle.setVisibility(View.GONE);
            holder.nestedLogRecycler.setVisibility(View.GONE);
        }

        // The listener keeps the position passed to this bind, and removeAt acts on that value.
        holder.deleteButton.setOnClickListener(v -> removeAt(position));
    }
    /**
     * Holds the views of one card_log card, found by id once per holder so each bind can set them
     * directly.
     */
    public static class LogViewHolder extends RecyclerView.ViewHolder {
        public ImageView moodImage,deleteButton;
        public TextView noteText,moodNameText,dateText,timeText,activityTitle,noteTitle;
        public RecyclerView nestedLogRecycler;
        public CardView card;
        public LogViewHolder(View itemView) {
            super(itemView);

            dateText = itemView.findViewById(R.id.date);
            timeText = itemView.findViewById(R.id.time);
            nestedLogRecycler = itemView.findViewById(R.id.nested_log_rv);
            moodNameText = itemView.findViewById(R.id.log_mood_name);
            moodImage = itemView.findViewById(R.id.log_mood_image);
            noteText = itemView.findViewById(R.id.log_note);
            card = itemView.findViewById(R.id.log_card);
            activityTitle = itemView.findViewById(R.id.activity_title);
            noteTitle = itemView.findViewById(R.id.note_title);
            deleteButton = itemView.findViewById(R.id.log_delete);
        }
    }

    /**
     * Takes the entry's id, tells the list that the row at position is gone and later rows have
     * moved, then deletes from Realm every DailyTrackerList whose id matches.
     */
    private void removeAt(int position){


        // The id is read before anything is deleted, while the entry is still at position in
        // realmResults.
        final String id = realmResults.get(position).getId();

        notifyItemRemoved(position);
        notifyItemRangeChanged(position, realmResults.size());

        // Writes on the main thread are refused unless the configuration allows them
        Looper looper = realm.sharedRealm.capabilities.looper;
        if (looper != null && looper == Looper.getMainLooper() && !realm.configuration.allowWritesOnUiThread) {
            throw new RealmException("Running transactions on the UI thread has been disabled. It can be enabled by setting 'RealmConfiguration.Builder.allowWritesOnUiThread(true)'.");
        }
        // The delete and the commit share one transaction; on any error it is cancelled if still
        // open, otherwise a warning is logged, and the error is rethrown to the caller.
        realm.beginTransaction();
        try {
            realm.checkIfValid();
            RealmQuery<DailyTrackerList> query = new RealmQuery<>(realm, DailyTrackerList.class);
            query.equalTo("id", id);
            query.findAll().deleteAllFromRealm();
            realm.commitTransaction();
        } catch (Throwable error) {
            if (realm.isInTransaction()) {
                realm.checkIfValid();
                realm.sharedRealm.cancelTransaction();
            } else {
                RealmLog.warn("Could not cancel transaction, not currently in a transaction.");
            }
            throw error;
        }
    }
}
