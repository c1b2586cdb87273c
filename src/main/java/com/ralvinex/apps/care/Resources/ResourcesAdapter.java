/*
 * Shows a list of Resources in a RecyclerView as cards with a title and an optional background
 * color, and turns a tap into a fragment swap. The adapter keeps the list reference passed to its
 * constructor and reads it on every bind. A tap on an entry whose id is tips or quotes replaces
 * the main frame's fragment with TipsFragment or QuotesFragment, keeping the old one on the back
 * stack; any other id does nothing.
 */
package com.ralvinex.apps.care.Resources;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvinex.apps.care.Quotes.QuotesFragment;
import com.ralvinex.apps.care.R;
import com.ralvinex.apps.care.Resources.Models.Resources;
import com.ralvinex.apps.care.Tips.TipsFragment;

import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class ResourcesAdapter extends RecyclerView.Adapter<ResourcesAdapter.ViewHolder> {
    private List<Resources> mData;
    private Context mContext;

    public ResourcesAdapter(Context mContext, List<Resources> mData) {
        this.mData = mData;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.tipText.setText(mData.get(position).getTitle());

        // Color is optional; when present it must be a string Color.parseColor accepts, such as
        // "#FF5722", or the call throws IllegalArgumentException.
        if (mData.get(position).getColor() != null) {
            holder.tipsCard.setCardBackgroundColor(Color.parseColor(mData.get(position).getColor()));
        }

        // The listener captures the position from this bind and looks the entry up again on each
        // tap.
        holder.tipsCard.setOnClickListener(view -> {
            // The card's context must be an AppCompatActivity; the cast is what reaches its
            // support fragment manager.
            AppCompatActivity activity = (AppCompatActivity) view.getContext();
            Fragment fragment = null;
            FragmentTransaction transaction = null;
            Class fragmentClass;

            // The id must be non-null here; ids other than tips and quotes fall through without
            // navigating.
            if (mData.get(position).getId().equals("tips")) {
                fragment = new TipsFragment();
                transaction = activity.getSupportFragmentManager().beginTransaction();
                // Animations are set before replace because they apply only to operations added
                // after this call.
                transaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);

                fragmentClass = TipsFragment.class;
                transaction.replace(R.id.main_frame, fragment, fragmentClass.getSimpleName());
                // The back stack entry lets the back button restore the previous fragment.
                transaction.addToBackStack(null);
                transaction.commit();
            }
            else if (mData.get(position).getId().equals("quotes")) {
                fragment = new QuotesFragment();
                transaction = activity.getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);

                fragmentClass = QuotesFragment.class;
                transaction.replace(R.id.main_frame, fragment, fragmentClass.getSimpleName());
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // inflate view from mContext
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Passing the parent with attach false applies its layout params while leaving
        // RecyclerView to add the view itself.
        View view = inflater.inflate(R.layout.tips_selector_item, parent, false);

        return new ResourcesAdapter.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tipText;
        public CardView tipsCard;

        public ViewHolder(View itemView) {
            super(itemView);

            tipsCard = itemView.findViewById(R.id.tip_selector_card);
            tipText = itemView.findViewById(R.id.tip_text);

        }
    }
}
