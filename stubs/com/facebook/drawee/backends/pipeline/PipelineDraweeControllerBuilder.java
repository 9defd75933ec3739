// Stands in for Fresco 2.6.0 (com.facebook.fresco): its image pipeline loads a native library (imagepipeline) that Robolectric can't load. Plain: nothing is fetched or shown.
package com.facebook.drawee.backends.pipeline;

import android.net.Uri;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.ImageInfo;

public class PipelineDraweeControllerBuilder {
    public PipelineDraweeControllerBuilder setControllerListener(BaseControllerListener<? super ImageInfo> listener) {
        return this;
    }

    public PipelineDraweeControllerBuilder setUri(Uri uri) {
        return this;
    }

    public DraweeController build() {
        return new DraweeController() {
        };
    }
}
