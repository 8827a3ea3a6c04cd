package net.duohuo.magappx.circle.circle.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import java.util.List;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.circle.circle.model.CircleUpdateCount;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.ActionSheet;

/**
 * Row for a circle the user belongs to. It shows the latest posts in a flipper and an unread count
 * badge. A long press offers pin or quit.
 */
public class CircleUserDataView extends DataView<CircleItem>{
    @BindView(net.duohuo.core.R.id.icon)
    FrescoImageView iconV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.flipper)
    ViewFlipper fiipperV;
    @BindView(R.id.updatecount)
    TextView updatecountV;
    @BindView(R.id.item_view)
    View itemV;


    public CircleUserDataView(Context context) {
        super(context);
        ViewGroup view= (ViewGroup) LayoutInflater.from(context).inflate(R.layout.circle_item_user, null);
        this.setView(view);
    }

    @Override
    public void bindView(CircleItem data) {
        iconV.asCircle(IUtil.dip2px(context,5));
        iconV.loadView(data.getIconSmall(),R.color.image_def);
        nameV.setText(data.getName());
        fiipperV.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_in));
        fiipperV.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_out));
        List<CircleItem.NewContent> list=data.getList();
        if(list!=null && list.size()>0){
            // Only as many flipper children as there are posts get new text, so the extra children
            // keep text from an earlier bind. With 2 posts and 3 children, the third is stale.
            for(int i = 0; i<fiipperV.getChildCount(); i++) {
                TextView childView=(TextView) fiipperV.getChildAt(i);
                if(i<list.size()){
                    childView.setText(TextFaceUtil.parseFaceLink(list.get(i).getTitle()));
                }}
            fiipperV.startFlipping();
        }else{
            ((TextView) fiipperV.getCurrentView()).setText(TextFaceUtil.parseFaceLink(data.getSimpledes()));
            fiipperV.stopFlipping();
        }

        updatecountV.setVisibility(data.getUpdateCount()<=0?View.GONE:View.VISIBLE);
        // Counts above 99 are capped as text: 150 shows "99+" and 7 shows "7". A count of 0 or
        // less hides the badge on the line above.
        updatecountV.setText(data.getUpdateCount()>99?"99+":"" + data.getUpdateCount());
    }

    @OnClick(R.id.item_view)
    public void onClick(){
        // Clicks are ignored while the row is scrolled sideways, for example with swipe actions
        // shown, so only a closed row opens.
        if(getRootView().getScrollX() == 0){
            if (TextUtils.isEmpty(getData().getLink())) {
                return;
            }
            DhDB db= Ioc.get(DhDB.class);
            // Saves the current total as the seen count for this circle, creating the record the
            // first time, so later unread counts are measured from here.
            CircleUpdateCount updateCount=db.queryFrist(CircleUpdateCount.class,"catid=?",getData().getId());
            if(updateCount==null){
                updateCount=new CircleUpdateCount();
                updateCount.catid=""+getData().getId();
            }
            updateCount.count=getData().getTotalcount();
            db.save(updateCount);
            getData().setUpdateCount(0);
            UrlScheme.toUrl(context, getData().getLink()); notifyChange();
        }
    }
    @OnLongClick(R.id.item_view)
    public boolean onLongClick(){
            ActionSheet actionSheet=new ActionSheet(context);
            actionSheet.setItems(new String[]{
                    "置顶","退出圈子"});
            actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {

                @Override
                public void onAction(Integer item) {
                    // Indices follow the items array: 0 is pin, and 1 is quit.
                    switch (item) {
                        case 0:
                            onTop();
                            break;
                        case 1:
                            onQuit();
                            break;
                        default:
                            break;
                    }

                }
            });
            actionSheet.show((Activity)context);

        return true;
    }

    public void onTop(){
        Net net=Net.url("https://app.magsite.example/mag/circle/v1/circle/toTopMyCircle");
        net.param("circle_id",getData().getId());
        net.showProgress(true);
        net.post(new Task<Result>(){
            @Override
            public void onResult(Result result) {
                // The list reloads only on success, so a failed pin leaves the order unchanged.
                if(result.success()){
                    ((DataPageAdapter) getAdapter()).refresh();
                }
            }
        });

    }
    public void onQuit(){
        Ioc.get(IDialog.class).showDialog(context, "提示", "确定退出圈子？", new DialogCallBack() {
            @Override
            public void onClick(int position) {
                // Only the confirming button, reported as -1, sends the leave request. The message
                // toast then shows whether it succeeded or not.
                if(position==-1){
                    Net net=Net.url("https://app.magsite.example/mag/circle/v1/show/circleCancleAttention");
                    net.param("circle_id",getData().getId());
                    net.post(new Task<Result>(){
                        @Override
                        public void onResult(Result result) {
                            if(result.success()){
                                ((DataPageAdapter) getAdapter()).refresh();
                            }
                            Ioc.get(IDialog.class).showToastShort(context,result.msg());
                        }
                    });
                }
            }
        });
    }
}
