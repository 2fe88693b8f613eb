// Stand-in for the card-reader vendor's SDK class (not published): marks a field of a command or response
// that the payload serializer (MEPayloadSerializer) packs in index order.
package com.newland.lakala.mtypex.cmd;

import com.newland.lakala.mtypex.serializer.Serializer;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InstructionField {
    String name() default "";
    int index();
    /** Fixed length in bytes; -1 for a variable field, which goes with a 2-byte BCD length in front. */
    int fixLen() default -1;
    int maxLen() default -1;
    PaddingType paddingType() default PaddingType.LEFT;
    Class<? extends Serializer> serializer();
}
