// Small working replacement for Fresco's IterativeBoxBlurPostProcessor, which the served Fresco 1.13 lacks: blurs in place with Fresco's own IterativeBoxBlurFilter.
package com.facebook.imagepipeline.postprocessors;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.filter.IterativeBoxBlurFilter;
import com.facebook.imagepipeline.request.BasePostprocessor;

/**
 * There is no getPostprocessorCacheKey override, unlike in Fresco's class, so the pipeline keeps
 * no cache entry for blurred results.
 */
public class IterativeBoxBlurPostProcessor extends BasePostprocessor {
    private final int iterations;
    private final int blurRadius;

    public IterativeBoxBlurPostProcessor(int iterations, int blurRadius) {
        this.iterations = iterations;
        this.blurRadius = blurRadius;
    }

    @Override
    public void process(Bitmap bitmap) {
        IterativeBoxBlurFilter.boxBlurBitmapInPlace(bitmap, iterations, blurRadius);
    }
}
