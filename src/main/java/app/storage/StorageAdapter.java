package app.storage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.datastore.preferences.protobuf.k1_2;
import androidx.fragment.app.h0;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ralravio.datarecovery.azt.R;
import com.ralravio.datarecovery.azt.presentation.storage.RoundedProgressBar;

import media.MediaFile;
import app.media.HeaderBinding;
import app.preview.PhotoPreviewViewHolder;
import app.scan.model.MediaType;
import app.settings.actions.SettingsClickListener;
import app.ui.binding.StorageItemBinding;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serves two lists depending on mode: in mode 0 the items are StorageItem rows, in mode 1 they are
 * MediaFile previews. Each item must be of the type that matches its mode.
 */
public final class StorageAdapter extends RecyclerView.Adapter {
    // 0 shows storage categories, 1 shows photo previews
    public final int mode;
    public final List items;

    public StorageAdapter(List items, int mode) {
        this.mode = mode;
        // Only the preview mode has its list checked for null.
        if (mode == 1) {
            Intrinsics.checkNotNullParameter(items, "mediaItems");
        }
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0: {
                StorageItemViewHolder storageItemViewHolder = (StorageItemViewHolder) holder;
                Object[] args = new Object[1];
                StorageItem item = (StorageItem) this.items.get(position);
                StorageItemBinding binding = storageItemViewHolder.binding;
                View root = (ConstraintLayout) binding.root;
                RoundedProgressBar progressBar = (RoundedProgressBar) binding.progressBar;
                Context context = root.getContext();
                ((MaterialTextView) binding.nameText).setText(item.name);
                ((MaterialTextView) binding.storageText).setText(k1_2.X(item.bytes));
                TextView itemsText = (MaterialTextView) binding.itemsText;
                args[0] = item.count;
                itemsText.setText(context.getString(R.string.items, args));
                MediaType kind = item.kind;
                int ordinal = kind.ordinal();
                int color;
                // Relies on MediaType ordinals 0 to 3 meaning photo, video, audio and other;
                // reordering the enum changes which colour and icon each row gets.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                throw new h0();
                            }
                            color = ContextCompat.getColor(context, R.color.filesColor);
                        } else {
                            color = ContextCompat.getColor(context, R.color.audioColor);
                        }
                    } else {
                        color = ContextCompat.getColor(context, R.color.videoColor);
                    }
                } else {
                    color = ContextCompat.getColor(context, R.color.photoColor);
                }
                AppCompatImageView icon = (ShapeableImageView) binding.icon;
                int iconOrdinal = kind.ordinal();
                int iconRes;
                if (iconOrdinal != 0) {
                    if (iconOrdinal != 1) {
                        if (iconOrdinal != 2) {
                            if (iconOrdinal != 3) {
                                throw new h0();
                            }
                            iconRes = R.drawable.ic_files_storage;
                        } else {
                            iconRes = R.drawable.ic_audio_storage;
                        }
                    } else {
                        iconRes = R.drawable.ic_video_storage;
                    }
                } else {
                    iconRes = R.drawable.ic_image_storage;
                }
                icon.setImageResource(iconRes);
                ((ConstraintLayout) binding.container).setOnClickListener(new SettingsClickListener(item, 19));
                progressBar.setBarColor(color);
                ViewGroup.LayoutParams layoutParams = progressBar.getLayoutParams();
                // The width is reset to zero on each bind, so a recycled row does not show the
                // previous item's bar until the layout listener sizes it.
                layoutParams.width = 0;
                progressBar.setLayoutParams(layoutParams);
                progressBar.requestLayout();
                ((MaterialCardView) binding.graphCard).getViewTreeObserver().addOnGlobalLayoutListener(new GaugeLayoutListener(binding, item));
                return;
            }
            default: {
                PhotoPreviewViewHolder previewHolder = (PhotoPreviewViewHolder) holder;
                MediaFile file = (MediaFile) this.items.get(position);
                Intrinsics.checkNotNullParameter(file, "item");
                // Previews load from a local file path through a file URI.
                Uri uri = Uri.fromFile(new File(file.path));
                HeaderBinding binding = previewHolder.binding;
                RequestBuilder request = Glide.with(((ImageView) binding.root).getContext())
                        .as(Drawable.class);
                RequestBuilder loaded = request.D(uri);
                (uri != null && "android.resource".equals(uri.getScheme()) ? request.x(loaded) : loaded).into((ImageView) binding.imageView);
                return;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A single view type is used per adapter, so viewType is ignored and the mode alone
        // decides the layout.
        switch (this.mode) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_storage, parent, false);
                // Same pattern as the screen binding: missingId always names the last view looked
                // up, which is the one reported when it is missing.
                int missingId = R.id.btnDetails;
                if ((LinearLayout) k1_2.y(view, R.id.btnDetails) != null) {
                    missingId = R.id.ic_storage;
                    ShapeableImageView icon = (ShapeableImageView) k1_2.y(view, R.id.ic_storage);
                    if (icon != null) {
                        ConstraintLayout layout = (ConstraintLayout) view;
                        missingId = R.id.lyData;
                        if ((ConstraintLayout) k1_2.y(view, R.id.lyData) != null) {
                            missingId = R.id.lyStorageInfo;
                            if ((LinearLayout) k1_2.y(view, R.id.lyStorageInfo) != null) {
                                missingId = R.id.photo_graph_bar;
                                RoundedProgressBar bar = (RoundedProgressBar) k1_2.y(view, R.id.photo_graph_bar);
                                if (bar != null) {
                                    missingId = R.id.storage_graph_bar;
                                    if ((ConstraintLayout) k1_2.y(view, R.id.storage_graph_bar) != null) {
                                        missingId = R.id.storage_graph_view;
                                        MaterialCardView graphCard = (MaterialCardView) k1_2.y(view,
                                                R.id.storage_graph_view);
                                        if (graphCard != null) {
                                            missingId = R.id.tvItems;
                                            MaterialTextView itemsText = (MaterialTextView) k1_2.y(view, R.id.tvItems);
                                            if (itemsText != null) {
                                                missingId = R.id.tvName;
                                                MaterialTextView nameText = (MaterialTextView) k1_2.y(view,
                                                        R.id.tvName);
                                                if (nameText != null) {
                                                    missingId = R.id.tvStorage;
                                                    MaterialTextView storageText = (MaterialTextView) k1_2.y(view,
                                                            R.id.tvStorage);
                                                    if (storageText != null) {
                                                        // The root layout is passed twice, once as root and
                                                        // once as the click container.
                                                        StorageItemBinding binding = new StorageItemBinding(layout, icon, layout, bar,
                                                                graphCard, itemsText, nameText, storageText);
                                                        return new StorageItemViewHolder(binding);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_photo_preview, parent, false);
                if (view == null) {
                    throw new NullPointerException("rootView");
                }
                ImageView imageView = (ImageView) view;
                HeaderBinding binding = new HeaderBinding(16, imageView, imageView);
                return new PhotoPreviewViewHolder(binding);
            }
        }
    }
}
