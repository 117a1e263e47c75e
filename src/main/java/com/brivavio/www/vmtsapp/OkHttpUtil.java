/*
 * Wraps one shared OkHttpClient in a lazily created singleton that sends GET, form, JSON and
 * cookie-carrying form requests asynchronously. Every request ends in enqueue. Its callback runs
 * on an OkHttp worker thread, stores any Set-Cookie in StringConstant.cookie and reads the body.
 * It then posts onSuccess or onError to the main thread through mHandler, so callers may touch
 * views in either. Connection failures and non-2xx answers both reach onError, and the body of a
 * non-2xx answer is dropped.
 */
package com.brivavio.www.vmtsapp;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.brivavio.www.vmtsapp.VetDrug.common.StringConstant;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * OkHttp 封装：异步请求，回调在主线程执行。非 2xx 的应答与网络异常都交给 onError。
 */
public class OkHttpUtil {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static OkHttpUtil mInstance;
    private OkHttpClient mClient;
    private Handler mHandler;

    private OkHttpUtil() {
        // These timeouts apply to every request sent through this instance.
        mClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        // Bound to the main looper, so posted results run on the UI thread whatever thread OkHttp
        // used.
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * synchronized makes concurrent first calls create only one instance.
     */
    public static synchronized OkHttpUtil getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpUtil();
        }
        return mInstance;
    }

    public void get(String url, HttpCallback callback) {
        enqueue(new Request.Builder().url(url).build(), callback);
    }

    /**
     * 表单提交
     */
    public void post(String url, Map<String, ?> params, HttpCallback callback) {
        enqueue(new Request.Builder().url(url).post(formBody(params)).build(), callback);
    }

    /**
     * JSON 提交
     */
    public void postJson(String url, Map<String, ?> params, HttpCallback callback) {
        // A new Gson writes the map as a JSON object, e.g. one entry "mobile" to "1" becomes
        // {"mobile":"1"}.
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(params));
        enqueue(new Request.Builder().url(url).post(body).build(), callback);
    }

    /**
     * 扫码登录确认：表单提交，带上登录时服务端设置的会话 cookie
     */
    public void postcheckQr(String url, Map<String, ?> params, HttpCallback callback) {
        // Sends the cookie last captured in enqueue, so the request that set the session has to
        // have completed first.
        enqueue(new Request.Builder().url(url).header("Cookie", StringConstant.cookie)
                .post(formBody(params)).build(), callback);
    }

    private RequestBody formBody(Map<String, ?> params) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            // Null values are sent as empty strings rather than skipped. Other values use
            // toString, so a number goes as its decimal text.
            builder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue().toString());
        }
        return builder.build();
    }

    private void enqueue(Request request, final HttpCallback callback) {
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, "网络请求失败：" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only the first Set-Cookie header is read, and only its part before the first
                // ';'. For example "SID=ab; Path=/" is stored as "SID=ab". It is stored even when
                // the status is not 2xx.
                String cookie = response.header("Set-Cookie");
                if (cookie != null) {
                    StringConstant.cookie = cookie.split(";")[0];
                }
                // string() blocks and closes the response, so it runs here on the worker thread.
                // Only the finished text goes to the main thread.
                final String body = response.body() == null ? "" : response.body().string();
                // isSuccessful covers codes 200–299. Anything else, e.g. 404, becomes "请求失败：404".
                if (!response.isSuccessful()) {
                    deliverError(callback, "请求失败：" + response.code());
                    return;
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(body);
                    }
                });
            }
        });
    }

    private void deliverError(final HttpCallback callback, final String msg) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(msg);
            }
        });
    }

    /**
     * onSuccess must be implemented. onError logs by default, so overrides can call super to keep
     * the log.
     */
    public static abstract class HttpCallback {
        public abstract void onSuccess(String result);

        public void onError(String errMsg) {
            Log.e("OkHttpUtil", errMsg);
        }
    }
}
