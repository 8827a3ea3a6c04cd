/*
 * Shows a search box with a hint text and a top spacer when the bound SearchHintItem says it
 * should be shown. A tap on the box opens one of four search screens, chosen by the item's
 * search_type.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.SearchHintItem;

public class SearchHintDataView extends DataView<SearchHintItem> {

    @BindView(R.id.hint)
    TextView hintV;

    @BindView(R.id.friend_search)
    LinearLayout searchBox;

    private TopBlankDataView topBlankDataView;

    public SearchHintDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.search_hint_item,null));
        View rootV = getRootView();
        topBlankDataView = new TopBlankDataView(context,rootV.findViewById(R.id.top_blank));
    }

    @Override
    public void bindView(SearchHintItem item) {
        // When hidden, the hint text and top spacer keep whatever values the previous bind gave
        // them.
        searchBox.setVisibility(item.isShow() ? View.VISIBLE : View.GONE);
        if(item.isShow()){
            hintV.setText(item.getSearch_prompt_words());
            topBlankDataView.setData(item.getTop_blank());
        }

    }

    @OnClick(R.id.friend_search)
    public void searchClick(){
        // getSearch_type() must not return null, because switching on a null String throws
        // NullPointerException. Any value not listed opens the general search.
        switch (getData().getSearch_type()){
            case "1":
                UrlSchemeProxy.search(context).go();
                break;
            case "2":
                UrlSchemeProxy.circleSearch(context).go();
                break;
            case "3":
                UrlSchemeProxy.usersearch(context).go();
                break;
            case "4":
                UrlSchemeProxy.topicsearch(context).go();
                break;
            default:
                UrlSchemeProxy.search(context).go();
                break;
        }
    }
}
