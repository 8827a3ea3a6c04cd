/*
 * Holds one circle as fastjson parses it, with @JSONField mapping server keys onto differently
 * named fields. Besides the parsed data it carries display flags with preset defaults.
 * JoinCircleDataView changes joined and hasNewMsg on this same instance, so those changes stay on
 * the shared object after notifyChange.
 */
package net.duohuo.magappx.circle.circle.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class CircleItem {
    public int id;
    public String name;
    /**
     * icon_url fills icon, while icon_tburl fills iconSmall, which JoinCircleDataView loads into
     * the row.
     */
    @JSONField(name = "icon_url")
    public String icon;
    @JSONField(name = "icon_tburl")
    public String iconSmall;
    public String info;
    public String des;
    public String link;
    public int lastPostTime;
    /**
     * Read through isjoined and flipped directly by JoinCircleDataView.addClick before the server
     * replies.
     */
    @JSONField(name = "isjoined")
    public boolean joined;
    /**
     * newDot starts false, showJoin true and bottomLine true; each keeps that value unless a
     * setter or a matching key changes it.
     */
    public boolean newDot = false;
    public boolean showJoin = true;
    public boolean bottomLine = true;
    /**
     * Starts false; JoinCircleDataView clears it after opening the link, which hides the row's
     * dot.
     */
    @JSONField(name = "hasNewMsg")
    public boolean hasNewMsg = false;
    @JSONField(name = "simple_des")
    public String simpledes;
    /**
     * The update_count key fills totalcount; updateCount is a separate field with its own
     * accessors and no annotation.
     */
    @JSONField(name = "update_count")
    public long totalcount;
    public long updateCount;
    /**
     * new_content becomes a list of NewContent titles; the field has no initializer, so it stays
     * null when nothing sets it.
     */
    @JSONField(name = "new_content")
    public List<NewContent> list;
    public boolean isCircleIndex = false;
    /**
     * NewContent is a non-static inner class, so each instance belongs to an enclosing CircleItem.
     */
    public class NewContent{
        public String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }




    public long getUpdateCount() {
        return updateCount;
    }

    public void setUpdateCount(long updateCount) {
        this.updateCount = updateCount;
    }

    public long getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(long totalcount) {
        this.totalcount = totalcount;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public List<NewContent> getList() {
        return list;
    }

    public void setList(List<NewContent> list) {
        this.list = list;
    }

    public String getSimpledes() {
        return simpledes;
    }

    public void setSimpledes(String simpledes) {
        this.simpledes = simpledes;
    }

    public boolean isHasNewMsg() {
        return hasNewMsg;
    }

    public void setHasNewMsg(boolean hasNewMsg) {
        this.hasNewMsg = hasNewMsg;
    }

    public boolean isBottomLine() {
        return bottomLine;
    }

    public void setBottomLine(boolean bottomLine) {
        this.bottomLine = bottomLine;
    }

    public boolean isShowJoin() {
        return showJoin;
    }

    public void setShowJoin(boolean showJoin) {
        this.showJoin = showJoin;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getLastPostTime() {
        return lastPostTime;
    }

    public void setLastPostTime(int lastPostTime) {
        this.lastPostTime = lastPostTime;
    }

    public boolean isjoined() {
        return joined;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }


    public boolean isNewDot() {
        return newDot;
    }

    public void setNewDot(boolean newDot) {
        this.newDot = newDot;
    }

    public String getIconSmall() {
        return iconSmall;
    }

    public void setIconSmall(String iconSmall) {
        this.iconSmall = iconSmall;
    }

    public boolean isCircleIndex() {
        return isCircleIndex;
    }

    public void setCircleIndex(boolean circleIndex) {
        isCircleIndex = circleIndex;
    }
}
