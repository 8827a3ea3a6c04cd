/*
 * Connects AllTopicSearchActivity to its layout. The constructor finds each required view by id
 * under the given source view, stores it in the activity's fields and attaches listeners that
 * forward to the activity's handlers. unbind undoes all of this, and a second call throws.
 */
package net.duohuo.magappx.circle.show;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Keeps its own reference to every view that got a listener, because unbind must detach listeners
 * from those exact views after the activity's fields are nulled.
 */
public class AllTopicSearchActivity_ViewBinding<T extends AllTopicSearchActivity> implements Unbinder {
  protected T target;

  private View searchClearClickView;

  private View contentClickView;

  private TextWatcher contentTextWatcher;

  private View cancelClickView;

  private View backClickView;

  @UiThread
  public AllTopicSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The description string only labels the error raised when the id is missing or the view has
    // the wrong type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
    View view;
    // search_clear is used twice: it fills the searchClearV field and its click calls onClear.
    view = Utils.findRequiredView(source, R.id.search_clear, "field 'searchClearV' and method 'onClear'");
    target.searchClearV = view;
    searchClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content, "field 'contentV' and method 'onTextChanged'");
    target.contentV = Utils.castView(view, R.id.content, "field 'contentV'", EditText.class);
    contentClickView = view;
    // Only onTextChanged forwards to the activity, and the activity's method takes no arguments,
    // so it reads the text back from contentV itself.
    contentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence args0, int args1, int args2, int args3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence args0, int args1, int args2, int args3) {
      }

      @Override
      public void afterTextChanged(Editable args0) {
      }
    };
    ((TextView) view).addTextChangedListener(contentTextWatcher);
    // The cancel view gets a click listener but no field, so the activity never holds it.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cacelClick'");
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cacelClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_navi_back, "method 'backClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target and the stored views are already null after
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.searchClearV = null;
    target.contentV = null;

    searchClearClickView.setOnClickListener(null);
    searchClearClickView = null;
    ((TextView) contentClickView).removeTextChangedListener(contentTextWatcher);
    contentTextWatcher = null;
    contentClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;

    // Nulling target last is what makes the guard above fire on a repeated call.
    this.target = null;
  }
}
