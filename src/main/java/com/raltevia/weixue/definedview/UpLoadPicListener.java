/*
 * Callback pair for uploads: upLoading receives a position and ApiRequest, and upLoaded an Object
 * array.
 */
package com.raltevia.weixue.definedview;

import com.raltazo.net.request.ApiRequest;

public interface UpLoadPicListener {

    void upLoaded(Object[] objects);
    
    void upLoading(long position, ApiRequest mApiRequest);
}
