/*
 * A row with a "view all comments" layout that is shown for true and removed for false. Tapping it
 * fires the "clickAll" event on the shared EventBus for whatever listener handles it.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;

public class LookAllCommentDataView extends DataView<Boolean> {


    @BindView(R.id.allCommentLayout)
    View allCommentLayoutV;


    public LookAllCommentDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.look_all_item,null));
    }

    @Override
    public void bindView(Boolean data) {

        // data must not be null, since unboxing a null Boolean throws NullPointerException.
        allCommentLayoutV.setVisibility(data ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.allCommentLayout})
    public void allCommentLayoutClick() {
        Ioc.get(EventBus.class).fireEvent("clickAll");
    }

}
