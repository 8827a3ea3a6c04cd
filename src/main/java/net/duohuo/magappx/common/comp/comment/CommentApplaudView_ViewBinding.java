/*
 * Connects a CommentApplaudView to the views under a source root. Each id is found in source and
 * cast to the field's type, then stored into the target. Click targets get a
 * DebouncingOnClickListener that forwards to the matching handler on the target, and contentHint
 * is read from resources. unbind undoes all of this: it clears the fields, removes the four
 * listeners and releases the target. It works once; a second call throws.
 */
package net.duohuo.magappx.common.comp.comment;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class CommentApplaudView_ViewBinding<T extends CommentApplaudView> implements Unbinder {
  /**
   * Non-null from the constructor until unbind; unbind uses null to detect a second call.
   */
  protected T target;

  /**
   * The four click views are kept separately so unbind can remove their listeners after the
   * target's fields are cleared; share_icon has no field on the target at all.
   */
  private View pageClickView;

  private View applaudsIconClickView;

  private View iconShareClickView;

  private View shareClickView;

  @UiThread
  public CommentApplaudView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, using the description string, when the
    // id is missing or the view has the wrong type.
    target.commentV = Utils.findRequiredViewAsType(source, R.id.comment, "field 'commentV'", TextView.class);
    // page is both a field and a click target, so it is found once, cast into pageV and reused as
    // the listener host.
    view = Utils.findRequiredView(source, R.id.page, "field 'pageV' and method 'onClick'");
    target.pageV = Utils.castView(view, R.id.page, "field 'pageV'", TextView.class);
    pageClickView = view;
    // A debouncing listener ignores a further click on any debounced view until the current click
    // has been dispatched. This sits on top of the fast-double-click check in
    // setApplaudIconVClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.applauds_icon, "field 'applaudsIconV' and method 'setApplaudIconVClick'");
    target.applaudsIconV = Utils.castView(view, R.id.applauds_icon, "field 'applaudsIconV'", ImageView.class);
    applaudsIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setApplaudIconVClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_share, "field 'iconShareV' and method 'onClick'");
    target.iconShareV = Utils.castView(view, R.id.icon_share, "field 'iconShareV'", ImageView.class);
    iconShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pageIcon = Utils.findRequiredViewAsType(source, R.id.page_icon, "field 'pageIcon'", ImageView.class);
    target.applaudCount = Utils.findRequiredViewAsType(source, R.id.zan_number, "field 'applaudCount'", TextView.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.comment_number, "field 'commentCount'", TextView.class);
    target.shareIconRedV = Utils.findRequiredViewAsType(source, R.id.share_icon_red, "field 'shareIconRedV'", ImageView.class);
    // share_icon is bound only as a click target for onShare; no field receives it.
    view = Utils.findRequiredView(source, R.id.share_icon, "method 'onShare'");
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // The hint is read at bind time, so it follows the resource configuration in effect when
    // binding runs.
    target.contentHint = res.getString(R.string.content_bottom_comment);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise hit null click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.commentV = null;
    target.pageV = null;
    target.applaudsIconV = null;
    target.iconShareV = null;
    target.pageIcon = null;
    target.applaudCount = null;
    target.commentCount = null;
    target.shareIconRedV = null;

    // Removing the listeners drops the anonymous listeners' reference to the target, so the views
    // no longer keep it reachable.
    pageClickView.setOnClickListener(null);
    pageClickView = null;
    applaudsIconClickView.setOnClickListener(null);
    applaudsIconClickView = null;
    iconShareClickView.setOnClickListener(null);
    iconShareClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;

    this.target = null;
  }
}
