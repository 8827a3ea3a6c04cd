/*
 * A plain holder read by ClockInTaskDataView, which shows pic, title and des; id and link have
 * getters for the code that handles the chosen task.
 */
package net.duohuo.magappx.circle.clockin.model;

/**
 * A check-in task to pick: its title, description and the page that explains it.
 */
public class ClockInTasklists {
    public String id;
    public String title;
    public String des;
    public String pic;
    public String link;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
