// Stand-in for uCrop 2.x (not served by Maven Central; this app's copy posts its result on RxBus):
// a screen with no UI of its own that crops the centre of the source picture to the aspect ratio,
// scales it down to the maximum size, writes it to the destination (PNG or JPEG by the file name,
// at the compression quality), posts an RxCropResultBean on RxBus and finishes with the
// destination as its result.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.garnovan.jltools.util.RxBus;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    /** Gesture sets for UCrop.Options.setAllowedGestures. */
    public static final int SCALE = 1;
    public static final int ROTATE = 2;
    public static final int ALL = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri source = in.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri destination = in.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        boolean ok = source != null && destination != null && crop(source, destination,
                in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0),
                in.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0), in.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0),
                in.getIntExtra(UCrop.EXTRA_COMPRESSION_QUALITY, 90));
        RxBus.get().post(new RxCropResultBean(ok, ok ? destination.getPath() : null));
        if (ok) {
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private boolean crop(Uri source, Uri destination, float ratioX, float ratioY, int maxW, int maxH, int quality) {
        Bitmap bitmap;
        try (InputStream is = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(is);
        } catch (IOException | SecurityException e) {
            return false;
        }
        if (bitmap == null) {
            return false;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (ratioX > 0 && ratioY > 0) {
            // The largest centred area with the asked ratio.
            if (w * ratioY > h * ratioX) {
                w = Math.round(h * ratioX / ratioY);
            } else {
                h = Math.round(w * ratioY / ratioX);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
        if (maxW > 0 && maxH > 0 && (w > maxW || h > maxH)) {
            float scale = Math.min((float) maxW / w, (float) maxH / h);
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
        }
        String path = destination.getPath();
        Bitmap.CompressFormat format = path != null && path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        // A file destination is written as a file (as the callers pass it), not through a descriptor.
        try (OutputStream os = "file".equals(destination.getScheme()) ? new java.io.FileOutputStream(path) : getContentResolver().openOutputStream(destination)) {
            return os != null && cropped.compress(format, quality, os);
        } catch (IOException | SecurityException e) {
            return false;
        }
    }
}
