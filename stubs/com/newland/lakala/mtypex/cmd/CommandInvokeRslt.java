// Stand-in for the card-reader vendor's SDK class (not published): how a command ended.
package com.newland.lakala.mtypex.cmd;

public enum CommandInvokeRslt {
    SUCCESS, FAILED, USER_CANCELED
}
