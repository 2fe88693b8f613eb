// Stand-in for the card-reader vendor's SDK class (not published): the command code of a device command and
// the class its answer is decoded into.
package com.newland.lakala.mtypex.cmd;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CommandEntity {
    byte[] cmdCode();
    Class<? extends DeviceResponse> responseClass() default DeviceResponse.class;
}
