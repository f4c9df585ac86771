package cn.mibetia.supersdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import cn.mibetia.supersdk.bean.ActivateData;
import cn.mibetia.supersdk.bean.ChannelData;
import cn.mibetia.supersdk.bean.ExtraCollectData;
import cn.mibetia.supersdk.bean.InitData;
import cn.mibetia.supersdk.bean.OrderData;
import cn.mibetia.supersdk.bean.PayListData;
import cn.mibetia.supersdk.bean.QueryRoleBindData;
import cn.mibetia.supersdk.bean.UserData;
import cn.mibetia.supersdk.bean.UserInfo;
import cn.mibetia.supersdk.channel.open.TxBalance;
import cn.mibetia.supersdk.data.Constants;
import cn.mibetia.supersdk.data.DataManager;
import cn.mibetia.supersdk.net.ApiUrls;
import cn.mibetia.supersdk.net.ResultCallback;
import cn.mibetia.supersdk.parser.ParseCallback;
import cn.mibetia.supersdk.parser.PayListParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubs.SdkServer;

/**
 * Each request of api/ run against the server stand-in, and the rules its replies go through.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> got = new ArrayList<>();
    private final List<Object> results = new ArrayList<>();
    private SdkServer server;

    @Before
    public void setUp() throws IOException {
        server = new SdkServer(0);
        // The property has to be cleared in tearDown, otherwise later tests would still send their
        // requests to a stopped server.
        System.setProperty(ApiUrls.SERVER_PROPERTY, server.url());
    }

    @After
    public void tearDown() {
        System.clearProperty(ApiUrls.SERVER_PROPERTY);
        server.stop();
    }

    /** Records a success's result in results, and "ok" or "code message" in got. */
    private <T> ResultCallback<T> record() {
        return new ResultCallback<T>() {
            @Override
            public void onSuccess(T result) {
                results.add(result);
                got.add("ok");
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                // The code and the text are kept in one string, so assertions can check the code
                // with startsWith while the message still shows up in the failure output.
                got.add(errorCode + " " + errorInfo);
            }
        };
    }

    private static Map<String, String> map(String... pairs) {
        Map<String, String> map = new HashMap<>();
        // pairs alternate key and value, so it needs an even count; run(api) with no pairs gives
        // an empty map.
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** Runs a request and gives its result; got tells how it ended. */
    @SuppressWarnings("unchecked")
    private <T> T run(BaseApi<T> api, String... params) {
        // Clearing results first makes a failed call return null, instead of the result of an
        // earlier step.
        results.clear();
        api.execute(map(params));
        return results.isEmpty() ? null : (T) results.get(results.size() - 1);
    }

    private void activateAndInit() {
        run(new ActivateApi(app, SdkServer.ACTIVATE, record()), "device", "d1");
        run(new InitApi(app, SdkServer.INIT, record()), "gameId", "g1");
        // got is cleared so each test's own indices start at 0.
        got.clear();
    }

    @Test
    public void activateKeepsTheSecretKey() {
        ActivateData data = run(new ActivateApi(app, SdkServer.ACTIVATE, record()), "device", "d1");
        // The 16-character key must also be the one stored in DataManager's config, which shows
        // that activation saves what it returns.
        assertEquals(16, data.getSecretKey().length());
        assertEquals(data.getSecretKey(),
                DataManager.getInstance().getGlobalData(app).getConfig().getSecretKey());
    }

    @Test
    public void initSavesTheInitData() {
        run(new ActivateApi(app, SdkServer.ACTIVATE, record()), "device", "d1");
        InitData data = run(new InitApi(app, SdkServer.INIT, record()), "gameId", "g1");
        assertEquals(32, data.getSecret().length());
        assertEquals(server.url(), data.getInterfaceUrl());
        assertEquals(data.getSecret(), DataManager.getInstance().getInitData(app).getSecret());
    }

    @Test
    public void initFallsBackToTheNextServerAndStartsThereNextTime() {
        run(new ActivateApi(app, SdkServer.ACTIVATE, record()), "device", "d1");
        // With one failure, the init still succeeds on a later server, so got holds two "ok"s:
        // activation and init. The saved index 1 means the next init starts from the second
        // server.
        server.failNext(1);
        run(new InitApi(app, SdkServer.INIT, record()), "gameId", "g1");
        assertEquals("[ok, ok]", got.toString());
        assertEquals(1, app.getSharedPreferences(Constants.PrefKeys.PREF_CORE_DATA, 0)
                .getInt(Constants.PrefKeys.PREF_INIT_URL_INDEX, 0));
        // Three failures in a row are expected to use up every server the init tries, so the third
        // entry is an error starting with 2001.
        server.failNext(3);
        run(new InitApi(app, SdkServer.INIT, record()), "gameId", "g1");
        assertTrue(got.get(2), got.get(2).startsWith("2001 "));
    }

    @Test
    public void userLoginGivesASession() {
        activateAndInit();
        // The session id handed back is 32 characters long, and the open id sent is returned
        // unchanged.
        UserData user = run(new UserApi(app, SdkServer.USER, record()), "openId", "u7", "token", "t");
        assertEquals("u7", user.getOpenId());
        assertEquals(32, user.getSessionId().length());
    }

    @Test
    public void convertUserRegistersAndAWrongPasswordGetsTheServersError() {
        activateAndInit();
        UserInfo info = run(new ConvertUserApi(app, SdkServer.REGISTER, record()),
                "userName", "ann", "password", "pw");
        assertEquals("ann", info.getUserName());
        // The same class sends REGISTER and then LOGIN, chosen by the protocol number. The
        // server's text for the wrong password reaches onError unchanged, with code 1000.
        run(new ConvertUserApi(app, SdkServer.LOGIN, record()), "userName", "ann", "password", "no");
        assertEquals("1000 wrong password for ann", got.get(1));
    }

    @Test
    public void getCodeGivesChannelData() {
        activateAndInit();
        ChannelData data = run(new GetCodeApi(app, SdkServer.VERIFY_ACCOUNT, record()),
                "verifyObject", "13800000000", "authCode", "1234");
        assertEquals("13800000000", data.getData());
    }

    @Test
    public void orderIsCreatedUnpaid() {
        activateAndInit();
        // OrderApi takes one more argument, "n1" here. The pay URL is expected to end in /pay/
        // followed by the order id, and a new order is unpaid.
        OrderData order = run(new OrderApi(app, SdkServer.ORDER, "n1", record()), "amount", "100");
        assertTrue(order.getPayUrl().endsWith("/pay/" + order.getOrderId()));
        assertFalse(order.isPaid());
    }

    @Test
    public void payListHasTheServersTypesAndAnEmptyListCantPay() {
        activateAndInit();
        PayListApi api = new PayListApi(app, SdkServer.PAY_LIST, record());
        assertEquals(2, run(api).getPayTypes().size());
        // deliverSuccess is called directly with an empty PayListData. It must turn into error 110
        // instead of a success, so an empty list never reaches onSuccess.
        api.deliverSuccess(new PayListData());
        assertTrue(got.get(1), got.get(1).startsWith("110 "));
    }

    @Test
    public void payListParserKeepsValidTypesOnce() {
        PayListData[] out = new PayListData[1];
        // The parser gets protocol 3 and raw JSON, with no request. Of the five entries, id 0 and
        // the empty name are dropped, and the second id 1 is dropped as a repeat. That leaves card
        // and then wallet, so the size is 2 and index 1 is wallet.
        new PayListParser(app, 3, new ParseCallback<PayListData>() {
            @Override
            public void onSuccess(PayListData result) {
                out[0] = result;
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
            }
        }).parse("{\"status\":200,\"payTypes\":[{\"id\":1,\"name\":\"card\"},"
                + "{\"id\":0,\"name\":\"bad\"},{\"id\":1,\"name\":\"card again\"},"
                + "{\"id\":2,\"name\":\"\"},{\"id\":3,\"name\":\"wallet\"}]}");
        assertEquals(2, out[0].getPayTypes().size());
        assertEquals("wallet", out[0].getPayTypes().get(1).getName());
    }

    @Test
    public void extraCollectSendsTheRole() {
        activateAndInit();
        ExtraCollectData data = run(new ExtraCollectApi(app, SdkServer.COLLECT, record()),
                "roleId", "r1", "roleName", "hero");
        assertEquals("r1:hero", data.getData());
    }

    @Test
    public void queryRoleBindAfterBindingARole() {
        activateAndInit();
        // BIND_ROLE is sent through the plain CommonApi. Afterwards r1 is expected to be bound and
        // r2, which was never bound, is not.
        run(new CommonApi(app, SdkServer.BIND_ROLE, record()), "roleId", "r1");
        QueryRoleBindData bound = run(new QueryRoleBindApi(app, SdkServer.QUERY_ROLE_BIND, record()),
                "roleId", "r1");
        QueryRoleBindData other = run(new QueryRoleBindApi(app, SdkServer.QUERY_ROLE_BIND, record()),
                "roleId", "r2");
        assertTrue(bound.isBind());
        assertFalse(other.isBind());
    }

    @Test
    public void balanceCountsPaidOrders() {
        activateAndInit();
        // u7 gets two orders, of 100 and 5. Only the first is marked paid, so a balance of 100
        // shows that only paid orders count.
        OrderData order = run(new OrderApi(app, SdkServer.ORDER, "n1", record()),
                "openId", "u7", "amount", "100");
        run(new OrderApi(app, SdkServer.ORDER, "n2", record()), "openId", "u7", "amount", "5");
        server.setPaid(order.getOrderId());
        TxBalance balance = run(new QueryTxBalanceApi(app, SdkServer.QUERY_BALANCE, record()),
                "openId", "u7");
        assertEquals(100, balance.getBalance());
    }

    @Test
    public void reportOnlineTimeResendsUpToThreeTimes() {
        activateAndInit();
        // Three failures are absorbed by the resends, so the first report ends "ok". With four,
        // the last resend fails too, and 2001 reaches the callback.
        server.failNext(3);
        run(new ReportOnlineTimeApi(app, SdkServer.REPORT_ONLINE, record()), "time", "60");
        server.failNext(4);
        run(new ReportOnlineTimeApi(app, SdkServer.REPORT_ONLINE, record()), "time", "60");
        assertEquals("ok", got.get(0));
        assertTrue(got.get(1), got.get(1).startsWith("2001 "));
    }

    @Test
    public void submitPayResultIsAccepted() {
        activateAndInit();
        run(new SubmitTxPayResultApi(app, SdkServer.SUBMIT_PAY, record()), "orderId", "o1");
        assertEquals("[ok]", got.toString());
    }

    @Test
    public void aReplyThatIsNotJsonGives2002() {
        // parseResponse gets a body that is not JSON, with no request at all, and must report
        // 2002.
        new CommonApi(app, SdkServer.LOGOUT, record()).parseResponse("not json");
        assertTrue(got.get(0), got.get(0).startsWith("2002 "));
    }

    @Test
    public void noNetworkGives2000AndAServerDownGives2001() {
        activateAndInit();
        // With the server stopped but a network present, the error is 2001. Once the shadow
        // ConnectivityManager has no active network, the same request gives 2000 instead.
        server.stop();
        run(new CommonApi(app, SdkServer.LOGOUT, record()));
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        run(new CommonApi(app, SdkServer.LOGOUT, record()));
        assertTrue(got.get(0), got.get(0).startsWith("2001 "));
        assertTrue(got.get(1), got.get(1).startsWith("2000 "));
    }
}
