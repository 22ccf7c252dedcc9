/*
 * Receives storage figures for the phone-storage screen and pushes them into its views, with
 * action choosing the kind of value expected. Action 0 takes a StorageInfo and fills the used and
 * capacity texts. Every other action takes a MediaStorage, redraws the gauge as four coloured
 * shares with a one-second animation, and rebuilds the category list as a fresh StorageAdapter
 * whose rows carry PhoneStorageInvoker tap handlers numbered 2 to 5. The value is cast without a
 * type check, so passing the other type for an action ends in a ClassCastException.
 */
package app.storage;

import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralravio.datarecovery.azt.R;
import com.ralravio.datarecovery.azt.presentation.storage.PhoneStorageActivity;
import com.ralravio.datarecovery.azt.utils.StorageGaugeView;

import app.format.FormatUtils;
import app.scan.model.MediaType;
import ui.animation.ProgressUpdateListener;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneStorageConsumer implements Function1 {
   public final int action;
   public final PhoneStorageActivity activity;

   public PhoneStorageConsumer(PhoneStorageActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      int action = this.action;
      Unit unit = Unit.INSTANCE;
      PhoneStorageActivity activity = this.activity;
      switch (action) {
         case 0: {
            Object[] args = new Object[1];
            // Both sizes go through FormatUtils.formatSize; the formatted total fills the single
            // placeholder of the of_capacity string.
            StorageInfo info = (StorageInfo) value;
            activity.getBinding().usedText.setText(FormatUtils.formatSize(info.used));
            TextView totalSpaceText = activity.getBinding().totalSpaceText;
            args[0] = FormatUtils.formatSize(info.total);
            totalSpaceText.setText(activity.getString(R.string.of_capacity, args));
            return unit;
         }
         default: {
            MediaStorage stats = (MediaStorage) value;
            StorageGaugeView gauge = activity.getBinding().storageGaugeView;
            long imageBytes = stats.imageBytes;
            long videoBytes = stats.videoBytes;
            long audioBytes = stats.audioBytes;
            long fileBytes = stats.fileBytes;
            // The sum is a float so each share below comes out as a fraction: 300, 100, 50 and 50
            // bytes give a total of 500 and shares of 0.6, 0.2, 0.1 and 0.1.
            float total = imageBytes + videoBytes + audioBytes + fileBytes;
            // When all four totals are zero, the gauge keeps its previous segments and animator
            // and no division by zero happens; the list below is still rebuilt.
            if (total > 0.0F) {
               Pair[] segments = new Pair[4];
               Float imageShare = imageBytes / total;
               Integer imageColor = ContextCompat.getColor(gauge.getContext(), R.color.photoColor);
               segments[0] = new Pair(imageShare, imageColor);
               Float videoShare = videoBytes / total;
               Integer videoColor = ContextCompat.getColor(gauge.getContext(), R.color.videoColor);
               segments[1] = new Pair(videoShare, videoColor);
               Float audioShare = audioBytes / total;
               Integer audioColor = ContextCompat.getColor(gauge.getContext(), R.color.audioColor);
               segments[2] = new Pair(audioShare, audioColor);
               Float fileShare = fileBytes / total;
               Integer filesColor = ContextCompat.getColor(gauge.getContext(), R.color.filesColor);
               segments[3] = new Pair(fileShare, filesColor);
               // Segment order is photo, video, audio, files, and each share is paired with its
               // colour resource.
               gauge.segments = CollectionsKt.listOf(segments);
               // A running animation from an earlier update is cancelled first, so it does not
               // keep running alongside the new one on the same gauge.
               ValueAnimator previous = gauge.animator;
               if (previous != null) {
                  previous.cancel();
               }

               // Runs from 0 to 1 over 1000 ms with a decelerating curve, with every update going
               // to a ProgressUpdateListener bound to the gauge. The animator is stored on the
               // gauge so the next update can cancel it.
               ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
               animator.setDuration(1000L);
               animator.setInterpolator(new DecelerateInterpolator());
               animator.addUpdateListener(new ProgressUpdateListener(gauge, 2));
               animator.start();
               gauge.animator = animator;
            }

            StorageItem[] items = new StorageItem[4];
            // Every row is measured against the bytes of all four categories, as the gauge counts.
            long usedTotal = stats.imageBytes + videoBytes + audioBytes + fileBytes;
            String photos = activity.getString(R.string.photos);
            Intrinsics.checkNotNullExpressionValue(photos, "getString(...)");
            // Invoker actions 2 to 5 map to photos, videos, audios and files; PhoneStorageInvoker
            // uses the same numbers to pick the selection type it clears.
            items[0] = new StorageItem(MediaType.PHOTO, photos, stats.imageBytes, usedTotal, stats.imageCount, new PhoneStorageInvoker(activity, 2));
            String videos = activity.getString(R.string.videos);
            Intrinsics.checkNotNullExpressionValue(videos, "getString(...)");
            items[1] = new StorageItem(MediaType.VIDEO, videos, stats.videoBytes, usedTotal, stats.videoCount, new PhoneStorageInvoker(activity, 3));
            String audios = activity.getString(R.string.audios);
            Intrinsics.checkNotNullExpressionValue(audios, "getString(...)");
            items[2] = new StorageItem(MediaType.AUDIO, audios, stats.audioBytes, usedTotal, stats.audioCount, new PhoneStorageInvoker(activity, 4));
            String files = activity.getString(R.string.files);
            Intrinsics.checkNotNullExpressionValue(files, "getString(...)");
            items[3] = new StorageItem(MediaType.OTHER, files, stats.fileBytes, usedTotal, stats.fileCount, new PhoneStorageInvoker(activity, 5));
            List list = CollectionsKt.listOf(items);
            // The adapter is stored on the activity before it is attached, and the null check
            // below guards that field read.
            activity.storageAdapter = new StorageAdapter(list, 0);
            RecyclerView recyclerView = activity.getBinding().list;
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
            StorageAdapter adapter = activity.storageAdapter;
            if (adapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("adapter");
               throw null;
            }
            recyclerView.setAdapter(adapter);
            return unit;
         }
      }
   }
}
