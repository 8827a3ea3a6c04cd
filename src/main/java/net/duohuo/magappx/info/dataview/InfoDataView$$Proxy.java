/*
 * Applies IUtil.touchAlpha to the two @ClickAlpha boxes of an InfoDataView in inject, so both
 * fields must already be bound; the two event hooks do nothing.
 */
package net.duohuo.magappx.info.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class InfoDataView$$Proxy implements IProxy<InfoDataView> {
    @Override
    public void inject(Context context, InfoDataView dataView) {
        IUtil.touchAlpha(dataView.box2V);
        IUtil.touchAlpha(dataView.box1V);
    }

    @Override
    public void injectEvent(InfoDataView dataView) {

    }

    @Override
    public void unInjectEvent(InfoDataView dataView) {

    }
}
