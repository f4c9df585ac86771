package cn.mibetia.supersdk.core2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import cn.mibetia.supersdk.bean.ChannelData;
import cn.mibetia.supersdk.bean.ExtraCollectData;
import cn.mibetia.supersdk.bean.OrderData;
import cn.mibetia.supersdk.bean.PayListData;
import cn.mibetia.supersdk.bean.PayOrder;
import cn.mibetia.supersdk.bean.UserData;
import cn.mibetia.supersdk.bean.UserInfo;
import cn.mibetia.supersdk.callback.ResultCallback;
import cn.mibetia.supersdk.data.DataManager;
import cn.mibetia.supersdk.net.ApiUrls;
import cn.mibetia.supersdk.open.CollectInfo;
import cn.mibetia.supersdk.open.PayInfo;
import cn.mibetia.supersdk.open.SuperLogin;
import cn.mibetia.supersdk.open.SuperPayListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.SdkServer;

/**
 * core2's InitApi, AccountApi and LoginManager against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerCallsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> got = new ArrayList<>();
    private final List<Object> results = new ArrayList<>();
    private SdkServer server;

    @Before
    public void setUp() throws IOException {
        server = new SdkServer(0);
        // reset runs before the property is set, clearing anything saved by earlier tests.
        DataManager.getInstance().reset(app);
        System.setProperty(ApiUrls.SERVER_PROPERTY, server.url());
    }

    @After
    public void tearDown() {
        System.clearProperty(ApiUrls.SERVER_PROPERTY);
        server.stop();
    }

    /** Records "ok" or "code message" in got, on the main thread only. */
    private <T> ResultCallback<T> record() {
        return new ResultCallback<T>() {
            @Override
            public void onSuccess(T result) {
                // If onSuccess runs off the main thread, this throws before got is updated, so the
                // await counting answers fails.
                assertTrue(Looper.getMainLooper().isCurrentThread());
                results.add(result);
                got.add("ok");
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                got.add(errorCode + " " + errorInfo);
            }
        };
    }

    /** Runs the main thread until the calls so far have answered; gives the last result. */
    @SuppressWarnings("unchecked")
    private <T> T await(int answers) throws InterruptedException {
        // idle() runs the work posted to the main thread, and the sleep gives other threads time
        // to post their answers.
        for (int i = 0; i < 1000 && got.size() < answers; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Exactly answers entries are required, so an extra callback fails as surely as a missing
        // one.
        assertEquals(answers, got.size());
        return results.isEmpty() ? null : (T) results.get(results.size() - 1);
    }

    private void initialized() throws InterruptedException {
        // Each call is awaited before the next, so init only starts after the config has arrived.
        InitApi.requestConfig(app, record());
        await(1);
        InitApi.init(app, false, record());
        await(2);
        got.clear();
        results.clear();
    }

    @Test
    public void requestConfigThenInit() throws InterruptedException {
        initialized();
        assertTrue(DataManager.getInstance().isInitialized(app));
        assertEquals(server.url(), DataManager.getInstance().getInitData(app).getInterfaceUrl());
    }

    @Test
    public void registerLogInAndLogOut() throws InterruptedException {
        initialized();
        AccountApi.register(app, "ann", "pw", "", record());
        await(1);
        AccountApi.login(app, "ann", "pw", "", record());
        UserInfo info = await(2);
        assertTrue(AccountApi.isAccountReady(app));
        assertEquals("ann", AccountApi.getAccountInfo().getUserName());
        // Logout uses the token from the UserInfo that login returned, and it must leave
        // isAccountReady false.
        AccountApi.logout(app, info.getToken(), "p1", "", record());
        await(3);
        assertFalse(AccountApi.isAccountReady(app));
        assertEquals("[ok, ok, ok]", got.toString());
    }

    @Test
    public void aWrongPasswordGetsTheServersMessage() throws InterruptedException {
        initialized();
        AccountApi.register(app, "ann", "pw", "", record());
        await(1);
        AccountApi.login(app, "ann", "bad", "", record());
        await(2);
        assertEquals("1000 wrong password for ann", got.get(1));
    }

    @Test
    public void anEmptyErrorMessageGetsResultCodesMessage() throws InterruptedException {
        // The callback wrapper is called directly with an empty message. It is expected to fill in
        // ResultCode's text for 1008.
        new AccountApiUserCallback(record()).onError(1008, "");
        await(1);
        assertEquals("1008 Account not found", got.get(0));
    }

    @Test
    public void bindAnAccount() throws InterruptedException {
        initialized();
        // The same binding is sent twice: the first succeeds, and the second gets the server's
        // refusal with code 1000.
        AccountApi.bindAccount(app, "guest", "bob", "pw", "", record());
        await(1);
        AccountApi.bindAccount(app, "guest", "bob", "pw", "", record());
        await(2);
        assertEquals("ok", got.get(0));
        assertEquals("1000 account bob can't be bound", got.get(1));
    }

    @Test
    public void verifyAnAccount() throws InterruptedException {
        initialized();
        AccountApi.verifyAccount(app, "login", "13800000000", "1234", 3, record());
        ChannelData data = await(1);
        assertEquals("13800000000", data.getData());
    }

    @Test
    public void loginManagerLogsInTheChannelUserThenCollects() throws InterruptedException {
        initialized();
        SuperLogin login = new SuperLogin();
        login.setOpenId("u7");
        login.setToken("t7");
        // LoginManager must store the session it receives in DataManager. The collect that follows
        // is answered as roleId:roleName.
        LoginManager.login(app, login, record());
        UserData user = await(1);
        assertEquals(user.getSessionId(), DataManager.getInstance().getSessionId(app));
        CollectInfo role = new CollectInfo();
        role.setRoleId("r1");
        role.setRoleName("hero");
        LoginManager.collect(app, role, true, record());
        ExtraCollectData data = await(2);
        assertEquals("r1:hero", data.getData());
    }

    /** The game's pay listener: records "complete", "cancel" or "fail message" in got. */
    private void listenToPay() {
        // The listener is assigned straight to SuperCore's payListener field; its order in got is
        // what the pay tests check.
        SuperCore.getInstance().payListener = new SuperPayListener() {
            @Override
            public void onComplete() {
                got.add("complete");
            }

            @Override
            public void onCancel() {
                got.add("cancel");
            }

            @Override
            public void onFail(String message) {
                got.add("fail " + message);
            }
        };
    }

    @Test
    public void payManagerPaysForTwoItems() throws InterruptedException {
        initialized();
        PayInfo info = new PayInfo();
        info.setProductName("gem");
        info.setCount(2);
        info.setAmount(200);
        // The same PayInfo is reused under a new name. The two orders must get different ids, and
        // neither is paid.
        PayManager.pay(app, info, "", "", 3, record());
        OrderData first = await(1);
        info.setProductName("sword");
        PayManager.pay(app, info, "", "", 3, record());
        OrderData second = await(2);
        assertFalse(first.getOrderId().equals(second.getOrderId()));
        assertFalse(first.isPaid() || second.isPaid());
    }

    @Test
    public void getPayListGivesTheServersTypes() throws InterruptedException {
        initialized();
        NativePayManager.getPayList(app, record());
        PayListData list = await(1);
        assertEquals(2, list.getPayTypes().size());
    }

    private OrderData createOrder(int amount) throws InterruptedException {
        PayOrder order = new PayOrder();
        order.setProductName("gem");
        order.setAmount(amount);
        order.setPayType(1);
        NativePayManager.createOrder(app, order, record());
        // It waits for one answer more than got already holds, so createOrder works after any
        // number of earlier calls.
        return await(got.size() + 1);
    }

    @Test
    public void createOrderThenOpenWebPayInAnAppThatHandlesIt() throws InterruptedException {
        initialized();
        OrderData order = createOrder(100);
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(order.getPayUrl()));
        // Registering a ResolveInfo for exactly this VIEW intent makes the pay URL resolvable.
        // openWebPay then starts it for a result, with the URL as its data.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        Shadows.shadowOf(app.getPackageManager()).addResolveInfoForIntent(view, browser);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativePayManager.openWebPay(activity, order.getPayUrl());
        Intent started = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(order.getPayUrl(), started.getDataString());
    }

    @Test
    public void aPayPageThatNoAppOpensShowsTheFailDialog() throws InterruptedException {
        initialized();
        OrderData order = createOrder(100);
        listenToPay();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With nothing to handle the URL, the fail dialog appears. Clicking its positive button
        // sends "fail" with the same text to the pay listener, as got's second entry after the
        // order's "ok", and closes the dialog.
        NativePayManager.openWebPay(activity, order.getPayUrl());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        String message = app.getString(cn.mibetia.supersdk.R.string.super_wechat_pay_fail);
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(2);
        assertEquals("fail " + message, got.get(1));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void payResultsReachTheGame() throws InterruptedException {
        listenToPay();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Request code 5 does not match 666, so it adds nothing. Then OK gives complete, CANCELED
        // and cancelPay each give cancel, and an unparsable URL gives fail, for four entries.
        NativePayManager.onPayActivityResult(activity, 5, Activity.RESULT_OK, null, 666);
        NativePayManager.onPayActivityResult(activity, 666, Activity.RESULT_OK, null, 666);
        NativePayManager.onPayActivityResult(activity, 666, Activity.RESULT_CANCELED, null, 666);
        NativePayManager.cancelPay(app, "o1");
        NativePayManager.openWebPay(activity, "not a url");
        await(4);
        assertEquals("complete", got.get(0));
        assertEquals("[complete, cancel, cancel, fail "
                + app.getString(cn.mibetia.supersdk.R.string.super_wechat_pay_fail) + "]", got.toString());
    }

    @Test
    public void anOrderTheServerRefusesReachesOnError() throws InterruptedException {
        initialized();
        // The server refuses an amount of 0, and its message reaches onError with code 1000.
        createOrder(0);
        assertEquals("1000 amount must be positive", got.get(0));
    }
}
