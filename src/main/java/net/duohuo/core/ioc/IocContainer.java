/*
 * Builds singletons lazily and caches them by the requested class. get looks in the cache and maps
 * an interface to its bound class. create tries a Context constructor before a no-argument one.
 * Because the cache key is the requested class, asking for IDialog and then for DefaultDialog
 * yields two separate instances.
 */
package net.duohuo.core.ioc;

import android.content.Context;

import net.duohuo.core.dialog.DefaultDialog;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.net.SimpleCookieJar;
import net.duohuo.core.util.Preference;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import okhttp3.CookieJar;

/**
 * Holds one instance per class, made when first asked for: by its constructor taking a Context
 * (given the application context) or else by its constructor without arguments. A Preference is
 * loaded once made. An interface is served by the class bound to it below.
 */
public class IocContainer {

    private static final IocContainer share = new IocContainer();

    /**
     * Interface-to-class bindings, filled once when the class loads.
     */
    private static final Map<Class<?>, Class<?>> implementations = new HashMap<>();

    static {
        implementations.put(IDialog.class, DefaultDialog.class);
        implementations.put(CookieJar.class, SimpleCookieJar.class);
    }

    private final Map<Class<?>, Object> instances = new HashMap<>();

    public static IocContainer getShare() {
        return share;
    }

    /**
     * Synchronized, so two threads asking at once get the same instance; creation also runs under
     * the lock.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Class<T> clazz) {
        Object instance = instances.get(clazz);
        if (instance == null) {
            instance = create(implementations.containsKey(clazz) ? implementations.get(clazz) : clazz);
            instances.put(clazz, instance);
        }
        return (T) instance;
    }

    private Object create(Class<?> clazz) {
        try {
            Object instance;
            try {
                Constructor<?> constructor = clazz.getDeclaredConstructor(Context.class);
                // setAccessible lets private constructors serve as well.
                constructor.setAccessible(true);
                instance = constructor.newInstance(Ioc.getApplicationContext());
            } catch (NoSuchMethodException e) {
                Constructor<?> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                instance = constructor.newInstance();
            }
            // Loaded once, right after creation and before any caller sees the instance.
            if (instance instanceof Preference) {
                ((Preference) instance).load();
            }
            return instance;
        } catch (Exception e) {
            // Any reflection failure, or an exception thrown by the constructor, surfaces
            // unchecked with the class name.
            throw new RuntimeException("Ioc cannot create " + clazz.getName(), e);
        }
    }
}
