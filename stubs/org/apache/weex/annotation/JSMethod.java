// Stand-in for Apache Weex's org.apache.weex.annotation.JSMethod (the Weex engine can't be had): marks a module or
// component method that a page calls by name.
package org.apache.weex.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JSMethod {
    String NOT_SET = "_";

    boolean uiThread() default true;

    String alias() default NOT_SET;
}
