// Stand-in for LoadSir (com.kingja.loadsir:loadsir 1.3.8, not served):
// registers a target (View or Activity) and returns a LoadService that switches its content
// between the registered state pages and the original content.
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LoadSir {
    private static volatile LoadSir defaultLoadSir;

    private final List<Callback> callbacks;
    private final Class<? extends Callback> defaultCallback;

    private LoadSir(Builder builder) {
        callbacks = Collections.unmodifiableList(new ArrayList<>(builder.callbacks));
        defaultCallback = builder.defaultCallback;
    }

    /** The LoadSir set by beginBuilder()...commit(), or one without callbacks. */
    public static LoadSir getDefault() {
        if (defaultLoadSir == null) {
            synchronized (LoadSir.class) {
                if (defaultLoadSir == null) {
                    defaultLoadSir = new Builder().build();
                }
            }
        }
        return defaultLoadSir;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    List<Callback> getCallbacks() {
        return callbacks;
    }

    Class<? extends Callback> getDefaultCallback() {
        return defaultCallback;
    }

    @SuppressWarnings("rawtypes")
    public LoadService register(Object target) {
        return register(target, null);
    }

    /**
     * Wraps the target in a load layout: a View with a parent is replaced in its parent, a View
     * without one is put inside the layout, an Activity gets its content wrapped. The default
     * callback, when set, is shown at once.
     */
    @SuppressWarnings("rawtypes")
    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        return new LoadService(target, onReloadListener, this);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        public Builder() {
        }

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> callback) {
            defaultCallback = callback;
            return this;
        }

        /** Makes this configuration the one getDefault() returns. */
        public void commit() {
            defaultLoadSir = new LoadSir(this);
        }

        public LoadSir build() {
            return new LoadSir(this);
        }
    }
}
