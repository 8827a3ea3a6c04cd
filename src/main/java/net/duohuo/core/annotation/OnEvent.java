/*
 * Kept at run time on methods; in ProxyTool's reflective path the listener returns true only when
 * the method returns Boolean TRUE.
 */
package net.duohuo.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method boolean m(Event) that ProxyTool.inject registers on the EventBus for the event
 * name, under the key "SimpleClassName.methodName".
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnEvent {

    String name();
}
