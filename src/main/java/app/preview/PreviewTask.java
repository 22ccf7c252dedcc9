/*
 * Performs one of four actions for a MediaPreviewActivity, chosen by a code fixed at construction
 * and run when invoke is called. Code 0 inflates the photo preview layout and returns a
 * VideoBinding over its children. Code 1 calls the activity's onAdsReady. Code 2 shows a bottom
 * sheet with the current item's name, date, size, type, paths and EXIF focal length and flash. Any
 * other code shares the item's file through FileProvider. The layout branches throw
 * NullPointerException naming the first required view they cannot find, and an IOException from
 * closing the EXIF stream escapes unchecked.
 */
package app.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;
import androidx.viewbinding.ViewBindings;
import androidx.media3.ui.PlayerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ralravio.datarecovery.azt.R;
import com.ralravio.datarecovery.azt.presentation.preview.MediaPreviewActivity;

import media.MediaFile;
import app.ui.binding.ToolbarBinding;
import app.ui.binding.VideoBinding;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import viewholder.AlbumViewHolder;


/**
 * Implements Kotlin's Function0 so it can be passed wherever a no-argument lambda is expected;
 * invoke returns a VideoBinding for code 0 and Unit otherwise.
 */
public final class PreviewTask implements Function0 {
    public final MediaPreviewActivity activity;
    /**
     * 0 builds the binding, 1 forwards to onAdsReady, 2 shows the detail sheet, and every other
     * value shares the file.
     */
    public final int action;

    public PreviewTask(MediaPreviewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        try {
        switch (action) {
            case 0: {
                // Inflated with no parent and attachToRoot false, so the returned root is detached
                // and the caller decides where it goes.
                View root = activity.getLayoutInflater().inflate(R.layout.activity_photo_preview, null, false);
                // id always holds the view being looked up. When a lookup returns null and the
                // nested ifs fall through, the error below names that view; with btnRecover
                // absent, for example, id is still R.id.btnRecover.
                int id;

                id = R.id.action_bar;
                // findChildViewById searches the hierarchy below root but does not match root
                // itself.
                View actionBar = ViewBindings.findChildViewById(root, R.id.action_bar);
                if (actionBar != null) {

                    // Wraps the included action bar in its own binding.
                    ToolbarBinding toolbar = ToolbarBinding.bind(actionBar);
                    id = R.id.btnRecover;
                    MaterialButton btnRecover = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btnRecover);
                    if (btnRecover != null) {

                        // The layout's root view must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        ConstraintLayout rootView = (ConstraintLayout) root;
                        id = R.id.photo_viewpager;
                        ViewPager2 photoViewpager = (ViewPager2) ViewBindings.findChildViewById(root, R.id.photo_viewpager);
                        if (photoViewpager != null) {

                            id = R.id.playerImageView;
                            CardView playerImageView = (CardView) ViewBindings.findChildViewById(root, R.id.playerImageView);
                            if (playerImageView != null) {

                                id = R.id.playerVideoView;
                                PlayerView playerVideoView = (PlayerView) ViewBindings.findChildViewById(root, R.id.playerVideoView);
                                if (playerVideoView != null) {

                                    id = R.id.startAnimation;
                                    LottieAnimationView startAnimation = (LottieAnimationView) ViewBindings.findChildViewById(root, R.id.startAnimation);
                                    if (startAnimation != null) {

                                        id = R.id.view1;
                                        ConstraintLayout view = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.view1);
                                        if (view != null) {

                                            // Reached only when all seven lookups succeed; the
                                            // arguments follow VideoBinding's constructor order,
                                            // root first.
                                            return new VideoBinding(rootView, toolbar, btnRecover, photoViewpager, playerImageView, playerVideoView, startAnimation, view);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any lookup above returns null; getResourceName gives the
                // package-qualified name of that id.
                String resourceName = root.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1: {
                // Forwards to the activity's hook and returns Unit, because Function0 must return
                // a value.
                activity.onAdsReady();
                return Unit.INSTANCE;
            }
            case 2: {
                // Takes the item shown now and the context of the binding's root; a null item
                // makes the check below throw before any view is built.
                MediaFile currentItem = activity.getCurrentItem();
                Context context = activity.getBinding().root.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                Intrinsics.checkNotNullParameter(currentItem, "item");
                String path = currentItem.path;
                // Inflated detached; setContentView on the dialog later gives it a parent.
                View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_file_detail, null, false);
                // missingId follows the same pattern as id in case 0. Several views, including
                // details, the label texts, handleBar, secondView, thirdView, size, orientation
                // and pathHeader, are checked for presence only and are not written to afterwards.
                int missingId = R.id.details;
                if (((MaterialTextView) ViewBindings.findChildViewById(dialogView, R.id.details)) != null) {
                    missingId = R.id.fileName;
                    TextView fileNameView = (MaterialTextView) ViewBindings.findChildViewById(dialogView, R.id.fileName);
                    if (fileNameView != null) {
                        missingId = R.id.fileSize;
                        TextView fileSizeView = (MaterialTextView) ViewBindings.findChildViewById(dialogView, R.id.fileSize);
                        if (fileSizeView != null) {
                            missingId = R.id.flash;
                            TextView flashView = (MaterialTextView) ViewBindings.findChildViewById(dialogView, R.id.flash);
                            if (flashView != null) {
                                missingId = R.id.focalLength;
                                TextView focalLengthView = (MaterialTextView) ViewBindings.findChildViewById(dialogView, R.id.focalLength);
                                if (focalLengthView != null) {
                                    missingId = R.id.fullPath;
                                    TextView fullPathView = (MaterialTextView) ViewBindings.findChildViewById(dialogView, R.id.fullPath);
                                    if (fullPathView != null) {
                                        missingId = R.id.handleBar;
                                        if (ViewBindings.findChildViewById(dialogView, R.id.handleBar) != null) {
                                            missingId = R.id.labelFileName;
                                            if (((MaterialTextView) ViewBindings.findChildViewById(dialogView, R.id.labelFileName)) != null) {
                                                missingId = R.id.labelFileSize;
                                                if (((MaterialTextView) ViewBindings.findChildViewById(dialogView, R.id.labelFileSize)) != null) {
                                                    missingId = R.id.labelFlash;
                                                    if (((MaterialTextView) ViewBindings.findChildViewById(dialogView, R.id.labelFlash)) != null) {
                                                        missingId = R.id.labelFocalLength;
                                                        if (((MaterialTextView) ViewBindings.findChildViewById(dialogView, R.id.labelFocalLength)) != null) {
                                                            missingId = R.id.labelOrientation;
                                                            if (((MaterialTextView) ViewBindings.findChildViewById(dialogView, R.id.labelOrientation)) != null) {
                                                                missingId = R.id.labelSize;
                                                                if (((MaterialTextView) ViewBindings.findChildViewById(dialogView, R.id.labelSize)) != null) {
                                                                    missingId = R.id.labelTime;
                                                                    if (((MaterialTextView) ViewBindings.findChildViewById(dialogView, R.id.labelTime)) != null) {
                                                                        missingId = R.id.labelType;
                                                                        if (((MaterialTextView) ViewBindings.findChildViewById(dialogView, R.id.labelType)) != null) {
                                                                            missingId = R.id.orientation;
                                                                            if (((MaterialTextView) ViewBindings.findChildViewById(dialogView, R.id.orientation)) != null) {
                                                                                missingId = R.id.pathHeader;
                                                                                if (((MaterialTextView) ViewBindings.findChildViewById(dialogView, R.id.pathHeader)) != null) {
                                                                                    missingId = R.id.secondView;
                                                                                    if (ViewBindings.findChildViewById(dialogView, R.id.secondView) != null) {
                                                                                        missingId = R.id.size;
                                                                                        if (((MaterialTextView) ViewBindings.findChildViewById(dialogView, R.id.size)) != null) {
                                                                                            missingId = R.id.storagePath;
                                                                                            TextView storagePathView = (MaterialTextView) ViewBindings.findChildViewById(dialogView, R.id.storagePath);
                                                                                            if (storagePathView != null) {
                                                                                                missingId = R.id.thirdView;
                                                                                                if (ViewBindings.findChildViewById(dialogView, R.id.thirdView) != null) {
                                                                                                    missingId = R.id.time;
                                                                                                    TextView timeView = (MaterialTextView) ViewBindings.findChildViewById(dialogView, R.id.time);
                                                                                                    if (timeView != null) {
                                                                                                        missingId = R.id.type;
                                                                                                        TextView typeView = (MaterialTextView) ViewBindings.findChildViewById(dialogView, R.id.type);
                                                                                                        if (typeView != null) {
                                                                                                            // Built only after every required view is found, so
                                                                                                            // a broken layout throws before any dialog exists.
                                                                                                            BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.CustomBottomSheetDialog);
                                                                                                            // The dialog layout's root must be a LinearLayout,
                                                                                                            // or this cast throws.
                                                                                                            LinearLayout linearLayout = (LinearLayout) dialogView;
                                                                                                            dialog.setContentView(linearLayout);
                                                                                                            // A tap outside the sheet dismisses it.
                                                                                                            dialog.setCanceledOnTouchOutside(true);
                                                                                                            File file = new File(path);
                                                                                                            // The name is the last path segment; File works this
                                                                                                            // out from the string without touching the disk.
                                                                                                            fileNameView.setText(file.getName());
                                                                                                            String timestamp = currentItem.date;
                                                                                                            // date holds epoch milliseconds as text. A value
                                                                                                            // that is not a whole number, such as "abc" or
                                                                                                            // "12.5", gives null, and 0 is formatted in its
                                                                                                            // place.
                                                                                                            Long millis = StringsKt.toLongOrNull(timestamp);
                                                                                                            // Locale.US keeps the field order and the AM/PM
                                                                                                            // marker fixed whatever the device language; the
                                                                                                            // time zone is the device default.
                                                                                                            DateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yy h:mm:ss a", Locale.US);
                                                                                                            Log.d("timeDate", "showFileDetailDialog:" + simpleDateFormat.format(new Date(millis != null ? millis.longValue() : 0L)) + " ");
                                                                                                            timeView.setText(simpleDateFormat.format(new Date(millis != null ? millis.longValue() : 0L)));
                                                                                                            // AlbumViewHolder.formatSize turns the item's size
                                                                                                            // into display text.
                                                                                                            fileSizeView.setText(AlbumViewHolder.formatSize(currentItem.size));
                                                                                                            String name = file.getName();
                                                                                                            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                                                                                                            // Takes the text after the last dot and upper-cases
                                                                                                            // it with Locale.ROOT, so no locale-specific case
                                                                                                            // rules apply. "a.tar.gz" gives "GZ", "IMG.jpg"
                                                                                                            // gives "JPG", and a name with no dot gives an empty
                                                                                                            // string.
                                                                                                            String extension = StringsKt.substringAfterLast(name, '.', "").toUpperCase(Locale.ROOT);
                                                                                                            Intrinsics.checkNotNullExpressionValue(extension, "toUpperCase(...)");
                                                                                                            typeView.setText(extension);
                                                                                                            // Shows the folder as the text before the last
                                                                                                            // slash: "/x/y/z.jpg" gives "/x/y". With no slash,
                                                                                                            // the whole path is shown.
                                                                                                            storagePathView.setText(StringsKt.substringBeforeLast(path, "/", path));
                                                                                                            fullPathView.setText(path);
                                                                                                            // Declared outside the try so the close calls below
                                                                                                            // can reach the stream and the later checks can see
                                                                                                            // whether parsing worked.
                                                                                                            InputStream inputStream = null;
                                                                                                            ExifInterface exif = null;
                                                                                                            // The inner catch logs any Exception from opening or
                                                                                                            // parsing and leaves exif null, so the sheet still
                                                                                                            // opens. The outer catch sees only Errors and other
                                                                                                            // Throwables; it closes the stream and rethrows.
                                                                                                            try {
                                                                                                                try {
                                                                                                                    Uri uri = Uri.fromFile(new File(path));
                                                                                                                    inputStream = context.getContentResolver().openInputStream(uri);
                                                                                                                    if (inputStream != null) {
                                                                                                                        exif = new ExifInterface(inputStream);
                                                                                                                    }
                                                                                                                } catch (Exception e) {
                                                                                                                    Log.e("ExifError", "Failed to read EXIF", e);
                                                                                                                }
                                                                                                            } catch (Throwable th) {
                                                                                                                if (inputStream != null) {
                                                                                                                    inputStream.close();
                                                                                                                }
                                                                                                                throw th;
                                                                                                            }
                                                                                                            // Closes the stream on the normal path; an
                                                                                                            // IOException here is rethrown unchecked at the end
                                                                                                            // of invoke.
                                                                                                            if (inputStream != null) {
                                                                                                                inputStream.close();
                                                                                                            }
                                                                                                            // Debug logging only; the values shown in the sheet
                                                                                                            // come from the reads below.
                                                                                                            if (exif != null) {
                                                                                                                Log.d("EXIF_TAGS", "Focal Length: " + exif.getAttribute("FocalLength"));
                                                                                                                Log.d("EXIF_TAGS", "35mm Focal: " + exif.getAttribute("FocalLengthIn35mmFilm"));
                                                                                                                Log.d("EXIF_TAGS", "Flash: " + exif.getAttribute("Flash"));
                                                                                                                Log.d("EXIF_TAGS", "Model: " + exif.getAttribute("Model"));
                                                                                                            } else {
                                                                                                                Log.e("EXIF_TAGS", "ExifInterface is null – no EXIF data");
                                                                                                            }
                                                                                                            // FocalLength is preferred; the 35 mm equivalent tag
                                                                                                            // is used only when that tag is absent. With no EXIF
                                                                                                            // at all, both are null.
                                                                                                            String focalLength = exif != null ? exif.getAttribute("FocalLength") : null;
                                                                                                            if (focalLength == null) {
                                                                                                                focalLength = exif != null ? exif.getAttribute("FocalLengthIn35mmFilm") : null;
                                                                                                            }
                                                                                                            // The focal length may be a rational value such as "43/10".
                                                                                                            String focalLengthText;
                                                                                                            if (focalLength != null) {
                                                                                                                // Splits on every slash with limit 0. "43/10" gives
                                                                                                                // two parts, while "28" gives one and "1/2/3" gives
                                                                                                                // three; those go to the else branch and show the
                                                                                                                // raw text plus " mm".
                                                                                                                List parts = StringsKt.split(focalLength, new String[]{"/"}, false, 0);
                                                                                                                if (parts.size() == 2) {
                                                                                                                    Double numerator = StringsKt.toDoubleOrNull(StringsKt.trim((CharSequence) parts.get(0)).toString());
                                                                                                                    // An unparsable numerator counts as 0 and an
                                                                                                                    // unparsable denominator as 1, so "x/10" shows "0.00
                                                                                                                    // mm" and "43/x" shows "43.00 mm".
                                                                                                                    double dividend = numerator != null ? numerator.doubleValue() : 0.0d;
                                                                                                                    Double denominator = StringsKt.toDoubleOrNull(StringsKt.trim((CharSequence) parts.get(1)).toString());
                                                                                                                    double divisor = denominator != null ? denominator.doubleValue() : 1.0d;
                                                                                                                    // "43/10" gives 4.3, formatted as "4.30 mm". A zero
                                                                                                                    // denominator, as in "43/0", shows "43/0 mm" instead
                                                                                                                    // of dividing. String.format uses the default
                                                                                                                    // locale, so the decimal mark may be a comma.
                                                                                                                    focalLengthText = divisor == 0.0d ? focalLength.concat(" mm") : String.format("%.2f mm", Arrays.copyOf(new Object[]{Double.valueOf(dividend / divisor)}, 1));
                                                                                                                } else {
                                                                                                                    focalLengthText = focalLength.concat(" mm");
                                                                                                                }
                                                                                                            } else {
                                                                                                                // With no EXIF, or neither focal tag present, a dash
                                                                                                                // is shown.
                                                                                                                focalLengthText = "—";
                                                                                                            }
                                                                                                            focalLengthView.setText(focalLengthText);
                                                                                                            // -1 stands for no EXIF or no Flash tag and shows a
                                                                                                            // dash. The tag is a bit field whose bit 0 says whether
                                                                                                            // the flash fired.
                                                                                                            int flash = exif != null ? exif.getAttributeInt("Flash", -1) : -1;
                                                                                                            // Traced cases: -1 gives the dash. 16 has bit 0
                                                                                                            // clear and gives "No Flash". 25 has bit 0 set and
                                                                                                            // is positive, giving "Flash Fired". A negative
                                                                                                            // value other than -1 with bit 0 set, such as -3,
                                                                                                            // gives "Unknown".
                                                                                                            flashView.setText(flash != -1 ? (flash & 1) != 0 ? flash > 0 ? "Flash Fired" : "Unknown" : "No Flash" : "—");
                                                                                                            // Converts 16 dp to pixels; applyDimension
                                                                                                            // multiplies by the display density. At density 2.75
                                                                                                            // the margin is 44 px, so on a 1080 px wide screen
                                                                                                            // the sheet is 1080 - 88 = 992 px wide.
                                                                                                            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, context.getResources().getDisplayMetrics());
                                                                                                            Window window = dialog.getWindow();
                                                                                                            // setLayout needs the dialog's window; without one,
                                                                                                            // the sheet keeps its default size.
                                                                                                            if (window != null) {
                                                                                                                // The sheet spans the screen width less 16 dp on
                                                                                                                // each side; WRAP_CONTENT keeps the height wrapping its
                                                                                                                // content.
                                                                                                                window.setLayout(context.getResources().getDisplayMetrics().widthPixels - (margin * 2), ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                                                            }
                                                                                                            // Shows the sheet; invoke returns straight
                                                                                                            // afterwards without waiting for it to be dismissed.
                                                                                                            dialog.show();
                                                                                                            return Unit.INSTANCE;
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
                        }
                    }
                }
                // Reached when a required dialog view is missing; the message gives its
                // package-qualified resource name.
                String resourceName = dialogView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                // The authority below is the package name plus ".fileprovider" and must match a
                // provider declared for the app. getUriForFile throws IllegalArgumentException
                // when the file lies outside that provider's configured paths.
                MediaFile currentItem = activity.getCurrentItem();
                // The file is shared through the app's FileProvider: a file:// URI may not leave
                // the app.
                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(currentItem.path));
                Intrinsics.checkNotNull(uri);
                shareFile(activity, uri, "image/*", "Share image");
                return Unit.INSTANCE;
            }
        }
        } catch (IOException e) {
            // An IOException can reach here only from the stream close calls, since open and parse
            // errors are caught above. sneakyThrow rethrows the same object, so this throw
            // statement itself never completes.
            throw sneakyThrow(e);
        }
    }

    // Sends the content URI to the app the user picks; the receiver may read it.
    private static void shareFile(Activity activity, Uri uri, String mimeType, String title) {
        // ACTION_SEND with the URI in EXTRA_STREAM is the standard form for handing a single file
        // to another app.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Grants the chosen app temporary read access to the content URI; without it, the receiver
        // cannot open the file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser shows the app picker with the given title each time instead of going
        // straight to a default app.
        activity.startActivity(Intent.createChooser(intent, title));
    }

    // Rethrows a checked exception without declaring it, as the Kotlin caller expects.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased, so it does nothing at runtime and the checked
        // exception propagates unchanged. The RuntimeException return type lets callers write
        // throw, so the compiler sees that path end.
        throw (T) throwable;
    }

}
