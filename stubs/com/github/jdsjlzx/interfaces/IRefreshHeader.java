// Replacement for LRecyclerView's refresh header contract (the library is served by no registry), as MagRefreshHeader implements it.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface IRefreshHeader {

    /** Back to the idle state. */
    void onReset();

    /** Pulled far enough that releasing will refresh. */
    void onPrepare();

    void onRefreshing();

    /** The finger moved by offSet pixels, sumOffSet in total since the pull began. */
    void onMove(float offSet, float sumOffSet);

    /** The finger lifted; true when a refresh starts. */
    boolean onRelease();

    void refreshComplete();

    View getHeaderView();

    int getVisibleHeight();

    int getVisibleWidth();
}
