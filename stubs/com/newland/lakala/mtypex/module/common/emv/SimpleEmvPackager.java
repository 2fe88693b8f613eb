// Stand-in for the card-reader vendor's SDK class (not published): packs the @EmvTagDefined fields of an EMV
// data object (plus its external tags) as BER-TLV and back. Text tags (an) go as ASCII, numeric ones as BCD
// (cn tags padded with F on the right), Integer/Byte as big-endian bytes, byte[] as they are.
package com.newland.lakala.mtypex.module.common.emv;

import com.newland.lakala.mtype.module.common.emv.AbstractEmvPackage;
import com.newland.lakala.mtype.module.common.emv.EmvLenType;
import com.newland.lakala.mtype.module.common.emv.EmvTagClass;
import com.newland.lakala.mtype.module.common.emv.EmvTagDefined;
import com.newland.lakala.mtype.module.common.emv.EmvTagRef;
import com.newland.lakala.mtype.module.common.emv.EmvTagType;
import com.newland.lakala.mtype.module.common.emv.EmvTagValueType;
import com.newland.lakala.mtype.tlv.TLVPackage;
import com.newland.lakala.mtype.util.ISOUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

public class SimpleEmvPackager implements EmvPackager {
    private static final Charset ASCII = Charset.forName("US-ASCII");
    private static final Map<Integer, EmvTagRef> TAGS = new HashMap<Integer, EmvTagRef>();

    static {
        for (int tag : new int[]{0x50, 0x8A, 0x9F12, 0x5F20, 0x9F1E, 0x9F4E}) {
            TAGS.put(tag, new Ref(tag, EmvTagValueType.TEXT, -1));
        }
        for (int tag : new int[]{0x5A, 0x57}) {
            TAGS.put(tag, new Ref(tag, EmvTagValueType.COMPRESSED_NUMBERIC, -1));
        }
        // numeric tags and their lengths in bytes
        int[][] numeric = {{0x5F24, 3}, {0x5F2A, 2}, {0x5F34, 1}, {0x9A, 3}, {0x9C, 1}, {0x9F02, 6}, {0x9F03, 6},
                {0x9F1A, 2}, {0x9F21, 3}, {0x9F35, 1}, {0x9F39, 1}};
        for (int[] t : numeric) {
            TAGS.put(t[0], new Ref(t[0], EmvTagValueType.NUMERIC, t[1]));
        }
    }

    @Override
    public <T extends AbstractEmvPackage> byte[] pack(T source) {
        TLVPackage tlv = new TLVPackage();
        try {
            for (Class<?> c = source.getClass(); c != AbstractEmvPackage.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    EmvTagDefined def = f.getAnnotation(EmvTagDefined.class);
                    if (def == null) {
                        continue;
                    }
                    f.setAccessible(true);
                    Object v = f.get(source);
                    if (v != null) {
                        tlv.append(def.tag(), encode(def.tag(), v));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        TLVPackage external = source.getExternalPackage();
        for (Integer tag : external.tags()) {
            tlv.append(tag, external.getValue(tag));
        }
        return tlv.pack();
    }

    @Override
    public <T extends AbstractEmvPackage> T unpack(byte[] data, Class<T> target) {
        TLVPackage tlv = new TLVPackage();
        tlv.unpack(data);
        try {
            Constructor<T> ctor = target.getDeclaredConstructor();
            ctor.setAccessible(true);
            T obj = ctor.newInstance();
            Map<Integer, Field> fields = new HashMap<Integer, Field>();
            for (Class<?> c = target; c != AbstractEmvPackage.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    EmvTagDefined def = f.getAnnotation(EmvTagDefined.class);
                    if (def != null && !fields.containsKey(def.tag())) {
                        f.setAccessible(true);
                        fields.put(def.tag(), f);
                    }
                }
            }
            for (Integer tag : tlv.tags()) {
                byte[] v = tlv.getValue(tag);
                Field f = fields.get(tag);
                if (f == null) {
                    obj.setExternal(tag, v);
                } else {
                    f.set(obj, decode(tag, f.getType(), v));
                }
            }
            return obj;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("cannot unpack " + target.getName(), e);
        }
    }

    @Override
    public Map<Integer, EmvTagRef> getSupportTagMapping() {
        return TAGS;
    }

    private static EmvTagValueType typeOf(int tag) {
        EmvTagRef ref = TAGS.get(tag);
        return ref == null ? EmvTagValueType.NUMERIC : ref.getTagValueType();
    }

    private static byte[] encode(int tag, Object v) {
        if (v instanceof byte[]) {
            return (byte[]) v;
        }
        if (v instanceof Byte) {
            return new byte[]{(Byte) v};
        }
        if (v instanceof Integer) {
            return ISOUtils.intToBytes((Integer) v, true);
        }
        String s = v.toString();
        switch (typeOf(tag)) {
            case TEXT:
                return s.getBytes(ASCII);
            case COMPRESSED_NUMBERIC:
                return ISOUtils.hex2byte((s.length() & 1) == 1 ? s + "F" : s);
            default:
                EmvTagRef ref = TAGS.get(tag);
                return ISOUtils.str2bcd(ref == null ? s : ISOUtils.padleft(s, ref.getFixedLen() * 2, '0'), true);
        }
    }

    private static Object decode(int tag, Class<?> type, byte[] v) {
        if (type == byte[].class) {
            return v;
        }
        if (type == Byte.class || type == byte.class) {
            return v.length == 0 ? null : v[0];
        }
        if (type == Integer.class || type == int.class) {
            return ISOUtils.bytesToInt(v, 0, v.length, true);
        }
        switch (typeOf(tag)) {
            case TEXT:
                return new String(v, ASCII);
            case COMPRESSED_NUMBERIC:
                String s = ISOUtils.hexString(v);
                int end = s.length();
                while (end > 0 && s.charAt(end - 1) == 'F') {
                    end--;
                }
                return s.substring(0, end);
            default:
                return ISOUtils.hexString(v);
        }
    }

    static class Ref implements EmvTagRef {
        private final int tag;
        private final EmvTagValueType valueType;
        private final int fixedLen;

        Ref(int tag, EmvTagValueType valueType, int fixedLen) {
            this.tag = tag;
            this.valueType = valueType;
            this.fixedLen = fixedLen;
        }

        public int getTag() { return tag; }
        public EmvTagClass getTagClass() { return EmvTagClass.values()[(tag >> ((tag > 0xFF ? 8 : 0) + 6)) & 3]; }
        public EmvTagType getTagType() { return EmvTagType.PRIMITIVE; }
        public EmvTagValueType getTagValueType() { return valueType; }
        public EmvLenType getEmvLenType() { return fixedLen > 0 ? EmvLenType.FIXED : EmvLenType.VAR; }
        public int getFixedLen() { return fixedLen; }
        public int getMinLen() { return 0; }
        public int getMaxLen() { return 255; }
        public boolean isModelScopeLen() { return false; }
        public boolean isModelFixedLen() { return fixedLen > 0; }
        public String getName() { return Integer.toHexString(tag).toUpperCase(); }
    }
}
