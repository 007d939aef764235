// Stand-in for lib_zxing (zxing-library, not served by Maven Central): the library's start-up
// call. It notes the screen size for the scan preview; the stand-in CaptureActivity has no
// preview of its own, so there is nothing to note.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {
    public static void initDisplayOpinion(Context context) {
    }
}
