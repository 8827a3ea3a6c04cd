/*
 * Fills AllCouponActivity's userId and circleId from its launching intent. It tries the camelCase
 * extra key first and otherwise the key converted by StrUtil.camel2Underline, so callers may use
 * either key style. The event hooks do nothing.
 */
package net.duohuo.magappx.circle.business;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class AllCouponActivity$$Proxy implements IProxy<AllCouponActivity> {

    @Override
    public void inject(Context context,final AllCouponActivity activity) {

        // hasExtra picks the key, so a camelCase extra that is present but null still wins over
        // the underscore one.
        if (activity.getIntent().hasExtra("userId")) {
            activity.userId = activity.getIntent().getStringExtra("userId");
        } else {
            activity.userId = activity.getIntent().getStringExtra(StrUtil.camel2Underline("userId"));
        }

        if (activity.getIntent().hasExtra("circleId")) {
            activity.circleId = activity.getIntent().getStringExtra("circleId");
        } else {
            activity.circleId = activity.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
        }

    }


    @Override
    public void injectEvent(final AllCouponActivity activity) {

    }

    @Override
    public void unInjectEvent(AllCouponActivity target) {

    }

}
