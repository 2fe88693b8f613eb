/*
 * Declares no methods; SplashCallback implements it for shaderView.setCallBack.
 */
package app.ad.splash;

public interface SplashListener {
}
