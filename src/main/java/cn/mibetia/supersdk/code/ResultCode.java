/*
 * Integer result codes shared across the SDK, plus a lookup that turns a code into message text.
 * SDK, login and pay outcomes sit in the 100s, plain success is 200 and the unknown error is -100.
 * Request and service errors sit in the 1000s and 2000s, and the plugin error in the 3000s. The
 * account, init, order and pay-list error runnables call getErrorMessage whenever a failure
 * arrives with an empty message. The 100s are not in declaration order: INIT_FAIL (114) and
 * LOGIN_FAIL (115) come after 113, and no constant here takes 111, 116 or 117.
 */
package cn.mibetia.supersdk.code;

import android.content.Context;

import com.bangcle.andJni.JniLib1557910008;

/**
 * 常用结果码
 */
public class ResultCode {
    /**
     * SDK初始化成功
     */
    public static final int INIT_OK = 100;
    /**
     * 鉴权失败
     */
    public static final int OAUTH_ERR = 101;
    /**
     * 服务器错误
     */
    public static final int SERVER_ERR = 102;
    /**
     * 网络错误
     */
    public static final int NETWORK_ERR = 103;
    /**
     * SDK未初始化
     */
    public static final int NOT_INIT_ERR = 104;
    /**
     * SDK初始化失败
     */
    public static final int INIT_FAIL = 114;
    /**
     * 登录取消
     */
    public static final int LOGIN_CANCEL = 105;
    /**
     * 用户登录成功
     */
    public static final int LOGIN_OK = 106;
    /**
     * 用户注销成功
     */
    public static final int LOGOUT_OK = 107;
    /**
     * 支付成功
     */
    public static final int PAY_OK = 108;
    /**
     * 支付失败
     */
    public static final int PAY_ERR = 109;
    /**
     * 支付不可用
     */
    public static final int PAY_UNAVAILABLE = 110;
    /**
     * 预下单成功
     */
    public static final int PAY_ORDER_OK = 112;
    /**
     * 预下单失败
     */
    public static final int PAY_ORDER_ERR = 113;
    /**
     * 登录失败
     */
    public static final int LOGIN_FAIL = 115;
    /**
     * 支付取消
     */
    public static final int PAY_CANCEL = 118;
    /**
     * 请求成功
     */
    public static final int SUCCESS = 200;
    /**
     * 未知错误
     */
    public static final int UNKNOWN_ERR = -100;

    /**
     * 参数错误
     */
    public static final int PARAM_ERR = 1000;
    /**
     * Token过期
     */
    public static final int TOKEN_EXPIRED = 1007;
    /**
     * 账号不存在
     */
    public static final int ACCOUNT_NOT_FOUND = 1008;
    /**
     * 订单已取消
     */
    public static final int ORDER_CANCELLED = 1029;
    /**
     * 服务接口错误
     */
    public static final int SERVICE_ERR = 2000;
    /**
     * 服务器处理超时
     */
    public static final int SERVICE_TIMEOUT = 2001;
    /**
     * 服务器繁忙
     */
    public static final int SERVICE_BUSY = 2002;
    /**
     * 服务被拒绝
     */
    public static final int SERVICE_DENIED = 2003;
    /**
     * 插件错误
     */
    public static final int PLUGIN_ERR = 3001;

    /**
     * 根据传入的错误码返回错误信息（实现位于native层）
     *
     * @param context 上下文
     * @param code    错误码
     * @return 错误信息
     */
    public static String getErrorMessage(Context context, int code) {
        // Packs the context, the code and a fixed integer into an Object array for
        // JniLib1557910008.cL, then casts the returned value to String, so any non-String return
        // throws ClassCastException. The error runnables supply either AppContext.getContext() or
        // a wrapper's stored context here.
        return (String) JniLib1557910008.cL(new Object[]{context, code, 613});
    }

    /**
     * Same call shape as getErrorMessage but with no Context and a different fixed integer; the
     * returned value is cast to String the same way.
     */
    private static String getErrorText(int code) {
        return (String) JniLib1557910008.cL(new Object[]{code, 614});
    }
}
