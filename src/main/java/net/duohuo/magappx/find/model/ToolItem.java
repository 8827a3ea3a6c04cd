/*
 * A tool model that is also a small observable: data views register on an item, and notifyChange
 * asks each of them to refresh.
 */
package net.duohuo.magappx.find.model;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;

/**
 * A tool (icon, title and link); isAdd marks one of the user's tools. The data views registered
 * on it draw it again when notifyChange is called.
 */
public class ToolItem {
    public String id;
    public String title;
    public String pic;
    public String link;
    public boolean isAdd;

    /**
     * This is a list, so a view registered twice is told twice, and each remove call drops only
     * one entry.
     */
    List<DataView> callBacks = new ArrayList<>();

    public void registerDataChangeCallBack(DataView dataView) {
        callBacks.add(dataView);
    }

    public void unRegisterDataChangeCallBack(DataView dataView) {
        callBacks.remove(dataView);
    }

    public void notifyChange() {
        // The loop runs over a copy, so a view may unregister itself during its own notifyChange
        // without breaking the iteration.
        for (DataView dataView : new ArrayList<>(callBacks)) {
            dataView.notifyChange();
        }
    }

    /**
     * The edit switch of a grid of tools, observed like a tool by the tools it shows.
     */
    public static class EditState extends ToolItem {
        public boolean isEdit;
    }
}
