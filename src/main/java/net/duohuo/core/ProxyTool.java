/*
 * Injects an object's fields and event methods by walking its class chain from the runtime class
 * upward, stopping at the first class whose name starts with android. or java. For each class it
 * tries to create, by reflection, a class named after it plus $$Proxy. When that works, the proxy
 * does the work; when anything fails, the fields and methods declared in that class are handled by
 * reading their annotations at run time. Each class handles only its own declared members, so a
 * subclass and its parent are injected separately, each in its own way.
 */
package net.duohuo.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.OnEvent;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Runs the injection of an object, class by class up its hierarchy: a class with a generated
 * X$$Proxy runs that proxy (inject, then injectEvent); any other class gets the same work done
 * from its annotations. Call it after the views are bound, since @ClickAlpha reads them.
 */
public class ProxyTool {

    @SuppressWarnings("unchecked")
    public static void inject(Object obj) {
        // An object that is itself a Context (an Activity, say) serves as its own context; any
        // other object uses the application context from Ioc.
        Context context = obj instanceof Context ? (Context) obj : Ioc.getApplicationContext();
        // Example: for MainActivity extends BaseActivity extends android.app.Activity,
        // MainActivity and BaseActivity are injected, then the loop stops at Activity.
        for (Class<?> clazz = obj.getClass(); clazz != null && !isFramework(clazz); clazz = clazz.getSuperclass()) {
            IProxy<Object> proxy;
            try {
                // Any failure here, not only a missing class, sends this class to the reflective
                // path instead.
                proxy = (IProxy<Object>) Class.forName(clazz.getName() + "$$Proxy").newInstance();
            } catch (Exception e) {
                injectByAnnotations(context, obj, clazz);
                continue;
            }
            proxy.inject(context, obj);
            proxy.injectEvent(obj);
        }
    }

    /**
     * Marks where the upward walk ends; the check is by package prefix of the class name only.
     */
    private static boolean isFramework(Class<?> clazz) {
        String name = clazz.getName();
        return name.startsWith("android.") || name.startsWith("java.");
    }

    private static void injectByAnnotations(Context context, final Object obj, Class<?> clazz) {
        try {
            for (Field field : clazz.getDeclaredFields()) {
                field.setAccessible(true);
                if (field.isAnnotationPresent(Inject.class)) {
                    field.set(obj, Ioc.get(context, field.getType()));
                }
                if (field.isAnnotationPresent(ClickAlpha.class)) {
                    IUtil.touchAlpha((View) field.get(obj));
                }
                Extra extra = field.getAnnotation(Extra.class);
                // Extras are read only when the object is an Activity; on any other object an
                // @Extra field is left untouched.
                if (extra != null && obj instanceof Activity) {
                    String key = extra.name().length() == 0 ? field.getName() : extra.name();
                    Intent intent = ((Activity) obj).getIntent();
                    // The exact key wins when the intent has it; otherwise its camel2Underline
                    // form is tried, which gives null when that is missing too.
                    String value = intent.hasExtra(key) ? intent.getStringExtra(key) : intent.getStringExtra(StrUtil.camel2Underline(key));
                    // def applies only when it is non-empty, so with an empty def a missing extra
                    // leaves the field null.
                    if ((value == null || value.length() == 0) && extra.def().length() > 0) {
                        value = extra.def();
                    }
                    field.set(obj, value);
                }
            }
            for (final Method method : clazz.getDeclaredMethods()) {
                OnEvent onEvent = method.getAnnotation(OnEvent.class);
                if (onEvent == null) {
                    continue;
                }
                method.setAccessible(true);
                // Each listener holds this object and this method; its key joins the simple name
                // of the declaring class with the method name.
                Ioc.get(EventBus.class).registerListener(onEvent.name(), clazz.getSimpleName() + "." + method.getName(), new OnEventListener() {
                    @Override
                    public boolean doInUI(Event event) {
                        try {
                            // A void method or a false result counts as not handled; any exception
                            // from the call is rethrown unchecked.
                            return Boolean.TRUE.equals(method.invoke(obj, event));
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                });
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
