/*
 * The card wallet entry screen, with links to membership cards, tickets and an optional
 * shop-coupon page. When opened with type "select", the card and ticket links open selection
 * screens and pass on the from extra. A later send_card_success event returns the card JSON to the
 * caller as the result and closes this screen. The event listener is registered in onCreate and
 * removed in onDestroy under the same key, the class name.
 */
package net.duohuo.magappx.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.user.tool.SelectCardActivity;
import net.duohuo.magappx.main.user.tool.SelectTicketActivity;

@SchemeName("cardwallet")
public class CardPackageActivity extends MagBaseActivity {

	@BindView(R.id.shopping_mall_ticket)
	View shoppingMallTicketV;

	/**
	 * Kept in a field so onDestroy unregisters from the same bus instance it registered with.
	 */
	EventBus bus;

	// 选卡传入
	@Extra(name = "from", def = "")
	String from;
	@Extra(name = "type", def = "")
	String type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card_package);
		setTitle("我的卡包");

		bus = Ioc.get(EventBus.class);
		bus.clearEvents("send_card_success");
		// The registration is keyed by getClass().getName(), and onDestroy must pass the same key
		// back.
		bus.registerListener("send_card_success", getClass().getName(), new OnEventListener() {

			@Override
			public boolean doInUI(Event event) {
				Intent intent = new Intent();
				// The first event parameter is cast to JSONObject and returned to the caller as a
				// JSON string under cardinfor, together with RESULT_OK.
				JSONObject json  = (JSONObject) event.getParams()[0];
				intent.putExtra("cardinfor",json.toJSONString());
				setResult(RESULT_OK, intent);
				finish();
				return false;
			}
		});

		// Visible only when not selecting and a shop coupon URL is configured. With type "select"
		// it is GONE whatever the URL; with type "" and a non-empty URL it is VISIBLE; an empty or
		// null URL gives GONE.
		shoppingMallTicketV.setVisibility(!"select".equals(type) && !TextUtils.isEmpty(Ioc.get(SiteConfig.class).mag_shop_coupon_url) ? View.VISIBLE : View.GONE);
	}

	@OnClick(R.id.card)
	public void toCardList(){
		// In select mode the selection screen receives from; otherwise the ordinary card list
		// scheme is opened.
		if("select".equals(type)) {
			Intent it = new Intent(getActivity(),SelectCardActivity.class);
			it.putExtra("from",from);
			startActivity(it);
		} else {
			UrlSchemeProxy.cardlist(getActivity()).go();
		}
	}

	@OnClick(R.id.ticket)
	public void toTicket(){
		// Same branching as toCardList, but for tickets.
		if("select".equals(type)) {
			Intent it = new Intent(getActivity(),SelectTicketActivity.class);
			it.putExtra("from",from);
			startActivity(it);
		} else {
			UrlSchemeProxy.ticketlist(getActivity()).go();
		}
	}

	@OnClick(R.id.shopping_mall_ticket)
	public void shoppingMallTicketClick() {
		UrlScheme.toUrl(getActivity(), Ioc.get(SiteConfig.class).mag_shop_coupon_url);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		bus.unregisterListener("send_card_success",getClass().getName());
	}
}
