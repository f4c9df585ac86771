package cn.mibetia.supersdk.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import cn.mibetia.supersdk.check.ChannelBridge;
import cn.mibetia.supersdk.open.Callback;
import cn.mibetia.supersdk.open.CollectInfo;
import cn.mibetia.supersdk.open.InitInfo;
import cn.mibetia.supersdk.open.PayInfo;
import cn.mibetia.supersdk.open.SimpleCallback;
import cn.mibetia.supersdk.open.SuperCheckBindValidListener;
import cn.mibetia.supersdk.open.SuperInitListener;
import cn.mibetia.supersdk.open.SuperLogin;
import cn.mibetia.supersdk.open.SuperLoginListener;
import cn.mibetia.supersdk.open.SuperLogoutListener;
import cn.mibetia.supersdk.open.SuperNearbyUserListener;
import cn.mibetia.supersdk.open.SuperPayListener;
import cn.mibetia.supersdk.open.SuperQueryRoleBindDataListener;
import cn.mibetia.supersdk.open.SuperRoleBindInfo;
import cn.mibetia.supersdk.open.SuperRoleBindListener;
import cn.mibetia.supersdk.open.SuperShareListener;
import cn.mibetia.supersdk.util.ByteUtils;
import cn.mibetia.supersdk.util.permission.IMultiplePermissionsRequestCallback;
import cn.mibetia.supersdk.util.permission.IPermissionRequestCallback;
import cn.mibetia.supersdk.util.permission.PermissionOps;

import java.util.List;

/**
 * Stand-in for a channel SDK (sign-in and billing), not a real one. Login signs in a user built
 * from the game's app id (a new one on each login or switch); pay answers unpaid unless
 * {@link #setPaying} was called; every other call does what a channel without that feature does.
 */
public class SuperThirdSdk implements ChannelBridge {
    private static volatile boolean paying;
    private String appId = "";
    private int users;
    private SuperLoginListener loginListener;

    /** Whether the next payments go through, as a player who pays. */
    public static void setPaying(boolean pay) {
        paying = pay;
    }

    private SuperLogin nextUser() {
        users++;
        SuperLogin login = new SuperLogin();
        login.setOpenId("ch" + ByteUtils.hash(appId + ":" + users).substring(0, 12));
        login.setToken(ByteUtils.hash("token:" + login.getOpenId()));
        return login;
    }

    @Override
    public void init(Activity activity, InitInfo initInfo, SuperInitListener listener) {
        appId = String.valueOf(initInfo.getAppId());
        listener.onSuccess();
    }

    @Override
    public void login(Activity activity, SuperLoginListener listener) {
        loginListener = listener;
        listener.onLoginSuccess(nextUser());
    }

    @Override
    public void switchAccount(Activity activity) {
        if (loginListener != null) {
            loginListener.onSwitchAccountSuccess(nextUser());
        }
    }

    @Override
    public void logout(Activity activity, SuperLogoutListener listener) {
        listener.onGamePopExitDialog(); // no exit dialog of its own
    }

    @Override
    public void pay(Activity activity, PayInfo payInfo, SuperPayListener listener) {
        if (paying) {
            listener.onComplete();
        } else {
            listener.onFail("unpaid");
        }
    }

    @Override
    public int getTpUid() {
        return users;
    }

    @Override
    public void commonApi4(Context context, SimpleCallback callback, Object... objects) {
        callback.callback(null); // nothing to answer with
    }

    // Features this channel does not have.

    @Override
    public void exit(Activity activity) {
    }

    @Override
    public void showUserCenter(Activity activity) {
    }

    @Override
    public void showAccountCenter(Activity activity) {
    }

    @Override
    public void setScreenOrientation(Activity activity, int type) {
    }

    @Override
    public void commonApi1(Object... objects) {
    }

    @Override
    public void commonApi2(Object... objects) {
    }

    @Override
    public Object commonApi3(Context context, Object... objects) {
        return null;
    }

    @Override
    public Object commonApi5(Context context, Object... objects) {
        return null;
    }

    @Override
    public void commonApi6(Context context, Callback callback, Object... objects) {
    }

    @Override
    public void bindRole(Activity context, SuperRoleBindInfo data, SuperRoleBindListener listener) {
    }

    @Override
    public void checkBindValid(Activity context, SuperRoleBindInfo data,
                               SuperCheckBindValidListener listener) {
    }

    @Override
    public void collectData(Activity activity, CollectInfo collectData) {
    }

    @Override
    public void enterPlatform(Activity activity) {
    }

    @Override
    public void enterShareBoardView(Context context, int platform, String label,
                                    SuperShareListener listener) {
    }

    @Override
    public void entryThirdNearbyUser(Context context, SuperNearbyUserListener listener) {
    }

    @Override
    public boolean isHasPlatform() {
        return false;
    }

    @Override
    public boolean isHasShareBoard() {
        return false;
    }

    @Override
    public boolean isHasSwitchAccount() {
        return true;
    }

    @Override
    public boolean isHasThirdNearbyUser() {
        return false;
    }

    @Override
    public boolean isPermissionGranted(Context context, String permission) {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onCreate(Context context) {
    }

    @Override
    public void onDestroy(Context context) {
    }

    @Override
    public void onNewIntent(Context context, Intent intent) {
    }

    @Override
    public void onPause(Context context) {
    }

    @Override
    public void onRestart(Context context) {
    }

    @Override
    public void onResume(Context context) {
    }

    @Override
    public void onStart(Context context) {
    }

    @Override
    public void onStop(Context context) {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    @Override
    public void queryRoleIsBind(Context context, SuperRoleBindInfo bindInfo,
                                SuperQueryRoleBindDataListener listener) {
    }

    @Override
    public void registerShareShake(Context activity, int platform, String label,
                                   SuperShareListener listener) {
    }

    @Override
    public void unregisterShareShake(Context context) {
    }

    @Override
    public void requestPermission(Activity activity, PermissionOps ops,
                                  IPermissionRequestCallback callback) {
    }

    @Override
    public void requestPermissions(Activity activity, List<PermissionOps> permissionList,
                                   IMultiplePermissionsRequestCallback callback) {
    }

    @Override
    public void setQQSharePic(String qqSharePicLocalUrl) {
    }

    @Override
    public void setShareContent(String shareContent) {
    }

    @Override
    public void setSharePic(Bitmap pic) {
    }

    @Override
    public void updateRoleData(Activity activity, CollectInfo loginData) {
    }
}
