package recovery;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {
    @Test
    public void unpaidUntilAPurchaseIsRecorded() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = context.getSharedPreferences("test", Context.MODE_PRIVATE);
        PreferenceStore store = new PreferenceStore(preferences, context);
        assertFalse(store.isAppPurchased());
        preferences.edit().putBoolean("appPurchased", true).commit();
        assertTrue(store.isAppPurchased());
    }
}
