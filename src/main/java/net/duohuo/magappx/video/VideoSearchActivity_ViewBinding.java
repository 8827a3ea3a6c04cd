/*
 * Connects VideoSearchActivity's annotated fields and handlers to the views under a layout root,
 * and undoes that wiring in unbind. The constructor looks up each required view by id, assigns it
 * into the activity's fields, attaches a text watcher that forwards to onTextChanged and
 * debouncing click listeners that call onClear, cancel and onSearch, and keeps each wired view in
 * a private field. unbind nulls the activity's fields, detaches the watcher and listeners through
 * those saved views and clears target, so a second call throws.
 */
package net.duohuo.magappx.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Generic on T so the same binder works for VideoSearchActivity and its subclasses.
 */
public class VideoSearchActivity_ViewBinding<T extends VideoSearchActivity > implements Unbinder {
  protected T target;

  /**
   * Views that received a listener are kept only so unbind can detach from the same objects.
   */
  private View view2131232308;

  private View view2131231523;

  private View view2131232378;

  private View view2131232379;

  /**
   * Kept because removeTextChangedListener needs the very watcher instance that was added.
   */
  private TextWatcher view2131232379TextWatcher;

  @UiThread
  public VideoSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the id is missing from the layout, naming the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.short_search_edit, "field 'shortSearchEdit' and method 'onTextChanged'");
    target.shortSearchEdit = Utils.castView(view, R.id.short_search_edit, "field 'shortSearchEdit'", EditText.class);
    view2131232379 = view;
    // Only onTextChanged forwards; the other two callbacks are empty, so the activity hears each
    // edit once, during the change.
    view2131232379TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131232379TextWatcher);
    view = Utils.findRequiredView(source, R.id.search_clear, "field 'searchClearV' and method 'onClear'");
    target.searchClearV = view;
    view2131232308 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap runs onClear only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    // Fields with no handler are found and cast in one call and are not saved here, since unbind
    // only needs to null them on the target.
    target.reecommendTitleV = Utils.findRequiredViewAsType(source, R.id.reecommend_title, "field 'reecommendTitleV'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
    target.stub = Utils.findRequiredViewAsType(source, R.id.empty_box, "field 'stub'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.icon_navi_back, "method 'cancel'");
    view2131231523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.short_search_cancel, "method 'onSearch'");
    view2131232378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag; it is nulled at the end, so unbinding twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Activity fields are nulled so the activity keeps no view references after unbinding.
    target.shortSearchEdit = null;
    target.searchClearV = null;
    target.reecommendTitleV = null;
    target.listView = null;
    target.stub = null;

    ((TextView) view2131232379).removeTextChangedListener(view2131232379TextWatcher);
    view2131232379TextWatcher = null;
    view2131232379 = null;
    // Each listener is removed before its saved view is dropped, so the views stop calling into
    // the activity.
    view2131232308.setOnClickListener(null);
    view2131232308 = null;
    view2131231523.setOnClickListener(null);
    view2131231523 = null;
    view2131232378.setOnClickListener(null);
    view2131232378 = null;

    this.target = null;
  }
}
