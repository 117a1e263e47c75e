/*
 * Shows a two-column detail list where each row has a label and a value, filled in one of two ways
 * chosen by the launching Intent. With srvtype 1, a worker thread calls QueryWebinterface with the
 * "xkzh" extra and turns the first result into fixed rows. With any other srvtype, the "data"
 * extra string is split into key=value pieces on the main thread, and each known key prefix is
 * mapped to a label. Both paths append to dataList, the same list the SimpleAdapter reads, and the
 * network path then posts a message so the adapter is refreshed on the main thread.
 */
package com.brivavio.www.vmtsapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivavio.www.vmtsapp.WebInterface.QueryWebinterface;
import com.brivavio.www.vmtsapp.WebInterface.entity.Syscxkz;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemQueryActivity extends Activity {
    @BindView(R.id.lvInfo)
    public ListView lvInfo;
    @BindView(R.id.returnimage)
    public ImageView returnimage;
    @BindView(R.id.title)
    public TextView title;

    /**
     * Backing list of the SimpleAdapter; each row map holds a "title" label and an "info" value,
     * so rows must be added here rather than to a copy for the ListView to show them.
     */
    private List<Map<String,String>> dataList;
    private SimpleAdapter adapter;

    /**
     * Query key taken from the "xkzh" extra; it is trimmed only when passed to the web call.
     */
    private String qStr = "";
    /**
     * Value of the "cym" extra, appended as the last row of a network result; any value beginning
     * with "anyType{" is shown as empty.
     */
    private String cym = "";

    /**
     * The method name set on this object decides which branch the worker runnable takes, so it has
     * to be set before the thread starts.
     */
    private QueryWebinterface qweb;

    private int srvtype;
    /**
     * Runs on the worker thread started by goQuery; it only does work when the method name is
     * "getSyscxkz", and reports back through handler with what 1 for rows added or what 0 with an
     * error text.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (qweb.getMethodName().equals("getSyscxkz")) {
                ArrayList<Syscxkz> scs = qweb.getSyscxkz(qStr.trim());
                // A null or empty result list goes to the failure branch, so the user gets a toast
                // instead of an empty list.
                if ((scs != null) && (scs.size() != 0)) {
                    Message msg = Message.obtain(handler);
                    // Only the first record is shown, even when the query returns several.
                    Syscxkz scr = scs.get(0);
                    Map<String,String> map = new HashMap();
                    map.put("title","企业名称");
                    map.put("info",scr.getQymc());
                    dataList.add(map);
                    map = new HashMap();
                    map.put("title","许可证号");
                    map.put("info",scr.getXkzh());
                    dataList.add(map);
                    map = new HashMap();
                    map.put("title","生产范围");
                    map.put("info",scr.getScfw());
                    dataList.add(map);
                    map = new HashMap();
                    map.put("title","生产地址");
                    map.put("info",scr.getScdz());
                    dataList.add(map);
                    map = new HashMap();
                    map.put("title","发证日期");
                    map.put("info",scr.getFzrq());
                    dataList.add(map);
                    map = new HashMap();
                    map.put("title","有效期至");
                    map.put("info",scr.getYxqz());
                    dataList.add(map);
                    map = new HashMap();
                    map.put("title","证书状态");
                    // A field equal to the literal "anyType{}" is replaced by an empty string so
                    // that placeholder text never reaches the screen.
                    map.put("info", scr.getZszt().equals("anyType{}")?"":scr.getZszt());
                    dataList.add(map);
                    map = new HashMap();
                    map.put("title","变更情况");
                    map.put("info",scr.getBgqk().equals("anyType{}")?"":scr.getBgqk());
                    dataList.add(map);
                    map = new HashMap();
                    map.put("title","曾用名");
                    map.put("info",cym.startsWith("anyType{")?"":cym);
                    dataList.add(map);
                    // what 1 tells the handler that rows were appended and the adapter must be
                    // notified.
                    msg.what = 1;
                    handler.sendMessage(msg);
                } else {
                    Message msg = Message.obtain(handler);
                    msg.what = 0;
                    // The failure text travels in msg.obj; the handler shows a toast only when obj
                    // is non-null.
                    msg.obj = "查询失败！";
                    handler.sendMessage(msg);
                }
            }
        }
    };
    /**
     * Created during field initialisation with no Looper argument, so it binds to the thread that
     * builds the activity, the main thread, where touching the adapter and showing toasts is
     * allowed.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if(msg.obj != null){
                        Toast.makeText(ItemQueryActivity.this,msg.obj.toString(),Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 1:
                    // The rows are already in dataList, the list the adapter reads, so a notify is
                    // enough to redraw them.
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_query);
        // Must run before title or lvInfo are used, because the @BindView fields stay null until
        // bound.
        ButterKnife.bind(this);
        title.setText("详细信息");
        // The list and adapter are set up before goQuery because the non-network path fills
        // dataList synchronously in onCreate, and those rows then appear at the first layout with
        // no extra notify.
        dataList = new ArrayList();

        // The from and to arrays pair by position: the "title" key fills R.id.title and "info"
        // fills R.id.info in each list_zsquery row.
        adapter = new SimpleAdapter(this,dataList,R.layout.list_zsquery,new String[]{"title","info"},new int[]{R.id.title,R.id.info});
        lvInfo.setAdapter(adapter);

        qweb = new QueryWebinterface();
        goQuery( getIntent());
    }
    /**
     * The back image only closes the activity; the switch leaves room for more bound views.
     */
    @OnClick({R.id.returnimage})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.returnimage:
                finish();
                break;

        }
    }

    private void goQuery(Intent intent){
        // A missing "srvtype" extra defaults to 1, which picks the network query.
        srvtype = intent.getIntExtra("srvtype",1);
        if (srvtype != 1) {
            // Any other service type passes a ready-made record string and needs no network call.
            dataToListMap(intent.getStringExtra("data"));
        } else {
            cym = intent.getStringExtra("cym");
            // Set before the thread starts, because the runnable checks this name first and does
            // nothing when it does not match.
            qweb.setMethodName("getSyscxkz");
            qStr = intent.getStringExtra("xkzh");
            // The web call runs off the main thread; its result comes back only through handler.
            new Thread(runnable).start();
        }
    }

    // Returns the value of a "key=value" entry; empty for null or anyType{} values
    private String getSplitStr(String str){
        // Stays empty unless a usable value is found below.
        String retStr = "";
        // Splitting drops trailing empty strings, so "qymc=" gives one part and an empty result,
        // and "a=b=c" gives three parts and is also shown as empty.
        String[] strs = str.split("=");
        if (strs.length == 2) {
            // Any value containing the text "null" anywhere, not only exactly "null", is shown as
            // empty.
            if (strs[1].contains("null")) {
                retStr = "";
            } else if (!strs[1].contains("anyType{}")){
                retStr = strs[1];
            }
        }
        return retStr;
    }
    /**
     * Strips single quotes and all spaces, splits the rest on commas and adds one row for each
     * piece whose key prefix matches a branch; pieces matching no prefix are dropped. For example
     * "qymc='A B', ph=X1" becomes "qymc=AB,ph=X1", which gives the rows 企业名称 AB and 批号 X1. Spaces
     * inside values are removed too, and a comma inside a value starts a new piece.
     */
    private void dataToListMap(String str) {
        try{
            String strs =str.replace("'","").replace(" ","");
            String[] strArray = strs.split(",");
            // Branches are tested in order with startsWith, and the first match wins, so a key
            // that extends a shorter one must be tested before it. For example "ggh" and "ggrq"
            // come before "gg".
            for (String stemstr:strArray) {
                Map<String,String> map = new HashMap();
                if (stemstr.startsWith("bgqk")) {
                    map.put("title","变更情况");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                } else if (stemstr.startsWith("pzrq")) {
                    map.put("title","批准日期");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                } else if (stemstr.startsWith("pzwh")) {
                    map.put("title","批准文号");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                } else if (stemstr.startsWith("qymc")) {
                    map.put("title","企业名称");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                } else if (stemstr.startsWith("slh")) {
                    map.put("title","受理号");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                } else if (stemstr.startsWith("spm")) {
                    map.put("title","商品名");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                } else if (stemstr.startsWith("sxyy")) {
                    map.put("title","失效原因");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                } else if (stemstr.startsWith("sxyy")) {
                    map.put("title","失效原因");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                } else if (stemstr.startsWith("tym")) {
                    map.put("title","通用名");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                } else if (stemstr.startsWith("yxq=")) {
                    map.put("title","有效期");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                } else if (stemstr.startsWith("cpmc")) {
                    map.put("title","产品名称");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                } else if (stemstr.startsWith("dljg")) {
                    map.put("title","代理机构");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                } else if (stemstr.startsWith("ph")) {
                    map.put("title","批号");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                } else if (stemstr.startsWith("qfjg")) {
                    map.put("title","签发结果");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                } else if (stemstr.startsWith("qfrq")) {
                    map.put("title","签发日期");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                } else if (stemstr.startsWith("sxrq")) {
                    map.put("title","失效日期");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                } else if (stemstr.startsWith("zczsh")) {
                    map.put("title","注册证书号");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                } else if (stemstr.startsWith("bcscqy")) {
                    map.put("title","标称生产企业");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                } else if (stemstr.startsWith("bcydwmc")) {
                    map.put("title","被抽样单位名称");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                } else if (stemstr.startsWith("bhgxm")) {
                    map.put("title","不合格项目");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                } else if (stemstr.startsWith("bz")) {
                    map.put("title","备注");
                    if (stemstr.startsWith("bzmc")){
                        map.put("title","标准名称");
                    } else if(stemstr.startsWith("bzbm")) {
                        map.put("title","标准编码");
                    }
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                } else if (stemstr.startsWith("cpwh")) {
                    map.put("title","产品文号");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                } else if (stemstr.startsWith("jd")) {
                    map.put("title","季度");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                } else if (stemstr.startsWith("jydw")) {
                    map.put("title","检验单位");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                } else if (stemstr.startsWith("jyjl")) {
                    map.put("title","检验结论");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                } else if (stemstr.startsWith("nd")) {
                    map.put("title","年度");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                } else if (stemstr.startsWith("ph")) {
                    map.put("title","批号");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                } else if (stemstr.startsWith("yylb")) {
                    map.put("title","用药类别");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                } else if (stemstr.startsWith("jyxm")) {
                    map.put("title","检验项目");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                }else if (stemstr.startsWith("jyyj")) {
                    map.put("title","检验依据");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                }else if (stemstr.startsWith("pjh")) {
                    map.put("title","批件号");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                }else if (stemstr.startsWith("slh")) {
                    map.put("title","受理号");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                }else if (stemstr.startsWith("sqdwmc")) {
                    map.put("title","申请单位名称");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                }else if (stemstr.startsWith("sqdwlxr")) {
                    map.put("title","申请单位联系人");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                }else if (stemstr.startsWith("zsdwmc")) {
                    map.put("title","中试单位名称");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                } else if (stemstr.startsWith("szcpph")) {
                    map.put("title","试制产品的批号");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                } else if (stemstr.startsWith("szcpsl")) {
                    map.put("title","试制产品的数量");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                } else if (stemstr.startsWith("nlcsydd")) {
                    map.put("title","拟临床试验地点");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                }else if (stemstr.startsWith("yxqx")) {
                    map.put("title","有效期限");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                }else if (stemstr.startsWith("yxqks")) {
                    map.put("title","有效期开始");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                }else if (stemstr.startsWith("yxqjz")) {
                    map.put("title","有效期截止");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                }else if (stemstr.startsWith("ggh")) {
                    map.put("title","公告号");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                }else if (stemstr.startsWith("ggrq")) {
                    map.put("title","公告日期");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                }else if (stemstr.startsWith("gg")) {
                    map.put("title","规格");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                } else if (stemstr.startsWith("lb")) {
                    map.put("title","类别");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                } else if (stemstr.startsWith("syz")) {
                    map.put("title","适应症");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                }else if (stemstr.startsWith("xsymc")) {
                    map.put("title","新兽药名称");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                } else if (stemstr.startsWith("yzdw")) {
                    map.put("title","研制单位");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                } else if (stemstr.startsWith("zsh")) {
                    map.put("title","新兽药注册证书号");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                } else if (stemstr.startsWith("sccdz")) {
                    map.put("title","生产厂地址");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                } else if (stemstr.startsWith("sccmc")) {
                    map.put("title","生产厂名称");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                } else if (stemstr.startsWith("scqyywmc")) {
                    map.put("title","生产企业英文名称");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                } else if (stemstr.startsWith("scqymc")) {
                    map.put("title","生产企业名称");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                } else if (stemstr.startsWith("scqy")) {
                    map.put("title","生产企业");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                } else if (stemstr.startsWith("symc")) {
                    map.put("title","兽药名称");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                } else if (stemstr.startsWith("syywmc")) {
                    map.put("title","兽药英文名称");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                } else if (stemstr.startsWith("yxqx")) {
                    map.put("title","有效期限");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                }else if (stemstr.startsWith("fj")) {
                    map.put("title","附件URL");
                    if (stemstr.startsWith("fjm")){
                        map.put("title","附件名");
                    } else if(stemstr.startsWith("fjsm")) {
                        map.put("title","附件说明");
                    }
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                } else if (stemstr.startsWith("bzmc")) {
                    map.put("title","标准名称");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                } else if(stemstr.startsWith("bzbm")) {
                    map.put("title","标准编码");
                    map.put("info",getSplitStr(stemstr));
                    dataList.add(map);
                }
            }
        } catch (Exception e) {
             // An exception stops parsing, but rows added before it stay in dataList and are still
             // shown.
             Log.e("kyl",e.getMessage());
        }
    }
}
