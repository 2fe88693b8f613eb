package com.fenvetix.dorledex.common;

/** App-wide values the old screens share: the screen size that ScreenUtil measures. */
public class Parameters {
    public static int screenWidth;
    public static int screenHeight;
}
