/*
 * Copies two intent extras into the activity's fields, trying each camel-case key first and, if
 * that key is absent, the key StrUtil.camel2Underline makes from the same name. detailType then
 * falls back to "0" when it is missing or empty, while headComment has no default and may stay
 * null. The event hooks do nothing.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class ShowCommentDetailActivity$$Proxy  implements IProxy<net.duohuo.magappx.circle.show.ShowCommentDetailActivity> {
    @Override
    public void inject(Context context, net.duohuo.magappx.circle.show.ShowCommentDetailActivity source) {
            if(source.getIntent().hasExtra("detailType")) {
                source.detailType = source.getIntent().getStringExtra("detailType");
            }else {
                source.detailType = source.getIntent().getStringExtra(StrUtil.camel2Underline("detailType"));
            }
        // An extra that is present but empty counts as missing here, so the field becomes "0".
        if(source.detailType==null||source.detailType.length()==0) {
            source.detailType = "0";
        }
            if(source.getIntent().hasExtra("headComment")) {
                source.headComment = source.getIntent().getStringExtra("headComment");
            }else {
                source.headComment = source.getIntent().getStringExtra(StrUtil.camel2Underline("headComment"));
            }
    }

    @Override
    public void injectEvent(net.duohuo.magappx.circle.show.ShowCommentDetailActivity source) {
    }

    @Override
    public void unInjectEvent(net.duohuo.magappx.circle.show.ShowCommentDetailActivity source) {
    }
}
