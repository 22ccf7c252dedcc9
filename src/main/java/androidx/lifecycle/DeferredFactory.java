/*
 * Packs many small deferred tasks behind one Function0: the constructor stores an int kind and an
 * untyped payload, and invoke switches on kind to run the matching task against the cast payload.
 * Several kinds inflate an activity layout, look up each required child by ID in a fixed order and
 * return a view binding, throwing NullPointerException that names the first missing view. Other
 * kinds build kotlinx.serialization descriptors, register a lifecycle observer, start an activity
 * or load an ad. Side-effect kinds return kotlin.Unit.INSTANCE. Both fields are final and nothing
 * is cached, so every invoke repeats its work, such as re-inflating a layout or making a new UUID.
 */
package androidx.lifecycle;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import ads.interstitial.AppOpenAdManager;
import app.ui.binding.ActionBinding;
import app.ui.binding.AlbumMediaBinding;
import app.ui.binding.MediaBinding;
import app.ui.binding.ProgressBinding;
import app.ui.binding.RecoveryScanningBinding;
import app.ui.binding.RestoreResultBinding;
import binding.SplashBinding;
import app.ui.binding.ToolbarBinding;
import androidx.appcompat.app.AppCompatActivity;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistryOwner;
import heartbeat.SerialElementsBuilder;
import app.layout.ResultContentBinding;
import app.media.selection.BaseRecoveryFragment;
import app.quadavik.FileListAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.ralravio.datarecovery.azt.R;
import com.ralravio.datarecovery.azt.presentation.album.media.AlbumMediaActivity;
import com.ralravio.datarecovery.azt.presentation.album.media.MediaActivity;
import com.ralravio.datarecovery.azt.presentation.album.other.OtherAlbumActivity;
import com.ralravio.datarecovery.azt.presentation.quadavik.RecoveryScanningActivity;
import com.ralravio.datarecovery.azt.presentation.restore.RestoreResultActivity;
import com.ralravio.datarecovery.azt.presentation.startUp.onBoarding.OnBoardingActivity;
import com.ralravio.datarecovery.azt.presentation.startUp.premium.PremiumActivity;
import com.ralravio.datarecovery.azt.presentation.startUp.splash.SplashActivity;

import common.IdProvider;

import java.util.ArrayList;
import java.util.UUID;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;

import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.ContextAwareKt;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.ObjectSerializer;

/**
 * Dispatches on `kind`, and each case casts `payload` to its own type. A payload that doesn't
 * match its kind fails with ClassCastException when invoked, not when constructed.
 */
public final class DeferredFactory implements kotlin.jvm.functions.Function0 {
    /**
     * Selects which switch branch invoke runs; it is final, so one instance performs the same task
     * on every call.
     */
    public final int kind;
    /**
     * The single argument for the chosen task; its required type depends on kind (an
     * OnBoardingActivity for kind 3, an ArrayList of KType for kind 6), and it is checked only
     * when invoke casts it.
     */
    public final Object payload;

    /**
     * Arguments come payload first and kind second, the reverse of the field order.
     */
    public DeferredFactory(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Returns the task's result as Object: a binding, descriptor, String, boxed Integer,
     * classifier, adapter or iterator, the result of SavedStateHandleSupport, or
     * kotlin.Unit.INSTANCE for kinds run only for their side effect.
     */
    @Override
    public final Object invoke() {
        // Kinds outside 0..17, including negative ones, fall through to the default case, which
        // casts `payload` to Object[].
        switch (kind) {
            case 0:
                // Delegates to SavedStateHandleSupport with the payload as the ViewModelStoreOwner
                // and returns its result unchanged.
                return SavedStateHandleSupport.getSavedStateHandlesVM((ViewModelStoreOwner) payload);
            case 1:
                return new host.HostState((host.Host) payload);
            // The payload is only cast and dereferenced by getClass, so a null or non-IdProvider
            // payload throws before any UUID is made; the result is a new random UUID string in
            // the 36-character 8-4-4-4-12 hex form, different on every invoke.
            case 2:
                ((IdProvider) payload).getClass();
                UUID randomUUID = UUID.randomUUID();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(randomUUID, "randomUUID(...)");
                String uuid = randomUUID.toString();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
                return uuid;
            case 3:
                OnBoardingActivity context = (OnBoardingActivity) payload;
                // Inflated with no parent and attachToRoot false, so a new, detached view tree is
                // built on each invoke and the returned binding root is not attached to anything.
                View inflate = context.getLayoutInflater().inflate(R.layout.activity_on_boarding, null, false);
                // `missingId` always holds the ID about to be looked up. When a lookup returns null, the
                // exception names the first view that is missing.
                int missingId = R.id.btnNext;
                // Lookups run in the order the binding takes its views; for example, if btnNext
                // and btnSkip are found but desc is absent, missingId is R.id.desc when the chain
                // falls out, and the message reads like "Missing required view with ID:
                // <package>:id/desc".
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.btnNext);
                if (constraintLayout != null) {
                    missingId = R.id.btnSkip;
                    MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.btnSkip);
                    if (materialTextView != null) {
                        missingId = R.id.desc;
                        MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.desc);
                        if (materialTextView2 != null) {
                            // The root is the inflated view itself, so it needs no lookup and `missingId`
                            // is left unchanged.
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                            missingId = R.id.nativeAd;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.nativeAd);
                            if (linearLayout != null) {
                                missingId = R.id.progressBar2;
                                CircularProgressBar circularProgressBar = (CircularProgressBar) ViewBindings.findChildViewById(inflate, R.id.progressBar2);
                                if (circularProgressBar != null) {
                                    missingId = R.id.title;
                                    MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.title);
                                    if (materialTextView3 != null) {
                                        missingId = R.id.viewPager;
                                        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.viewPager);
                                        if (viewPager2 != null) {
                                            // Built only when all seven lookups succeed; any null
                                            // result skips past the nested ifs to the throw below.
                                            return new ProgressBinding(constraintLayout2, constraintLayout, materialTextView, materialTextView2, linearLayout, circularProgressBar, materialTextView3, viewPager2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName gives the full "package:type/entry" name for the ID and itself
                // throws Resources.NotFoundException if the ID has no resource.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            case 4:
                SplashActivity splashActivity = (SplashActivity) payload;
                // Same detached inflation as kind 3, using activity_splash.
                View inflate2 = splashActivity.getLayoutInflater().inflate(R.layout.activity_splash, null, false);
                int splashMissingId = R.id.lottieAnimationSplash;
                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate2, R.id.lottieAnimationSplash);
                if (lottieAnimationView != null) {
                    // The root cast comes after the first lookup, so a missing
                    // lottieAnimationSplash is reported before a root that is not a
                    // ConstraintLayout would raise ClassCastException.
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) inflate2;
                    splashMissingId = R.id.progressBar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate2, R.id.progressBar);
                    if (progressBar != null) {
                        splashMissingId = R.id.progressContainer;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate2, R.id.progressContainer);
                        if (linearLayout2 != null) {
                            splashMissingId = R.id.progressText;
                            MaterialTextView materialTextView4 = (MaterialTextView) ViewBindings.findChildViewById(inflate2, R.id.progressText);
                            if (materialTextView4 != null) {
                                // textView must exist for the binding to be built; its lookup
                                // result is tested inline and not kept in a local.
                                if (((MaterialTextView) ViewBindings.findChildViewById(inflate2, R.id.textView)) != null) {
                                    return new SplashBinding(constraintLayout3, lottieAnimationView, progressBar, linearLayout2, materialTextView4);
                                }
                                // `splashMissingId` is set only after this failed lookup. It ends up with the
                                // same ID as the set-before-lookup pattern used above.
                                splashMissingId = R.id.textView;
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(splashMissingId)));
            case 5:
                PolymorphicSerializer serializer = (PolymorphicSerializer) payload;
                // Builds a descriptor with serial name "kotlinx.serialization.Polymorphic" and
                // open polymorphic kind, no type-parameter descriptors, and elements added by a
                // SerialElementsBuilder created around this serializer; the base class is attached
                // afterwards.
                SerialDescriptor descriptor = SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN.INSTANCE, new SerialDescriptor[0], new SerialElementsBuilder(serializer, 3));
                KClass baseClass = serializer.getBaseClass();
                // Kotlin intrinsic check that throws if getBaseClass returned null, reporting
                // "context" as the parameter name.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseClass, "context");
                // ContextDescriptor is private to kotlinx.serialization; withContext builds it.
                return ContextAwareKt.withContext(descriptor, baseClass);
            case 6:
                // Takes the first KType in the list and returns its classifier, which Kotlin
                // allows to be a KClass, a type parameter or null; an empty list throws
                // IndexOutOfBoundsException from get(0).
                return ((KType) ((ArrayList) payload).get(0)).getClassifier();
            case 7:
                // The int hash is autoboxed to Integer on return, so callers get the same value as
                // calling hashCode on the descriptor directly.
                SerialDescriptorImpl builtDescriptor = (SerialDescriptorImpl) payload;
                // The type-parameter descriptors are private to kotlinx.serialization; the
                // descriptor's hashCode is the same hashCodeImpl over them.
                return builtDescriptor.hashCode();
            case 8:
                SavedStateRegistryOwner owner = (SavedStateRegistryOwner) payload;
                // Each invoke registers a new Recreator on the owner's lifecycle, built around the
                // same owner it observes.
                owner.getLifecycle().addObserver(new Recreator(owner));
                return kotlin.Unit.INSTANCE;
            case 9:
                // Descriptor for the Unit object: serial name "kotlin.Unit", object kind, no
                // type-parameter descriptors, and elements added by a SerialElementsBuilder around
                // the ObjectSerializer payload.
                return SerialDescriptorsKt.buildSerialDescriptor("kotlin.Unit", StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], new SerialElementsBuilder((ObjectSerializer) payload, 7));
            case 10:
                AlbumMediaActivity albumMediaActivity = (AlbumMediaActivity) payload;
                // Album layout; the required IDs are looked up in the order fullImage, gv_folder,
                // nativeAd, then toolbarScanView.
                View inflate3 = albumMediaActivity.getLayoutInflater().inflate(R.layout.activity_album, null, false);
                // `albumMissingId` keeps fullImage only when the first lookup fails. Each later failure
                // assigns its own ID in an else branch.
                int albumMissingId = R.id.fullImage;
                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate3, R.id.fullImage);
                if (shapeableImageView != null) {
                    // gv_folder is not pre-assigned to `albumMissingId`. Its failure is recorded in the
                    // matching else branch.
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate3, R.id.gv_folder);
                    if (recyclerView != null) {
                        ConstraintLayout constraintLayout4 = (ConstraintLayout) inflate3;
                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate3, R.id.nativeAd);
                        if (linearLayout3 != null) {
                            // toolbarScanView is looked up as a plain View and wrapped by
                            // ToolbarBinding.bind only after it is found.
                            View toolbarView = ViewBindings.findChildViewById(inflate3, R.id.toolbarScanView);
                            if (toolbarView != null) {
                                // The root is passed twice to AlbumMediaBinding, as the binding
                                // root and again as its fourth argument.
                                return new AlbumMediaBinding(constraintLayout4, shapeableImageView, recyclerView, constraintLayout4, linearLayout3, ToolbarBinding.bind(toolbarView));
                            }
                            albumMissingId = R.id.toolbarScanView;
                        } else {
                            albumMissingId = R.id.nativeAd;
                        }
                    } else {
                        albumMissingId = R.id.gv_folder;
                    }
                }
                // Example: fullImage and gv_folder found but nativeAd null leaves albumMissingId
                // as R.id.nativeAd from its else branch, and that resource name goes into the
                // message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(albumMissingId)));
            case 11:
                MediaActivity mediaActivity = (MediaActivity) payload;
                // Photos layout; the required IDs in order are all_data, btnRecover, gv_folder,
                // noData, progress, startAnimation and toolbarScanView.
                View inflate4 = mediaActivity.getLayoutInflater().inflate(R.layout.activity_photos, null, false);
                int photosMissingId = R.id.all_data;
                ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(inflate4, R.id.all_data);
                if (constraintLayout5 != null) {
                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate4, R.id.btnRecover);
                    if (materialButton != null) {
                        // gv_folder must exist for the binding to be built; its lookup is tested
                        // inline.
                        if (((RecyclerView) ViewBindings.findChildViewById(inflate4, R.id.gv_folder)) != null) {
                            // noData and progress use the assign-before-lookup pattern, so a
                            // failure of either falls through with its own ID already in
                            // photosMissingId.
                            photosMissingId = R.id.noData;
                            ShapeableImageView shapeableImageView3 = (ShapeableImageView) ViewBindings.findChildViewById(inflate4, R.id.noData);
                            if (shapeableImageView3 != null) {
                                photosMissingId = R.id.progress;
                                ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(inflate4, R.id.progress);
                                if (progressBar2 != null) {
                                    LottieAnimationView lottieAnimationView2 = (LottieAnimationView) ViewBindings.findChildViewById(inflate4, R.id.startAnimation);
                                    if (lottieAnimationView2 != null) {
                                        View toolbarView2 = ViewBindings.findChildViewById(inflate4, R.id.toolbarScanView);
                                        if (toolbarView2 != null) {
                                            // The root is cast to ConstraintLayout only here,
                                            // after every lookup has succeeded.
                                            return new MediaBinding((ConstraintLayout) inflate4, constraintLayout5, materialButton, shapeableImageView3, progressBar2, lottieAnimationView2, ToolbarBinding.bind(toolbarView2));
                                        }
                                        photosMissingId = R.id.toolbarScanView;
                                    } else {
                                        photosMissingId = R.id.startAnimation;
                                    }
                                }
                            }
                        } else {
                            photosMissingId = R.id.gv_folder;
                        }
                    } else {
                        photosMissingId = R.id.btnRecover;
                    }
                }
                // Reached with `photosMissingId` still set to all_data only when that first lookup failed.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(photosMissingId)));
            // Calls loadAd on the payload for its side effect and returns kotlin.Unit.INSTANCE.
            case 12:
                ((AppOpenAdManager) payload).loadAd();
                return kotlin.Unit.INSTANCE;
            case 13:
                OtherAlbumActivity otherAlbumActivity = (OtherAlbumActivity) payload;
                // Other-album layout; seven required IDs from all_data to toolbarScanView, each
                // failure after the first named by its own else branch.
                View inflate5 = otherAlbumActivity.getLayoutInflater().inflate(R.layout.activity_other_album, null, false);
                int otherAlbumMissingId = R.id.all_data;
                ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(inflate5, R.id.all_data);
                if (constraintLayout6 != null) {
                    MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate5, R.id.btnRecover);
                    if (materialButton2 != null) {
                        ShapeableImageView shapeableImageView5 = (ShapeableImageView) ViewBindings.findChildViewById(inflate5, R.id.fullImage);
                        if (shapeableImageView5 != null) {
                            RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(inflate5, R.id.gv_folder);
                            if (recyclerView3 != null) {
                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate5, R.id.nativeAd);
                                if (linearLayout4 != null) {
                                    LottieAnimationView lottieAnimationView3 = (LottieAnimationView) ViewBindings.findChildViewById(inflate5, R.id.startAnimation);
                                    if (lottieAnimationView3 != null) {
                                        View toolbarView3 = ViewBindings.findChildViewById(inflate5, R.id.toolbarScanView);
                                        if (toolbarView3 != null) {
                                            // The root cast waits until every lookup has passed,
                                            // and the toolbar view is wrapped by
                                            // ToolbarBinding.bind here.
                                            return new ActionBinding((ConstraintLayout) inflate5, constraintLayout6, materialButton2, shapeableImageView5, recyclerView3, linearLayout4, lottieAnimationView3, ToolbarBinding.bind(toolbarView3));
                                        }
                                        otherAlbumMissingId = R.id.toolbarScanView;
                                    } else {
                                        otherAlbumMissingId = R.id.startAnimation;
                                    }
                                } else {
                                    otherAlbumMissingId = R.id.nativeAd;
                                }
                            } else {
                                otherAlbumMissingId = R.id.gv_folder;
                            }
                        } else {
                            otherAlbumMissingId = R.id.fullImage;
                        }
                    } else {
                        otherAlbumMissingId = R.id.btnRecover;
                    }
                }
                // Reached with `otherAlbumMissingId` still set to all_data only when that first lookup failed.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate5.getResources().getResourceName(otherAlbumMissingId)));
            case 14:
                // Creates a new FileListAdapter for the fragment's current media type on each
                // invoke.
                return new FileListAdapter(((BaseRecoveryFragment) payload).getMediaType());
            case 15:
                AppCompatActivity hostActivity = (AppCompatActivity) payload;
                // Starts PremiumActivity with an explicit Intent from the payload activity,
                // setting no flags or extras, then returns Unit.
                hostActivity.startActivity(new Intent(hostActivity, (Class<?>) PremiumActivity.class));
                return kotlin.Unit.INSTANCE;
            case 16:
                RecoveryScanningActivity recoveryScanningActivity = (RecoveryScanningActivity) payload;
                // Scanning layout is checked at two levels: action_bar and recoveryScan at the
                // root, then five IDs inside recoveryScan.
                View inflate6 = recoveryScanningActivity.getLayoutInflater().inflate(R.layout.activity_recovery_scanning, null, false);
                int scanningMissingId = R.id.action_bar;
                View actionBarView = ViewBindings.findChildViewById(inflate6, R.id.action_bar);
                if (actionBarView != null) {
                    // The action bar is bound before recoveryScan is looked up, so
                    // ToolbarBinding.bind runs even when a later lookup fails.
                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(actionBarView);
                    ConstraintLayout constraintLayout7 = (ConstraintLayout) inflate6;
                    // The lookups below search inside recoveryScanView, not the root. Their
                    // failures are tracked in `scanViewMissingId` and reported through that view's resources.
                    View recoveryScanView = ViewBindings.findChildViewById(inflate6, R.id.recoveryScan);
                    if (recoveryScanView != null) {
                        int scanViewMissingId = R.id.btnView;
                        MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(recoveryScanView, R.id.btnView);
                        if (materialButton3 != null) {
                            scanViewMissingId = R.id.lottie_2;
                            // lottie_2 and lyRecoveryScan must exist for the binding to be built,
                            // but they are tested inline and not kept in locals.
                            if (((LottieAnimationView) ViewBindings.findChildViewById(recoveryScanView, R.id.lottie_2)) != null) {
                                scanViewMissingId = R.id.lyRecoveryScan;
                                if (((LinearLayout) ViewBindings.findChildViewById(recoveryScanView, R.id.lyRecoveryScan)) != null) {
                                    scanViewMissingId = R.id.tvDesc;
                                    MaterialTextView materialTextView9 = (MaterialTextView) ViewBindings.findChildViewById(recoveryScanView, R.id.tvDesc);
                                    if (materialTextView9 != null) {
                                        scanViewMissingId = R.id.tvtitle;
                                        MaterialTextView materialTextView10 = (MaterialTextView) ViewBindings.findChildViewById(recoveryScanView, R.id.tvtitle);
                                        if (materialTextView10 != null) {
                                            // The recoveryScan view is cast to ConstraintLayout as
                                            // the root of the nested binding.
                                            ResultContentBinding recoveryScanBinding = new ResultContentBinding((ConstraintLayout) recoveryScanView, materialButton3, materialTextView9, materialTextView10);
                                            return new RecoveryScanningBinding(constraintLayout7, toolbarBinding, recoveryScanBinding);
                                        }
                                    }
                                }
                            }
                        }
                        // A failure inside recoveryScan throws here, naming for example tvDesc,
                        // and never reaches the outer throw.
                        throw new NullPointerException("Missing required view with ID: ".concat(recoveryScanView.getResources().getResourceName(scanViewMissingId)));
                    }
                    // Reached only when recoveryScan itself was null; a null action_bar skips this
                    // and keeps the initial R.id.action_bar.
                    scanningMissingId = R.id.recoveryScan;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate6.getResources().getResourceName(scanningMissingId)));
            case 17:
                RestoreResultActivity restoreResultActivity = (RestoreResultActivity) payload;
                // Restore result layout; the required IDs in order are recoverItem,
                // scan_completed, scanningCompleted, startAnimation, toolbarScanView and
                // your_scanned.
                View inflate7 = restoreResultActivity.getLayoutInflater().inflate(R.layout.activity_restore_result, null, false);
                int restoreMissingId = R.id.recoverItem;
                MaterialButton materialButton4 = (MaterialButton) ViewBindings.findChildViewById(inflate7, R.id.recoverItem);
                if (materialButton4 != null) {
                    if (((TextView) ViewBindings.findChildViewById(inflate7, R.id.scan_completed)) != null) {
                        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate7, R.id.scanningCompleted)) != null) {
                            if (((LottieAnimationView) ViewBindings.findChildViewById(inflate7, R.id.startAnimation)) != null) {
                                View toolbarView4 = ViewBindings.findChildViewById(inflate7, R.id.toolbarScanView);
                                if (toolbarView4 != null) {
                                    // The toolbar is bound before your_scanned is checked, so a
                                    // missing your_scanned still runs ToolbarBinding.bind first.
                                    ToolbarBinding toolbarBinding2 = ToolbarBinding.bind(toolbarView4);
                                    if (((MaterialTextView) ViewBindings.findChildViewById(inflate7, R.id.your_scanned)) != null) {
                                        // The root is cast to ConstraintLayout only after all six
                                        // lookups have succeeded.
                                        return new RestoreResultBinding((ConstraintLayout) inflate7, materialButton4, toolbarBinding2);
                                    }
                                    restoreMissingId = R.id.your_scanned;
                                } else {
                                    restoreMissingId = R.id.toolbarScanView;
                                }
                            } else {
                                restoreMissingId = R.id.startAnimation;
                            }
                        } else {
                            restoreMissingId = R.id.scanningCompleted;
                        }
                    } else {
                        restoreMissingId = R.id.scan_completed;
                    }
                }
                // Reached with `restoreMissingId` still set to recoverItem only when that first lookup failed.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate7.getResources().getResourceName(restoreMissingId)));
            default:
                // Returns an iterator over the array's elements in index order; for example, kind
                // 18 with a two-element String[] yields an iterator that returns two items.
                return kotlin.jvm.internal.ArrayIteratorKt.iterator((Object[]) payload);
        }
    }
}
