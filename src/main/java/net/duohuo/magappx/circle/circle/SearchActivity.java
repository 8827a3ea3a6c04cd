/*
 * Searches circles by keyword against API.Circle.searchCircleInfo. onCreate attaches the adapter
 * but starts no load itself. Each editor action reads the trimmed text, and a non-empty keyword
 * becomes the "keyword" parameter, followed by a refresh of the list.
 */
package net.duohuo.magappx.circle.circle;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.circle.dataview.CircleDataView;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Searches circles by keyword; the list reloads when a keyword is submitted.
 */
@SchemeName("circleSearch")
public class SearchActivity extends MagBaseActivity {
    @BindView(R.id.listview)
    MagListView listView;
    @BindView(R.id.content)
    EditText contentV;
    @BindView(R.id.search_clear)
    View searchClear;

    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_topic);
        adapter = new DataPageAdapter(this, API.Circle.searchCircleInfo, CircleItem.class, CircleDataView.class);
        listView.setAdapter(adapter);
        contentV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String keyword = contentV.getText().toString().trim();
                // Empty or blank text hides the clear button and leaves both the list and the last
                // keyword parameter as they were.
                searchClear.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(keyword)) {
                    adapter.param("keyword", keyword);
                    adapter.refresh();
                }
                // Returns true only for the search action, so other editor actions still get their
                // default handling after the check above has run.
                return actionId == EditorInfo.IME_ACTION_SEARCH;
            }
        });
    }

    @OnClick(R.id.search_clear)
    public void clearClick() {
        // Only empties the field; the clear button and the list stay unchanged until the next
        // editor action.
        contentV.setText("");
    }

    @OnClick(R.id.cancel)
    public void cancelClick() {
        finish();
    }
}
