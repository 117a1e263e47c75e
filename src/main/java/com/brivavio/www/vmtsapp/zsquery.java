/*
 * Takes a traceability barcode from launch extras, the camera scan screen or a scanner broadcast,
 * checks it with Common.GetCheckBarcode, and runs a background query for it. The background
 * runnable reports the code, calls webInterface and posts the resulting rows to handler. The
 * handler runs on the main thread: it swaps in mapList, dismisses the progress dialog and
 * refreshes MyAdapter, which draws each row from mapList. When isPdf is set, the save button
 * writes the scanned text and rows into an A4 PDF under external storage and registers it with
 * MediaStore. The scan receiver is registered in onResume and unregistered in onPause, and isRead
 * keeps broadcast scans from starting overlapping queries.
 */
package com.brivavio.www.vmtsapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfWriter;
import com.brivavio.www.vmtsapp.WebInterface.webInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NewApi") public class zsquery extends Activity {
	Button button, btnSavePdf;
	ImageView imageViewreturn;
	TextView textView, tvInfo, textViewtitle;
	LinearLayout layContent;
	/**
	 * Holds the raw scanned text before commas are replaced, so handler case 10 can put it back
	 * into textView.
	 */
	String barcodeurl;
	ListView listView;
	HttpURLConnection httpURLConnection;
	String code;
	/**
	 * Read by MyAdapter and printPdf; handler case 1 replaces this reference with the worker's
	 * list rather than copying into it.
	 */
	List<Map<String, String>> mapList;
	/**
	 * Created by handler case 9 and dismissed by later cases; the null checks cover messages that
	 * arrive before any dialog exists.
	 */
	private ProgressDialog pd;
	MyAdapter myAdapter;
	private String ip;
	String barcode, cpinfo;
	Thread thread;
	private SharedPreferences spf;
	/**
	 * Read from the launch extras; it picks the query method and decides whether the save button
	 * is shown and acts.
	 */
	private boolean isPdf = false;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zsquery);
		spf = PreferenceManager.getDefaultSharedPreferences(this);
		// Empty when no "ip" preference was stored; the value is only sent along in
		// reportQueryCode.
		ip = spf.getString("ip", "");
		listView = (ListView) findViewById(R.id.list1);
		button = (Button) findViewById(R.id.scan);
		button.setOnClickListener(onClickListenerscan);
		btnSavePdf = (Button) findViewById(R.id.btnSavePdf);
		// Both buttons share one listener, which branches on the view id.
		btnSavePdf.setOnClickListener(onClickListenerscan);
		textViewtitle = (TextView) findViewById(R.id.title);
		textViewtitle.setText("追溯码查询");
		tvInfo = (TextView) findViewById(R.id.tvInfo);
		layContent = (LinearLayout) findViewById(R.id.layContent);
		imageViewreturn = (ImageView) findViewById(R.id.returnimage);
		imageViewreturn.setOnClickListener(new OnClickListener() {

			public void onClick(View view) {
				zsquery.this.finish();
			}
		});
		myAdapter = new MyAdapter(this);
		mapList = new ArrayList<Map<String, String>>();
		listView.setAdapter(myAdapter);
		textView = (TextView) findViewById(R.id.s2dtxt);
		textView.setOnClickListener(null);// 点击即获取焦点，去掉
		textView.setLinksClickable(false);// 消除点击后变灰的亮点
		textView.setLinkTextColor(getResources().getColor(R.color.lightyellow));// 改变链接字体颜色
		// The activity must be started with extras; isPdf falls back to false when that key is
		// absent.
		Bundle bundle = getIntent().getExtras();
		barcode = bundle.getString("barcode");
		code = bundle.getString("code");
		cpinfo = bundle.getString("cpinfo");

		isPdf = bundle.getBoolean("isPdf");
		if (isPdf) {
			btnSavePdf.setVisibility(View.VISIBLE);
		}
		if (!TextUtils.isEmpty(barcode)) {

			// Copy of the text taken before the comma substitution below.
			barcodeurl = new String(barcode);// 保存初始网址
			textView.setText(barcode);
			// Texts shorter than 24 characters are rejected before validation, e.g. a 20-character
			// string only shows a toast and starts no query.
			if (barcode.length() < 24) {
				Toast.makeText(zsquery.this, "不是正确的追溯二维码", Toast.LENGTH_SHORT).show();
				return;
			}
			// ASCII commas become full-width commas, the form that printPdf later splits on.
			barcode = barcode.replace(",", "，");
			BarcodeClass bc = Common.GetCheckBarcode(barcode);
			// On a failed check the list is cleared so rows from an earlier scan are not left on
			// screen.
			if (!bc.isCode) {
				code = bc.code;
				Toast.makeText(zsquery.this, !TextUtils.isEmpty(bc.msg) ? bc.msg : "不是正确的追溯二维码", Toast.LENGTH_SHORT).show();
				mapList.clear();
				myAdapter.notifyDataSetChanged();
				return;
			}
			// The query runs off the main thread; its results come back through handler.
			thread = new Thread(runnable);
			thread.start();
		}
	}

	/**
	 * Attached to textView only in handler case 10; it opens webActivity with whatever text
	 * textView currently shows.
	 */
	OnClickListener onClickListeners2d = new OnClickListener() {

		public void onClick(View v) {
			Intent intent = new Intent(zsquery.this, webActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("web", textView.getText().toString());
			intent.putExtras(bundle);
			startActivityForResult(intent, 0);
			overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
		}
	};

	OnClickListener onClickListenerscan = new OnClickListener() {

		public void onClick(View v) {
			// startActivityForResult returns at once, so the button is enabled again immediately;
			// the scan result arrives later in onActivityResult with request code 0.
			if (v.getId() == R.id.scan) {
				button.setEnabled(false);
				textView.setText("");
				mapList.clear();
				myAdapter.notifyDataSetChanged();
				Intent intent = new Intent(zsquery.this, CaptureActivity.class);
				startActivityForResult(intent, 0);
				overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
				button.setEnabled(true);
			} else if (v.getId() == R.id.btnSavePdf) {
				// With no rows there is nothing to save.
				if (mapList.size() == 0) {
					return;
				}

				// The PDF is built on a new thread; message 9 is sent first so the main thread
				// shows the progress dialog while printPdf works.
				if (btnSavePdf.getText().equals("保存信息") && isPdf) {
					new Thread(new Runnable() {

						@Override
						public void run() {
							Message msg = handler.obtainMessage();
							msg.what = 9;
							msg.obj = "文件保存中···";
							handler.sendMessage(msg);
							printPdf();
						}
					}).start();

				}
			}
		}
	};

	@SuppressLint("NewApi") @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 0 is used for both the scan screen and webActivity; only results that carry
		// data are handled, and their "code" extra is treated as scanned text.
		if (requestCode == 0) {
			if (data != null) {
				Bundle bundle = data.getExtras();
				barcode = bundle.getString("code");
				barcodeurl = new String(barcode);
				textView.setText(barcode);
				Log.i("二维码:", barcode);
				barcode = barcode.replace(",", "，");
				// Comma replacement keeps the length unchanged, so checking length after it gives
				// the same outcome as in onCreate.
				if (barcode.length() < 24) {
					Toast.makeText(zsquery.this, "不是正确的追溯二维码", Toast.LENGTH_SHORT).show();
					return;
				}
				BarcodeClass bc = Common.GetCheckBarcode(barcode);
				if (!bc.isCode) {
					code = bc.code;
					Toast.makeText(zsquery.this, !TextUtils.isEmpty(bc.msg) ? bc.msg : "不是正确的追溯二维码", Toast.LENGTH_SHORT).show();
					mapList.clear();
					myAdapter.notifyDataSetChanged();
					return;
				}
				// After a passing check, code drives the query and cpinfo is shown as a toast.
				code = bc.code;
				cpinfo = bc.cpinfo;
				textView.setText(barcode);
				Toast.makeText(zsquery.this, bc.cpinfo, Toast.LENGTH_SHORT).show();
				thread = new Thread(runnable);
				thread.start();
			}
		}

	}

	@SuppressLint("NewApi") private void showMsgBox(String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");
		builder.setMessage(msg);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.show();
	}

	/**
	 * Built in a field initializer on the main thread, so handleMessage runs on the UI thread.
	 * Codes: 9 shows progress, 0 means no data, 1 delivers rows, 11 updates the footer, 10 shows a
	 * URL dialog, 3 clears, 4 shows a save result.
	 */
	@SuppressLint("NewApi") Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				// Clearing isRead lets broadcast scans start a new query again.
				isRead = false;
				button.setEnabled(true);
				if (pd != null)
					pd.dismiss();
				Toast.makeText(zsquery.this, "查询没有获得数据", Toast.LENGTH_SHORT).show();
				mapList.clear();
				myAdapter.notifyDataSetChanged();
				break;
			case 1:
				isRead = false;
				// Replaces the list reference with the worker's result; MyAdapter reads the field,
				// so notifyDataSetChanged is enough to show it.
				mapList = (List<Map<String, String>>) msg.obj;
				myAdapter.notifyDataSetChanged();
				if (pd != null)
					pd.dismiss();
				if (mapList.size() == 0) {
					button.setEnabled(true);
					mapList.clear();
					Toast.makeText(zsquery.this, "没有记录~~", Toast.LENGTH_SHORT).show();
					myAdapter.notifyDataSetChanged();
					return;
				} else if (mapList.size() == 1) {
					showMsgBox(mapList.get(0).get("info"));
				} else if (mapList.size() == 16) {
					showMsgBox(mapList.get(15).get("info"));
				}

				// Posts 11 so the footer and button update after this message; the early return
				// above skips it when the list is empty.
				Message msg1 = handler.obtainMessage();
				msg1.what = 11;
				handler.sendMessage(msg1);
				break;
			case 10:
				if (pd != null)
					pd.dismiss();
				// Makes the scanned text clickable and shows the URL in a dialog that cannot be
				// cancelled by back; confirming opens webActivity with that URL.
				textView.setOnClickListener(onClickListeners2d);
				textView.setText(barcodeurl);
				mapList.clear();
				myAdapter.notifyDataSetChanged();

				final String weburl = msg.obj.toString();
				Log.i("weburl", weburl);
				AlertDialog.Builder builders = new AlertDialog.Builder(zsquery.this);
				builders.setTitle("提示");
				builders.setCancelable(false);
				builders.setMessage("网址：" + weburl);
				builders.setPositiveButton("访问页面", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						Intent intent = new Intent(zsquery.this, webActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("web", weburl);
						intent.putExtras(bundle);
						startActivityForResult(intent, 0);
						overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);

					}
				});
				builders.setNegativeButton("取消", null);
				builders.create().show();
				break;
			case 11:
				button.setEnabled(true);
				if (mapList.size() == 0) {
					tvInfo.setText("");
					Toast.makeText(zsquery.this, "没有记录", Toast.LENGTH_SHORT).show();
				} else {
					tvInfo.setText("此信息来源于国家兽药产品追溯系统");
				}

				myAdapter.notifyDataSetChanged();
				break;

			case 3:
				if (pd != null)
					pd.dismiss();
				mapList.clear();
				myAdapter.notifyDataSetChanged();
				break;
			case 4:
				// Success and failure of printPdf both arrive here; the message text itself
				// becomes the toast.
				String str = msg.obj.toString();
				if (str.contains("成功")) {

				}
				if (pd != null)
					pd.dismiss();
				Toast.makeText(zsquery.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
				break;
			case 9:
				// Any existing dialog is dismissed first, so pd holds at most one dialog.
				if (pd != null) {
					pd.dismiss();
					pd = null;
				}
				pd = ProgressDialog.show(zsquery.this, "", "操作处理中，请等候···");
				break;
			default:
				break;
			}

		}
	};

	/**
	 * Reads the code and isPdf fields at run time, so they must be set before the thread starts.
	 */
	Runnable runnable = new Runnable() {

		@SuppressWarnings("deprecation") public void run() {
			// 后台执行的内容，里面不可以更新UI
			Message msg = new Message();
			msg.obj = "读取中···";
			msg.what = 9;
			handler.sendMessage(msg);// 通过handler更新Ui
			Log.e("kyl", "11111111");

			// The report is posted asynchronously and the query does not wait for it.
			reportQueryCode(code);

			webInterface wi = new webInterface();
			wi.setMethodName("getZsmInfo");
			// 查询结果交给主线程，由它替换列表数据
			List<Map<String, String>> result;
			// The PDF variant also sends the stored user, id and name preferences, each empty when
			// unset.
			if (!isPdf) {

				result = wi.getZsmInfo(code);
			} else {
				wi.setMethodName("getZFDWZsmInfo");
				result = wi.getZFDWZsmInfo(code, spf.getString("user", ""), spf.getString("id", ""), spf.getString("name", ""));
			}

			Log.e("kyl", "2222222222");
			// An empty result goes to case 0 and a non-empty one to case 1; both clear isRead.
			if (result.size() == 0) {
				msg = handler.obtainMessage();
				msg.what = 0;
				handler.sendMessage(msg);
			} else {
				msg = handler.obtainMessage();
				msg.what = 1;
				msg.obj = result;
				handler.sendMessage(msg);
			}
		}
	};

	/**
	 * Reads the outer mapList on every call instead of keeping its own copy.
	 */
	class MyAdapter extends BaseAdapter {
		TextView title;
		TextView info;
		private LayoutInflater mInflater;

		public MyAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}

		@SuppressWarnings("deprecation") public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on each call and convertView is not reused; the title and info
			// fields are overwritten each time.
			View linearlayout = mInflater.inflate(R.layout.list_zsquery, null);
			info = (TextView) linearlayout.findViewById(R.id.info);
			title = (TextView) linearlayout.findViewById(R.id.title);
			Map<String, String> rs = mapList.get(position);
			title.setText(rs.get("title"));
			info.setText(rs.get("info"));
			// Even and odd rows alternate backgrounds; SDK levels above 15 use drawables through
			// setBackground, older ones use plain colours.
			if (position % 2 == 0)
				if (Common.SystemSDK > 15)
					linearlayout.setBackground(getResources().getDrawable(R.drawable.clickstyle));
				else
					linearlayout.setBackgroundColor(getResources().getColor(R.color.blackTransparent1));
			else
				if (Common.SystemSDK > 15)
					linearlayout.setBackground(getResources().getDrawable(R.drawable.clickstyle1));
				else
					linearlayout.setBackgroundColor(getResources().getColor(R.color.blackTransparent2));
			return linearlayout;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public Object getItem(int position) {
			return mapList.get(position);
		}

		@Override
		public int getCount() {
			return mapList.size();
		}

	}

	/**
	 * 扫描触发的广播
	 */
	@SuppressLint("NewApi") private static final String SCANACTION = "com.android.server.scannerservice.SYscan";
	/**
	 * True from a broadcast-started query until handler case 0 or 1 clears it.
	 */
	private boolean isRead = false;

	BroadcastReceiver scanReceiver = new BroadcastReceiver() {

		@SuppressLint("NewApi") @Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(SCANACTION)) {
				if (isRead) {
					Toast.makeText(zsquery.this, "正在查询数据，请稍后再试···", Toast.LENGTH_SHORT).show();
					return;
				}
				String result = intent.getStringExtra("scannerdata");
				BarcodeClass bc;
				// Only texts longer than 24 characters are validated; anything up to 24 gets a
				// blank BarcodeClass with empty code and cpinfo and then faces the same isCode
				// check.
				if (result.length() > 24) {
					result = result.replace(",", "，");
					bc = Common.GetCheckBarcode(result);
				} else {
					bc = new BarcodeClass();
					bc.code = "";
					bc.cpinfo = "";
				}
				textView.setText(result);
				barcodeurl = new String(result);
				code = bc.code;
				cpinfo = bc.cpinfo;
				if (!bc.isCode) {
					Toast.makeText(zsquery.this, !TextUtils.isEmpty(bc.msg) ? bc.msg : "不是正确的追溯二维码", Toast.LENGTH_SHORT).show();
					mapList.clear();
					myAdapter.notifyDataSetChanged();
					return;
				}

				// isRead is set before the thread starts so a second broadcast during the query
				// hits the guard above.
				if (!isRead) {
					isRead = true;
					thread = new Thread(runnable);
					thread.start();
				}
			}
		}
	};

	@Override
	protected void onPause() {
		// Paired with the registration in onResume, so the receiver is only active while the
		// activity is in the foreground.
		unregisterReceiver(scanReceiver);
		super.onPause();
	}

	@SuppressLint({ "NewApi", "InlinedApi" }) @Override
	protected void onResume() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(SCANACTION);
		// Highest priority so this receiver comes first when the scan broadcast is delivered in
		// order.
		filter.setPriority(Integer.MAX_VALUE);
		this.registerReceiver(scanReceiver, filter);
		super.onResume();
	}

	/**
	 * 将兽药二维码抽检信息保存为PDF
	 *
	 */
	public void printPdf() {
		Message msg = handler.obtainMessage();
		Document document = new Document(PageSize.A4); // 建立一个Document对象
		String path = null;

		try {
			// 获取SD卡路径
			File destDir = Environment.getExternalStorageDirectory();// 获取文件目录
			// A folder under the external storage root; mkdir creates only this last level.
			File file = new File(destDir + "/国家兽药综合查询/");
			/** 如果目录不存在就创建目录 */
			if (!file.exists()) {
				file.mkdir();
			}

			// 创建一个Pdf文件
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss"); // 得到日期对象
			// The name is the time to the second in yyyyMMddHHmmss form, so two saves within the
			// same second target the same path.
			String name = formatter.format(new Date(System.currentTimeMillis())); // 获取系统时间来命名文件名称
			path = file.toString() + "/" + name + ".pdf";
			final File pdfFile = new File(path);
			PdfWriter.getInstance(document, new FileOutputStream(pdfFile));
			// A CJK font that is not embedded, needed to render the Chinese text in the PDF.
			BaseFont bfChinese = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", BaseFont.NOT_EMBEDDED);// 设置字体

			Font fontTitle = new Font(bfChinese, 28, Font.BOLD); // 粗体
			document.open(); // 打开Document文档
			document.setPageCount(60);
			document.addCreationDate();
			document.addCreator("助手");
			document.add(new Paragraph("             兽药二维码监督抽检信息\r\n\r\n", fontTitle));

			Font fontSecond = new Font(bfChinese, 22, Font.BOLD); // 粗体
			document.add(new Paragraph("兽药二维码基本信息：\n", fontSecond));
			StringBuilder basicInfo = new StringBuilder();
			// The scanned text is split on full-width commas, e.g. "A，B，C，D，E" gives five numbered
			// lines; any other field count prints the whole text as one line.
			String[] codeInfo = textView.getText().toString().replace(",", "，").split("，");
			if (codeInfo.length == 5) { // 分割为5个字段时逐项显示
				basicInfo.append("1.追溯码：" + codeInfo[0] + "\r\n");
				basicInfo.append("2.产品名称：" + codeInfo[1] + "\r\n");
				basicInfo.append("3.产品批准文号或进口兽药注册证书号：" + codeInfo[2] + "\r\n");
				basicInfo.append("4.生产企业简称：" + codeInfo[3] + "\r\n");
				basicInfo.append("5.联系电话：" + codeInfo[4] + "\r\n");
			} else {
				basicInfo.append(textView.getText().toString() + "\r\n");
			}

			Font fontContent = new Font(bfChinese, 16, Font.NORMAL); // 字号 正常
			document.add(new Paragraph(basicInfo.toString(), fontContent));
			document.add(new Paragraph("兽药二维码追溯信息：\r\n", fontSecond));
			StringBuilder traceInfo = new StringBuilder();
			for (int i = 0; i < mapList.size(); i++) {
				// Each row is numbered from 1 and written as title：info.
				traceInfo.append((i + 1) + "." + mapList.get(i).get("title") + "：" + mapList.get(i).get("info") + "\r\n");
			}
			document.add(new Paragraph(traceInfo.toString(), fontContent));
			document.add(
					new Paragraph("此信息来源于国家兽药产品追溯系统。\r\n\r\n抽检人姓名：" + spf.getString("name", "") + "\r\n身份证号：" + spf.getString("id", ""), fontSecond));
			// Closing writes the file out before it is registered with the media store.
			document.close(); // 关闭document
			// 保存之后刷新媒体库
			zsquery.insertExternal(zsquery.this, path);
			msg.what = 4;
			System.out.println("PDF文档已经建立！ ");
			msg.obj = "文件保存成功！";
		} catch (Exception e) {
			// Any exception becomes the failure message; both paths send code 4.
			msg.what = 4;
			msg.obj = "文档保存失败！";
		}
		handler.sendMessage(msg);
	}

	/**
	 * 刷新媒体库
	 */
	public static void insertExternal(Context context, String path) {
		// Inserts a row into the external Files collection with the path and PDF mime type so
		// media queries can find the file.
		Uri localUri = MediaStore.Files.getContentUri("external");
		ContentValues localContentValues = new ContentValues();
		localContentValues.put("mime_type", "application/pdf");
		localContentValues.put("_data", path);
		context.getContentResolver().insert(localUri, localContentValues);
	}

	/**
	 * 上报查询的追溯码
	 */
	private void reportQueryCode(String code) {

		// The IP and code are posted as JSON; only the success callback is handled, and it logs
		// the response.
		HashMap<String, Object> map = new HashMap<>();
		map.put("ip", ip);
		map.put("barcode", code);

		OkHttpUtil.getInstance().postJson("http://203.0.113.10:9128/think_tank_collect/codeQuery", map,
				new OkHttpUtil.HttpCallback() {

					@Override
					public void onSuccess(String response) {
						Log.e("", response);
					}
				});
	}
}
