/*
 * A popup menu with three rows, each of which closes the popup before acting. Search and contacts
 * open their screens directly. The group row first asks the server, then opens the create screen
 * with the returned limits, or shows the server's message as a toast. The caller decides whether
 * the group row is shown, through setSetupLayoutVisible.
 */
package net.duohuo.magappx.chat.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;

/**
 * Menu of the message tab: find people, the contact index and, where the site allows users to,
 * create a group chat.
 */
public class ChatPopupView extends PopupWindow {

    @BindView(R.id.setup_layout)
    View setupLayoutV;

    Activity activity;

    public ChatPopupView(Activity activity) {
        // Inflated with a null parent and sized to wrap its content.
        super(LayoutInflater.from(activity).inflate(R.layout.chat_popup_view, null), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
        // Binds the row views and click handlers to the inflated content; setupLayoutV stays null
        // until this runs.
        ButterKnife.bind(this, getContentView());
        setFocusable(true);
        setOutsideTouchable(true);
        // A focusable, outside-touchable popup with a background drawable, even a fully
        // transparent one, closes on a tap outside it.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setSetupLayoutVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the wrapped popup shrinks when the row is hidden.
        setupLayoutV.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.search_layout)
    public void onSearchClick() {
        dismiss();
        UrlSchemeProxy.usersearch(activity).go();
    }

    @OnClick(R.id.contact_layout)
    public void onContactClick() {
        dismiss();
        UrlSchemeProxy.contactIndex(activity).go();
    }

    /**
     * Asks the server first whether the user may create one more group.
     */
    @OnClick(R.id.setup_layout)
    public void onSetupClick() {
        // The popup closes before the request, so the result is shown against the activity.
        dismiss();
        Net.url(API.Chat.checkCreateGroup).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // create_max and groups_count are passed through as the server returned them,
                    // for the create screen to use.
                    UrlSchemeProxy.groupChatCreate(activity).createMax(result.get("create_max")).groupsCount(result.get("groups_count")).go();
                } else {
                    // On failure the server's own message is shown and no screen opens.
                    Ioc.get(IDialog.class).showToastShort(activity, result.msg());
                }
            }
        });
    }
}
