/*
 * Shows a paged list of videos from the video search endpoint and lets the user filter it by
 * keyword. onCreate sets up the empty placeholder, creates the adapter with the edit box's initial
 * text as keyword and loads the first page. Afterwards the keyboard search action, the onSearch
 * view and the clear icon all route to search(), which writes the current text into the adapter's
 * keywords parameter, updates the heading and refreshes the list. The clear icon is visible only
 * while the edit box holds text.
 */
package net.duohuo.magappx.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.video.dataview.VideoSearchDataView;
import net.duohuo.magappx.video.model.VideoSearchItem;

@SchemeName("videoSearch")
public class VideoSearchActivity extends MagBaseActivity {


    /**
     * Heading above the list; search() switches it between a recommendation title and a title
     * quoting the typed text.
     */
    @BindView(R.id.reecommend_title)
    TextView reecommendTitleV;

    /**
     * Inflated once in onCreate and used as the list's empty view; a ViewStub can be inflated only
     * once, so that step must not be repeated.
     */
    @BindView(R.id.empty_box)
    ViewStub stub;
    @BindView(R.id.listview)
    MagListView listView;

    @BindView(R.id.short_search_edit)
    EditText shortSearchEdit;
    @BindView(R.id.search_clear)
    View searchClearV;


    /**
     * Loads result pages from the search endpoint; search() changes its keywords parameter and
     * then calls refresh().
     */
    DataPageAdapter adapter;
    private String edInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_search_activity);


        // Hidden at start; onTextChanged shows it once the box has text.
        searchClearV.setVisibility(View.GONE);
        View emptyView = stub.inflate();
        ImageView errorImage = emptyView.findViewById(R.id.list_empty_image);
        TextView errorText = emptyView.findViewById(R.id.list_empty_text);
        errorImage.setImageResource(R.drawable.content_pic_default);
        errorText.setText("暂无内容");

        listView.setEmptyView(emptyView);

        adapter = new DataPageAdapter(this, API.Video.videoSearch, VideoSearchItem.class, VideoSearchDataView.class);
        // The keyword is whatever the box holds at creation, so when the box starts empty the
        // first load matches search()'s empty-keyword case.
        adapter.param("keywords", shortSearchEdit.getText().toString());
        listView.setAdapter(adapter);
        // Loads the first page right away so the list is not blank before any search.
        adapter.next();
        shortSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                switch (i) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        search();
                        break;
                }
                // Returning false leaves the action unconsumed, so the input method still applies
                // its default handling after the search runs.
                return false;
            }
        });
    }


    @OnClick(R.id.icon_navi_back)
    public void cancel() {
        finish();
    }

    @OnTextChanged(R.id.short_search_edit)
    public void onTextChanged() {
        // Runs on every change; text made only of spaces counts as non-empty and keeps the clear
        // icon visible.
        searchClearV.setVisibility(TextUtils.isEmpty(shortSearchEdit.getText().toString()) ? View.GONE : View.VISIBLE);

    }

    @OnClick(R.id.search_clear)
    public void onClear(View v) {
        // Setting empty text also fires onTextChanged, which hides the clear icon, and search()
        // then takes the empty branch and reloads recommendations.
        shortSearchEdit.setText("");
        search();
    }

    @OnClick(R.id.short_search_cancel)
    public void onSearch(View v) {
        search();
    }

    /**
     * Chooses the mode from the raw edit text: empty sends a blank keyword with the recommendation
     * title, otherwise the title quotes the text and the untrimmed text becomes the keyword, so
     * typing "cat " sends "cat " with its trailing space.
     */
    public void search() {
        if (TextUtils.isEmpty(shortSearchEdit.getText().toString())) {
            adapter.param("keywords", "");
            reecommendTitleV.setText("推荐视频");
        } else {
            reecommendTitleV.setText("与“" + shortSearchEdit.getText().toString() + "”相关的");
            edInput = shortSearchEdit.getText().toString().trim();
            adapter.param("keywords", shortSearchEdit.getText().toString());
        }
        // Refresh runs in both branches so the list always reflects the keyword just set.
        adapter.refresh();
    }

}
