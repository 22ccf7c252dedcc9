/*
 * Gathers unrelated callbacks in one class. Each instance keeps one object in wrapped, and each
 * method casts wrapped to the type that method needs. Only the methods that match what was stored
 * can be used; the others fail on the cast or on a null. When wrapped holds a ByteBuffer, the
 * DataReader methods each consume bytes from the buffer's current position, so calls made in order
 * read the data in sequence. Only get() looks at the type field, and it chooses a branch with it.
 */
package app.imaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Path;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.viewpager2.widget.ViewPager2;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.animation.content.TrimPathContent;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.utils.Utils;
import com.google.android.datatransport.runtime.backends.CreationContextFactory_Factory;
import com.google.android.datatransport.runtime.time.UptimeClock;
import com.google.android.datatransport.runtime.time.WallTimeClock;
import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.google.firebase.crashlytics.internal.persistence.FileStore;
import com.google.firebase.encoders.DataEncoder;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.ralravio.datarecovery.azt.R;
import com.ralravio.datarecovery.azt.presentation.phoneCleaner.CleanJunksActivity;

import ads.interstitial.AdEventListener;
import app.billing.purchase.PurchaseHandler;
import app.billing.purchase.PurchaseManager;
import app.billing.purchase.PurchaseSyncAction;
import app.ui.binding.JunkCleanBinding;
import views.ViewUtils;
import recovery.ScanResults;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;

import org.json.JSONObject;

import androidx.core.content.ContextCompat;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DialogHelper implements DataReader, Supplier, AdEventListener, AccessibilityViewCommand, PurchasesResponseListener {
    /**
     * Chooses the branch in get(). The constructors that take no type argument set it to 0, 4 or
     * 5.
     */
    public final int type;
    /**
     * The one object every method casts to its own type. It is null after the AppCompatActivity
     * constructor and after the int constructor with 13.
     */
    public Object wrapped;

    public DialogHelper(Object obj, int type) {
        this.type = type;
        this.wrapped = obj;
    }

    @Override // app.imaging.DataReader
    public int readInt() throws EndOfFileException {
        // Java evaluates the left operand first, so the first byte becomes the high byte: 0x12
        // then 0x34 gives 0x1234 (4660). The result fits in 0..65535, so this is a two-byte value,
        // not a four-byte int. If only one byte remains, that byte is consumed and then
        // EndOfFileException is thrown.
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    @Override // app.imaging.DataReader
    public short readUnsignedByte() throws EndOfFileException {
        ByteBuffer byteBuffer = (ByteBuffer) this.wrapped;
        // An empty buffer throws here instead of returning a -1 sentinel, so callers cannot
        // mistake a missing byte for a value.
        if (byteBuffer.remaining() < 1) {
            throw new EndOfFileException();
        }
        // Masking undoes sign extension, so the stored byte 0xFF (-1 as a Java byte) comes back as
        // 255.
        return (short) (byteBuffer.get() & 255);
    }

    // Moves the pager on to the page after the current one.
    @Override // AccessibilityViewCommand
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        ViewPager2 viewPager2 = (ViewPager2) view;
        // The index comes from the view passed in, while the pager that moves is the wrapped one.
        int nextItem = viewPager2.getCurrentItem() + 1;
        ViewPager2 targetPager = (ViewPager2) this.wrapped;
        // The pager moves only while user input is enabled; true is returned either way.
        if (targetPager.isUserInputEnabled()) {
            targetPager.setCurrentItem(nextItem, true);
        }
        return true;
    }

    @Override // ads.interstitial.AdEventListener
    public void onAdStateChanged() {
        // Only writes a debug line under the activity's tag; no view or state changes.
        Log.d(((CleanJunksActivity) this.wrapped).TAG, "moveToResult() → interstitial progress done");
    }

    /**
     * Walks the list from last to first and skips null entries and hidden ones. The values
     * are divided by 100, 100 and 360, so 50 from d becomes 0.5 and 90 from f becomes 0.25.
     */
    public final void applyTransforms(Path path) {
        ArrayList arrayList = (ArrayList) this.wrapped;
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            TrimPathContent content = (TrimPathContent) arrayList.get(size);
            if (content != null && !content.isHidden()) {
                Utils.applyTrimPathIfNeeded(path, ((FloatKeyframeAnimation) content.getStart()).getFloatValue() / 100.0f, ((FloatKeyframeAnimation) content.getEnd()).getFloatValue() / 100.0f, ((FloatKeyframeAnimation) content.getOffset()).getFloatValue() / 360.0f);
            }
        }
    }

    /**
     * Encodes obj into an in-memory writer through the wrapped DataEncoder. An IOException is
     * swallowed, so the result is whatever text was written before the failure, possibly an empty
     * string.
     */
    public final String toJsonString(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            DataEncoder config = (DataEncoder) this.wrapped;
            config.encode(obj, stringWriter);
            stringWriter.flush();
        } catch (IOException unused) {
        }
        return stringWriter.toString();
    }

    @Override // PurchasesResponseListener
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        PurchaseManager purchaseManager = (PurchaseManager) this.wrapped;
        Intrinsics.checkNotNullParameter(result, "p0");
        Intrinsics.checkNotNullParameter(purchases, "p1");
        // Response code 0 is the billing library's OK code. A nonzero code, or processPurchases
        // returning false, counts as not purchased. With code 0 and a true result the method does
        // nothing more.
        if (result.getResponseCode() != 0 || !purchaseManager.processPurchases(purchases)) {
            SharedPreferences.Editor editor = purchaseManager.prefs.preferences.edit();
            editor.putBoolean("appPurchased", false);
            // apply() writes the cleared flag in the background, so later reads of the preferences
            // see false at once but the disk write is not waited for.
            editor.apply();
            // The sync coroutine is started on the manager's scope and not awaited, so it runs
            // alongside the product query below.
            BuildersKt.launch(purchaseManager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PurchaseSyncAction(purchaseManager, null, 0));
            // When offline, the only effects are the cleared flag and the sync job; no product
            // details are requested.
            if (purchaseManager.onInternetConnectivityChanged.isConnected()) {
                if (purchaseManager.billingClient == null) {
                    return;
                }
                try {
                    ArrayList arrayList = new ArrayList<>();
                    QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
                    ArrayList selectedItems = ScanResults.selectedItems;
                    // Asks for exactly one in-app product, using a fixed product id.
                    productBuilder.setProductId("com.ralravio.datarecovery.azt");
                    productBuilder.setProductType("inapp");
                    arrayList.add(productBuilder.build());
                    QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
                    paramsBuilder.setProductList(arrayList);
                    QueryProductDetailsParams params = paramsBuilder.build();
                    BillingClient billingClient = purchaseManager.billingClient;
                    if (billingClient == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                        throw null;
                    }
                    // The query is asynchronous; its result reaches PurchaseHandler later, not
                    // this method.
                    billingClient.queryProductDetailsAsync(params, new PurchaseHandler(purchaseManager));
                    return;
                } catch (Exception unused) {
                }
            }
        }
    }

    @Override // Supplier
    public Object get() {
        switch (this.type) {
            case 1: {
                // The module's provided value, which may never be null.
                Object value = ((Supplier) this.wrapped).get();
                Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
                return value;
            }
            default:
                // Any type other than 1 lands here and expects wrapped to supply a Context. Each
                // call builds a new factory with a new wall clock and a new uptime clock.
                return CreationContextFactory_Factory.newInstance((Context) ((Supplier) this.wrapped).get(), new WallTimeClock(), new UptimeClock());
        }
    }

    @Override // app.imaging.DataReader
    public int read(int length, byte[] buffer) {
        ByteBuffer byteBuffer = (ByteBuffer) this.wrapped;
        // Copies at most the bytes that remain. Asking for 10 with 4 remaining fills buffer[0..3],
        // advances the position by 4 and returns 4.
        int min = Math.min(length, byteBuffer.remaining());
        // Returns -1 when the buffer is exhausted, and also when length is 0.
        if (min == 0) {
            return -1;
        }
        byteBuffer.get(buffer, 0, min);
        return min;
    }

    public JSONObject readCachedSettings() {
        // Level 3 is Log.DEBUG and level 2, used below, is Log.VERBOSE, so each message is logged
        // only when that level is enabled for the tag.
        boolean isLoggable = Log.isLoggable("FirebaseCrashlytics", 3);
        FileInputStream fileInputStream = null;
        if (isLoggable) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        try {
            File file = (File) this.wrapped;
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
                // A missing file gives null, the same result as a read or parse failure in the
                // catch below.
                return null;
            }
            fileInputStream = new FileInputStream(file);
            // Reads the whole file as text and parses it as one JSON object. Malformed content
            // throws, which the catch below turns into null.
            return new JSONObject(CommonUtils.streamToString(fileInputStream));
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
            return null;
        } finally {
            // Runs on every path, including the early return, where the stream is still null.
            CommonUtils.closeOrLog(fileInputStream, "Error while closing settings cache file.");
        }
    }

    @Override // ads.interstitial.AdEventListener
    public void onAdClosed() {
        CleanJunksActivity cleanJunksActivity = (CleanJunksActivity) this.wrapped;
        Log.d(cleanJunksActivity.TAG, "moveToResult() → interstitial closed, showing cleaning done layout");
        JunkCleanBinding junkCleanBinding = cleanJunksActivity.binding;
        // The binding must be set before the ad closes, or an UninitializedPropertyAccessException
        // is thrown before any layout change.
        if (junkCleanBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewUtils.show(junkCleanBinding.lyCleaningDone.rootView);
        // Clearing this flag after the done layout is shown marks the cleaning step as finished on
        // the activity.
        cleanJunksActivity.goForCleaning = false;
        ArrayList selectedItems = ScanResults.selectedItems;
        int color = ContextCompat.getColor(cleanJunksActivity.getActivityContext(), R.color.white);
        JunkCleanBinding junkCleanBinding2 = cleanJunksActivity.binding;
        if (junkCleanBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Uses white for the status bar over the binding's root, to match the cleaning-done
        // screen.
        ScanResults.setStatusBarStyle(cleanJunksActivity, color, junkCleanBinding2.root);
    }

    @Override // app.imaging.DataReader
    public long skip(long count) {
        ByteBuffer byteBuffer = (ByteBuffer) this.wrapped;
        // Never moves past the limit. With 3 bytes remaining, skip(10) advances by 3 and returns
        // 3. The cast to int cannot overflow because the minimum is at most remaining(), which is
        // an int.
        int min = (int) Math.min(byteBuffer.remaining(), count);
        byteBuffer.position(byteBuffer.position() + min);
        return min;
    }

    public DialogHelper(FileStore fileStore) {
        this.type = 4;
        // readCachedSettings reads this file, which sits inside the file store's directory.
        this.wrapped = fileStore.getCommonFile("com.crashlytics.settings.json");
    }

    public DialogHelper(int type) {
        this.type = type;
        switch (type) {
            case 13:
                // Type 13 leaves wrapped null, so the list-based applyTransforms is not available
                // on such an instance.
                return;
            default:
                // Every other type starts with an empty list. applyTransforms then finds no
                // entries and leaves the path as it is.
                this.wrapped = new ArrayList<>();
                return;
        }
    }

    public DialogHelper(ByteBuffer byteBuffer) {
        this.type = 0;
        this.wrapped = byteBuffer;
        // Sets the order on the caller's buffer object itself, so other holders of that buffer see
        // the change too. readInt assembles its bytes by hand, so its result does not depend on
        // this order.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    public DialogHelper(AppCompatActivity activity) {
        // The activity argument is not kept, and wrapped stays null.
        this.type = 5;
    }
}
