// Stand-in for LoadSir (com.kingja.loadsir:loadsir 1.3.8, not served):
// a page state (loading, empty, error ...) whose layout is shown in place of the content.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {

    /** Told when a state page is tapped, so the content can be loaded again. */
    public interface OnReloadListener {
        void onReload(View v);
    }

    public Callback() {
    }

    /** The layout resource of this state page. */
    protected abstract int onCreateView();

    /** Inflates the state page into parent (not attached). */
    public View createView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(onCreateView(), parent, false);
        onViewCreate(context, view);
        return view;
    }

    /** Called once the page view exists. */
    protected void onViewCreate(Context context, View view) {
    }

    /** Called when the page is shown. */
    public void onAttach(Context context, View view) {
    }

    /** Called when another page replaces this one. */
    public void onDetach() {
    }

    /** Return true to handle a tap on the page here instead of telling the reload listener. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    public boolean dispatchReload(Context context, View view) {
        return onReloadEvent(context, view);
    }
}
