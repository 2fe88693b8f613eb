package com.newland.lakala.mtype.module.common.iccard;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * <pre>
 * CPU卡模块
 *      仅提供以下能力：
 *      <ol>
 *      <li>1.检测卡槽状态
 *      <li>2.对IC卡/SAM卡下电
 *      <li>3.对IC卡/SAM卡上电
 *      <li>4.IC卡/SAM卡交易执行
 *      </ol>
 * </pre>
 */
public interface ICCardModule extends com.newland.lakala.mtype.Module {

    /**
     * 检测卡槽中是否有卡或者卡是否已经上电
     *
     * @return 获取每个卡槽的状态
     */
    public Map<ICCardSlot, ICCardSlotState> checkSlotsState();

    /**
     * ic卡/SAM卡上电
     *
     * @param slot 待上电的具体卡槽，IC1~IC3,SAM1~SAM3
     * @param icCardType 卡类型：M1,CPU
     * @return 返回上电后的复位信息
     */
    public abstract byte[] powerOn(ICCardSlot slot, ICCardType icCardType);

    /**
     * IC卡下电
     *
     * @param slot 待下电的具体卡槽，IC1~IC3
     * @param icCardType 卡类型：M1,CPU
     */
    public abstract void powerOff(ICCardSlot slot, ICCardType icCardType);

    /**
     * IC卡交易执行
     *
     * @param slot 对IC卡/SAM卡进行指令处理的卡槽
     * @param icCardType IC卡类型：M1,CPU
     * @param data 待执行的IC交易指令
     * @param timeOut 超时
     * @param timeUnit 超时时间单位
     * @return 指令执行后的响应数据
     */
    public abstract byte[] call(ICCardSlot slot, ICCardType icCardType, byte[] data, long timeOut,
                                TimeUnit timeUnit);

}
