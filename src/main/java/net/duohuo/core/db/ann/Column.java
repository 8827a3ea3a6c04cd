/*
 * A marker on fields that stays readable through reflection while the program runs, together with
 * its pk flag.
 */
package net.duohuo.core.db.ann;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A field DhDB stores as a column of the same name; pk marks the auto-numbered primary key.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    boolean pk() default false;
}
