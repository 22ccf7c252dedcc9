/*
 * Sizes a storage row's progress bar once the row's graph card has been laid out. The bar's width
 * becomes the item's share of the card width and its height becomes the card height.
 * StorageAdapter registers a new listener on each bind, and the listener unregisters itself on its
 * first callback.
 */
package app.storage;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.google.android.material.card.MaterialCardView;
import com.ralravio.datarecovery.azt.presentation.storage.RoundedProgressBar;

import kotlin.ranges.RangesKt;
import app.ui.binding.StorageItemBinding;

public final class GaugeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final StorageItemBinding binding;
    public final StorageItem item;

    public GaugeLayoutListener(StorageItemBinding storageItemBinding, StorageItem storageItem) {
        super();
        this.binding = storageItemBinding;
        this.item = storageItem;
    }

    @Override
    public final void onGlobalLayout() {
        StorageItemBinding binding = this.binding;
        View card = (MaterialCardView) binding.graphCard;
        View progressBar = (RoundedProgressBar) binding.progressBar;
        // The listener is removed before any resizing so it runs once; otherwise the layout
        // requested below would call it again on every later pass.
        card.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        View graphCard = (MaterialCardView) binding.graphCard;
        int cardWidth = graphCard.getWidth();
        int cardHeight = graphCard.getHeight();
        if (cardWidth != 0) {
            StorageItem item = this.item;
            if (item.total > 0L && item.bytes > 0L) {
                // The ratio is clamped to 0..1. For a 600 px card, 100 bytes of 400 gives 150 px.
                // A tiny share such as 1 of 1000 gives 0 px, which is then raised to the card
                // height.
                cardWidth = (int) (((float) cardWidth) * RangesKt.coerceIn((float) item.bytes / (float) item.total, 0.0f, 1.0f));
                if (cardWidth < cardHeight) {
                    cardWidth = cardHeight;
                }

                ViewGroup.LayoutParams params = progressBar.getLayoutParams();
                params.width = cardWidth;
                params.height = cardHeight;
                progressBar.setLayoutParams(params);
                progressBar.requestLayout();
            }
        }
    }
}
