// Stands in for Fresco 2.6.0 (com.facebook.fresco): its image pipeline loads a native library (imagepipeline) that Robolectric can't load. Plain: nothing is fetched or shown.
package com.facebook.cache.disk;

import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.SimpleCacheKey;

public class FileCache {
    /** Nothing is ever fetched, so nothing is cached: always a miss. */
    public FileBinaryResource getResource(SimpleCacheKey key) {
        return null;
    }
}
