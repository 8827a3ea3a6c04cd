/*
 * Applies IUtil.touchAlpha to the changeV of a VideoRecommendDataView when inject runs; the event
 * hooks are empty.
 */
package net.duohuo.magappx.video.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class VideoRecommendDataView$$Proxy implements IProxy<VideoRecommendDataView> {
    @Override
    public void inject(Context context, final VideoRecommendDataView obj) {
        IUtil.touchAlpha(obj.changeV);
    }

    @Override
    public void injectEvent(final VideoRecommendDataView obj) {
    }

    @Override
    public void unInjectEvent(final VideoRecommendDataView obj) {
    }

}
