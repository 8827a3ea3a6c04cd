/*
 * Starts with a panel of the user's tools and a hint, with the web view hidden. search() takes the
 * trimmed text, hides the panel, shows the web view and loads the site's seekUrl with the encoded
 * keywords. The keyboard's search key and the short_search_cancel view both run search(), the back
 * icon closes the screen, and the clear button, shown only while there is text, empties the box.
 */
package net.duohuo.magappx.more;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import java.util.List;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.web.BaseWebActivity;
import net.duohuo.magappx.common.web.WebObj;
import net.duohuo.magappx.find.dataview.ToolDataView;
import net.duohuo.magappx.find.model.ToolItem;

/**
 * A short search: the user's tools and a hint until a search, then the site's search page for
 * the typed words.
 */
public class ShortSearchActivity extends BaseWebActivity {

    @BindView(R.id.short_search_edit)
    EditText shortSearchEdit;
    @BindView(R.id.short_search_cancel)
    TextView shortSearchCancel;
    @BindView(R.id.activity_search_people)
    LinearLayout activitySearchPeople;
    @BindView(com.umeng.R.id.webView)
    WebView webView;
    @BindView(R.id.tooltitle)
    View tooltitleV;
    @BindView(R.id.toollayout)
    LinearLayout toollayoutV;
    @BindView(R.id.tip)
    TextView tipV;
    @BindView(R.id.search_clear)
    View searchClearV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.short_search_activity);
        // Overrides getLocation with an empty body, so the page's location request does nothing on
        // this screen; @JavascriptInterface is what exposes it to page scripts from API 17.
        addWebObj(new WebObj(this) {
            @JavascriptInterface
            @Override
            public void getLocation() {
            }
        });
        // Nothing is loaded until the first search, so the web view starts hidden.
        webView.setVisibility(View.GONE);
        searchClearV.setVisibility(View.GONE);
        tooltitleV.setVisibility(View.GONE);
        tipV.setText("输入关键词搜索");
        shortSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search; returning false leaves the
                // event unconsumed for default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                return false;
            }
        });
        // Tools arrive asynchronously; the title shows only for a non-empty list, and each tool
        // gets its own ToolDataView appended to the layout.
        Ioc.get(ConfigService.class).loadUserTools(new Task<List<ToolItem>>() {
            @Override
            public void onResult(List<ToolItem> tools) {
                tooltitleV.setVisibility(tools.isEmpty() ? View.GONE : View.VISIBLE);
                for (ToolItem tool : tools) {
                    ToolDataView dataView = new ToolDataView(getActivity());
                    dataView.setData(tool);
                    toollayoutV.addView(dataView.getRootView());
                }
            }
        });
    }

    public void search() {
        // Trimmed, so text of only spaces counts as empty and nothing happens.
        String keywords = shortSearchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(keywords)) {
            return;
        }
        activitySearchPeople.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        // Uri.encode escapes the words, so "a b" is appended as "a%20b" after "keywords=".
        loadUrl(addGetUrlParameter(Ioc.get(SiteConfig.class).seekUrl, "keywords=") + Uri.encode(keywords));
        // Hides the keyboard after loading so the results are not covered.
        IUtil.hideSoftInput(shortSearchEdit);
    }

    @OnClick(R.id.icon_navi_back)
    void cancel(View v) {
        finish();
    }

    /**
     * Runs the same search as the keyboard's search key.
     */
    @OnClick(R.id.short_search_cancel)
    void onSearch(View v) {
        search();
    }

    @OnTextChanged(R.id.short_search_edit)
    public void onTextChanged() {
        // Tests the untrimmed text, so a single space still shows the clear button.
        searchClearV.setVisibility(TextUtils.isEmpty(shortSearchEdit.getText().toString()) ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.search_clear)
    public void onClear(View v) {
        // setText fires onTextChanged, which hides the clear button; the web view and its results
        // stay as they were.
        shortSearchEdit.setText("");
    }
}
