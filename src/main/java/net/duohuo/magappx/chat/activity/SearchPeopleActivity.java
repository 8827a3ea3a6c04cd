/*
 * Runs a user search by name: the results list stays hidden until a non-empty query is submitted
 * with the Enter key or the search button. Each submission builds a new single-page adapter that
 * carries the query as the "name" parameter and attaches it to the list. The empty-box stub is
 * inflated once in initView and reused as the list's empty view, so initView has to run before any
 * search. The clear button is shown only while the field holds text.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.SearchPeopleData;
import net.duohuo.magappx.chat.dataview.SearchPeopleDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

@SchemeName("usersearch")
public class SearchPeopleActivity extends MagBaseActivity {
    @BindView(R.id.friend_search_edit)
    EditText friendSearchEdit;
    @BindView(R.id.friend_search_cancel)
    TextView friendSearchCancel;
    @BindView(R.id.search_listView)
    MagListView searchListView;
    @BindView(R.id.list_empty_text)
    TextView listEmptyText;
    @BindView(R.id.listview_empty)
    RelativeLayout listviewEmpty;
    @BindView(R.id.search_clear)
    View searchClearV;

    /**
     * Replaced by a fresh instance on every submitted search, and the list is pointed at the new
     * one.
     */
    private DataPageAdapter adapter;
    private ViewStub stub;
    /**
     * Inflated once in initView; initStub reads it without a null check, so setAdapter must not
     * run before initView.
     */
    private View stubView;
    /**
     * Holds the last submitted query, read from the field only when a search is submitted, not on
     * each keystroke.
     */
    private String editInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_people);
        initView();
    }

    /**
     * Builds a new adapter rather than re-parameterising the old one, so earlier results are
     * dropped. The name parameter must be set before next() starts the request.
     */
    private void setAdapter() {
        adapter = new DataPageAdapter(this, "https://host.example/mag/user/v1/User/userSearch", SearchPeopleData.class, SearchPeopleDataView.class);
        adapter.param("name", editInput);
        adapter.next();
        adapter.singlePage();
        searchListView.setAdapter(adapter);
        searchListView.hideMoreView();
        initStub();

    }

    /**
     * Sets the no-match text on the inflated stub and makes it the list's empty view, so a search
     * with no results shows that message instead of a blank area.
     */
    private void initStub() {
        ImageView imageView = (ImageView) stubView.findViewById(R.id.list_empty_image);
        TextView textView = (TextView) stubView.findViewById(R.id.list_empty_text);
        textView.setText("暂无匹配结果");
        searchListView.setEmptyView(stubView);

    }

    private void initView() {
        stub = (ViewStub) findViewById(R.id.empty_box);
        stubView = stub.inflate();
        // Kept INVISIBLE until the first non-empty search sets it VISIBLE.
        searchListView.setVisibility(View.INVISIBLE);
        friendSearchEdit.requestFocus();
        friendSearchEdit.setFocusable(true);
        friendSearchEdit.setFocusableInTouchMode(true);

        // Shows the keyboard 500 ms after creation rather than at once, after focus has been
        // requested on the field above.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                IUtil.showSoftInput(friendSearchEdit);
            }
        }, 500);

        friendSearchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    editInput = friendSearchEdit.getText().toString();
                    // An empty field is ignored, and the list, adapter and keyboard stay as they
                    // were.
                    if (!TextUtils.isEmpty(editInput)) {
                        setAdapter();
                        IUtil.hideSoftInput(friendSearchEdit);
                        searchListView.setVisibility(View.VISIBLE);
                    }
                }
                // Returning false leaves the key event to the EditText's own handling.
                return false;
            }
        });


    }

    @OnClick(R.id.icon_navi_back)
    void onCancelClick() {
        this.finish();
    }

    /**
     * Bound to the view named friend_search_cancel, yet it runs the same search steps as the Enter
     * key path.
     */
    @OnClick(R.id.friend_search_cancel)
    void onSearchClick() {
        editInput = friendSearchEdit.getText().toString();
        if (!TextUtils.isEmpty(editInput)) {
            setAdapter();
            IUtil.hideSoftInput(friendSearchEdit);
            searchListView.setVisibility(View.VISIBLE);
        }

    }

    @OnClick(R.id.search_clear)
    public void onClear(View view) {
        // Emptying the field fires onTextChanged, which then hides this clear button.
        friendSearchEdit.setText("");
    }

    @OnTextChanged(R.id.friend_search_edit)
    public void onTextChanged() {
        String inputText = friendSearchEdit.getText().toString();
        // For example, typing "a" shows the clear button and deleting it hides it again (GONE, so
        // it takes no space).
        searchClearV.setVisibility(TextUtils.isEmpty(inputText) ? View.GONE : View.VISIBLE);
    }

}
