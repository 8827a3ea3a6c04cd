/*
 * Shows one video album as a header with the album's details above a list in which each row holds
 * up to two videos, plus a navigation action that opens a share popup. The adapter's data builder
 * regroups each page's flat list into two-video rows and stores the result in jsonArray. A load
 * callback reads that field on page 1 to decide whether the album exists. It also uses info,
 * shareInfo, total and totalList to fill the header, the share data and the title, and after each
 * successful load it sets a videoIds parameter for the next request.
 */
package net.duohuo.magappx.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.util.FilterUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.video.dataview.VideoAlbumListDataView;
import net.duohuo.magappx.video.dataview.VideoAlbumListTopDataView;
import net.duohuo.magappx.video.model.VideoAlbumListItem;
import net.duohuo.magappx.video.model.VideoAlbumListTopItem;

@SchemeName("videoAlbum")
public class VideoAlbumListActivity extends MagBaseActivity {

    IncludeEmptyAdapter adapter;

    @BindView(R.id.listview)
    MagListView listView;

    /**
     * Both extras default to an empty string. albumId is sent as album_id with each request, and
     * together with title it goes into the chat share link.
     */
    @Extra(def = "")
    String title;

    @Extra(def = "")
    String albumId;

    /**
     * Holds the regrouped rows from the latest successful non-empty page, or the raw list when
     * that page was empty; a failed load leaves it unchanged.
     */
    JSONArray jsonArray;

    /**
     * Replaced on page 1 by the response's totalList and passed to FilterUtil after every
     * successful load.
     */
    JSONArray totalArray = new JSONArray();


    Share share;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_album_list_activity);
        setTitle("详情");

        getNavigator().setAction(R.drawable.navi_icon_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // share is set only after page 1 returns album info, so a tap before then shows a
                // wait message instead of the popup.
                if(share == null){
                    showToast("数据加载中，请稍后再试...");
                    return;
                }
                SharePopWindow sharePopWindow = new SharePopWindow(getActivity());
                sharePopWindow.setShare(share);
                sharePopWindow.hideShareCard();
                sharePopWindow.hideOtherFunction();
                sharePopWindow.show(getActivity());
            }
        });

        init();

    }

    public void init() {
        //顶部数据，专辑名称什么的
        final VideoAlbumListTopDataView topDataView = new VideoAlbumListTopDataView(this);
        listView.addHeaderView(topDataView.getRootView());

        adapter = new IncludeEmptyAdapter(this,API.Video.albumDetail, VideoAlbumListItem.class, VideoAlbumListDataView.class);
        adapter.param("album_id", albumId);
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int page) {
                if (result.success()) {
                    jsonArray = result.json().getJSONArray("list");
                    if(jsonArray.size() > 0){
                        JSONArray newJsonArray = new JSONArray();
                        // On later pages, if the last row already shown holds a single video, the
                        // first new video is moved into it so rows stay paired across page
                        // boundaries. Any exception during this check leaves the page as received.
                        if(page > 1){
                            try {
                                if(adapter.getValues().size() > 0 && ((VideoAlbumListItem)((TypeBean)adapter.getTItem(adapter.getCount() - 1)).getData()).getAlbumItem().size() == 1){
                                    ((VideoAlbumListItem)((TypeBean)adapter.getTItem(adapter.getCount() - 1)).getData()).getAlbumItem().add(JSON.parseObject(jsonArray.getJSONObject(0).toJSONString(),VideoAlbumListItem.AlbumItem.class));
                                    jsonArray.remove(0);
                                }
                            }catch (Exception e){

                            }
                        }
                        // Steps two at a time, and adding size % 2 lets an odd count reach its
                        // last item. For example, 5 videos give a limit of 6, so i is 0, 2 and 4
                        // and the rows are [0,1], [2,3] and [4].
                        for (int i = 0; i < jsonArray.size() + jsonArray.size() % 2 ; i+=2) {
                            JSONObject jsonObject = new JSONObject();
                            JSONArray jsonArray1 = new JSONArray();
                            newJsonArray.add(jsonObject);
                            jsonObject.put("album_item", jsonArray1);
                            jsonArray1.add(jsonArray.getJSONObject(i));
                            int next = i + 1;
                            // Only the last row of an odd-length page fails this check and keeps a
                            // single video.
                            if(next < jsonArray.size()){
                                jsonArray1.add(jsonArray.getJSONObject(i + 1));
                            }
                        }
                        jsonArray = newJsonArray;
                        return TypeBean.parseList(jsonArray.toJSONString(),VideoAlbumListItem.class);
                    }
                }
                // A failed or empty response yields null rather than a list.
                return null;
            }
        });
        adapter.next();
        listView.setAdapter(adapter);
        // Default not-found hint and picture, kept until page 1 shows whether the album exists.
        adapter.set(adapter.EMPTY_KEY_HINT,"内容找不到了，请查看其他精彩内容");
        adapter.set(adapter.EMPTY_KEY_PIC,R.drawable.content_pic_default);
        adapter.set(adapter.BACK_ROUND,"2");
        listView.setBackgroundResource(R.color.white);
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                if(task.getResult().success()){
                    if(page == 1){
                        JSONObject info = SafeJsonUtil.getJSONObject(task.getResult().json(),"info");
                        // No album info and no videos means the album cannot be found, so the
                        // not-found hint stays, the title resets and the share action is hidden.
                        if(info.size() == 0 && (jsonArray == null || jsonArray.size() == 0)){
                            adapter.set(adapter.EMPTY_KEY_HINT,"内容找不到了，请查看其他精彩内容");
                            adapter.set(adapter.EMPTY_KEY_PIC,R.drawable.content_pic_default);
                            adapter.set(adapter.BACK_ROUND,"2");
                            setTitle("详情");
                            findViewById(R.id.navi_action).setVisibility(View.GONE);
                            return;
                        }
                        // The album exists, so an empty list now shows the no-videos hint and the
                        // share action becomes visible.
                        adapter.set(adapter.EMPTY_KEY_HINT,"暂无视频");
                        adapter.set(adapter.EMPTY_KEY_PIC,R.drawable.video_pic_default);
                        adapter.set(adapter.BACK_ROUND,"2");
                        findViewById(R.id.navi_action).setVisibility(View.VISIBLE);
                        JSONObject shareInfo = SafeJsonUtil.getJSONObject(task.getResult().json(),"shareInfo");
                        totalArray = (JSONArray) task.getResult().get("totalList");
                        // total sits at the top level of the response, so it is copied into info
                        // before the header model is parsed.
                        info.put("total",task.getResult().get("total"));
                        VideoAlbumListTopItem videoAlbumListTopItem = JSON.parseObject(info.toJSONString(), VideoAlbumListTopItem.class);
                        topDataView.setData(videoAlbumListTopItem);
                        setShareData(shareInfo);
                        setTitle(TextUtils.isEmpty(videoAlbumListTopItem.getTitle()) ? "详情" : videoAlbumListTopItem.getTitle());
                    }
                    // Runs for every successful page, so each following request carries videoIds
                    // computed from the current page number and totalList.
                    String videoIds  = FilterUtil.filterVideoIds(page,totalArray);
                    adapter.param("videoIds",videoIds);
                }
            }
        });
    }

    /**
     * Builds the share offered by the navigation action and is called once page 1 succeeds with
     * album info. toChatUrl reopens this screen through the videoAlbum scheme with the same
     * albumId and title.
     */
    public void setShareData(JSONObject jsonObject){
        share = new Share();
        share.platforms = "ALL";
        share.type = 0;
        share.pic = jsonObject.getString("share_pic");
        share.title = jsonObject.getString("title");
        share.description = jsonObject.getString("des");
        share.url = jsonObject.getString("share_url");
        share.shareType = share.shareChat;
        share.typeText = "";
        share.toChatUrl =   UrlScheme.appcode + "://videoAlbum?albumId=" + albumId + "&title=" + title;
    }
}
