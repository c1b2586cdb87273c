/*
 * Shows a list of categories as cards in a RecyclerView, each card with a title, an optional
 * background colour and an image loaded by Glide. onCreateViewHolder inflates the card layout and
 * the view holder caches its three views, and onBindViewHolder fills them from the category at the
 * given position. Tapping a card packs that category's title, id, background and description into
 * a Bundle. It then swaps an EmotionFragment into the activity's main frame. The adapter reads
 * from the list it was given and never copies or modifies it.
 */
package com.ralvinex.apps.care.Category;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvinex.apps.care.Category.Models.Category;
import com.ralvinex.apps.care.Emotion.EmotionFragment;
import com.ralvinex.apps.care.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    /**
     * Holds the card's image, title and card view so binding does not repeat findViewById for
     * every row.
     */
    public static class CategoryViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView imageView;
        public TextView titleView;
        public CardView cardView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.category_card_image);
            titleView = itemView.findViewById(R.id.category_card_title);
            cardView = itemView.findViewById(R.id.category_card);
        }
    }

    /**
     * List shown in order, one card per element; its size is the item count.
     */
    private List<Category> mData;
    private Context mContext;

    public CategoryAdapter(Context context, List<Category> mData) {
        this.mData = mData;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        holder.titleView.setText(mData.get(position).getTitle());
        // A null colour leaves the card background unchanged; a non-null value must be a string
        // Color.parseColor accepts, such as "#RRGGBB", or it throws IllegalArgumentException.
        if(mData.get(position).getColor()!=null){
            holder.cardView.setCardBackgroundColor(Color.parseColor(mData.get(position).getColor()));
        }
        // Glide caches on disk and scales the image to fill the view, cropping the overflow.
        RequestBuilder<Drawable> requestBuilder
            = Glide.with(mContext)
            .load(mData.get(position).getImage())
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop();
        requestBuilder.into(holder.imageView);

        holder.cardView.setOnClickListener(view -> {
            Bundle bundle = new Bundle();

            // EmotionFragment receives these four values under the keys TITLE, ID, BG and DESC.
            bundle.putString("TITLE", mData.get(position).getTitle());
            bundle.putString("ID", mData.get(position).getId());
            bundle.putString("BG", mData.get(position).getBackground());
            bundle.putString("DESC", mData.get(position).getDescription());
            // The cast requires the card to sit inside an AppCompatActivity whose layout has
            // R.id.main_frame.
            AppCompatActivity activity = (AppCompatActivity) view.getContext();
            Fragment myFragment = new EmotionFragment();
            myFragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
            fragmentTransaction.replace(R.id.main_frame, myFragment, EmotionFragment.class.getSimpleName());
            // Adding to the back stack lets Back undo the replace, playing the pop animations.
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        });

    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.category_card,parent,false);
        return new CategoryViewHolder(v);
    }
}
