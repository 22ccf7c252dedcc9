/*
 * Holds two static item lists shared across the app, plus helpers for toasts and system bar
 * styling. setStatusBarStyle colours the status bar and the optional root view, makes the
 * navigation bar white and asks for dark icons on both bars. It then lets content draw under the
 * system bars.
 */
package recovery;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
      // Both lists are emptied for every media type. The argument is only checked for null.
      pendingItems.clear();
      selectedItems.clear();
   }

   public static void showToast(Context context, String message) {
      Intrinsics.checkNotNullParameter(message, "message");
      Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);

      // A RuntimeException from show() is logged and not rethrown, so the caller continues.
      try {
         toast.show();
      } catch (RuntimeException e) {
         Log.e("HelperLog", " Helpers -> showToast-> Error showing toast:", e);
      }

   }

   public static void setStatusBarStyle(Activity activity, int statusColor, View rootView) {
      Intrinsics.checkNotNullParameter(activity, "<this>");
      Window window = activity.getWindow();
      // With no window there is nothing to style.
      if (window == null) {
         return;
      }

      int sdk = Build.VERSION.SDK_INT;
      // Translucent status must be cleared and bar-background drawing enabled, or the status bar
      // colour set next has no effect.
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(statusColor);
      window.setNavigationBarColor(Color.WHITE);
      if (rootView != null) {
         rootView.setBackgroundColor(statusColor);
      }

      View decorView = window.getDecorView();
      Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
      // Light status bar icons.
      decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      // From API 30 the insets controller also requests light status and navigation bar
      // appearance, alongside the older visibility flags.
      if (sdk >= 30) {
         // The compat controller picks its implementation by SDK itself.
         WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, window.getDecorView());
         insetsController.setAppearanceLightStatusBars(true);
         insetsController.setAppearanceLightNavigationBars(true);
      }

      // The light navigation bar flag exists only from API 26.
      if (sdk >= 26) {
         View navDecorView = window.getDecorView();
         Intrinsics.checkNotNullExpressionValue(navDecorView, "getDecorView(...)");
         // Light navigation bar icons.
         navDecorView.setSystemUiVisibility(navDecorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
      }

      // Content now extends behind the system bars, where the root view's matching background
      // colour shows through.
      WindowCompat.setDecorFitsSystemWindows(window, false);
   }
}
