/*
 * Scanning screen that reuses the journeyapps barcode CaptureActivity as it is; onCreate only
 * calls the parent.
 */
package com.raltevia.weixue_rn.vp.user.mine;

import android.os.Bundle;

import com.journeyapps.barcodescanner.CaptureActivity;

public class ScanQrCodeActivity extends CaptureActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
