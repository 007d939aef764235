/*
 * Moves bitmaps between files, byte arrays, streams and Base64 text, and clips bitmaps to rounded
 * corners. The methods are independent static helpers. Most of them catch failures, log them and
 * return null or an empty string, while readStream and the decoding helpers pass exceptions on to
 * the caller.
 */
package com.seldetix.xgtools.tools.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Base64;

import com.seldetix.xgtools.util.LogUtils;
import com.garnovan.jltools.util.SdCardTools;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * @des 图片文件处理工具
 */
public class ImageFileOpTools {
    /**
     * Writes the bitmap as JPEG at quality 80 and returns the file's absolute path, or null if any
     * step throws. The bitmap is recycled only after a successful write and only when isRecycle is
     * true; after that the caller must not draw it again.
     */
    public static final String saveBitmap(Bitmap bitmap, File file,
                                          boolean isRecycle) {
        try {
            // Any existing file is removed first, and createNewFile then creates an empty one for
            // the stream to write.
            file.delete();
            file.createNewFile();
            FileOutputStream bos = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                bos.flush();
            } finally {
                // Closing in finally releases the file handle even when compress or flush throws.
                bos.close();
            }
            if (isRecycle) {
                bitmap.recycle();
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            LogUtils.error(e);
        }
        return null;
    }

    public static Bitmap getBitmap(File file) {
        BitmapFactory.Options op = new BitmapFactory.Options();
        // With inJustDecodeBounds set, this pass only fills op.outWidth and op.outHeight and
        // returns no bitmap.
        op.inJustDecodeBounds = true;
        Bitmap b = BitmapFactory.decodeFile(file.getAbsolutePath(), op);
        // The real decode halves each side, so a 4000x3000 file yields a 2000x1500 bitmap. RGB_565
        // stores that at two bytes per pixel, 6,000,000 bytes.
        op.inSampleSize = 2;
        op.inPreferredConfig = Bitmap.Config.RGB_565;
        op.inJustDecodeBounds = false;
        try {
            b = BitmapFactory.decodeFile(file.getAbsolutePath(), op);
        } catch (Exception e) {
            LogUtils.error(e);

            b = null;
        }
        // Null when the file cannot be decoded or when decoding throws.
        return b;
    }

    public static Bitmap getPicFromBytes(byte[] bytes,
                                         BitmapFactory.Options opts) {
        // Null bytes give null. With null opts a full-size RGB_565 decode is used, while caller
        // options are used unchanged.
        if (bytes == null)
            return null;
        if (opts == null) {
            opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = false;
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
    }

    /**
     * Copies the whole file in 1024-byte chunks. An empty file gives an empty array, and any
     * failure, such as a missing file, gives null after logging.
     */
    public static byte[] readFile(File file) {
        byte[] buffers = null;
        InputStream inStream = null;
        ByteArrayOutputStream bos = null;
        try {
            byte[] temp = new byte[1024];
            int size = 0;
            inStream = new FileInputStream(file);
            bos = new ByteArrayOutputStream();

            while ((size = inStream.read(temp)) != -1) {
                bos.write(temp, 0, size);
            }
            buffers = bos.toByteArray();
            bos.flush();
        } catch (Exception e) {
            LogUtils.error(e);
        } finally {
            try {
                if (bos != null)
                    bos.close();
                if (inStream != null)
                    inStream.close();
            } catch (Exception e) {
                LogUtils.error(e);
            }
        }
        return buffers;
    }

    /**
     * Unlike readFile, errors are thrown to the caller. The given stream is closed here after a
     * full read, so the caller gives up ownership of it.
     */
    public static byte[] readStream(InputStream inStream) throws Exception {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = -1;
        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        byte[] data = outStream.toByteArray();
        outStream.close();
        inStream.close();
        return data;
    }

    /**
     * 读取本地图片文件并转为base64字符串
     */
    public static String getBase64Image(String url) {
        try {
            // NO_WRAP keeps the Base64 output on one line with no line breaks.
            return Base64.encodeToString(readFile(new File(url)), Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtils.error(e);

        }
        return "";
    }

    // base64->file
    public static File base64ToFile(Context context, String url) {
        FileOutputStream fos = null;
        File file = null;
        try {
            // The url parameter holds Base64 text, not a path. The output always goes to the same
            // name, "base64temp", in the upload temp directory, so each call overwrites the
            // previous result, and a File returned earlier then holds the new content.
            file = new File(SdCardTools.getUploadImageTempDir(context), "base64temp");
            if (!file.exists()) {
                file.createNewFile();
            }

            byte[] bytedata = Base64.decode(url, Base64.DEFAULT);

            //将字节流保存为文件

            ByteArrayInputStream inputStream = new ByteArrayInputStream(bytedata);

            byte[] buffer = new byte[1024];

            // FileOutputStream truncates an existing file, so no bytes from a longer earlier write
            // remain after the new data.
            fos = new FileOutputStream(file);

            while (true) {

                int temp = inputStream.read(buffer);

                if (temp == -1) {

                    break;

                }

                fos.write(buffer, 0, temp);

            }


        } catch (IOException e) {

            e.printStackTrace();
            // On an I/O failure the method returns null rather than the partly written file.
            file = null;

        } finally {

            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return file;
    }

    /**
     * Returns a new ARGB_8888 bitmap of the same size whose corners, of radius pixels, are
     * transparent; the input bitmap is left as it is.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float pixels) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);

        // Clears the canvas to fully transparent, so everything outside the rounded rectangle
        // keeps alpha 0.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, pixels, pixels, paint);
        // SRC_IN keeps source pixels only where the destination is already opaque, so the bitmap
        // shows inside the rounded rectangle and nowhere else; the grey colour only supplies that
        // shape.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }
}
