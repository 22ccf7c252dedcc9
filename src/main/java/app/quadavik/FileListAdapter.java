package app.quadavik;

import app.collections.CompactArrayMap;
import app.dialogs.DialogActionListener;
import media.MediaFile;
import app.flow.internal.SwitchingFunction2;
import app.imaging.VideoOptions;
import app.imaging.cache.CacheStrategy;
import app.imaging.gif.GifDecodeOptions;
import app.imaging.manager.RequestManagerLookup;
import app.imaging.util.Checks;
import app.items.ListItem;
import app.media.ComponentContainer;
import app.media.selection.GroupSelectionCallback;
import app.media.selection.SelectionClickHandler;
import app.scan.model.MediaType;
import app.settings.actions.RateUsButtonListener;
import app.text.StringUtils;
import app.ui.adapter.DiffCallback;
import app.ui.list.AsyncDiffer;
import app.ui.list.ItemHolder;
import app.ui.list.OtherAlbumListAdapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.k1_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.h0;
import androidx.lifecycle.a1_2;
import androidx.lifecycle.y0_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ralravio.datarecovery.azt.R;

import java.io.File;
import java.util.Locale;

public final class FileListAdapter extends OtherAlbumListAdapter {
    public final MediaType mediaType;
    public int viewMode;
    public SwitchingFunction2 checkListener;
    public GroupSelectionCallback longClickListener;
    public SelectionClickHandler clickListener;

    public FileListAdapter(MediaType mediaType) {
        super(new DiffCallback(4));
        this.mediaType = mediaType;
    }

    @Override
    public final int getItemViewType(int position) {
        // Row kinds map to view types by ordinal: 0 is a date header and 1 is a file row. Any
        // other ordinal throws. onCreateViewHolder must accept exactly these two values.
        ListItem listItem = (ListItem) this.differ.currentList.get(position);
        int ordinal = listItem.type.ordinal();
        if (ordinal == 0) {
            return 0;
        }
        if (ordinal == 1) {
            return 1;
        }
        throw new h0();
    }

    @Override
    public final void onBindViewHolder(ItemHolder holder, int position) {
        CacheStrategy cacheStrategy = CacheStrategy.DEFAULT;
        AsyncDiffer asyncDiffer = this.differ;
        // Binding dispatches on the holder's class rather than the view type, so each holder class
        // created in onCreateViewHolder needs a branch here. A holder class with no branch is left
        // unbound.
        if (holder instanceof ScannedDateViewHolder) {
            ScannedDateViewHolder scannedDateViewHolder = (ScannedDateViewHolder) holder;
            Object obj = asyncDiffer.currentList.get(position);
            ListItem outlet = (ListItem) obj;
            y0_2 binding = scannedDateViewHolder.binding;
            ((MaterialTextView) binding.d).setText(outlet.dateLabel);
            ((ImageView) binding.c).setImageResource(outlet.isSelected ? R.drawable.selected_image : R.drawable.unselected_image);
            k1_2.S((ImageView) binding.c, new DialogActionListener(6, scannedDateViewHolder.adapter, outlet));
            return;
        }
        if (holder instanceof PhotoViewHolder) {
            PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
            Object obj2 = asyncDiffer.currentList.get(position);
            MediaFile item = ((ListItem) obj2).file;
            if (item != null) {
                String path = item.path;
                FileListAdapter fileListAdapter = photoViewHolder.adapter;
                Log.d("B_PhotoItemViewHolder", "bind: " + path);
                y0_2 binding2 = photoViewHolder.binding;
                // The thumbnail is only reloaded when the holder shows a different path than last
                // time. A rebind for the same file, such as after a selection change, keeps the
                // current image and only refreshes the check icon and click handlers below.
                // loadedPath is set before the load is issued, so a second bind of the same path
                // skips the load even if the first one has not finished.
                if (!mg.j.a(photoViewHolder.loadedPath, path)) {
                    photoViewHolder.loadedPath = path;
                    File file = new File(path);
                    // Decodes at a fixed 200 by 200 size instead of the view's full size, which
                    // bounds the memory used per grid cell.
                    RequestBuilder request = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.c(((ShapeableImageView) binding2.d).getContext()).as(Drawable.class).load(file).b()).e(cacheStrategy)).p(false)).override(200, 200);
                    ((RequestBuilder) request.n(GifDecodeOptions.DISABLE_ANIMATION, Boolean.TRUE)).into((ShapeableImageView) binding2.d);
                }
                ((ShapeableImageView) binding2.c).setImageResource(item.isSelected ? R.drawable.selected_image : R.drawable.un_select_all);
                ShapeableImageView isChecked = (ShapeableImageView) binding2.c;
                k1_2.S(isChecked, new RateUsButtonListener(item, fileListAdapter, photoViewHolder, 1));
                ConstraintLayout root = (ConstraintLayout) binding2.b;
                k1_2.S(root, new HeartBeatStore(fileListAdapter, item, 0));
                return;
            }
            return;
        }
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            Object obj3 = asyncDiffer.currentList.get(position);
            MediaFile item2 = ((ListItem) obj3).file;
            if (item2 != null) {
                String path2 = item2.path;
                a1_2 binding3 = videoViewHolder.binding;
                FileListAdapter fileListAdapter2 = videoViewHolder.adapter;
                // Same reload guard as the photo row: an unchanged path keeps the current
                // thumbnail, and selection and handlers are still rebound every time.
                if (!mg.j.a(videoViewHolder.loadedPath, path2)) {
                    videoViewHolder.loadedPath = path2;
                    Uri fromFile = Uri.fromFile(new File(path2));
                    View targetView = (ShapeableImageView) binding3.e;
                    Context context = targetView.getContext();
                    // Throws with this message when the thumbnail view has no Context, before any
                    // request manager is looked up.
                    Checks.checkNotNull(context,
                            "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                    RequestManagerLookup lookup = Glide.a(context).e;
                    RequestManager requestManager;
                    // Off the main thread the application context is used; otherwise the nearest
                    // fragment hosting the view, or its activity, scopes the request.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        // Off the main thread there is no lifecycle to attach to. The request is
                        // scoped to the application context, so activity or fragment teardown does
                        // not cancel it.
                        requestManager = lookup.fromContext(targetView.getContext().getApplicationContext());
                    } else {
                        Checks.checkNotNull(targetView.getContext(), "Unable to obtain a request manager for a view without a Context");
                        Activity activity = RequestManagerLookup.findActivity(targetView.getContext());
                        if (activity == null) {
                            // The context does not lead to an Activity, so the application context
                            // is used.
                            requestManager = lookup.fromContext(targetView.getContext().getApplicationContext());
                        } else if (activity instanceof FragmentActivity) {
                            FragmentActivity fragmentActivity = (FragmentActivity) activity;
                            CompactArrayMap viewFragments = lookup.viewFragments;
                            // The shared map is emptied before it is filled and again after the
                            // walk, so no views or fragments from this bind stay referenced by the
                            // lookup between calls.
                            viewFragments.clear();
                            // Fills the map with fragment root views from the activity's
                            // fragments, so the walk below can map any ancestor view back to its
                            // fragment.
                            RequestManagerLookup.collectFragmentViews(fragmentActivity.r().c.f(), viewFragments);
                            View content = fragmentActivity.findViewById(android.R.id.content);
                            Fragment fragment = null;
                            // Walks up from the thumbnail view until it reaches the activity's
                            // content view, stopping at the first view that is a fragment's root,
                            // or where the parent is no longer a View, as with a detached or
                            // top-level view. This loop reassigns targetView, so after it
                            // targetView is no longer the thumbnail; the load below targets
                            // binding3.e directly for that reason.
                            for (; !targetView.equals(content); targetView = (View) targetView.getParent()) {
                                fragment = (Fragment) viewFragments.get(targetView);
                                if (fragment != null || !(targetView.getParent() instanceof View)) {
                                    break;
                                }
                            }
                            viewFragments.clear();
                            if (fragment != null) {
                                Checks.checkNotNull(fragment.getContext(),
                                        "You cannot start a load on a fragment before it is attached or after it is destroyed");
                                // This thread check can only take the first branch off the main
                                // thread, and the outer branch already ensures we are on it, so
                                // the lifecycle-bound path below is the one that runs.
                                if (Looper.myLooper() != Looper.getMainLooper()) {
                                    requestManager = lookup.fromContext(fragment.getContext().getApplicationContext());
                                } else {
                                    // The hosting activity is registered with the tracker only
                                    // when the fragment is still attached to one.
                                    if (fragment.getActivity() != null) {
                                        lookup.activityTracker.register(fragment.getActivity());
                                    }
                                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                                    Context fragmentContext = fragment.getContext();
                                    Glide glide = Glide.a(fragmentContext.getApplicationContext());
                                    // Ties the request to this fragment's lifecycle and child
                                    // fragment manager, so it follows the fragment's lifecycle
                                    // rather than the whole activity's. The fragment's current
                                    // visibility is passed in as well.
                                    requestManager = lookup.lifecycleLookup.create(fragmentContext, glide, fragment.getLifecycle(), childFragmentManager,
                                            fragment.isVisible());
                                }
                            } else {
                                // No hosting fragment was found, so the request is scoped to the
                                // activity.
                                requestManager = lookup.fromActivity(fragmentActivity);
                            }
                        } else {
                            // The Activity is not a FragmentActivity, so fragment lookup is
                            // skipped and the application context is used.
                            requestManager = lookup.fromContext(targetView.getContext().getApplicationContext());
                        }
                    }
                    RequestBuilder drawableRequest = requestManager.as(Drawable.class);
                    RequestBuilder uriRequest = drawableRequest.load(fromFile);
                    RequestBuilder request2 = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) (fromFile != null && "android.resource".equals(fromFile.getScheme()) ? drawableRequest.x(uriRequest) : uriRequest).b()).e(cacheStrategy)).p(false)).override(200, 200);
                    // Asks the video decoder for a specific frame time, 1000000, instead of the
                    // default. Changing the value changes which frame becomes the thumbnail.
                    RequestBuilder framedRequest = (RequestBuilder) request2.n(VideoOptions.TARGET_FRAME, 1000000L);
                    ((RequestBuilder) framedRequest.n(GifDecodeOptions.DISABLE_ANIMATION, Boolean.TRUE)).into((ShapeableImageView) binding3.e);
                }
                ((ShapeableImageView) binding3.c).setImageResource(item2.isSelected ? R.drawable.selected_image : R.drawable.unselected_image);
                ShapeableImageView isChecked2 = (ShapeableImageView) binding3.c;
                k1_2.S(isChecked2, new RateUsButtonListener(item2, fileListAdapter2, videoViewHolder, 2));
                ConstraintLayout root2 = (ConstraintLayout) binding3.b;
                k1_2.S(root2, new HeartBeatStore(fileListAdapter2, item2, 1));
                return;
            }
            return;
        }
        if (holder instanceof AudioViewHolder) {
            AudioViewHolder audioViewHolder = (AudioViewHolder) holder;
            Object obj4 = asyncDiffer.currentList.get(position);
            ListItem listItem = (ListItem) obj4;
            Log.d("click_item", "bind: audio_checkbox");
            a1_2 binding4 = audioViewHolder.binding;
            FileListAdapter fileListAdapter3 = audioViewHolder.adapter;
            MediaFile item3 = listItem.file;
            // Audio rows need a non-null file here, because the File constructor throws
            // NullPointerException on a null path.
            File file3 = new File(item3 != null ? item3.path : null);
            ShapeableImageView isChecked3 = (ShapeableImageView) binding4.c;
            ((MaterialTextView) binding4.f).setText(item3 != null ? k1_2.X(item3.size) : null);
            ((MaterialTextView) binding4.d).setText(String.valueOf(item3 != null ? item3.details : null));
            ((MaterialTextView) binding4.e).setText(file3.getName());
            // A row without a file, or with an unselected file, shows the unselected icon.
            isChecked3.setImageResource((item3 == null || !item3.isSelected) ? R.drawable.unselected_image : R.drawable.selected_image);
            k1_2.S(isChecked3, new AudioRouteHandler(listItem, fileListAdapter3, audioViewHolder, 0));
            ConstraintLayout root3 = (ConstraintLayout) binding4.b;
            k1_2.S(root3, new AudioRouteHandler(listItem, fileListAdapter3, audioViewHolder, 1));
            return;
        }
        if (holder instanceof OtherViewHolder) {
            OtherViewHolder otherViewHolder = (OtherViewHolder) holder;
            Object obj5 = asyncDiffer.currentList.get(position);
            ListItem listItem2 = (ListItem) obj5;
            ComponentContainer binding5 = otherViewHolder.binding;
            FileListAdapter fileListAdapter4 = otherViewHolder.adapter;
            MediaFile item4 = listItem2.file;
            // Same precondition as audio rows: a null file makes this File constructor throw.
            File file4 = new File(item4 != null ? item4.path : null);
            ShapeableImageView isChecked4 = (ShapeableImageView) binding5.checkView;
            ((MaterialTextView) binding5.nameView).setText(file4.getName());
            ((MaterialTextView) binding5.dateView).setText(String.valueOf(item4 != null ? item4.details : null));
            ((MaterialTextView) binding5.sizeView).setText(item4 != null ? k1_2.X(item4.size) : null);
            // The extension is the text after the last dot, lower-cased with Locale.ROOT so the
            // result does not depend on the device language. For example "Report.PDF" gives "pdf"
            // and the pdf icon. A name with no dot gives "" and falls to the default icon.
            String lowerCase = StringUtils.substringAfterLast(file4.getName().toString(), ".", "").toLowerCase(Locale.ROOT);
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
            isChecked4.setImageResource((item4 == null || !item4.isSelected) ? R.drawable.unselected_image : R.drawable.selected_image);
            k1_2.S(isChecked4, new OtherItemClickListener(listItem2, fileListAdapter4, otherViewHolder, 0));
            ConstraintLayout root4 = (ConstraintLayout) binding5.root;
            k1_2.S(root4, new OtherItemClickListener(listItem2, fileListAdapter4, otherViewHolder, 1));
        }
    }

    @Override
    public final ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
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
                    if (((ConstraintLayout) k1_2.y(inflate, R.id.imageContainer)) != null) {
                        int photoInnerMissingId = R.id.isChecked;
                        ShapeableImageView shapeableImageView = (ShapeableImageView) k1_2.y(inflate, R.id.isChecked);
                        if (shapeableImageView != null) {
                            photoInnerMissingId = R.id.iv_image;
                            ShapeableImageView shapeableImageView2 = (ShapeableImageView) k1_2.y(inflate, R.id.iv_image);
                            if (shapeableImageView2 != null) {
                                y0_2 imageBinding = new y0_2((ConstraintLayout) inflate, shapeableImageView, shapeableImageView2, 10);
                                return new PhotoViewHolder(this, imageBinding);
                            }
                        }
                        // The missing-id variable always holds the id of the last lookup
                        // attempted, so the exception names the first view that was not found.
                        photoMissingId = photoInnerMissingId;
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(photoMissingId)));
                case 1:
                    a1_2 videoBinding = a1_2.m(LayoutInflater.from(parent.getContext()), parent);
                    return new VideoViewHolder(this, videoBinding);
                case 2:
                    // The audio layout must contain all eight looked-up views. Only the check view
                    // and the three text views are kept in the binding, but a missing icon or info
                    // container still fails creation.
                    View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_item_layout, parent, false);
                    int audioMissingId = R.id.isChecked;
                    ShapeableImageView shapeableImageView3 = (ShapeableImageView) k1_2.y(inflate2, R.id.isChecked);
                    if (shapeableImageView3 != null) {
                        audioMissingId = R.id.ivAudioIcon;
                        ShapeableImageView shapeableImageView4 = (ShapeableImageView) k1_2.y(inflate2, R.id.ivAudioIcon);
                        if (shapeableImageView4 != null) {
                            audioMissingId = R.id.ivDurationIcon;
                            ShapeableImageView shapeableImageView5 = (ShapeableImageView) k1_2.y(inflate2, R.id.ivDurationIcon);
                            if (shapeableImageView5 != null) {
                                audioMissingId = R.id.ivFileSizeIcon;
                                ShapeableImageView shapeableImageView6 = (ShapeableImageView) k1_2.y(inflate2, R.id.ivFileSizeIcon);
                                if (shapeableImageView6 != null) {
                                    audioMissingId = R.id.llFileInfo;
                                    LinearLayout linearLayout = (LinearLayout) k1_2.y(inflate2, R.id.llFileInfo);
                                    if (linearLayout != null) {
                                        audioMissingId = R.id.tvDuration;
                                        MaterialTextView materialTextView = (MaterialTextView) k1_2.y(inflate2, R.id.tvDuration);
                                        if (materialTextView != null) {
                                            audioMissingId = R.id.tvFileName;
                                            MaterialTextView materialTextView2 = (MaterialTextView) k1_2.y(inflate2, R.id.tvFileName);
                                            if (materialTextView2 != null) {
                                                audioMissingId = R.id.tvFileSize;
                                                MaterialTextView materialTextView3 = (MaterialTextView) k1_2.y(inflate2, R.id.tvFileSize);
                                                if (materialTextView3 != null) {
                                                    a1_2 mediaItemBinding = new a1_2((ConstraintLayout) inflate2, shapeableImageView3, materialTextView, materialTextView2, materialTextView3, 3);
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
                    ShapeableImageView shapeableImageView7 = (ShapeableImageView) k1_2.y(inflate3, R.id.isChecked);
                    if (shapeableImageView7 != null) {
                        otherMissingId = R.id.ivDate;
                        ShapeableImageView shapeableImageView8 = (ShapeableImageView) k1_2.y(inflate3, R.id.ivDate);
                        if (shapeableImageView8 != null) {
                            otherMissingId = R.id.ivFileSizeIcon;
                            ShapeableImageView shapeableImageView9 = (ShapeableImageView) k1_2.y(inflate3, R.id.ivFileSizeIcon);
                            if (shapeableImageView9 != null) {
                                otherMissingId = R.id.ivIcon;
                                ShapeableImageView shapeableImageView10 = (ShapeableImageView) k1_2.y(inflate3, R.id.ivIcon);
                                if (shapeableImageView10 != null) {
                                    otherMissingId = R.id.llFileInfo;
                                    LinearLayout linearLayout2 = (LinearLayout) k1_2.y(inflate3, R.id.llFileInfo);
                                    if (linearLayout2 != null) {
                                        otherMissingId = R.id.tvDateShow;
                                        MaterialTextView materialTextView4 = (MaterialTextView) k1_2.y(inflate3, R.id.tvDateShow);
                                        if (materialTextView4 != null) {
                                            otherMissingId = R.id.tvFileName;
                                            MaterialTextView materialTextView5 = (MaterialTextView) k1_2.y(inflate3, R.id.tvFileName);
                                            if (materialTextView5 != null) {
                                                otherMissingId = R.id.tvFileSize;
                                                MaterialTextView materialTextView6 = (MaterialTextView) k1_2.y(inflate3, R.id.tvFileSize);
                                                if (materialTextView6 != null) {
                                                    ComponentContainer componentContainer = new ComponentContainer((ConstraintLayout) inflate3, shapeableImageView7, shapeableImageView10, materialTextView4, materialTextView5, materialTextView6);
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
                    throw new h0();
            }
        }
        // View type 0 is the date header and needs both a checkbox image and a date text view.
        View inflate4 = LayoutInflater.from(parent.getContext()).inflate(R.layout.scanned_date_item_view, parent, false);
        int dateMissingId = R.id.checkbox;
        ImageView imageView = (ImageView) k1_2.y(inflate4, R.id.checkbox);
        if (imageView != null) {
            dateMissingId = R.id.date;
            MaterialTextView materialTextView7 = (MaterialTextView) k1_2.y(inflate4, R.id.date);
            if (materialTextView7 != null) {
                y0_2 imageBinding2 = new y0_2((ConstraintLayout) inflate4, imageView, materialTextView7, 11);
                return new ScannedDateViewHolder(this, imageBinding2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(dateMissingId)));
    }
}
