/*
 * Shows a message passed in by the launching intent. When either button is pressed with a network
 * connection, it posts the intent's qrId to the scan endpoint with operType 0 for cancel or 1 for
 * ok. The server base is chosen from the stored user type. The JSON reply is parsed into Code; a
 * zero code shows its data and closes the screen, and any other code shows errMsg and leaves the
 * screen open.
 */
package com.brivavio.www.vmtsapp.VetDrug.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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

import java.util.HashMap;

public class ScanResultActivity extends Activity {

    @BindView(R.id.tv_result_text)
    TextView tvResultText;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_ok)
    Button btnOk;

    private String qrId;
    private OkHttpUtil okHttpUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_result);
        ButterKnife.bind(this);


        Intent intent = getIntent();
        // Both extras are null if the launching intent did not supply them.
        qrId = intent.getStringExtra("qrId");
        String message = intent.getStringExtra("message");

        tvResultText.setText(message);
        okHttpUtil = OkHttpUtil.getInstance();
    }

    @OnClick({R.id.btn_cancel, R.id.btn_ok})
    public void onViewClicked(View view) {

        // Without a connection nothing is sent and the screen stays open.
        if (!NetWorkUtil.isNetWorkAvailable(this)) {
            // 判断手机网络是否连接
            ToastUtils.show(this, R.string.network_not_connected);
        } else {

            switch (view.getId()) {
                case R.id.btn_cancel:
                    scanDo(0);
                    break;
                case R.id.btn_ok:
                    scanDo(1);
                    break;
            }
        }
    }

    private void scanDo(final int operType) {

        String userType = (String) SPreUtil.getInstance(
                getApplicationContext()).get(StringConstant.USER_TYPE,
                "unknown");

        String sysURL="";
        // "pingtai" uses SYS_URL; every other value, including the "unknown" fallback, uses
        // ORG_URL.
        if ("pingtai".equals(userType)) {
            sysURL=StringConstant.SYS_URL;
        }else{
            sysURL=StringConstant.ORG_URL;
        }

        // The path is appended directly, so each base URL must end with a slash, as both do.
        String url = sysURL + "mobile/scan";
        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("qrId",qrId);
        paramsMap.put("operType",operType);

        okHttpUtil.postcheckQr(url, paramsMap, new OkHttpUtil.HttpCallback() {
            @Override
            public void onSuccess(String res) {
                Gson gson = new Gson();
                final Code code = gson.fromJson(res, Code.class);


                // For code 0, both operType branches toast getData() and finish; only a non-zero
                // code keeps the activity open.
                if (code.code == 0) {
                    if (operType == 1) {
                        ToastUtils.show(getApplicationContext(), code.getData());
                        finish();
                    } else {
                        ToastUtils.show(getApplicationContext(), code.getData());
                        finish();
                    }
                } else {
                    ToastUtils.show(getApplicationContext(), code.errMsg);

                }
            }
        });


    }
}
