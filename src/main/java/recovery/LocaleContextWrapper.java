/*
 * Builds a Context whose resources use a chosen language code. The class also reaches Koin through
 * the global context. A static Lazy value, created on first access under a lock from a
 * ViewModelFactory tied to one instance of this class, is shared by every caller.
 */
package recovery;

import android.content.Context;
import android.content.res.Configuration;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

import app.scan.model.ViewModelFactory;

import java.util.Locale;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

public final class LocaleContextWrapper implements KoinComponent {
   public static final Object lazyInstance;

   static {
      LocaleContextWrapper wrapper = new LocaleContextWrapper();
      ViewModelFactory factory = new ViewModelFactory(wrapper, 4);
      lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, factory);
   }

   public static Context applyLanguage(Context context, String languageCode) {
      Intrinsics.checkNotNullParameter(languageCode, "languageCode");
      // An empty code or "no_default" returns the context unchanged, so the device language stays
      // in effect. A code such as "fr" switches to French.
      if (languageCode.length() != 0 && !languageCode.equals("no_default")) {
         Locale locale = new Locale(languageCode);
         // Also changes the process-wide default Locale, which affects formatting everywhere, not
         // just in the returned context.
         Locale.setDefault(locale);
         // Works on a copy, so the original context's configuration keeps its old locale.
         Configuration config = new Configuration(context.getResources().getConfiguration());
         config.setLocale(locale);
         Context localizedContext = context.createConfigurationContext(config);
         Intrinsics.checkNotNullExpressionValue(localizedContext, "createConfigurationContext(...)");
         return localizedContext;
      } else {
         return context;
      }
   }

   @Override
   public final Koin getKoin() {
      Koin koin = GlobalContext.INSTANCE.getOrNull();
      // Koin must have been started before any injection through this component.
      if (koin == null) {
         throw new IllegalStateException("KoinApplication has not been started");
      }
      return koin;
   }
}
