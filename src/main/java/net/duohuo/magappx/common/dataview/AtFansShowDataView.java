/*
 * Shows one user row with avatar, name and level icon, and handles a tap on that row. When the
 * view sits in an Activity, a tap returns the user's name and id to the caller through that
 * Activity's own intent and closes it. It then updates a cached JSON array of recently picked
 * users. The picked user is put first unless an entry with the same user id is already there, and
 * the list is trimmed before it is saved back through CacheUtils.
 */
package net.duohuo.magappx.common.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.AtFansData;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.FrescoResizeUtil;

/**
 * 可@的好友列表项，点击后返回所选好友并记入最近@列表
 */
public class AtFansShowDataView extends DataView<AtFansData> {
	@BindView(R.id.friend_fans_avatar)
     SimpleDraweeView friendFansAvatar;
	@BindView(R.id.friend_fans_name)
     TextView friendFansName;
	@BindView(R.id.level)
     SimpleDraweeView levelV;
	@BindView(R.id.fans_item)
     LinearLayout fansItem;
	
	
	public AtFansShowDataView(Context context) {
		super(context);
		setView(LayoutInflater.from(context).inflate(R.layout.dataview_fans_show, null));
	}
	
    @Override
    public void bindView(AtFansData data) {
    	friendFansAvatar.setImageURI(getData().getHead());
    	friendFansName.setText(getData().getName());
    	FrescoResizeUtil.loadPic(levelV, data.getLevel());
    }
    @OnClick(R.id.fans_item)
    void onClick(){
    	// Nothing happens, and the cache is left alone, unless the context is an Activity and a
    	// data item has been bound.
    	if(context instanceof Activity && getData()!=null){
    		Activity activity=(Activity) context;
    		// Both extras go onto the Activity's own intent, which is then handed back as the
    		// result, so the caller must read these exact keys.
    		activity.getIntent().putExtra("atName", getData().getName());
    		activity.getIntent().putExtra("atUerId", getData().getUserId());
    		activity.setResult(Activity.RESULT_OK, activity.getIntent());
    		// finish() only schedules the close, so the rest of this method still runs and the
    		// cache update happens after the result is set.
    		activity.finish();
    		
    		JSONArray jsonArray=null;
    		String addAtUserJson=CacheUtils.getString(context, CacheUtils.addAtUsers);
    		if(TextUtils.isEmpty(addAtUserJson)){
    			// 尚无记录时从空列表开始
    			addAtUserJson="[]";
    		}
    		List<AtFansData> addAtUserList=null;
    		boolean addsign=true;
    		try {
    			// The cache is parsed twice. The typed list is used only for the duplicate check
    			// by user id, and the raw array is what gets written back, so existing entries are
    			// saved unchanged.
    			addAtUserList=JSON.parseArray(addAtUserJson, AtFansData.class);
    			jsonArray=JSON.parseArray(addAtUserJson);
    			for (int i = 0; i < addAtUserList.size(); i++) {
					// A null user id on the tapped row throws here, and the catch below then saves
					// the parsed array without the new entry.
					if(getData().getUserId().equals(addAtUserList.get(i).getUserId())){
						addsign=false;
					}
				}
    			if(addsign){
    				JSONObject jsonObject=new JSONObject();
    				jsonObject.put("name", getData().getName());
    				jsonObject.put("user_id", getData().getUserId());
    				jsonObject.put("head", getData().getHead());
    				jsonObject.put("group_ico_src", getData().getLevel());
    				// Inserting at index 0 keeps the array newest first.
    				jsonArray.add(0, jsonObject);
    			}
			} catch (Exception e) {
			}
    		// If parsing failed before jsonArray was set, an empty array is saved, which replaces
    		// whatever was cached.
    		if(jsonArray==null){
    			jsonArray=new JSONArray();
    		}
    		// Only index 5 is removed, so one call drops at most one entry. With 5 saved users
    		// plus a new one the size is 6, and the oldest, now at index 5, is dropped to leave 5.
    		if(jsonArray.size()>5){
    			jsonArray.remove(5);
    		}
    		CacheUtils.putString(context, CacheUtils.addAtUsers,jsonArray.toJSONString());
    	}
    }
    
    
}
