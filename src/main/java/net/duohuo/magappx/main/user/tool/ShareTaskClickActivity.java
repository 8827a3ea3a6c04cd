/*
 * Shows the click-count choices for a red packet task and returns the chosen one to the caller.
 * Each selectable row carries its count as a string tag. The row that matches the incoming
 * click_number shows its second child as a marker. Tapping a row puts its parsed tag back as
 * click_number and finishes with RESULT_OK.
 */
package net.duohuo.magappx.main.user.tool;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class ShareTaskClickActivity extends MagBaseActivity {

    @BindView(R.id.box)
    LinearLayout boxV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_task_click);

        setTitle("设置红包任务");

        // Defaults to 0 when the caller passes no count.
        int number = getIntent().getIntExtra("click_number",0);

        for (int i = 0; i <boxV.getChildCount() ; i++) {
            // Skips every even index and index 1, so with 8 children only rows 3, 5 and 7 are
            // wired.
            if(i % 2 == 0 || i == 1){
                continue;
            }
            boxV.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reuses the launching intent as the result, so the caller's other extras come
                    // back unchanged.
                    Intent it = getIntent();
                    it.putExtra("click_number", SafeJsonUtil.getInteger((String) view.getTag()));
                    setResult(RESULT_OK,it);
                    finish();

                }
            });

            ((LinearLayout)boxV.getChildAt(i)).getChildAt(1).setVisibility(number ==
                    SafeJsonUtil.getInteger((String)boxV.getChildAt(i).getTag())?
                    View.VISIBLE:View.GONE);
        }

    }
}
