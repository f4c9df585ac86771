package cn.mibetia.supersdk.core2;

import android.content.Context;

import cn.mibetia.supersdk.callback.ResultCallback;
import cn.mibetia.supersdk.bean.AccountInfo;
import cn.mibetia.supersdk.bean.ChannelData;
import cn.mibetia.supersdk.bean.UserInfo;

import com.bangcle.andJni.JniLib1557910008;

/**
 * 账号管理实现类，方法实现位于native层
 */
public class AccountApi {

    /**
     * 账号注册请求
     *
     * @param context
     * @param username 注册的账号
     * @param password 注册的密码
     * @param extra    注册附加参数
     * @param callback 注册结果回调
     */
    public static void register(Context context, String username, String password, String extra, final ResultCallback<UserInfo> callback) {
        // Nothing is returned, so any outcome must reach the caller through callback. The array
        // order is context, username, password, extra, callback, then 625. Swapping two String
        // arguments still compiles but changes what the native call receives.
        JniLib1557910008.cV(new Object[]{context, username, password, extra, callback, 625});
    }

    /**
     * 帐号登录请求
     *
     * @param key      帐号登录的key
     * @param password 帐号登录的密码
     * @param extra    登录的其他信息
     * @param callback 登录结果回调
     */
    public static void login(Context context, String key, String password, String extra, final ResultCallback<UserInfo> callback) {
        // Same convention as register, with key in the username slot and 630 last.
        JniLib1557910008.cV(new Object[]{context, key, password, extra, callback, 630});
    }

    /**
     * 绑定帐号请求
     *
     * @param loginKey        登录名
     * @param newAccountName  要绑定的账号
     * @param encryptPassword 原账户密码
     * @param channelData     渠道数据
     * @param callback        绑定结果回调
     */
    public static void bindAccount(Context context, String loginKey, String newAccountName, String encryptPassword, String channelData, final ResultCallback<Void> callback) {
        // The four Strings go in the order loginKey, newAccountName, encryptPassword, channelData.
        // The compiler cannot catch a swap between them.
        JniLib1557910008.cV(new Object[]{context, loginKey, newAccountName, encryptPassword, channelData, callback, 626});
    }

    /**
     * 检查是否已经登录成功。
     */
    public static boolean isAccountReady(Context context) {
        // Comes back as a primitive boolean, so there is no null or unknown state.
        return JniLib1557910008.cZ(new Object[]{context, 633});
    }

    /**
     * 执行验证
     *
     * @param loginData    登录信息数据
     * @param verifyObject 验证信息
     * @param authCode     授权信息
     * @param channelId    当前渠道Id
     * @param callback     验证结果
     */
    public static void verifyAccount(Context context,String loginData, String verifyObject, String authCode, int channelId, final ResultCallback<ChannelData>callback){
        // channelId is boxed to Integer inside the array, ahead of callback and 629.
        JniLib1557910008.cV(new Object[]{context, loginData, verifyObject, authCode, channelId, callback, 629});
    }

    /**
     * 注销请求
     *
     * @param token     登出的token
     * @param playerId
     * @param extra     登出的其他信息
     * @param callback  注销结果的回调
     */
    public static void logout(Context context,String token, String playerId, String extra, final ResultCallback<Void> callback) {
        JniLib1557910008.cV(new Object[]{context, token, playerId, extra, callback, 631});
    }

    /**
     * 获取登录的用户信息
     */
    public static AccountInfo getAccountInfo() {
        // Only the constant 632 is passed. A return that is not an AccountInfo throws
        // ClassCastException, while null passes through.
        return (AccountInfo) JniLib1557910008.cL(new Object[]{632});
    }
    //region private methods

    private static <T> void callSuccess(ResultCallback<T> callback, T result) {
        // The callback and result are handed over as given, including null.
        JniLib1557910008.cV(new Object[]{callback, result, 628});
    }

    /**
     * Takes the raw ResultCallback type, so any callback is accepted. errorCode is boxed.
     */
    private static void callFailure(ResultCallback callback, int errorCode, String errorInfo) {
        JniLib1557910008.cV(new Object[]{callback, errorCode, errorInfo, 627});
    }

    //endregion
}
