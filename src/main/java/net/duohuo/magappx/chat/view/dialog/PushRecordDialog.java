/*
 * Shows a bottom sheet whose single panel, after the user confirms in a prompt, deletes every
 * stored push record and then notifies the caller. The constructor sets up the window and binds
 * the panel's click to onClick. The prompt's callback deletes through the database passed in,
 * calls the clear listener, and closes the sheet whichever button was pressed.
 */
package net.duohuo.magappx.chat.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import butterknife.ButterKnife;
import butterknife.OnClick;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.PushRecordBean;

public class PushRecordDialog extends Dialog {
	@Inject
	DhDB db;
	private OnClearListener listener;
	private Activity context;
	public PushRecordDialog(Activity context,DhDB db) {
		super(context);
		this.context = context;
		this.db = db;
		init();
	}
	private void init(){
		Window w = getWindow();
		// Must come before setContentView, because Android rejects window features requested after
		// content has been added.
		w.requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pushrecord_dialog);
		// Binding comes after setContentView so that the panel already exists in the decor view.
		ButterKnife.bind(this,w.getDecorView());
		w.getDecorView().setPadding(0, 0, 0, 0);
		// Full width, content height and bottom gravity make the window sit as a sheet along the
		// bottom edge.
		LayoutParams params = w.getAttributes();
		params.windowAnimations = R.style.AnimBottom;
		params.width = LayoutParams.MATCH_PARENT;
		params.height = LayoutParams.WRAP_CONTENT;
		params.gravity = Gravity.BOTTOM;
		w.setAttributes(params);
	}
	
	@OnClick({R.id.panel_clearNotify})
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.panel_clearNotify://清空推送记录
			IUtil.touchAlpha(v);
			Ioc.get(IDialog.class).showDialog(context, "提示", "确定清空推送记录？", new DialogCallBack() {
				@Override
				public void onClick(int which) {
					if(which == DialogInterface.BUTTON_POSITIVE){
					   db.deleteAll(PushRecordBean.class);
					   // The listener is called directly, so setOnClearListener must have been
					   // called before the user can confirm.
					   listener.OnClearSuccess();
					}
					// Runs for both buttons, so cancelling the prompt also closes the sheet.
					dismiss();
				}
			});
			break;
		}
	}
	
	public void setOnClearListener(OnClearListener listener) {
		this.listener = listener;
	}

	public interface OnClearListener{
		void OnClearSuccess();
	}
}
