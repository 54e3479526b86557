// Stand-in for ActiveAndroid's @Table (the maker's fork of com.activeandroid; served by no registry):
// names the SQLite table a Model subclass is stored in.
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Table {
    String name();

    /** Name of the primary-key column. */
    String id() default "Id";
}
