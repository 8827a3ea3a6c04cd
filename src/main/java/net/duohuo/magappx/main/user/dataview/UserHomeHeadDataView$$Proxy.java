/*
 * Applies IUtil.touchAlpha to the four views that UserHomeHeadDataView marks with ClickAlpha. It
 * reads fields that the view binding fills, so if it runs before binding it passes nulls. Its
 * event hooks do nothing.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class UserHomeHeadDataView$$Proxy implements IProxy<UserHomeHeadDataView> {

    @Override
    public void inject(Context context, UserHomeHeadDataView dataView) {
        IUtil.touchAlpha(dataView.picBgV);
        IUtil.touchAlpha(dataView.circleNumberV);
        IUtil.touchAlpha(dataView.headV);
        IUtil.touchAlpha(dataView.topicNumberV);
    }

    @Override
    public void injectEvent(UserHomeHeadDataView root) {

    }

    @Override
    public void unInjectEvent(UserHomeHeadDataView root) {

    }
}
