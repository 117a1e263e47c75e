/*
 * Lets a user recover a password by phone. The phone field may be prefilled from the "phoneNum"
 * extra. "Get code" asks the server to send an SMS code, and "next" sends the phone, user name and
 * entered code for checking. On success the token from the answer's data, the phone and the user
 * name go to ResetPwdActivity, and this screen closes. Both requests are form posts through the
 * shared OkHttpUtil, with callbacks on the main thread. The base URL is chosen per request from
 * the stored user type.
 */
package com.brivavio.www.vmtsapp.VetDrug.main.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.brivavio.www.vmtsapp.VetDrug.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：找回密码，手机短信验证码校验通过后进入重置密码
 */
public class GetBackpwdActivity extends Activity {

    @BindView(R.id.clet_phone)
    ClearEditText   cletPhone;
    @BindView(R.id.clet_code)
    ClearEditText   cletCode;
    @BindView(R.id.tv_top_title)
    TextView        tvTopTitle;
    /**
     * Taken from the "username" extra and sent with both requests. When the extra is absent,
     * OkHttpUtil sends it as an empty userName.
     */
    private String username = null;
    private OkHttpUtil okHttpUtil;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_getcode);

        ButterKnife.bind(this);
        okHttpUtil = OkHttpUtil.getInstance();
        Intent intent = getIntent();
        username = intent.getStringExtra("username");
        String phone = intent.getStringExtra("phoneNum");
        if (!TextUtils.isEmpty(phone)) {
            cletPhone.setText(phone);
        }
        tvTopTitle.setText("找回密码");
        tvTopTitle.setTextColor(getResources().getColor(R.color.u_txt_black));
    }

    @OnClick({R.id.ll_top_back, R.id.tv_get_code, R.id.tv_next})
    public void onViewClicked(View view) {
        // Back needs neither network nor phone, so it is handled before the checks the two server
        // requests share.
        if (view.getId() == R.id.ll_top_back) {
            finish();
            return;
        }
        //判断无网络
        if (!NetWorkUtil.isNetWorkAvailable(this)) {
            ToastUtils.show(this, R.string.network_not_connected);
            return;
        }
        // final so the check-code callback can pass this same phone on to the next screen.
        final String phone = cletPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(this, "请输入手机号码");
            return;
        }
        // Both requests share these two fields; "next" adds the code.
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("mobile", phone);
        paraMap.put("userName", username);
        // Sending a code only shows a toast: "验证码已发送" when the answer's code is 0, otherwise the
        // server's errMsg.
        if (view.getId() == R.id.tv_get_code) {
            //发送短信验证码
            okHttpUtil.post(getBaseUrl() + "api/sys/myAccount/sendSmsCode", paraMap, new OkHttpUtil.HttpCallback() {
                // Network failures and non-2xx answers show the message, then super logs it.
                @Override
                public void onError(String errMsg) {
                    ToastUtils.show(getApplicationContext(), errMsg);
                    super.onError(errMsg);
                }

                @Override
                public void onSuccess(String result) {
                    Code code = new Gson().fromJson(result, Code.class);
                    ToastUtils.show(getApplicationContext(), code.code == 0 ? "验证码已发送" : code.errMsg);
                }
            });
        } else if (view.getId() == R.id.tv_next) {
            //校验验证码，得到重置密码的 token
            paraMap.put("code", cletCode.getText().toString().trim());
            // The entered code is trimmed, and an empty code is still sent for the server to
            // judge.
            okHttpUtil.post(getBaseUrl() + "api/sys/myAccount/checkSmsCode", paraMap, new OkHttpUtil.HttpCallback() {
                @Override
                public void onError(String errMsg) {
                    ToastUtils.show(getApplicationContext(), errMsg);
                    super.onError(errMsg);
                }

                @Override
                public void onSuccess(String result) {
                    Code code = new Gson().fromJson(result, Code.class);
                    // A code of 0 means the SMS code was accepted. data then carries the token
                    // that ResetPwdActivity reads under MANAGER_CHECKTOKEN.
                    if (code.code == 0) {
                        Intent intent = new Intent(GetBackpwdActivity.this, ResetPwdActivity.class);
                        intent.putExtra(StringConstant.MANAGER_CHECKTOKEN, code.getData());
                        intent.putExtra(StringConstant.MANAGER_CODEIPHONE, phone);
                        intent.putExtra(StringConstant.USER_NAME, username);
                        startActivity(intent);
                        // Closing this screen keeps back on the reset screen from returning here.
                        finish();
                    } else {
                        ToastUtils.show(getApplicationContext(), code.errMsg);
                    }
                }
            });
        }
    }

    /**
     * The stored user type picks the server: "pingtai" uses SYS_URL, and any other value,
     * including the "unknown" default when nothing is stored, uses ORG_URL. Endpoint paths are
     * appended directly, so the base must end with "/".
     */
    private String getBaseUrl() {
        String userType = (String) SPreUtil.getInstance(getApplicationContext())
                .get(StringConstant.USER_TYPE, "unknown");
        //平台用户
        return userType.equals("pingtai") ? StringConstant.SYS_URL : StringConstant.ORG_URL;
    }
}
