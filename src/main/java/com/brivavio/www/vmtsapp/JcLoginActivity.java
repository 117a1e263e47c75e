/*
 * Collects a user name, password, full name and 18-character ID number, and checks the name and
 * password with a remote getUserInfo call on a background thread. On success it stores the profile
 * in default SharedPreferences and opens zsquery with isPdf set to true. onCreate pre-fills the
 * fields from the same keys ("user", "psd", "name", "id") that saveUser writes and onExit blanks,
 * so spf must be assigned in onCreate before either of them runs. The worker thread reports back
 * only through handler, which touches views on the main thread.
 */
package com.brivavio.www.vmtsapp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivavio.www.vmtsapp.VetDrug.common.ToastUtils;
import com.brivavio.www.vmtsapp.WebInterface.webInterface;

public class JcLoginActivity extends Activity {
    @BindView(R.id.title)
    public  TextView title;
    @BindView(R.id.btnLogin)
    public  Button btnLogin;
    @BindView(R.id.btnExit)
    public   Button btnExit;
    @BindView(R.id.etUser)
    public   EditText etUser;
    @BindView(R.id.etPsd)
    public   EditText etPsd;
    @BindView(R.id.returnimage)
    public  ImageView returnimage;
    @BindView(R.id.etName)
    public   EditText etName;
    @BindView(R.id.etID)
    public   EditText etID;

    private SharedPreferences spf;//本地储存功能
    /**
     * Assigned only by message 99 in handler and null until then, which is why both dismiss calls
     * check for null first.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jc_login);
        // Must run before the title and field accesses below, because the @BindView fields are
        // null until bound.
        ButterKnife.bind(this);
        title.setText("兽药二维码监督抽检");
        spf = PreferenceManager.getDefaultSharedPreferences(this);//获取本地保存的信息
        //提前显示用户名、姓名和身份证号（密码不保存）
        etUser.setText(spf.getString("user",""));
        etPsd.setText(spf.getString("psd",""));
        etName.setText(spf.getString("name",""));
        etID.setText(spf.getString("id",""));
    }

    /**
     * title is listed here but has no case, so a click on it falls through the switch and does
     * nothing.
     */
    @OnClick({R.id.returnimage,R.id.btnExit,R.id.btnLogin,R.id.title})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.returnimage:
                finish();
                break;
            case R.id.btnLogin://登录
                onLogin();
                break;
            // Stored values are blanked before finish closes the screen.
            case R.id.btnExit://退出
                onExit();
                finish();
                break;
        }
    }

    //登录功能
    public void onLogin(){
        // isEmpty does not trim, so a field holding only spaces passes this check; only the ID is
        // trimmed before its length test.
        if(   !TextUtils.isEmpty(etUser.getText().toString())
                && !TextUtils.isEmpty(etPsd.getText().toString())
                && !TextUtils.isEmpty(etName.getText().toString())
                && !TextUtils.isEmpty(etID.getText().toString())  ){
            //18位身份验证

            if (etID.getText().toString().trim().length()!=18){
                ToastUtils.show(this,"请输入正确的身份证号！");
                return;
            }

            // Prevents a second tap from starting a parallel request; handler re-enables it for
            // both success and failure.
            btnLogin.setEnabled(false);
            // A fresh Message is made for each attempt, and the worker sends it exactly once.
            final Message msg = new Message();
            final webInterface web = new webInterface();
            web.setMethodName("getUserInfo");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The blocking network call runs off the main thread; a null result is the
                    // only failure signal.
                    Object userInfo = web.getUserInfo(etUser.getText().toString().trim(),
                            etPsd.getText().toString().trim());
                    if (userInfo == null){
                        msg.what = 0;
                        msg.obj = "登录失败！";
                        handler.sendMessage(msg);
                    }else {
                        // saveUser commits synchronously on the worker thread before the success
                        // message, so the stored profile is in place before zsquery opens.
                        saveUser();//保存用户信息
                        msg.what = 1;
                        msg.obj = "登录成功！";
                        handler.sendMessage(msg);
                    }
                }
            }).start();
        }else{
            ToastUtils.show(this,"请填写相关信息！");
        }
    }

    //保存用户信息
    private void saveUser(){
        //保存用户名
        SharedPreferences.Editor editorUser = spf.edit();
        // Each key gets its own editor and synchronous commit: the user is saved, "psd" is
        // removed, and the name and ID are saved, all trimmed.
        editorUser.putString("user",etUser.getText().toString().trim());
        editorUser.commit();
        //不保存密码，清除以前保存的密码
        SharedPreferences.Editor editorPsd = spf.edit();
        editorPsd.remove("psd");
        editorPsd.commit();
        //保存名字
        SharedPreferences.Editor editorName = spf.edit();
        editorName.putString("name",etName.getText().toString().trim());
        editorName.commit();
        //保存身份证号
        SharedPreferences.Editor editorID = spf.edit();
        editorID.putString("id",etID.getText().toString().trim());
        editorID.commit();
    }

    //退出清空保存的账号和密码
    public void  onExit(){
        // Keys are set to empty strings rather than removed, so onCreate's getString(key, "")
        // shows blank fields either way.
        SharedPreferences.Editor editUser = spf.edit();
        editUser.putString("user","");
        editUser.commit();//清空用户名
        SharedPreferences.Editor editPass = spf.edit();
        editPass.putString("psd","");
        editPass.commit();//清空密码

        SharedPreferences.Editor editName = spf.edit();
        editName.putString("name","");
        editName.commit();//清空姓名
        SharedPreferences.Editor editID = spf.edit();
        editID.putString("id","");
        editID.commit();//清空身份证号
    }

    /**
     * Built with the no-argument constructor on the main thread, so it is tied to the main looper
     * and handleMessage may change views: 0 shows a failure toast, 1 opens zsquery, 99 shows a
     * progress dialog.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    btnLogin.setEnabled(true);
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    ToastUtils.show(JcLoginActivity.this,msg.obj.toString());
                    break;
                case 1:
                    btnLogin.setEnabled(true);
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    // This screen is not finished, so back returns here from zsquery.
                    Intent intent = new Intent(JcLoginActivity.this, zsquery.class);
                    Bundle bundle= new Bundle();
                    bundle.putBoolean("isPdf",true);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                case 99:
                    progressDialog = ProgressDialog.show(JcLoginActivity.this
                            , "", "登录中···");
                    break;
            }
            super.handleMessage(msg);
        }

    };

}
