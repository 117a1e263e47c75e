package com.brivavio.www.vmtsapp;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

public class bulid extends Activity {
	TextView textView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulid);
        textView =  (TextView) findViewById(R.id.txtinfo);
        String info = "";
        info+="介绍:\n";
        info+="本软件供国家兽药监管人员、兽药生产企业、兽药经营企业及广大用户查询兽药产品信息使用.";
        info+="\n\n";
        info+="版权所有：\n";
        info+="示例机构";
        info+="\n\n\n";
        info+="设计人员：\n";
        info+="张三   李四   王五   赵六   钱七\n";
        info+="孙八   周九   吴十   郑一   冯二\n";
        textView.setText(info);
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_bulid, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
