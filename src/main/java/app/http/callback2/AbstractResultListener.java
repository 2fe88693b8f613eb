package app.http.callback2;

/**
 * Abstract base class for ResultListener implementations.
 */
public abstract class AbstractResultListener implements ResultListener {

}
