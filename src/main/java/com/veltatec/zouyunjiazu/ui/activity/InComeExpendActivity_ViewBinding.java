/*
 * Butter Knife view binding for InComeExpendActivity: the constructor looks up four views by id in
 * the source view and assigns them to the activity's fields, and unbind sets those fields back to
 * null.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltatec.zouyunjiazu.R;

public class InComeExpendActivity_ViewBinding<T extends InComeExpendActivity> implements Unbinder {
    /**
     * Set in the constructor and held until unbind; null afterwards marks the bindings as cleared.
     */
    protected T target;

    @UiThread
    public InComeExpendActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // quoted field name is used in that error message.
        target.tv_clubInCome = Utils.findRequiredViewAsType(source, R.id.tv_clubInCome, "field 'tv_clubInCome'", TextView.class);
        target.team_inCome = Utils.findRequiredViewAsType(source, R.id.team_inCome, "field 'team_inCome'", TextView.class);
        target.recycler_inCome = Utils.findRequiredViewAsType(source, R.id.recycler_inCome, "field 'recycler_inCome'", RecyclerView.class);
        target.ll_detail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_clubInCome = null;
        target.team_inCome = null;
        target.recycler_inCome = null;
        target.ll_detail = null;

        // Cleared last so that the check above catches a repeated unbind.
        this.target = null;
    }
}
