package com.fenvetix.platform.response;

/**
 * ServiceCallback as BusinessRequest.setResultCallback takes it.
 */
public interface ServiceResultCallback extends ServiceCallback {
}
