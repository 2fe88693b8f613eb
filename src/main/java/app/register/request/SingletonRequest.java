/*
 * Lazily creates one shared instance on the first call and runs init() once; synchronization stops
 * concurrent first callers from creating two.
 */
package app.register.request;

public class SingletonRequest extends PlatformRequest {

    public static SingletonRequest instance;

    public synchronized static SingletonRequest getInstance() {
        if (instance == null) {
            instance = new SingletonRequest();
            instance.init();
        }
        return instance;
    }

}
