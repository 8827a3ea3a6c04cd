/*
 * Contract for a class's generated proxy; ProxyTool.inject calls inject and then injectEvent on it
 * for each such class.
 */
package net.duohuo.core;

import android.content.Context;

/**
 * What a generated X$$Proxy does for X: inject fills its @Inject, @Extra and @ClickAlpha
 * fields, injectEvent registers its @OnEvent methods and unInjectEvent removes them.
 */
public interface IProxy<T> {

    void inject(Context context, T target);

    void injectEvent(T target);

    void unInjectEvent(T target);
}
