/*
 * Home screen that shows the stored user name and a role label derived from the stored user type,
 * and logs out when the type matches no known role. The logout button asks for confirmation in a
 * dialog that can't be cancelled, and the scan button opens CaptureActivity. Logging out writes
 * only the IS_LOGIN flag as false, opens LoginActivity and finishes this screen.
 */
package com.brivavio.www.vmtsapp.VetDrug.main.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivavio.www.vmtsapp.R;
import com.brivavio.www.vmtsapp.VetDrug.common.SPreUtil;
import com.brivavio.www.vmtsapp.VetDrug.common.StringConstant;
import com.brivavio.www.vmtsapp.VetDrug.main.activity.login.LoginActivity;
import com.brivavio.www.vmtsapp.VetDrug.zbar.CaptureActivity;


public class MainActivity extends Activity {

    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_user_role)
    TextView tvUserRole;
    @BindView(R.id.btn_scan_login)
    Button btnScanLogin;
    @BindView(R.id.btn_logout)
    Button btnLogout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView so the annotated views can be found in the inflated
        // layout.
        ButterKnife.bind(this);


        // Both reads fall back to "unknown" when nothing is stored.
        String userName = (String) SPreUtil.getInstance(getApplicationContext()).get(StringConstant.USER_NAME, "unknown");
        String userType = (String) SPreUtil.getInstance(getApplicationContext()).get(StringConstant.USER_TYPE, "unknown");

        // 根据用户角色加载相关信息
        if ("jianguan".equals(userType)) {
            tvUserRole.setText("监管单位");
        } else if ("qiye".equals(userType)) {
            tvUserRole.setText("生产企业");
        } else if ("pingtai".equals(userType)) {
            tvUserRole.setText("平台管理员");
        } else {
            // Any other type, including the "unknown" fallback, logs out; finish() does not end
            // onCreate, so the name is still set below.
            logout();
        }


        tvUsername.setText(userName);

    }


    /**
     * One handler serves both buttons and dispatches on the clicked view's id.
     */
    @OnClick({R.id.btn_logout, R.id.btn_scan_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_logout:
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle("提醒");
                dialog.setMessage("是否注销当前登录用户?");
                // Back or an outside tap can't dismiss the dialog, so one of its two buttons must
                // be chosen.
                dialog.setCancelable(false);
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logout();
                        dialog.dismiss();
                    }
                });
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                dialog.show();
                break;
            case R.id.btn_scan_login:
                startActivity(new Intent(this, CaptureActivity.class));
                break;
        }
    }

    // 注销账号操作
    private void logout() {

        // Only the flag is written, through put's Boolean branch; the stored user name and type
        // stay in preferences.
        SPreUtil.getInstance(getApplicationContext()).put(StringConstant.IS_LOGIN, false);
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

}
