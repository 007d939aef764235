// Stand-in for multi-image-selector (not served by Maven Central): a screen with no UI of its own
// that asks the device's picker (ACTION_GET_CONTENT, image/*; with the camera offered beside it when
// showCamera was set) for pictures, copies what it returns
// into the cache folder, posts an RxSelImageResultBean with their paths on RxBus, and sets them as
// its result under EXTRA_RESULT.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.garnovan.jltools.util.RxBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class MultiImageSelectorActivity extends Activity {
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_MULTI = "select_multi";
    public static final String EXTRA_COUNT = "max_select_count";
    public static final String EXTRA_UUID = "rx_request_uuid";
    public static final String EXTRA_RESULT = "select_result";
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getBooleanExtra(EXTRA_MULTI, true));
            Intent chooser = Intent.createChooser(pick, null);
            if (getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, false)) {
                // The camera without EXTRA_OUTPUT returns a small picture in the "data" extra.
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
            }
            startActivityForResult(chooser, PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                String photo = saveToCache((Bitmap) data.getExtras().get("data"));
                if (photo != null) {
                    uris.add(Uri.fromFile(new File(photo)));
                }
            }
        }
        int max = getIntent().getBooleanExtra(EXTRA_MULTI, true) ? getIntent().getIntExtra(EXTRA_COUNT, 9) : 1;
        ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            // Pictures past the limit are dropped silently here. The library's own grid keeps the
            // user from choosing more than the count.
            if (paths.size() >= max) {
                break;
            }
            String path = copyToCache(uri);
            if (path != null) {
                paths.add(path);
            }
        }
        RxSelImageResultBean bean = new RxSelImageResultBean(getIntent().getStringExtra(EXTRA_UUID));
        bean.setSucess(!paths.isEmpty());
        bean.setResultList(paths);
        RxBus.get().post(bean);
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, paths));
        }
        finish();
    }

    private String saveToCache(Bitmap bitmap) {
        File out = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, os);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /** The callers open the pictures as files, so each one is copied; null when it cannot be read. */
    private String copyToCache(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Content picks are copied into the cache folder. The library itself returns each
        // picture's own file path from the media store.
        File out = new File(getCacheDir(), "selected_" + System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
            return out.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
