/*
 * Shows the header above a user's posts: the signed-in user's avatar and a post button whose icon
 * depends on whether the bound string is "forum". A tap on the button goes through the login
 * check, then opens either the thread-post or the show-post screen. It targets the section named
 * in the site configuration or, when none is set, the group tree screen.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class UserPostHeadDataView extends DataView<String> {

    @BindView(R.id.head)
    FrescoImageView headV ;

    @Inject
    SiteConfig config ;

    @BindView(R.id.user_post_box)
    LinearLayout userPostBoxV ;

    @BindView(R.id.post_icon)
    ImageView postIconV ;

    @BindView(R.id.blank)
    View blankV ;

    @Inject
    UserPreference preference;

    public UserPostHeadDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.user_post_item,null));
    }


    @Override
    public void bindView(String data) {
        // A null string hides both the post box and the blank spacer; any non-null value shows
        // them.
        userPostBoxV.setVisibility(data == null ? View.GONE : View.VISIBLE);
        blankV.setVisibility(data == null ? View.GONE : View.VISIBLE);
        // Only the exact string "forum" picks the forum icon; any other value, null included, gets
        // the show-post icon.
        postIconV.setImageResource("forum".equals(data) ? R.drawable.user_forum_post_icon : R.drawable.user_show_post_icon );

        headV.loadView(preference.getHead(), R.color.image_def,true);
    }

    @OnClick(R.id.user_post_box)
    public void post(){
        // The cast requires this view's context to be an Activity; the posting logic sits in the
        // login callback.
        UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // Any exception, such as one from malformed JSON in the configuration, is caught
                // here, and the tap then does nothing further.
                try {
                    if("forum".equals(getData())){
                        // 论坛
                        if(TextUtils.isEmpty(config.jump_to_forum)){
                            UrlScheme.toUrl(getContext(), UrlScheme.appcode +"://groupTree?type=1");
                        }else{
                            // The configured value is a JSON object whose id, fid and name fields
                            // choose the circle and forum for the new thread.
                            JSONObject jo = JSON.parseObject(config.jump_to_forum);
                            UrlSchemeProxy.threadPost(getContext()).circleId(jo.getString("id")).fid(jo.getString("fid")).name(jo.getString("name")).go();
                        }
                    }else{
                        // 晒宝
                        if(TextUtils.isEmpty(config.jump_to_circle)){
                            UrlScheme.toUrl(getContext(), UrlScheme.appcode +"://groupTree?type=1");
                        }else{
                            JSONObject jo = JSON.parseObject(config.jump_to_circle);
                            UrlSchemeProxy.showPost(getContext()).circle_id(jo.getString("id")).circleTitle(jo.getString("name")).go();
                        }
                    }
                }catch (Exception e){
                    e.getMessage() ;
                }

            }
        });
    }
}
