/*
 * IProxy for CombPicDataView. inject calls IUtil.touchAlpha on the six image views marked
 * @ClickAlpha, reading the view fields, so it is only useful once they are bound. The event hooks
 * do nothing.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class CombPicDataView$$Proxy implements IProxy<CombPicDataView>{

    @Override
    public void inject(Context context, CombPicDataView dataView) {
        IUtil.touchAlpha(dataView.rlSecondPic);
        IUtil.touchAlpha(dataView.rlFirstPic);
        IUtil.touchAlpha(dataView.firstPicV);
        IUtil.touchAlpha(dataView.forthPicV);
        IUtil.touchAlpha(dataView.secondPicV);
        IUtil.touchAlpha(dataView.thirdPicV);
    }

    @Override
    public void injectEvent(CombPicDataView v) {

    }

    @Override
    public void unInjectEvent(CombPicDataView v) {

    }
}
