/*
 * Shows a list of Meditate items as cards in a RecyclerView. onCreateViewHolder inflates
 * meditate_card, and the holder caches the image view, the card and the card's original background
 * color. onBindViewHolder loads the item's image with Glide, colors the card and attaches a click
 * listener. A click logs an event, packs the item's title, id, background and description into a
 * Bundle, and replaces main_frame with a new EmotionFragment carrying those arguments on the back
 * stack.
 */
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

import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class MeditateAdapter extends RecyclerView.Adapter<MeditateAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * The caller's list object itself is stored, so later changes to it are seen by getItemCount
     * and by each bind.
     */
    private List<Meditate> mData;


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
        // Glide loads into the ImageView asynchronously; DiskCacheStrategy.ALL keeps both the
        // source and the cropped result in the disk cache.
        Glide.with(mContext)
                .load(mData.get(position).getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(holder.meditate_image);

        // A null color gives the card its layout background, also when the card is recycled.
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        if(mData.get(position).getColor()!=null){
            holder.mediate_card.setCardBackgroundColor(Color.parseColor(mData.get(position).getColor()));
        }else {
            holder.mediate_card.setCardBackgroundColor(holder.layoutColor);
        }




        // Every bind sets a fresh listener, so a recycled card never keeps the previous item's
        // action; the lambda reads mData at the bound position when it is clicked.
        holder.mediate_card.setOnClickListener(v -> {
            // The event name is the title plus a suffix; for example, the title "Calm" logs
            // "Calm_card_pressed".
            LogEvents.logEvent( mData.get(position).getTitle()+"_card_pressed");
            Bundle bundle = new Bundle();
            bundle.putString("TITLE",mData.get(position).getTitle());
            bundle.putString("ID",mData.get(position).getId());
            bundle.putString("BG",mData.get(position).getBackground());
            bundle.putString("DESC",mData.get(position).getDescription());
            // The view's context must be an AppCompatActivity, or this cast throws
            // ClassCastException.
            AppCompatActivity activity = (AppCompatActivity) v.getContext();
            Fragment myFragment = new EmotionFragment();
            myFragment.setArguments(bundle);

            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            // enter and exit animate this replace, while pop_enter and pop_exit run when Back pops
            // it.
            transaction.setCustomAnimations(R.anim.enter,R.anim.exit,R.anim.pop_enter,R.anim.pop_exit);
            transaction.replace(R.id.main_frame, myFragment, EmotionFragment.class.getSimpleName());
            // Adding to the back stack lets Back restore the list in main_frame.
            transaction.addToBackStack(null);
            transaction.commit();
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.meditate_card, parent, false);
        return new MyViewHolder(v);
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView meditate_image;
        public CardView mediate_card;
        public int layoutColor;

        public MyViewHolder(View itemView) {
            super(itemView);

            meditate_image = itemView.findViewById(R.id.meditation_card_image);
            mediate_card = itemView.findViewById(R.id.meditate_card);
            // Read once, before any bind recolors the card, so it keeps the layout's own color for
            // items whose color is null.
            layoutColor = mediate_card.getCardBackgroundColor().getDefaultColor();
        }
    }

}
