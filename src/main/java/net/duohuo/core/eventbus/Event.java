/*
 * Immutable value passed from EventBus.fireEvent to each listener; name is package-visible so the
 * bus can look up its listeners.
 */
package net.duohuo.core.eventbus;

/**
 * One firing of a named event, with the parameters given to fireEvent.
 */
public class Event {

    final String name;

    private final Object[] params;

    public Event(String name, Object[] params) {
        this.name = name;
        this.params = params;
    }

    public Object[] getParams() {
        return params;
    }
}
