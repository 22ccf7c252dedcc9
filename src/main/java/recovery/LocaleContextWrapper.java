package recovery;

import android.content.Context;
import android.content.res.Configuration;

import androidx.lifecycle.a1_2;

import app.scan.model.ViewModelFactory;

import java.util.Locale;

import mg.j;

public final class LocaleContextWrapper implements ki.a_2 {
   public static final Object lazyInstance;

   static {
      LocaleContextWrapper wrapper = new LocaleContextWrapper();
      ViewModelFactory factory = new ViewModelFactory(wrapper, 4);
      lazyInstance = yf.a_2.c(yf.f_2.SYNCHRONIZED, factory);
   }

   public static Context applyLanguage(Context context, String languageCode) {
      j.f(languageCode, "languageCode");
      if (languageCode.length() != 0 && !languageCode.equals("no_default")) {
         Locale locale = new Locale(languageCode);
         Locale.setDefault(locale);
         Configuration config = new Configuration(context.getResources().getConfiguration());
         config.setLocale(locale);
         Context localizedContext = context.createConfigurationContext(config);
         j.e(localizedContext, "createConfigurationContext(...)");
         return localizedContext;
      } else {
         return context;
      }
   }

   @Override
   public final a1_2 a() {
      a1_2 koin = li.a_2.b;
      if (koin == null) {
         throw new IllegalStateException("KoinApplication has not been started");
      }
      return koin;
   }
}
