/*
 * Runs the SDK's calls as a chain, each step started from the previous listener: onCreate calls
 * init, init success calls login, and login success calls pay. Any pay outcome leads to
 * playAndExit, which sends role data and then calls exit. An init failure, a login failure or a
 * login cancel finishes the activity instead. The account-switch callbacks only print and start no
 * further step.
 */
package example;

import android.app.Activity;
import android.os.Bundle;

import cn.mibetia.supersdk.core2.SuperCore;
import cn.mibetia.supersdk.open.CollectInfo;
import cn.mibetia.supersdk.open.InitInfo;
import cn.mibetia.supersdk.open.PayInfo;
import cn.mibetia.supersdk.open.SuperInitListener;
import cn.mibetia.supersdk.open.SuperLogin;
import cn.mibetia.supersdk.open.SuperLoginListener;
import cn.mibetia.supersdk.open.SuperPayListener;

/**
 * A game's use of the SDK: init, login, pay, role data and exit, printing what each listener
 * receives.
 */
public class GameActivity extends Activity {
    /**
     * Every SDK call below goes through this one reference, fetched when the activity is
     * constructed.
     */
    private final SuperCore sdk = SuperCore.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the app id is set before init, and init's result alone decides whether login runs.
        InitInfo info = new InitInfo();
        info.setAppId("example-game");
        sdk.init(this, info, new SuperInitListener() {
            @Override
            public void onSuccess() {
                System.out.println("init: success");
                // Login starts from this callback, so it never runs before init has reported
                // success.
                login();
            }

            @Override
            public void onFail(String message) {
                System.out.println("init: failed, " + message);
                // On an init failure no login is attempted and the activity closes.
                finish();
            }
        });
    }

    private void login() {
        sdk.login(this, new SuperLoginListener() {
            @Override
            public void onLoginSuccess(SuperLogin login) {
                System.out.println("login: " + login.getOpenId() + ", token " + login.getToken());
                // Pay starts only after a successful login, so a login fail or cancel never
                // reaches it.
                pay();
            }

            @Override
            public void onNoticeGameToSwitchAccount() {
                // This notice only prints and does not call login again.
                System.out.println("login: log in again");
            }

            @Override
            public void onSwitchAccountSuccess(SuperLogin login) {
                System.out.println("login: switched to " + login.getOpenId());
            }

            @Override
            public void onLoginFail(String message) {
                System.out.println("login: failed, " + message);
                finish();
            }

            @Override
            public void onLoginCancel() {
                System.out.println("login: cancelled");
                finish();
            }
        });
    }

    private void pay() {
        PayInfo item = new PayInfo();
        item.setProductName("60 gems");
        item.setCount(1);
        // Count 1 and amount 600 go to sdk.pay exactly as set.
        item.setAmount(600);
        sdk.pay(this, item, new SuperPayListener() {
            @Override
            public void onComplete() {
                System.out.println("pay: complete");
                // Complete, cancel and fail all continue to playAndExit, so role data and exit are
                // sent whatever the pay result.
                playAndExit();
            }

            @Override
            public void onCancel() {
                System.out.println("pay: cancelled");
                playAndExit();
            }

            @Override
            public void onFail(String message) {
                System.out.println("pay: failed, " + message);
                playAndExit();
            }
        });
    }

    private void playAndExit() {
        CollectInfo role = new CollectInfo();
        role.setRoleId("hero-1");
        role.setRoleName("Hero");
        role.setServerId("s1");
        // Role data is sent before exit, and the print after it shows only that the call returned.
        sdk.collectData(this, role);
        System.out.println("collectData: sent hero-1");
        sdk.exit(this);
        System.out.println("exit: called");
    }
}
