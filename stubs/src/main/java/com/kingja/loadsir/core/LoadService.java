// Stand-in for LoadSir (com.kingja.loadsir:loadsir 1.3.8, not served):
// the handle on a registered target: its load layout and the page currently shown.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * Wraps the target in a plain FrameLayout and switches state pages by visibility; unlike LoadSir
 * it has no showSuccess, so the content stays hidden once any page is shown.
 */
public class LoadService<T> {
    private final FrameLayout loadLayout;
    private final View content;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Map<Class<? extends Callback>, View> pages = new HashMap<>();
    private Class<? extends Callback> current;

    LoadService(Object target, Callback.OnReloadListener onReloadListener, LoadSir loadSir) {
        this.onReloadListener = onReloadListener;
        for (Callback callback : loadSir.getCallbacks()) {
            // Uses the LoadSir's callback instances as they are, so every registered target shares
            // them, whereas LoadSir gives each target its own copies.
            callbacks.put(callback.getClass(), callback);
        }
        View targetView;
        Context context;
        if (target instanceof Activity) {
            Activity activity = (Activity) target;
            ViewGroup contentParent = activity.findViewById(android.R.id.content);
            targetView = contentParent.getChildCount() > 0 ? contentParent.getChildAt(0) : null;
            if (targetView == null) {
                throw new IllegalStateException("LoadSir: the activity has no content view to wrap");
            }
            context = activity;
        } else if (target instanceof View) {
            targetView = (View) target;
            context = targetView.getContext();
        } else {
            throw new IllegalArgumentException("LoadSir: the target must be an Activity or a View");
        }
        content = targetView;
        loadLayout = new FrameLayout(context);
        ViewGroup parent = (ViewGroup) targetView.getParent();
        ViewGroup.LayoutParams params = targetView.getLayoutParams();
        if (parent != null) {
            int index = parent.indexOfChild(targetView);
            parent.removeViewAt(index);
            if (params != null) {
                parent.addView(loadLayout, index, params);
            } else {
                parent.addView(loadLayout, index);
            }
        } else if (params != null) {
            loadLayout.setLayoutParams(params);
        }
        loadLayout.addView(targetView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Class<? extends Callback> defaultCallback = loadSir.getDefaultCallback();
        if (defaultCallback != null) {
            showCallback(defaultCallback);
        }
    }

    /** The layout that now stands where the target was. */
    public FrameLayout getLoadLayout() {
        return loadLayout;
    }

    /** Shows the page of a registered callback over the hidden content. */
    public void showCallback(Class<? extends Callback> callbackClass) {
        // Runs on the calling thread, whereas LoadSir moves the switch to the main thread when
        // needed.
        final Callback callback = callbacks.get(callbackClass);
        if (callback == null) {
            throw new IllegalArgumentException("LoadSir: " + callbackClass.getName() + " was not added");
        }
        if (callbackClass.equals(current)) {
            return;
        }
        detachCurrent();
        View page = pages.get(callbackClass);
        if (page == null) {
            page = callback.createView(loadLayout.getContext(), loadLayout);
            page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!callback.dispatchReload(v.getContext(), v) && onReloadListener != null) {
                        onReloadListener.onReload(v);
                    }
                }
            });
            pages.put(callbackClass, page);
            loadLayout.addView(page);
        }
        for (View other : pages.values()) {
            other.setVisibility(other == page ? View.VISIBLE : View.GONE);
        }
        content.setVisibility(View.INVISIBLE);
        current = callbackClass;
        callback.onAttach(loadLayout.getContext(), page);
    }

    private void detachCurrent() {
        if (current != null) {
            Callback callback = callbacks.get(current);
            if (callback != null) {
                callback.onDetach();
            }
        }
    }
}
