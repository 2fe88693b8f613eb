package com.newland.mobjack.inner;

/**
 * Implementors begin work with start() and end it with stop().
 */
public interface Lifecycle2 {
    public void stop();
    public void start();
}
