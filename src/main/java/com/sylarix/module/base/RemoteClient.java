package com.sylarix.module.base;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.sylarix.module.common.Debug;
import com.sylarix.module.common.HttpCallBack;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 远程接口客户端：把远程方法名和参数通过 Volley 发给服务端，把 JSON 应答交给回调（HttpCallBack）。
 *
 * <h3>Wire format</h3>
 * Every call is one HTTP POST to the URL the caller names (Constants.SERVER_URL, SHOP_SERVER_URL, ...),
 * {@code Content-Type: application/json; charset=utf-8}, with this body:
 * <pre>
 * {
 *   "method":     "EasySupport.GetCartItemList",   remote method; for requestOther the last path segment of the URL
 *   "params":     {"CustomerId": 12, ...},          the caller's parameters (a Map goes as string values)
 *   "version":    "1.0.0",                          app version name
 *   "deviceId":   "...",                            device id ("" when switched off)
 *   "clientType": "2",
 *   "token":      "..."                             user token ("" when anonymous); only while the new-API flag is on
 * }
 * </pre>
 * While the new-API flag is on, "params" carries a signature in three extra string entries:
 * {@code "_signKeys"} (the signed parameter names, sorted, comma separated), {@code "_signTime"} (milliseconds)
 * and {@code "_sign"} = lower-case hex SHA-256 of the UTF-8 text
 * {@code method + "\n" + token + "\n" + _signTime + "\n" + (name + "=" + value + "\n" for each signed name) + secret},
 * so a server that knows the user's secret can check it. {@link #request} signs all parameters; with
 * {@link #encryptToken} the caller signs the parameters present at that moment, may add more afterwards
 * (they are sent but not signed) and sends them with {@link #requestAfterEncrypt}/{@link #postAfterEncrypt}.
 * <p>
 * The answer is HTTP 200 with a JSON object read by {@link com.sylarix.module.common.BaseAnalysis}:
 * <pre>
 * {"Code": "000", "Message": "...", "Result": {...}}
 * </pre>
 * "000" success, "001" error one, "009" token overdue, "101" logged out, "500" service error, other codes
 * per method. Any other HTTP status or a body that is not a JSON object reaches the callback as a Volley error.
 */
public class RemoteClient {
    private static final String TAG = "RemoteClient";

    public static final String KEY_SIGN = "_sign";
    public static final String KEY_SIGN_KEYS = "_signKeys";
    public static final String KEY_SIGN_TIME = "_signTime";

    private static final int TIMEOUT_MS = 20000;

    /**
     * 所有实例共用一个请求队列
     */
    private static RequestQueue sRequestQueue;

    private final Context mContext;
    private final String mVersionName;
    private final String mClientType;
    private String mDeviceUniqueId;
    private boolean mNewApi;
    private String mToken = "";
    private String mSecret = "";

    /**
     * @param context          上下文，取其 application context 建请求队列
     * @param versionName      应用版本名
     * @param deviceUniqueId   设备唯一标识
     * @param newApi           是否走新接口（带 token 与签名）
     * @param clientType       客户端类型
     */
    public RemoteClient(Context context, String versionName, String deviceUniqueId, boolean newApi, String clientType) {
        Context app = context.getApplicationContext();
        mContext = app != null ? app : context;
        mVersionName = versionName;
        mDeviceUniqueId = deviceUniqueId;
        mNewApi = newApi;
        mClientType = clientType;
    }

    public void setTokenAndSecret(String token, String secret) {
        mToken = token != null ? token : "";
        mSecret = secret != null ? secret : "";
    }

    public void setmNewApi(boolean newApi) {
        mNewApi = newApi;
    }

    public void setDeviceUniqueId(String deviceUniqueId) {
        mDeviceUniqueId = deviceUniqueId;
    }

    /**
     * 调用远程方法，参数由本方法签名
     */
    public void request(String url, String method, JSONObject params, HttpCallBack callBack) {
        JSONObject sent = copy(params);
        if (mNewApi) {
            encryptToken(sent, method);
        }
        send(url, method, sent, callBack);
    }

    /**
     * 调用远程方法，参数已由 {@link #encryptToken(JSONObject, String)} 签过名，原样发出
     */
    public void requestAfterEncrypt(String url, String method, JSONObject params, HttpCallBack callBack) {
        send(url, method, copy(params), callBack);
    }

    /**
     * 以键值表为参数调用远程方法，参数由本方法签名
     */
    public void post(String url, String method, Map<String, String> params, HttpCallBack callBack) {
        request(url, method, toJson(params), callBack);
    }

    /**
     * 以键值表为参数调用远程方法，参数已由 {@link #encryptToken(Map, String)} 签过名
     */
    public void postAfterEncrypt(String url, String method, Map<String, String> params, HttpCallBack callBack) {
        send(url, method, toJson(params), callBack);
    }

    /**
     * 调用其它服务（如直播服务）的接口，方法名取 URL 的最后一段，不带 token 与签名
     */
    public void requestOther(String url, JSONObject params, HttpCallBack callBack) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        String method = path.substring(path.lastIndexOf('/') + 1);
        JSONObject body = envelope(method, copy(params), false);
        enqueue(url, method, body, callBack);
    }

    /**
     * 用当前的 token 与 secret 给参数表里现有的参数签名，签名写回参数表
     */
    public void encryptToken(JSONObject params, String method) {
        TreeMap<String, String> values = new TreeMap<>();
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!isSignKey(key)) {
                values.put(key, String.valueOf(params.opt(key)));
            }
        }
        try {
            for (Map.Entry<String, String> entry : sign(method, values).entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            Debug.e(TAG, "encryptToken " + method, e);
        }
    }

    /**
     * 同 {@link #encryptToken(JSONObject, String)}，用于键值表参数
     */
    public void encryptToken(Map<String, String> params, String method) {
        TreeMap<String, String> values = new TreeMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!isSignKey(entry.getKey())) {
                values.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        params.putAll(sign(method, values));
    }

    /**
     * 取消回调属于 tag 的请求（回调的 Context，或回调的 Fragment 及其 Activity）
     */
    public void cancleAll(final Object tag) {
        if (sRequestQueue == null || tag == null) {
            return;
        }
        sRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                Object host = request.getTag();
                if (host == tag) {
                    return true;
                }
                return host instanceof Fragment && ((Fragment) host).getActivity() == tag;
            }
        });
    }

    private void send(String url, String method, JSONObject params, HttpCallBack callBack) {
        enqueue(url, method, envelope(method, params, mNewApi), callBack);
    }

    private JSONObject envelope(String method, JSONObject params, boolean withToken) {
        JSONObject body = new JSONObject();
        try {
            body.put("method", method);
            body.put("params", params);
            body.put("version", mVersionName != null ? mVersionName : "");
            body.put("deviceId", mDeviceUniqueId != null ? mDeviceUniqueId : "");
            body.put("clientType", mClientType != null ? mClientType : "");
            if (withToken) {
                body.put("token", mToken);
            }
        } catch (JSONException e) {
            Debug.e(TAG, "envelope " + method, e);
        }
        return body;
    }

    private void enqueue(String url, String method, JSONObject body, HttpCallBack callBack) {
        callBack.setMethod(method);
        Debug.i(TAG, "url: " + url + "\nrequest: " + body);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, body, callBack, callBack);
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, 1f));
        Object host = callBack.getContext() != null ? callBack.getContext() : callBack.getFragment();
        if (host != null) {
            request.setTag(host);
        }
        queue().add(request);
    }

    private RequestQueue queue() {
        synchronized (RemoteClient.class) {
            if (sRequestQueue == null) {
                sRequestQueue = Volley.newRequestQueue(mContext);
            }
            return sRequestQueue;
        }
    }

    private Map<String, String> sign(String method, TreeMap<String, String> values) {
        String time = String.valueOf(System.currentTimeMillis());
        StringBuilder text = new StringBuilder();
        text.append(method).append('\n').append(mToken).append('\n').append(time).append('\n');
        List<String> names = new ArrayList<>();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            names.add(entry.getKey());
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('\n');
        }
        text.append(mSecret);
        Map<String, String> signature = new TreeMap<>();
        signature.put(KEY_SIGN_KEYS, join(names));
        signature.put(KEY_SIGN_TIME, time);
        signature.put(KEY_SIGN, sha256Hex(text.toString()));
        return signature;
    }

    private static boolean isSignKey(String key) {
        return KEY_SIGN.equals(key) || KEY_SIGN_KEYS.equals(key) || KEY_SIGN_TIME.equals(key);
    }

    private static String join(List<String> names) {
        StringBuilder sb = new StringBuilder();
        for (String name : names) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(name);
        }
        return sb.toString();
    }

    private static String sha256Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject copy(JSONObject params) {
        if (params == null) {
            return new JSONObject();
        }
        try {
            return new JSONObject(params.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static JSONObject toJson(Map<String, String> params) {
        JSONObject json = new JSONObject();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                try {
                    json.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    Debug.e(TAG, "param " + entry.getKey(), e);
                }
            }
        }
        return json;
    }
}
