/*
 * Most results come back through the listener or callback passed in. Only the isHas probes,
 * getTpUid, isPermissionGranted, commonApi3 and commonApi5 return a value. The methods fall into
 * account calls, pay, role data and binding, sharing, permissions and forwarded Activity lifecycle
 * events. ChannelBridge extends this interface and declares the same six commonApi signatures
 * again. In GameActivity the calls run in the order init, login, pay, collectData and exit, and
 * each of login and pay starts only from the previous listener's success.
 */
package cn.mibetia.supersdk.check;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import cn.mibetia.supersdk.channel.open.SuperUnionLoginListener;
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
import cn.mibetia.supersdk.util.permission.IMultiplePermissionsRequestCallback;
import cn.mibetia.supersdk.util.permission.IPermissionRequestCallback;
import cn.mibetia.supersdk.util.permission.PermissionOps;
import java.util.List;

/**
 * What a game calls on the SDK; {@link cn.mibetia.supersdk.core2.SuperCore} is it.
 */
public interface PlatformApi {
    /**
     * The result arrives on the listener, and BindRoleCancelRunnable calls bindCancel on such a
     * listener.
     */
    void bindRole(Activity context, SuperRoleBindInfo data, SuperRoleBindListener listener);

    /**
     * CheckBindCancelRunnable calls cancle on a listener of this type.
     */
    void checkBindValid(Activity context, SuperRoleBindInfo data, SuperCheckBindValidListener listener);

    void collectData(Activity activity, CollectInfo collectData);

    /**
     * The commonApi methods take untyped arguments, and their meaning rests entirely with the
     * implementation.
     */
    void commonApi1(Object... obj);

    /**
     * CommonApi3 and commonApi5 return a plain Object, which the caller must cast.
     */
    Object commonApi3(Context context, Object... objects);

    void commonApi4(Context context, SimpleCallback callback, Object... objects);

    void commonApi2(Object... objects);

    Object commonApi5(Context context, Object... objects);

    void commonApi6(Context context, Callback callback, Object... objects);

    void enterPlatform(Activity activity);

    void enterShareBoardView(Context context, int platform, String label, SuperShareListener listener);

    void entryThirdNearbyUser(Context context, SuperNearbyUserListener listener);

    void exit(Activity activity);

    int getTpUid();

    /**
     * GameActivity waits for this listener's onSuccess before it calls login.
     */
    void init(Activity activity, InitInfo initInfo, SuperInitListener listener);

    /**
     * Each isHas method reports a yes or no that the caller can check before using the matching
     * feature call.
     */
    boolean isHasPlatform();

    boolean isHasShareBoard();

    boolean isHasSwitchAccount();

    boolean isHasThirdNearbyUser();

    boolean isPermissionGranted(Context context, String permission);

    void login(Activity activity, SuperLoginListener listener);

    void logout(Activity activity, SuperLogoutListener listener);

    /**
     * OnActivityResult and onWindowFocusChanged take no Context, unlike the other lifecycle
     * forwards.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onCreate(Context context);

    void onDestroy(Context context);

    void onNewIntent(Context context, Intent intent);

    void onPause(Context context);

    void onRestart(Context context);

    void onResume(Context context);

    void onStart(Context context);

    void onStop(Context context);

    void onWindowFocusChanged(boolean hasFocus);

    /**
     * The listener reports complete, cancel or fail, and GameActivity continues on all three.
     */
    void pay(Activity activity, PayInfo payInfo, SuperPayListener listener);

    void queryRoleIsBind(Context context, SuperRoleBindInfo bindInfo, SuperQueryRoleBindDataListener listener);

    void registerShareShake(Context context, int platform, String label, SuperShareListener listener);

    void unregisterShareShake(Context context);

    /**
     * Asks for one permission, while requestPermissions takes a list and its own kind of callback.
     */
    void requestPermission(Activity activity, PermissionOps ops, IPermissionRequestCallback callback);

    void requestPermissions(Activity activity, List<PermissionOps> permissionList, IMultiplePermissionsRequestCallback callback);

    void setQQSharePic(String qqSharePicLocalUrl);

    void setShareContent(String shareContent);

    void setSharePic(Bitmap pic);

    void switchAccount(Activity activity);

    void updateRoleData(Activity activity, CollectInfo collectInfo);
}
