/*
 * Shows a circle's newest posts as a paged list, with an empty-state message inside a list header.
 * onActivityCreated reads the "refreshable" and "circle_id" arguments, sets up an adapter whose
 * data builder marks collage-style items before parsing, and shows or hides the empty view from
 * page-1 results. refresh, called through the tab, reloads the list only when it is already
 * scrolled fully to the top; otherwise it scrolls back to the top.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

public class ShowDynamicFragment extends TabFragment {

    @BindView(R.id.listview)
    MagListView listView;
    DataPageAdapter adapter;
    View emptyView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.include_listview,null);
        ButterKnife.bind(this, contentView);

        return contentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // getArguments() must not be null here. Pull-to-refresh stays on unless "refreshable" is
        // false.
        listView.isRefreshAble(getArguments().getBoolean("refreshable", true));
        adapter = new DataPageAdapter(getActivity(), "https://app.community-portal.example/mag/circle/v2/show/contentNew", "show_item") {
            @Override
            public void refresh() {
                super.refresh();
            }
        };
        // If the argument is missing, circle_id is passed as null.
        adapter.param("circle_id",getArguments().getString("circle_id"));
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int type) {
                if(result.success()){
                    JSONArray jsonArray= result.json().getJSONArray("list");
                    if(jsonArray.size()>0){
                        for (int i=0;i<jsonArray.size();i++){
                            JSONObject json= jsonArray.getJSONObject(i);
                            // Items without style_type are left untouched, and the null check runs
                            // before equals.
                            if(json.getString("style_type")!=null && json.getString("style_type").equals("pintu")){
                                json.put("_type","pintu");
                            }
                        }
                        return TypeBean.parseList(jsonArray.toJSONString(),ShowItem.class);
                    }
                    return null;

                }
                return null;
            }
        });
        listView.setAdapter(adapter);

        // The empty view sits inside a list header and starts hidden.
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.list_empty_view, null);
        emptyView = (LinearLayout)layout.findViewById(R.id.emptylayout); //没有数据的时候显示的view
        ImageView listEmptyImage= (ImageView)emptyView.findViewById(R.id.list_empty_image);
        TextView listEmptyText= (TextView)emptyView.findViewById(R.id.list_empty_text);
        listEmptyImage.setImageResource(R.drawable.list_empty_img);
        listEmptyText.setText("还没有动态内容哦~");
        emptyView.setVisibility(View.GONE);
        listView.addHeaderView(layout);
        adapter.set("isShowLine","true");
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // Only page 1 changes the empty view. An empty or failed first page shows it, a
                // non-empty first page hides it, and later pages never change it.
                if(task.getResult().success()){
                    if(page ==1){
                        if(task.getResult().getList()==null|| task.getResult().getList().size()==0){
                            emptyView.setVisibility(View.VISIBLE);
                        }else{
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                }else{
                    if(page ==1) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
        // Starts the first load.
        adapter.refresh();


    }
    public DataPageAdapter getAdapter() {
        return adapter;
    }

    /**
     * The list counts as at the top only when the first visible position is 0 and that row's top
     * edge is at 0. A partly scrolled first row does not count.
     */
    public void refresh(){
        super.refresh();
        boolean isTop = false;
        if(listView.getFirstVisiblePosition() == 0){
            View firstVisibleItemView = listView.getChildAt(0);
            if(firstVisibleItemView != null && firstVisibleItemView.getTop() == 0){
                isTop = true;
            }
        }
        if(isTop){
            // At the top, the list reloads through its own refresh.
            listView.autoRefresh();
        }else{
            // Otherwise the list scrolls back up without reloading. After 900 ms it jumps to row 0
            // in case the smooth scroll stopped short.
            listView.smoothScrollToPosition(0);
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.setSelection(0);
                }
            },900);
        }
    }
}
