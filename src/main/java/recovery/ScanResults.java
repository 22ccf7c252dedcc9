package recovery;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import java.util.ArrayList;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.jvm.internal.Intrinsics;

public final class ScanResults {
   public static final ArrayList selectedItems = new ArrayList();
   public static final ArrayList pendingItems = new ArrayList();

   public static void clearSelection(String mediaType) {
      Intrinsics.checkNotNullParameter(mediaType, "mediaType");
      pendingItems.clear();
      selectedItems.clear();
   }

   public static void showToast(Context context, String message) {
      Intrinsics.checkNotNullParameter(message, "message");
      Toast toast = Toast.makeText(context, message, 0);

      try {
         toast.show();
      } catch (RuntimeException e) {
         Log.e("HelperLog", " Helpers -> showToast-> Error showing toast:", e);
      }

   }

   public static void setStatusBarStyle(Activity activity, int statusColor, View rootView) {
      Intrinsics.checkNotNullParameter(activity, "<this>");
      Window window = activity.getWindow();
      if (window == null) {
         return;
      }

      int sdk = Build.VERSION.SDK_INT;
      window.clearFlags(67108864);
      window.addFlags(Integer.MIN_VALUE);
      window.setStatusBarColor(statusColor);
      window.setNavigationBarColor(-1);
      if (rootView != null) {
         rootView.setBackgroundColor(statusColor);
      }

      View decorView = window.getDecorView();
      Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
      // Light status bar icons.
      decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x2000);
      if (sdk >= 30) {
         // The compat controller picks its implementation by SDK itself.
         WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, window.getDecorView());
         insetsController.setAppearanceLightStatusBars(true);
         insetsController.setAppearanceLightNavigationBars(true);
      }

      if (sdk >= 26) {
         View navDecorView = window.getDecorView();
         Intrinsics.checkNotNullExpressionValue(navDecorView, "getDecorView(...)");
         // Light navigation bar icons.
         navDecorView.setSystemUiVisibility(navDecorView.getSystemUiVisibility() | 0x10);
      }

      WindowCompat.setDecorFitsSystemWindows(window, false);
   }
}
