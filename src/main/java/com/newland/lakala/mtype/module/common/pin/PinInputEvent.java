/*
 * Event that reports PIN entry progress and outcome, always under the name EVENT_PININPUT_FINISH,
 * with the process state set by the constructor used. A throwable gives FAILED, no arguments gives
 * USER_CANCELED, the five-value form gives SUCCESS with the encrypted PIN data, and a NotifyStep
 * gives PROCESSING for a key step during entry. Getters for fields the chosen constructor did not
 * set return null or zero.
 */
package com.newland.lakala.mtype.module.common.pin;

import com.newland.lakala.mtype.event.AbstractProcessDeviceEvent;

/**
 * 密码输入事件.<br>
 */
public class PinInputEvent extends AbstractProcessDeviceEvent {
    private int inputLen;
    private byte[] encrypPin;
    private byte[] randomNum;
    private byte[] macRandom;
    private byte[] mac;
    private NotifyStep notifyStep;

    public PinInputEvent(Throwable throwable) {
        super("EVENT_PININPUT_FINISH", ProcessState.FAILED, throwable);
    }

    public PinInputEvent() {
        super("EVENT_PININPUT_FINISH", ProcessState.USER_CANCELED, null);
    }

    public PinInputEvent(int inputLen, byte[] encrypPin, byte[] randomNum,
                         byte[] macRandom, byte[] mac) {
        super("EVENT_PININPUT_FINISH", ProcessState.SUCCESS, null);
        this.inputLen = inputLen;
        this.encrypPin = encrypPin;
        this.randomNum = randomNum;
        this.macRandom = macRandom;
        this.mac = mac;
    }

    public PinInputEvent(NotifyStep notifyStep) {
        super("EVENT_PININPUT_FINISH", ProcessState.PROCESSING,
                null);
        this.notifyStep = notifyStep;
    }


    /**
     * @return the encrypPin
     */
    public byte[] getEncrypPin() {
        return encrypPin;
    }

    /**
     * @return the inputLen
     */
    public int getInputLen() {
        return inputLen;
    }

    /**
     * @return the mac
     */
    public byte[] getMac() {
        return mac;
    }

    /**
     * @return the macRandom
     */
    public byte[] getMacRandom() {
        return macRandom;
    }

    /**
     * @return the notifyStep
     */
    public NotifyStep getNotifyStep() {
        return notifyStep;
    }

    /**
     * @return the randomNum
     */
    public byte[] getRandomNum() {
        return randomNum;
    }

    /**
     * Key step carried only by PROCESSING events; every other event leaves it null.
     */
    public static enum NotifyStep {
        ENTER,
        BACKSPACE,

    }

}
