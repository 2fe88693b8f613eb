/*
 * Runnable wrapper that passes its CommandSender to the static CommandSender.process, so that work
 * can be handed to a thread.
 */
package com.newland.mobjack_me30e.inner;

public class DecodeTask implements Runnable {

    public final CommandSender handler;

    public DecodeTask(CommandSender handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        CommandSender.process(this.handler);
    }
}
