// Stand-in for ARouter (com.alibaba:arouter-api 1.5.2; served, but it scans dex files and needs the support library):
// resolves path strings to the app's classes through a small table (and, for other paths, an
// activity of the last segment's name in the app's activity packages) and starts them from the
// application context given to init.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ARouter {
    private static final String TAG = "ARouter";
    private static final String ACTIVITY_PACKAGE = "com.belnevan.ihk.ihkbusiness.machine.ui.activity";

    /** Path -> class name of the activity or provider it leads to. */
    private static final Map<String, String> ROUTES = new LinkedHashMap<>();
    /** Packages searched for an activity named like the last segment of any other path. */
    private static final String[] ACTIVITY_PACKAGES = {
            ACTIVITY_PACKAGE,
            ACTIVITY_PACKAGE + ".light",
    };

    static {
        ROUTES.put("/main/MainActivity", ACTIVITY_PACKAGE + ".MainActivity");
        ROUTES.put("/order/LitePlaceOrderActivity", ACTIVITY_PACKAGE + ".light.LightPlaceOrderActivity");
        ROUTES.put("/order/DinerPlaceOrderActivity", ACTIVITY_PACKAGE + ".DinerPlaceOrderActivity");
        ROUTES.put("/order/TakeAwayPlaceOrderActivity", ACTIVITY_PACKAGE + ".TakeAwayPlaceOrderActivity");
        ROUTES.put("/order/TakeOutPlaceOrderActivity", ACTIVITY_PACKAGE + ".TakeOutPlaceOrderActivity");
        // Authenticator.AUTHENTICATOR_PATH: the app's provider implementation.
        ROUTES.put("/authenticator/Authenticator", "com.belnevan.mercer.authenticator.AuthenticatorImpl");
    }

    private static final ARouter INSTANCE = new ARouter();
    private static volatile Application application;
    private static volatile boolean debuggable;

    private final Map<Class<?>, IProvider> providers = new HashMap<>();

    private ARouter() {
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public static void init(Application app) {
        application = app;
    }

    /**
     * Empty here, so nothing changes; in ARouter this turns on its log output.
     */
    public static void openLog() {
    }

    public static void openDebug() {
        debuggable = true;
    }

    public static boolean debuggable() {
        return debuggable;
    }

    public Postcard build(String path) {
        if (path == null || path.isEmpty()) {
            throw new IllegalArgumentException("ARouter: empty path");
        }
        return new Postcard(path);
    }

    /** Used by Postcard.navigation(). */
    public Object navigation(final Postcard postcard) {
        final Application app = application;
        if (app == null) {
            throw new IllegalStateException("ARouter::Init::Invoke init(context) first!");
        }
        Class<?> target = resolve(postcard.getPath());
        if (target == null) {
            Log.w(TAG, "There is no route matched the path [" + postcard.getPath() + "]");
            return null;
        }
        if (IProvider.class.isAssignableFrom(target)) {
            return provider(target, app);
        }
        // Routes to any other class end here with null, while ARouter also serves fragment routes
        // by creating and returning the fragment.
        if (!Activity.class.isAssignableFrom(target)) {
            Log.w(TAG, postcard.getPath() + " leads to " + target.getName() + ", which is no activity");
            return null;
        }
        final Intent intent = new Intent(app, target);
        intent.putExtras(postcard.getExtras());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            app.startActivity(intent);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    app.startActivity(intent);
                }
            });
        }
        return null;
    }

    private synchronized IProvider provider(Class<?> type, Context context) {
        IProvider provider = providers.get(type);
        if (provider == null) {
            try {
                provider = (IProvider) type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("ARouter: cannot create " + type.getName(), e);
            }
            provider.init(context);
            providers.put(type, provider);
        }
        return provider;
    }

    private static Class<?> resolve(String path) {
        String className = ROUTES.get(path);
        if (className != null) {
            return load(className);
        }
        // Paths missing from ROUTES fall back to an activity named after the last segment:
        // "/x/MainActivity" tries the MainActivity class in ACTIVITY_PACKAGE, then the one in its
        // .light subpackage. ARouter itself knows only the paths registered through its
        // annotations and reports any other path as lost.
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (name.isEmpty()) {
            return null;
        }
        for (String pkg : ACTIVITY_PACKAGES) {
            Class<?> type = load(pkg + "." + name);
            if (type != null) {
                return type;
            }
        }
        return null;
    }

    private static Class<?> load(String className) {
        try {
            ClassLoader loader = ARouter.class.getClassLoader();
            return Class.forName(className, false, loader);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
