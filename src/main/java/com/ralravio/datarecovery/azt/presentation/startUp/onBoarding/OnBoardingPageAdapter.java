/*
 * Feeds a ViewPager2 one page per drawable id in the array it is given. Each page is the
 * item_onboarding_page layout inflated as a bare ImageView and bound to the drawable at its
 * position.
 */
package com.ralravio.datarecovery.azt.presentation.startUp.onBoarding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralravio.datarecovery.azt.R;

/**
 * The onboarding pages: one picture each.
 */
public final class OnBoardingPageAdapter extends RecyclerView.Adapter<OnBoardingPageAdapter.PageHolder> {
    public final int[] images;

    public OnBoardingPageAdapter(int[] images) {
        this.images = images;
    }

    @Override
    public final PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout's root must be an ImageView or the cast throws. attachToRoot is false because
        // the pager adds the view itself.
        return new PageHolder((ImageView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_onboarding_page, parent, false));
    }

    @Override
    public final void onBindViewHolder(PageHolder holder, int position) {
        holder.image.setImageResource(this.images[position]);
    }

    @Override
    public final int getItemCount() {
        // The page count follows the array, so arrays the caller indexes by page position must be
        // at least this long.
        return this.images.length;
    }

    public static final class PageHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public PageHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
