// Stands in for Fresco 2.6.0 (com.facebook.fresco): its image pipeline loads a native library (imagepipeline) that Robolectric can't load. Plain: nothing is fetched or shown.
package com.facebook.binaryresource;

import java.io.File;

public class FileBinaryResource {
    private final File file;

    public FileBinaryResource(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
