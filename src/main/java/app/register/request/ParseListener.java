package app.register.request;

/**
 * This declares no methods and serves only as a type.
 */
public interface ParseListener {

}
