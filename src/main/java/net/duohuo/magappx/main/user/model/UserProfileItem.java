/*
 * Holds one titled group of profile fields; each field keeps its own value, which is the only part
 * with a setter, so edits are stored back into the item.
 */
package net.duohuo.magappx.main.user.model;

import java.util.List;

/**
 * A group of the user's profile fields.
 */
public class UserProfileItem {

    public String title;

    public List<ItemsBean> items;

    public String getTitle() {
        return title;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * One field: formtype "text", "textarea" or "select" (its choices one a line); unchangeable 1
     * locks it.
     */
    public static class ItemsBean {

        public String fieldid;

        public String title;

        public String value;

        public String formtype;

        /**
         * All choices are in this one string, so a select field has to split it at line breaks to
         * list them.
         */
        public String choices;

        public int required;

        /**
         * An int flag; per the class comment the value 1 locks the field, so check it before
         * offering an edit.
         */
        public int unchangeable;

        public String getFieldid() {
            return fieldid;
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }

        /**
         * The only setter, so an edit is kept in this item and stays matched to its fieldid.
         */
        public void setValue(String value) {
            this.value = value;
        }

        public String getFormtype() {
            return formtype;
        }

        public String getChoices() {
            return choices;
        }

        public int getRequired() {
            return required;
        }

        public int getUnchangeable() {
            return unchangeable;
        }
    }
}
