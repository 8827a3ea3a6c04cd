/*
 * Two static maps keyed by row type form one registry shared by every adapter in the process.
 * register fills both maps at once, and a later register of the same type replaces both classes.
 * Lookups of an unregistered type return null: BeanAdapter then falls back to its own data view,
 * and DataPageAdapter leaves the row out.
 */
package net.duohuo.core.dataview;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A list row with its row type: the "_type" key of the item (null = the list's default type) and
 * the item parsed as a bean. Row types are registered with the bean class and the data view that
 * draws them.
 */
public class TypeBean<T> {

    static Map<String, Class<?>> beanClasses = new HashMap<>();

    static Map<String, Class<? extends DataView>> dataViewClasses = new HashMap<>();

    public String type;

    public T data;

    public TypeBean(String type, T data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public T getData() {
        return data;
    }

    public static void register(String type, Class<?> beanClass, Class<? extends DataView> dataViewClass) {
        beanClasses.put(type, beanClass);
        dataViewClasses.put(type, dataViewClass);
    }

    public static Class<?> getBeanClass(String type) {
        return beanClasses.get(type);
    }

    public static Class<? extends DataView> getDataViewClass(String type) {
        return dataViewClasses.get(type);
    }

    /**
     * Every item becomes a row and is parsed into the one given class; an item without "_type"
     * gets a null type, so BeanAdapter draws it with its default type.
     */
    public static <T> List<TypeBean<T>> parseList(String json, Class<T> cls) {
        List<TypeBean<T>> list = new ArrayList<>();
        JSONArray array = JSON.parseArray(json);
        for (int i = 0; i < array.size(); i++) {
            JSONObject item = array.getJSONObject(i);
            list.add(new TypeBean<T>(item.getString("_type"), item.toJavaObject(cls)));
        }
        return list;
    }
}
