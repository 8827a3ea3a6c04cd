/*
 * Wraps the posts of one waterfall row in flowItem. Each is a FlowItemBean with author, text,
 * optional video and praise state.
 */
package net.duohuo.magappx.circle.show.model;

import java.util.List;

import net.duohuo.magappx.common.dataview.model.User;

/**
 * A row of two posts of a topic in the waterfall list.
 */
public class TopicApplaudItem {
    public List<FlowItemBean> flowItem;

    public static class FlowItemBean {
        public String id;
        public User user;
        public String content;
        public String videoUrl;
        public int picsCount;
        public int applaudCount;
        public boolean isApplaud;
        /**
         * Thumbnails come as PicsArrBean entries, each with its own tburl. picsCount is a separate
         * field and is not computed from this list.
         */
        public List<PicsArrBean> picsArr;

        public static class PicsArrBean {
            public String tburl;

            public String getTburl() {
                return tburl;
            }
        }

        public String getId() {
            return id;
        }

        public User getUser() {
            return user;
        }

        public String getContent() {
            return content;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public int getPicsCount() {
            return picsCount;
        }

        public int getApplaudCount() {
            return applaudCount;
        }

        /**
         * applaudCount and isApplaud have setters, so a praise can be reflected in place without
         * reloading the row.
         */
        public void setApplaudCount(int applaudCount) {
            this.applaudCount = applaudCount;
        }

        public boolean isIsApplaud() {
            return isApplaud;
        }

        public void setIsApplaud(boolean isApplaud) {
            this.isApplaud = isApplaud;
        }

        public List<PicsArrBean> getPicsArr() {
            return picsArr;
        }
    }

    public List<FlowItemBean> getFlowItem() {
        return flowItem;
    }
}
