// Stand-in for Banner 1.4.x (not served by Maven Central): banner style and indicator constants.
package com.youth.banner;

public class BannerConfig {
    /** Styles for setBannerStyle. */
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int NUM_INDICATOR = 2;

    /** Positions for setIndicatorGravity. */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
}
