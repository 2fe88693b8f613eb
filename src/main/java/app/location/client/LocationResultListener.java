package app.location.client;

import com.baidu.location.BDAbstractLocationListener;

/**
 * Receives the fixes of a LocationClientWrapper.
 */
public abstract class LocationResultListener extends BDAbstractLocationListener {
}
