// Stand-in for Tiny 1.x (not served by Maven Central): receives the result of a batch compression
// to files: success flag, the compressed bitmaps, their output files, and the error if any.
package com.zxy.tiny.callback;

import android.graphics.Bitmap;

public interface FileWithBitmapBatchCallback {
    void callback(boolean isSuccess, Bitmap[] bitmaps, String[] outfiles, Throwable t);
}
