/*
 * Base fragment that lets subclasses build their view through a hook that takes no inflater. The
 * final framework onCreateView stores the inflater and container, then calls onCreateView(Bundle),
 * where a subclass is expected to call setContentView. It returns that view, or Fragment's own
 * result when none was set. onCreate caches the application context, the activity as mContext and
 * the MyApplication instance, and restores isFirstLoad from saved state. onDestroyView clears the
 * view, container and inflater, so view helpers work only while a view exists.
 */
package com.veltatec.zouyunjiazu.fragment.base;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.veltatec.zouyunjiazu.app.MyApplication;
import com.veltatec.zouyunjiazu.fragment.struct.FunctionsManager;

public abstract class BaseFragment extends Fragment {
    public final String INSTANCE_STATE_IS_FIRST_LOAD_KEY = "INSTANCE_STATE_IS_FIRST_LOAD_KEY";

    public int page = 0;
    public MyApplication myApplication;
    public FunctionsManager mFunctionManager;
    public boolean isFirstLoad = true;
    public View contentView;
    public Context context;//context of activity's application
    public LayoutInflater inflater;
    public ViewGroup container;
    public Context mContext;
    public Resources res;

    /**
     * Returns null when no content view is set, either before setContentView or after
     * onDestroyView. The generic cast is unchecked, so asking for the wrong view type fails with
     * ClassCastException at the caller's assignment.
     */
    public <T extends View> T findViewById(int id) {
        T v = null;
        if (contentView != null) {
            v = contentView.findViewById(id);
        }
        return v;
    }
    /**
     * Returns the application context cached in onCreate, not the activity; it is null before
     * onCreate.
     */
    public Context getApplicationContext(){
        return context;
    }

    public View getContentView() {
        return contentView;
    }
    /**
     * Called when a fragment is first attached to its context.
     * {@link #onCreate(Bundle)} will be called after this.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Hook for subclasses to build their content view, usually via {@link #setContentView(int)}.
     *
     * @param bundle saved instance state
     */
    public void onCreateView(Bundle bundle) {
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // getActivity() is non-null here because onCreate runs only after onAttach.
        context = getActivity().getApplicationContext();
        // This inflater is replaced by the one passed into onCreateView before the subclass hook
        // runs.
        inflater = LayoutInflater.from(context.getApplicationContext());
        mContext = getActivity();
        myApplication = (MyApplication) getActivity().getApplication();
        // Without saved state, or when the key is absent, isFirstLoad keeps its initial value of
        // true.
        if (bundle != null && bundle.containsKey(INSTANCE_STATE_IS_FIRST_LOAD_KEY)) {
            isFirstLoad = bundle.getBoolean(INSTANCE_STATE_IS_FIRST_LOAD_KEY);
        }
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        onCreateView(savedInstanceState);
        // A subclass that never calls setContentView gets Fragment's default view here.
        if (contentView == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        } else {
            return contentView;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, findViewById returns null and setContentView(int) fails until onCreateView
        // sets the inflater again.
        contentView = null;
        container = null;
        inflater = null;
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    public void setContentView(int layoutId) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. The container still supplies the layout params.
        View contentView = inflater.inflate(layoutId, container, false);
        setContentView(contentView);
    }

    public void setmFunctionManager(FunctionsManager mFunctionManager) {
        this.mFunctionManager = mFunctionManager;
    }

    /**
     * Uses the host activity, so the fragment must be attached when this is called.
     */
    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int strId) {
        Toast.makeText(getActivity(), strId, Toast.LENGTH_SHORT).show();
    }

}
