// Stand-in for Tiny 1.x (not served by Maven Central): compresses pictures to JPEG files with
// Bitmap.compress at the asked quality and, as the library does, calls back on the main thread.
package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileWithBitmapBatchCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Tiny {
    private static final Tiny INSTANCE = new Tiny();

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public BatchSource source(String[] filePaths) {
        return new BatchSource(filePaths);
    }

    public static class FileCompressOptions {
        /** JPEG quality, 0-100. */
        public int quality = 76;
    }

    public static class BatchSource {
        private final String[] filePaths;

        BatchSource(String[] filePaths) {
            this.filePaths = filePaths;
        }

        public BatchFileCompressor batchAsFile() {
            return new BatchFileCompressor(filePaths);
        }
    }

    public static class BatchFileCompressor {
        private final String[] filePaths;
        private FileCompressOptions options = new FileCompressOptions();

        BatchFileCompressor(String[] filePaths) {
            this.filePaths = filePaths;
        }

        public BatchFileCompressor withOptions(FileCompressOptions options) {
            if (options != null) {
                this.options = options;
            }
            return this;
        }

        /** Writes each picture as a JPEG in the temp folder; on any failure reports no files. The
         *  callback runs on the main thread. */
        public void batchCompress(FileWithBitmapBatchCallback callback) {
            Bitmap[] bitmaps = new Bitmap[filePaths.length];
            String[] outfiles = new String[filePaths.length];
            try {
                for (int i = 0; i < filePaths.length; i++) {
                    Bitmap bitmap = BitmapFactory.decodeFile(filePaths[i]);
                    if (bitmap == null) {
                        throw new IOException("cannot decode " + filePaths[i]);
                    }
                    File out = File.createTempFile("tiny", ".jpg");
                    try (OutputStream os = new FileOutputStream(out)) {
                        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, options.quality, os)) {
                            throw new IOException("cannot compress " + filePaths[i]);
                        }
                    }
                    bitmaps[i] = bitmap;
                    outfiles[i] = out.getAbsolutePath();
                }
            } catch (IOException e) {
                new Handler(Looper.getMainLooper()).post(() -> callback.callback(false, null, null, e));
                return;
            }
            new Handler(Looper.getMainLooper()).post(() -> callback.callback(true, bitmaps, outfiles, null));
        }
    }
}
