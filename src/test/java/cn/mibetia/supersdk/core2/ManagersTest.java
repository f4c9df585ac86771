/*
 * Drives SdkManager, UpdateManager, PermissionManager, PingUtil and CrashHandler under Robolectric
 * and checks what reaches their callbacks and files. Some answers come through the main looper or
 * another thread. So await() idles the main looper and sleeps briefly, in up to 1000 rounds of
 * about 10 ms, until a condition holds. Each callback appends to got, and the tests compare its
 * order.
 */
package cn.mibetia.supersdk.core2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;

import cn.mibetia.supersdk.bean.InitData;
import cn.mibetia.supersdk.bean.UserData;
import cn.mibetia.supersdk.data.Constants;
import cn.mibetia.supersdk.data.DataManager;
import cn.mibetia.supersdk.net.ApiUrls;
import cn.mibetia.supersdk.util.permission.PermissionHelper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * SdkManager, UpdateManager, PermissionManager, PingUtil and CrashHandler.
 */
@RunWith(RobolectricTestRunner.class)
public class ManagersTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> got = new ArrayList<>();

    private void await(Callable<Boolean> done) throws Exception {
        // The wait tops out at about ten seconds. The final assertTrue turns a timeout into a test
        // failure, so it cannot pass silently.
        for (int i = 0; i < 1000 && !done.call(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.call());
    }

    @Test
    public void sdkManagerLogsOutAndExits() throws Exception {
        // A user is set so logout has something to clear; afterwards getUserData must be null.
        DataManager.getInstance().getGlobalData(app).setUserData(new UserData());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkManager.getInstance().logout(app, result -> got.add("logged out"));
        SdkManager.getInstance().exit(activity, result -> got.add("exited"));
        await(() -> got.size() == 2);
        // onFinish is expected to run the exit callback once more, which gives the third "exited".
        SdkManager.getInstance().onFinish();
        await(() -> got.size() == 3);
        assertEquals("[logged out, exited, exited]", got.toString());
        assertEquals(null, DataManager.getInstance().getUserData(app));
    }

    @Test
    public void checkUpdateFetchesOnlyANewerVersion() throws Exception {
        byte[] apk = "new game".getBytes();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/game.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        server.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InitData data = new InitData();
        data.setUpdateUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/game.apk");
        DataManager.getInstance().getGlobalData(app).setInitData(data);
        // The file is expected to be named from the package and version 7. It is deleted first, so
        // exists() reflects this test only.
        File file = new File(Constants.StoragePaths.DOWNLOAD_DIR + app.getPackageName() + "-7.apk");
        file.delete();
        try {
            // Before setVersion(7), the check answers "same" and downloads nothing. Afterwards the
            // served bytes must appear in the file.
            UpdateManager.getInstance().checkUpdate(activity, true, result -> got.add("same"));
            await(() -> got.size() == 1);
            assertFalse(file.exists());
            data.setVersion(7);
            UpdateManager.getInstance().checkUpdate(activity, true, result -> got.add("newer"));
            await(() -> got.size() == 2);
        } finally {
            server.stop(0);
        }
        assertEquals("[same, newer]", got.toString());
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void requestTwoPermissionsOneDenied() throws Exception {
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only CAMERA is granted. The location denial is delivered by calling
        // onRequestPermissionsResult on the fragment found by its tag.
        PermissionManager.requestPermissions(activity, true, true, got::add);
        ((PermissionHelper.RequestFragment) activity.getFragmentManager()
                .findFragmentByTag(PermissionHelper.REQUEST_TAG)).onRequestPermissionsResult(
                PermissionHelper.REQUEST_CODE, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        await(() -> got.size() == 1);
        // One denied permission makes the whole result false, and the request fragment is gone
        // afterwards.
        assertEquals(false, got.get(0));
        assertEquals(null, activity.getFragmentManager().findFragmentByTag(PermissionHelper.REQUEST_TAG));
    }

    @Test
    public void pingRecordsTheResult() throws Exception {
        File log = new File(Constants.StoragePaths.NETWORK_LOG_DIR + "ping.log");
        log.delete();
        // The server property is pointed at the same unreachable address, so no request can reach
        // a live server. The test then polls until ping.log appears.
        System.setProperty(ApiUrls.SERVER_PROPERTY, "http://127.0.0.1:9");
        try {
            PingUtil.ping(app, "http://127.0.0.1:9/x", 500, "http://127.0.0.1:9/y", "down");
            await(log::exists);
        } finally {
            System.clearProperty(ApiUrls.SERVER_PROPERTY);
        }
        String text = new String(Files.readAllBytes(log.toPath()));
        assertTrue(text, text.contains("failed with 500: down"));
        // The log must hold both the reported failure, with 500 and "down", and a ping line with
        // seq=3.
        assertTrue(text, text.contains("ping 127.0.0.1 seq=3"));
    }

    @Test
    public void anUncaughtExceptionIsRecordedThenHandedOn() throws Exception {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // The recording handler is installed before CrashHandler.init, so it is the handler the
        // exception is expected to be handed on to. The finally block puts the previous handler
        // back.
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> got.add(ex.getMessage()));
        try {
            CrashHandler.getInstance().init(app);
            Thread thread = new Thread(() -> {
                throw new IllegalStateException("boom");
            }, "game-thread");
            thread.start();
            thread.join();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals("[boom]", got.toString());
        // The crash record is in supersdk_crash.log in the app's files directory and names both
        // the thread and the exception.
        String log = new String(Files.readAllBytes(new File(app.getFilesDir(), "supersdk_crash.log").toPath()));
        assertTrue(log.contains("game-thread") && log.contains("IllegalStateException: boom"));
    }
}
