/*
 * Shows query results in a ViewPager whose pages are ListViews, with the layout and data source
 * picked by the "srvtype" extra. onResume starts a worker thread on runnable, which shows a
 * loading popup through handler, posts a request with OkHttpUtil and turns the reply into a
 * Message; handler then updates the views on the main thread. In mode 1 the reply becomes
 * jsonObjects and InitViewPager builds one page per object plus one. In mode 12 rows arrive ten at
 * a time into jsonObjects, and the list footer asks for more. Other modes build a single page at
 * once from Common.detailmap. The pager, adapters and page lists are shared fields rebuilt
 * together by InitViewPager, which must run before any adapter is asked for data.
 */
package com.brivavio.www.vmtsapp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Detail_query extends Activity {

    /**
     * Selects the request, the page layout and the row content: 1 is a multi-page detail, 12 is a
     * paged list, 2 to 11 are fixed field lists read from Common.detailmap. A missing extra reads
     * as 0, which matches no row case.
     */
    int srvtype;
    ViewPager viewPager;
    ImageView imageViewreturn;
    ImageView imageViewnext;
    TextView textViewtitle;
    /**
     * listViews, viewList, listslistmaps and myAdapterlist are parallel lists indexed by page, all
     * replaced on each InitViewPager call; in mode 1 index i holds page i's list, view, rows and
     * adapter.
     */
    List<ListView> listViews;
    List<View> viewList;
    /**
     * Filled only in mode 1, one row list per page; the page listener and mode-1 adapters read it
     * by page index.
     */
    List<List<Map<String, String>>> listslistmaps;
    /**
     * Mode-1 adapters in page order; an adapter finds its own rows through its index in this list,
     * so the order here must match listslistmaps.
     */
    List<MyAdapter> myAdapterlist;
    PagerAdapter pagerAdapter;
    /**
     * itemid is read from the extras only in mode 1 and bzmc only in mode 12; each is the one
     * value sent in that mode's request body.
     */
    String itemid;
    String bzmc;
    /**
     * Last worker started; onResume uses null to tell that mode 12 has not fetched yet, and the
     * footer uses isAlive to skip overlapping loads.
     */
    Thread thread;
    /**
     * The single adapter used when srvtype is not 1; handler case 12 refreshes it after new rows
     * arrive.
     */
    MyAdapter myAdapterex;
    /**
     * Mode 1 replaces this list with the parsed reply; mode 12 hands it to JsonData.getqyinfo12ex
     * and its adapter shows one row per element.
     */
    List<JSONObject> jsonObjects;
    /**
     * Footer row added under the mode-12 list; tapping it loads the next ten rows.
     */
    View foot;
    /**
     * Total reported by JsonData.getqyinfo12ex for the mode-12 query; 0 closes the screen, and the
     * footer never moves start past it.
     */
    int totalcount;
    /**
     * Row offset sent as "start" with a limit of 10; it begins at 0 and only the footer advances
     * it.
     */
    int start=0;

    View.OnClickListener onClickListenerfoot=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Advances the offset by one page of 10, caps it at the last known total, then fetches
            // again on a new thread. With totalcount 25 and start 20, the next request uses start
            // 25. A click while the previous thread has not yet sent its request is ignored, as
            // that thread reads start only then.
            if (thread != null && thread.isAlive()) {
                return;
            }
            // One step equals the "limit" of 10 sent in the request, so consecutive pages do not
            // overlap.
            start+=10;
            if(start>totalcount)
            {
                start=totalcount;
            }
            thread=new Thread(runnable);
            thread.start();
        }
    };


    // 9: show loading popup, 0: request failed, 1: detail loaded, 12: next page of results loaded
    Handler handler = new Handler() {
        // Runs on the thread that built the activity, so the worker can only touch views through
        // messages sent here.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 9:
                    // The popup is anchored on viewPager and stays until a case 0, 1 or 12 message
                    // closes it.
                    Common.ShowPopWindow(viewPager, getLayoutInflater(), "正在读取...");
                    break;
                case 1:
                    Common.CLosePopwindow();
                    try {
                        // Only mode 1 sends what=1, and it rebuilds every page from the new reply,
                        // so a resume replaces the earlier pages.
                        if (srvtype == 1) {
                            // Any exception from parsing or from InitViewPager lands in the catch
                            // below; for example an empty object list makes InitViewPager's
                            // jsonObjects.get(0) throw, and the user sees "没有记录" with an emptied
                            // pager.
                            jsonObjects = JsonData.getqydetailJsonObject(msg.obj.toString());
                            InitViewPager();
                        }
                        // Reached only when parsing and the rebuild both finished without
                        // throwing.
                        Toast.makeText(Detail_query.this,"读取成功",Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Toast.makeText(Detail_query.this, "没有记录", Toast.LENGTH_SHORT).show();
                        viewPager.removeAllViews();
                    }
                    break;
                // Sent by either request's onError and by any exception inside runnable.
                case 0:
                    Common.CLosePopwindow();
                    Toast.makeText(Detail_query.this, "没有获得数据", Toast.LENGTH_SHORT).show();
                    viewPager.removeAllViews();
                    // In mode 12 the screen closes on a failed request, also after earlier pages
                    // had already loaded.
                    if(srvtype==12)
                    {
                        finish();
                    }
                    break;
                case 12:
                    Common.CLosePopwindow();
                    // Logs the raw mode-12 reply before parsing it.
                    Log.i("企业查询",msg.obj.toString());
                    // The parse call gets jsonObjects to fill and returns the total row count for
                    // the query.
                    totalcount=JsonData.getqyinfo12ex(msg.obj.toString(),jsonObjects);
                    if(totalcount==0)
                    {
                        Toast.makeText(Detail_query.this, "没有记录", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    // Redraws the mode-12 list from jsonObjects; this also runs when finish was
                    // just called for a zero total.
                    myAdapterex.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * One Runnable object is shared by every worker thread, so urlstr and mMessage are reused
     * across runs.
     */
    Runnable runnable = new Runnable() {
        String urlstr;
        private Message mMessage;

        @Override
        public void run() {
            try {
                // The popup request goes out about 200 ms after the thread starts and the network
                // call about 1.7 s after; an interrupt during either sleep is caught below and
                // reported as failure 0.
                Thread.sleep(200);
                handler.sendEmptyMessage(9);
                Thread.sleep(1500);
                // Only modes 1 and 12 start this runnable, from onResume and from the mode-12
                // footer.
                switch (srvtype) {
                    case 1:
                        urlstr="http://sysjk.ivdc.org.cn:8081/cx/query_syscqysj/querysyscqydetail.do";
                        // The body field itemidList is a JSON array string holding one id; an
                        // itemid of A1 is sent as ["A1"].
                        JSONArray jsonArray=new JSONArray();
                        jsonArray.put(itemid);

                        HashMap<String, Object> bodyParams=new HashMap<>();
                        bodyParams.put("itemidList", jsonArray.toString());
                        // Whatever thread the callback arrives on, the result reaches the UI only
                        // through handler, as what=1 on success or 0 on error.
                        mOkHttpUtil.post(urlstr, bodyParams,  new OkHttpUtil.HttpCallback() {
                            @Override
                            public void onSuccess(String responseStr) {
                                // obtainMessage takes a Message from the shared pool instead of
                                // allocating one each time.
                                mMessage=handler.obtainMessage();
                                mMessage.obj=responseStr;
                                mMessage.what=1;
                                handler.sendMessage(mMessage);
                            }

                            @Override
                            public void onError(String errorStr) {
                                handler.sendEmptyMessage(0);
                            }
                        });
                        break;
                    case 12:
                        urlstr="http://sysjk.ivdc.org.cn:8081/cx/querysycppzwh/querySycppzwhData.do";

                        bodyParams=new HashMap<String, Object>();
                        // Builds one filter condition asking that field tym equal bzmc, sent as a
                        // one-element JSON array in condList.
                        JSONArray j12=new JSONArray();
                        JSONObject j=new JSONObject();
                        j.put("itemname", "tym");
                        j.put("itemfieldname", "tym");
                        j.put("itemval",bzmc);
                        j.put("itemtype","String");
                        j.put("condType","val");
                        j.put("compareType","equal");
                        j12.put(j);

                        // start is read here, when the request is built, so a footer tap made
                        // earlier in the sleeps still changes which page this request asks for.
                        bodyParams.put("start", String.valueOf(start));
                        // Page size 10, the same step the footer adds to start.
                        bodyParams.put("limit", "10");
                        bodyParams.put("condList", j12.toString());
                        mOkHttpUtil.post(urlstr, bodyParams, new OkHttpUtil.HttpCallback() {
                            @Override
                            public void onSuccess(String responseStr) {
                                mMessage=handler.obtainMessage();
                                mMessage.obj=responseStr;
                                mMessage.what=12;
                                handler.sendMessage(mMessage);
                            }

                            @Override
                            public void onError(String errorStr) {
                                handler.sendEmptyMessage(0);
                            }
                        });
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                handler.sendEmptyMessage(0);
            }
        }
    };


    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Uses the "info" of the second row in the selected page as the title, so each mode-1
            // page must hold at least two rows.
            textViewtitle.setText(listslistmaps.get(position).get(1).get("info"));
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Back steps one page left and closes the screen only from the first page.
     */
    View.OnClickListener onClickListenerreturn = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (viewPager.getCurrentItem() > 0) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            } else {
                finish();
            }
        }
    };

    View.OnClickListener onClickListenernext = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Moves on while there is a next page in the adapter.
            if (viewPager.getCurrentItem() + 1 < pagerAdapter.getCount()) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }

        }
    };
    /**
     * Shared client taken from OkHttpUtil.getInstance in onCreate, which runs before onResume
     * starts the first worker.
     */
    private OkHttpUtil mOkHttpUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_query);

        // The activity needs extras; getExtras returns null without them and the next line would
        // then throw.
        Bundle bundle = this.getIntent().getExtras();
        srvtype = bundle.getInt("srvtype");

        // Only the value needed by the chosen mode is read; the other field stays null.
        if (srvtype == 1) {
            itemid = bundle.getString("itemid");
        }
        if (srvtype == 12) {
            bzmc = bundle.getString("bzmc");
        }

        viewPager = (ViewPager) findViewById(R.id.viewpager);

        imageViewreturn = (ImageView) findViewById(R.id.returnimage);
        imageViewreturn.setOnClickListener(onClickListenerreturn);

        imageViewnext = (ImageView) findViewById(R.id.nextimage);
        // Next is shown here and hidden again further down for every mode except 1, the only one
        // with more than one page.
        imageViewnext.setVisibility(View.VISIBLE);
        imageViewnext.setOnClickListener(onClickListenernext);

        textViewtitle = (TextView) findViewById(R.id.title);

        // Inflated once with no parent so the same footer view can be attached in InitViewPager.
        foot=getLayoutInflater().inflate(R.layout.list_zsquery_foot,null);
        foot.setOnClickListener(onClickListenerfoot);

        // Created before any request so that the mode-12 parse always has a list to fill.
        jsonObjects=new ArrayList<>();

        mOkHttpUtil=OkHttpUtil.getInstance();

        // Serves the prebuilt views in viewList; it is only attached in InitViewPager after
        // viewList is filled, because getCount would fail on a null list.
        pagerAdapter = new PagerAdapter() {

            @Override
            public int getCount() {
                return viewList.size();
            }

            @Override
            public int getItemPosition(Object object) {
                // Keeps the default, which treats every existing page as unchanged; a rebuild
                // attaches the adapter again through setAdapter.
                return super.getItemPosition(object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the page view itself, as returned by instantiateItem.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The view is taken from viewList rather than inflated, and destroyItem only
                // detaches it, so a page scrolled away and back reuses the same ListView.
                container.addView(viewList.get(position));
                return viewList.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position,
                                    Object object) {
                container.removeView((View) object);

            }

            @Override
            public CharSequence getPageTitle(int position) {

                // No page titles are shown; the header text comes from the page listener instead.
                return "";
            }
        };

        // Modes other than 1 build their single page at once; mode 1 waits for its reply and
        // builds pages in handler case 1.
        if (srvtype != 1) {
            imageViewnext.setVisibility(View.GONE);
            InitViewPager();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Mode 1 sends its request again on every resume and rebuilds its pages. Mode 12 asks
        // for its first page once, as its rows are appended; the footer asks for the next ones.
        if (srvtype == 1||(srvtype==12&&thread==null)) {
            thread = new Thread(runnable);
            thread.start();
        }
    }

    /**
     * Rebuilds all per-page lists and reattaches pagerAdapter; callers must have set jsonObjects
     * first in mode 1.
     */
    void InitViewPager() {
        ListView listView;
        MyAdapter myAdapter;
        View view1;

        // Fresh lists on every call, so a mode-1 rebuild drops the previous pages and adapters.
        LayoutInflater inflater = LayoutInflater.from(this);
        listViews = new ArrayList<>();
        viewList = new ArrayList<>();
        myAdapterlist = new ArrayList<>();
        listslistmaps = new ArrayList<>();

        if (srvtype == 1) {
            // Mode 1 gets one page more than there are objects: page 0 comes from the first object
            // through getxkzhinfo and page i from object i-1 through getGMPinfo. With 2 objects
            // there are 3 pages: object 0 first info, object 0 GMP, object 1 GMP.
            for (int i = 0; i < jsonObjects.size() + 1; i++) {
                List<Map<String, String>> mapList;
                if (i == 0) {
                    mapList = JsonData.getxkzhinfo(jsonObjects.get(0));
                } else {
                    mapList = JsonData.getGMPinfo(jsonObjects.get(i - 1));
                }

                // Rows are stored before the adapter is attached, since setAdapter can call
                // getCount at once.
                listslistmaps.add(mapList);
                view1 = inflater.inflate(R.layout.viewpager_list, null);
                listView = (ListView) view1.findViewById(R.id.list1);
                listViews.add(listView);
                viewList.add(view1);
                myAdapter = new MyAdapter(Detail_query.this);
                // Adding the adapter to myAdapterlist before setAdapter matters: getCount finds
                // its rows through indexOf(this), which would be -1 if the adapter were not yet
                // listed, making get(-1) throw.
                myAdapterlist.add(myAdapter);
                listView.setAdapter(myAdapter);
            }
        }else{
            // Every other mode gets exactly one page.
            view1 = inflater.inflate(R.layout.viewpager_list, null);
            listView = (ListView) view1.findViewById(R.id.list1);
            if(srvtype==12)
            {
                // The footer is added before setAdapter; older ListView versions accept footers
                // only in that order.
                listView.addFooterView(foot);
            }
            listViews.add(listView);
            viewList.add(view1);
            myAdapterex = new MyAdapter(Detail_query.this);
            listView.setAdapter(myAdapterex);
        }

        // Attached only after viewList is complete, so getCount reflects the new page count.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(onPageChangeListener);
        // Always starts at the first page, including after a mode-1 rebuild on resume.
        viewPager.setCurrentItem(0);
    }

    /**
     * One adapter per page; where its rows come from depends on srvtype. title and info1 are
     * overwritten on each getView call and only hold the last row built.
     */
    class MyAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        TextView title;
        TextView info1;

        public MyAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {

            // In modes 2 to 11 the count is the size of Common.detailmap, while getView maps each
            // position to a fixed key; a position with no case keeps the layout's default text.
            int i = 0;
            if (srvtype == 1) {
                // Rows come from the page this adapter was made for, its place in myAdapterlist.
                // The same holds in getItem and in getView for mode 1.
                i = listslistmaps.get(myAdapterlist.indexOf(this)).size();
            }else if(srvtype==12)
            {
                i=jsonObjects.size();
            } else {
                i = Common.detailmap.size();
            }

            return i;
        }

        @Override
        public Object getItem(int position) {
            Object o = null;
            if (srvtype == 1) {
                o = listslistmaps.get(myAdapterlist.indexOf(this)).get(position);
            }else if(srvtype==12)
            {
                // In mode 12 each row is one JSONObject from the reply.
                o=jsonObjects.get(position);
            } else {
                o = Common.detailmap.get(position);
            }
            return o;
        }

        @Override
        public long getItemId(int position) {
            // Row ids are positions, so an id changes when rows are inserted before it.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // convertView is never reused, so every call inflates a fresh row view.
            View view = mInflater.inflate(R.layout.list_zsquery, null);
            title = (TextView) view.findViewById(R.id.title);
            info1 = (TextView) view.findViewById(R.id.info);

            // Each branch fills the freshly inflated view; a srvtype with no case leaves the
            // layout text unchanged but still gets the row background below.
            switch (srvtype) {
                case 1:
                    Map<String, String> map = listslistmaps.get(myAdapterlist.indexOf(this)).get(position);
                    title.setText(map.get("title"));
                    info1.setText(map.get("info"));
                    break;
                // Modes 2 to 11 share one pattern: each position gets a fixed label and the value
                // stored in Common.detailmap under a short key, in a field order fixed per mode.
                case 2:
                    switch (position) {
                        case 0:
                            title.setText("受理号");
                            info1.setText(Common.detailmap.get("slh"));
                            break;
                        case 1:
                            title.setText("企业名称");
                            info1.setText(Common.detailmap.get("qymc"));
                            break;
                        case 2:
                            title.setText("通用名");
                            info1.setText(Common.detailmap.get("tym"));
                            break;
                        case 3:
                            title.setText("规格");
                            info1.setText(Common.detailmap.get("gg"));
                            break;
                        case 4:
                            title.setText("商品名");
                            info1.setText(Common.detailmap.get("spm"));
                            break;
                        case 5:
                            title.setText("批准文号");
                            info1.setText(Common.detailmap.get("pzwh"));
                            break;
                        case 6:
                            title.setText("批准日期");
                            info1.setText(Common.detailmap.get("pzrq"));
                            break;
                        case 7:
                            title.setText("有效期");
                            info1.setText(Common.detailmap.get("yxq"));
                            break;
                        case 8:
                            title.setText("失效原因");
                            info1.setText(Common.detailmap.get("sxyy"));
                            break;
                        case 9:
                            title.setText("变更情况");
                            info1.setText(Common.detailmap.get("bgqk"));
                            break;
                        default:
                            break;
                    }
                    break;
                case 3:
                    switch (position) {
                        case 0:
                            title.setText("代理机构");
                            info1.setText(Common.detailmap.get("dljg"));
                            break;
                        case 1:
                            title.setText("生产企业");
                            info1.setText(Common.detailmap.get("scqy"));
                            break;
                        case 2:
                            title.setText("产品");
                            info1.setText(Common.detailmap.get("cpmc"));
                            break;
                        case 3:
                            title.setText("注册证书号");
                            info1.setText(Common.detailmap.get("zczsh"));
                            break;
                        case 4:
                            title.setText("批号");
                            info1.setText(Common.detailmap.get("ph"));
                            break;
                        case 5:
                            title.setText("规格");
                            info1.setText(Common.detailmap.get("gg"));
                            break;
                        case 6:
                            title.setText("失效日期");
                            info1.setText(Common.detailmap.get("sxrq"));
                            break;
                        case 7:
                            title.setText("签发结果");
                            info1.setText(Common.detailmap.get("qfjg"));
                            break;
                        case 8:
                            title.setText("签发日期");
                            info1.setText(Common.detailmap.get("qfrq"));
                            break;
                        default:
                            break;
                    }
                    break;
                case 4:
                    switch (position) {
                        case 0:
                            title.setText("生产企业");
                            info1.setText(Common.detailmap.get("scqy"));
                            break;
                        case 1:
                            title.setText("产品");
                            info1.setText(Common.detailmap.get("cpmc"));
                            break;
                        case 2:
                            title.setText("批准文号");
                            info1.setText(Common.detailmap.get("pzwh"));
                            break;
                        case 3:
                            title.setText("批号");
                            info1.setText(Common.detailmap.get("ph"));
                            break;
                        case 4:
                            title.setText("失效日期");
                            info1.setText(Common.detailmap.get("sxrq"));
                            break;
                        case 5:
                            title.setText("签发结果");
                            info1.setText(Common.detailmap.get("qfjg"));
                            break;
                        case 6:
                            title.setText("签发日期");
                            info1.setText(Common.detailmap.get("qfrq"));
                            break;
                        default:
                            break;
                    }
                    break;
                case 5:
                    switch (position) {
                        case 0:
                            title.setText("检验结果");
                            info1.setText(Common.detailmap.get("jyjl"));
                            break;
                        case 1:
                            title.setText("年度");
                            info1.setText(Common.detailmap.get("nd"));
                            break;
                        case 2:
                            title.setText("季度");
                            info1.setText(Common.detailmap.get("jd"));
                            break;
                        case 3:
                            title.setText("产品文号");
                            info1.setText(Common.detailmap.get("cpwh"));
                            break;
                        case 4:
                            title.setText("用药类别");
                            info1.setText(Common.detailmap.get("yylb"));
                            break;
                        case 5:
                            title.setText("产品名称");
                            info1.setText(Common.detailmap.get("cpmc"));
                            break;
                        case 6:
                            title.setText("商品名");
                            info1.setText(Common.detailmap.get("spm"));
                            break;
                        case 7:
                            title.setText("标准生产企业");
                            info1.setText(Common.detailmap.get("bcscqy"));
                            break;
                        case 8:
                            title.setText("被抽样单位名称");
                            info1.setText(Common.detailmap.get("bcydwmc"));
                            break;
                        case 9:
                            title.setText("批号");
                            info1.setText(Common.detailmap.get("ph"));
                            break;
                        case 10:
                            title.setText("不合格项目");
                            info1.setText(Common.detailmap.get("bhgxm"));
                            break;
                        case 11:
                            title.setText("检验单位");
                            info1.setText(Common.detailmap.get("jydw"));
                            break;
                        case 12:
                            title.setText("备注");
                            info1.setText(Common.detailmap.get("bz"));
                            break;
                        default:
                            break;
                    }
                    break;
                case 6:
                    switch (position) {
                        case 0:
                            title.setText("检验结果");
                            info1.setText(Common.detailmap.get("jyjl"));
                            break;
                        case 1:
                            title.setText("年度");
                            info1.setText(Common.detailmap.get("nd"));
                            break;
                        case 2:
                            title.setText("季度");
                            info1.setText(Common.detailmap.get("jd"));
                            break;
                        case 3:
                            title.setText("产品文号");
                            info1.setText(Common.detailmap.get("cpwh"));
                            break;
                        case 4:
                            title.setText("产品名称");
                            info1.setText(Common.detailmap.get("cpmc"));
                            break;
                        case 5:
                            title.setText("生产企业");
                            info1.setText(Common.detailmap.get("bcscqy"));
                            break;
                        case 6:
                            title.setText("被抽样单位名称");
                            info1.setText(Common.detailmap.get("bcydwmc"));
                            break;
                        case 7:
                            title.setText("批号");
                            info1.setText(Common.detailmap.get("ph"));
                            break;
                        case 8:
                            title.setText("抽检项目");
                            info1.setText(Common.detailmap.get("jyxm"));
                            break;
                        case 9:
                            title.setText("不合格项目");
                            info1.setText(Common.detailmap.get("bhgxm"));
                            break;
                        case 10:
                            title.setText("检验依耐");
                            info1.setText(Common.detailmap.get("jyyj"));
                            break;
                        case 11:
                            title.setText("备注");
                            info1.setText(Common.detailmap.get("bz"));
                            break;
                        default:
                            break;
                    }
                    break;
                case 7:
                    switch (position) {
                        case 0:
                            title.setText("项目名称");
                            info1.setText(Common.detailmap.get("xmmc"));
                            break;
                        case 1:
                            title.setText("批件号");
                            info1.setText(Common.detailmap.get("pjh"));
                            break;
                        case 2:
                            title.setText("申请单位名称");
                            info1.setText(Common.detailmap.get("sqdwmc"));
                            break;
                        case 3:
                            title.setText("试制产品的批号");
                            info1.setText(Common.detailmap.get("szcpph"));
                            break;
                        case 4:
                            title.setText("试制产品的数量");
                            info1.setText(Common.detailmap.get("szcpsl"));
                            break;
                        case 5:
                            title.setText("临床实验地点");
                            info1.setText(Common.detailmap.get("nlcsydd"));
                            break;
                        default:
                            break;
                    }
                    break;
                case 8:
                    switch (position) {
                        case 0:
                            title.setText("新兽药名称");
                            info1.setText(Common.detailmap.get("xsymc"));
                            break;
                        case 1:
                            title.setText("研制单位");
                            info1.setText(Common.detailmap.get("yzdw"));
                            break;
                        case 2:
                            title.setText("类别");
                            info1.setText(Common.detailmap.get("lb"));
                            break;
                        case 3:
                            title.setText("规格");
                            info1.setText(Common.detailmap.get("gg"));
                            break;
                        case 4:
                            title.setText("适应症");
                            info1.setText(Common.detailmap.get("syz"));
                            break;
                        case 5:
                            title.setText("注册证书号");
                            info1.setText(Common.detailmap.get("zsh"));
                            break;
                        case 6:
                            title.setText("备注");
                            info1.setText(Common.detailmap.get("bz"));
                            break;
                        case 7:
                            title.setText("公告号");
                            info1.setText(Common.detailmap.get("ggh"));
                            break;
                        case 8:
                            title.setText("公告日期");
                            info1.setText(Common.detailmap.get("ggrq"));
                            break;
                        default:
                            break;
                    }
                    break;
                case 9:
                    switch (position) {
                        case 0:
                            title.setText("兽药名称");
                            info1.setText(Common.detailmap.get("symc"));
                            break;
                        case 1:
                            title.setText("生产厂名称");
                            info1.setText(Common.detailmap.get("sccmc"));
                            break;
                        case 2:
                            title.setText("规格");
                            info1.setText(Common.detailmap.get("gg"));
                            break;
                        case 3:
                            title.setText("适应症");
                            info1.setText(Common.detailmap.get("syz"));
                            break;
                        case 4:
                            title.setText("证书号");
                            info1.setText(Common.detailmap.get("zsh"));
                            break;
                        case 5:
                            title.setText("有效期限");
                            info1.setText(Common.detailmap.get("yxqx"));
                            break;
                        case 6:
                            title.setText("备注");
                            info1.setText(Common.detailmap.get("bz"));
                            break;
                        case 7:
                            title.setText("公告号");
                            info1.setText(Common.detailmap.get("ggh"));
                            break;
                        case 8:
                            title.setText("公告日期");
                            info1.setText(Common.detailmap.get("ggrq"));
                            break;
                        default:
                            break;
                    }
                    break;
                // Modes 10 and 11 show the same four rows.
                case 10:
                case 11:
                    switch (position) {
                        case 0:
                            title.setText("通用名");
                            info1.setText(Common.detailmap.get("tym"));
                            break;
                        case 1:
                            title.setText("规格");
                            info1.setText(Common.detailmap.get("gg"));
                            break;
                        case 2:
                            title.setText("说明书范本");
                            info1.setText(Common.detailmap.get("fjm"));
                            break;
                        case 3:
                            title.setText("附加说明");
                            info1.setText(Common.detailmap.get("fjsm"));
                            break;
                        default:
                            break;
                    }
                    break;
                case 12:
                    // Inflates a second view, replacing the one made at the top, and repoints
                    // title and info1 at it.
                    view=mInflater.inflate(R.layout.list_zsquery,null);
                    title=(TextView)view.findViewById(R.id.title);
                    info1=(TextView)view.findViewById(R.id.info);
                    // getString throws when a key is missing, which is caught here, so a row keeps
                    // whatever was set before the failure; if "spm" is missing the title shows
                    // qymc but info keeps its default text.
                    try {
                        JSONObject j=jsonObjects.get(position);
                        title.setText(j.getString("qymc"));
                        // Joins nine labelled fields, one per line, into the info text, while the
                        // title holds qymc.
                        String s = "受理号：" + j.getString("slh") + "\n";
                        s += "通用名：" + j.getString("tym") + "\n";
                        s += "规格：" + j.getString("gg") + "\n";
                        s += "商品名：" + j.getString("spm") + "\n";
                        s += "批准文号：" + j.getString("pzwh") + "\n";
                        s += "批准日期：" + j.getString("pzrq") + "\n";
                        s += "有效期：" + j.getString("yxq") + "\n";
                        s += "失效原因：" + j.getString("sxyy") + "\n";
                        s += "变更情况：" + j.getString("bgqk") + "\n";
                        info1.setText(s);
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }

            // Even rows use clickstyle and odd rows clickstyle1, so neighbouring rows alternate.
            // View.setBackground exists from API level 16, so the drawable path is taken only when
            // Common.SystemSDK is above 15, and older versions use the two colors.
            if (position % 2 == 0) {
                if (Common.SystemSDK > 15) {
                    view.setBackground(getResources().getDrawable(R.drawable.clickstyle));
                } else {
                    view.setBackgroundColor(getResources().getColor(R.color.blackTransparent1));
                }

            } else {
                if (Common.SystemSDK > 15) {
                    view.setBackground(getResources().getDrawable(R.drawable.clickstyle1));
                } else {
                    view.setBackgroundColor(getResources().getColor(R.color.blackTransparent2));
                }
            }

            return view;
        }
    }
}
