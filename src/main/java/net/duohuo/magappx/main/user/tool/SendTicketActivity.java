/*
 * Lets the user give away a coupon or a membership card handed in through the intent. The screen
 * shows the item, optionally asks for a quantity and a message, and sends a give request to the
 * server. The "type" extra chooses the ticket branch or the card branch. A "from" value of
 * "single" pins the count to one and changes give_type. When the request's result arrives, the
 * screen fires two bus events and closes. It also listens for "send_card_success" itself, so an
 * open instance closes on a give.
 */
package net.duohuo.magappx.main.user.tool;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.InputNumUtil;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.model.Card;
import net.duohuo.magappx.main.user.model.Ticket;
import net.duohuo.magappx.main.user.view.CardView;
import net.duohuo.magappx.main.user.view.TicketView;

public class SendTicketActivity extends MagBaseActivity {

	@BindView(R.id.contain)
	ViewGroup container;
	@BindView(R.id.send)
	@ClickAlpha
	View sendV;
	@BindView(R.id.num)
	EditText numV;
	@BindView(R.id.des)
	EditText desV;
	@BindView(R.id.numlayout)
	View numlayoutV;

	/**
	 * Only one of ticket and card is set, chosen by type; the other stays null, and send's
	 * quantity check relies on that.
	 */
	Ticket ticket;
	Card card;
	String type;
	EventBus bus;

	/**
	 * Compared with "single" in both initView and send; the annotation declares an empty default
	 * for it.
	 */
	@Extra(def = "", name = "from")
	String from;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	setContentView(R.layout.activity_send_ticket);

    	initView();
    	bus = Ioc.get(EventBus.class);
    	// Queued "send_card_success" events are dropped before the listener is added, so only
    	// later gives close this screen; the listener key is the class name, which onDestroy
    	// reuses.
    	bus.clearEvents("send_card_success");
    	bus.registerListener("send_card_success", getClass().getName(), new OnEventListener() {
			@Override
			public boolean doInUI(Event paramEvent) {
				SendTicketActivity.this.finish();
				return true;
			}
		});
    }


	private void initView() {
		type = getIntent().getStringExtra("type");
		if("ticket".equals(type)) {
			setTitle("发优惠券");
			ticket = (Ticket)getIntent().getSerializableExtra("ticket");
			TicketView ticketView = new TicketView(getActivity());
			ticketView.addToView(container);
			ticketView.setData(ticket);
			// From "single" the count is forced to 1, which hides the quantity row below and caps
			// send's check; for example, a ticket with num 5 becomes 1 and the request sends num
			// 1.
			if(from.equals("single")){
				ticket.setNum(1);
			}
			// The quantity row appears only when more than one item is available; send reads a
			// hidden row as a quantity of 1.
			numlayoutV.setVisibility(ticket.getNum() > 1 ? View.VISIBLE : View.GONE);
		}else {
			setTitle("发会员卡");
			card = (Card)getIntent().getSerializableExtra("card");
			CardView cardView = new CardView(getActivity());
			cardView.addToView(container);
			cardView.setData(card);
			if(from.equals("single")){
				card.setNum(1);
			}
			numlayoutV.setVisibility(card.getNum() > 1 ? View.VISIBLE : View.GONE);
		}

		InputNumUtil.IntegerStyle(numV,null);
	}

	@OnClick(R.id.send)
	public void send(){
		// Empty input or a literal "0" is rejected only while the row is visible.
		if(numlayoutV.getVisibility() != View.GONE) {
			if (TextUtils.isEmpty(numV.getText().toString()) || "0".equals(numV.getText().toString())) {
				showToast("请填写发放数量！");
				return;
			}
		}
		// When the row is hidden the field may be empty and parseInt throws; the catch ignores it
		// and the send goes on. Typing 3 for a card whose num is 2 shows "超出数量!" and stops.
		try {
			int num = Integer.parseInt(numV.getText().toString());
			if( (ticket != null && num > ticket.getNum()) || (card != null && num > card.getNum())  ){
				showToast("超出数量!");
				return;
			}
		}catch (Exception e){

		}
		Net task = Net.url("https://app.magserver.example/mag/user/v1/Card/cardGiveSend");
		task.param("id","ticket".equals(type)?ticket.getId():
				card.getId());
		// A hidden row sends 1; otherwise the raw field text is sent.
		task.param("num",numlayoutV.getVisibility() == View.GONE ? 1 : numV.getText().toString());
		// An empty message falls back to a default text that depends on type.
		task.param("des",TextUtils.isEmpty(desV.getText()) ?
				("ticket".equals(type)?"送你一张优惠券~":"送你一张会员卡~") : desV.getText());
		// give_type is 2 for a "single" give and 1 otherwise.
		task.param("give_type",from.equals("single") ? 2 : 1);
		task.get(new Task<Result>() {
			@Override
			public void onResult(Result data) {
				JSONObject jo = data.getData();
				// The current user's id is added to the response data before it becomes the event
				// payload.
				jo.put("user_id",Ioc.get(UserPreference.class).getUserId());
				Ioc.get(EventBus.class).fireEvent("send_card_success_close");
				// This event also reaches this activity's own listener from onCreate, which
				// finishes the screen too.
				Ioc.get(EventBus.class).fireEvent("send_card_success",jo);
				SendTicketActivity.this.finish();
			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Uses the same event name and class-name key as the registration in onCreate.
		bus.unregisterListener("send_card_success",getClass().getName());
	}
}
