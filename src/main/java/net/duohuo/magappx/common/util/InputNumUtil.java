/*
 * Each style sets a numeric input type and attaches a Watcher subclass whose fix() rewrites the
 * text after every edit. The Watcher also forwards onTextChanged to the optional handler. Calling
 * a style twice on the same field adds a second watcher.
 */
package net.duohuo.magappx.common.util;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Makes an input take only an amount of money (at most two decimals) or a whole number, passing
 * each change on to an optional handler.
 */
public class InputNumUtil {

    public interface ExtraHandle {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public static void moneyStyle(EditText editText, ExtraHandle handle) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.addTextChangedListener(new Watcher(handle) {
            @Override
            String fix(String text) {
                // A leading dot gets a zero in front, e.g. ".5" becomes "0.5".
                if (text.startsWith(".")) {
                    return "0" + text;
                }
                int dot = text.indexOf('.');
                // Keeps at most two digits after the first dot, e.g. "3.14159" becomes "3.14".
                return dot >= 0 && text.length() - dot > 3 ? text.substring(0, dot + 3) : text;
            }
        });
    }

    public static void IntegerStyle(EditText editText, ExtraHandle handle) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.addTextChangedListener(new Watcher(handle) {
            @Override
            String fix(String text) {
                // Drops one leading zero per pass. Because the replacement fires the watcher
                // again, "007" becomes "07" and then "7"; a lone "0" stays.
                return text.length() > 1 && text.startsWith("0") ? text.substring(1) : text;
            }
        });
    }

    abstract static class Watcher implements TextWatcher {

        ExtraHandle handle;

        Watcher(ExtraHandle handle) {
            this.handle = handle;
        }

        abstract String fix(String text);

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The handler sees the raw edit, before fix() rewrites it in afterTextChanged.
            if (handle != null) {
                handle.onTextChanged(s, start, before, count);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            String fixed = fix(s.toString());
            // Replacing the text fires the watchers again; this equality check ends that loop once
            // fix() returns its input unchanged.
            if (!fixed.equals(s.toString())) {
                s.replace(0, s.length(), fixed);
            }
        }
    }
}
