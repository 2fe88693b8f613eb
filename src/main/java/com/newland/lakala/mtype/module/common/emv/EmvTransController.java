package com.newland.lakala.mtype.module.common.emv;

import java.math.BigDecimal;
import java.util.Set;

/**
 * EMV交易、流程控制对象，通过{@link EmvModule#getEmvTransController(EmvControllerListener)}获取
 */
public interface EmvTransController {

    /**
     * There are two start forms: this one takes a second amount, and the next takes a timeout and
     * minAid. Both take allowFallback.
     */
    void startEmv(BigDecimal amount, BigDecimal otherAmount, boolean allowFallback);

	void startEmv(int timeout, int minAid, BigDecimal amount, boolean allowFallback);

	/**
     * 选择应用
     * @param appTag tag值
     */
    void selectApplication(byte[] appTag);
    
    
    /**
     * 确认交易
     * @param allow boolean
     */
    void transferConfirm(boolean allow);
    
    /**
     * 发送输入密码结果
     * @param pinblock
     */
    void sendPinInputResult(byte[] pinblock);
    
    /**
     * 取消本次EMV事务
     * @param allowFallBack 是否允许降级交易
     */

    void cancelEmv(boolean allowFallBack);

    /**
     * Overload that gives no fallback choice.
     */
    void cancelEmv();
    
    /**
     * 获取交易信息包
     * @param tags 要获取数据的tag
     */
    EmvTransInfo getTransferInfo(Set<Integer> tags);
    
    /**
     * 获取账户包
     * @param tags 要获取数据的tag
     */
    EmvCardInfo getCardInfo(Set<Integer> tags);

	EmvTransInfo secondIssuance(SecondIssuanceRequest request);
}
