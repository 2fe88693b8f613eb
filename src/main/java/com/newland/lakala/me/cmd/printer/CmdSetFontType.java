/*
 * Sets the printer font with command code 0x1b 0x53 by sending three one-byte enum fields: literal
 * type, setting scope and font type, in index order 0 to 2. Each enum has its own nested
 * serializer class that binds AbstractEnumSerializer to that enum type. The reply has no fields.
 */
package com.newland.lakala.me.cmd.printer;

import com.newland.lakala.me.cmd.serializer.AbstractEnumSerializer;
import com.newland.lakala.mtype.module.common.printer.FontSettingScope;
import com.newland.lakala.mtype.module.common.printer.FontType;
import com.newland.lakala.mtype.module.common.printer.LiteralType;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

@CommandEntity(
        cmdCode = {0x1b, 0x53},
        responseClass = CmdSetFontType.CmdSetFontTypeResponse.class
)
public class CmdSetFontType extends CommonDeviceCommand{

    // Encoded by LiteralTypeSerializer into exactly one byte at index 0.
    @InstructionField(
            index = 0,
            maxLen = 1,
            name = "中文/西文标识",
            fixLen = 1,
            serializer = LiteralTypeSerializer.class)
    private LiteralType literalType;
    // Second byte, encoded by FontSettingScopeSerializer.
    @InstructionField(
            index = 1,
            maxLen = 1,
            name = "",
            fixLen = 1,
            serializer = FontSettingScopeSerializer.class)
    private FontSettingScope fontSettingScope;
    // Third byte, encoded by FontTypeSerializer.
    @InstructionField(
            index = 2,
            maxLen = 1,
            name = "",
            fixLen = 1,
            serializer = FontTypeSerializer.class)
    private FontType fontType;

    // Stores all three values as given; unlike CmdPaperThrow, none is null-checked or given a
    // default.
    public CmdSetFontType(LiteralType literalType, FontSettingScope fontSettingScope, FontType fontType){
        this.literalType = literalType;
        this.fontSettingScope = fontSettingScope;
        this.fontType = fontType;
    }

    @ResponseEntity
    public static class CmdSetFontTypeResponse extends AbstractSuccessResponse{

    }

    // Binds AbstractEnumSerializer to LiteralType with an empty code table, leaving the byte
    // mapping to AbstractEnumSerializer.
    public static class LiteralTypeSerializer extends AbstractEnumSerializer{

        public LiteralTypeSerializer() {
            super(LiteralType.class, new byte[][]{});
        }
    }

    // Same pattern for FontSettingScope: an empty code table, with the mapping done by
    // AbstractEnumSerializer.
    public static class FontSettingScopeSerializer extends AbstractEnumSerializer{

        public FontSettingScopeSerializer() {
            super(FontSettingScope.class, new byte[][]{});
        }
    }

    // Same pattern for FontType, the third field of the request.
    public static class FontTypeSerializer extends AbstractEnumSerializer{

        public FontTypeSerializer() {
            super(FontType.class, new byte[][]{});
        }
    }

}
