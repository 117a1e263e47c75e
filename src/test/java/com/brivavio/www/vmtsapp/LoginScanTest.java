/*
 * Follows a supervisory user through LoginActivity into MainActivity, then a scanned login code
 * through CaptureActivity and ScanResultActivity, then logout back to a login screen that restores
 * the remembered fields. A second test covers the refusals. SPreUtil carries state between these
 * steps: the login flag and the remembered user, password and role.
 */
package com.brivavio.www.vmtsapp;

import static com.brivavio.www.vmtsapp.BaseQueryTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.brivavio.www.vmtsapp.VetDrug.common.SPreUtil;
import com.brivavio.www.vmtsapp.VetDrug.common.StringConstant;
import com.brivavio.www.vmtsapp.VetDrug.main.activity.MainActivity;
import com.brivavio.www.vmtsapp.VetDrug.main.activity.ScanResultActivity;
import com.brivavio.www.vmtsapp.VetDrug.main.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginScanTest extends AppTest {

    @Test
    public void loginShowsTheRoleAndAScannedLoginIsConfirmedForTheSession() throws Exception {
        Main2 main = Robolectric.buildActivity(Main2.class).setup().get();
        LoginActivity login = Main2Test.open(main, main.i3, LoginActivity.class);
        // rb_type_02 selects the role the home screen later shows as 监管单位, and cb_remember makes
        // the login screen after logout refill user, password and role.
        click(login.findViewById(R.id.rb_type_02));
        click(login.findViewById(R.id.cb_remember));
        MainActivity home = logIn(login, "jg01", "jg1234");
        assertEquals("jg01", ((TextView) home.findViewById(R.id.tv_username)).getText());
        assertEquals("监管单位", ((TextView) home.findViewById(R.id.tv_user_role)).getText());
        // Once the user is logged in, the same tile opens MainActivity instead of the login
        // screen, and open asserts that class.
        Main2Test.open(main, main.i3, MainActivity.class);

        CaptureActivity capture = Main2Test.open(home, home.findViewById(R.id.btn_scan_login),
                com.brivavio.www.vmtsapp.VetDrug.zbar.CaptureActivity.class);
        // The camera's preview callback gets a frame built by TraceQueryTest.frame around the
        // given text, so the scanner decodes it as if the camera had seen it.
        shadowOf(capture.camera).invokePreviewCallback(TraceQueryTest.frame(capture.camera, "login-qr-20261217"));
        ScanResultActivity confirm = Robolectric.buildActivity(ScanResultActivity.class, waitForStart(ScanResultActivity.class)).setup().get();
        assertEquals("是否确认登录？", ((TextView) confirm.findViewById(R.id.tv_result_text)).getText());
        click(confirm.findViewById(R.id.btn_ok));
        // The confirm screen finishes asynchronously, hence the wait; the toast names the
        // logged-in user.
        waitFor(confirm::isFinishing);
        assertEquals("jg01已确认登录", ShadowToast.getTextOfLatestToast());

        click(home.findViewById(R.id.btn_logout));
        // Logout asks first; the positive button clears IS_LOGIN and starts LoginActivity.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse((Boolean) SPreUtil.getInstance(home).get(StringConstant.IS_LOGIN, true));
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, waitForStart(LoginActivity.class)).setup().get();
        assertEquals("jg01", ((EditText) again.findViewById(R.id.clet_user)).getText().toString());
        assertEquals("jg1234", ((EditText) again.findViewById(R.id.clet_pwd)).getText().toString());
        assertTrue(((CompoundButton) again.findViewById(R.id.rb_type_02)).isChecked());
    }

    @Test
    public void loginRefusesEmptyFieldsAWrongPasswordAndNoNetwork() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.btn_login));
        // Empty fields are refused at once, so the toast is read without waiting.
        assertEquals("请输入用户名及密码信息！", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.clet_user)).setText("qiye01");
        ((EditText) login.findViewById(R.id.clet_pwd)).setText("wrong1");
        click(login.findViewById(R.id.btn_login));
        // A wrong password is answered asynchronously and leaves the login screen open.
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        // With no active network the click is refused at once, which is why this toast is also
        // checked without waiting.
        shadowOf((ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(login.findViewById(R.id.btn_login));
        assertEquals(login.getString(R.string.network_not_connected), ShadowToast.getTextOfLatestToast());
    }

    /** Types the user and password, logs in and opens the role screen that the login started. */
    static MainActivity logIn(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.clet_user)).setText(user);
        ((EditText) login.findViewById(R.id.clet_pwd)).setText(password);
        // waitForStart supplies the intent of the MainActivity the login started, which is then
        // built and set up as a launch would be.
        click(login.findViewById(R.id.btn_login));
        return Robolectric.buildActivity(MainActivity.class, waitForStart(MainActivity.class)).setup().get();
    }
}
