/*
 * Method annotation holding an int request code, kept at runtime so reflection can match annotated
 * methods to a permission request.
 */
package com.sensetime.liveness.motion.permissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface AfterPermissionGranted {
    int value();
}
