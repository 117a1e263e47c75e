/*
 * Shows a search screen whose input fields, web-service call, result rows and detail extras all
 * depend on the integer srvtype from the starting Intent, with cases 1 to 12. onCreate inflates
 * the matching query layout into layQC and sets up a SimpleAdapter over dataList. The query button
 * calls onQuery, which sends message 99 to show a progress dialog, stores a method name in qweb
 * and starts a worker thread running run. run dispatches on that name, reads the input views,
 * calls qweb and passes any non-null list to listBeanToListMap, which posts the new rows to the
 * main thread before message 1 or 0 reaches handler. Tapping a row opens ItemQueryActivity with
 * srvtype and values stored in that row's map.
 */
package com.brivavio.www.vmtsapp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivavio.www.vmtsapp.VetDrug.common.ToastUtils;
import com.brivavio.www.vmtsapp.WebInterface.QueryWebinterface;
import com.brivavio.www.vmtsapp.WebInterface.entity.Gnsybqsms;
import com.brivavio.www.vmtsapp.WebInterface.entity.Gnxsyzc;
import com.brivavio.www.vmtsapp.WebInterface.entity.Hyjdcjjg_Hg;
import com.brivavio.www.vmtsapp.WebInterface.entity.Jksyby;
import com.brivavio.www.vmtsapp.WebInterface.entity.Jksyzcxx;
import com.brivavio.www.vmtsapp.WebInterface.entity.Lcsysp;
import com.brivavio.www.vmtsapp.WebInterface.entity.Sycppzwh;
import com.brivavio.www.vmtsapp.WebInterface.entity.Sygjbz;
import com.brivavio.www.vmtsapp.WebInterface.entity.Syjdcjjg_Hg;
import com.brivavio.www.vmtsapp.WebInterface.entity.Syscqy;
import com.brivavio.www.vmtsapp.WebInterface.entity.Syswzppqfgl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//查询界面的主Activity，与服务端交互获取数据，然后显示到ListView中点击显示更进一步的查询信息，不同的主题便窗口显示，不同的查询调不同的webservice接口
public class AllQueryActivity extends Activity {

	/**
	 * Holds the query layout that initTheme inflates; it stays empty for types 10 to 12, which use
	 * etQuery instead.
	 */
	private LinearLayout layQC;
	// 输入框
	private EditText et1;
	/**
	 * et1 to et5 stay null unless the current layout has them: type 3 sets all five, types 2 and 9
	 * four, types 1, 4, 5, 6 and 7 three, and type 8 two. Each branch of run reads only the fields
	 * its type's layout set.
	 */
	private EditText et2;
	private EditText et3;
	private EditText et4;
	private EditText et5;


	/**
	 * Only types 5, 6 and 8 assign sp1, and only 5 and 6 assign sp2; listBeanToListMap also reads
	 * sp2 when building type 5 rows.
	 */
	private Spinner sp1;
	private Spinner sp2;

	/**
	 * Set only for type 7, which reuses the producer layout and renames its three labels.
	 */
	private TextView tv1;
	private TextView tv2;
	private TextView tv3;

	/**
	 * Single free-text field, made visible only for types 10 to 12; its text goes to the service
	 * untrimmed, unlike the et fields.
	 */
	@BindView(R.id.etQuery)
	public EditText etQuery;

	@BindView(R.id.listview)
	public ListView listView;
	// 查询按钮
	@BindView(R.id.btnQuery)
	public Button btnQuery;
	// 返回按钮
	@BindView(R.id.returnimage)
	public ImageView returnimage;

	// 数据与适配器
	private List<Map<String, String>> dataList;
	/**
	 * Backed by dataList itself, so it only learns of new rows through notifyDataSetChanged in
	 * message 1.
	 */
	private SimpleAdapter adapter;

	/**
	 * Chooses the layout, web method, row format and detail extras; read once in onCreate, and 0
	 * when the extra is absent, which matches no case.
	 */
	public int srvtype;
	/**
	 * Carries the method name from onQuery to run; the name is set before the thread is started,
	 * so the worker sees the value for this query.
	 */
	public QueryWebinterface qweb;

	private ProgressDialog progressDialog;
	/**
	 * Replaced before every send, because a Message that has already been queued cannot be sent
	 * again.
	 */
	private Message msg = new Message();
	/**
	 * Runs on a new thread for each query. Every branch follows one pattern: call the service,
	 * then send what = 1 if a list came back, even an empty one, or what = 0 on null, which leaves
	 * the previous rows on screen.
	 */
	Runnable run = new Runnable() {

		@Override
		public void run() {
			msg = new Message();
			// 在这里写查询线程

			if (qweb.getMethodName().equals("getSyscqy")) {
				ArrayList<Syscqy> arrayList = qweb.getSyscqy(et1.getText()
						.toString().trim(), et2.getText().toString().trim(), et3
						.getText().toString().trim());
				if (arrayList != null) {
					// The rows are built here on the worker thread; dataList takes them on the
					// main thread, just before message 1 tells the adapter.
					listBeanToListMap(arrayList, Syscqy.class);
					msg.what = 1;
				} else
					msg.what = 0;
				handler.sendMessage(msg);
			} else if (qweb.getMethodName().equals("getSycppzwhs")) {
				ArrayList<Sycppzwh> arrayList = qweb.getSycppzwhs(et1.getText()
						.toString().trim(), et2.getText().toString().trim(), et3
						.getText().toString().trim(), et4.getText().toString()
						.trim());
				if (arrayList != null) {
					listBeanToListMap(arrayList, Sycppzwh.class);
					msg.what = 1;
				} else
					msg.what = 0;
				handler.sendMessage(msg);
			} else if (qweb.getMethodName().equals("getJksybys")) {
				ArrayList<Jksyby> arrayList = qweb.getJksybys(et1.getText()
						.toString().trim(), et2.getText().toString().trim(), et3
						.getText().toString().trim(), et4.getText().toString()
						.trim(), et5.getText().toString().trim());
				if (arrayList != null) {
					listBeanToListMap(arrayList, Jksyby.class);
					msg.what = 1;
				} else
					msg.what = 0;
				handler.sendMessage(msg);
			} else if (qweb.getMethodName().equals("getSyswzppqfgls")) {
				ArrayList<Syswzppqfgl> arrayList = qweb.getSyswzppqfgls(et1
						.getText().toString().trim(), et2.getText().toString()
						.trim(), et3.getText().toString().trim());
				if (arrayList != null) {
					listBeanToListMap(arrayList, Syswzppqfgl.class);
					msg.what = 1;
				} else
					msg.what = 0;
				handler.sendMessage(msg);
			} else if (qweb.getMethodName().equals("getHyjdcjjg")) {
				// The spinner entry 全部 is sent as an empty string; any other choice is sent as its
				// displayed text.
				String str1 = sp1.getSelectedItem().toString();
				if (str1.equals("全部"))
					str1 = "";
				// Arguments go in the order sp2 position (counted from 0), et2, spinner text, et3,
				// et1, which differs from the field numbering; getSyjdcjjg below uses the same
				// order.
				ArrayList<Hyjdcjjg_Hg> arrayList = qweb.getHyjdcjjg(
						sp2.getSelectedItemPosition(), et2.getText().toString()
								.trim(), str1, et3.getText().toString().trim(),
						et1.getText().toString().trim());
				if (arrayList != null) {
					listBeanToListMap(arrayList, Hyjdcjjg_Hg.class);
					msg.what = 1;
				} else
					msg.what = 0;
				handler.sendMessage(msg);
			}
			else if (qweb.getMethodName().equals("getSyjdcjjg")) {
				String str1 = sp1.getSelectedItem().toString();
				if (str1.equals("全部"))
					str1 = "";
				ArrayList<Syjdcjjg_Hg> arrayList = qweb.getSyjdcjjg(
						sp2.getSelectedItemPosition(), et2.getText().toString()
								.trim(), str1, et3.getText().toString().trim(),
						et1.getText().toString().trim());
				if (arrayList != null) {
					listBeanToListMap(arrayList, Syjdcjjg_Hg.class);
					msg.what = 1;
				} else
					msg.what = 0;
				handler.sendMessage(msg);
			} else if (qweb.getMethodName().equals("getLcsysp")) {
				ArrayList<Lcsysp> arrayList = qweb.getLcsysp(et1.getText()
						.toString().trim(), et2.getText().toString().trim(), et3
						.getText().toString().trim());
				if (arrayList != null) {
					listBeanToListMap(arrayList, Lcsysp.class);
					msg.what = 1;
				} else
					msg.what = 0;
				handler.sendMessage(msg);

			} else if (qweb.getMethodName().equals("getGnxsyzcs")) {
				String str1 = sp1.getSelectedItem().toString();
				if (str1.equals("全部"))
					str1 = "";
				// Type 8 has no et3, so the spinner text fills the third place.
				ArrayList<Gnxsyzc> arrayList = qweb.getGnxsyzcs(et1.getText()
						.toString().trim(), et2.getText().toString().trim(),
						str1);
				if (arrayList != null) {
					listBeanToListMap(arrayList, Gnxsyzc.class);
					msg.what = 1;
				} else
					msg.what = 0;
				handler.sendMessage(msg);
			} else if (qweb.getMethodName().equals("getJksyzcxxs")) {
				ArrayList<Jksyzcxx> arrayList = qweb.getJksyzcxxs(et1.getText()
						.toString().trim(), et2.getText().toString().trim(), et3
						.getText().toString().trim(), et4.getText().toString()
						.trim());

				if (arrayList != null) {
					listBeanToListMap(arrayList, Jksyzcxx.class);
					msg.what = 1;
				} else
					msg.what = 0;
				handler.sendMessage(msg);
			} else if (qweb.getMethodName().equals("getGnsybqsms")) {
				// Types 10 and 11 both return Gnsybqsms beans, so their rows share one format.
				ArrayList<Gnsybqsms> arrayList = qweb.getGnsybqsms(etQuery
						.getText().toString());
				if (arrayList != null) {
					listBeanToListMap(arrayList, Gnsybqsms.class);
					msg.what = 1;
				} else
					msg.what = 0;
				handler.sendMessage(msg);
			} else if (qweb.getMethodName().equals("getJksybqsms")) {
				ArrayList<Gnsybqsms> arrayList = qweb.getJksybqsms(etQuery
						.getText().toString());
				if (arrayList != null) {
					listBeanToListMap(arrayList, Gnsybqsms.class);
					msg.what = 1;
				} else
					msg.what = 0;
				handler.sendMessage(msg);
			} else if (qweb.getMethodName().equals("getSygjbz")) {
				ArrayList<Sygjbz> arrayList = qweb.getSygjbz(etQuery.getText()
						.toString());
				if (arrayList != null) {
					listBeanToListMap(arrayList, Sygjbz.class);
					msg.what = 1;
				} else
					msg.what = 0;
				handler.sendMessage(msg);
			}
		}
	};
	/**
	 * Created while the activity is constructed on the main thread, so these cases run there,
	 * where dialogs, toasts and adapter updates must happen.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 99:
				// 显示进度条
					progressDialog = ProgressDialog.show(
							AllQueryActivity.this, "提示", "正在查询");
				break;
			case 0:
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				// Only a null result reaches this case; an empty list goes to case 1 and shows an
				// empty list with no toast.
				ToastUtils.show(AllQueryActivity.this, "未查询到相关信息！",
						Toast.LENGTH_SHORT);
				break;
			case 1:
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				// The runnable posted by listBeanToListMap was queued ahead of this message, so
				// dataList already holds the new rows.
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
		setContentView(R.layout.activity_all_query);
		ButterKnife.bind(this);

		// srvtype and title are expected as extras; getInt gives 0 when srvtype is missing.
		Bundle b = getIntent().getExtras();
		srvtype = b.getInt("srvtype");
		((TextView) findViewById(R.id.title)).setText(b.getString("title"));

		layQC = (LinearLayout) findViewById(R.id.layQC);

		// Must follow ButterKnife.bind and the layQC lookup, since it fills layQC and changes
		// etQuery's visibility.
		initTheme(b);
		// 初始化数据
		dataList = new ArrayList<Map<String, String>>();
		// The keys title, info1 and info2 fill the name, info1 and info2 views in that order.
		// Every map built in listBeanToListMap must use these keys.
		adapter = new SimpleAdapter(AllQueryActivity.this, dataList,
				R.layout.list_scqy, new String[] { "title", "info1", "info2" },
				new int[] { R.id.name, R.id.info1, R.id.info2 });
		listView.setAdapter(adapter);

		qweb = new QueryWebinterface();

		// 监听事件
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes dataList directly, because the adapter shows that same list.
				goItemQuery(position);
			}
		});
	}

	/**
	 * 根据不同的主题，动态加载查询界面
	 * 
	 * @param b
	 */
	private void initTheme(Bundle b) {
		// Layouts are shared: types 1 and 7 use scqy_query, 2 and 9 use pzwh_query, 5 and 6 use
		// hyjd_query, and 10 to 12 inflate nothing. Any other srvtype leaves every query field
		// null.
		switch (srvtype) {
		case 1:
			// 生产企业
			View v1 = View.inflate(this, R.layout.scqy_query, null);
			et1 = (EditText) v1.findViewById(R.id.et1);
			et2 = (EditText) v1.findViewById(R.id.et2);
			et3 = (EditText) v1.findViewById(R.id.et3);
			layQC.addView(v1);
			break;
		case 2:
			// 批准文号
			View v2 = View.inflate(this, R.layout.pzwh_query, null);
			et1 = (EditText) v2.findViewById(R.id.et1);
			et2 = (EditText) v2.findViewById(R.id.et2);
			et3 = (EditText) v2.findViewById(R.id.et3);
			et4 = (EditText) v2.findViewById(R.id.et4);
			layQC.addView(v2);
			break;
		case 3:
			// 进口兽药检验报告
			View v3 = View.inflate(this, R.layout.jkswqf_query, null);
			et1 = (EditText) v3.findViewById(R.id.et1);
			et2 = (EditText) v3.findViewById(R.id.et2);
			et3 = (EditText) v3.findViewById(R.id.et3);
			et4 = (EditText) v3.findViewById(R.id.et4);
			et5 = (EditText) v3.findViewById(R.id.et5);
			layQC.addView(v3);
			break;
		case 4:
			// 国产兽药产品批准文号
			View v4 = View.inflate(this, R.layout.gcpqf_query, null);
			et1 = (EditText) v4.findViewById(R.id.et1);
			et2 = (EditText) v4.findViewById(R.id.et2);
			et3 = (EditText) v4.findViewById(R.id.et3);

			layQC.addView(v4);
			
			
			break;
		case 5:
			// 活疫苗检定过程结果
			View v5 = View.inflate(this, R.layout.hyjd_query, null);
			et1 = (EditText) v5.findViewById(R.id.et1);
			et2 = (EditText) v5.findViewById(R.id.et2);
			et3 = (EditText) v5.findViewById(R.id.et3);
			sp1 = (Spinner) v5.findViewById(R.id.sp1);
			sp2 = (Spinner) v5.findViewById(R.id.sp2);
			layQC.addView(v5);
			break;
		case 6:
			// 生物制品检定过程结果
			View v6 = View.inflate(this, R.layout.hyjd_query, null);
			et1 = (EditText) v6.findViewById(R.id.et1);
			et2 = (EditText) v6.findViewById(R.id.et2);
			et3 = (EditText) v6.findViewById(R.id.et3);
			sp1 = (Spinner) v6.findViewById(R.id.sp1);
			sp2 = (Spinner) v6.findViewById(R.id.sp2);
			layQC.addView(v6);
			break;
		case 7:
			// 兽药审评品种
			View v7 = View.inflate(this, R.layout.scqy_query, null);
			et1 = (EditText) v7.findViewById(R.id.et1);
			et2 = (EditText) v7.findViewById(R.id.et2);
			et3 = (EditText) v7.findViewById(R.id.et3);
			tv1 = (TextView) v7.findViewById(R.id.tv1);
			tv2 = (TextView) v7.findViewById(R.id.tv2);
			tv3 = (TextView) v7.findViewById(R.id.tv3);
			// Type 7 reuses the producer layout, so its labels are replaced to fit the three text
			// arguments of getLcsysp.
			tv1.setText("批件号");
			tv2.setText("项目名称");
			tv3.setText("申请单位");
			layQC.addView(v7);
			break;
		case 8:
			// 国内新兽药证书
			View v8 = View.inflate(this, R.layout.gnzc_query, null);
			et1 = (EditText) v8.findViewById(R.id.et1);
			et2 = (EditText) v8.findViewById(R.id.et2);
			sp1 = (Spinner) v8.findViewById(R.id.sp1);
			layQC.addView(v8);
			break;
		case 9:
			// 进口兽药注册信息
			View v9 = View.inflate(this, R.layout.pzwh_query, null);
			et1 = (EditText) v9.findViewById(R.id.et1);
			et2 = (EditText) v9.findViewById(R.id.et2);
			et3 = (EditText) v9.findViewById(R.id.et3);
			et4 = (EditText) v9.findViewById(R.id.et4);
			layQC.addView(v9);
			break;
		case 10:
			// 国内兽药国家标签说明书
			etQuery.setVisibility(View.VISIBLE);
			break;
		case 11:
			// 进口兽药国家标签说明书
			etQuery.setVisibility(View.VISIBLE);
			break;
		case 12:
			// 兽用。。。标准
			etQuery.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	/**
	 * 对于点击的Item，进行进一步查询
	 * @param position
	 */
	private void goItemQuery(int position) {

		// The row map holds data for every type except 1, and xkzh plus cym for type 1, which is
		// what these branches read.
		Map<String, String> map = dataList.get(position);
		// 进入查询与结果展示抽象类
		Intent i = new Intent(AllQueryActivity.this, ItemQueryActivity.class);
		if (srvtype != 1) {
			i.putExtra("srvtype", srvtype);
			// For types 2 to 12 the detail screen gets the bean's toString text, trimmed, as its
			// only payload.
			i.putExtra("data", map.get("data").trim());
		} else {
			i.putExtra("srvtype", srvtype);
			// The raw license number, with spaces removed. For example, "AB 12" becomes "AB12".
			i.putExtra("xkzh", map.get("xkzh").replace(" ", ""));
			// For type 1, listBeanToListMap always stores cym, using "" when it is empty.
			i.putExtra("cym", map.get("cym").replace(" ", ""));
		}
		startActivity(i);
	}

	/**
	 * 点击事件
	 * 
	 * @param v
	 */
	@OnClick({ R.id.returnimage, R.id.btnQuery })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.returnimage:
			finish();
			break;
		case R.id.btnQuery:
			onQuery();
			break;

		default:
			break;
		}
	}

	/**
	 * 点击查询按钮，根据查询项和主题调用不同的webservice接口
	 */
	public void onQuery() {
		// The 99 message is queued before the worker starts, so the dialog is shown before any
		// result message from run is handled.
		msg = new Message();
		msg.what = 99;
		handler.sendMessage(msg);
		// Each case only names the qweb method; run then makes the matching call with the input
		// views that type's layout provides.
		switch (srvtype) {
		case 1:
			qweb.setMethodName("getSyscqy");
			new Thread(run).start();
			break;
		case 2:
			qweb.setMethodName("getSycppzwhs");
			new Thread(run).start();
			break;
		case 3:
			qweb.setMethodName("getJksybys");
			new Thread(run).start();
			break;
		case 4:
			qweb.setMethodName("getSyswzppqfgls");
			new Thread(run).start();
			break;
		case 5:
			qweb.setMethodName("getHyjdcjjg");
			new Thread(run).start();

			break;
		case 6:
			qweb.setMethodName("getSyjdcjjg");
			new Thread(run).start();

			break;
		case 7:
			qweb.setMethodName("getLcsysp");
			new Thread(run).start();
			break;
		case 8:
			qweb.setMethodName("getGnxsyzcs");
			new Thread(run).start();
			break;
		case 9:
			qweb.setMethodName("getJksyzcxxs");
			new Thread(run).start();
			break;
		case 10:
			qweb.setMethodName("getGnsybqsms");
			new Thread(run).start();
			break;
		case 11:
			qweb.setMethodName("getJksybqsms");
			new Thread(run).start();
			break;
		case 12:
			qweb.setMethodName("getSygjbz");
			new Thread(run).start();
			break;

		default:
			break;
		}
	}

	/**
	 * 将查询的数据装载到listView中
	 * @param list
	 * @param clazz
	 */
	private void listBeanToListMap(List<?> list, Class<?> clazz) {
		// The rows are built apart and replace dataList's on the main thread, so the list shown
		// never changes under the ListView. Branches match on the simple class name, so clazz
		// must be the class of the list elements.
		final List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		// Every element becomes one map, even if no branch matches its class, so rows keeps the
		// list's size and order and click positions match the source list.
		for (int i = 0; i < list.size(); i++) {
			Map<String, String> map = new HashMap<String, String>();
			if (clazz.getSimpleName().equals("Syscqy")) {
				Syscqy syscqy = (Syscqy) list.get(i);
				map.put("title", syscqy.getQymc());
				// A null value is concatenated as text, so a null license number shows as
				// 许可证号:null.
				map.put("info1", "许可证号:" + syscqy.getXkzh());
				map.put("info2", "GMP证书号:" + syscqy.getGmpZsh());
				// The raw xkzh and cym are kept beside the display text for the type 1 branch of
				// goItemQuery.
				map.put("xkzh", syscqy.getXkzh());
				if (!TextUtils.isEmpty(syscqy.getCym()))
					map.put("cym", syscqy.getCym());
				else
					map.put("cym", "");
			}
			if (clazz.getSimpleName().equals("Sycppzwh")) {
				Sycppzwh sycppzwh = (Sycppzwh) list.get(i);
				map.put("title", sycppzwh.getTym());
				map.put("info1", "批准文号:" + sycppzwh.getPzwh());
				map.put("info2", "企业名称:" + sycppzwh.getQymc());
				// data carries the whole bean as text for the detail screen.
				map.put("data", sycppzwh.toString());
			}
			if (clazz.getSimpleName().equals("Jksyby")) {
				Jksyby jksyby = (Jksyby) list.get(i);
				map.put("title", jksyby.getCpmc());
				map.put("info1", "生产企业:" + jksyby.getScqy());
				map.put("info2", "代理机构:" + jksyby.getDljg());
				map.put("data", jksyby.toString());
			}

			if (clazz.getSimpleName().equals("Syswzppqfgl")) {
				Syswzppqfgl syswzppqfgl = (Syswzppqfgl) list.get(i);
				map.put("title", syswzppqfgl.getCpmc());
				map.put("info1", "生产企业:" + syswzppqfgl.getScqy());
				map.put("info2", "批准文号:" + syswzppqfgl.getPzwh());
				map.put("data", syswzppqfgl.toString());
			}

			if (clazz.getSimpleName().equals("Hyjdcjjg_Hg")) {
				Hyjdcjjg_Hg hyjdcjjg = (Hyjdcjjg_Hg) list.get(i);
				map.put("title", hyjdcjjg.getCpmc());
				map.put("info1", "生产企业:" + hyjdcjjg.getBcscqy());
				// A conclusion beginning with anyType is replaced by the sp2 choice and written
				// back into the bean before info2 and data are built, so both show the
				// replacement.
				if(hyjdcjjg.getJyjl().startsWith("anyType"))
					hyjdcjjg.setJyjl(sp2.getSelectedItem().toString());
				map.put("info2", "验证结论:" + hyjdcjjg.getJyjl());
				map.put("data", hyjdcjjg.toString());
			}
			if (clazz.getSimpleName().equals("Syjdcjjg_Hg")) {
				Syjdcjjg_Hg hyjdcjjg = (Syjdcjjg_Hg) list.get(i);
				map.put("title", hyjdcjjg.getCpmc());
				map.put("info1", "生产企业:" + hyjdcjjg.getBcscqy());
				map.put("info2", "验证项目:" + hyjdcjjg.getJyxm());
				map.put("data", hyjdcjjg.toString());
			}
			if (clazz.getSimpleName().equals("Lcsysp")) {
				Lcsysp lcsysp = (Lcsysp) list.get(i);
				map.put("title", lcsysp.getXmmc());
				map.put("info1", "批件号:" + lcsysp.getPjh());
				map.put("info2", "受理号:" + lcsysp.getSlh());
				map.put("data", lcsysp.toString());
			}
			if (clazz.getSimpleName().equals("Gnxsyzc")) {
				Gnxsyzc gnxsyzc = (Gnxsyzc) list.get(i);
				map.put("title", gnxsyzc.getXsymc());
				map.put("info1", "研制单位:" + gnxsyzc.getYzdw());
				map.put("info2", "证书号:" + gnxsyzc.getZsh());

				map.put("data", gnxsyzc.toString());
			}
			if (clazz.getSimpleName().equals("Jksyzcxx")) {
				Jksyzcxx jksyzcxx = (Jksyzcxx) list.get(i);
				map.put("title", jksyzcxx.getSymc());
				map.put("info1", "生产厂家:" + jksyzcxx.getScqymc());
				map.put("info2", "证书号:" + jksyzcxx.getZsh());
				map.put("data", jksyzcxx.toString());
			}
			if (clazz.getSimpleName().equals("Gnsybqsms")) {
				Gnsybqsms gnsybqsms = (Gnsybqsms) list.get(i);
				map.put("title", gnsybqsms.getTym());
				map.put("info1", "规格:" + gnsybqsms.getGg());
				map.put("info2", "说明书:" + gnsybqsms.getFjm());
				map.put("data", gnsybqsms.toString());
			}
			if (clazz.getSimpleName().equals("Gnsybqsms")) {
				Gnsybqsms gnsybqsms = (Gnsybqsms) list.get(i);
				map.put("title", gnsybqsms.getTym());
				map.put("info1", "规格:" + gnsybqsms.getGg());
				map.put("info2", "说明书:" + gnsybqsms.getFjm());
				map.put("data", gnsybqsms.toString());
			}
			if (clazz.getSimpleName().equals("Sygjbz")) {
				Sygjbz sygjbz = (Sygjbz) list.get(i);
				map.put("title", sygjbz.getBzmc());
				map.put("info1", "规格:" + sygjbz.getGg());
				map.put("info2", "说明书:" + sygjbz.getFjm());
				map.put("data", sygjbz.toString());
			}
			rows.add(map);
		}
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// clear then addAll keeps the same list object the adapter was given; assigning a
				// new list to dataList would leave the adapter showing the old rows.
				dataList.clear();
				dataList.addAll(rows);
			}
		});
	}
}
