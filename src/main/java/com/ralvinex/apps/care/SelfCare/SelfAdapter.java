/*
 * Shows a list of Self entries in a RecyclerView as image cards, loading each entry's background
 * through Glide. A tap logs an event named from the entry's id and packs the entry's title, id,
 * image, background and description into a Bundle. Only for the id tracker does it then swap an
 * ActivityFragment carrying that Bundle into the main frame, keeping the previous fragment on the
 * back stack. Taps on other ids log the event but do not navigate.
 */
package com.ralvinex.apps.care.SelfCare;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvinex.apps.care.Activity.ActivityFragment;
import com.ralvinex.apps.care.R;
import com.ralvinex.apps.care.SelfCare.Models.Self;
import com.ralvinex.apps.care.Utilities.LogEvents;

import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class SelfAdapter extends RecyclerView.Adapter<SelfAdapter.SelfViewHolder> {
    private List<Self> mData;
    private Context mContext;

    public SelfAdapter(Context mContext, List<Self> mData) {
        this.mData = mData;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SelfViewHolder holder, final int position) {

        // Glide loads the background reference asynchronously, caches both the source and the
        // transformed image on disk, and center-crops it to fill the image view.
        Glide.with(mContext)
            .load(mData.get(position).getBackground())
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()
            .into(holder.imageView);

        // Each tap logs "<id>_card_pressed", for example tracker_card_pressed, before any
        // navigation is decided.
        holder.cardView.setOnClickListener(view -> {

            //activity log events
            LogEvents.logEvent(mData.get(position).getId() + "_card_pressed");

            // The receiving fragment gets these five values under the keys TITLE, ID, IMAGE, BG
            // and DESC; the Bundle is built on every tap, even for ids that do not navigate.
            Bundle bundle = new Bundle();
            bundle.putString("TITLE", mData.get(position).getTitle());
            bundle.putString("ID", mData.get(position).getId());
            bundle.putString("IMAGE", mData.get(position).getImage());
            bundle.putString("BG", mData.get(position).getBackground());
            bundle.putString("DESC", mData.get(position).getDescription());

            AppCompatActivity activity = (AppCompatActivity) view.getContext();
            Fragment fragment = null;
            FragmentTransaction transaction = null;
            Class fragmentClass;

            // Only tracker navigates; a null id throws here, after the event has already been
            // logged.
            if (mData.get(position).getId().equals("tracker")) {
                fragment = new ActivityFragment();
                // Arguments are attached before the transaction so they are kept if the fragment
                // is re-created.
                fragment.setArguments(bundle);

                transaction = activity.getSupportFragmentManager().beginTransaction();
                // Animations are set before replace because they apply only to operations added
                // after this call.
                transaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);

                fragmentClass = ActivityFragment.class;
                transaction.replace(R.id.main_frame, fragment, fragmentClass.getSimpleName());
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
    }

    @NonNull
    @Override
    public SelfViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // inflate view from mContext
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Passing the parent with attach false applies its layout params while leaving
        // RecyclerView to add the view itself.
        View view = inflater.inflate(R.layout.self_card, parent, false);

        return new SelfAdapter.SelfViewHolder(view);
    }

    public static class SelfViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageView imageView;

        public SelfViewHolder(View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.self_card);
            ConstraintLayout constraintLayout = itemView.findViewById(R.id.self_card_layout);
            imageView = itemView.findViewById(R.id.self_card_image);

        }
    }
}
