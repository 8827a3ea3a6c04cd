/*
 * Shows a bottom sheet whose clear panel asks for confirmation, then deletes every stored system
 * reminder and notifies the caller. The constructor sets up the window and binds the panel's
 * click. The confirmation callback does the deletion through the database passed in, calls the
 * clear listener, and closes the sheet whichever button was pressed.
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
import net.duohuo.magappx.chat.bean.SystemRemindDbBean;

public class SystemRemindDialog extends Dialog {
	@Inject
	DhDB db;
	private OnClearListener listener;

	private Activity context;

	public SystemRemindDialog(Activity context,DhDB db) {
		super(context);
		this.context = context;
		this.db = db;
		init();
	}
	private void init(){
		Window w = getWindow();
		// Placed before setContentView, because Android throws if a feature is requested after
		// content is added.
		w.requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.system_remind_dialog);
		// Binding needs the layout set first so that the clear panel can be found.
		ButterKnife.bind(this,w.getDecorView());
		w.getDecorView().setPadding(0, 0, 0, 0);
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
		case R.id.panel_clearNotify:
			IUtil.touchAlpha(v);
			Ioc.get(IDialog.class).showDialog(context, "提示", "确定清空系统提醒？", new DialogCallBack() {
				@Override
				public void onClick(int which) {
					if(which == DialogInterface.BUTTON_POSITIVE){
						db.deleteAll(SystemRemindDbBean.class);
						// The listener is invoked directly, so setOnClearListener must be called
						// before the user confirms a clear.
						listener.OnClearSuccess();
					}
					// Also runs when the prompt is cancelled, so the sheet closes either way.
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
