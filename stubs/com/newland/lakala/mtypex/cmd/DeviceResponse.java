// Stand-in for the card-reader vendor's SDK class (not published): an answer of the reader.
package com.newland.lakala.mtypex.cmd;

import java.io.Serializable;

public interface DeviceResponse extends Serializable {
    Throwable getException();
    CommandInvokeRslt getProcessRslt();
    boolean isSuccess();
    boolean isUserCanceled();
}
