/*
 * Runs the first-run introduction. A ViewPager2 shows one picture per page from
 * OnBoardingPageAdapter, and title, text and a progress bar outside the pager follow the selected
 * page through showPage. The page-change callback covers swipes and Next alike, and the direct
 * showPage(0) call fills the views for the first page. titles, descriptions and images are all
 * indexed by the same pager position, so they must stay the same length.
 */
package com.ralravio.datarecovery.azt.presentation.startUp.onBoarding;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.DeferredFactory;
import androidx.viewpager2.widget.ViewPager2;

import com.ralravio.datarecovery.azt.R;
import com.ralravio.datarecovery.azt.presentation.MainActivity;

import app.base.BaseActivity;
import app.ui.binding.ProgressBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * First-run introduction: pages in a ViewPager2 with their title and text; Next goes one page on,
 * and from the last page, like Skip, opens the home screen.
 */
public final class OnBoardingActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public final Lazy binding = LazyKt.lazy(new DeferredFactory(this, 3));
    public final int[] titles = {R.string.onboarding_title_1, R.string.onboarding_title_2, R.string.onboarding_title_3};
    public final int[] descriptions = {R.string.onboarding_desc_1, R.string.onboarding_desc_2, R.string.onboarding_desc_3};
    public final int[] images = {R.drawable.settings_icon, R.drawable.settings_icon, R.drawable.settings_icon};

    public final ProgressBinding getBinding() {
        return (ProgressBinding) this.binding.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().container);
        ProgressBinding progressBinding = getBinding();
        // The page count comes from images, while showPage indexes titles and descriptions with
        // the same position.
        progressBinding.itemList.setAdapter(new OnBoardingPageAdapter(this.images));
        progressBinding.itemList.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        showPage(0);
        // holder acts as Next and progressText as Skip; both paths end in openMain.
        progressBinding.holder.setOnClickListener(v -> next());
        progressBinding.progressText.setOnClickListener(v -> openMain());
    }

    public final void showPage(int position) {
        ProgressBinding progressBinding = getBinding();
        progressBinding.valueText.setText(this.titles[position]);
        progressBinding.loadingText.setText(this.descriptions[position]);
        // Progress is the share of pages reached, computed in float so 1/3 does not truncate. With
        // three pages, page 0 gives 100*1/3 ≈ 33.3, page 1 ≈ 66.7 and page 2 gives 100.
        progressBinding.progressBar.setProgress(100f * (position + 1) / this.titles.length);
    }

    public final void next() {
        int current = getBinding().itemList.getCurrentItem();
        // Below the last index (2 of three pages), Next scrolls one page on. setCurrentItem then
        // fires onPageSelected, which updates the texts. On the last page Next opens home.
        if (current < this.titles.length - 1) {
            getBinding().itemList.setCurrentItem(current + 1);
        } else {
            openMain();
        }
    }

    public final void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        // finish keeps onboarding off the back stack, so Back from home does not come here.
        finish();
    }

    @Override
    public final void onAdsReady() {
        finish();
    }
}
