/*
 * A plain holder; any parsing of the data string is left to the caller.
 */
package net.duohuo.magappx.circle.clockin.model;

/**
 * Answer of a check-in; data holds the task progress as JSON text.
 */
public class ClockInBack {
    public String data;

    public String getData() {
        return data;
    }
}
