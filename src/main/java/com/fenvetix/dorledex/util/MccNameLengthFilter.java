package com.fenvetix.dorledex.util;

import android.text.InputFilter;

/**
 * Keeps a custom product name to at most the given number of characters.
 */
public class MccNameLengthFilter extends InputFilter.LengthFilter {

    public MccNameLengthFilter(int max) {
        super(max);
    }
}
