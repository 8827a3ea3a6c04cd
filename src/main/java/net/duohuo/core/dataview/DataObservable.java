package net.duohuo.core.dataview;

/**
 * Base of beans that data views observe.
 */
public class DataObservable {
}
