/*
 * First-in, first-out queue of sample chunks, shared between the code that adds audio and the
 * SignalCollector thread that polls it; poll returns the oldest chunk or null when empty. add,
 * poll and clear hold both the instance lock and the inner lock, while size holds only the
 * instance lock.
 */
package com.newland.mobjack.inner;

import java.util.ArrayList;
import java.util.List;

public final class SampleQueue
{
    private List samples = new ArrayList();
    private Object lock = new Object();

    public synchronized void add(short[] chunk)
    {
        synchronized (this.lock)
        {
            this.samples.add(chunk);
            return;
        }
    }

    public synchronized short[] poll()
    {
        synchronized (this.lock)
        {
            short[] chunk = null;
            if (!this.samples.isEmpty())
                chunk = (short[])this.samples.remove(0);
            return chunk;
        }
    }
    public synchronized void clear()
    {
        synchronized (this.lock)
        {
            this.samples.clear();
            return;
        }
    }

    public synchronized int size()
    {
        if (this.samples != null)
        return this.samples.size();
        else
            return 0;
    }
}
