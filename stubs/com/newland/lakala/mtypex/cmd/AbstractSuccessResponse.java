// Stand-in for the card-reader vendor's SDK class (not published): base of the decoded answers (response code 00).
package com.newland.lakala.mtypex.cmd;

public abstract class AbstractSuccessResponse implements DeviceResponse {
    @Override
    public Throwable getException() {
        return null;
    }

    @Override
    public CommandInvokeRslt getProcessRslt() {
        return CommandInvokeRslt.SUCCESS;
    }

    @Override
    public boolean isSuccess() {
        return true;
    }

    @Override
    public boolean isUserCanceled() {
        return false;
    }
}
