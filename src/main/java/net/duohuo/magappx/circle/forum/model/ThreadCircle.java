/*
 * Holds a forum's head data in public fields with getters: the circle's id, name, icon,
 * description and joined flag, its members, and the thread types, sorts and orders offered as
 * filters. The nested classes follow the nesting of the data. types and sorts are each an object
 * that holds a list, while member and orders are lists directly. Only joined has a setter at the
 * top level, so it can change after the object is built, while everything else is read as it came.
 */
package net.duohuo.magappx.circle.forum.model;

import java.util.List;

/**
 * Head of a forum: the circle, its moderators and active fans, and the thread types, sorts and
 * orders to filter by.
 */
public class ThreadCircle {
    public int id;
    public String fid;
    public String name;
    public String icon;
    public String info;
    public String simpleDes;
    public boolean joined;
    /**
     * Each Member holds two lists: the moderators, with name and head, and the fans, with head
     * only.
     */
    public List<Member> member;
    public TypesBeanX types;
    public SortsBean sorts;
    public List<OrdersBean> orders;

    public static class Member {
        public List<Moderators> moderators;
        public List<FansList> fansList;

        public static class Moderators {
            public String name;
            public String head;

            public String getName() {
                return name;
            }

            public String getHead() {
                return head;
            }
        }

        public static class FansList {
            public String head;

            public String getHead() {
                return head;
            }
        }

        public List<Moderators> getModerators() {
            return moderators;
        }

        public List<FansList> getFansList() {
            return fansList;
        }
    }

    public static class TypesBeanX {
        public List<TypesBean> types;

        public static class TypesBean {
            public int id;
            public String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * toString returns only the name, so a list of these shows as their names wherever an
             * object's text is used, such as a plain Android ArrayAdapter or a spinner.
             */
            @Override
            public String toString() {
                return name;
            }
        }

        public List<TypesBean> getTypes() {
            return types;
        }
    }

    public static class SortsBean {
        public List<TypesBeanXX> types;

        /**
         * Same fields, setters and toString as TypesBean, but it is a separate class used for the
         * sorts list.
         */
        public static class TypesBeanXX {
            public int id;
            public String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            @Override
            public String toString() {
                return name;
            }
        }

        public List<TypesBeanXX> getTypes() {
            return types;
        }
    }

    /**
     * Each order pairs a display name with a value. toString shows only the name, so a list of
     * orders reads as names while value stays attached to each entry.
     */
    public static class OrdersBean {
        public String name;
        public String value;

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public int getId() {
        return id;
    }

    public String getFid() {
        return fid;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getInfo() {
        return info;
    }

    public String getSimpleDes() {
        return simpleDes;
    }

    public boolean isJoined() {
        return joined;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    public List<Member> getMember() {
        return member;
    }

    public TypesBeanX getTypes() {
        return types;
    }

    public SortsBean getSorts() {
        return sorts;
    }

    public List<OrdersBean> getOrders() {
        return orders;
    }
}
