package app.quadavik;

import app.dialog.DialogActionListener;
import app.flow.internal.SwitchingFunction2;
import app.media.selection.GroupSelectionCallback;
import app.media.selection.SelectionClickHandler;
import app.scan.model.MediaType;
import app.settings.actions.RateUsButtonListener;
import app.ui.adapter.DiffCallback;
import items.ListItem;
import media.MediaFile;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.load.resource.gif.GifOptions;
import clicks.ClickDispatcher;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ralravio.datarecovery.azt.R;

import java.io.File;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FileListAdapter extends ListAdapter {
    public final MediaType mediaType;
    public int viewMode;
    public SwitchingFunction2 stateListener;
    public GroupSelectionCallback groupListener;
    public SelectionClickHandler itemListener;
    public int selectedCount;

    public FileListAdapter(MediaType mediaType) {
        super(new DiffCallback(4));
        this.mediaType = mediaType;
    }

    @Override
    public final int getItemViewType(int position) {
        // Row kinds map to view types by ordinal: 0 is a date header and 1 is a file row. Any
        // other ordinal throws. onCreateViewHolder must accept exactly these two values.
        ListItem listItem = (ListItem) getCurrentList().get(position);
        int ordinal = listItem.type.ordinal();
        if (ordinal == 0) {
            return 0;
        }
        if (ordinal == 1) {
            return 1;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.AUTOMATIC;
        // Binding dispatches on the holder's class rather than the view type, so each holder class
        // created in onCreateViewHolder needs a branch here. A holder class with no branch is left
        // unbound.
        if (holder instanceof ScannedDateViewHolder) {
            ScannedDateViewHolder scannedDateViewHolder = (ScannedDateViewHolder) holder;
            Object obj = getCurrentList().get(position);
            ListItem outlet = (ListItem) obj;
            DateItemBinding binding = scannedDateViewHolder.binding;
            ((MaterialTextView) binding.date).setText(outlet.header);
            ((ImageView) binding.checkbox).setImageResource(outlet.isSelected ? R.drawable.selected_image : R.drawable.unselected_image);
            ((ImageView) binding.checkbox).setOnClickListener(new ClickDispatcher(3, (ImageView) binding.checkbox, new DialogActionListener(6, scannedDateViewHolder.adapter, outlet)));
            return;
        }
        if (holder instanceof PhotoViewHolder) {
            PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
            Object obj2 = getCurrentList().get(position);
            MediaFile item = ((ListItem) obj2).file;
            if (item != null) {
                String path = item.path;
                FileListAdapter fileListAdapter = photoViewHolder.adapter;
                Log.d("B_PhotoItemViewHolder", "bind: " + path);
                PhotoItemBinding binding2 = photoViewHolder.binding;
                // The thumbnail is only reloaded when the holder shows a different path than last
                // time. A rebind for the same file, such as after a selection change, keeps the
                // current image and only refreshes the check icon and click handlers below.
                // loadedPath is set before the load is issued, so a second bind of the same path
                // skips the load even if the first one has not finished.
                if (!Intrinsics.areEqual(photoViewHolder.loadedPath, path)) {
                    photoViewHolder.loadedPath = path;
                    File file = new File(path);
                    // Decodes at a fixed 200 by 200 size instead of the view's full size, which
                    // bounds the memory used per grid cell.
                    RequestBuilder request = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(((ShapeableImageView) binding2.image).getContext()).as(Drawable.class).load(file).centerCrop()).diskCacheStrategy(cacheStrategy)).skipMemoryCache(false)).override(200, 200);
                    ((RequestBuilder) request.set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE)).into((ShapeableImageView) binding2.image);
                }
                ((ShapeableImageView) binding2.isChecked).setImageResource(item.selected ? R.drawable.selected_image : R.drawable.un_select_all);
                ShapeableImageView isChecked = (ShapeableImageView) binding2.isChecked;
                isChecked.setOnClickListener(new ClickDispatcher(3, isChecked, new RateUsButtonListener(item, fileListAdapter, photoViewHolder, 1)));
                ConstraintLayout root = (ConstraintLayout) binding2.root;
                root.setOnClickListener(new ClickDispatcher(3, root, new HeartBeatStore(fileListAdapter, item, 0)));
                return;
            }
            return;
        }
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            Object obj3 = getCurrentList().get(position);
            MediaFile item2 = ((ListItem) obj3).file;
            if (item2 != null) {
                String path2 = item2.path;
                PhotoItemBinding binding3 = videoViewHolder.binding;
                FileListAdapter fileListAdapter2 = videoViewHolder.adapter;
                // Same reload guard as the photo row: an unchanged path keeps the current
                // thumbnail, and selection and handlers are still rebound every time.
                if (!Intrinsics.areEqual(videoViewHolder.loadedPath, path2)) {
                    videoViewHolder.loadedPath = path2;
                    Uri fromFile = Uri.fromFile(new File(path2));
                    View targetView = (ShapeableImageView) binding3.image;
                    // Replaces an inlined copy of Glide.with(View): the request follows the
                    // lifecycle of the fragment or activity that hosts the view.
                    RequestManager requestManager = Glide.with(targetView);
                    RequestBuilder drawableRequest = requestManager.as(Drawable.class);
                    RequestBuilder uriRequest = drawableRequest.load(fromFile);
                    RequestBuilder request2 = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) uriRequest.centerCrop()).diskCacheStrategy(cacheStrategy)).skipMemoryCache(false)).override(200, 200);
                    // Asks the video decoder for a specific frame time, 1000000, instead of the
                    // default. Changing the value changes which frame becomes the thumbnail.
                    RequestBuilder framedRequest = (RequestBuilder) request2.set(VideoDecoder.TARGET_FRAME, 1000000L);
                    ((RequestBuilder) framedRequest.set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE)).into((ShapeableImageView) binding3.image);
                }
                ((ShapeableImageView) binding3.isChecked).setImageResource(item2.selected ? R.drawable.selected_image : R.drawable.unselected_image);
                ShapeableImageView isChecked2 = (ShapeableImageView) binding3.isChecked;
                isChecked2.setOnClickListener(new ClickDispatcher(3, isChecked2, new RateUsButtonListener(item2, fileListAdapter2, videoViewHolder, 2)));
                ConstraintLayout root2 = (ConstraintLayout) binding3.root;
                root2.setOnClickListener(new ClickDispatcher(3, root2, new HeartBeatStore(fileListAdapter2, item2, 1)));
                return;
            }
            return;
        }
        if (holder instanceof AudioViewHolder) {
            AudioViewHolder audioViewHolder = (AudioViewHolder) holder;
            Object obj4 = getCurrentList().get(position);
            ListItem listItem = (ListItem) obj4;
            Log.d("click_item", "bind: audio_checkbox");
            AudioItemBinding binding4 = audioViewHolder.binding;
            FileListAdapter fileListAdapter3 = audioViewHolder.adapter;
            MediaFile item3 = listItem.file;
            // Audio rows need a non-null file here, because the File constructor throws
            // NullPointerException on a null path.
            File file3 = new File(item3 != null ? item3.path : (String) null);
            ShapeableImageView isChecked3 = (ShapeableImageView) binding4.isChecked;
            ((MaterialTextView) binding4.tvFileSize).setText(item3 != null ? Formatter.formatShortFileSize(isChecked3.getContext(), item3.size) : null);
            ((MaterialTextView) binding4.tvDuration).setText(String.valueOf(item3 != null ? item3.date : null));
            ((MaterialTextView) binding4.tvFileName).setText(file3.getName());
            // A row without a file, or with an unselected file, shows the unselected icon.
            isChecked3.setImageResource((item3 == null || !item3.selected) ? R.drawable.unselected_image : R.drawable.selected_image);
            isChecked3.setOnClickListener(new ClickDispatcher(3, isChecked3, new AudioRouteHandler(listItem, fileListAdapter3, audioViewHolder, 0)));
            ConstraintLayout root3 = (ConstraintLayout) binding4.root;
            root3.setOnClickListener(new ClickDispatcher(3, root3, new AudioRouteHandler(listItem, fileListAdapter3, audioViewHolder, 1)));
            return;
        }
        if (holder instanceof OtherViewHolder) {
            OtherViewHolder otherViewHolder = (OtherViewHolder) holder;
            Object obj5 = getCurrentList().get(position);
            ListItem listItem2 = (ListItem) obj5;
            OtherItemBinding binding5 = otherViewHolder.binding;
            FileListAdapter fileListAdapter4 = otherViewHolder.adapter;
            MediaFile item4 = listItem2.file;
            // Same precondition as audio rows: a null file makes this File constructor throw.
            File file4 = new File(item4 != null ? item4.path : (String) null);
            ShapeableImageView isChecked4 = (ShapeableImageView) binding5.checkView;
            ((MaterialTextView) binding5.nameView).setText(file4.getName());
            ((MaterialTextView) binding5.dateView).setText(String.valueOf(item4 != null ? item4.date : null));
            ((MaterialTextView) binding5.sizeView).setText(item4 != null ? Formatter.formatShortFileSize(isChecked4.getContext(), item4.size) : null);
            // The extension is the text after the last dot, lower-cased with Locale.ROOT so the
            // result does not depend on the device language. For example "Report.PDF" gives "pdf"
            // and the pdf icon. A name with no dot gives "" and falls to the default icon.
            String lowerCase = StringsKt.substringAfterLast(file4.getName().toString(), ".", "").toLowerCase(Locale.ROOT);
            ShapeableImageView ivIcon = (ShapeableImageView) binding5.iconView;
            // Icon by file extension: archives, images, apk and documents; everything else is generic
            switch (lowerCase.hashCode()) {
                case 1827:
                    if (lowerCase.equals("7z")) {
                        ivIcon.setImageResource(R.drawable.ic_zip);
                        break;
                    }
                    ivIcon.setImageResource(R.drawable.ic_files);
                    break;
                case 3315:
                    if (lowerCase.equals("gz")) {
                        ivIcon.setImageResource(R.drawable.ic_zip);
                        break;
                    }
                    ivIcon.setImageResource(R.drawable.ic_files);
                    break;
                case 3401:
                    // Cases that set the generic icon without an equals check give the same result
                    // as the default branch.
                    ivIcon.setImageResource(R.drawable.ic_files);
                    break;
                case 96796:
                    if (lowerCase.equals("apk")) {
                        ivIcon.setImageResource(R.drawable.ic_apk);
                        break;
                    }
                    ivIcon.setImageResource(R.drawable.ic_files);
                    break;
                case 97669:
                    if (lowerCase.equals("bmp")) {
                        ivIcon.setImageResource(R.drawable.ic_image);
                        break;
                    }
                    ivIcon.setImageResource(R.drawable.ic_files);
                    break;
                case 98819:
                    ivIcon.setImageResource(R.drawable.ic_files);
                    break;
                case 99640:
                    // Office and text formats (doc, docx, ppt, pptx, xls, xlsx, txt) share the pdf
                    // icon.
                    if (lowerCase.equals("doc")) {
                        ivIcon.setImageResource(R.drawable.ic_pdf);
                        break;
                    }
                    ivIcon.setImageResource(R.drawable.ic_files);
                    break;
                case 102340:
                    if (!lowerCase.equals("gif")) {
                        ivIcon.setImageResource(R.drawable.ic_files);
                        break;
                    } else {
                        ivIcon.setImageResource(R.drawable.ic_image);
                        break;
                    }
                case 105441:
                    if (lowerCase.equals("jpg")) {
                        ivIcon.setImageResource(R.drawable.ic_image);
                        break;
                    }
                    ivIcon.setImageResource(R.drawable.ic_files);
                    break;
                case 110834:
                    if (lowerCase.equals("pdf")) {
                        ivIcon.setImageResource(R.drawable.ic_pdf);
                        break;
                    }
                    ivIcon.setImageResource(R.drawable.ic_files);
                    break;
                case 111145:
                    if (!lowerCase.equals("png")) {
                        ivIcon.setImageResource(R.drawable.ic_files);
                        break;
                    } else {
                        ivIcon.setImageResource(R.drawable.ic_image);
                        break;
                    }
                case 111220:
                    if (lowerCase.equals("ppt")) {
                        ivIcon.setImageResource(R.drawable.ic_pdf);
                        break;
                    }
                    ivIcon.setImageResource(R.drawable.ic_files);
                    break;
                case 112675:
                    if (lowerCase.equals("rar")) {
                        ivIcon.setImageResource(R.drawable.ic_zip);
                        break;
                    }
                    ivIcon.setImageResource(R.drawable.ic_files);
                    break;
                case 114597:
                    if (lowerCase.equals("tar")) {
                        ivIcon.setImageResource(R.drawable.ic_zip);
                        break;
                    }
                    ivIcon.setImageResource(R.drawable.ic_files);
                    break;
                case 115312:
                    if (lowerCase.equals("txt")) {
                        ivIcon.setImageResource(R.drawable.ic_pdf);
                        break;
                    }
                    ivIcon.setImageResource(R.drawable.ic_files);
                    break;
                case 118783:
                    if (lowerCase.equals("xls")) {
                        ivIcon.setImageResource(R.drawable.ic_pdf);
                        break;
                    }
                    ivIcon.setImageResource(R.drawable.ic_files);
                    break;
                case 118807:
                    ivIcon.setImageResource(R.drawable.ic_files);
                    break;
                case 120609:
                    if (lowerCase.equals("zip")) {
                        ivIcon.setImageResource(R.drawable.ic_zip);
                        break;
                    }
                    ivIcon.setImageResource(R.drawable.ic_files);
                    break;
                case 3088960:
                    if (lowerCase.equals("docx")) {
                        ivIcon.setImageResource(R.drawable.ic_pdf);
                        break;
                    }
                    ivIcon.setImageResource(R.drawable.ic_files);
                    break;
                case 3213227:
                    ivIcon.setImageResource(R.drawable.ic_files);
                    break;
                case 3268712:
                    if (!lowerCase.equals("jpeg")) {
                        ivIcon.setImageResource(R.drawable.ic_files);
                        break;
                    } else {
                        ivIcon.setImageResource(R.drawable.ic_image);
                        break;
                    }
                case 3271912:
                    ivIcon.setImageResource(R.drawable.ic_files);
                    break;
                case 3447940:
                    if (lowerCase.equals("pptx")) {
                        ivIcon.setImageResource(R.drawable.ic_pdf);
                        break;
                    }
                    ivIcon.setImageResource(R.drawable.ic_files);
                    break;
                case 3645340:
                    if (!lowerCase.equals("webp")) {
                        ivIcon.setImageResource(R.drawable.ic_files);
                        break;
                    } else {
                        ivIcon.setImageResource(R.drawable.ic_image);
                        break;
                    }
                case 3682393:
                    if (lowerCase.equals("xlsx")) {
                        ivIcon.setImageResource(R.drawable.ic_pdf);
                        break;
                    }
                    ivIcon.setImageResource(R.drawable.ic_files);
                    break;
                default:
                    ivIcon.setImageResource(R.drawable.ic_files);
                    break;
            }
            // The check icon is reset on every bind, so a recycled holder never keeps the previous
            // item's state.
            isChecked4.setImageResource((item4 == null || !item4.selected) ? R.drawable.unselected_image : R.drawable.selected_image);
            isChecked4.setOnClickListener(new ClickDispatcher(3, isChecked4, new AudioRouteHandler(listItem2, fileListAdapter4, otherViewHolder, 0)));
            ConstraintLayout root4 = (ConstraintLayout) binding5.root;
            root4.setOnClickListener(new ClickDispatcher(3, root4, new AudioRouteHandler(listItem2, fileListAdapter4, otherViewHolder, 1)));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 builds the date header; view type 1 builds a file row whose layout depends
        // on mediaType. Any other value throws IllegalArgumentException.
        if (viewType != 0) {
            if (viewType != 1) {
                throw new IllegalArgumentException("Invalid view type");
            }
            // The mediaType ordinal selects the file row layout: 0 photo, 1 video, 2 audio, 3
            // other. Anything else throws.
            switch (this.mediaType.ordinal()) {
                case 0:
                    View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_item_layout, parent, false);
                    int photoMissingId = R.id.imageContainer;
                    // Every listed view id must exist in the inflated layout, even ones not kept
                    // in the binding, such as imageContainer. Otherwise creation throws
                    // NullPointerException with that id's resource name.
                    if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.imageContainer)) != null) {
                        int photoInnerMissingId = R.id.isChecked;
                        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.isChecked);
                        if (shapeableImageView != null) {
                            photoInnerMissingId = R.id.iv_image;
                            ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.iv_image);
                            if (shapeableImageView2 != null) {
                                PhotoItemBinding imageBinding = new PhotoItemBinding((ConstraintLayout) inflate, shapeableImageView, shapeableImageView2);
                                return new PhotoViewHolder(this, imageBinding);
                            }
                        }
                        // The missing-id variable always holds the id of the last lookup
                        // attempted, so the exception names the first view that was not found.
                        photoMissingId = photoInnerMissingId;
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(photoMissingId)));
                case 1:
                    View videoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item_layout, parent, false);
                    PhotoItemBinding videoBinding = new PhotoItemBinding((ConstraintLayout) videoView,
                            (ShapeableImageView) videoView.findViewById(R.id.isChecked), (ShapeableImageView) videoView.findViewById(R.id.iv_thumbnail));
                    return new VideoViewHolder(this, videoBinding);
                case 2:
                    // The audio layout must contain all eight looked-up views. Only the check view
                    // and the three text views are kept in the binding, but a missing icon or info
                    // container still fails creation.
                    View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_item_layout, parent, false);
                    int audioMissingId = R.id.isChecked;
                    ShapeableImageView shapeableImageView3 = (ShapeableImageView) ViewBindings.findChildViewById(inflate2, R.id.isChecked);
                    if (shapeableImageView3 != null) {
                        audioMissingId = R.id.ivAudioIcon;
                        ShapeableImageView shapeableImageView4 = (ShapeableImageView) ViewBindings.findChildViewById(inflate2, R.id.ivAudioIcon);
                        if (shapeableImageView4 != null) {
                            audioMissingId = R.id.ivDurationIcon;
                            ShapeableImageView shapeableImageView5 = (ShapeableImageView) ViewBindings.findChildViewById(inflate2, R.id.ivDurationIcon);
                            if (shapeableImageView5 != null) {
                                audioMissingId = R.id.ivFileSizeIcon;
                                ShapeableImageView shapeableImageView6 = (ShapeableImageView) ViewBindings.findChildViewById(inflate2, R.id.ivFileSizeIcon);
                                if (shapeableImageView6 != null) {
                                    audioMissingId = R.id.llFileInfo;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate2, R.id.llFileInfo);
                                    if (linearLayout != null) {
                                        audioMissingId = R.id.tvDuration;
                                        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate2, R.id.tvDuration);
                                        if (materialTextView != null) {
                                            audioMissingId = R.id.tvFileName;
                                            MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(inflate2, R.id.tvFileName);
                                            if (materialTextView2 != null) {
                                                audioMissingId = R.id.tvFileSize;
                                                MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(inflate2, R.id.tvFileSize);
                                                if (materialTextView3 != null) {
                                                    AudioItemBinding mediaItemBinding = new AudioItemBinding((ConstraintLayout) inflate2, shapeableImageView3, materialTextView, materialTextView2, materialTextView3);
                                                    return new AudioViewHolder(this, mediaItemBinding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(audioMissingId)));
                case 3:
                    // Same rule for the "other" layout: every looked-up view must exist, including
                    // ivDate, ivFileSizeIcon and llFileInfo, which are not stored.
                    View inflate3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_other_item_layout, parent, false);
                    int otherMissingId = R.id.isChecked;
                    ShapeableImageView shapeableImageView7 = (ShapeableImageView) ViewBindings.findChildViewById(inflate3, R.id.isChecked);
                    if (shapeableImageView7 != null) {
                        otherMissingId = R.id.ivDate;
                        ShapeableImageView shapeableImageView8 = (ShapeableImageView) ViewBindings.findChildViewById(inflate3, R.id.ivDate);
                        if (shapeableImageView8 != null) {
                            otherMissingId = R.id.ivFileSizeIcon;
                            ShapeableImageView shapeableImageView9 = (ShapeableImageView) ViewBindings.findChildViewById(inflate3, R.id.ivFileSizeIcon);
                            if (shapeableImageView9 != null) {
                                otherMissingId = R.id.ivIcon;
                                ShapeableImageView shapeableImageView10 = (ShapeableImageView) ViewBindings.findChildViewById(inflate3, R.id.ivIcon);
                                if (shapeableImageView10 != null) {
                                    otherMissingId = R.id.llFileInfo;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate3, R.id.llFileInfo);
                                    if (linearLayout2 != null) {
                                        otherMissingId = R.id.tvDateShow;
                                        MaterialTextView materialTextView4 = (MaterialTextView) ViewBindings.findChildViewById(inflate3, R.id.tvDateShow);
                                        if (materialTextView4 != null) {
                                            otherMissingId = R.id.tvFileName;
                                            MaterialTextView materialTextView5 = (MaterialTextView) ViewBindings.findChildViewById(inflate3, R.id.tvFileName);
                                            if (materialTextView5 != null) {
                                                otherMissingId = R.id.tvFileSize;
                                                MaterialTextView materialTextView6 = (MaterialTextView) ViewBindings.findChildViewById(inflate3, R.id.tvFileSize);
                                                if (materialTextView6 != null) {
                                                    OtherItemBinding componentContainer = new OtherItemBinding((ConstraintLayout) inflate3, shapeableImageView7, shapeableImageView10, materialTextView4, materialTextView5, materialTextView6);
                                                    return new OtherViewHolder(this, componentContainer);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(otherMissingId)));
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        // View type 0 is the date header and needs both a checkbox image and a date text view.
        View inflate4 = LayoutInflater.from(parent.getContext()).inflate(R.layout.scanned_date_item_view, parent, false);
        int dateMissingId = R.id.checkbox;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate4, R.id.checkbox);
        if (imageView != null) {
            dateMissingId = R.id.date;
            MaterialTextView materialTextView7 = (MaterialTextView) ViewBindings.findChildViewById(inflate4, R.id.date);
            if (materialTextView7 != null) {
                DateItemBinding imageBinding2 = new DateItemBinding((ConstraintLayout) inflate4, imageView, materialTextView7);
                return new ScannedDateViewHolder(this, imageBinding2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(dateMissingId)));
    }
}
