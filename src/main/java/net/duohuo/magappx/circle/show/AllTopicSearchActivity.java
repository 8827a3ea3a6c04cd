/*
 * A topic search screen backed by a paged list adapter that loads from the all-topic search
 * endpoint and fetches its first, unfiltered page as soon as the screen is created. Pressing the
 * keyboard's search action or the cancel button copies the typed text into the adapter's "keyword"
 * parameter and refreshes the list. Emptying the field removes that parameter and reloads the
 * unfiltered list. The clear button is shown only while the field has text.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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

@SchemeName("topicsearch")
public class AllTopicSearchActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    MagListView listView;

    @BindView(R.id.search_clear)
    View searchClearV;


    @BindView(R.id.content)
    EditText contentV;


    private DataPageAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_topic);
        listView.setBackgroundResource(R.color.white);
        listView.addHeaderView(LayoutInflater.from(this).inflate(R.layout.common_title_item, null));
        adapter = new DataPageAdapter(this, API.Show.allTopicSearch, "icon_name_line");
        listView.setAdapter(adapter);
        // Runs before any keyword is set, so the screen opens on the full topic list.
        adapter.next();
        contentV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    toNet();
                }
                // Returning false leaves the action unconsumed, so the editor's own handling still
                // runs after the search.
                return false;
            }
        });
    }

    @OnTextChanged(value = R.id.content, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged() {
        searchClearV.setVisibility(TextUtils.isEmpty(contentV.getText().toString()) ? View.GONE : View.VISIBLE);
        // A null keyword drops the filter, so clearing the field (by typing or through onClear)
        // brings back the unfiltered list.
        if (TextUtils.isEmpty(contentV.getText().toString())) {
            adapter.param("keyword", null);
            adapter.hideProgress();
            adapter.refresh();
        }
    }

    @OnClick(R.id.search_clear)
    public void onClear(View view) {
        contentV.setText("");
    }

    private void toNet() {
        // Blank input is ignored, so the current results stay on screen.
        if (!TextUtils.isEmpty(contentV.getText().toString())) {
            adapter.param("keyword", contentV.getText().toString());
            adapter.refresh();
        }
    }

    /**
     * The cancel button starts the same search as the keyboard action.
     */
    @OnClick(R.id.cancel)
    public void cacelClick(View view) {
        toNet();
    }

    @OnClick(R.id.icon_navi_back)
    public void backClick() {
        this.finish();
    }

}
