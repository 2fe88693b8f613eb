package app.register.request;

/**
 * Told the outcome of a submit: success with an empty message, or failure with the reason.
 */
public interface ParseListener {

    void onComplete(boolean success, String message);
}
