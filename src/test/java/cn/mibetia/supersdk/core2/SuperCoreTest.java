/*
 * Drives SuperCore through a game's calls under Robolectric, with a local SdkServer as the HTTP
 * backend and SuperThirdSdk as the channel. Each listener appends a short text to the shared list
 * got, and await pumps the main looper until the expected count of entries is there, so tests
 * assert on the order and wording of answers. setUp points the ApiUrls server property at a fresh
 * server, resets DataManager and clears SuperCore's static instance field by reflection before
 * calling getInstance. tearDown clears the property, stops the server and resets the channel's
 * static paying flag. The helpers init and login chain these calls, each waiting for exactly one
 * more answer.
 */
package cn.mibetia.supersdk.core2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import cn.mibetia.supersdk.channel.SuperThirdSdk;
import cn.mibetia.supersdk.data.DataManager;
import cn.mibetia.supersdk.net.ApiUrls;
import cn.mibetia.supersdk.open.CollectInfo;
import cn.mibetia.supersdk.open.InitInfo;
import cn.mibetia.supersdk.open.PayInfo;
import cn.mibetia.supersdk.open.SuperInitListener;
import cn.mibetia.supersdk.open.SuperLogin;
import cn.mibetia.supersdk.open.SuperLoginListener;
import cn.mibetia.supersdk.open.SuperLogoutListener;
import cn.mibetia.supersdk.open.SuperPayListener;
import cn.mibetia.supersdk.open.SuperQueryRoleBindDataListener;
import cn.mibetia.supersdk.open.SuperRoleBindInfo;
import cn.mibetia.supersdk.open.SuperRoleBindListener;

import java.io.IOException;
import java.lang.reflect.Field;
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

import stubs.SdkServer;

/**
 * A game's calls on SuperCore, against the server and channel stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class SuperCoreTest {
    /**
     * Ordered record of every listener answer in one test; after login() entry 0 is the init
     * answer and entry 1 the login answer, which is why tests index from 2.
     */
    private final List<String> got = new ArrayList<>();
    private SdkServer server;
    private Activity activity;
    private SuperCore core;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the OS pick a free port, and url() reports the port actually bound.
        server = new SdkServer(0);
        System.setProperty(ApiUrls.SERVER_PROPERTY, server.url());
        DataManager.getInstance().reset(RuntimeEnvironment.getApplication());
        // Reflection on the private static field named instance, so renaming that field makes
        // setUp throw NoSuchFieldException.
        Field instance = SuperCore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null); // a new game process
        core = SuperCore.getInstance();
        // setup() takes the activity through create, start and resume, so the SDK calls get a
        // live, resumed Activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        System.clearProperty(ApiUrls.SERVER_PROPERTY);
        server.stop();
        // The paying flag is static on the channel class, so without this reset a test that sets
        // it would change the results of later tests in the same JVM.
        SuperThirdSdk.setPaying(false);
    }

    /**
     * Runs up to 1000 rounds of idling the main looper and sleeping 10 ms, leaving early once got
     * holds the expected count. Sleeping lets work on other threads finish. The final check is
     * exact: one answer too many also fails, with the list as the message.
     */
    private void await(int answers) throws InterruptedException {
        for (int i = 0; i < 1000 && got.size() < answers; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(got.toString(), answers, got.size());
    }

    private final SuperInitListener initListener = new SuperInitListener() {
        @Override
        public void onSuccess() {
            got.add("init");
        }

        @Override
        public void onFail(String message) {
            got.add("init failed");
        }
    };

    private final SuperLoginListener loginListener = new SuperLoginListener() {
        @Override
        public void onLoginSuccess(SuperLogin login) {
            got.add("login " + login.getOpenId());
        }

        @Override
        public void onNoticeGameToSwitchAccount() {
            got.add("switch please");
        }

        @Override
        public void onSwitchAccountSuccess(SuperLogin login) {
            got.add("switched " + login.getOpenId());
        }

        @Override
        public void onLoginFail(String message) {
            got.add("login failed " + message);
        }

        @Override
        public void onLoginCancel() {
            got.add("login cancelled");
        }
    };

    /**
     * Waits for one more answer whether it is onSuccess or onFail, so callers then check which one
     * arrived.
     */
    private void init() throws InterruptedException {
        InitInfo info = new InitInfo();
        info.setAppId("game1");
        core.init(activity, info, initListener);
        await(got.size() + 1);
    }

    /**
     * Builds on init, so got gets "init" first and then the login line.
     */
    private void login() throws InterruptedException {
        init();
        core.login(activity, loginListener);
        await(got.size() + 1);
    }

    @Test
    public void initLoadsTheChannel() throws InterruptedException {
        init();
        assertEquals("[init]", got.toString());
        assertTrue(core.isInitialized());
        assertTrue(core.getChannel() instanceof SuperThirdSdk);
    }

    @Test
    public void initWithTheServerDownFails() throws InterruptedException {
        // With the server stopped before init, the test expects onFail ("init failed") and the
        // core to stay uninitialised.
        server.stop();
        init();
        assertEquals("[init failed]", got.toString());
        assertFalse(core.isInitialized());
    }

    @Test
    public void loginBeforeInitFails() throws InterruptedException {
        // No init runs first; exactly one answer is expected, and the failure text is compared in
        // full.
        core.login(activity, loginListener);
        await(1);
        assertEquals("login failed SDK not initialised", got.get(0));
    }

    @Test
    public void loginGivesTheChannelUserToTheGame() throws InterruptedException {
        login();
        // The channel's openIds begin with "ch", and getTpUid returns its count of users made,
        // which is 1 after a single login.
        assertEquals("login " + core.getUnionId(), got.get(1));
        assertTrue(core.getUnionId().startsWith("ch"));
        assertEquals(1, core.getTpUid());
    }

    @Test
    public void switchAccountGivesAnotherUser() throws InterruptedException {
        login();
        // The channel answers a switch through the listener kept from login and makes a second
        // user, so await(3) expects "switched" at index 2 with a new openId.
        core.switchAccount(activity);
        await(3);
        assertEquals("switched " + core.getUnionId(), got.get(2));
        assertFalse(got.get(1).equals("login " + core.getUnionId()));
        assertFalse(core.isSwitchingAccount());
    }

    @Test
    public void payIsUnpaidUntilThePlayerPays() throws InterruptedException {
        login();
        SuperPayListener payListener = new SuperPayListener() {
            @Override
            public void onComplete() {
                got.add("paid");
            }

            @Override
            public void onCancel() {
                got.add("cancelled");
            }

            @Override
            public void onFail(String message) {
                got.add("pay failed " + message);
            }
        };
        PayInfo info = new PayInfo();
        info.setProductName("gem");
        info.setCount(1);
        info.setAmount(600);
        // The paying flag is still false, so the channel answers onFail("unpaid"), which is
        // recorded as "pay failed unpaid" at index 2.
        core.pay(activity, info, payListener);
        await(3);
        SuperThirdSdk.setPaying(true);
        core.pay(activity, info, payListener);
        await(4);
        assertEquals("pay failed unpaid", got.get(2));
        assertEquals("paid", got.get(3));
        // After the second, successful payment the test expects PayManager's static channel pay
        // info to be cleared.
        assertEquals(null, PayManager.getChannelPayInfo());
    }

    @Test
    public void collectDataReachesTheServer() throws Exception {
        login();
        CollectInfo role = new CollectInfo();
        role.setRoleId("r1");
        role.setRoleName("hero");
        core.collectData(activity, role);
        // Reads the private unionParams by reflection and polls up to 500 rounds until it changes
        // from the empty string. "r1:hero" is the roleId:roleName form of the server's COLLECT
        // reply.
        Field roleData = SuperCore.class.getDeclaredField("unionParams");
        roleData.setAccessible(true);
        for (int i = 0; i < 500 && "".equals(roleData.get(core)); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("r1:hero", roleData.get(core));
    }

    @Test
    public void bindRoleThenQueryIt() throws InterruptedException {
        login();
        SuperRoleBindInfo role = new SuperRoleBindInfo();
        role.setRoleId("r9");
        // The channel's bindRole does nothing, so the test expects "bound" to come from the core's
        // own path to the server. The server records r9 on BIND_ROLE, and QUERY_ROLE_BIND then
        // reports bind true.
        core.bindRole(activity, role, new SuperRoleBindListener() {
            @Override
            public void bindSuccess() {
                got.add("bound");
            }

            @Override
            public void bindFail(String message) {
                got.add("bind failed");
            }

            @Override
            public void bindCancel() {
                got.add("bind cancelled");
            }
        });
        await(3);
        core.queryRoleIsBind(activity, role, new SuperQueryRoleBindDataListener() {
            @Override
            public void querySuccess(SuperRoleBindInfo info) {
                got.add(info.getRoleId() + " bound " + info.isBind());
            }

            @Override
            public void queryFailed(String message) {
                got.add("query failed");
            }
        });
        await(4);
        // subList(2, 4) skips the init and login entries.
        assertEquals("[bound, r9 bound true]", got.subList(2, 4).toString());
    }

    @Test
    public void logoutLetsTheGameAskThenExitEndsIt() throws InterruptedException {
        login();
        // The channel's logout calls onGamePopExitDialog at once, so "game asks" lands at index 2
        // and onGameExit is not expected.
        core.logout(activity, new SuperLogoutListener() {
            @Override
            public void onGamePopExitDialog() {
                got.add("game asks");
            }

            @Override
            public void onGameExit() {
                got.add("exit");
            }
        });
        await(3);
        core.exit(activity);
        // Idles the looper up to 100 times without sleeping, until the activity is finishing; the
        // channel's own exit does nothing.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("game asks", got.get(2));
        assertTrue(activity.isFinishing());
        assertFalse(core.isInitialized());
        assertEquals(null, core.getUnionId());
    }

    @Test
    public void commonApiReachesTheChannel() throws InterruptedException {
        init();
        // The channel calls back synchronously with null, so no await is needed; string
        // concatenation turns null into "null", and index 1 follows "init".
        core.commonApi4(activity, result -> got.add("channel answered " + result), "share");
        assertEquals("channel answered null", got.get(1));
    }
}
