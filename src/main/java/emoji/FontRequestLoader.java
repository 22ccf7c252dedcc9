/*
 * Fetches fonts for a font request through the provider helper and returns the first font of the
 * result, throwing when the status is not ok or no font came back. The callback field is shared
 * state guarded by lock, and cleanUp sets it to null under that lock.
 */
package emoji;

import android.content.Context;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig.FontProviderHelper;

/**
 * The emoji font loader: fetches the emoji font of a font request and reports the metadata to its
 * callback.
 */
public final class FontRequestLoader {
    public final Object lock = new Object();
    public final Context context;
    public final FontRequest request;
    public final FontProviderHelper fontProviderHelper;
    public EmojiCompat.MetadataRepoLoaderCallback callback;

    public FontRequestLoader(Context context, FontRequest request, FontProviderHelper fontProviderHelper) {
        // Stores the application context rather than the one passed in, so the loader holds no
        // activity.
        this.context = context.getApplicationContext();
        this.request = request;
        this.fontProviderHelper = fontProviderHelper;
    }

    /** The first font of the fetch result; a failed fetch throws. */
    public FontsContractCompat.FontInfo retrieveFontInfo() throws Exception {
        FontsContractCompat.FontFamilyResult result = this.fontProviderHelper.fetchFonts(this.context, this.request);
        // Zero is the ok status, so any other code fails; status 2 would throw "fetchFonts failed
        // (2)".
        if (result.getStatusCode() != 0) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        // A null or empty array throws here rather than failing on fonts[0].
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return fonts[0];
    }

    public void cleanUp() {
        synchronized (this.lock) {
            this.callback = null;
        }
    }
}
