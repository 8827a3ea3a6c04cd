/*
 * The listener and kept-event maps are guarded by the bus's own monitor, while listener code
 * always runs outside it on the main thread. fireEvent either queues the event under its name or
 * delivers it. registerListener replays queued events through posted runnables. deliver walks a
 * copied snapshot, so listeners may register or unregister while they are being called.
 */
package net.duohuo.core.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Named events. Listeners are registered under an event name and a key (a second registration
 * with the same key replaces the first) and hear the event on the main thread, in the order they
 * were registered. An event fired while no listener has its name is kept, and is handed to the
 * next listener registered for it, unless clearEvents drops it first.
 */
public class EventBus {

    /**
     * Maps each event name to its listeners by key; LinkedHashMap keeps registration order, and
     * putting an existing key again keeps that key's original position.
     */
    private final Map<String, LinkedHashMap<String, OnEventListener>> listeners = new HashMap<>();

    /**
     * Events fired while nobody listened, per name, in firing order.
     */
    private final Map<String, List<Event>> keptEvents = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public synchronized void registerListener(String name, String key, final OnEventListener listener) {
        LinkedHashMap<String, OnEventListener> map = listeners.get(name);
        if (map == null) {
            map = new LinkedHashMap<>();
            listeners.put(name, map);
        }
        map.put(key, listener);
        final List<Event> kept = keptEvents.get(name);
        if (kept != null) {
            // Iterates a copy because the posted runnables remove from kept later; each kept event
            // is posted separately and goes only to this newly registered listener.
            for (final Event event : new ArrayList<>(kept)) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (EventBus.this) {
                            // remove succeeds only once per event. If two listeners register
                            // before the posts run, the first runnable to run claims the event and
                            // the other skips it; after clearEvents, pending runnables skip too.
                            if (!kept.remove(event)) {
                                return;
                            }
                        }
                        listener.doInUI(event);
                    }
                });
            }
        }
    }

    public synchronized void unregisterListener(String name, String key) {
        LinkedHashMap<String, OnEventListener> map = listeners.get(name);
        if (map != null) {
            map.remove(key);
        }
    }

    /**
     * Whether any listener is registered for the name.
     */
    public synchronized boolean checkEvent(String name) {
        LinkedHashMap<String, OnEventListener> map = listeners.get(name);
        return map != null && !map.isEmpty();
    }

    /**
     * Drops the kept events of the name.
     */
    public synchronized void clearEvents(String name) {
        List<Event> kept = keptEvents.get(name);
        if (kept != null) {
            kept.clear();
        }
    }

    public void fireEvent(String name, Object... params) {
        final Event event = new Event(name, params);
        synchronized (this) {
            // checkEvent re-enters the same monitor, which Java allows; deciding and queueing
            // under one lock keeps a concurrent registerListener from missing the event.
            if (!checkEvent(name)) {
                List<Event> kept = keptEvents.get(name);
                if (kept == null) {
                    kept = new ArrayList<>();
                    keptEvents.put(name, kept);
                }
                kept.add(event);
                return;
            }
        }
        // On the main thread, listeners run synchronously before fireEvent returns; from other
        // threads they run later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(event);
                }
            });
        }
    }

    private void deliver(Event event) {
        List<OnEventListener> list;
        synchronized (this) {
            LinkedHashMap<String, OnEventListener> map = listeners.get(event.name);
            // Takes the snapshot under the lock, then calls listeners unlocked, so a listener can
            // call back into the bus.
            list = map == null ? new ArrayList<OnEventListener>() : new ArrayList<>(map.values());
        }
        for (OnEventListener listener : list) {
            if (listener.doInUI(event)) {
                return;
            }
        }
    }
}
