// Stand-in for LeanCloud's cn.leancloud.callback.LCCallback (push SDK, not served): the result
// callback the SDK calls with a value or an error.
package cn.leancloud.callback;

import cn.leancloud.LCException;

public abstract class LCCallback<T> {
    public void internalDone(T t, LCException e) {
        internalDone0(t, e);
    }

    protected abstract void internalDone0(T t, LCException e);
}
