package app.preview;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.k1_2;
import androidx.media3.ui.PlayerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ralravio.datarecovery.azt.R;
import com.ralravio.datarecovery.azt.presentation.preview.MediaPreviewActivity;

import media.MediaFile;
import app.ui.binding.ToolbarBinding;
import app.ui.binding.VideoBinding;

import j1.g_2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import k8.f_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import tg.l_2;
import tg.m_2;

/**
 * Runs one preview-screen action chosen by the action code: 0 inflates the preview layout, 1 calls
 * onAdsReady, 2 shows the file detail sheet, and any other value shares the current item as an
 * image.
 */
public final class PreviewTask implements Function0 {
    public final MediaPreviewActivity activity;
    public final int action;

    public PreviewTask(MediaPreviewActivity mediaPreviewActivity, int i) {
        this.action = i;
        this.activity = mediaPreviewActivity;
    }

    @Override
    public final Object invoke() {
        try {
        switch (action) {
            case 0: {
                int i = MediaPreviewActivity.DEFAULT_POSITION;
                View root = activity.getLayoutInflater().inflate(R.layout.activity_photo_preview, null, false);
                int id;

                // id tracks the view being looked up, so the error below names the first missing
                // one.
                id = R.id.action_bar;
                View actionBar = k1_2.y(root, R.id.action_bar);
                if (actionBar != null) {

                    ToolbarBinding bind = ToolbarBinding.bind(actionBar);
                    id = R.id.btnRecover;
                    MaterialButton btnRecover = (MaterialButton) k1_2.y(root, R.id.btnRecover);
                    if (btnRecover != null) {

                        ConstraintLayout rootView = (ConstraintLayout) root;
                        id = R.id.photo_viewpager;
                        ViewPager2 photoViewpager = (ViewPager2) k1_2.y(root, R.id.photo_viewpager);
                        if (photoViewpager != null) {

                            id = R.id.playerImageView;
                            CardView playerImageView = (CardView) k1_2.y(root, R.id.playerImageView);
                            if (playerImageView != null) {

                                id = R.id.playerVideoView;
                                PlayerView playerVideoView = (PlayerView) k1_2.y(root, R.id.playerVideoView);
                                if (playerVideoView != null) {

                                    id = R.id.startAnimation;
                                    LottieAnimationView startAnimation = (LottieAnimationView) k1_2.y(root, R.id.startAnimation);
                                    if (startAnimation != null) {

                                        id = R.id.view1;
                                        ConstraintLayout view = (ConstraintLayout) k1_2.y(root, R.id.view1);
                                        if (view != null) {

                                            // Reached only when every required view exists; any
                                            // missing view falls through to the exception.
                                            return new VideoBinding(rootView, bind, btnRecover, photoViewpager, playerImageView, playerVideoView, startAnimation, view);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reports the first required view that is absent from the inflated layout.
                String resourceName = root.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1: {
                int i = MediaPreviewActivity.DEFAULT_POSITION;
                activity.onAdsReady();
                return Unit.INSTANCE;
            }
            case 2: {
                int i;
                MediaPreviewActivity previewActivity = activity;
                i = MediaPreviewActivity.DEFAULT_POSITION;
                MediaFile currentItem = previewActivity.getCurrentItem();
                Context context = activity.getBinding().root.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                Intrinsics.checkNotNullParameter(currentItem, "item");
                String path = currentItem.path;
                View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_file_detail, null, false);
                // missingId follows the lookup chain so the exception names the first absent view
                // in the detail layout.
                int missingId = R.id.details;
                if (((MaterialTextView) k1_2.y(dialogView, R.id.details)) != null) {
                    missingId = R.id.fileName;
                    TextView fileNameView = (MaterialTextView) k1_2.y(dialogView, R.id.fileName);
                    if (fileNameView != null) {
                        missingId = R.id.fileSize;
                        TextView fileSizeView = (MaterialTextView) k1_2.y(dialogView, R.id.fileSize);
                        if (fileSizeView != null) {
                            missingId = R.id.flash;
                            TextView flashView = (MaterialTextView) k1_2.y(dialogView, R.id.flash);
                            if (flashView != null) {
                                missingId = R.id.focalLength;
                                TextView focalLengthView = (MaterialTextView) k1_2.y(dialogView, R.id.focalLength);
                                if (focalLengthView != null) {
                                    missingId = R.id.fullPath;
                                    TextView fullPathView = (MaterialTextView) k1_2.y(dialogView, R.id.fullPath);
                                    if (fullPathView != null) {
                                        missingId = R.id.handleBar;
                                        if (k1_2.y(dialogView, R.id.handleBar) != null) {
                                            missingId = R.id.labelFileName;
                                            if (((MaterialTextView) k1_2.y(dialogView, R.id.labelFileName)) != null) {
                                                missingId = R.id.labelFileSize;
                                                if (((MaterialTextView) k1_2.y(dialogView, R.id.labelFileSize)) != null) {
                                                    missingId = R.id.labelFlash;
                                                    if (((MaterialTextView) k1_2.y(dialogView, R.id.labelFlash)) != null) {
                                                        missingId = R.id.labelFocalLength;
                                                        if (((MaterialTextView) k1_2.y(dialogView, R.id.labelFocalLength)) != null) {
                                                            missingId = R.id.labelOrientation;
                                                            if (((MaterialTextView) k1_2.y(dialogView, R.id.labelOrientation)) != null) {
                                                                missingId = R.id.labelSize;
                                                                if (((MaterialTextView) k1_2.y(dialogView, R.id.labelSize)) != null) {
                                                                    missingId = R.id.labelTime;
                                                                    if (((MaterialTextView) k1_2.y(dialogView, R.id.labelTime)) != null) {
                                                                        missingId = R.id.labelType;
                                                                        if (((MaterialTextView) k1_2.y(dialogView, R.id.labelType)) != null) {
                                                                            missingId = R.id.orientation;
                                                                            if (((MaterialTextView) k1_2.y(dialogView, R.id.orientation)) != null) {
                                                                                missingId = R.id.pathHeader;
                                                                                if (((MaterialTextView) k1_2.y(dialogView, R.id.pathHeader)) != null) {
                                                                                    missingId = R.id.secondView;
                                                                                    if (k1_2.y(dialogView, R.id.secondView) != null) {
                                                                                        missingId = R.id.size;
                                                                                        if (((MaterialTextView) k1_2.y(dialogView, R.id.size)) != null) {
                                                                                            missingId = R.id.storagePath;
                                                                                            TextView storagePathView = (MaterialTextView) k1_2.y(dialogView, R.id.storagePath);
                                                                                            if (storagePathView != null) {
                                                                                                missingId = R.id.thirdView;
                                                                                                if (k1_2.y(dialogView, R.id.thirdView) != null) {
                                                                                                    missingId = R.id.time;
                                                                                                    TextView timeView = (MaterialTextView) k1_2.y(dialogView, R.id.time);
                                                                                                    if (timeView != null) {
                                                                                                        missingId = R.id.type;
                                                                                                        TextView typeView = (MaterialTextView) k1_2.y(dialogView, R.id.type);
                                                                                                        if (typeView != null) {
                                                                                                            // The bottom sheet uses the custom style and can be
                                                                                                            // dismissed by tapping outside it.
                                                                                                            f_2 dialog = new f_2(context, R.style.CustomBottomSheetDialog);
                                                                                                            LinearLayout linearLayout = (LinearLayout) dialogView;
                                                                                                            dialog.setContentView(linearLayout);
                                                                                                            dialog.setCanceledOnTouchOutside(true);
                                                                                                            File file = new File(path);
                                                                                                            fileNameView.setText(file.getName());
                                                                                                            String timestamp = currentItem.timestamp;
                                                                                                            // A timestamp that cannot be parsed gives null, and
                                                                                                            // the time shown falls back to the epoch at 0 ms.
                                                                                                            Long millis = m_2.I0(timestamp);
                                                                                                            // Fixed US pattern, for example "03/05/24 4:07:09
                                                                                                            // PM", so the output does not change with the device
                                                                                                            // locale.
                                                                                                            DateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yy h:mm:ss a", Locale.US);
                                                                                                            Log.d("timeDate", "showFileDetailDialog:" + simpleDateFormat.format(new Date(millis != null ? millis.longValue() : 0L)) + " ");
                                                                                                            timeView.setText(simpleDateFormat.format(new Date(millis != null ? millis.longValue() : 0L)));
                                                                                                            fileSizeView.setText(k1_2.X(currentItem.size));
                                                                                                            String name = file.getName();
                                                                                                            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                                                                                                            // Text after the last dot, upper-cased with the root
                                                                                                            // locale; a name with no dot gives an empty type.
                                                                                                            String extension = tg.f_2.d1('.', name, "").toUpperCase(Locale.ROOT);
                                                                                                            Intrinsics.checkNotNullExpressionValue(extension, "toUpperCase(...)");
                                                                                                            typeView.setText(extension);
                                                                                                            // Shows the part of the path before the last slash,
                                                                                                            // the folder holding the file.
                                                                                                            storagePathView.setText(tg.f_2.f1(path, "/"));
                                                                                                            fullPathView.setText(file.getName());
                                                                                                            InputStream inputStream = null;
                                                                                                            g_2 exif = null;
                                                                                                            try {
                                                                                                                try {
                                                                                                                    // EXIF is read through the content resolver; a read
                                                                                                                    // failure is only logged and the dialog still opens
                                                                                                                    // without EXIF values.
                                                                                                                    Uri uri = Uri.fromFile(new File(path));
                                                                                                                    inputStream = context.getContentResolver().openInputStream(uri);
                                                                                                                    if (inputStream != null) {
                                                                                                                        exif = new g_2(inputStream);
                                                                                                                    }
                                                                                                                } catch (Exception e) {
                                                                                                                    Log.e("ExifError", "Failed to read EXIF", e);
                                                                                                                }
                                                                                                            } catch (Throwable th) {
                                                                                                                // Closes the stream before rethrowing so a failure
                                                                                                                // does not leak the open file.
                                                                                                                if (inputStream != null) {
                                                                                                                    inputStream.close();
                                                                                                                }
                                                                                                                throw th;
                                                                                                            }
                                                                                                            if (inputStream != null) {
                                                                                                                inputStream.close();
                                                                                                            }
                                                                                                            if (exif != null) {
                                                                                                                Log.d("EXIF_TAGS", "Focal Length: " + exif.b("FocalLength"));
                                                                                                                Log.d("EXIF_TAGS", "35mm Focal: " + exif.b("FocalLengthIn35mmFilm"));
                                                                                                                Log.d("EXIF_TAGS", "Flash: " + exif.b("Flash"));
                                                                                                                Log.d("EXIF_TAGS", "Model: " + exif.b("Model"));
                                                                                                            } else {
                                                                                                                Log.e("EXIF_TAGS", "ExifInterface is null – no EXIF data");
                                                                                                            }
                                                                                                            // When FocalLength is missing, the 35mm-equivalent
                                                                                                            // tag is used instead.
                                                                                                            String focalLength = exif != null ? exif.b("FocalLength") : null;
                                                                                                            if (focalLength == null) {
                                                                                                                focalLength = exif != null ? exif.b("FocalLengthIn35mmFilm") : null;
                                                                                                            }
                                                                                                            // The focal length may be a rational value such as "43/10".
                                                                                                            String focalLengthText;
                                                                                                            if (focalLength != null) {
                                                                                                                // A value split into exactly two parts is divided,
                                                                                                                // for example "43/10" becomes "4.30 mm". An
                                                                                                                // unparsable numerator counts as 0 and an unparsable
                                                                                                                // denominator as 1.
                                                                                                                List parts = tg.f_2.a1(focalLength, new String[]{"/"});
                                                                                                                if (parts.size() == 2) {
                                                                                                                    Double numerator = l_2.y0(tg.f_2.h1((String) parts.get(0)).toString());
                                                                                                                    double dividend = numerator != null ? numerator.doubleValue() : 0.0d;
                                                                                                                    Double denominator = l_2.y0(tg.f_2.h1((String) parts.get(1)).toString());
                                                                                                                    double divisor = denominator != null ? denominator.doubleValue() : 1.0d;
                                                                                                                    // A zero denominator would divide by zero, so the
                                                                                                                    // raw text with " mm" is shown instead.
                                                                                                                    focalLengthText = divisor == 0.0d ? focalLength.concat(" mm") : String.format("%.2f mm", Arrays.copyOf(new Object[]{Double.valueOf(dividend / divisor)}, 1));
                                                                                                                } else {
                                                                                                                    focalLengthText = focalLength.concat(" mm");
                                                                                                                }
                                                                                                            } else {
                                                                                                                // A dash marks focal length as unavailable.
                                                                                                                focalLengthText = "—";
                                                                                                            }
                                                                                                            focalLengthView.setText(focalLengthText);
                                                                                                            // -1 stands for no EXIF or no Flash tag and shows a
                                                                                                            // dash. 0 shows "No Flash" and any positive value
                                                                                                            // shows "Flash Fired".
                                                                                                            int flash = exif != null ? exif.c(-1, "Flash") : -1;
                                                                                                            flashView.setText(flash != -1 ? flash != 0 ? flash > 0 ? "Flash Fired" : "Unknown" : "No Flash" : "—");
                                                                                                            // 16 dp converted to pixels for the current screen
                                                                                                            // density.
                                                                                                            int margin = (int) TypedValue.applyDimension(1, 16.0f, context.getResources().getDisplayMetrics());
                                                                                                            Window window = dialog.getWindow();
                                                                                                            if (window != null) {
                                                                                                                // The sheet spans the screen width less 16 dp on
                                                                                                                // each side; -2 keeps the height wrapping its
                                                                                                                // content.
                                                                                                                window.setLayout(context.getResources().getDisplayMetrics().widthPixels - (margin * 2), -2);
                                                                                                            }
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
                String resourceName = dialogView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                int i;
                MediaPreviewActivity previewActivity = activity;
                i = MediaPreviewActivity.DEFAULT_POSITION;
                MediaFile currentItem = previewActivity.getCurrentItem();
                Uri uri = Uri.fromFile(new File(currentItem.path));
                Intrinsics.checkNotNull(uri);
                MediaPreviewActivity shareActivity = activity;
                // Shares the current file with a chooser titled "Share image", always with the
                // image MIME type whatever the file holds.
                k1_2.T(shareActivity, uri, "image/*", "Share image");
                return Unit.INSTANCE;
            }
        }
        } catch (IOException e) {
            // Closing the EXIF stream may throw IOException; it is rethrown unchecked because
            // invoke cannot declare it.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it, as the Kotlin caller expects.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
