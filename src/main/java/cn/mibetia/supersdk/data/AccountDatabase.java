/*
 * Holds the device's saved AccountInfo list and loads it once, at the end of the constructor. The
 * constructor checks storage read/write permission through PermissionHelper and creates the parent
 * folder of ACCOUNT_FILE only when that check passes. The public methods (save, getAccount,
 * removeAccount, getAccounts and findAccount) and every private helper hand the receiver, their
 * arguments and a fixed integer, different for each method, to JniLib1557910008. Any change to a
 * method's signature must keep that argument array in the same order.
 */
package cn.mibetia.supersdk.data;

import android.content.Context;
import android.os.Environment;

import cn.mibetia.supersdk.bean.AccountInfo;
import cn.mibetia.supersdk.util.LogUtil;
import cn.mibetia.supersdk.util.permission.PermissionHelper;

import com.bangcle.andJni.JniLib1557910008;

import java.io.File;
import java.util.List;

/**
 * 除构造方法外，方法体由加固库 JniLib1557910008 在本地代码中实现。
 */
public class AccountDatabase {
    /**
     * Built once through LogUtil.makeLogTag; the constructor uses it for its debug and warning
     * logs.
     */
    private static final String TAG = LogUtil
            .makeLogTag("AccountDatabase");
    private static final int MAX_ACCOUNTS = 30;

    /**
     * Holds the application context, not the caller's, so an Activity passed in is not kept alive
     * by this object.
     */
    private Context ctx;
    private List<AccountInfo> list;

    /**
     * The path is resolved once, when the class is initialised, from the external storage root.
     * The constructor creates its parent folder, "changwan", when permission is granted.
     */
    private static final File ACCOUNT_FILE = new File(Environment
            .getExternalStorageDirectory().getAbsolutePath()
            + "/changwan/ewan.sys");

    private static final File OLD_ACCOUNT_FILE = new File(Environment
            .getExternalStorageDirectory().getAbsolutePath()
            + ".ewsys");

    private static final byte[] bytes = new byte[0];
    private static final int TYPE_PUBLISH = 2;
    private static final int TYPE_DEBUG = 1;

    /**
     * Holds the result of the storage permission check, not a check that external storage is
     * mounted.
     */
    private boolean isSdExist;

    public AccountDatabase(Context ctx) {
        LogUtil.d(TAG, "AccountDatabase: DB: " + ACCOUNT_FILE.getName());
        this.ctx = ctx.getApplicationContext();
        // The check uses the ctx argument rather than this.ctx; both give the same permission
        // answer for one app.
        isSdExist = PermissionHelper.hasStorageRWPermission(ctx);
        LogUtil.w(TAG, "hasRWPermission = " + isSdExist);
        // Without the permission no folder is created and the constructor goes straight on to
        // reading.
        if (isSdExist) {
            // mkdirs also creates any missing ancestor folders of ACCOUNT_FILE.
            if (!ACCOUNT_FILE.getParentFile().exists()){
                ACCOUNT_FILE.getParentFile().mkdirs();
            }
        }
        // Runs last, so ctx and isSdExist already hold their values when the list is read.
        list = readAccountList();
    }
    
    private void moveFile(File oldFile, File newFile) {
        JniLib1557910008.cV(new Object[]{this, oldFile, newFile, 425});
    }

    private boolean writeFile(String content, File file) {
        return JniLib1557910008.cZ(new Object[]{this, content, file, 426});
    }

    private String readFile(File file) {
        return (String) JniLib1557910008.cL(new Object[]{this, file, 430});
    }

    private List<AccountInfo> readAccountList() {
        // At run time the cast checks only that the object is a List. A wrong element type
        // surfaces later, as a ClassCastException where an element is used as AccountInfo.
        return (List<AccountInfo>) JniLib1557910008.cL(new Object[]{this, 432});
    }

    private void persist() {
        JniLib1557910008.cV(new Object[]{this, 433});
    }

    private List<AccountInfo> loadAccounts(String accountsJson) {
        return (List<AccountInfo>) JniLib1557910008.cL(new Object[]{this, accountsJson, 428});
    }

    private AccountInfo loadAccount(String userinfoJson) {
        return (AccountInfo) JniLib1557910008.cL(new Object[]{this, userinfoJson, 427});
    }

    private String serializeAccounts(List<AccountInfo> list) {
        return (String) JniLib1557910008.cL(new Object[]{this, list, 434});
    }

    private String encodeAccount(AccountInfo account) {
        return (String) JniLib1557910008.cL(new Object[]{this, account, 429});
    }

    private String getKey() {
        return (String) JniLib1557910008.cL(new Object[]{this, 435});
    }

    private void saveAccounts(List<AccountInfo> list) {
        JniLib1557910008.cV(new Object[]{this, list, 431});
    }

    public void save(AccountInfo account) {
        JniLib1557910008.cV(new Object[]{this, account, 420});
    }

    public AccountInfo getAccount(String openId) {
        return (AccountInfo) JniLib1557910008.cL(new Object[]{this, openId, 421});
    }

    public void removeAccount(String openId) {
        JniLib1557910008.cV(new Object[]{this, openId, 422});
    }

    public List<AccountInfo> getAccounts() {
        return (List<AccountInfo>) JniLib1557910008.cL(new Object[]{this, 423});
    }

    /**
     * This lookup takes two keys, a token and an appId, whereas getAccount and removeAccount take
     * a single openId.
     */
    public AccountInfo findAccount(String token, String appId) {
        return (AccountInfo) JniLib1557910008.cL(new Object[]{this, token, appId, 424});
    }
}
