package cn.mibetia.supersdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import android.content.Context;
import android.net.ConnectivityManager;

import cn.mibetia.supersdk.bean.ActivateData;
import cn.mibetia.supersdk.bean.GlobalData;
import cn.mibetia.supersdk.bean.InitData;
import cn.mibetia.supersdk.bean.OrderData;
import cn.mibetia.supersdk.bean.PayListData;
import cn.mibetia.supersdk.bean.PayType;
import cn.mibetia.supersdk.data.DataManager;
import cn.mibetia.supersdk.net.ApiUrls;
import cn.mibetia.supersdk.net.ResultCallback;
import cn.mibetia.supersdk.parser.ParseCallback;
import cn.mibetia.supersdk.parser.PayListParser;
import cn.mibetia.supersdk.util.ByteUtils;
import cn.mibetia.supersdk.util.CryptoUtils;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * A reply reaches the request's callback through its parser and parse callback.
 */
@RunWith(RobolectricTestRunner.class)
public class ParseReplyTest {
    private final List<String> got = new ArrayList<>();

    private final List<Object> results = new ArrayList<>();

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
                got.add(errorCode + " " + errorInfo);
            }
        };
    }

    private CommonApi api() {
        return new CommonApi(RuntimeEnvironment.getApplication(), 7, record());
    }

    @Test
    public void repliesReachSuccessOrTheServersErrorOr2002() {
        CommonApi api = api();
        api.parseResponse("{\"status\":200}");
        api.parseResponse("{\"status\":500,\"error\":1008,\"errorMsg\":\"no such account\"}");
        api.parseResponse("not json");
        assertEquals("ok", got.get(0));
        assertEquals("1008 no such account", got.get(1));
        assertTrue(got.get(2).startsWith("2002 "));
        assertEquals("SuperSDK_CommonApi", api.getLogTag());
    }

    @Test
    public void payListKeepsValidTypesOnce() {
        PayListData[] out = new PayListData[1];
        new PayListParser(RuntimeEnvironment.getApplication(), 3, new ParseCallback<PayListData>() {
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
        List<PayType> types = out[0].getPayTypes();
        assertEquals(2, types.size());
        assertEquals("card", types.get(0).getName());
        assertEquals("wallet", types.get(1).getName());
    }

    private void keys() {
        Application app = RuntimeEnvironment.getApplication();
        GlobalData gd = DataManager.getInstance().getGlobalData(app);
        gd.setConfig(new ActivateData());
        gd.getConfig().setSecretKey("key");
        gd.setInitData(new InitData());
        gd.getInitData().setSecret("secret");
    }

    @Test
    public void reportOnlineTimeRetriesThenFails() throws Exception {
        keys();
        AtomicInteger requests = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        System.setProperty(ApiUrls.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            new ReportOnlineTimeApi(RuntimeEnvironment.getApplication(), 9, record()).execute(Collections.singletonMap("time", "60"));
        } finally {
            System.clearProperty(ApiUrls.SERVER_PROPERTY);
            server.stop(0);
        }
        assertEquals(4, requests.get());
        assertEquals(1, got.size());
        assertTrue(got.get(0).startsWith("2001 "));
    }

    @Test
    public void orderRequestDecryptsTheReplyIntoOrderData() throws Exception {
        keys();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String reply;
            try {
                reply = CryptoUtils.encrypt("{\"status\":200,\"orderId\":\"o-"
                        + exchange.getRequestBody().readAllBytes().length + "\"}",
                        ByteUtils.hash("secret").substring(16, 32));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty(ApiUrls.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            new OrderApi(RuntimeEnvironment.getApplication(), 5, "n1", this.<OrderData>record()).execute(Collections.singletonMap("amount", "100"));
        } finally {
            System.clearProperty(ApiUrls.SERVER_PROPERTY);
            server.stop(0);
        }
        assertEquals(Collections.singletonList("ok"), got);
        OrderData order = (OrderData) results.get(0);
        assertTrue(order.getOrderId().startsWith("o-"));
        assertTrue(!order.getOrderId().equals("o-0"));
    }

    @Test
    public void noNetworkGives2000AndAServerDownGives2001() throws Exception {
        keys();
        Application app = RuntimeEnvironment.getApplication();
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        System.setProperty(ApiUrls.SERVER_PROPERTY, "http://127.0.0.1:" + port);
        try {
            api().execute(Collections.singletonMap("a", "b"));
            ConnectivityManager cm = (ConnectivityManager) app.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            Shadows.shadowOf(cm).setActiveNetworkInfo(null);
            api().execute(Collections.singletonMap("a", "b"));
        } finally {
            System.clearProperty(ApiUrls.SERVER_PROPERTY);
        }
        assertTrue(got.get(0), got.get(0).startsWith("2001 "));
        assertTrue(got.get(1), got.get(1).startsWith("2000 "));
    }
}
