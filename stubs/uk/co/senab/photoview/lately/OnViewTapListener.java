// Replacement for the PhotoView tap listener (this package is served by no registry): a single tap on the photo view at view coordinates x, y.
package uk.co.senab.photoview.lately;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
