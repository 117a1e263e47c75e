package com.brivavio.www.vmtsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TraceQueryTest extends AppTest {
    static final String TRACE_TEXT = "810012345678901234567890，恩诺沙星注射液，兽药字(2021)010001，华北动药，0311-12345678";
    static final String UNKNOWN_TEXT = "810000000000000000000001，某产品，兽药字(2020)000001，某企业，010-1234567";

    @Test
    public void cameraScanFromMain2ListsTheRecordOfTheCode() throws Exception {
        Main2 main = Robolectric.buildActivity(Main2.class).setup().get();
        Intent scan = scanFor(main, main.i1, TRACE_TEXT);

        zsquery query = Robolectric.buildActivity(zsquery.class, scan).setup().get();
        // Waits rather than asserting at once, because the lookup answers off the main thread
        // (query.thread, joined below).
        waitFor(() -> query.listView.getAdapter().getCount() == 14);
        assertEquals("恩诺沙星注射液", ShadowToast.getTextOfLatestToast());
        assertEquals("此信息来源于国家兽药产品追溯系统", query.tvInfo.getText().toString());
        Map<?, ?> first = (Map<?, ?>) query.listView.getAdapter().getItem(0);
        assertEquals("产品名称", first.get("title"));
        assertEquals("恩诺沙星注射液", first.get("info"));

        query.scanReceiver.onReceive(query, new Intent("com.android.server.scannerservice.SYscan").putExtra("scannerdata", UNKNOWN_TEXT));
        // Allows up to 15 seconds for the lookup started by that receive to end.
        query.thread.join(15000);
        query.listView.scrollListBy(query.listView.getHeight());
        waitFor(() -> query.listView.getAdapter().getCount() == 1);
    }

    @Test
    public void scannerBroadcastOfAnUnknownCodeShowsTheServersMessage() {
        ShadowBuild.setManufacturer("AUTOID");
        Main2 main = Robolectric.buildActivity(Main2.class).setup().get();
        zsquery query = Main2Test.open(main, main.i1, zsquery.class);
        // Sent through the application rather than by calling the receiver, so the list only
        // changes if a receiver for this action was registered.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.android.server.scannerservice.SYscan")
                .putExtra("scannerdata", UNKNOWN_TEXT));
        waitFor(() -> query.listView.getAdapter().getCount() == 1);
        assertEquals("错误提示", ((Map<?, ?>) query.listView.getAdapter().getItem(0)).get("title"));
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(TraceQueryTest::saysUnknownCode));
    }

    @Test
    public void checkBarcodeAcceptsOnlyFiveFieldsLedByA24DigitCode() {
        // Five fields split by full-width commas and led by a 24-digit code; each field lands in
        // its own member.
        BarcodeClass bc = Common.GetCheckBarcode(TRACE_TEXT);
        assertTrue(bc.isCode);
        assertEquals("810012345678901234567890", bc.code);
        assertEquals("恩诺沙星注射液", bc.cpinfo);
        assertEquals("兽药字(2021)010001", bc.pzwh);
        assertEquals("华北动药", bc.company);
        assertEquals("0311-12345678", bc.tel);

        // Only four fields: this is rejected with a message and no code.
        bc = Common.GetCheckBarcode("810012345678901234567890，恩诺沙星注射液，兽药字(2021)010001，华北动药");
        assertFalse(bc.isCode);
        assertTrue(bc.msg.length() > 0);
        assertNull(bc.code);

        // Five fields, but the code ends in X, so it is not all digits.
        bc = Common.GetCheckBarcode("81001234567890123456789X，恩诺沙星注射液，兽药字(2021)010001，华北动药，0311-12345678");
        assertFalse(bc.isCode);
        assertTrue(bc.msg.length() > 0);
    }

    /**
     * Matches an alert that is still showing and whose message holds the unknown-code text. The
     * cast is needed because getMessage is only on the alert dialog's shadow.
     */
    private static boolean saysUnknownCode(Dialog dialog) {
        return dialog.isShowing() && String.valueOf(shadowOf((android.app.AlertDialog) dialog).getMessage()).contains("该追溯码不存在");
    }

    /**
     * Clicks the scan control, shows the camera a frame holding the QR code of the text and hands
     * the scanner's result back; returns the screen the result started.
     */
    static Intent scanFor(Activity from, android.view.View control, String text) throws Exception {
        CaptureActivity capture = Main2Test.open(from, control, CaptureActivity.class);
        // Kept now because receiveResult must get the very intent that started the capture.
        Intent request = capture.getIntent();
        // Hands the frame to CaptureActivity's preview callback; the activity finishing afterwards
        // shows that a code was read from it.
        shadowOf(capture.camera).invokePreviewCallback(frame(capture.camera, text));
        assertTrue(capture.isFinishing());
        // Robolectric does not pass a finished activity's result back to its caller by itself, so
        // the result is delivered to from by hand.
        shadowOf(from).receiveResult(request, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        // Runs the work the result posted, so the next started activity is there to be read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(from).getNextStartedActivity();
    }

    /** An NV21 preview frame of the camera's size with the QR code of the text in its luminance. */
    static byte[] frame(Camera camera, String text) throws Exception {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The code is a square as big as the shorter side, drawn from the top-left corner; a
        // 640x480 preview gives a 480x480 code.
        int side = Math.min(size.width, size.height);
        // The UTF-8 hint is needed for the Chinese text and full-width commas, which zxing's
        // default ISO-8859-1 cannot hold.
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        // NV21 is a full-size luminance plane followed by half-size interleaved chroma,
        // width*height*3/2 bytes in all: 460800 for 640x480.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // 128 leaves the chroma neutral, so only the luminance written below carries the image.
        java.util.Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Dark modules become 0 and everything else, including the area outside the
                // square, becomes 255, giving a black code on white.
                frame[y * size.width + x] = x < side && y < side && qr.get(x, y) ? 0 : (byte) 255;
            }
        }
        return frame;
    }
}
