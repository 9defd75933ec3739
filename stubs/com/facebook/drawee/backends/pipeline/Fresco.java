// Stands in for Fresco 2.6.0 (com.facebook.fresco): its image pipeline loads a native library (imagepipeline) that Robolectric can't load. Plain: nothing is fetched or shown.
package com.facebook.drawee.backends.pipeline;

import com.facebook.imagepipeline.core.ImagePipelineFactory;

public class Fresco {
    private static final ImagePipelineFactory FACTORY = new ImagePipelineFactory();

    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        return new PipelineDraweeControllerBuilder();
    }

    public static ImagePipelineFactory getImagePipelineFactory() {
        return FACTORY;
    }
}
