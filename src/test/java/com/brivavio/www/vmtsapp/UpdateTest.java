package com.brivavio.www.vmtsapp;

import static com.brivavio.www.vmtsapp.BaseQueryTest.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest extends AppTest {

    @Test
    public void aNewerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        ShadowBuild.setManufacturer("BRIVAVIO");
        Robolectric.buildActivity(Main2.class).setup();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("软件版本更新", shadowOf(dialog).getTitle());
        String message = shadowOf(dialog).getMessage().toString();
        assertTrue(message, message.contains("大小：0.2KB") && message.contains("修复已知问题\n扫码查询更快"));

        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The download runs in the background, so the test waits for an ACTION_VIEW start; peeking
        // leaves it queued for the read below.
        waitFor(() -> app.peekNextStartedActivity() != null && Intent.ACTION_VIEW.equals(app.peekNextStartedActivity().getAction()));
        Intent install = app.getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer gets a content URI under the app's file provider authority, not a file
        // path.
        assertEquals("content://com.brivavio.www.vmtsapp.fileprovider/download/vmtsapp-2.apk", install.getData().toString());
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/update/vmtsapp-2.apk").toPath()),
                Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "vmtsapp-2.apk").toPath()));
    }

    @Test
    public void aVersionNotAboveTheAppsShowsNothing() throws Exception {
        // Set before Main2 is built so the version the app compares against is 2 from its first
        // check.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.brivavio.www.vmtsapp").versionCode = 2;
        ShadowBuild.setManufacturer("AUTOID");
        Robolectric.buildActivity(Main2.class).setup();
        // With no event to wait for, the test lets 8 seconds pass and then checks that no alert
        // was ever created.
        long checked = System.currentTimeMillis() + 8000;
        waitFor(() -> System.currentTimeMillis() > checked);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
