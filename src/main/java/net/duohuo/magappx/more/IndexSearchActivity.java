/*
 * Search screen that takes a keyword, loads a results page into a web view and keeps up to ten
 * recent keywords per app code in a local database. The string extras come from the launching
 * intent. onCreate sets the layout, gets the database and calls init. init picks the results URL,
 * chooses at most one scope parameter and, only when no scope is given, builds list headers fed by
 * a default page request, hot words and saved history. search() is reached from the keyboard's
 * search action, the cancel button and taps on hot words or history items. It builds the URL,
 * shows the web view and records the keyword through saveToDB. onLoadSuccess fills the headers
 * from the first page's response.
 */
package net.duohuo.magappx.more;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.web.BaseWebActivity;
import net.duohuo.magappx.common.web.WebObj;
import net.duohuo.magappx.more.adapter.HotSearchHistoryDataView;
import net.duohuo.magappx.more.adapter.HotSearchWordDataView;
import net.duohuo.magappx.more.adapter.IndexSearchDataView;
import net.duohuo.magappx.more.adapter.IndexSearchDataViewTop;
import net.duohuo.magappx.more.bean.HotSearchHistoryBean;
import net.duohuo.magappx.more.bean.HotSearchItem;
import net.duohuo.magappx.more.bean.IndexSearchBean;

@SchemeName("search")
public class IndexSearchActivity  extends BaseWebActivity implements DataPage.OnLoadSuccessCallBack {
	
	@Extra
	String url;
	@BindView(R.id.listview)
	MagListView listView;
	@BindView(R.id.search_clear)
	View searchClearV;

	@Extra
	String circleId;
	@Extra
	String fid;
	@Extra
	String punchCardCircleId;
	/**
	 * Created only when no scope extra is set; it stays null in scoped mode.
	 */
	DataPageAdapter adapter;
	IndexSearchDataViewTop indexSearchDataViewTop;
	IndexSearchDataView indexSearchDataView;
	HotSearchWordDataView hotSearchWordDataView;
	HotSearchHistoryDataView hotSearchHistoryDataView;
	/**
	 * Container for the operative_config views; onLoadSuccess empties and refills it.
	 */
	LinearLayout topLayout;
	DhDB db;


	 /**
	  * Current trimmed keyword; saveToDB reads it, so search sets it before saving.
	  */
	 private String edInput;
	    @BindView(R.id.short_search_edit)
		EditText shortSearchEdit;
	    @BindView(R.id.short_search_cancel)
		TextView shortSearchCancel;
	    @BindView(com.umeng.R.id.webView)
	    WebView webView;
	    /**
	     * Query prefix and value of the one scope chosen in init; both stay empty when no scope
	     * extra is set.
	     */
	    String params = "";
	    String value = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_search_activity);
		addWebObj(new WebObj(this) {
			@JavascriptInterface
			@Override
			public void getLocation() {
				
			}
		});
		// The database must be ready before init, which reads the search history.
		db = Ioc.get(DhDB.class);
		init();
	}

	public void init() {
		// With no url extra, the seek URL from SiteConfig is used.
		if (TextUtils.isEmpty(url)) {
			url = Ioc.get(SiteConfig.class).seekUrl;
		}
	    shortSearchEdit.requestFocus();
		shortSearchEdit.setFocusable(true);
		shortSearchEdit.setFocusableInTouchMode(true);
		// The keyboard is shown half a second later instead of immediately, after the screen has
		// had time to lay out.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				IUtil.showSoftInput(shortSearchEdit);
			}
		}, 500);

		 // Only the first non-empty scope is used, in the order circleId, fid, punchCardCircleId.
		 // For example, with circleId "5" and fid "9", params becomes "circle_id=" and value
		 // becomes "5".
		 if(!TextUtils.isEmpty(circleId)){
    		 params = "circle_id=";
    		 value = circleId;
    	 }else if(!TextUtils.isEmpty(fid)){
    		 params = "fid=";
    		 value = fid;
    	 }else if(!TextUtils.isEmpty(punchCardCircleId)){
    		 params = "punch_card_circle_id=";
    		 value = punchCardCircleId;
    	 }
    	    

		    shortSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				@Override
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
					if (actionId == EditorInfo.IME_ACTION_SEARCH) {
						search();
					}
					// Returning false leaves the editor's default handling of the action in place
					// even after search runs.
					return false;
				}
			});

		// Unscoped mode: the headers, default tools list, hot words and history appear only when
		// all three scope extras are empty.
		if(TextUtils.isEmpty(fid) && TextUtils.isEmpty(circleId) && TextUtils.isEmpty(punchCardCircleId)){
			indexSearchDataViewTop = new IndexSearchDataViewTop(getActivity());
            topLayout = new LinearLayout(getActivity());
            hotSearchWordDataView = new HotSearchWordDataView(getActivity());
            topLayout.setOrientation(LinearLayout.VERTICAL);
			indexSearchDataView = new IndexSearchDataView(getActivity());
            hotSearchHistoryDataView = new HotSearchHistoryDataView(getActivity());
			// Headers appear in the order they are added: the top view, the operative views, the
			// default list, the hot words and then the history.
			listView.addHeaderView(indexSearchDataViewTop.getRootView());
			listView.addHeaderView(topLayout);
			listView.addHeaderView(indexSearchDataView.getRootView());
            listView.addHeaderView(hotSearchWordDataView.getRootView());
            listView.addHeaderView(hotSearchHistoryDataView.getRootView());
			adapter = new DataPageAdapter(getActivity(),
					"https://app.searchsite.example/mag/config/v1/Tools/toolsDefaultGetFour");
			// Starts the first page request. Its results arrive through onLoadSuccess, which is
			// registered as a callback on the next lines.
			adapter.next();
			listView.setAdapter(adapter);
			adapter.addOnLoadSuccessCallBack(this);

            indexSearchDataViewTop.setData(new Object());
			String appcode = UrlScheme.appcode;
            // Reads up to ten history rows for the current app code, newest timestamp first.
            List<HotSearchHistoryBean> hotSearchHistoryBeans = db.queryList(HotSearchHistoryBean.class, "code='"+ appcode+"' ORDER BY timestamp desc LIMIT ? ,10", -10);
            hotSearchHistoryDataView.setData(hotSearchHistoryBeans);
            // A history tap puts the entry in the box with the cursor at its end, then searches.
            // search() re-reads and trims the box text, so the text set here is what gets
            // searched.
            hotSearchHistoryDataView.AddOnClickListener(new HotSearchHistoryDataView.OnClickListener() {
                @Override
                public void onClickListener(String data) {
                    edInput = data;
                    shortSearchEdit.setText(data);
                    shortSearchEdit.setSelection(data.length());
                    if (!TextUtils.isEmpty(data)) {
                        shortSearchEdit.setSelection(data.length());
                    }
                    search();
                }

            });
            hotSearchWordDataView.addOnClickListener(new HotSearchWordDataView.AddOnClickListener() {
				@Override
				public void addOnClickListener(String title) {
					edInput = title;
					shortSearchEdit.setText(title);
					if (!TextUtils.isEmpty(title)) {
						shortSearchEdit.setSelection(title.length());
					}
					search();
				}
			});
		}else {
			// In scoped mode the function area is hidden and the list gets no headers.
			View view = findViewById(R.id.functionlayout);
			view.setVisibility(View.GONE);
		}

	}

    /**
     * Looks up a history row with the same text and app code. A match has its timestamp refreshed;
     * otherwise a new entry is stored. Requires edInput to hold the keyword.
     */
    private void saveToDB() {
		// 保存到数据库
		HotSearchHistoryBean historyEntry = db.queryFrist(HotSearchHistoryBean.class, "text = ? and code = ?", edInput , UrlScheme.appcode);
		if (historyEntry == null) {
			saveDbData(new HotSearchHistoryBean(),false);
		} else {
			saveDbData(historyEntry,true);
		}
	}
    private void saveDbData(HotSearchHistoryBean historyEntry,boolean isExist) {
		if (isExist) {
			historyEntry.timestamp =  System.currentTimeMillis();
			db.update(historyEntry);
		} else {
			//是否超过十条
			boolean overMax = db.queryList(HotSearchHistoryBean.class, "code = ? ", UrlScheme.appcode).size()>=10;
			if (overMax) {
				// history is full: overwrite the oldest entry
				HotSearchHistoryBean oldest = db.queryFrist(HotSearchHistoryBean.class, "code = ?  order by timestamp asc LIMIT 0 , 10" , UrlScheme.appcode);
				if (oldest == null) {
					oldest = new HotSearchHistoryBean();
				}
				historyEntry = oldest;
			}
			historyEntry.code = UrlScheme.appcode;
			historyEntry.text = edInput;
			historyEntry.timestamp = System.currentTimeMillis();
			if (overMax) {
				db.update(historyEntry);
			}else {
				db.save(historyEntry);
			}
		}
	}

    public void search() {
        // Blank or all-space input does nothing: no page load, no keyboard change and no history
        // entry.
        edInput = shortSearchEdit.getText().toString().trim();
        if(!TextUtils.isEmpty(edInput)){
        	View view =  findViewById(R.id.functionlayout);
        	view.setVisibility(View.GONE);
        	webView.setVisibility(View.VISIBLE);
        	// With an empty url nothing is loaded, but the keyboard is still hidden and the
        	// keyword is still saved.
        	if (!TextUtils.isEmpty(url)) {
				 if (TextUtils.isEmpty(value)) {
					 // Unscoped: the keyword is URI-encoded, so "a b" is sent as "a%20b". Scoped:
					 // the raw scope value comes first, for example circle_id=5&keywords=cat,
					 // followed by the circle_tab string in both cases.
					 loadUrl(addGetUrlParameter(url,"keywords=") + Uri.encode(edInput) + "&circle_tab=" + getString(R.string.tab_circle));
				 }else {
					 loadUrl(addGetUrlParameter(url,params) + value + "&keywords=" + Uri.encode(edInput) + "&circle_tab=" + getString(R.string.tab_circle));
				 }
			 }
        	IUtil.hideSoftInput(shortSearchEdit);
        	saveToDB();
        }
    }
	
	
	
	@OnClick(R.id.icon_navi_back)
	void cancel(View v){
		closeWin();
	}

    /**
     * This button runs a search rather than leaving; leaving goes through icon_navi_back.
     */
    @OnClick(R.id.short_search_cancel)
    void onSearch(View v){
        search();
    }
	
	 @OnTextChanged(R.id.short_search_edit)
     public void onTextChanged() {
		 // The clear button shows only while the box holds text.
		 searchClearV.setVisibility(TextUtils.isEmpty(shortSearchEdit.getText().toString()) ? View.GONE :View.VISIBLE);
     }
	 
	 @OnClick(R.id.search_clear)
    public void onClear(View v) {
		 // Setting empty text fires onTextChanged, which hides the clear button.
		 shortSearchEdit.setText("");
     }


	@Override
	public void onLoadSuccess(Task task, int itemcount) {
		// The response is handled only when itemcount is 1, and an unsuccessful result leaves the
		// headers untouched.
		if(itemcount == 1){
            if(!task.getResult().success()){
                return;
            }
            // Old operative views are removed first, so a repeated load replaces them instead of
            // adding duplicates.
            topLayout.removeAllViews();
			JSONObject object = task.getResult().json();
			List<IndexSearchBean> indexSearchBeans = JSON.parseArray(task.getResult().getList().toJSONString(), IndexSearchBean.class);
			if (indexSearchBeans !=  null && indexSearchBeans.size() > 0) {
				indexSearchDataView.setData(indexSearchBeans);
			}else{
				// An empty default list hides that header's layout instead of showing an empty
				// block.
				View layout = indexSearchDataView.getRootView().findViewById(R.id.layout);
				layout.setVisibility(View.GONE);
			}
			List<HotSearchItem> hotSearchItems = JSON.parseArray(((JSONArray)task.getResult().get("hot_search_word_list")).toJSONString(), HotSearchItem.class);
			if (hotSearchItems !=  null && hotSearchItems.size() > 0) {
				hotSearchWordDataView.setData(hotSearchItems);
			}else {
				View layout = hotSearchWordDataView.getRootView().findViewById(R.id.layout);
				layout.setVisibility(View.GONE);
			}

			// A missing or empty operative_config leaves topLayout empty after the clear above.
			JSONArray jsonArray = object.getJSONArray("operative_config");
			if(jsonArray == null || jsonArray.size() == 0){
                return;
            }
			DataViewUtil.addView(topLayout, jsonArray );
		}
	}
	 
}
