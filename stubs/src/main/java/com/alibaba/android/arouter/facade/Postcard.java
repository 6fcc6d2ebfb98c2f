// Stand-in for ARouter (com.alibaba:arouter-api 1.5.2; served, but it scans dex files and needs the support library):
// a route being built: its path, the class it leads to and the extras to pass.
package com.alibaba.android.arouter.facade;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

public final class Postcard {
    private final String path;
    private final Bundle extras = new Bundle();

    public Postcard(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public Bundle getExtras() {
        return extras;
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Postcard withLong(String key, long value) {
        extras.putLong(key, value);
        return this;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    /**
     * Goes to the route: starts the activity (with the extras) and returns null, or returns the
     * provider the path names. Null, with a warning logged, when the path leads nowhere.
     */
    public Object navigation() {
        return ARouter.getInstance().navigation(this);
    }
}
