/*
 * Holds app-wide static state and helpers: the SDK level, the field map for detail pages, a single
 * loading popup shared by every screen, and a parser that checks and splits a traceability QR
 * text.
 */
package com.brivavio.www.vmtsapp;

import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * 公共数据与方法
 */
public class Common {
    public static int SystemSDK = Build.VERSION.SDK_INT;

    /**
     * 详细信息页（Detail_query 模式 2-11）显示的字段
     */
    public static Map<String, String> detailmap = new HashMap<String, String>();

    /**
     * The popup now showing, or null. Both ShowPopWindow and CLosePopwindow go through it, so at
     * most one popup is open.
     */
    private static PopupWindow popupWindow;

    /**
     * 显示“读取中”提示窗，同一时间只有一个
     */
    public static void ShowPopWindow(View anchor, LayoutInflater inflater, String text) {
        // An open popup is dismissed first; otherwise its reference would be overwritten and it
        // could never be closed.
        CLosePopwindow();
        View view = inflater.inflate(R.layout.pop_loading, null);
        ((TextView) view.findViewById(R.id.tv_pop_text)).setText(text);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public static void CLosePopwindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * 校验追溯二维码内容：追溯码，产品名称，批准文号，企业简称，电话（以“，”分隔），追溯码为24位数字
     */
    public static BarcodeClass GetCheckBarcode(String barcode) {
        BarcodeClass bc = new BarcodeClass();
        bc.isCode = false;
        // The split is on the full-width comma, not ASCII ','. split drops trailing empty fields,
        // so a text ending in "，" has only four fields and is rejected.
        String[] fields = barcode.split("，");
        if (fields.length != 5) {
            bc.msg = "二维码信息不完整，不是正确的追溯二维码";
            return bc;
        }
        // Only the code field is trimmed, both for the check and when stored. The other four are
        // kept as given, spaces included.
        if (!fields[0].trim().matches("\\d{24}")) {
            bc.msg = "追溯码应为24位数字";
            return bc;
        }
        bc.isCode = true;
        bc.code = fields[0].trim();
        bc.cpinfo = fields[1];
        bc.pzwh = fields[2];
        bc.company = fields[3];
        bc.tel = fields[4];
        return bc;
    }
}
