/*
 * Opens the camera while the activity is resumed, shows its preview on the preview_view surface
 * and runs each preview frame through a ZXing MultiFormatReader until one decodes. The decoded
 * text then goes to handleDecode, which returns it to the caller as the "code" extra; subclasses
 * override it to send the result elsewhere. Preview starts only once the camera is open and the
 * surface exists. onResume and surfaceCreated each check the other's state, so whichever runs last
 * starts it. onPause releases the camera, so each resume opens it again.
 */
package com.brivavio.www.vmtsapp;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.brivavio.www.vmtsapp.Demo.decoding.IsChineseOrNot;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

/**
 * 相机扫码：解码预览帧中的二维码，以 "code" 返回其文字
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Null while paused or when opening failed; set in onResume and cleared in onPause.
     */
    Camera camera;
    private SurfaceHolder surfaceHolder;
    /**
     * Tells onResume whether it may start the preview itself or must leave that to surfaceCreated.
     */
    private boolean hasSurface;
    /**
     * One reader serves every frame; decode resets it after each attempt.
     */
    private final MultiFormatReader reader = new MultiFormatReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        surfaceHolder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
        surfaceHolder.addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Camera.open() throws RuntimeException when the camera is busy or unavailable, and
            // returns null when there is no back-facing camera. Both cases end in the same toast
            // and finish.
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        camera.setPreviewCallback(this);
        // A surface that already exists will not fire surfaceCreated again, so the preview has to
        // start here.
        if (hasSurface) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        if (camera != null) {
            // Frame delivery stops before the camera is stopped and released. The null lets
            // surfaceCreated see that no camera is open.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    private void startPreview() {
        try {
            // The display has to be set before startPreview. An IOException is only logged, which
            // leaves the screen without a preview.
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // Preview bytes are in NV21 by default, and their first width*height bytes are the
        // luminance plane that PlanarYUVLuminanceSource reads.
        Camera.Size size = cam.getParameters().getPreviewSize();
        String text = decode(data, size.width, size.height);
        // Removing the callback at once means no later frame is decoded, so the result is handled
        // once.
        if (text != null) {
            cam.setPreviewCallback(null);
            handleDecode(text);
        }
    }

    /**
     * 解码一帧 YUV 预览数据；文字出现乱码时按 GBK 再解一次
     */
    private String decode(byte[] data, int width, int height) {
        // The crop is the whole frame (left 0, top 0, full width and height), not mirrored.
        // HybridBinarizer turns it into the black-and-white matrix the reader scans.
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false)));
        try {
            String text = reader.decode(bitmap).getText();
            // When isChineseCharacter is false or isSpecialCharacter is true, the same bitmap is
            // decoded again with the GBK hint, and that second text is returned.
            if (!IsChineseOrNot.isChineseCharacter(text) || IsChineseOrNot.isSpecialCharacter(text)) {
                Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
                hints.put(DecodeHintType.CHARACTER_SET, "GBK");
                text = reader.decode(bitmap, hints).getText();
            }
            return text;
        } catch (ReaderException e) {
            return null;
        } finally {
            // Runs after success and failure alike, so no state from one frame carries into the
            // next.
            reader.reset();
        }
    }

    /**
     * 扫码结果以 "code" 返回给调用者
     */
    protected void handleDecode(String text) {
        Intent intent = new Intent();
        intent.putExtra("code", text);
        setResult(RESULT_OK, intent);
        finish();
    }
}
