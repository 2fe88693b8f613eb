// Stand-in for LeanCloud's cn.leancloud.LCObject (push SDK, not served): a stored object with its id.
package cn.leancloud;

import io.reactivex.Observable;

public class LCObject {
    protected String objectId;

    public String getObjectId() {
        return objectId;
    }

    /** Saves the object; the stand-in keeps it on this device, giving it an id on the first save. */
    public Observable<LCObject> saveInBackground() {
        return Observable.fromCallable(() -> {
            if (objectId == null) {
                objectId = java.util.UUID.randomUUID().toString().replace("-", "");
            }
            return this;
        });
    }
}
