/*
 * Reuses the camera scanner, but instead of returning the text it opens ScanResultActivity with
 * the text as "qrId" and a login confirmation message, then closes the scanner.
 */
package com.brivavio.www.vmtsapp.VetDrug.zbar;

import android.content.Intent;

import com.brivavio.www.vmtsapp.VetDrug.main.activity.ScanResultActivity;

/**
 * 扫码登录：扫到的二维码交给 ScanResultActivity 确认
 */
public class CaptureActivity extends com.brivavio.www.vmtsapp.CaptureActivity {

    @Override
    protected void handleDecode(String text) {
        Intent intent = new Intent(this, ScanResultActivity.class);
        intent.putExtra("qrId", text);
        intent.putExtra("message", "是否确认登录？");
        startActivity(intent);
        finish();
    }
}
