/*
 * Shows a bottom sheet with three panels. One opens the notification settings screen, one just
 * closes the sheet, and one asks for confirmation before deleting all stored system notifications
 * and informing the caller. The constructor configures the window and binds clicks to onClick,
 * which picks the action by view id. Every path ends with the sheet dismissed; for the clear panel
 * this happens in the prompt's callback, whichever button was pressed.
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
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.SystemNotifyDbBean;

public class SystemNotifyDialog extends Dialog {
	@Inject
	DhDB db;
	private OnClearListener listener;
	private Activity context;
	public SystemNotifyDialog(Activity context,DhDB db) {
		super(context);
		this.context = context;
		this.db = db;
		init();
	}
	private void init(){
		Window w = getWindow();
		// Must precede setContentView, because Android rejects feature requests once content is
		// set.
		w.requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.system_notify_dialog);
		// Runs after setContentView so that all three panels exist when their clicks are bound.
		ButterKnife.bind(this,w.getDecorView());
		w.getDecorView().setPadding(0, 0, 0, 0);
		LayoutParams params = w.getAttributes();
		params.windowAnimations = R.style.AnimBottom;
		params.width = LayoutParams.MATCH_PARENT;
		params.height = LayoutParams.WRAP_CONTENT;
		params.gravity = Gravity.BOTTOM;
		w.setAttributes(params);
	}
	
	@OnClick({R.id.panel_clearNotify,R.id.panel_setting,R.id.panel_cancel})
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.panel_setting:
			IUtil.touchAlpha(v);
			// The sheet closes right after starting navigation to the settings screen.
			UrlSchemeProxy.infoNotification(context).go();
			dismiss();
			break;
		case R.id.panel_cancel:
			IUtil.touchAlpha(v);
			dismiss();
			break;
		case R.id.panel_clearNotify://清空通知
			IUtil.touchAlpha(v);
			// The sheet stays open while the prompt is shown, and the callback below closes it.
			Ioc.get(IDialog.class).showDialog(context, "提示", "确定清空系统通知？", new DialogCallBack() {
				@Override
				public void onClick(int which) {
					if(which == DialogInterface.BUTTON_POSITIVE){
						db.deleteAll(SystemNotifyDbBean.class);
						// The listener is called directly, so setOnClearListener must be called
						// before a clear can be confirmed.
						listener.OnClearSuccess();
					}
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
