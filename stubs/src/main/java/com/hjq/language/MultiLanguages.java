// Stand-in for MultiLanguages (com.github.getActivity:MultiLanguages, older line with a no-arg
// getAppLanguage(); JitPack only, not served): keeps the app language chosen in the app's
// SharedPreferences and applies it to contexts and resources.
package com.hjq.language;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public final class MultiLanguages {
    private static final String PREFS = "language_setting";
    private static final String KEY_LANGUAGE = "key_language";

    private static volatile Context appContext;

    private MultiLanguages() {
    }

    public static void init(Application application) {
        appContext = application;
    }

    /**
     * A context whose configuration has the stored app language; the context itself when none
     * is stored.
     */
    public static Context attach(Context context) {
        Locale locale = readLocale(context);
        if (locale == null) {
            return context;
        }
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }

    /** The stored app language, or null when none was chosen. */
    public static Locale getAppLanguage() {
        Context context = appContext;
        return context == null ? null : readLocale(context);
    }

    /**
     * Stores the app language and applies it to the resources of context and of the
     * application; true when it differs from the one stored before.
     */
    @SuppressWarnings("deprecation")
    public static boolean setAppLanguage(Context context, Locale locale) {
        if (appContext == null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        Locale old = readLocale(context);
        prefs(context).edit().putString(KEY_LANGUAGE, locale.toLanguageTag()).commit();
        updateResources(context.getResources(), locale);
        Context app = context.getApplicationContext();
        if (app != null && app.getResources() != context.getResources()) {
            updateResources(app.getResources(), locale);
        }
        return !locale.equals(old);
    }

    @SuppressWarnings("deprecation")
    private static void updateResources(Resources resources, Locale locale) {
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    private static Locale readLocale(Context context) {
        String tag = prefs(context).getString(KEY_LANGUAGE, null);
        return tag == null || tag.isEmpty() ? null : Locale.forLanguageTag(tag);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
