/*
 * Sets a new password after recovery: it takes the account name, phone number and check token from
 * the starting Intent, validates two password entries, and posts them to the forget-password
 * endpoint. The server address depends on the USER_TYPE that LoginActivity saved on its last
 * click. A code-0 reply clears the saved password and closes the screen; other replies and errors
 * show a toast and leave the form open for another try.
 */
package com.brivavio.www.vmtsapp.VetDrug.main.activity.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brivavio.www.vmtsapp.OkHttpUtil;
import com.brivavio.www.vmtsapp.R;
import com.brivavio.www.vmtsapp.VetDrug.bean.user.Code;
import com.brivavio.www.vmtsapp.VetDrug.common.NetWorkUtil;
import com.brivavio.www.vmtsapp.VetDrug.common.SPreUtil;
import com.brivavio.www.vmtsapp.VetDrug.common.StringConstant;
import com.brivavio.www.vmtsapp.VetDrug.common.ToastUtils;
import com.brivavio.www.vmtsapp.VetDrug.common.Validator;
import com.brivavio.www.vmtsapp.VetDrug.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

public class ResetPwdActivity extends Activity {

    /**
     * Each checkbox toggles visibility for the field bound after it: cbInviPwd for cletPwd,
     * cbInviPwds for cletPwds.
     */
    @BindView(R.id.cb_invi_pwd)
    CheckBox        cbInviPwd;
    @BindView(R.id.clet_pwd)
    ClearEditText   cletPwd;
    @BindView(R.id.cb_invi_pwds)
    CheckBox        cbInviPwds;
    @BindView(R.id.clet_pwds)
    ClearEditText   cletPwds;
    @BindView(R.id.tv_top_title)
    TextView        tvTopTitle;
    /**
     * Filled from Intent extras in onCreate and sent unchanged with the reset request; each stays
     * null when its extra is absent.
     */
    private String token = null;
    private String phone = null;
    private String username = null;
    private OkHttpUtil okHttpUtil;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_reset);

        // Must run before initView, which sets the title and listeners on the bound views.
        ButterKnife.bind(this);
        okHttpUtil = OkHttpUtil.getInstance();
        Intent intent = getIntent();
        // The extras are looked up by StringConstant keys, so the starting screen must use the
        // same keys.
        token = intent.getStringExtra(StringConstant.MANAGER_CHECKTOKEN);
        phone = intent.getStringExtra(StringConstant.MANAGER_CODEIPHONE);
        username = intent.getStringExtra(StringConstant.USER_NAME);
        initView();
    }

    /**
     * The back row only closes the screen; the reset button runs the checks and the request.
     */
    @OnClick({R.id.ll_top_back, R.id.tv_reset_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                //退出页面
                finish();
                break;

            case R.id.tv_reset_login:
                //判断新密码是否完善
                String newPwd = cletPwd.getText().toString().trim();
                String confPwd = cletPwds.getText().toString().trim();

                //判断无网络
                if (!NetWorkUtil.isNetWorkAvailable(this)) {
                    ToastUtils.show(this, R.string.network_not_connected);
                    return;
                }
                //校验密码是否合法
                if (!Validator.isPassword(newPwd)) {
                    showMessageBox(ResetPwdActivity.this, "密码格式有误");
                    return;
                }
                if (!Validator.isPassword(confPwd)) {
                    showMessageBox(ResetPwdActivity.this, "密码格式有误");
                    return;
                }

                String baseUrl;
                // Falls back to "unknown" when nothing was saved, which takes the port 86 address
                // below, the same as any type other than "pingtai".
                String userType = (String) SPreUtil.getInstance(getApplicationContext())
                        .get(StringConstant.USER_TYPE, "unknown");
                if (userType.equals("pingtai")) {
                    //平台用户
                    baseUrl = "http://203.0.113.10:88/eplatform-sy-web/";
                } else {
                    baseUrl = "http://203.0.113.10:86/eplatform-sy-org-web/";
                }
                //组装参数，去重置密码
                Map<String, String> paraMap = new HashMap<>();
                paraMap.put("mobile", phone);
                paraMap.put("token", token);
                paraMap.put("newPassword", newPwd);
                paraMap.put("userName", username);
                paraMap.put("confirmedNewPassword", confPwd);
                okHttpUtil.post(baseUrl + "api/sys/myAccount/forgetpassword", paraMap, new OkHttpUtil.HttpCallback(){
                    @Override
                    public void onError(String errMsg) {
                        // No progress dialog is shown here, so a failure only toasts and leaves
                        // the form open.
                        ToastUtils.show(getApplicationContext(), errMsg);
                        super.onError(errMsg);
                    }

                    @Override
                    public void onSuccess(String result) {
                        Code code = new Gson().fromJson(result, Code.class);
                        if (code.code == 0) {
                            // Blanking USER_PWD means a remembered login form opens with an empty
                            // password after the reset, instead of the old one.
                            SPreUtil.getInstance(getApplicationContext()).put(StringConstant.USER_PWD, "");
                            ToastUtils.show(getApplicationContext(), "重置成功");
                            // Closing returns to whichever screen started this one.
                            finish();
                        } else {
                            ToastUtils.show(getApplicationContext(), code.errMsg);
                        }

                    }
                });
                break;
        }
    }

    private void initView() {
        // initView sets the title, its color and the two show-password toggles.
        tvTopTitle.setText("重置密码");
        tvTopTitle.setTextColor(getResources().getColor(R.color.u_txt_black));
        cbInviPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cletPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    cletPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                CharSequence text = cletPwd.getText();
                // Puts the cursor back at the end of the first field after its transformation
                // changes.
                Selection.setSelection((Spannable) text, text.length());
            }
        });

        cbInviPwds.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cletPwds.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    cletPwds.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                CharSequence text = cletPwds.getText();
                // Same cursor handling for the confirmation field.
                Selection.setSelection((Spannable) text, text.length());
            }
        });
    }

    /**
     * Builds a dialog that Back and outside touches cannot close; the OK button has no listener,
     * so it only dismisses the dialog.
     */
    private void showMessageBox(Context context, String msg) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle("消息");
        dialog.setCancelable(false);
        dialog.setMessage(msg);
        dialog.setPositiveButton("确定", null);
        dialog.show();
    }

}
