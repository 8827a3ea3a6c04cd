/*
 * Abstract class with a default that does nothing, so subclasses override doInUI to act on events.
 */
package net.duohuo.core.eventbus;

/**
 * Hears an event on the main thread. Returning true stops the event from reaching the listeners
 * registered after this one; the default returns false.
 */
public abstract class OnEventListener {

    public boolean doInUI(Event event) {
        return false;
    }
}
