/*
 * Wraps one SharedPreferences and creates a single editor from it at construction.
 * isAppPurchased() reads the purchase flag, which is false when it was never stored.
 */
package recovery;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStore {
   public final SharedPreferences preferences;
   public final SharedPreferences.Editor editor;

   public PreferenceStore(SharedPreferences preferences, Context context) {
      this.preferences = preferences;
      this.editor = preferences.edit();
   }

   public final boolean isAppPurchased() {
      return this.preferences.getBoolean("appPurchased", false);
   }
}
