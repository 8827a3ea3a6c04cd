/*
 * Menu entry model pairing a display name with an optional id; the fields have no setters.
 */
package net.duohuo.magappx.common.dataview.model;

/**
 * An entry of a drop-down menu: the name shown and the id it selects (null for "all").
 */
public class DropBean {

    String name;
    String id;

    /**
     * This form leaves id null.
     */
    public DropBean(String name) {
        this.name = name;
    }

    public DropBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
