package com.fenvetix.dorledex.activity.messagecenter;

import android.content.Context;

/**
 * The old message store's helper; the credit screen asks it for the score to show when none is
 * handed over.
 */
public class MessageDao {

    /** The lowest score of the credit scale: shown when no score was handed over. */
    private static final int LOWEST_SCORE = 300;

    public static int getDefaultScore(Context context) {
        return LOWEST_SCORE;
    }
}
