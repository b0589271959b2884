/*
 * Declares the callbacks a pull-to-refresh indicator receives as a pull begins, moves, finishes,
 * loads and resets.
 */
package com.veltatec.putorefresh.view;

import android.view.View;

public interface RefreshIndicator {
    View getView();

    void begin();

    void progress(float offsets, float percent);

    void finishing(float offsets, float percent);

    void loading();

    void normal();
}
