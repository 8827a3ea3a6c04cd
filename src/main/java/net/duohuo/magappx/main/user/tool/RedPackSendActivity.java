/*
 * Screen for entering a red-packet amount, count and description, which requests a payment order
 * and then shows the pay popup. The intent extras decide whether the chat or the forum endpoint is
 * used and which inputs are visible. The tab control sets redType, and clickNumber comes back from
 * ShareTaskClickActivity. When payment succeeds, the server's readPack object is enriched and
 * handed back as this activity's result.
 */
package net.duohuo.magappx.main.user.tool;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.pay.MagPayer;
import net.duohuo.magappx.common.pay.PayInfo;
import net.duohuo.magappx.common.pay.PayPopWindow;
import net.duohuo.magappx.common.util.InputNumUtil;
import net.duohuo.magappx.common.view.RedTabView;
import net.duohuo.magappx.main.login.model.UserPreference;

public class RedPackSendActivity extends MagBaseActivity{
    @BindView(R.id.money) EditText moneyV;
    @BindView(R.id.num) EditText numV;
    @BindView(R.id.des) EditText desV;
    @BindView(R.id.to_pay) @ClickAlpha
    TextView toPayV;
    @BindView(R.id.money_all) TextView moneyTv;
    @BindView(R.id.tab) RedTabView tabView;
    @BindView(R.id.random_hint) View randomHintV;
    @BindView(R.id.random_write_hint) View randomWriteHintV;
    @BindView(R.id.rl_share_hint) View rlShareHintV;
    @BindView(R.id.click_number_hint) TextView clickNumberHintV;
    @BindColor(R.color.grey_light_deep) int grey_light_deep;
    @BindColor(R.color.grey_dark) int grey_dark;
    /**
     * In chat mode, "2" hides the count, the tabs and the random hints, and forces the count sent
     * to the server to 1.
     */
    @Extra(def = "1", name = "type")
    String type;
    /**
     * This is a string flag. Only the exact value "true" turns on chat mode, in onCreate.
     */
    @Extra(def = "true")
    String formChat;
    /**
     * Forwarded unchanged as type_value.
     */
    @Extra(def = "0",name = "typeValue")
    String typeValue;

    /**
     * Overwritten in onCreate from formChat before anything reads it.
     */
    private boolean isFromChat = true;

    private String redType = "1";       // 1 拼手气红包   2 普通红包
    /**
     * Stays 0 until ShareTaskClickActivity returns a value. It is sent as need_click only in forum
     * mode.
     */
    private int clickNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.red_pack_activity);
        // The back icon is hidden and the back text reads "关闭" instead.
        findViewById(R.id.icon_navi_back).setVisibility(View.INVISIBLE);
        setTitle("发红包");
        getNavigator().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
        getNavigator().hideLineV();
        getNavigator().setNaviBackTitle("关闭");

        ((TextView)findViewById(R.id.navi_back_text)).setTextColor(grey_light_deep);
        ((TextView)findViewById(R.id.navi_title)).setTextColor(grey_dark);

        // The constant is on the left, so a null formChat gives false instead of throwing.
        isFromChat = "true".equals(formChat);

        // Chat mode presets the count to 1; in forum mode the share hint row is shown instead.
        if (isFromChat){
            numV.setText("1");
            if (type.equals("2")){
                findViewById(R.id.numLayout).setVisibility(View.GONE);
                randomHintV.setVisibility(View.GONE);
                randomWriteHintV.setVisibility(View.GONE);
                tabView.setVisibility(View.GONE);
            }
            rlShareHintV.setVisibility(View.GONE);
        } else {
            rlShareHintV.setVisibility(View.VISIBLE);
        }


        // The soft keyboard request for the amount field runs from a runnable posted 10 ms later,
        // after onCreate has returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                IUtil.showSoftInput(moneyV);
            }
        },10);

        // Mirrors the typed amount into the total label, for example "5.20" becomes "5.20元".
        InputNumUtil.moneyStyle(moneyV, new InputNumUtil.ExtraHandle() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                moneyTv.setText(s.toString() + "元");
            }

            public void afterTextChanged(Editable s) {

            }
        });
        // The count field is limited to integers, with no extra change handler.
        InputNumUtil.IntegerStyle(numV, null);

        // Tab 0 is random and tab 1 is normal. Selecting 0 here matches redType's initial "1"
        // without calling setPager.
        tabView.addTab("拼手气红包", "普通红包");
        tabView.setCurrentItem(0);
        tabView.setTabClickListener(new RedTabView.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                switch (position){
                    case 0:
                        setPager(true);
                        break;
                    case 1:
                        setPager(false);
                        break;
                }
            }
        });
    }

    /**
     * Shows the two random-mode hints only for random packets and keeps redType in step: true
     * gives "1", false gives "2".
     */
    public void setPager(boolean random){
        randomHintV.setVisibility(random ? View.VISIBLE : View.GONE);
        randomWriteHintV.setVisibility(random ? View.VISIBLE : View.GONE);
        redType = random ? "1" : "2";
    }

    @OnClick(R.id.to_pay)
    public void pay() {
        // The amount is checked only for emptiness here; its format comes from the moneyStyle
        // input filter.
        if (TextUtils.isEmpty(moneyV.getText().toString())) {
            showToast("金额不可为空");
            return;
        }
        String numStr = numV.getText().toString();
        // The count must parse to at least 1, so "0" is rejected with a toast.
        if(TextUtils.isEmpty(numStr)||Integer.parseInt(numStr)<1){
            showToast("数量必须大于0");
            return;
        }
        IUtil.hideSoftInput(moneyV);
        IUtil.hideSoftInput(numV);
        // Chat mode posts to the sendRedPacket endpoint; otherwise the forum red-packet API is
        // used.
        Net request = Net.url(isFromChat ? "https://app.example/mag/operative/v1/redPacket/sendRedPacket" : API.Common.showForumRedPacket);
        request.param("money", moneyV.getText().toString());
        if (isFromChat){
            // Chat type "2" always sends num 1 whatever the field holds. is_normal_redpacket is
            // sent only for type "1": -1 for random and 1 for normal.
            request.param("num", type.equals("2") ? 1 : numV.getText().toString());
            if ("1".equals(type))
            request.param("is_normal_redpacket", "1".equals(redType) ? -1 : 1);
        } else {
            // Forum mode sends the tab choice as red_type and the chosen read count as need_click.
            request.param("num", numV.getText().toString());
            request.param("red_type", redType);
            request.param("need_click", clickNumber);
        }

        // An empty description falls back to the field's hint text, so des is never blank unless
        // the hint is.
        final String des = TextUtils.isEmpty(desV.getText().toString()) ? desV.getHint().toString() : desV.getText().toString();
        // Type "2" gives "红包"; otherwise redType "1" gives "拼手气红包" and "2" gives "普通红包".
        final String typeText = "2".equals(type) ? "红包" : "1".equals(redType) ? "拼手气红包" : "普通红包";
        request.param("des", des);

        request.param("type", type);
        request.param("type_value", typeValue);
        request.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if(result.success()){
                    // The response data is mapped onto PayInfo to drive the payment popup.
                    PayInfo payInfo = JSONObject.parseObject(result.getData().toJSONString(), PayInfo.class);
                    PayPopWindow window = new PayPopWindow(getActivity(), payInfo);
                    window.setPayCallBack(new MagPayer.PayCallBack() {
                        @Override
                        public void onSuccess() {
                            // The result intent is built here only when the wallet did not pay.
                            // The screen finishes in both cases.
                            if(!isWalletPaid()){
                                Intent intent = getIntent();
                                // The server's readPack object is extended with the user id, type,
                                // des, type_text and a link built from its id, then stored in the
                                // intent as a JSON string under "readPack".
                                JSONObject data = result.getData().getJSONObject("readPack");
                                data.put("user_id",Ioc.get(UserPreference.class).getUserId());
                                data.put("type",type);
                                data.put("des", des);
                                data.put("type_text", typeText);
                                data.put("link","https://app.example/mag/operative/v1/redPacket/redpacket?id=" +data.getString("id"));
                                intent.putExtra("readPack",data.toJSONString());
                                getActivity().setResult(Activity.RESULT_OK,intent);
                            }
                            finish();
                        }

                        @Override
                        public void onWalletSuccess() {
                            Intent intent = getIntent();
                            JSONObject data = result.getData().getJSONObject("readPack");
                            data.put("user_id",Ioc.get(UserPreference.class).getUserId());
                            data.put("type",type);
                            data.put("des", des);
                            data.put("type_text", typeText);
                            data.put("link","https://app.example/mag/operative/v1/redPacket/redpacket?id=" +data.getString("id"));
                            intent.putExtra("readPack",data.toJSONString());
                            getActivity().setResult(Activity.RESULT_OK,intent);
                            super.onWalletSuccess();
                        }

                        // A payment failure takes no action here, and the screen stays open.
                        @Override
                        public void onFail(int state, String msg) {
                        }
                    });
                    window.show(getActivity());
                }
            }
        });


    }

    /**
     * Passes the current count so the picker can start from it. The result arrives in
     * onActivityResult.
     */
    @OnClick(R.id.click_number)
    public void clickNumberClick(){
        Intent intent = new Intent(this, ShareTaskClickActivity.class);
        intent.putExtra("click_number", clickNumber);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result keeps the previous clickNumber and hint.
        if (resultCode != RESULT_OK)return;
        clickNumber = data.getIntExtra("click_number", 0);
        // Zero shows the plain share hint; any other value shows a count, for example 20 gives
        // "20人阅读".
        if (clickNumber == 0){
            clickNumberHintV.setText("分享即可领取红包");
        } else {
            clickNumberHintV.setText(clickNumber + "人阅读");
        }
    }
}
