/*
 * Parses the bundled res/raw/tab_config.json with fastjson on first use into one TabConfig for the
 * whole process. Its public fields take their values from JSON keys with the same names. Each
 * TabBean describes one bottom tab and its top bar settings, and each NaviActionsBean describes
 * one action on that bar. Callers must handle a null result, because a failed read or parse is not
 * cached.
 */
package net.duohuo.magappx.common.model;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;

import java.io.InputStream;
import java.util.List;

/**
 * The build's bottom tabs and their top bars, read once from res/raw/tab_config.json; null when
 * that file can't be read.
 */
public class TabConfig {

    /**
     * Set only after a successful parse, then reused for every later call.
     */
    static TabConfig instance;

    public String tab_bg_color;

    public boolean show_welcome;

    public int build_type;

    public boolean qiniu_video;

    /**
     * Stays null when the JSON has no tabs key.
     */
    public List<TabBean> tabs;

    public static TabConfig getInstance() {
        if (instance == null) {
            // try-with-resources closes the raw stream whether or not parsing succeeds.
            try (InputStream in = Ioc.getApplicationContext().getResources().openRawResource(R.raw.tab_config)) {
                instance = JSON.parseObject(in, TabConfig.class);
            } catch (Exception e) {
                // Returning without assigning instance means the next call tries the file again.
                return null;
            }
        }
        return instance;
    }

    public String getTab_bg_color() {
        return tab_bg_color;
    }

    public boolean getShow_welcome() {
        return show_welcome;
    }

    public int getBuild_type() {
        return build_type;
    }

    public boolean isQiniu_video() {
        return qiniu_video;
    }

    public List<TabBean> getTabs() {
        return tabs;
    }

    /**
     * One bottom tab: its title, style and url, plus the navi_ fields that set the colour, title,
     * left, middle, search and action parts of its top bar. The int fields stay 0 when the JSON
     * leaves them out.
     */
    public static class TabBean {

        public String title;

        public int style;

        public String url;

        public String navi_color;

        public String navi_title;

        public String navi_title_color;

        public int navi_left;

        public int navi_middle;

        public int navi_search_type;

        public int navi_actions_type;

        public List<NaviActionsBean> navi_actions;

        public String getTitle() {
            return title;
        }

        public int getStyle() {
            return style;
        }

        public String getUrl() {
            return url;
        }

        public String getNavi_color() {
            return navi_color;
        }

        public String getNavi_title() {
            return navi_title;
        }

        public String getNavi_title_color() {
            return navi_title_color;
        }

        public int getNavi_left() {
            return navi_left;
        }

        public int getNavi_middle() {
            return navi_middle;
        }

        public int getNavi_search_type() {
            return navi_search_type;
        }

        public int getNavi_actions_type() {
            return navi_actions_type;
        }

        public List<NaviActionsBean> getNavi_actions() {
            return navi_actions;
        }

        public static class NaviActionsBean {

            public String type;

            public String link;

            public String getType() {
                return type;
            }

            public String getLink() {
                return link;
            }
        }
    }
}
