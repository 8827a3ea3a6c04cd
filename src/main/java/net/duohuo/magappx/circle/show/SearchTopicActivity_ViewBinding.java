/*
 * Connects a search-topic screen's views to its fields and handlers. The constructor looks up the
 * list, the clear button, the text field and the cancel button inside the given root view. It
 * stores them on the target and attaches click and text-change listeners that forward to the
 * target's methods. unbind must run exactly once after construction: it nulls the target's fields,
 * detaches every listener added here and drops its own view references.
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

public class SearchTopicActivity_ViewBinding<T extends SearchTopicActivity> implements Unbinder {
    /**
     * Kept so unbind can null the target's fields; unbind sets it to null last, so a second unbind
     * call hits the exception below.
     */
    protected T target;
  
    private View searchClearView;
    private View contentView;
    private TextWatcher contentTextWatcher;
    private View cancelView;
    @UiThread
    public SearchTopicActivity_ViewBinding(final T target, View source) {
        this.target = target;
      
        // A required lookup throws, naming the quoted field, if the id is not in the inflated
        // layout, so a layout mismatch fails here rather than as a later null.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.search_clear, "field 'searchClear' and method 'onClear'");
        target.searchClear = view;
        this.searchClearView = view;
        // ButterKnife's debouncing listener filters rapid repeat taps before onClear sees them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClear(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.content, "field 'contentV' and method 'onTextChanged'");
        target.contentV = Utils.castView(view, R.id.content, "field 'contentV'", EditText.class);
        this.contentView = view;
        // Calls target.onTextChanged on every edit and passes none of the change details along;
        // the watcher is held in a field because removing it needs the same instance.
        contentTextWatcher = new TextWatcher(){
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
        ((TextView)view).addTextChangedListener(contentTextWatcher);
        // No field on the target receives this view; it is kept only so unbind can clear its
        // listener.
        view = Utils.findRequiredView(source, R.id.cancel, "method 'cacelClick'");
        this.cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cacelClick(p0);
            }
        });
    }
    @Override
    @CallSuper
    public void unbind() {
        final T target = this.target;
        // A repeated unbind reaches this check because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
      
        target.listView = null;
        target.searchClear = null;
        target.contentV = null;
        // Listeners are detached before the references are dropped so the views stop calling into
        // a target whose fields are already null.
        searchClearView.setOnClickListener(null);
        searchClearView = null;
        ((TextView)contentView).removeTextChangedListener(contentTextWatcher);
        contentTextWatcher = null;
        contentView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
      
        this.target = null;
    }
}
