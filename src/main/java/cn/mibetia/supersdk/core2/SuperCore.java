/*
 * Acts as the SDK's single PlatformApi facade: nearly every public call, lifecycle hook and
 * private helper packs its receiver, its arguments (primitives boxed) and a trailing Integer into
 * an Object[] and passes it to a static JniLib1557910008 method, casting the result where the
 * signature returns a reference type. The six commonApi methods are the exception: each logs its
 * arguments through LogUtil and then forwards them unchanged to the ChannelBridge that
 * getChannel() returns. No Java statement in this class reads or writes the state or listener
 * fields it declares.
 */
package cn.mibetia.supersdk.core2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import cn.mibetia.supersdk.check.ChannelBridge;
import cn.mibetia.supersdk.check.PlatformApi;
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
import cn.mibetia.supersdk.util.LogUtil;
import cn.mibetia.supersdk.util.permission.IMultiplePermissionsRequestCallback;
import cn.mibetia.supersdk.util.permission.IPermissionRequestCallback;
import cn.mibetia.supersdk.util.permission.PermissionOps;

import com.bangcle.andJni.JniLib1557910008;

import java.util.Arrays;
import java.util.List;

// Most method bodies run in native code; the last array element selects the body.
public class SuperCore implements PlatformApi {
	/**
	 * Tag used by every LogUtil.d call in the commonApi methods, built once from "Core" through
	 * LogUtil.makeLogTag.
	 */
	private static final String TAG = LogUtil.makeLogTag("Core");

	/**
	 * Static holder for the singleton, but no Java statement in this class assigns it, and
	 * getInstance returns the JniLib1557910008 result rather than reading this field.
	 */
	private static SuperCore instance;
	/**
	 * The commonApi methods reach the bridge through getChannel() on each call rather than reading
	 * this field.
	 */
	private ChannelBridge channel;

	/**
	 * volatile, so a write made on one thread is seen by a later read on another without locking;
	 * it gives visibility only, not an atomic check-then-set.
	 */
	private volatile boolean initialized;
	private volatile boolean running;

	/**
	 * Starts as a non-null empty string.
	 */
	private String unionParams = "";

	/**
	 * Three independent volatile flags: each read sees the latest write, but two of them, for
	 * example loginPending and switchPending, can't be changed together atomically, so code that
	 * must set both at once needs its own lock.
	 */
	private volatile boolean loginPending = false;
	private volatile boolean switchPending = false;
	private volatile boolean logoutPending = false;

	/**
	 * Private, so no other class, including the helper classes in this package, can
	 * create an instance.
	 */
	private SuperCore() {
	}

	public void setScreenOrientation(Activity context, int type) {
		// type is a primitive int, so it is boxed with Integer.valueOf before going into the
		// Object[], which can hold only references.
		JniLib1557910008.cV(new Object[]{this, context, Integer.valueOf(type), Integer.valueOf(665)});
	}

	public void setRoleData(String param) {
		JniLib1557910008.cV(new Object[]{this, param, Integer.valueOf(666)});
	}

	@Override
	public void bindRole(Activity context, SuperRoleBindInfo data,
			SuperRoleBindListener listener) {
		// Array order is this, context, data, listener, selector; the receiving side gets
		// positions, not names, so reordering these elements changes what each position holds.
		JniLib1557910008.cV(new Object[]{this, context, data, listener, Integer.valueOf(667)});
	}


	@Override
	public void checkBindValid(Activity context, SuperRoleBindInfo data,
			SuperCheckBindValidListener listener) {
		JniLib1557910008.cV(new Object[]{this, context, data, listener, Integer.valueOf(668)});
	}

	@Override
	public void collectData(Activity activity, CollectInfo collectData) {
		JniLib1557910008.cV(new Object[]{this, activity, collectData, Integer.valueOf(669)});
	}

	public ChannelBridge getChannel() {
		// Called afresh by every commonApi method. The result is cast to ChannelBridge, so a value
		// of another type throws ClassCastException here, while a null passes the cast and fails
		// later at the caller's method call.
		return (ChannelBridge) JniLib1557910008.cL(new Object[]{this, Integer.valueOf(670)});
	}

	public boolean isInitialized() {
		return JniLib1557910008.cZ(new Object[]{this, Integer.valueOf(671)});
	}

	public boolean isSwitchingAccount() {
		return JniLib1557910008.cZ(new Object[]{this, Integer.valueOf(672)});
	}

	public String getUnionId() {
		return (String) JniLib1557910008.cL(new Object[]{this, Integer.valueOf(673)});
	}

	public String getToken() {
		return (String) JniLib1557910008.cL(new Object[]{this, Integer.valueOf(674)});
	}

	public void clearLoginState() {
		JniLib1557910008.cV(new Object[]{this, Integer.valueOf(675)});
	}

	public void onChannelReset() {
		JniLib1557910008.cV(new Object[]{this, Integer.valueOf(676)});
	}

	@Override
	public void commonApi1(Object... obj) {
		// For commonApi1("a", 2) the log reads objects = [[a, 2]]: the outer brackets come from
		// the string literals, the inner ones from Arrays.toString, and with no arguments it reads
		// [[]]. Logging happens first, so the line appears even when getChannel() yields null and
		// the next statement throws NullPointerException.
		LogUtil.d(TAG, "SuperSDK commonApi1: objects = [" + Arrays.toString(obj)
				+ "]");
		getChannel().commonApi1(obj);
	}

	@Override
	public Object commonApi3(Context context, Object... objects) {
		// context is joined by string concatenation, so a null context logs as "null" instead of
		// throwing.
		LogUtil.d(TAG, "SuperSDK commonApi3: ctx = [" + context
				+ "], objects = [" + Arrays.toString(objects) + "]");
		// Whatever the bridge returns is handed back unchanged, with no cast or null check.
		return getChannel().commonApi3(context, objects);
	}

	@Override
	public void commonApi4(Context context, SimpleCallback callback,
			Object... objects) {
		// The SimpleCallback only appears in the log here; this method never invokes it, so
		// whether and when it fires is up to the bridge.
		LogUtil.d(TAG, "SuperSDK commonApi4: ctx = [" + context
				+ "], callback = [" + callback + "], objects = ["
				+ Arrays.toString(objects) + "]");
		getChannel().commonApi4(context, callback, objects);
	}

	@Override
	public void commonApi2(Object... objects) {
		// A call written commonApi2(null) passes a null array rather than a one-element array, so
		// Arrays.toString gives "null", the log reads objects = [null], and the bridge receives
		// null.
		LogUtil.d(TAG, "SuperSDK commonApi2: objects = ["
				+ Arrays.toString(objects) + "]");
		getChannel().commonApi2(objects);// 由渠道实现
	}

	@Override
	public Object commonApi5(Context context, Object... objects) {
		// Same shape as commonApi3, but it forwards to the bridge's commonApi5, so the two must
		// not be merged.
		LogUtil.d(TAG, "SuperSDK commonApi5: ctx = [" + context
				+ "], objects = [" + Arrays.toString(objects) + "]");
		return getChannel().commonApi5(context, objects);// 由渠道实现
	}

	@Override
	public void commonApi6(Context context, Callback callback,
			Object... objects) {
		// Takes a Callback rather than the SimpleCallback of commonApi4; either way the callback
		// is forwarded untouched.
		LogUtil.d(TAG, "SuperSDK commonApi6: ctx = [" + context
				+ "], callback = [" + callback + "], objects = ["
				+ Arrays.toString(objects) + "]");
		getChannel().commonApi6(context, callback, objects);
	}

	@Override
	public void enterPlatform(Activity activity) {
		JniLib1557910008.cV(new Object[]{this, activity, Integer.valueOf(677)});
	}

	@Override
	public void enterShareBoardView(Context context, int platform, String label,
			SuperShareListener listener) {
		// The boxed platform int sits between context and label; registerShareShake packs the same
		// four arguments in the same order under its own selector.
		JniLib1557910008.cV(new Object[]{this, context, Integer.valueOf(platform), label, listener, Integer.valueOf(678)});
	}

	@Override
	public void entryThirdNearbyUser(Context context,
			SuperNearbyUserListener listener) {
		JniLib1557910008.cV(new Object[]{this, context, listener, Integer.valueOf(679)});
	}

	@Override
	public void exit(Activity activity) {
		JniLib1557910008.cV(new Object[]{this, activity, Integer.valueOf(680)});
	}

	public Context getContext() {
		// Result is cast to Context; a value of another type would throw ClassCastException here.
		return (Context) JniLib1557910008.cL(new Object[]{this, Integer.valueOf(681)});
	}

	@Override
	public int getTpUid() {
		return JniLib1557910008.cI(new Object[]{this, Integer.valueOf(682)});
	}

	@Override
	public void init(Activity activity, InitInfo initInfo,
			SuperInitListener listener) {
		// doInit takes the same three parameters and packs them in the same order, so the two
		// differ only in the trailing selector.
		JniLib1557910008.cV(new Object[]{this, activity, initInfo, listener, Integer.valueOf(683)});
	}

	@Override
	public boolean isHasPlatform() {
		return JniLib1557910008.cZ(new Object[]{this, Integer.valueOf(684)});
	}

	@Override
	public boolean isHasShareBoard() {
		return JniLib1557910008.cZ(new Object[]{this, Integer.valueOf(685)});
	}

	@Override
	public boolean isHasSwitchAccount() {
		return JniLib1557910008.cZ(new Object[]{this, Integer.valueOf(686)});
	}

	@Override
	public boolean isHasThirdNearbyUser() {
		return JniLib1557910008.cZ(new Object[]{this, Integer.valueOf(687)});
	}

	@Override
	public boolean isPermissionGranted(Context context, String permission) {
		return JniLib1557910008.cZ(new Object[]{this, context, permission, Integer.valueOf(688)});
	}

	public void showAccountCenter(Activity activity) {
		JniLib1557910008.cV(new Object[]{this, activity, Integer.valueOf(689)});
	}

	public void showUserCenter(Activity activity) {
		JniLib1557910008.cV(new Object[]{this, activity, Integer.valueOf(690)});
	}

	@Override
	public void login(Activity activity, SuperLoginListener listener) {
		// doLoginWithCallback packs the same activity and listener in the same order under a
		// different selector.
		JniLib1557910008.cV(new Object[]{this, activity, listener, Integer.valueOf(691)});
	}

	@Override
	public void logout(Activity activity, SuperLogoutListener listener) {
		JniLib1557910008.cV(new Object[]{this, activity, listener, Integer.valueOf(692)});
	}

	public void showPayDialog(Activity activity) {
		JniLib1557910008.cV(new Object[]{this, activity, Integer.valueOf(693)});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both int codes are boxed, and data goes in as received; Android may deliver a null
		// Intent here, and no null check happens on the Java side.
		JniLib1557910008.cV(new Object[]{this, Integer.valueOf(requestCode), Integer.valueOf(resultCode), data, Integer.valueOf(694)});
	}

	@Override
	public void onCreate(Context context) {
		JniLib1557910008.cV(new Object[]{this, context, Integer.valueOf(695)});
	}

	@Override
	public void onDestroy(Context context) {
		JniLib1557910008.cV(new Object[]{this, context, Integer.valueOf(696)});
	}

	@Override
	public void onNewIntent(Context context, Intent intent) {
		JniLib1557910008.cV(new Object[]{this, context, intent, Integer.valueOf(697)});
	}

	@Override
	public void onPause(Context context) {
		JniLib1557910008.cV(new Object[]{this, context, Integer.valueOf(698)});
	}

	@Override
	public void onRestart(Context context) {
		JniLib1557910008.cV(new Object[]{this, context, Integer.valueOf(699)});
	}

	@Override
	public void onResume(Context context) {
		JniLib1557910008.cV(new Object[]{this, context, Integer.valueOf(700)});
	}

	@Override
	public void onStart(Context context) {
		JniLib1557910008.cV(new Object[]{this, context, Integer.valueOf(701)});
	}

	@Override
	public void onStop(Context context) {
		JniLib1557910008.cV(new Object[]{this, context, Integer.valueOf(702)});
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Unlike the other lifecycle hooks this receives no Context, so after this the array
		// carries only the boxed focus flag and the selector.
		JniLib1557910008.cV(new Object[]{this, Boolean.valueOf(hasFocus), Integer.valueOf(703)});
	}

	@Override
	public void pay(Activity activity, PayInfo payInfo,
			SuperPayListener listener) {
		JniLib1557910008.cV(new Object[]{this, activity, payInfo, listener, Integer.valueOf(704)});
	}

	@Override
	public void queryRoleIsBind(Context context, SuperRoleBindInfo bindInfo,
			SuperQueryRoleBindDataListener listener) {
		JniLib1557910008.cV(new Object[]{this, context, bindInfo, listener, Integer.valueOf(705)});
	}

	public int getSdkVersion(Context context) {
		// Not part of PlatformApi; the Context is the only argument packed.
		return JniLib1557910008.cI(new Object[]{this, context, Integer.valueOf(706)});
	}

	@Override
	public void registerShareShake(Context context, int platform,
			String label, SuperShareListener listener) {
		JniLib1557910008.cV(new Object[]{this, context, Integer.valueOf(platform), label, listener, Integer.valueOf(707)});
	}

	@Override
	public void unregisterShareShake(Context context) {
		// Its selector sits between those of unionLogin and updateRoleData rather than next to
		// registerShareShake's, so selectors can't be inferred from the order of the methods.
		JniLib1557910008.cV(new Object[]{this, context, Integer.valueOf(715)});
	}

	@Override
	public void requestPermission(Activity activity, PermissionOps ops,
			IPermissionRequestCallback callback) {
		JniLib1557910008.cV(new Object[]{this, activity, ops, callback, Integer.valueOf(708)});
	}

	@Override
	public void requestPermissions(Activity activity,
			List<PermissionOps> permissionList,
			IMultiplePermissionsRequestCallback callback) {
		// The list reference itself goes into the array; the Java side makes no copy, so the
		// caller's list object is what is passed on.
		JniLib1557910008.cV(new Object[]{this, activity, permissionList, callback, Integer.valueOf(709)});
	}

	@Override
	public void setQQSharePic(String qqSharePicLocalUrl) {
		JniLib1557910008.cV(new Object[]{this, qqSharePicLocalUrl, Integer.valueOf(710)});
	}

	@Override
	public void setShareContent(String shareContent) {
		JniLib1557910008.cV(new Object[]{this, shareContent, Integer.valueOf(711)});
	}

	@Override
	public void setSharePic(Bitmap pic) {
		// The Bitmap reference is placed in the array as is, with no copy or recycle on the Java
		// side.
		JniLib1557910008.cV(new Object[]{this, pic, Integer.valueOf(712)});
	}

	@Override
	public void switchAccount(Activity activity) {
		JniLib1557910008.cV(new Object[]{this, activity, Integer.valueOf(713)});
	}

	public void unionLogin(Activity activity, SuperLogin loginData,
			SuperUnionLoginListener listener) {
		// Not an override; its listener type comes from the channel.open package rather than the
		// open package used by login.
		JniLib1557910008.cV(new Object[]{this, activity, loginData, listener, Integer.valueOf(714)});
	}

	@Override
	public void updateRoleData(Activity activity, CollectInfo collectInfo) {
		JniLib1557910008.cV(new Object[]{this, activity, collectInfo, Integer.valueOf(716)});
	}

	private String formatError(Context context, int code, String message) {
		// code is boxed and placed between context and message; the result is cast to String, so a
		// null result passes through to the caller.
		return (String) JniLib1557910008.cL(new Object[]{this, context, Integer.valueOf(code), message, Integer.valueOf(717)});
	}

	private void submitCollectInfo(Activity activity, CollectInfo info) {
		JniLib1557910008.cV(new Object[]{this, activity, info, Integer.valueOf(718)});
	}

	/**
	 * Package-private so InitRunnable can call it from a Runnable. Making it private would break
	 * that call.
	 */
	void doInit(Activity activity, InitInfo info, SuperInitListener listener) {
		// Packs exactly what init packs, in the same order, so a change to init's argument order
		// must be mirrored here.
		JniLib1557910008.cV(new Object[]{this, activity, info, listener, Integer.valueOf(719)});
	}

	private void handleLogin(Activity activity, SuperLogin login) {
		JniLib1557910008.cV(new Object[]{this, activity, login, Integer.valueOf(720)});
	}

	private void handleLoginResult(Activity activity, SuperLogin login, boolean switching) {
		// The switching flag is boxed with Boolean.valueOf and sits after login, just before the
		// selector.
		JniLib1557910008.cV(new Object[]{this, activity, login, Boolean.valueOf(switching), Integer.valueOf(721)});
	}

	/**
	 * Package-private so LoginRunnable can run it later through a Runnable.
	 */
	void doLoginWithCallback(Activity activity, SuperLoginListener listener) {
		// Same argument order as login, so both reach the receiving side with activity at position
		// one and listener at position two.
		JniLib1557910008.cV(new Object[]{this, activity, listener, Integer.valueOf(722)});
	}

	private void showMessage(Activity activity, String message) {
		JniLib1557910008.cV(new Object[]{this, activity, message, Integer.valueOf(723)});
	}

	private void handleExit(Activity activity, boolean showMessage) {
		// showMessage is boxed and placed last before the selector, after the activity.
		JniLib1557910008.cV(new Object[]{this, activity, Boolean.valueOf(showMessage), Integer.valueOf(724)});
	}

	private void saveInitInfo(Context context, InitInfo info) {
		JniLib1557910008.cV(new Object[]{this, context, info, Integer.valueOf(725)});
	}

	private void notifyLoginSuccess(SuperLogin login) {
		// Only the login object is packed; no Activity is passed, unlike handleLogin.
		JniLib1557910008.cV(new Object[]{this, login, Integer.valueOf(726)});
	}

	private void notifyGameExit(SuperLogoutListener listener) {
		JniLib1557910008.cV(new Object[]{this, listener, Integer.valueOf(727)});
	}

	private void notifyInitFail(String message) {
		JniLib1557910008.cV(new Object[]{this, message, Integer.valueOf(728)});
	}

	private void notifyLoginFail(String message) {
		JniLib1557910008.cV(new Object[]{this, message, Integer.valueOf(729)});
	}

	private String readConfig(Context context, String key) {
		return (String) JniLib1557910008.cL(new Object[]{this, context, key, Integer.valueOf(730)});
	}

	private void requestCollectData(Activity activity, CollectInfo info) {
		JniLib1557910008.cV(new Object[]{this, activity, info, Integer.valueOf(731)});
	}

	private void initChannel(Activity activity, InitInfo info, SuperInitListener listener) {
		JniLib1557910008.cV(new Object[]{this, activity, info, listener, Integer.valueOf(732)});
	}

	private void notifySwitchAccountSuccess(SuperLogin login) {
		JniLib1557910008.cV(new Object[]{this, login, Integer.valueOf(733)});
	}

	private void notifyPopExitDialog(SuperLogoutListener listener) {
		JniLib1557910008.cV(new Object[]{this, listener, Integer.valueOf(734)});
	}

	private void notifyInitSuccess() {
		// With no parameters, the array holds only this and the selector.
		JniLib1557910008.cV(new Object[]{this, Integer.valueOf(736)});
	}

	private void notifyLoginCancel() {
		JniLib1557910008.cV(new Object[]{this, Integer.valueOf(737)});
	}

	private void notifyNoticeSwitchAccount() {
		JniLib1557910008.cV(new Object[]{this, Integer.valueOf(738)});
	}

	private void checkPermissions(Activity activity) {
		JniLib1557910008.cV(new Object[]{this, activity, Integer.valueOf(739)});
	}

	private void forceExit(Context context) {
		JniLib1557910008.cV(new Object[]{this, context, Integer.valueOf(740)});
	}

	private void retryInit(Activity activity) {
		JniLib1557910008.cV(new Object[]{this, activity, Integer.valueOf(741)});
	}

	private void doLogin(Activity activity) {
		JniLib1557910008.cV(new Object[]{this, activity, Integer.valueOf(742)});
	}

	private void doSwitchAccount(Activity activity) {
		JniLib1557910008.cV(new Object[]{this, activity, Integer.valueOf(743)});
	}

	private void doExit(Activity activity) {
		JniLib1557910008.cV(new Object[]{this, activity, Integer.valueOf(744)});
	}

	public static SuperCore getInstance() {
		// Static, so the array has no receiver and holds only the selector; the instance field
		// above is not read by any Java statement here, and each call goes through
		// JniLib1557910008 again.
		return (SuperCore) JniLib1557910008.cL(new Object[]{Integer.valueOf(735)});
	}

	/**
	 * Package-private with no modifier, so any class in cn.mibetia.supersdk.core2 can read or
	 * replace these listeners directly; unlike the flags above they are not volatile, so a write
	 * on one thread has no visibility guarantee for readers on another.
	 */
	SuperInitListener initListener;
	SuperLoginListener loginListener;
	SuperPayListener payListener;

}
