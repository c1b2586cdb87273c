package com.ralvinex.apps.care.Meditate;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvinex.apps.care.Emotion.EmotionFragment;
import com.ralvinex.apps.care.Meditate.Models.Meditate;
import com.ralvinex.apps.care.R;
import com.ralvinex.apps.care.Utilities.LogEvents;

import d.n.a.m;

import e.d.a.b;
import e.d.a.h_2;
import e.d.a.m.u.k;

import java.util.List;

public class MeditateAdapter extends RecyclerView.e_2<MeditateAdapter.MyViewHolder> {

    private Context mContext;
    private List<Meditate> mData;


    /**
     * The list is stored as given, so the adapter reads the caller's list directly. A null list
     * fails in getItemCount.
     */
    public MeditateAdapter(Context mContext, List<Meditate> mData) {
        this.mData = mData;
        this.mContext = mContext;

    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        ((h_2) ((h_2) b.d(mContext)
                .j(mData.get(position).getImage())
                .d(k.a_4))
                .e())
                .u(holder.meditate_image);

        // A null color leaves the card's background as it is. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        if(mData.get(position).getColor()!=null){
            holder.mediate_card.setCardBackgroundColor(Color.parseColor(mData.get(position).getColor()));
        }




        holder.mediate_card.setOnClickListener(v -> {
            // The event name is the title plus a suffix, for example "Calm_card_pressed"; a null
            // title gives "null_card_pressed".
            LogEvents.logEvent( mData.get(position).getTitle()+"_card_pressed");
            Bundle bundle = new Bundle();
            bundle.putString("TITLE",mData.get(position).getTitle());
            bundle.putString("ID",mData.get(position).getId());
            bundle.putString("BG",mData.get(position).getBackground());
            bundle.putString("DESC",mData.get(position).getDescription());
            // The view must sit in an AppCompatActivity, or this cast throws ClassCastException.
            AppCompatActivity activity = (AppCompatActivity) v.getContext();
            Fragment myFragment = new EmotionFragment();
            myFragment.setArguments(bundle);

            m transaction = activity.getSupportFragmentManager().a();
            transaction.i(R.anim.enter,R.anim.exit,R.anim.pop_enter,R.anim.pop_exit);
            transaction.h(R.id.main_frame, myFragment, EmotionFragment.class.getSimpleName());
            transaction.c(null);
            transaction.d();
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View v = LayoutInflater.from(mContext).inflate(R.layout.meditate_card, parent, false);
        return new MyViewHolder(v);
    }


    public static class MyViewHolder extends RecyclerView.z {

        public ImageView meditate_image;
        public CardView mediate_card;

        public MyViewHolder(View itemView) {
            super(itemView);

            meditate_image = itemView.findViewById(R.id.meditation_card_image);
            mediate_card = itemView.findViewById(R.id.meditate_card);
        }
    }

}
