/*
 * Builds an editable list of profile fields from a UserProfileItem. Each bind clears the container
 * and inflates one row per field, showing its title, its value and a required marker. When a field
 * is not locked, tapping its row opens a text editor screen for text or textarea fields, or an
 * ActionSheet of choices for select fields. A chosen option is sent straight to the server by
 * toNet, and on success toNet shows a toast and refreshes the adapter.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.model.UserProfileItem;

public class UserInfoDataView extends DataView<UserProfileItem> {

    @BindView(R.id.items)
    LinearLayout items;
    @BindView(R.id.tytp_title)
    TextView tytpTitleV;

    UserPreference preference;
    Activity activity;

    public UserInfoDataView(Context context) {
        super(context);
        // The cast requires the context to be an Activity; ActionSheet.show is given this
        // activity.
        activity = (Activity) context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.user_info_items, null);
        setView(view);
        preference = Ioc.get(UserPreference.class);

    }

    @Override
    public void bindView(UserProfileItem userProfileItem) {
        // Rows are rebuilt on every bind, so clearing first stops them from piling up when the
        // view is reused or refreshed.
        items.removeAllViews();


        if (TextUtils.isEmpty(userProfileItem.getTitle())){
            tytpTitleV.setVisibility(View.GONE);
        }else {
            tytpTitleV.setVisibility(View.VISIBLE);
            tytpTitleV.setText(userProfileItem.getTitle());
        }

        if (userProfileItem.getItems().size() > 0) {
            for (int i = 0; i < userProfileItem.getItems().size(); i++) {
                // The index is copied into a final local so the click listener can find this row's
                // field when it is tapped later.
                final int finalI = i;
                LayoutInflater inflater = LayoutInflater.from(context);
                View view = inflater.inflate(R.layout.user_info_data_view, null);
                TextView title = (TextView) view.findViewById(net.duohuo.core.R.id.title);
                TextView type_name = (TextView) view.findViewById(R.id.type_name);
                items.addView(view);
                title.setText(userProfileItem.getItems().get(i).getTitle());
                type_name.setText(userProfileItem.getItems().get(i).getValue());
                // Only a required value of exactly 1 shows the marker; any other value hides it
                // with INVISIBLE, which keeps its space.
                if (userProfileItem.getItems().get(i).getRequired() == 1) {
                    view.findViewById(R.id.required).setVisibility(View.VISIBLE);
                } else {
                    view.findViewById(R.id.required).setVisibility(View.INVISIBLE);
                }

                view.findViewById(R.id.career_type).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (userProfileItem.getItems().get(finalI).getUnchangeable() == 0) { // 未锁定
                            if ("text".equals(userProfileItem.getItems().get(finalI).getFormtype()) || "textarea".equals(userProfileItem.getItems().get(finalI).getFormtype())) {
                                // The field id goes to the editor as common JSON, and the editor
                                // sends the edited text under the key "value"; the result comes
                                // back under code_start_simple_edit.
                                JSONObject comm = new JSONObject();
                                comm.put("fieldid", userProfileItem.getItems().get(finalI).getFieldid());
                                UrlSchemeProxy.simple_edit(getContext())
                                        .url("https://community.example/mag/user/v1/User/userProfileUpdate")
                                        .contentKey("value")
                                        .title("修改" + userProfileItem.getItems().get(finalI).getTitle())
                                        .commonJsonStr(comm.toString())
                                        .goForResult(IntentUtils.code_start_simple_edit);
                            }
                            if ("select".equals(userProfileItem.getItems().get(finalI).getFormtype())) {
                                // The choices are one newline-separated string; for example,
                                // "A\nB" gives two options, and the tapped position indexes into
                                // this list.
                                final List<String> list = Arrays.asList(userProfileItem.getItems().get(finalI).getChoices().split("\n"));
                                ActionSheet sheet = new ActionSheet(getContext());
                                sheet.setItems(list);
                                sheet.show(activity);
                                sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                                    @Override
                                    public void onAction(Integer position) {
                                        // The row text and the model value change at once, before
                                        // toNet's request is answered.
                                        type_name.setText(list.get(position));
                                        userProfileItem.getItems().get(finalI).setValue(list.get(position));
                                        toNet(userProfileItem.getItems().get(finalI).getFieldid(), list.get(position));
                                    }
                                });
                            }
                        }
                        // Lets a required realname field that is still empty be filled in through
                        // the editor even when it is marked unchangeable.
                        if (userProfileItem.getItems().get(finalI).getRequired() == 1 && "realname".equals(userProfileItem.getItems().get(finalI).getFieldid()) && TextUtils.isEmpty(userProfileItem.getItems().get(finalI).getValue())) {
                            JSONObject comm = new JSONObject();
                            comm.put("fieldid", userProfileItem.getItems().get(finalI).getFieldid());
                            UrlSchemeProxy.simple_edit(getContext())
                                    .url("https://community.example/mag/user/v1/User/userProfileUpdate")
                                    .contentKey("value")
                                    .title("修改" + userProfileItem.getItems().get(finalI).getTitle())
                                    .commonJsonStr(comm.toString())
                                    .goForResult(IntentUtils.code_start_simple_edit);

                        }
                    }
                });
            }
        }

    }

    /**
     * Sends the field id and value as GET parameters; appending "" turns a null into the text
     * "null". Only a successful result gets a toast and an adapter refresh; any other result does
     * nothing.
     */
    private void toNet(String fieldid, String value) {
        Net request = Net.url("https://community.example/mag/user/v1/User/userProfileUpdate");
        request.param("fieldid", fieldid + "");
        request.param("value", value + "");
        request.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    IDialog dialog = Ioc.get(IDialog.class);
                    dialog.showToastShort(getContext(), "修改成功");
                    getAdapter().notifyDataSetChanged();
                }
            }
        });
    }
}
