/*
 * Holds the component's name and topBlank values only; the list of tools is not stored in this
 * object.
 */
package net.duohuo.magappx.common.dataview.model;

/**
 * User tools component: its title; the tools come from the site configuration.
 */
public class UserToolItem {

    public String name;
    public String topBlank;

    public String getName() {
        return name;
    }

    public String getTopBlank() {
        return topBlank;
    }
}
