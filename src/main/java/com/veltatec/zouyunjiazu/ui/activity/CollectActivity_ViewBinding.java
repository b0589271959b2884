/*
 * Binds the recycler view and swipe-refresh layout of the collected-goods screen to
 * CollectActivity's fields, then nulls them on unbind so the activity drops its view references.
 * unbind works once; a second call throws IllegalStateException.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltatec.zouyunjiazu.R;

public class CollectActivity_ViewBinding<T extends  CollectActivity> implements Unbinder {
    protected T target;

    @UiThread
    public CollectActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if either ID is absent from source or names a view of another class.
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recycler_view = null;
        target.swipeRefreshLayout = null;

        this.target = null;
    }
}
