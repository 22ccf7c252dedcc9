/*
 * A RecyclerView ListAdapter that runs in one of two modes, fixed by the constructor called: mode
 * 0 shows language rows and mode 1 shows album folder cards for a media type. Each of
 * onCreateViewHolder, onBindViewHolder and onViewRecycled switches on mode, and what payload holds
 * depends on the mode. Language rows mark the item whose code equals the shared
 * LanguageSelection.selectedLanguage. Album cards show the folder name with its file count and
 * total size, and pass a nested list to the holder. When a card is recycled, that nested list's
 * adapter is removed.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ralravio.datarecovery.azt.R;
import com.ralravio.datarecovery.azt.presentation.album.media.AlbumMediaActivity;

import media.AlbumFolder;
import media.MediaFile;

import app.ads.nativead.NativeAdActivity;
import app.language.LanguageItem;
import app.language.LanguageRepository;
import app.language.LanguageSelection;
import app.ui.binding.AlbumPhotoBinding;
import app.ui.binding.VideoCardBinding;

import views.ViewUtils;


import app.ui.binding.ItemLangBinding;

import viewholder.AlbumViewHolder;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

import kotlin.text.StringsKt;


import java.util.ArrayList;

public final class MediaAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    // 0: language list, 1: album folders
    public final int mode;
    /**
     * Holds a LanguageRepository in mode 0 and the media type String in mode 1; the album branch
     * of onCreateViewHolder casts it to String.
     */
    public final Object payload;
    /**
     * Assigned only by the album constructor, so it stays null in language mode.
     */
    public NativeAdActivity activity;

    /**
     * Language mode; DiffCallback gets 0, the same number stored in mode.
     */
    public MediaAdapter(LanguageRepository languageRepository) {
        super(new DiffCallback(0));
        this.mode = 0;
        this.payload = languageRepository;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0: {
                LanguageViewHolder langHolder = (LanguageViewHolder) holder;
                LanguageItem item = (LanguageItem) getItem(position);
                if (item != null) {
                    // The language code that is compared with the shared selection below.
                    Object itemValue = item.code;
                    ItemLangBinding binding = langHolder.binding;
                    MaterialTextView textView = (MaterialTextView) binding.nameText;
                    ImageView imageView = (ImageView) binding.checkIcon;
                    textView.setText((CharSequence) item.name);
                    ((ImageView) binding.flagIcon).setImageResource(((Number) item.flag).intValue());
                    // Only the item whose value matches the selected language shows the check icon. The same test
                    // drives the selected state below, so the icon and the row highlight stay in
                    // step.
                    if (Intrinsics.areEqual(itemValue, LanguageSelection.selectedLanguage)) {
                        ViewUtils.show(imageView);
                    } else {
                        ViewUtils.hide(imageView);
                    }
                    ((ConstraintLayout) binding.root).setSelected(Intrinsics.areEqual(itemValue, LanguageSelection.selectedLanguage));
                    return;
                }
                return;
            }
            default: {
                AlbumViewHolder albumHolder = (AlbumViewHolder) holder;
                AlbumFolder folder = (AlbumFolder) getItem(position);
                if (folder != null) {
                    ViewBinding albumBinding = albumHolder.binding;
                    // The file count shown in the label is the size of this list.
                    ArrayList list = folder.files;
                    int size = list.size();
                    String path = folder.path;
                    // Stays "Unknown" when the path is null or empty.
                    String folderName = "Unknown";
                    if (path != null) {
                        String substring;
                        boolean isEmpty;
                        String folderPath = path;
                        if (folderPath.length() == 0) {
                            isEmpty = true;
                        } else {
                            isEmpty = false;
                        }
                        if (isEmpty) {
                            folderName = "Unknown";
                        } else {
                            // drop trailing '/' characters, then take the last path segment
                            int end = folderPath.length();
                            while (end > 0 && folderPath.charAt(end - 1) == '/') {
                                end--;
                            }
                            String trimmed = folderPath.substring(0, end);
                            // substringAfterLast returns the whole string when it has no '/'. For
                            // example, "/storage/DCIM/Camera/" trims to "/storage/DCIM/Camera" and
                            // gives "Camera", while "Pics" stays "Pics".
                            substring = StringsKt.substringAfterLast(trimmed, '/', trimmed);
                            // Because trimmed never ends in '/', this is empty only when the path
                            // was all slashes: "/" trims to "" and is shown as "Root".
                            if (substring.length() == 0) {
                                substring = "Root";
                            }
                            folderName = substring;
                        }
                    }
                    // The binding type was chosen in onCreateViewHolder from payload; a binding of
                    // any other type leaves the row unbound.
                    if (albumBinding instanceof AlbumPhotoBinding) {
                        AlbumPhotoBinding albumPhoto = (AlbumPhotoBinding) albumBinding;
                        // Gives a label such as "Camera (12)".
                        albumPhoto.tvAllCount.setText(folderName + " (" + size + ")");
                        // Adds up each file's size in a long; every element is cast to MediaFile.
                        long totalSize = 0;
                        for (Object file : list) {
                            totalSize += ((MediaFile) file).size;
                        }
                        albumPhoto.tvSize.setText(AlbumViewHolder.formatSize(totalSize));
                        albumPhoto.viewPhoto.setText(albumPhoto.rootView.getContext().getString(R.string.view_photos));
                        // Gives the holder's setupList the inner RecyclerView; onViewRecycled
                        // later sets that view's adapter to null.
                        albumHolder.setupList(albumPhoto.recyclerViewList, folder, position);
                    } else if (albumBinding instanceof VideoCardBinding) {
                        VideoCardBinding albumVideo = (VideoCardBinding) albumBinding;
                        albumVideo.tvAllCount.setText(folderName + " (" + size + ")");
                        long totalSize2 = 0;
                        for (Object file2 : list) {
                            totalSize2 += ((MediaFile) file2).size;
                        }
                        albumVideo.tvSize.setText(AlbumViewHolder.formatSize(totalSize2));
                        albumVideo.viewVideo.setText(albumVideo.root.getContext().getString(R.string.view_videos));
                        albumHolder.setupList(albumVideo.recyclerViewList, folder, position);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewBinding binding;
        switch (this.mode) {
            case 0: {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lang, parent, false);
                // missingId always holds the id about to be looked up. If a lookup returns null,
                // the exception names that view: for example, when ivCheck is found but ivFlag is
                // not, the message names ivFlag.
                int missingId = R.id.ivCheck;
                ImageView ivCheck = (ImageView) ViewBindings.findChildViewById(itemView, R.id.ivCheck);
                if (ivCheck != null) {
                    missingId = R.id.ivFlag;
                    ImageView ivFlag = (ImageView) ViewBindings.findChildViewById(itemView, R.id.ivFlag);
                    if (ivFlag != null) {
                        missingId = R.id.tvName;
                        MaterialTextView tvName = (MaterialTextView) ViewBindings.findChildViewById(itemView, R.id.tvName);
                        if (tvName != null) {
                            // Assumes the root of item_lang is a ConstraintLayout; any other root
                            // throws ClassCastException.
                            ConstraintLayout root = (ConstraintLayout) itemView;
                            ItemLangBinding langBinding = new ItemLangBinding(root, ivCheck, ivFlag, tvName);
                            return new LanguageViewHolder(this, langBinding);
                        }
                    }
                }
                // Reached only when one of the three lookups above returns null.
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
            }
            default: {
                String mediaType = (String) this.payload;
                // Only "VIDEO" picks the video card; "PHOTO" and any other string both inflate the
                // photo card.
                if (Intrinsics.areEqual((Object) mediaType, (Object) "PHOTO")) {
                    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                    binding = AlbumPhotoBinding.inflate(inflater, parent);
                } else if (Intrinsics.areEqual((Object) mediaType, (Object) "VIDEO")) {
                    View videoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_album_video, parent, false);
                    int missingId = R.id.recycler_view_list;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(videoView, R.id.recycler_view_list);
                    // Stays null unless all four views are found, and null leads to the throw
                    // below.
                    binding = null;
                    if (recyclerView != null) {
                        missingId = R.id.tv_all_count;
                        TextView tvAllCount = (TextView) ViewBindings.findChildViewById(videoView, R.id.tv_all_count);
                        if (tvAllCount != null) {
                            missingId = R.id.tv_size;
                            MaterialTextView tvSize = (MaterialTextView) ViewBindings.findChildViewById(videoView, R.id.tv_size);
                            if (tvSize != null) {
                                missingId = R.id.viewVideo;
                                MaterialButton viewVideo = (MaterialButton) ViewBindings.findChildViewById(videoView, R.id.viewVideo);
                                if (viewVideo != null) {
                                    ConstraintLayout videoRoot = (ConstraintLayout) videoView;
                                    binding = new VideoCardBinding(videoRoot, recyclerView, tvAllCount, tvSize, viewVideo);
                                }
                            }
                        }
                    }
                    if (binding == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(videoView.getResources().getResourceName(missingId)));
                    }
                } else {
                    // Fallback for media types other than "PHOTO" and "VIDEO".
                    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                    binding = AlbumPhotoBinding.inflate(inflater, parent);
                }
                // One holder class takes either binding; bind and recycle tell the two apart with
                // instanceof.
                return new AlbumViewHolder(this, binding);
            }
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        switch (this.mode) {
            case 1: {
                AlbumViewHolder albumHolder = (AlbumViewHolder) holder;
                Intrinsics.checkNotNullParameter(albumHolder, "holder");
                ViewBinding binding = albumHolder.binding;
                RecyclerView recyclerView = null;
                if (binding instanceof AlbumPhotoBinding) {
                    AlbumPhotoBinding albumPhotoBinding = (AlbumPhotoBinding) binding;
                    RecyclerView photoList = albumPhotoBinding.recyclerViewList;
                    Intrinsics.checkNotNullExpressionValue(photoList, "recyclerViewList");
                    recyclerView = photoList;
                } else if (binding instanceof VideoCardBinding) {
                    VideoCardBinding videoCardBinding = (VideoCardBinding) binding;
                    RecyclerView videoList = videoCardBinding.recyclerViewList;
                    Intrinsics.checkNotNullExpressionValue(videoList, "recyclerViewList");
                    recyclerView = videoList;
                } else {
                    // onCreateViewHolder builds only these two binding types, so this throw is not
                    // reached for holders this adapter created.
                    throw new IllegalStateException("Unknown binding type");
                }
                recyclerView.setAdapter(null);
                return;
            }
            default:
                // Language rows have no nested list, so nothing is cleared for them.
                return;
        }
    }

    /**
     * Album mode. A null mediaType fails the check before it is stored, and the stored string
     * later picks the card layout.
     */
    public MediaAdapter(String mediaType, AlbumMediaActivity activity) {
        super(new DiffCallback(1));
        this.mode = 1;
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        this.payload = mediaType;
        this.activity = activity;
    }
}
