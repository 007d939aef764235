// Stand-in for this app's uCrop copy (uCrop is not served by Maven Central): the crop result that
// UCropActivity posts on RxBus.
package com.yalantis.ucrop;

import java.io.Serializable;

public class RxCropResultBean implements Serializable {
    private final boolean success;
    private final String filePath;

    public RxCropResultBean(boolean success, String filePath) {
        this.success = success;
        this.filePath = filePath;
    }

    public boolean isSuccess() {
        return success;
    }

    /** Path of the cropped picture; null when the crop failed or was not made. */
    public String getFilePath() {
        return filePath;
    }
}
