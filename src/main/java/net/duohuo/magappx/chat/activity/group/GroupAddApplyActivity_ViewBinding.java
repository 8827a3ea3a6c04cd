/*
 * Connects GroupAddApplyActivity's views to its fields and its click handler. The constructor
 * finds the content field, the tips text and the send button in the source view, and routes button
 * clicks to the activity's onClick. unbind clears all of these references.
 */
package net.duohuo.magappx.chat.activity.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class GroupAddApplyActivity_ViewBinding<T extends GroupAddApplyActivity> implements Unbinder {
	protected T target;

	/**
	 * Kept so that unbind can detach the click listener from the send button.
	 */
	private View view2131232333;

	@UiThread
	public GroupAddApplyActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		target.contentV = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentV'", EditText.class);
		target.tipsV = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tipsV'", TextView.class);
		view = Utils.findRequiredView(source, R.id.send_apply, "method 'onClick'");
		view2131232333 = view;
		// The debouncing listener filters rapid repeat clicks before it calls doClick, so one
		// burst of taps sends one application.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second call to unbind throws, because the first call sets target to null at its end.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.contentV = null;
		target.tipsV = null;

		view2131232333.setOnClickListener(null);
		view2131232333 = null;

		this.target = null;
	}
}
