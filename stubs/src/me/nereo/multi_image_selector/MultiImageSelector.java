// Stand-in for multi-image-selector (not served by Maven Central; this app's copy posts its
// result on RxBus): opens MultiImageSelectorActivity, which lets the device's own picker choose
// the pictures and posts an RxSelImageResultBean with the request's UUID.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;

public class MultiImageSelector {
    private boolean showCamera;
    private boolean multi = true;
    private int count = 9;

    public static MultiImageSelector create() {
        return new MultiImageSelector();
    }

    /** Offers the device's camera beside its picture picker. */
    public MultiImageSelector showCamera(boolean show) {
        showCamera = show;
        return this;
    }

    /** At most this many pictures in multi mode. */
    public MultiImageSelector count(int count) {
        this.count = count;
        return this;
    }

    public MultiImageSelector single() {
        multi = false;
        return this;
    }

    public MultiImageSelector multi() {
        multi = true;
        return this;
    }

    /** Opens the picker; the chosen file paths come back on RxBus tagged with rxRequestUUID. */
    public void start(Activity activity, int requestCode, String rxRequestUUID) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, showCamera);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_MULTI, multi);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_COUNT, count);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_UUID, rxRequestUUID);
        activity.startActivityForResult(intent, requestCode);
    }
}
