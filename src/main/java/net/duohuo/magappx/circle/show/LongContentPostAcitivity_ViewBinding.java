/*
 * Connects LongContentPostAcitivity to its layout. The constructor finds its required views by id
 * under the source view, attaches debounced click listeners for the topic picker, rich-content
 * insert, mention, face panel and back button, and resolves two theme colors. unbind nulls the
 * view fields, detaches each listener and throws if called twice.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.magappx.common.view.FaceLayout;
import net.duohuo.magappx.common.view.LayoutChangeLayout;
import net.duohuo.magappx.common.view.RichContentEditBox;

/**
 * Holds the clicked views separately from the activity's fields, because some of them, such as
 * addContent, at, face and navi_back, have no field and must still have their listeners cleared in
 * unbind.
 */
public class LongContentPostAcitivity_ViewBinding<T extends LongContentPostAcitivity> implements Unbinder {
  protected T target;

  private View topicClickView;

  private View addContentClickView;

  private View atClickView;

  private View faceClickView;

  private View naviBackClickView;

  @UiThread
  public LongContentPostAcitivity_ViewBinding(final T target, View source) {
    this.target = target;

    // This id comes from the imported R, the core library's resource class. Every other id is
    // written with the app's R in full.
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    target.commentBar = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.comment_bar, "field 'commentBar'", LayoutChangeLayout.class);
    target.facelayout = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.facelayout, "field 'facelayout'", FaceLayout.class);
    target.richContentBox = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.rich_content_box, "field 'richContentBox'", RichContentEditBox.class);
    target.arrowV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.arrow, "field 'arrowV'", ImageView.class);
    View view;
    // The topic view is both stored in topicV and wired to toTopicSelect, so one lookup feeds
    // both.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.topic, "field 'topicV' and method 'toTopicSelect'");
    target.topicV = view;
    topicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTopicSelect(p0);
      }
    });
    target.sortBox = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.sort_box, "field 'sortBox'", LinearLayout.class);
    // typeLineV is bound to the view whose id is blank.
    target.typeLineV = Utils.findRequiredView(source, net.duohuo.magapp.R.id.blank, "field 'typeLineV'");
    target.showToastV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.show_toast, "field 'showToastV'", TextView.class);
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.addContent, "method 'addRichContent'");
    addContentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addRichContent();
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.at, "method 'onAt'");
    atClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAt();
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.face, "method 'onFace'");
    faceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFace(p0);
      }
    });
    // The back button gets a listener that calls naviBackClick, separate from any default
    // navigation.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.navi_back, "method 'naviBackClick'");
    naviBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.naviBackClick();
      }
    });

    // Colors are resolved against the source view's context and theme, so any theme-dependent
    // values follow the inflating context.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // These are plain ints copied once at bind time, so unbind has nothing to clear for them.
    target.white = Utils.getColor(res, theme, net.duohuo.magapp.R.color.white);
    target.grey_dark = Utils.getColor(res, theme, net.duohuo.magapp.R.color.grey_dark);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null and the stored views are gone, so repeating the call
    // would fail. This check turns that into a clear error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleV = null;
    target.commentBar = null;
    target.facelayout = null;
    target.richContentBox = null;
    target.arrowV = null;
    target.topicV = null;
    target.sortBox = null;
    target.typeLineV = null;
    target.showToastV = null;

    // Listeners are removed from the views saved during binding, not through the activity's
    // fields, which were nulled just above.
    topicClickView.setOnClickListener(null);
    topicClickView = null;
    addContentClickView.setOnClickListener(null);
    addContentClickView = null;
    atClickView.setOnClickListener(null);
    atClickView = null;
    faceClickView.setOnClickListener(null);
    faceClickView = null;
    naviBackClickView.setOnClickListener(null);
    naviBackClickView = null;

    this.target = null;
  }
}
