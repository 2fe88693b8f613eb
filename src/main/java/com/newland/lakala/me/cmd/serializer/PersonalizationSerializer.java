/*
 * Declares the serializer for PersonalizationState by passing that enum class and an empty
 * byte-code table to AbstractEnumSerializer.
 */
package com.newland.lakala.me.cmd.serializer;

import com.newland.lakala.mtype.module.common.manage.PersonalizationState;

public class PersonalizationSerializer extends AbstractEnumSerializer {
    public PersonalizationSerializer() {
        super(PersonalizationState.class, new byte[][]{});
    }
}
