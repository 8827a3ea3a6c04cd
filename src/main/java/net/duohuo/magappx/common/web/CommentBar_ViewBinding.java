/*
 * Wires a CommentBar to its inflated layout. The constructor looks up each required child view by
 * id and stores typed references in the target's fields. It also attaches debounced click
 * listeners that forward taps to the target's handler methods. Every view that has a listener is
 * kept in a private field so unbind can detach it later. unbind reverses all of this in one pass
 * and may run only once per binding.
 */
package net.duohuo.magappx.common.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class CommentBar_ViewBinding<T extends CommentBar> implements Unbinder {
  protected T target;

  /**
   * Each m...View field exists so unbind can remove that view's listener. Two of them, the share
   * icon and the comment area, have no field on the target at all.
   */
  private View mCommentView;

  private View mPageView;

  private View mPageIconView;

  private View mApplaudsIconView;

  private View mShareIconView;

  private View mIconShareView;

  private View mCommentAreaView;

  @UiThread
  public CommentBar_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so a layout missing any of these ids fails at
    // bind time rather than on the first tap; the description string only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'onComment'");
    target.comment = Utils.castView(view, R.id.comment, "field 'comment'", TextView.class);
    mCommentView = view;
    // The debouncing listener filters repeated taps that arrive before the previous one has been
    // handled, so a quick double tap reaches onComment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComment(
        );
      }
    });
    view = Utils.findRequiredView(source, R.id.page, "field 'page' and method 'selectPage'");
    target.page = Utils.castView(view, R.id.page, "field 'page'", TextView.class);
    mPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPage(
        );
      }
    });
    // The page label and its icon both route to selectPage, so tapping either triggers the same
    // action.
    view = Utils.findRequiredView(source, R.id.page_icon, "field 'pageIcon' and method 'selectPage'");
    target.pageIcon = Utils.castView(view, R.id.page_icon, "field 'pageIcon'", ImageView.class);
    mPageIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPage(
        );
      }
    });
    view = Utils.findRequiredView(source, R.id.applauds_icon, "field 'applaudsIcon' and method 'onApplauds'");
    target.applaudsIcon = Utils.castView(view, R.id.applauds_icon, "field 'applaudsIcon'", ImageView.class);
    mApplaudsIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplauds(
        );
      }
    });
    view = Utils.findRequiredView(source, R.id.share_icon, "field 'iconShare' and method 'onShare'");
    target.iconShare = Utils.castView(view, R.id.share_icon, "field 'iconShare'", ImageView.class);
    mShareIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare(
        );
      }
    });
    // These three views get no listener, so unbind only nulls their fields and keeps no view
    // reference for them.
    target.commentBar = Utils.findRequiredViewAsType(source, R.id.comment_bar, "field 'commentBar'", LinearLayout.class);
    target.commentNumberV = Utils.findRequiredViewAsType(source, R.id.comment_number, "field 'commentNumberV'", TextView.class);
    target.zanNumberV = Utils.findRequiredViewAsType(source, R.id.zan_number, "field 'zanNumberV'", TextView.class);
    // This view gets a listener but no target field. It is bound to share(), which is a separate
    // handler from onShare on share_icon.
    view = Utils.findRequiredView(source, R.id.icon_share, "method 'share'");
    mIconShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(
        );
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_view, "method 'commentClick'");
    mCommentAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentClick(
        );
      }
    });
    // The hint string is read from resources once at bind time, and unbind does not reset it.
    target.contentHint = source.getResources().getString(R.string.content_bottom_comment);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end of unbind, a second call lands here and throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.comment = null;
    target.page = null;
    target.pageIcon = null;
    target.applaudsIcon = null;
    target.iconShare = null;
    target.commentBar = null;
    target.commentNumberV = null;
    target.zanNumberV = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that capture the target.
    mCommentView.setOnClickListener(null);
    mCommentView = null;
    mPageView.setOnClickListener(null);
    mPageView = null;
    mPageIconView.setOnClickListener(null);
    mPageIconView = null;
    mApplaudsIconView.setOnClickListener(null);
    mApplaudsIconView = null;
    mShareIconView.setOnClickListener(null);
    mShareIconView = null;
    mIconShareView.setOnClickListener(null);
    mIconShareView = null;
    mCommentAreaView.setOnClickListener(null);
    mCommentAreaView = null;

    // Clearing target last is what marks the binding as spent for the check above.
    this.target = null;
  }
}
