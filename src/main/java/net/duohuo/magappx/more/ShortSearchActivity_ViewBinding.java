/*
 * Binds ShortSearchActivity's search box, buttons, web view, people-search layout and tool area
 * into its fields and routes their events to its methods. The pattern is the same as the index
 * search binding, but this screen has a tool title, tool layout and tip instead of a list. The
 * web-activity base binding is built first with the source's context. Text changes go to
 * onTextChanged through a TextWatcher. Clicks on the search-cancel, clear and back views go to
 * onSearch, onClear and cancel. unbind clears the base bindings first, then nulls these fields and
 * detaches the watcher and listeners.
 */
package net.duohuo.magappx.more;

import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.web.BaseWebActivity_ViewBinding;

public class ShortSearchActivity_ViewBinding<T extends ShortSearchActivity> extends BaseWebActivity_ViewBinding<T> {
  private View view2131232379;

  /**
   * The watcher is kept so unbind can remove the same instance it added.
   */
  private TextWatcher view2131232379TextWatcher;

  private View view2131232378;

  private View view2131232308;

  private View view2131231523;

  @UiThread
  public ShortSearchActivity_ViewBinding(final T target, View source) {
    super(target, source.getContext());

    View view;
    view = Utils.findRequiredView(source, R.id.short_search_edit, "field 'shortSearchEdit' and method 'onTextChanged'");
    target.shortSearchEdit = Utils.castView(view, R.id.short_search_edit, "field 'shortSearchEdit'", EditText.class);
    view2131232379 = view;
    // Only onTextChanged forwards; beforeTextChanged and afterTextChanged are empty.
    view2131232379TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131232379TextWatcher);
    view = Utils.findRequiredView(source, R.id.short_search_cancel, "field 'shortSearchCancel' and method 'onSearch'");
    target.shortSearchCancel = Utils.castView(view, R.id.short_search_cancel, "field 'shortSearchCancel'", TextView.class);
    view2131232378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch(p0);
      }
    });
    // Layout, web view, tool views and tip are bound as fields only, with no listeners.
    target.activitySearchPeople = Utils.findRequiredViewAsType(source, R.id.activity_search_people, "field 'activitySearchPeople'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, com.umeng.R.id.webView, "field 'webView'", WebView.class);
    // tooltitleV is bound as a plain View, so no type check is made for it.
    target.tooltitleV = Utils.findRequiredView(source, R.id.tooltitle, "field 'tooltitleV'");
    target.toollayoutV = Utils.findRequiredViewAsType(source, R.id.toollayout, "field 'toollayoutV'", LinearLayout.class);
    target.tipV = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tipV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_clear, "field 'searchClearV' and method 'onClear'");
    target.searchClearV = view;
    view2131232308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    // The back view has no field; it is looked up only to attach the cancel handler.
    view = Utils.findRequiredView(source, R.id.icon_navi_back, "method 'cancel'");
    view2131231523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied before super.unbind, and the following field clearing uses that copy.
    T target = this.target;
    super.unbind();

    target.shortSearchEdit = null;
    target.shortSearchCancel = null;
    target.activitySearchPeople = null;
    target.webView = null;
    target.tooltitleV = null;
    target.toollayoutV = null;
    target.tipV = null;
    target.searchClearV = null;

    ((TextView) view2131232379).removeTextChangedListener(view2131232379TextWatcher);
    // The watcher was removed by its stored instance above; both references are now released.
    view2131232379TextWatcher = null;
    view2131232379 = null;
    view2131232378.setOnClickListener(null);
    view2131232378 = null;
    view2131232308.setOnClickListener(null);
    view2131232308 = null;
    view2131231523.setOnClickListener(null);
    view2131231523 = null;
  }
}
