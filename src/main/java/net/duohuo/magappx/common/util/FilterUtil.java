/*
 * Slices a JSONArray of ids by page and step, and joins the slice with commas.
 */
package net.duohuo.magappx.common.util;

import com.alibaba.fastjson.JSONArray;

/**
 * Picks one page of ids out of a list of all ids, joined by commas, to ask the server for that page.
 */
public class FilterUtil {

    /**
     * The ids of the page after the given one, 20 a page.
     */
    public static String filterVideoIds(int page, JSONArray ids) {
        return filterVideoIds(page, 20, ids);
    }

    /**
     * The ids from page * step on, at most step of them; "" past the end.
     */
    public static String filterVideoIds(int page, int step, JSONArray ids) {
        StringBuilder builder = new StringBuilder();
        // The loop stops at whichever comes first, the end of the array or the end of the page.
        // For example, page 1 with step 20 over 25 ids yields indices 20 to 24. A null array
        // yields an empty result.
        for (int i = page * step; ids != null && i < ids.size() && i < (page + 1) * step; i++) {
            builder.append(builder.length() > 0 ? "," : "").append(ids.getString(i));
        }
        return builder.toString();
    }
}
