/*
 * Checks Main2 as the launcher screen: its start-up effects (two scanner-settings broadcasts, a
 * camera permission request and the ip preference) and that each tile opens its screen. The open
 * helper is shared with the other test classes to move from one activity to the next.
 */
package com.brivavio.www.vmtsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.brivavio.www.vmtsapp.VetDrug.main.activity.login.LoginActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class Main2Test extends AppTest {

    @Test
    public void launcherStartsMain2AndItsTilesOpenTheirScreens() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.brivavio.www.vmtsapp");
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        // The launcher intent, limited to the app's package, must resolve to Main2 first.
        assertEquals(Main2.class.getName(), found.get(0).activityInfo.name);
        Main2 main = Robolectric.buildActivity(Main2.class, launcher).setup().get();

        assertEquals(2, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "com.android.scanner.service_settings".equals(i.getAction())).count());
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains("android.permission.CAMERA"));
        SharedPreferences spf = PreferenceManager.getDefaultSharedPreferences(main);
        // The ip preference is written asynchronously after start, hence the wait.
        waitFor(() -> "127.0.0.1".equals(spf.getString("ip", null)));

        bulid about = open(main, main.tv1, bulid.class);
        assertTrue(((TextView) about.findViewById(R.id.txtinfo)).getText().toString().contains("版权所有"));
        Menu menu = new RoboMenu(about);
        // Both menu callbacks must report the event as handled.
        assertTrue(about.onCreateOptionsMenu(menu));
        assertTrue(about.onOptionsItemSelected(menu.findItem(R.id.action_settings)));

        webActivity web = open(main, main.i5, webActivity.class);
        WebView webView = web.findViewById(R.id.webview);
        assertEquals("http://www.agency.example/2wm/gzzd/", shadowOf(webView).getLastLoadedUrl());
        // The i5 page turns on the wide viewport, while the i9 page below leaves it off.
        assertTrue(webView.getSettings().getUseWideViewPort());
        // Return finishes the web screen.
        web.findViewById(R.id.returnimage).performClick();
        assertTrue(web.isFinishing());
        web = open(main, main.i9, webActivity.class);
        assertEquals("http://www.agency.example/xxgk/ggtz/gg/", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        assertFalse(((WebView) web.findViewById(R.id.webview)).getSettings().getUseWideViewPort());

        open(main, main.i2, Basequery.class);
        open(main, main.i3, LoginActivity.class);
        open(main, main.i4, JcLoginActivity.class);
        open(main, main.i1, CaptureActivity.class);
    }

    /** Clicks the view and opens the screen that the click started, checking it is of the given class. */
    static <T extends Activity> T open(Activity from, View view, Class<T> screen) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each click is matched to the
        // activity it started; if nothing started, this is null and the next line throws.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // Builds the target from the captured intent so it gets the same extras the click put
        // there.
        return Robolectric.buildActivity(screen, started).setup().get();
    }
}
