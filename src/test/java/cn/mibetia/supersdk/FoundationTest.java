/*
 * Exercises the SDK's basic pieces under Robolectric: ResultCode's message lookup,
 * HttpRequest.openUrl and HttpSender against a local HTTP server, DataManager's saved global data,
 * AccountDatabase's account file and three GameLoading dialog builders. setUp starts a new JDK
 * HttpServer before each test and tearDown stops it, so url() only works inside a test. The /echo
 * handler replies with the request method, the raw query and the body, joined by spaces. Each HTTP
 * test can therefore check everything that was sent with a single string comparison.
 */
package cn.mibetia.supersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;


import cn.mibetia.supersdk.bean.AccountInfo;
import cn.mibetia.supersdk.bean.GlobalData;
import cn.mibetia.supersdk.bean.InitData;
import cn.mibetia.supersdk.bean.UserData;
import cn.mibetia.supersdk.code.ResultCode;
import cn.mibetia.supersdk.data.AccountDatabase;
import cn.mibetia.supersdk.data.DataManager;
import cn.mibetia.supersdk.http.HttpCallback;
import cn.mibetia.supersdk.http.HttpRequest;
import cn.mibetia.supersdk.http.HttpSender;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * ResultCode, http/, data/ and the GameLoading dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class FoundationTest {
    private Application app;
    private HttpServer server;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        // Port 0 lets the system pick a free port, so no fixed port has to be available; url()
        // reads the chosen port back through getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Echoes the method, the query and the body back.
        server.createContext("/echo", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            // URI.getQuery() returns null when a request has no query, so a post without
            // parameters echoes as "POST null x=1". A GET with an empty body ends in a trailing
            // space, as in "GET q=a+b ".
            byte[] reply = (exchange.getRequestMethod() + " " + exchange.getRequestURI().getQuery()
                    + " " + body.toString("UTF-8")).getBytes(StandardCharsets.UTF_8);
            // The exact reply length is declared before the bytes are written. Closing the body
            // stream in the try-with-resources then ends the exchange.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once; the next test's setUp creates a new one.
        server.stop(0);
    }

    private String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/echo";
    }

    @Test
    public void resultCodeGivesTheCodesMessageOrTheUnknownOne() {
        // The first two codes are expected to have messages of their own. 4242 is expected to have
        // none, so the unknown-error text is what comes back.
        assertEquals("Network unavailable", ResultCode.getErrorMessage(app, ResultCode.SERVICE_ERR));
        assertEquals("Login failed", ResultCode.getErrorMessage(app, ResultCode.LOGIN_FAIL));
        assertEquals("Unknown error", ResultCode.getErrorMessage(app, 4242));
    }

    @Test
    public void openUrlGetsAndPosts() throws Exception {
        // The map entry q -> "a b" is expected to be form-encoded into the query as q=a+b. A GET
        // sends no body, so the echo ends after the space.
        String get = HttpRequest.openUrl(app, url(), "get", Collections.singletonMap("q", "a b"),
                "UTF-8", null, null, false);
        assertEquals("GET q=a+b ", get);
        // With a null parameter map and the given bytes, the post carries "x=1" as its body and
        // has no query, which the echo prints as null.
        String post = HttpRequest.openUrl(app, url(), "post", null, "UTF-8",
                "x=1".getBytes(StandardCharsets.UTF_8), "dev", true);
        assertEquals("POST null x=1", post);
    }

    @Test
    public void openUrlOnARefusedConnectionThrows() throws Exception {
        // Binding to port 0 and closing the socket straight away yields a port with no listener,
        // so the connection is refused; openUrl must throw an IOException instead of returning.
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        try {
            HttpRequest.openUrl(app, "http://127.0.0.1:" + port + "/", "get", null, "UTF-8", null,
                    null, false);
            fail("expected IOException");
        } catch (IOException expected) {
        }
    }

    @Test
    public void senderReachesItsCallback() throws Exception {
        // The latch lets the test wait up to ten seconds for whichever callback runs. onFail also
        // counts down, so a failure ends the wait early, and the assertions on got then catch it.
        CountDownLatch done = new CountDownLatch(1);
        String[] got = new String[2];
        new HttpSender().send(app, url(), null, "post", "hi".getBytes(StandardCharsets.UTF_8),
                new HttpCallback() {
                    @Override
                    public void onSuccess(String protocol, String response, Object extra) {
                        got[0] = protocol;
                        got[1] = response;
                        done.countDown();
                    }

                    @Override
                    public void onFail(String protocol, Exception error, Object extra) {
                        done.countDown();
                    }
                }, "p1", false);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // The protocol string "p1" given to send is expected back unchanged in onSuccess, next to
        // the echoed post.
        assertEquals("p1", got[0]);
        assertEquals("POST null hi", got[1]);
    }

    @Test
    public void dataManagerSavesAndReadsBack() throws Exception {
        DataManager dm = DataManager.getInstance();
        // getInstance must give the same instance on every call.
        assertSame(dm, DataManager.getInstance());
        // reset clears whatever earlier tests saved, so the values read back below can only come
        // from this test.
        dm.reset(app);
        InitData init = new InitData();
        init.setSecret("s3cret");
        UserData user = new UserData();
        user.setSessionId("sess-1");
        GlobalData gd = dm.getGlobalData(app);
        gd.setInitData(init);
        gd.setUserData(user);
        // After saveGlobalData, a second instance is built through the private constructor. It has
        // no in-memory copy, so every value it reports has to be read from what was saved.
        dm.saveGlobalData(app);

        Constructor<DataManager> k = DataManager.class.getDeclaredConstructor();
        k.setAccessible(true);
        DataManager fresh = k.newInstance();
        assertTrue(fresh.isInitialized(app));
        assertEquals("s3cret", fresh.getInitData(app).getSecret());
        assertEquals("sess-1", fresh.getSessionId(app));
        fresh.reset(app);
        // After reset, even the instance that had read the saved data reports not initialized.
        assertTrue(!fresh.isInitialized(app));
    }

    private static AccountInfo account(String openId, String token) {
        AccountInfo info = new AccountInfo();
        info.setOpenId(openId);
        info.setToken(token);
        info.setAppId("app");
        return info;
    }

    @Test
    public void accountDatabaseKeepsAccountsInItsFile() {
        // Both storage permissions are granted before the AccountDatabase is created.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AccountDatabase db = new AccountDatabase(app);
        db.save(account("u1", "t1"));
        db.save(account("u2", "t2"));
        // u2 was saved last and is expected first in the list.
        assertEquals("u2", db.getAccounts().get(0).getOpenId());
        // findAccount matches on the token together with the app id that account() sets.
        assertEquals("u1", db.findAccount("t1", "app").getOpenId());
        db.removeAccount("u2");

        // A second instance reading the same file sees only u1, which shows that removeAccount
        // wrote the removal of u2 back to the file.
        AccountDatabase again = new AccountDatabase(app);
        assertEquals(1, again.getAccounts().size());
        assertEquals("t1", again.getAccount("u1").getToken());
        assertNull(again.getAccount("u2"));
    }

    @Test
    public void gameLoadingShowsOrHidesItsMessage() {
        // setup() brings the activity up so that dialogs can be built on it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        com.ixsania.yh.ewan.GameLoading withText =
                new com.ixsania.yh.ewan.GameLoading.Builder(activity).setMessage("Loading").create();
        TextView msg = withText.findViewById(R.id.game_loading_msg);
        assertEquals("Loading", msg.getText().toString());
        // A non-empty message is set into game_loading_msg and shown; an empty message leaves that
        // view GONE.
        assertEquals(View.VISIBLE, msg.getVisibility());
        com.selvidex.ewan.GameLoading empty =
                new com.selvidex.ewan.GameLoading.Builder(activity).setMessage("").create();
        assertEquals(View.GONE, empty.findViewById(com.selvidex.ewan.R.id.game_loading_msg)
                .getVisibility());
        // This only checks that the third builder gives back a distinct dialog object.
        assertNotSame(withText, new com.ixsania.aligames.GameLoading.Builder(activity).create());
    }
}
