/*
 * Model of the search box component, registered under "search_hint". fastjson fills it from JSON,
 * and its setters let code change what is shown.
 */
package net.duohuo.magappx.common.dataview.model;

/**
 * Search box component: whether it shows, its prompt words and which search it opens (1 all, 2
 * circles, 3 users, 4 topics).
 */
public class SearchHintItem {

    /**
     * show is a primitive, so a missing key reads as false.
     */
    public boolean show;
    public String top_blank;
    public String search_prompt_words;
    /**
     * search_type is text even though its values are numbers, so any comparison must be against
     * strings such as "1".
     */
    public String search_type;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getTop_blank() {
        return top_blank;
    }

    public String getSearch_prompt_words() {
        return search_prompt_words;
    }

    public void setSearch_prompt_words(String search_prompt_words) {
        this.search_prompt_words = search_prompt_words;
    }

    public String getSearch_type() {
        return search_type;
    }

    public void setSearch_type(String search_type) {
        this.search_type = search_type;
    }
}
