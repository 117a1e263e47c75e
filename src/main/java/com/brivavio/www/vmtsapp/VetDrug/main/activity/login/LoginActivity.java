/*
 * Signs a user in: it prefills the form from saved preferences, lets the user pick one of three
 * account types, posts name, password, device id and type to a server, and routes on the reply
 * code. ButterKnife binds the fields and the checked and click handlers, so bind must run before
 * initView touches any view. userType and isRemember are the shared state: the radio and remember
 * listeners write them, and onClick reads them to build the request and save preferences. Code 0
 * stores the login and opens MainActivity, code 302 opens GetBackpwdActivity with the returned
 * data as phone number, and any other code shows the server message.
 */
package com.brivavio.www.vmtsapp.VetDrug.main.activity.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brivavio.www.vmtsapp.OkHttpUtil;
import com.brivavio.www.vmtsapp.R;
import com.brivavio.www.vmtsapp.VetDrug.bean.user.Code;
import com.brivavio.www.vmtsapp.VetDrug.common.NetWorkUtil;
import com.brivavio.www.vmtsapp.VetDrug.common.SPreUtil;
import com.brivavio.www.vmtsapp.VetDrug.common.StringConstant;
import com.brivavio.www.vmtsapp.VetDrug.common.ToastUtils;
import com.brivavio.www.vmtsapp.VetDrug.main.activity.MainActivity;
import com.brivavio.www.vmtsapp.VetDrug.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：用户登录
 */
public class LoginActivity extends Activity {

    @BindView(R.id.clet_user)
    ClearEditText           cletUser;
    @BindView(R.id.cb_invisible)
    CheckBox                cbInvisible;
    @BindView(R.id.clet_pwd)
    ClearEditText           cletPwd;
    @BindView(R.id.rb_type_01)
    RadioButton             rbType01;
    @BindView(R.id.rb_type_02)
    RadioButton             rbType02;
    @BindView(R.id.rb_type_03)
    RadioButton             rbType03;
    @BindView(R.id.cb_remember)
    CheckBox                cbRemember;
    /**
     * Account type sent with the request and saved as USER_TYPE; the handlers only ever set
     * "qiye", "jianguan" or "pingtai".
     */
    private String          userType = "qiye";
    /**
     * Mirrors cbRemember and decides whether the password is kept in preferences after a
     * successful login.
     */
    private boolean         isRemember = false;
    /**
     * Shown while a login request is pending and closed by either callback.
     */
    private ProgressDialog  progressDialog;
    private OkHttpUtil      mOkHttpUtil;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Must run before initView, which reads and checks the bound views.
        ButterKnife.bind(this);
        mOkHttpUtil = OkHttpUtil.getInstance();
        initView();
    }

    private void initView() {
        // onSuccess writes USER_REMEMBER after a code-0 reply; when it was true, the saved type,
        // name and password are restored into the form.
        boolean rememberUser = (boolean) SPreUtil.getInstance(getApplicationContext())
                .get(StringConstant.USER_REMEMBER, false);
        if (rememberUser){
            userType = (String) SPreUtil.getInstance(getApplicationContext()).get(StringConstant.USER_TYPE, "");
            if ("qiye".equals(userType)){
                // Checking a radio also fires the bound onCheckedChanged, which sets userType to
                // the same value again. A stored type matching none of the three leaves every
                // radio unchecked and userType holding the stored string.
                rbType01.setChecked(true);
            } else if ("jianguan".equals(userType)){
                rbType02.setChecked(true);
            } else if ("pingtai".equals(userType)){
                rbType03.setChecked(true);
            }
            // This also fires onCheckedChanged; isRemember is set directly below as well, so it
            // ends up true either way.
            cbRemember.setChecked(true);
            isRemember = true;
            String saveUser = (String) SPreUtil.getInstance(getApplicationContext()).get(StringConstant.USER_NAME, "");
            cletUser.setText(saveUser);
            // Empty after a password reset, because ResetPwdActivity clears USER_PWD on a code-0
            // reply.
            String savePwd = (String) SPreUtil.getInstance(getApplicationContext()).get(StringConstant.USER_PWD, "");
            cletPwd.setText(savePwd);
        }
        cbInvisible.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text; unchecked masks it again.
                if (isChecked) {
                    cletPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    cletPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                CharSequence text = cletPwd.getText();
                // Puts the cursor back at the end of the text after the transformation is swapped.
                Selection.setSelection((Spannable) text, text.length());
            }
        });
    }

    /**
     * An unchecked radio changes nothing, so userType follows whichever radio was checked last;
     * only the remember box acts on a false value.
     */
    @OnCheckedChanged({R.id.rb_type_01, R.id.rb_type_02, R.id.rb_type_03, R.id.cb_remember})
    public void onCheckedChanged(CompoundButton view, boolean check){
        if (check){
            switch (view.getId()){
                case R.id.rb_type_01:
                    userType = "qiye";
                    break;
                case R.id.rb_type_02:
                    userType = "jianguan";
                    break;
                case R.id.rb_type_03:
                    userType = "pingtai";
                    break;

                case R.id.cb_remember:
                    isRemember = true;
                    break;
            }
        } else {
            if (view.getId() == R.id.cb_remember){
                isRemember = false;
            }
        }
    }

    @OnClick({R.id.btn_login, R.id.tv_l_nopwd})
    public void onClick(View view){
        // Saved before the switch, so both buttons write it; ResetPwdActivity later reads
        // USER_TYPE to pick its server, which is why the forgot-password path needs it too.
        SPreUtil.getInstance(getApplicationContext()).put(StringConstant.USER_TYPE, userType);
        switch (view.getId()){
            case R.id.btn_login:        //登录
                // 判断无网络
                if (!NetWorkUtil.isNetWorkAvailable(LoginActivity.this)) {
                    ToastUtils.show(LoginActivity.this, R.string.network_not_connected);
                    return;
                }
                // Sent as the device field of the request.
                String id = getAndroidId();
                final String username = cletUser.getText().toString();
                final String pwd = cletPwd.getText().toString();
                // Neither field is trimmed, so a name made only of spaces passes this check.
                if (TextUtils.isEmpty(username) || TextUtils.isEmpty(pwd)){
                    ToastUtils.show(getApplicationContext(), "请输入用户名及密码信息！");
                    return;
                }
                progressDialog = ProgressDialog.show(this, "提示", "正在登录，请等候···");
                Map<String, String> map = new HashMap<>();

                map.put("userName", username);
                map.put("password", pwd);
                map.put("device", id);
                map.put("userType", userType);
                String baseUrl;
                // Type "pingtai" posts to the address on port 88; "qiye", "jianguan" or any other
                // value goes to the one on port 86. Both requests use the mobile path.
                if (userType.equals("pingtai")) {
                    baseUrl = "http://203.0.113.10:88/eplatform-sy-web/";
                } else {
                    baseUrl = "http://203.0.113.10:86/eplatform-sy-org-web/";
                }
                mOkHttpUtil.post(baseUrl + "mobile", map, new OkHttpUtil.HttpCallback(){
                    @Override
                    public void onError(String errMsg){
                        // Cancelled here and dismissed on success; either way the dialog closes
                        // before the toast appears.
                        if (progressDialog != null){
                            progressDialog.cancel();
                        }
                        ToastUtils.show(getApplicationContext(), errMsg);
                        super.onError(errMsg);
                    }

                    @Override
                    public void onSuccess(String result) {
                        // The reply body is read as a Code, whose code field selects the branch
                        // below and whose data and errMsg carry the details.
                        Code code = new Gson().fromJson(result, Code.class);
                        if (progressDialog != null){
                            progressDialog.dismiss();
                        }
                        if (code.code == 0){
                            SPreUtil.getInstance(getApplicationContext()).put(StringConstant.USER_NAME, username);
                            // With remember off, an empty password overwrites any saved one, so
                            // the next start leaves the password field blank.
                            SPreUtil.getInstance(getApplicationContext()).put(StringConstant.USER_PWD, isRemember ? pwd : "");
                            SPreUtil.getInstance(getApplicationContext()).put(StringConstant.IS_LOGIN, true);
                            // initView reads this on the next start to decide whether to prefill
                            // the form.
                            SPreUtil.getInstance(getApplicationContext()).put(StringConstant.USER_REMEMBER, isRemember);
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            // Finishing removes the login screen, so Back from MainActivity does
                            // not return here.
                            finish();
                        } else if (code.code == 302){
                            String data = code.getData();
                            if (TextUtils.isEmpty(data)) return;
                            SPreUtil.getInstance(getApplicationContext()).put(StringConstant.USER_NAME, username);
                            SPreUtil.getInstance(getApplicationContext()).put(StringConstant.USER_PWD, isRemember ? pwd : "");
                            Intent intent = new Intent();
                            intent.setClass(LoginActivity.this, GetBackpwdActivity.class);
                            intent.putExtra("username", username);
                            intent.putExtra("phoneNum", data);
                            startActivity(intent);
                        } else {
                            ToastUtils.show(getApplicationContext(), ""+ code.errMsg);
                        }
                    }
                });
                break;

            // Passes only whatever name is typed, possibly empty; unlike the 302 path, no phoneNum
            // extra is sent.
            case R.id.tv_l_nopwd:       //忘记密码
                Intent intent = new Intent(LoginActivity.this, GetBackpwdActivity.class);
                intent.putExtra("username", cletUser.getText().toString());
                startActivity(intent);
                break;
        }
    }

    /**
     * Reads the platform ANDROID_ID for the device field; being protected, a subclass can supply
     * another value.
     */
    protected String getAndroidId(){
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

}
