/*
 * Base for device connections that turns commands into request bytes and response bytes back into
 * responses. Each instance gets an id of "DEVICE_CONN_" plus a number from a generator shared by
 * every instance, which is called under a shared lock. All command methods pass their work to the
 * serializer given to the constructor.
 */
package com.newland.lakala.mtypex.conn;

import com.newland.lakala.mtype.util.SimIdGenerator;
import com.newland.lakala.mtypex.cmd.CommandSerializer;
import com.newland.lakala.mtypex.cmd.DeviceCommand;
import com.newland.lakala.mtypex.cmd.DeviceResponse;
import com.newland.lakala.mtypex.cmd.desc.CommandDescription;

public abstract class AbstractDeviceConnection implements DeviceConnection {


    /**
     * id生成同步锁
     */
    private static final Object idGenSync = new Object();
    
    /**
     * id生成器
     */
    private static SimIdGenerator simIdGenerator = new SimIdGenerator(999L);

    /**
     * id定义
     */
    private final String id = new StringBuilder("DEVICE_CONN_").append(simIdGenerator.getId(idGenSync)).toString();

    
    /**
     * Set only by the constructor, and every command method calls through it, so a null serializer
     * makes them throw NullPointerException.
     */
    private CommandSerializer cmdSerializer;

    public <T extends DeviceCommand> CommandDescription getCmdDescription(T cmd) {
        return cmdSerializer.getCmdDescription(cmd);
    }

    @Override public String getId() {
        return id;
    }

    public <T extends DeviceCommand> DeviceResponse loadDeviceResponse(T cmd, byte[] resp_payload) {
        return cmdSerializer.loadDeviceResponse(cmd, resp_payload);
    }
    
    public <T extends DeviceCommand> DeviceResponse loadNotifiedDeviceResponse(T cmd, byte[] resp_payload) {
        return cmdSerializer.loadNotifiedDeviceResponse(cmd, resp_payload);
    }

    public <T extends DeviceCommand> byte[] requestToPayload(T request) {
        return cmdSerializer.toRequestPayload(request);
    }
    
    /**
     * The id field is initialised from the shared generator before this assignment runs.
     */
    public AbstractDeviceConnection(CommandSerializer cmdSerializer) {
        this.cmdSerializer = cmdSerializer;
    }
    

}
