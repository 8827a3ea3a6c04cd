/*
 * Shows or hides a login-hint row according to a Boolean, and hands a tap on its more view to
 * UserApi.afterLogin, whose onLogin callback forwards it to an optional listener.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.login.UserApi;

public class UserHintLoginDataView extends DataView<Boolean> {
    public UserHintLoginDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_user_hint_login, null));
    }

    @Override
    public void bindView(Boolean data) {
        // true shows the root view; false collapses it with GONE so it takes no space.
        getRootView().setVisibility(data?View.VISIBLE:View.GONE);
    }

    @OnClick(R.id.more) public void moreClick(){
        // context is cast to Activity, so this view must be created with an Activity context or
        // the tap throws ClassCastException.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The listener is optional; without one the login callback does nothing.
                if(moreClickListener != null){
                    moreClickListener.onClick();
                }
            }
        });
    }

    private MoreClickListener moreClickListener;

    public void setMoreClickListener(MoreClickListener listener){
        this.moreClickListener = listener;
    }

    public interface MoreClickListener{
        public void onClick();
    }
}
