/*
 * Shows toasts from a string resource or from text. The shorter overloads end in the
 * three-argument one, with LENGTH_SHORT by default.
 */
package com.brivavio.www.vmtsapp.VetDrug.common;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void show(Context context, int resId) {
        show(context, context.getString(resId));
    }

    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }
}
