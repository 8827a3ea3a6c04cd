/*
 * Mirrors a subclass's public instance fields into SharedPreferences by reflection. load fills the
 * fields from the stored keys, and commit writes every field back in one editor. Both walk
 * getClass().getFields(), so the same set of keys is read and written, inherited public fields
 * included. A field that cannot be read or set is logged and skipped, and the remaining fields
 * still go on.
 */
package net.duohuo.core.util;

import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.ioc.Ioc;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Base of the stored settings: the public fields of a subclass are read from (load) and written
 * to (commit) the SharedPreferences named after the subclass. A key not stored yet leaves the
 * field at its default. Strings and primitives are stored as such, other types as JSON text.
 */
public class Preference {

    private SharedPreferences getPreferences() {
        // Mode 0 is MODE_PRIVATE. The store is named after the runtime class, so each subclass has
        // its own store, and a renamed subclass starts empty.
        return Ioc.getApplicationContext().getSharedPreferences(getClass().getName(), 0);
    }

    private boolean stored(Field field) {
        int modifiers = field.getModifiers();
        // Static and final fields are left out: statics belong to no instance, and Field.set
        // refuses final fields here.
        return !Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers);
    }

    public void load() {
        SharedPreferences preferences = getPreferences();
        for (Field field : getClass().getFields()) {
            String key = field.getName();
            // The contains check keeps a key that was never stored from overwriting the field's
            // default with the fallback values passed to the getters.
            if (!stored(field) || !preferences.contains(key)) {
                continue;
            }
            Class<?> type = field.getType();
            try {
                if (type == String.class) {
                    field.set(this, preferences.getString(key, null));
                } else if (type == int.class) {
                    field.setInt(this, preferences.getInt(key, 0));
                } else if (type == long.class) {
                    field.setLong(this, preferences.getLong(key, 0));
                } else if (type == boolean.class) {
                    field.setBoolean(this, preferences.getBoolean(key, false));
                } else if (type == float.class) {
                    field.setFloat(this, preferences.getFloat(key, 0));
                } else {
                    // Other types, such as Integer, double or a List<String>, are parsed back from
                    // the JSON text with the field's generic type; ["a","b"] becomes a two-item
                    // list.
                    field.set(this, JSON.parseObject(preferences.getString(key, null), field.getGenericType()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void commit() {
        SharedPreferences.Editor editor = getPreferences().edit();
        for (Field field : getClass().getFields()) {
            String key = field.getName();
            if (!stored(field)) {
                continue;
            }
            Class<?> type = field.getType();
            try {
                Object value = field.get(this);
                // A null field removes its key, so the next load leaves that field at its default
                // rather than setting null. Primitive fields are never null here.
                if (value == null) {
                    editor.remove(key);
                } else if (type == String.class) {
                    editor.putString(key, (String) value);
                } else if (type == int.class) {
                    // field.get boxes primitive values, and these casts unbox them.
                    editor.putInt(key, (Integer) value);
                } else if (type == long.class) {
                    editor.putLong(key, (Long) value);
                } else if (type == boolean.class) {
                    editor.putBoolean(key, (Boolean) value);
                } else if (type == float.class) {
                    editor.putFloat(key, (Float) value);
                } else {
                    editor.putString(key, JSON.toJSONString(value));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // commit writes synchronously and waits until the whole edit is stored.
        editor.commit();
    }
}
