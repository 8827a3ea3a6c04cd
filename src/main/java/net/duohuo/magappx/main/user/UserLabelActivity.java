/*
 * Builds the tag picker at runtime from API.User.getTagsByMyHome: for each group a title TextView,
 * then one CheckBox per tag, all added to boxV in server order. Every CheckBox is also kept in
 * tagVs with its tag_id as the view tag, so save() can collect the checked ids without walking the
 * layout. The 保存 action is live before the load answers; tagVs is then empty and save() posts an
 * empty tag_ids.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * The user's tags (我的标签): every tag group with its tags ("tag_id", "name", "selected"); the
 * checked ones are saved and the screen closes with RESULT_OK.
 */
@SchemeName("tagedit")
public class UserLabelActivity extends MagBaseActivity {

    @BindView(R.id.box)
    LinearLayout boxV;

    /**
     * Filled only by the load callback, in display order; save() reads both check state and id
     * from these views.
     */
    List<CheckBox> tagVs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_label);
        setTitle("我的标签");
        getNavigator().setActionText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        Net.url(API.User.getTagsByMyHome).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failed request or a missing list leaves the screen without boxes and without
                // any message.
                if (!result.success() || result.getList() == null) {
                    return;
                }
                for (int i = 0; i < result.getList().size(); i++) {
                    JSONObject group = result.getList().getJSONObject(i);
                    TextView groupV = new TextView(getActivity());
                    groupV.setText(group.getString("group_name"));
                    boxV.addView(groupV);
                    JSONArray tags = group.getJSONArray("tag");
                    // A group without a tag array still gets its title, with no boxes under it.
                    for (int j = 0; tags != null && j < tags.size(); j++) {
                        CheckBox tagV = new CheckBox(getActivity());
                        tagV.setText(tags.getJSONObject(j).getString("name"));
                        tagV.setChecked(tags.getJSONObject(j).getBooleanValue("selected"));
                        // The id rides on the view so save() can recover it from the CheckBox
                        // alone.
                        tagV.setTag(tags.getJSONObject(j).getString("tag_id"));
                        boxV.addView(tagV);
                        tagVs.add(tagV);
                    }
                }
            }
        });
    }

    /**
     * Sends the checked tags' ids, joined by commas, as "tag_ids".
     */
    void save() {
        StringBuilder ids = new StringBuilder();
        for (CheckBox tagV : tagVs) {
            if (tagV.isChecked()) {
                // The comma goes before every id but the first: checked ids 3, 7 and 9 give
                // "3,7,9".
                ids.append(ids.length() > 0 ? "," : "").append(tagV.getTag());
            }
        }
        Net net = Net.url(API.User.saveTagsByMyHome);
        net.param("tag_ids", ids.toString());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On failure the server's message is shown and the screen stays open, so the user
                // can press 保存 again.
                if (!result.success()) {
                    showToast(result.msg());
                    return;
                }
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
