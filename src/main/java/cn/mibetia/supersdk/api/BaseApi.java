/*
 * Defines the shared request pipeline for SDK API calls. execute checks connectivity, turns the
 * parameter map into a URL-encoded query string and encrypts it with getEncryptKey. It posts the
 * result to getUrl through HttpClient, decrypts the reply with getIv and hands non-empty text to
 * the parser from getParser. Each failure becomes a ResultCode status sent through
 * deliverErrorCode to the callback. Subclasses must supply getLogTag and getParser and may
 * override any other step, including execute itself.
 */
package cn.mibetia.supersdk.api;

import android.content.Context;
import android.text.TextUtils;

import cn.mibetia.supersdk.data.DataManager;
import cn.mibetia.supersdk.net.ApiUrls;
import cn.mibetia.supersdk.net.ResultCallback;
import cn.mibetia.supersdk.parser.BaseParser;
import cn.mibetia.supersdk.code.ResultCode;
import cn.mibetia.supersdk.util.ByteUtils;
import cn.mibetia.supersdk.util.CryptoUtils;
import cn.mibetia.supersdk.util.LogUtil;
import cn.mibetia.supersdk.util.NetworkUtils;
import cn.mibetia.supersdk.util.SecureUtils;
import cn.mibetia.supersdk.util.http.HttpClient;
import cn.mibetia.supersdk.util.http.HttpRequest;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * API请求基类
 */
public abstract class BaseApi<T> {

    protected Context context;
    /**
     * May be null; deliverSuccess and deliverError then drop the result silently.
     */
    protected ResultCallback<T> callback;
    /**
     * Chooses the URL through ApiUrls and prefixes every log line written by this class.
     */
    protected int protocol;

    public BaseApi(Context context, int protocol, ResultCallback<T> callback) {
        // The application context is kept, so this object does not hold on to a shorter-lived
        // Activity; a null context throws here.
        this.context = context.getApplicationContext();
        this.callback = callback;
        this.protocol = protocol;
    }

    /**
     * 执行请求
     */
    public void execute(Map<String, String> map) {
        if (!isNetworkAvailable()) {
            // 网络不可用
            deliverErrorCode(ResultCode.SERVICE_ERR);
            return;
        }

        try {
            String body = buildEncryptedParams(map);

            String url = getUrl();
            LogUtil.i(getLogTag(), protocol + ": url: %s", url);
            HttpRequest request = createRequest(body, url);
            String response;
            try {
                // Only IO failures from HttpClient map to SERVICE_TIMEOUT; decrypt never throws
                // and returns an empty string instead.
                response = decrypt(HttpClient.execute(request), getIv());
            } catch (IOException e) {
                LogUtil.w(getLogTag(), protocol + ": onResponse error ", e);
                deliverErrorCode(ResultCode.SERVICE_TIMEOUT);
                return;
            }

            // Catches both an empty reply body and a failed decryption, and reports either as
            // PARAM_ERR.
            if (TextUtils.isEmpty(response)) {
                // 响应为空
                deliverErrorCode(ResultCode.PARAM_ERR);
                return;
            }
            parseResponse(response);
        } catch (Exception e) {
            // Anything else thrown inside the outer try ends here as SERVICE_DENIED, such as the
            // IllegalStateException from encrypt or an index error from getIv.
            LogUtil.w(getLogTag(), protocol + ": request error ", e);
            deliverErrorCode(ResultCode.SERVICE_DENIED);
        }
    }

    /**
     * 创建请求对象
     */
    protected HttpRequest createRequest(String postBody, String url) {
        return new HttpRequest(url, postBody);
    }

    /**
     * 解析响应
     */
    protected void parseResponse(String response) {
        getParser().parse(response);
    }

    /**
     * 传递成功
     */
    protected void deliverSuccess(T data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    /**
     * 传递错误码
     */
    protected void deliverErrorCode(int status) {
        // The message text is looked up from ResultCode for this status using the stored context.
        deliverError(status, ResultCode.getErrorMessage(context, status));
    }

    /**
     * 传递错误
     */
    protected void deliverError(int status, String data) {
        if (callback != null) {
            callback.onError(status, data);
        }
    }

    /**
     * 构造加密后的请求参数
     */
    protected String buildEncryptedParams(Map<String, String> map) throws UnsupportedEncodingException {
        String params = encodeParams(map);
        LogUtil.i(getLogTag(), protocol + ": Before Encrypt: %s", params);

        String encryptedParams = encrypt(params, getEncryptKey());
        LogUtil.d(getLogTag(), protocol + ": After Encrypt: %s", encryptedParams);

        return encryptedParams;
    }

    /**
     * 获取请求地址
     */
    protected String getUrl() {
        return ApiUrls.getUrl(context, protocol);
    }

    /**
     * 获取日志tag
     */
    protected abstract String getLogTag();

    /**
     * 获取解析器
     */
    protected abstract BaseParser<T> getParser();

    /**
     * 获取密钥
     */
    protected String getEncryptKey() {
        // Read on every request; a missing global data or config object throws inside execute's
        // try and ends as SERVICE_DENIED.
        return DataManager.getInstance().getGlobalData(context).getConfig().getSecretKey();
    }

    /**
     * 获取响应解密密钥
     */
    protected String getIv() {
        String initResponse = DataManager.getInstance().getInitData(context).getSecret();
        // Uses characters 16 to 31 of the hash, which for a 32-character hash is its second half;
        // a hash shorter than 32 characters throws StringIndexOutOfBoundsException.
        return ByteUtils.hash(initResponse).substring(16, 32);
    }

    /**
     * Builds key=value pairs joined by '&' in the map's iteration order, URL-encoding only the
     * values; a null or empty value leaves just key=. For example {a="x y", b=""} gives
     * "a=x+y&b=", and a null or empty map gives an empty string.
     */
    protected String encodeParams(Map<String, String> map) throws UnsupportedEncodingException {
        if (map == null || map.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            builder.append(entry.getKey()).append("=");
            if (!TextUtils.isEmpty(entry.getValue())) {
                builder.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
            builder.append("&");
        }
        // Drops the trailing '&' that the loop appends after the last pair.
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * isEncrypted selects SecureUtils when true and CryptoUtils when false, while decrypt always
     * uses CryptoUtils whatever isEncrypted returns.
     */
    protected String encrypt(String source, String key) {
        try {
            // On failure this throws, so execute reports 2003 and nothing is posted.
            return isEncrypted() ? SecureUtils.encrypt(source, key) : CryptoUtils.encrypt(source, key);
        } catch (Exception e) {
            LogUtil.w(getLogTag(), protocol + ": encrypt error: ", e);
            throw new IllegalStateException(protocol + ": encrypt error", e);
        }
    }

    protected String decrypt(String source, String key) {
        try {
            return CryptoUtils.decrypt(source, key);
        } catch (Exception e) {
            LogUtil.w(getLogTag(), protocol + ": decrypt error: ", e);
        }
        return "";
    }

    /**
     * The default selects SecureUtils for outgoing parameters; a subclass can return false to
     * switch to CryptoUtils.
     */
    protected boolean isEncrypted() {
        return true;
    }

    protected boolean isNetworkAvailable() {
        return NetworkUtils.isConnected(context);
    }
}
