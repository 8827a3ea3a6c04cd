/*
 * Shows the greeting screen for the user in the userId extra. onCreate fetches that user by
 * user_id and fills the background, picture, text and a horizontal strip of pictures. The pay
 * button first requires login, then pays makeFriendsPayHiPair for the same user_id; on success the
 * bottom bar is swapped for the matched view. start_chat opens a letter chat with userId and the
 * fetched name, then closes this screen.
 */
package net.duohuo.magappx.makefriends;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.pay.MagPayer;
import net.duohuo.magappx.common.pay.PayPopWindow;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;
import net.duohuo.magappx.common.view.RoundImageView;
import net.duohuo.magappx.main.login.UserApi;

/**
 * 打招呼 to a user ("userId"): the user's card (background and pictures) with the price of a
 * greeting; once the greeting is paid the pair shows as matched and a chat can start.
 */
@SchemeName("datingChatPay")
public class SayHelloActivity extends MagBaseActivity {

    /**
     * Filled from the launching intent or scheme; every request and the chat use it as is.
     */
    @Extra
    String userId;

    @BindView(R.id.recycler)
    RecyclerView recyclerV;
    @BindView(R.id.makefriend_bg)
    FrescoImageView makefriendbgV;
    @BindView(R.id.connect)
    TextView contentV;
    @BindView(R.id.layout_popu)
    ViewGroup layoutPopuV;
    @BindView(R.id.title_view)
    View titleView;
    @BindView(R.id.bottom)
    View bottomV;
    @BindView(R.id.pair_success)
    View pairSuccessV;
    @BindView(R.id.left_head)
    RoundImageView leftHead;
    @BindView(R.id.right_head)
    RoundImageView rightHead;
    @BindView(R.id.start_chat)
    TextView startChat;
    @BindView(R.id.pair_success_like)
    ImageView pairSuccessLike;
    @BindView(R.id.pair_success_text)
    TextView pairSuccessText;
    @BindView(R.id.pair_success_img)
    ImageView pairSuccessImg;
    @BindView(R.id.bg_img)
    FrescoImageView bgImg;

    /**
     * Set only when the user fetch succeeds; until then, or after a failure, start_chat passes a
     * null name.
     */
    String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate runs.
        hasNavigatorBar(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.say_hello_activity);
        // The matched view stays hidden until a payment succeeds.
        pairSuccessV.setVisibility(View.GONE);
        // Nothing in this class sets other images on the two heads, so they keep the default
        // avatar.
        leftHead.setImageResource(R.drawable.default_avatar);
        rightHead.setImageResource(R.drawable.default_avatar);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal, so the user's pictures scroll as one row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerV.setLayoutManager(layoutManager);
        Net.url(API.MakeFriends.makeFriendsHiUser).param("user_id", userId).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On failure or with no data, only a toast appears and the screen keeps its empty
                // defaults.
                if (!result.success() || result.getData() == null) {
                    showToast(result.msg());
                    return;
                }
                JSONObject user = result.getData();
                userName = SafeJsonUtil.getString(user, "name");
                bgImg.loadView(SafeJsonUtil.getString(user, "bg"), R.color.image_def);
                makefriendbgV.loadView(SafeJsonUtil.getString(user, "pic"), R.color.image_def);
                contentV.setText(SafeJsonUtil.getString(user, "content"));
                // "pics" is read as a string and parsed into a list of picture URLs.
                List<String> pics = JSON.parseArray(SafeJsonUtil.getString(user, "pics"), String.class);
                // The adapter is set only once the data has arrived, so the strip is empty before
                // that.
                recyclerV.setAdapter(new RecyclerCommonAdapter<String>(getActivity(), R.layout.banner_item, pics) {
                    @Override
                    protected void convert(RecyclerViewHolder holder, String pic, int position) {
                        ((FrescoImageView) holder.getView(R.id.pic)).loadView(pic, R.color.image_def);
                    }
                });
            }
        });
    }

    @OnClick(R.id.topay)
    public void toPayClick() {
        // The payment is started inside the login callback, so a user who is not logged in pays
        // only after logging in.
        UserApi.afterLogin(this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The pay request carries the same user_id as the fetch, so the payment is for the
                // user shown.
                PayPopWindow.payOrder(SayHelloActivity.this, Net.url(API.MakeFriends.makeFriendsPayHiPair).param("user_id", userId), new MagPayer.PayCallBack() {
                    @Override
                    public void onSuccess() {
                        // Hiding the bottom bar removes the pay button, so the same pair cannot be
                        // paid twice from this screen.
                        bottomV.setVisibility(View.GONE);
                        pairSuccessV.setVisibility(View.VISIBLE);
                        pairSuccessText.setText("配对成功");
                    }

                    @Override
                    public void onFail(int state, String msg) {
                    }
                });
            }
        });
    }

    @OnClick(R.id.start_chat)
    public void startChatClick(View view) {
        // Uses userName from the earlier fetch, so the name is null if that fetch failed.
        UrlSchemeProxy.letterChat(this).uid(userId).name(userName).go();
        // Finishing here means back from the chat skips this screen.
        finish();
    }

    @OnClick(R.id.navi_back)
    public void finishActivity() {
        finish();
    }
}
