/*
 * ButterKnife binding for SearchTopicHeadDataView. It resolves the four typed fields and the
 * clickable item view, using the same mix of core and app R classes as the data view, and forwards
 * debounced item clicks to onClick. unbind() nulls the fields, detaches the listener and throws if
 * called again.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

public class SearchTopicHeadDataView_ViewBinding<T extends SearchTopicHeadDataView> implements Unbinder {
  protected T target;

  private View itemViewClickView;

  @UiThread
  public SearchTopicHeadDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.iconV = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.name, "field 'nameV'", TextView.class);
    target.infoV = Utils.findRequiredViewAsType(source, R.id.info, "field 'infoV'", TextView.class);
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    // The item view is both a field and the click source, so it is stored twice: the field for the
    // data view and the private copy for unbind().
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.item_view, "field 'itemV' and method 'onClick'");
    target.itemV = view;
    itemViewClickView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconV = null;
    target.nameV = null;
    target.infoV = null;
    target.titleV = null;
    target.itemV = null;

    // The listener is removed through the private copy, since target.itemV was already nulled
    // above.
    itemViewClickView.setOnClickListener(null);
    itemViewClickView = null;

    this.target = null;
  }
}
