// Stand-in for the card-reader vendor's SDK class (not published): ids that count up and wrap after max.
package com.newland.lakala.mtype.util;

public class SimIdGenerator {
    private final long max;
    private long next = 0;

    public SimIdGenerator(long max) {
        this.max = max;
    }

    public Long getId(Object sync) {
        return getId(sync, 1);
    }

    /** The next id, stepping by step; after max it starts again from step (0 never comes after the first). */
    public Long getId(Object sync, int step) {
        synchronized (sync) {
            next += step;
            if (next > max) {
                next = step;
            }
            return next;
        }
    }
}
