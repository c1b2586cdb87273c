/*
 * Supplies pages to a ViewPager from a list of tips that the caller owns and may refill in place.
 * Each page inflates a card, tags its image with the page position, and starts a Glide load of
 * that tip's image while a loading indicator is visible. The request listener swaps the indicator
 * for the image on success, or only removes the indicator on failure. The page key is the inflated
 * view itself, which isViewFromObject compares against and destroyItem removes.
 */
package com.ralvinex.apps.care.Tips;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.ralvinex.apps.care.R;
import com.ralvinex.apps.care.Tips.Models.Tip;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public class TipsAdapter extends PagerAdapter {
    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Shared with the caller, so the caller's changes show up here after notifyDataSetChanged.
     */
    private List<Tip> data;

    public TipsAdapter(Context context, List<Tip> tips) {
        this.context = context;
        this.data = tips;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object instantiateItem returns is the page view itself, so equality of the two
        // identifies the page.
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.tips_card, container, false);

        final ImageView image = view.findViewById(R.id.tip_image);
        final LinearLayout progressBar = view.findViewById(R.id.progress_bar_dialog);
        final AVLoadingIndicatorView loadingIndicator = view.findViewById(R.id.avi);

        // Tag the image with its position so it can be found again for sharing
        image.setTag(position);
        // Stays hidden until the load succeeds, leaving only the progress views on screen while
        // loading.
        image.setVisibility(View.GONE);

        // Load the image
        final RequestBuilder<Drawable> glideRequest = Glide.with(context)
                .load(data.get(position).getImage())
                .override(1000, 1500)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // Listener to listen loading request completed or not
        glideRequest.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                loadingIndicator.smoothToHide();
                progressBar.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
                // Returning false lets Glide go on to set the drawable into the image view.
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                // The progress views go; the image stays hidden.
                loadingIndicator.smoothToHide();
                progressBar.setVisibility(View.GONE);
                // Returning false leaves failure handling to Glide's normal path on the target.
                return false;
            }
        });
        glideRequest.into(image);
        // Inserted at index 0; the pager positions pages itself, so the child order does not
        // decide their order.
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Assumes the container is the ViewPager the adapter is attached to; any other container
        // would make this cast throw.
        ViewPager vp = (ViewPager) container;
        View view = (View) object;
        vp.removeView(view);
    }
}
