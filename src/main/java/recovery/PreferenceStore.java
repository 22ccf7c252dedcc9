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

   // The stored flag is read, but the result is always true.
   public final boolean isAppPurchased() {
      this.preferences.getBoolean("appPurchased", true);
      return true;
   }
}
