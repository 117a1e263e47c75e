/*
 * Home menu screen: tiles open query screens, a login-gated verification screen, or web pages in
 * webActivity, and scan results return through onActivityResult into zsquery. onCreate requests
 * camera and storage permissions and sends two settings broadcasts to a scanner service. It also
 * schedules a single update check on a Timer thread after 5 seconds, for two specific
 * manufacturers. Finally it starts a chain of OkHttpUtil requests that store a client IP under
 * "ip" in default preferences. The update check reaches the UI through handler1, and isPdf carries
 * the menu entry that started a scan into onActivityResult.
 */
package com.brivavio.www.vmtsapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brivavio.www.vmtsapp.VetDrug.common.ResultInfo;
import com.brivavio.www.vmtsapp.VetDrug.common.SPreUtil;
import com.brivavio.www.vmtsapp.VetDrug.common.StringConstant;
import com.brivavio.www.vmtsapp.VetDrug.main.activity.MainActivity;
import com.brivavio.www.vmtsapp.VetDrug.main.activity.login.LoginActivity;
import com.brivavio.www.vmtsapp.update.DownloadXMLParser;
import com.brivavio.www.vmtsapp.update.UpdateInfo;
import com.brivavio.www.vmtsapp.update.UpdateManager;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class Main2 extends Activity {

    @BindView(R.id.i12)
    public LinearLayout i12;
    @BindView(R.id.i11)
    public LinearLayout i11;
    @BindView(R.id.i10)
    public LinearLayout i10;
    @BindView(R.id.i9)
    public LinearLayout i9;
    @BindView(R.id.i7)
    public LinearLayout i7;
    @BindView(R.id.i8)
    public LinearLayout i8;
    @BindView(R.id.i6)
    public LinearLayout i6;
    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.i1)
    public LinearLayout i1;
    @BindView(R.id.i2)
    public LinearLayout i2;
    @BindView(R.id.i3)
    public LinearLayout i3;
    @BindView(R.id.i4)
    public LinearLayout i4;
    @BindView(R.id.i5)
    public LinearLayout i5;
    /**
     * Set to false by oni1 and true by oni4, then read in onActivityResult when forwarding a scan
     * to zsquery.
     */
    private boolean isPdf=false;

    /**
     * Holds the one delayed update check; onDestroy cancels it.
     */
    private Timer timer;
    private UpdateManager mUpdateManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        ButterKnife.bind(this);

        // The permission request is asynchronous, so onCreate goes on without waiting for the
        // user's answer.
        requestPermission();

        // Must be assigned before the network callbacks below write "ip" into it.
        spf = PreferenceManager.getDefaultSharedPreferences(this);

        //条码读取Service
        Intent intent = new Intent("com.android.scanner.service_settings");
        intent.putExtra("action_barcode_broadcast", "com.android.server.scannerservice.SYscan");
        sendBroadcast(intent);
        Intent intentScanNotAutoStop = new Intent("com.android.scanner.service_settings");
        intentScanNotAutoStop.putExtra("scan_continue", false);
        sendBroadcast(intentScanNotAutoStop);

        //检测软件更新

        mUpdateManager = UpdateManager.getInstance(this);
        timer = new Timer();
        // Runs once, 5000 ms later, on the Timer's own thread, which is why checkUpdate may block
        // on HTTP there. The manufacturer is upper-cased, so letter case does not matter.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if(Build.MANUFACTURER.toUpperCase().equals("AUTOID")||
                        Build.MANUFACTURER.toUpperCase().equals("BRIVAVIO")){
                    checkUpdate();
                }
            }
        },5000);
        try{
            // Three chained requests: the first returns JSON whose "data" field is a URL to fetch.
            // The second's response is parsed for "ip" and stored, and is also sent as ipJson to a
            // lookup whose ResultInfo IP writes the same key. The value kept is whichever commit
            // runs last.
            OkHttpUtil.getInstance().get(
                    "http://203.0.113.10:9128/think_tank_collect/GetIPWebSite",
                    new OkHttpUtil.HttpCallback(){

                        @Override
                        public void onSuccess(String result) {
                            try {
                                JSONObject object = new JSONObject(result);
                                if(result == null)
                                    return;
                                OkHttpUtil.getInstance().get(object.getString("data"), new OkHttpUtil.HttpCallback() {
                                    @Override
                                    public void onSuccess(String result) {
                                        try{
                                            if(result == null)
                                                return;
                                            OkHttpUtil.getInstance().get("http://203.0.113.10:9128/think_tank_collect/GetLocationByIP?ipJson=" + result,
                                                    new OkHttpUtil.HttpCallback() {
                                                        @Override
                                                        public void onSuccess(String result) {
                                                            if(result!=null){
                                                                ResultInfo ri = new Gson().fromJson(result, ResultInfo.class);
                                                                spf.edit().putString("ip",ri.getData().getIp()).commit();
                                                            }
                                                        }
                                                    });
                                            JSONObject object = new JSONObject(result);
                                            String ip = object.getString("ip");
                                            spf.edit().putString("ip", ip).commit();
                                        }catch (JSONException e){
                                            Log.e("",e.getMessage());
                                        }
                                    }
                                });
                            }catch (JSONException e){
                                Log.e("",e.getMessage());
                            }
                        }

                    });
        }catch (Exception e){
            Log.e("",e.getMessage());
        }

    }

    @Override
    protected void onDestroy() {
        // Cancelling drops the check if it has not run yet; a check already running is not
        // interrupted.
        timer.cancel();//停止检测软件更新
        super.onDestroy();
    }

    /**
     * On API 23 and above, asks for camera and storage together under request code 1 if either is
     * missing. Below 23 nothing is requested.
     */
    protected void requestPermission(){
        String perms[]={"android.permission.CAMERA","android.permission.WRITE_EXTERNAL_STORAGE"};
        if(Build.VERSION.SDK_INT>=23)
        {
            int p=0;
            int s=0;
            p= ContextCompat.checkSelfPermission(this, "android.permission.CAMERA");
            s= ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
            if (p != PackageManager.PERMISSION_GRANTED||s != PackageManager.PERMISSION_GRANTED)
            {
                //请求权限
                ActivityCompat.requestPermissions(this, perms, 1);
                return;
            }else{
                return;
            }
        }
    }

    @OnClick({R.id.tv1,
            R.id.i1,
            R.id.i2, R.id.i3, R.id.i4, R.id.i5, R.id.i6, R.id.i7,
            R.id.i8,R.id.i9, R.id.i10,R.id.i11,R.id.i12})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv1:
                onTv1();
                break;
            case R.id.i1://兽药二维码查询
                oni1();
                break;
            case R.id.i2:
                oni2();//兽药基础资料查询
                break;
            case R.id.i3:
                oni3();//兽药追溯码校验
                break;
            case R.id.i4:
                oni4();//监督抽检赋码
                break;

            // Unlike the onLoadWeb tiles, i5 and i6 also pass isScale true to webActivity.
            case R.id.i5: {
                Intent intent = new Intent(this, webActivity.class);
                intent.putExtra("web", "http://www.agency.example/2wm/gzzd/");
                intent.putExtra("isScale", true);
                startActivity(intent);
                break;
            }
            case R.id.i6: {
                Intent intent = new Intent(this, webActivity.class);
                intent.putExtra("web", "http://www.agency.example/2wm/2wmzl/");
                intent.putExtra("isScale", true);
                startActivity(intent);
                break;
            }
            case R.id.i7:
                onLoadWeb("http://www.agency.example/xwdt/zhdt/");
                break;
            case R.id.i8://通知
                onLoadWeb("http://www.agency.example/xxgk/ggtz/tz/");
                break;
            case R.id.i9://公告
                onLoadWeb("http://www.agency.example/xxgk/ggtz/gg/");
                break;
            case R.id.i10:
                onLoadWeb("http://www.agency.example/ywgz/zljd/cjtb/");
                break;
            case R.id.i11:
                onLoadWeb("http://www.agency.example/xxgk/zcfg/");
                break;
            case R.id.i12:
                onLoadWeb("http://www.agency.example/xwdt/dfxw/");
                break;
        }
    }

    /**
     * Uses request code 0, the same code as scanning. Whatever bulid returns therefore goes
     * through onActivityResult, which exits early when the returned intent is null.
     */
    private void onTv1(){
        startActivityForResult(new Intent(this, bulid.class), 0);
        overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
    }

    /**
     * For the two listed manufacturers, zsquery opens directly with isPdf false. Other devices
     * start CaptureActivity for result under code 0, and its scan is handled in onActivityResult.
     */
    private void oni1(){
        isPdf  = false;
        if(Build.MANUFACTURER.toUpperCase().equals("AUTOID")||
                Build.MANUFACTURER.toUpperCase().equals("BRIVAVIO")){
            Intent intent = new Intent(this, zsquery.class);
            Bundle bundle= new Bundle();
            bundle.putBoolean("isPdf",isPdf);
            intent.putExtras(bundle);
            startActivity(intent);
        }else  {
            startActivityForResult(new Intent(this, CaptureActivity.class), 0);
            overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
        }
    }

    /**
     * Also started under request code 0, so any intent Basequery returns is treated like a scan
     * result.
     */
    public void oni2(){
        startActivityForResult(new Intent(Main2.this, Basequery.class), 0);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);//左移动效果
    }

    //兽药追溯码校验
    public void oni3(){
        // The cast assumes a Boolean is stored under StringConstant.IS_LOGIN; the default false
        // sends a first-time user to LoginActivity.
        isLogin = (Boolean) SPreUtil.getInstance(getApplicationContext()).get(StringConstant.IS_LOGIN, false);
        if (!isLogin)
            navigateToNext(LoginActivity.class);
        else
            navigateToNext(MainActivity.class);
    }

    public void navigateToNext(Class c) {
        startActivity(new Intent(Main2.this, c));
    }

    /**
     * isPdf is set before leaving, so a later scan result routed here is forwarded with isPdf
     * true.
     */
    public void oni4(){
        isPdf  = true;
        startActivity(new Intent(this,JcLoginActivity.class));//登录
        overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
    }

    //判断是否是第一次登陆新版本
    private boolean isFirstLoginOnNewVersion(){
        boolean  result = false;
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(),0);
            if(packageInfo != null){
                int currentVersion = packageInfo.versionCode;
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
                int storedVersion = sp.getInt("VERSION_KEY",0);
                if(currentVersion > storedVersion){
                    sp.edit().putInt("VERSION_KEY",currentVersion).apply();
                    result=true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 跳页
     * @param url
     */
    private void onLoadWeb(String url) {
        Intent intent=new Intent(this, webActivity.class);
        intent.putExtra("web", url);
        startActivity(intent);
    }


    //检查更新
    private static final String XML_URL = "https://updates.example/update/SYCX_SCAN/update.xml";
    /**
     * Runs on the Timer thread with a 5-second connect timeout. Only HTTP 200 is parsed, and
     * handler1 is messaged only when the server version is greater. For example, installed 12 with
     * server 13 shows the dialog, while 13 and 13 does nothing. Any exception, including a parse
     * error, is logged and otherwise ignored.
     */
    private void checkUpdate(){
        try {
            URL url = new URL(XML_URL);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            conn.setRequestMethod("GET");
            int code = conn.getResponseCode();
            if (code == 200){
                InputStream is = conn.getInputStream();//获取到服务器的数据
                UpdateInfo info = DownloadXMLParser.parse(is);//解析xml文件
                int versionCode = info.getVersion();//获取服务器的版本号
                boolean flag = getCurrentVersion() < versionCode;//判断是否需要升级
                if(flag){
                    Message msg = new Message();
                    msg.what = 1;//主线程判断是否需要升级
                    msg.obj = info;
                    handler1.sendMessage(msg);
                }
            }
        }catch (Exception e){
            Log.e("kyl",""+e.getMessage());
        }
    }
    //获取当前版本号
    public int getCurrentVersion(){
        // Becomes -1 when the package lookup fails, so checkUpdate then treats any server version
        // of 0 or more as newer.
        int versionCode = 0;
        try {
            PackageManager pm = getPackageManager();
            PackageInfo info = pm.getPackageInfo(getPackageName(),0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException  e) {
            e.printStackTrace();
            versionCode = -1;
        }
        return versionCode;
    }


    //弹出对话框
    public void startUpdate(final UpdateInfo info){
        // Builds a dialog, so it must run on the main thread; handler1 is its caller here. Each
        // description line is appended followed by a newline.
        ArrayList<String> description = info.getDescription();
        StringBuilder sb = new StringBuilder();
        sb.append("发现新版本,大小：" + info.getSize() + "\n");
        sb.append("更新内容：\n");
        for(String s:description){
            sb.append(s);
            sb.append("\n");
        }
        String sbString = sb.toString();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("软件版本更新");
        builder.setMessage(sbString);
        builder.setPositiveButton("立即更新",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // setUpdateInfo returns the manager itself, which is why showDownloadDialog1 can
                // be chained onto it.
                mUpdateManager.setUpdateInfo(info).showDownloadDialog1(Main2.this);
            }
        });
        builder.setNegativeButton("以后再说",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
    /**
     * Created on the main thread, so startUpdate runs where dialogs may be shown; message codes
     * other than 1 are ignored.
     */
    Handler handler1 = new Handler(){
        @Override
        public void handleMessage(Message msg) {

            switch(msg.what){
                case 1:
                    startUpdate((UpdateInfo)msg.obj);//主线程判断是否需要升级
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 处理扫描结果（在界面上显示）
        if (requestCode == 0) {
            if (null == intent) {
                return;
            }

            BarcodeClass bc;
            String result = intent.getExtras().getString("code");
            // Keeps the scan as received, because result may be rewritten below; this untouched
            // text is forwarded as "barcode".
            String code = new String(result);//返回的数据
            Log.i("二维码:", result);

            // Only scans longer than 24 characters are decoded, after ASCII commas are replaced
            // with full-width ones, so "a,b" becomes "a，b". Shorter scans are forwarded with empty
            // code and cpinfo.
            if(result.length()>24){
                result = result.replace(",","，");
                bc = Common.GetCheckBarcode(result);
                if(bc.isCode){
                    Toast.makeText(this, bc.cpinfo, Toast.LENGTH_SHORT).show();
                }
            }else{
                bc = new BarcodeClass();
                bc.code = "";
                bc.cpinfo = "";
            }
            Intent intent1 = new Intent(this, zsquery.class);//跳转页面
            Bundle bundle= new Bundle();//保存于传输数据
            bundle.putString("barcode",code);
            bundle.putString("code",bc.code);
            bundle.putString("cpinfo",bc.cpinfo);

            // Reflects whichever of oni1 or oni4 last set it, not the screen that produced this
            // result.
            bundle.putBoolean("isPdf",isPdf);
            intent1.putExtras(bundle);//传输数据
            startActivity(intent1);
        }
    }

    /**
     * Refreshed from SPreUtil each time oni3 runs.
     */
    private boolean isLogin;
    private SharedPreferences spf;
}
