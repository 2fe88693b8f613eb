/*
 * Base for sample-driven decoders: processInput takes a DeviceConfig, and step consumes one
 * SampleBuffer and returns a DecodeState, which can also be kept in the public state field.
 */
package com.fenvetix.lormeza5.decode;

import app.modem.config.DeviceConfig;
import app.modem.decode.SampleBuffer;

public abstract class Decode {
    public enum DecodeState {
        DECODE_IDLE, // 空闲状态
        DECODE_DETECT, // 检测状态
        DECODE_DECODING, // 解码状态
        DECODE_COMPLETE, // 完成状态
        DECODE_ERROR, // 错误状态
        DECODE_MAX
    };

    public DecodeState state;

    public abstract void processInput(DeviceConfig deviceConfig);

    public abstract DecodeState step(SampleBuffer sampleBuffer);
}
