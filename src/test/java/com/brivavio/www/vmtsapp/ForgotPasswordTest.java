/*
 * Covers the forced password reset. A login the server flags goes to GetBackpwdActivity, an SMS
 * code recorded by StandInServer must match before ResetPwdActivity opens, and the new password
 * then replaces the old one in LoginActivity. A second test pins the password rule Validator
 * enforces.
 */
package com.brivavio.www.vmtsapp;

import static com.brivavio.www.vmtsapp.BaseQueryTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.brivavio.www.vmtsapp.VetDrug.common.SPreUtil;
import com.brivavio.www.vmtsapp.VetDrug.common.StringConstant;
import com.brivavio.www.vmtsapp.VetDrug.common.Validator;
import com.brivavio.www.vmtsapp.VetDrug.main.activity.MainActivity;
import com.brivavio.www.vmtsapp.VetDrug.main.activity.login.GetBackpwdActivity;
import com.brivavio.www.vmtsapp.VetDrug.main.activity.login.LoginActivity;
import com.brivavio.www.vmtsapp.VetDrug.main.activity.login.ResetPwdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest extends AppTest {
    /**
     * The phone GetBackpwdActivity prefills for qiye02, and also the key for reading the SMS code
     * sent to it.
     */
    static final String PHONE = "13800000004";

    @Test
    public void aUserWhoMustResetGetsAnSmsCodeSetsANewPasswordAndLogsInWithIt() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.clet_user, "qiye02");
        type(login, R.id.clet_pwd, "qiye456");
        click(login.findViewById(R.id.btn_login));
        // This account's current password leads to the retrieval screen with its phone already
        // filled in, not to the home screen.
        GetBackpwdActivity getBack = Robolectric.buildActivity(GetBackpwdActivity.class, waitForStart(GetBackpwdActivity.class)).setup().get();
        assertEquals(PHONE, text(getBack, R.id.clet_phone));

        click(getBack.findViewById(R.id.tv_get_code));
        waitFor(() -> StandInServer.lastSmsCode(PHONE) != null);
        String code = StandInServer.lastSmsCode(PHONE);
        // Picks a code that always differs from the real one: "111111" if the sent code is
        // "000000", else "000000".
        type(getBack, R.id.clet_code, code.equals("000000") ? "111111" : "000000");
        click(getBack.findViewById(R.id.tv_next));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code leaves the user on the screen to retry.
        assertFalse(getBack.isFinishing());
        type(getBack, R.id.clet_code, code);
        click(getBack.findViewById(R.id.tv_next));

        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class, waitForStart(ResetPwdActivity.class)).setup().get();
        // Four characters break the 6-to-20 rule, so the save shows an alert whose OK button must
        // dismiss it.
        type(reset, R.id.clet_pwd, "qiye");
        click(reset.findViewById(R.id.tv_reset_login));
        AlertDialog wrongFormat = ShadowAlertDialog.getLatestAlertDialog();
        Button ok = wrongFormat.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, ok.getVisibility());
        click(ok);
        assertFalse(wrongFormat.isShowing());
        type(reset, R.id.clet_pwd, "qiye789");
        type(reset, R.id.clet_pwds, "qiye789");
        click(reset.findViewById(R.id.tv_reset_login));
        waitFor(reset::isFinishing);
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast());

        // After the reset is saved, the old password is refused.
        type(login, R.id.clet_pwd, "qiye456");
        click(login.findViewById(R.id.btn_login));
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        LoginScanTest.logIn(login, "qiye02", "qiye789");
        // The saved password entry holds an empty string rather than being absent, since the
        // "unset" default is not returned.
        assertEquals("", SPreUtil.getInstance(login).get(StringConstant.USER_PWD, "unset"));
    }

    @Test
    public void passwordsAreSixToTwentyLettersOrDigits() {
        // Boundaries: 6 and 20 characters pass, 5 and 21 fail, and a space or punctuation fails
        // even at a valid length.
        assertTrue(Validator.isPassword("abc123"));
        assertTrue(Validator.isPassword("A1r4J2o8K4t5Q9q5Q4v0"));
        assertFalse(Validator.isPassword("abc12"));
        assertFalse(Validator.isPassword("A1z7J5p4S7h7O2z9R6b6q"));
        assertFalse(Validator.isPassword("abc 123"));
        assertFalse(Validator.isPassword("abc123!"));
    }

    /**
     * Both helpers cast the view to EditText, so an id of another view type fails with
     * ClassCastException.
     */
    static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String text(android.app.Activity screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }
}
