/*
 * Connects SearchPeopleActivity's annotated fields and handlers to the views under source. Each
 * view is looked up with findRequiredView, which fails with the quoted description if the id is
 * absent from the layout. Views that get a listener are also kept in private fields so unbind can
 * detach exactly those listeners. unbind clears the activity's view fields, removes the text
 * watcher and click listeners, and then nulls target. Because of that, a second call throws.
 */
package net.duohuo.magappx.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class SearchPeopleActivity_ViewBinding<T extends SearchPeopleActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  protected T target;

  /**
   * Holds the friend_search_cancel view so unbind can remove its click listener.
   */
  private View view2131231385;

  private View view2131232308;

  /**
   * Kept together with the watcher below so unbind removes this exact watcher instance from this
   * exact view.
   */
  private View friendSearchEditView;

  private TextWatcher friendSearchEditWatcher;

  private View view2131231523;

  @UiThread
  public SearchPeopleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.friendSearchEdit = Utils.castView(view = Utils.findRequiredView(source, R.id.friend_search_edit, "field 'friendSearchEdit' and method 'onTextChanged'"), R.id.friend_search_edit, "field 'friendSearchEdit'", EditText.class);
    friendSearchEditView = view;
    // Only onTextChanged forwards to the activity, which reads the field's text itself; the before
    // and after callbacks do nothing.
    friendSearchEditWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(friendSearchEditWatcher);
    target.friendSearchCancel = Utils.castView(view = Utils.findRequiredView(source, R.id.friend_search_cancel, "field 'friendSearchCancel' and method 'onSearchClick'"), R.id.friend_search_cancel, "field 'friendSearchCancel'", TextView.class);
    view2131231385 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // runs the search once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    target.searchListView = Utils.findRequiredViewAsType(source, R.id.search_listView, "field 'searchListView'", MagListView.class);
    target.listEmptyText = Utils.findRequiredViewAsType(source, R.id.list_empty_text, "field 'listEmptyText'", TextView.class);
    target.listviewEmpty = Utils.findRequiredViewAsType(source, R.id.listview_empty, "field 'listviewEmpty'", RelativeLayout.class);
    // searchClearV is declared as a plain View, so this lookup needs no cast.
    view = Utils.findRequiredView(source, R.id.search_clear, "field 'searchClearV' and method 'onClear'");
    target.searchClearV = view;
    view2131232308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    // The back icon has no field on the activity, only a click handler, so it is held only here
    // for unbind.
    view = Utils.findRequiredView(source, R.id.icon_navi_back, "method 'onCancelClick'");
    view2131231523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails fast on a second unbind instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.friendSearchEdit = null;
    target.friendSearchCancel = null;
    target.searchListView = null;
    target.listEmptyText = null;
    target.listviewEmpty = null;
    target.searchClearV = null;

    ((TextView) friendSearchEditView).removeTextChangedListener(friendSearchEditWatcher);
    friendSearchEditWatcher = null;
    friendSearchEditView = null;
    view2131231385.setOnClickListener(null);
    view2131231385 = null;
    view2131232308.setOnClickListener(null);
    view2131232308 = null;
    view2131231523.setOnClickListener(null);
    view2131231523 = null;

    this.target = null;
  }
}
