/*
 * Adds nothing to BaseRequest; SingletonRequest extends it to share one instance.
 */
package app.register.request;

public class PlatformRequest extends BaseRequest {

}
