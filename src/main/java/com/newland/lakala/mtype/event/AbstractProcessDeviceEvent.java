/*
 * Event carrying the outcome of a process: a named event whose state is one of four ProcessState
 * values, plus an optional Throwable. Each of the four isX methods compares the stored state to
 * one constant. So exactly one of them is true for a non-null state, and none is true when the
 * state is null.
 */
package com.newland.lakala.mtype.event;

/**
 * 表示一个有具体的过程结果的事件。
 */
public class AbstractProcessDeviceEvent extends AbstractDeviceEvent {

    /**
     * The event name goes to the superclass, while state and exception are stored as given. The
     * exception may be null.
     */
    public AbstractProcessDeviceEvent(String eventName, ProcessState state, Throwable exception) {
        super(eventName);
        this.state = state;
        this.exception = exception;
    }

    /** 过程状态 */
    public enum ProcessState {
        /* 过程正在进行 */
        PROCESSING,
        /* 过程被手工用户取消 */
        USER_CANCELED,
        /* 过程成功并无异常 */
        SUCCESS,
        /* 过程失败 */
        FAILED
    }

    /**
     * 过程导致的异常
     */
    private Throwable exception;
    /**
     * 过程状态
     */
    private ProcessState state;

    public Throwable getException() {
        return exception;
    }

    /**
     * 判断过程是否执行失败
     * 
     * @return true表示失败，具体详见{@link ProcessState#FAILED}，false表示未失败
     */
    public boolean isFailed() {
        return state == ProcessState.FAILED;
    }

    /**
     * 判断过程是否正在进行中
     * 
     * @return true表示正在进行中，具体详见{@link ProcessState#PROCESSING}，false表示未在进行中
     */
    public boolean isProcessing() {
        return state == ProcessState.PROCESSING;
    }

    /**
     * 判断过程是否执行成功
     * 
     * @return true表示成功，具体详见{@link ProcessState#SUCCESS}，false表示未执行成功
     */
    public boolean isSuccess() {
        return state == ProcessState.SUCCESS;
    }

    /**
     * 判断该过程是否被用户主动取消
     * 
     * @return true表示被用户主动取消，详见{@link ProcessState#USER_CANCELED}，false表示未被用户取消
     */
    public boolean isUserCanceled() {
        return state == ProcessState.USER_CANCELED;
    }
}
