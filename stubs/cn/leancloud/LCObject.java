// Stand-in for LeanCloud's cn.leancloud.LCObject (push SDK, not served): a stored object with its id.
package cn.leancloud;

public class LCObject {
    protected String objectId;

    public String getObjectId() {
        return objectId;
    }
}
