package com.veltatec.putorefresh;

/**
 * Called by PullToBothLayout when a pull down (refresh) or a pull up (loadMore) is released past
 * the header height.
 */
public interface RefreshListener {
    void refresh();

    void loadMore();
}
