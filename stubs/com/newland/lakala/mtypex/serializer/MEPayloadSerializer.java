// Stand-in for the card-reader vendor's SDK class (not published): the command serialisation engine of the
// ME readers. Fields marked @InstructionField go in index order; a fixed field takes fixLen bytes (zero-padded on
// the side its paddingType names; a text field, StringSerializer's, is padded as text: zeros after it, which go
// again when it is read), a variable field is preceded by its length as 2 BCD bytes.
package com.newland.lakala.mtypex.serializer;

import com.newland.lakala.me.cmd.serializer.StringSerializer;
import com.newland.lakala.mtype.util.ISOUtils;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.CommandSerializer;
import com.newland.lakala.mtypex.cmd.DeviceCommand;
import com.newland.lakala.mtypex.cmd.DeviceResponse;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.PaddingType;
import com.newland.lakala.mtypex.cmd.desc.CommandDescription;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MEPayloadSerializer implements CommandSerializer {
    private static final Map<Class<?>, Serializer> serializers = new HashMap<Class<?>, Serializer>();

    @Override
    public <T extends DeviceCommand> CommandDescription getCmdDescription(T cmd) {
        CommandEntity entity = cmd.getClass().getAnnotation(CommandEntity.class);
        if (entity == null) {
            throw new IllegalArgumentException("not a command entity: " + cmd.getClass());
        }
        return new CommandDescription(entity.cmdCode(), entity.responseClass());
    }

    @Override
    public <T extends DeviceCommand> byte[] toRequestPayload(T cmd) {
        return packFields(cmd);
    }

    @Override
    public <T extends DeviceCommand> DeviceResponse loadDeviceResponse(T cmd, byte[] payload) {
        Class<? extends DeviceResponse> type = getCmdDescription(cmd).getResponseClass();
        if (type.isInterface() || Modifier.isAbstract(type.getModifiers())) {
            return new AbstractSuccessResponse() {
            };
        }
        try {
            Constructor<? extends DeviceResponse> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            DeviceResponse resp = c.newInstance();
            unpackFields(resp, payload);
            return resp;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("cannot build " + type.getName(), e);
        }
    }

    @Override
    public <T extends DeviceCommand> DeviceResponse loadNotifiedDeviceResponse(T cmd, byte[] payload) {
        return loadDeviceResponse(cmd, payload);
    }

    /** Packs the marked fields of a command or response object. */
    public static byte[] packFields(Object entity) {
        return packFields(entity, null);
    }

    /** As packFields(entity), with other serializers in place of some field serializers (by class). */
    public static byte[] packFields(Object entity, Map<Class<?>, Serializer> replaced) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            for (Field f : fieldsOf(entity.getClass())) {
                InstructionField def = f.getAnnotation(InstructionField.class);
                Object value = f.get(entity);
                Serializer s = replaced == null ? null : replaced.get(def.serializer());
                byte[] bytes = value == null ? new byte[0] : (s != null ? s : serializer(def)).pack(value);
                if (def.fixLen() > 0) {
                    if (bytes.length > def.fixLen()) {
                        throw new IllegalArgumentException(def.name() + " longer than " + def.fixLen());
                    }
                    byte[] fixed = new byte[def.fixLen()];
                    boolean text = def.serializer() == StringSerializer.class;
                    int at = def.paddingType() == PaddingType.RIGHT || text ? 0 : fixed.length - bytes.length;
                    System.arraycopy(bytes, 0, fixed, at, bytes.length);
                    out.write(fixed);
                } else {
                    if (def.maxLen() > 0 && bytes.length > def.maxLen()) {
                        throw new IllegalArgumentException(def.name() + " longer than " + def.maxLen());
                    }
                    out.write(ISOUtils.intToBCD(bytes.length, 4, true));
                    out.write(bytes);
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("pack failed: " + entity.getClass().getName(), e);
        }
        return out.toByteArray();
    }

    /** Fills the marked fields of target from data; the fields after the end of data stay unset. */
    public static void unpackFields(Object target, byte[] data) {
        int pos = 0;
        try {
            for (Field f : fieldsOf(target.getClass())) {
                if (pos >= data.length) {
                    break;
                }
                InstructionField def = f.getAnnotation(InstructionField.class);
                int len = def.fixLen();
                if (len <= 0) {
                    len = ISOUtils.bcdToInt(data, pos, 4, true);
                    pos += 2;
                }
                if (pos + len > data.length) {
                    throw new IllegalArgumentException(def.name() + ": " + len + " bytes wanted, "
                            + (data.length - pos) + " left");
                }
                int n = len;
                while (def.fixLen() > 0 && def.serializer() == StringSerializer.class && n > 0 && data[pos + n - 1] == 0) {
                    n--;
                }
                if (len > 0) {
                    f.set(target, serializer(def).unpack(data, pos, n));
                }
                pos += len;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("unpack failed: " + target.getClass().getName(), e);
        }
    }

    private static List<Field> fieldsOf(Class<?> type) {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(InstructionField.class)) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        Collections.sort(fields, (a, b) -> a.getAnnotation(InstructionField.class).index()
                - b.getAnnotation(InstructionField.class).index());
        return fields;
    }

    private static Serializer serializer(InstructionField def) throws Exception {
        synchronized (serializers) {
            Serializer s = serializers.get(def.serializer());
            if (s == null) {
                Constructor<? extends Serializer> c = def.serializer().getDeclaredConstructor();
                c.setAccessible(true);
                s = c.newInstance();
                serializers.put(def.serializer(), s);
            }
            return s;
        }
    }
}
