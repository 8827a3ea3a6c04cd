/*
 * Binds one FindItem into a row inflated from find_item. The row shows the title, the click count,
 * a status badge picked by the item's isDated code, a date text and an optional cover picture.
 * Tapping the row opens the item's link through UrlScheme. FindItemDataView_ViewBinding fills the
 * @BindView fields and routes the row click to findLayoutClick.
 */
package net.duohuo.magappx.find.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.find.model.FindItem;

public class FindItemDataView extends DataView<FindItem> {
	
	@BindView(R.id.pic)
	FrescoImageView picV;
	
	@BindView(R.id.name)
	TextView nameV;
	
	@BindView(R.id.click_count)
	TextView clickCountV;
	
	@BindView(R.id.process)
	TextView processV;
	
	@BindView(R.id.date)
	TextView dateV;
	
	@BindView(R.id.find_layout)
	@ClickAlpha
	View findLayoutV;
	
	public FindItemDataView(Context context) {
        super(context);
        setView(View.inflate(context,R.layout.find_item,null));
    }

	@Override
	public void bindView(FindItem item) {
		// A null item returns at once, so the views keep whatever the previous bind put in them.
		if (item==null) {
			return;
		}
		   
		nameV.setText(item.getTitle());
		clickCountV.setText(item.getClickShow()+"");
		// The badge is made visible again first because an earlier bind on this same view may have
		// hidden it in the last branch.
		processV.setVisibility(View.VISIBLE);
		// isDated 1 gives a grey "ended" badge, 2 a red "starting soon" badge and 3 an "in
		// progress" badge; any other value hides the badge.
		if (1 == item.getIsDated()) {
			processV.setText("已经结束");
			processV.setBackgroundResource(R.drawable.btn_rectangle_grey);
		}else if(2 == item.getIsDated()){
			processV.setText("即将开始");
			processV.setBackgroundResource(R.drawable.btn_rectangle_red);
		}else if (3 == item.getIsDated()) {
			processV.setText("正在进行");
			processV.setBackgroundResource(R.drawable.btn_rectangle_link);
		}else{
			processV.setVisibility(View.GONE);
		}
		
		dateV.setText(item.getCreateTimeCp());
		
		// Only a null URL hides the picture; an empty string still shows the image view and tries
		// to load it.
		boolean imageShow = item.getCoverPicUrl() != null;
		picV.setVisibility(imageShow ? View.VISIBLE : View.GONE);
		if(!imageShow){
			return;
		}
		picV.setAspectRatio(2);
		picV.loadView(item.getCoverPicUrl(),R.color.grey_bg);
	}
	@OnClick(R.id.find_layout)
	public void findLayoutClick(View view){
		// getData() returns the item from the latest bind; the binding class debounces this click.
		UrlScheme.toUrl(context,getData().getLink());
	}
	
}
