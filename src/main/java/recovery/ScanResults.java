package recovery;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import java.util.ArrayList;

import mg.j;

import r0.a2_2;
import r0.c2_2;
import r0.z1_2;

public final class ScanResults {
   public static final ArrayList selectedItems = new ArrayList();
   public static final ArrayList pendingItems = new ArrayList();

   public static void clearSelection(String mediaType) {
      j.f(mediaType, "mediaType");
      pendingItems.clear();
      selectedItems.clear();
   }

   public static void showToast(Context context, String message) {
      j.f(message, "message");
      Toast toast = Toast.makeText(context, message, 0);

      try {
         toast.show();
      } catch (RuntimeException e) {
         Log.e("HelperLog", " Helpers -> showToast-> Error showing toast:", e);
      }

   }

   public static void setStatusBarStyle(Activity activity, int statusColor, View rootView) {
      j.f(activity, "<this>");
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
      j.e(decorView, "getDecorView(...)");
      // Light status bar icons.
      decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x2000);
      if (sdk >= 30) {
         nb.a_2 keyboardController = new nb.a_2(window.getDecorView());
         int currentSdk = Build.VERSION.SDK_INT;
         a.a_2 insetsController;
         if (currentSdk >= 35) {
            insetsController = new c2_2(window, keyboardController, 1);
         } else if (currentSdk >= 30) {
            insetsController = new z1_2(window, keyboardController, 1);
         } else if (currentSdk >= 26) {
            insetsController = new a2_2(window, keyboardController, 0);
         } else {
            insetsController = new z1_2(window, keyboardController, 0);
         }
         insetsController.v(true);
         insetsController.u(true);
      }

      if (sdk >= 26) {
         View navDecorView = window.getDecorView();
         j.e(navDecorView, "getDecorView(...)");
         // Light navigation bar icons.
         navDecorView.setSystemUiVisibility(navDecorView.getSystemUiVisibility() | 0x10);
      }

      xh.d_2.B(window, false);
   }
}
