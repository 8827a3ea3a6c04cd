/*
 * Runtime-retained field annotation for ProxyTool's reflective path, which reads it only when the
 * injected object is an Activity and leaves other fields untouched.
 */
package net.duohuo.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a String field that ProxyTool.inject fills from the activity's intent extra: the key is
 * name (or the field name when name is empty), else its camel2Underline form; a null or empty
 * value is replaced by def when def is not empty.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Extra {

    String name() default "";

    String def() default "";
}
