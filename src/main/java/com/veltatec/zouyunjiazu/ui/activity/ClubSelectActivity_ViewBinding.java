/*
 * Wires four views of a club selection screen into the activity's fields by resource ID, and
 * clears them again in unbind. unbind can run only once: a second call finds target already null
 * and throws.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.widget.AutoScrollListView;
import com.veltatec.zouyunjiazu.widget.QuickIndexBar;

public class ClubSelectActivity_ViewBinding<T extends  ClubSelectActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ClubSelectActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the ID is missing from source or the
        // view is of another class, so a layout lacking any of these four views cannot be bound.
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", AutoScrollListView.class);
        target.quickIndexBar = Utils.findRequiredViewAsType(source, R.id.quickIndexBar, "field 'quickIndexBar'", QuickIndexBar.class);
        target.currentWord = Utils.findRequiredViewAsType(source, R.id.currentWord, "field 'currentWord'", TextView.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.listview = null;
        target.quickIndexBar = null;
        target.currentWord = null;
        target.recycler_view = null;

        this.target = null;
    }
}
