/*
 * Runs the numbered bodies of DataManager and AccountDatabase. run sends selectors 436 and above
 * to dataManager and the rest to accountDatabase. DataManager keeps one GlobalData, stored as
 * three JSON strings (activation config, init data, user data) in the PREF_CORE_DATA preferences.
 * It is loaded on the first getGlobalData and written back key by key. AccountDatabase keeps an
 * in-memory account list, newest first and capped at MAX_ACCOUNTS, and mirrors it to an encrypted
 * file only while isSdExist is true; singleton creation and file access each lock on their class's
 * "bytes" object.
 */
package com.bangcle.andJni;

import static com.bangcle.andJni.JniLib1557910008.call;
import static com.bangcle.andJni.JniLib1557910008.get;
import static com.bangcle.andJni.JniLib1557910008.set;

import android.content.Context;
import android.content.SharedPreferences;

import cn.mibetia.supersdk.bean.AccountInfo;
import cn.mibetia.supersdk.bean.ActivateData;
import cn.mibetia.supersdk.bean.GlobalData;
import cn.mibetia.supersdk.bean.InitData;
import cn.mibetia.supersdk.bean.UserData;
import cn.mibetia.supersdk.data.AccountDatabase;
import cn.mibetia.supersdk.data.Constants;
import cn.mibetia.supersdk.data.DataManager;
import cn.mibetia.supersdk.util.ByteUtils;
import cn.mibetia.supersdk.util.CryptoUtils;
import cn.mibetia.supersdk.util.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bodies of data/: DataManager (436-447) and AccountDatabase (420-435).
 */
final class DataBodies {
    private static final String TAG = LogUtil.makeLogTag("DataManager");
    /**
     * Preference keys for the init and user parts; the activation part is stored under
     * PREF_ACTIVATION instead.
     */
    private static final String KEY_INIT = "init";
    private static final String KEY_USER = "user";

    /**
     * A selector above 447 lands in dataManager's default (445) branch, and any selector below 436
     * lands in accountDatabase, whose default is 424.
     */
    static Object run(int s, Object[] a) throws Exception {
        return s >= 436 ? dataManager(s, a) : accountDatabase(s, a);
    }

    // region DataManager

    private static Object dataManager(int s, Object[] a) throws Exception {
        // The singleton getter takes no arguments, so it is handled before a[0] and a[1] are read.
        // Checking and creating dm under the shared lock gives concurrent first callers the same
        // instance.
        if (s == 446) {
            synchronized (get(DataManager.class, "bytes")) {
                DataManager dm = get(DataManager.class, "dm");
                if (dm == null) {
                    dm = JniLib1557910008.construct(DataManager.class.getName());
                    set(DataManager.class, "dm", dm);
                }
                return dm;
            }
        }
        // Every other DataManager selector expects the instance in a[0] and a Context in a[1].
        DataManager dm = (DataManager) a[0];
        Context cxt = (Context) a[1];
        switch (s) {
            case 447:
                return load(cxt);
            // Replaces the cached GlobalData with a fresh load, which drops any in-memory changes
            // that were not saved.
            case 436:
                set(dm, "gd", call(dm, "loadGlobalData", cxt));
                return null;
            case 437:
                // Only the first call, or one made after gd became null, reads preferences. Later
                // calls return the cached object, so changes made to it are seen at once by 438
                // and 439, even before they are saved.
                if (get(dm, "gd") == null) {
                    dm.init(cxt);
                }
                return get(dm, "gd");
            case 438:
                return dm.getGlobalData(cxt).getInitData();
            case 439:
                return dm.getGlobalData(cxt).getUserData();
            case 440:
                GlobalData gd = dm.getGlobalData(cxt);
                // Each part is a separate commit; a null part removes its key instead of storing a
                // value.
                save(cxt, Constants.PrefKeys.PREF_ACTIVATION, gd.getConfig());
                save(cxt, KEY_INIT, gd.getInitData());
                save(cxt, KEY_USER, gd.getUserData());
                return null;
            case 441:
                UserData user = dm.getUserData(cxt);
                return user == null ? null : user.getSessionId();
            case 442:
                // An "init" key that is missing reads back as null, so this is false until init
                // data has been set or saved.
                return dm.getInitData(cxt) != null;
            case 443:
                // Clears every key in the SDK preferences file, including the init server index
                // kept there. The empty GlobalData replaces the cache so that old values do not
                // come back on the next save.
                prefs(cxt).edit().clear().commit();
                set(dm, "gd", new GlobalData());
                return null;
            case 444:
                save(cxt, KEY_INIT, dm.getGlobalData(cxt).getInitData());
                return null;
            default: // 445
                save(cxt, KEY_USER, dm.getGlobalData(cxt).getUserData());
                return null;
        }
    }

    /** The SDK's own preferences file, PREF_CORE_DATA. */
    static SharedPreferences prefs(Context cxt) {
        return cxt.getSharedPreferences(Constants.PrefKeys.PREF_CORE_DATA, Context.MODE_PRIVATE);
    }

    /**
     * A key that was never saved leaves its part null, but stored text that is not valid JSON
     * throws JSONException out of the selector.
     */
    private static GlobalData load(Context cxt) throws JSONException {
        GlobalData gd = new GlobalData();
        gd.setConfig(read(cxt, Constants.PrefKeys.PREF_ACTIVATION, ActivateData.class));
        gd.setInitData(read(cxt, KEY_INIT, InitData.class));
        gd.setUserData(read(cxt, KEY_USER, UserData.class));
        return gd;
    }

    private static <T> T read(Context cxt, String key, Class<T> type) throws JSONException {
        String text = prefs(cxt).getString(key, null);
        return text == null ? null : Beans.fromJson(new JSONObject(text), type);
    }

    private static void save(Context cxt, String key, Object bean) throws JSONException {
        SharedPreferences.Editor editor = prefs(cxt).edit();
        if (bean == null) {
            editor.remove(key);
        } else {
            editor.putString(key, Beans.toJson(bean).toString());
        }
        // commit writes synchronously, so the value is on disk before the selector returns.
        editor.commit();
    }

    // endregion

    // region AccountDatabase

    private static Object accountDatabase(int s, Object[] a) throws Exception {
        // The file and the list are fetched up front for every account selector, including those
        // that take only file arguments.
        AccountDatabase db = (AccountDatabase) a[0];
        File accountFile = get(AccountDatabase.class, "ACCOUNT_FILE");
        List<AccountInfo> list = get(db, "list");
        switch (s) {
            case 425:
                moveFile((File) a[1], (File) a[2]);
                return null;
            case 426:
                // 426 and 430 share the class-wide "bytes" lock, so a read made through these
                // selectors never overlaps a write made through them.
                synchronized (get(AccountDatabase.class, "bytes")) {
                    return writeFile((String) a[1], (File) a[2]);
                }
            case 430:
                synchronized (get(AccountDatabase.class, "bytes")) {
                    return readFile((File) a[1]);
                }
            case 432:
                return readAccountList(db, accountFile);
            case 433:
                call(db, "saveAccounts", list);
                return null;
            case 428:
                List<AccountInfo> accounts = new ArrayList<>();
                // Each element is read as a string and decoded by loadAccount, the same form 434
                // writes, so the two round-trip.
                JSONArray array = new JSONArray((String) a[1]);
                for (int i = 0; i < array.length(); i++) {
                    accounts.add((AccountInfo) call(db, "loadAccount", array.getString(i)));
                }
                return accounts;
            case 427:
                return Beans.fromJson(new JSONObject((String) a[1]), AccountInfo.class);
            case 434:
                JSONArray out = new JSONArray();
                for (AccountInfo account : (List<AccountInfo>) a[1]) {
                    out.put(call(db, "encodeAccount", account));
                }
                return out.toString();
            case 429:
                return Beans.toJson(a[1]).toString();
            case 435:
                // The key comes only from the account file's name: the first 16 characters of its
                // hash.
                return ByteUtils.hash(accountFile.getName()).substring(0, 16);
            case 431:
                // Without storage nothing is written, and the accounts live only in memory.
                if ((Boolean) get(db, "isSdExist")) {
                    String json = call(db, "serializeAccounts", a[1]);
                    // serialize, then encrypt, then write; readAccountList undoes these steps in
                    // reverse.
                    call(db, "writeFile", CryptoUtils.encrypt(json, call(db, "getKey")), accountFile);
                }
                return null;
            case 420:
                AccountInfo account = (AccountInfo) a[1];
                // Any entry with the same openId is removed first, so adding an account again
                // moves it to the front. The list is then trimmed from the end: with a cap of 3,
                // adding A to [B,C,D] gives [A,B,C,D], then [A,B,C].
                synchronized (list) {
                    remove(list, account.getOpenId());
                    list.add(0, account);
                    while (list.size() > (Integer) get(AccountDatabase.class, "MAX_ACCOUNTS")) {
                        list.remove(list.size() - 1);
                    }
                }
                // persist runs after the lock is released.
                call(db, "persist");
                return null;
            case 421:
                synchronized (list) {
                    for (AccountInfo info : list) {
                        // equal treats two null openIds as a match.
                        if (equal(info.getOpenId(), (String) a[1])) {
                            return info;
                        }
                    }
                }
                return null;
            case 422:
                synchronized (list) {
                    remove(list, (String) a[1]);
                }
                call(db, "persist");
                return null;
            case 423:
                synchronized (list) {
                    // Returns a copy so that callers can iterate it without holding the lock.
                    return new ArrayList<>(list);
                }
            default: // 424
                // A match needs both the token and the appId to be equal.
                synchronized (list) {
                    for (AccountInfo info : list) {
                        if (equal(info.getToken(), (String) a[1])
                                && equal(info.getAppId(), (String) a[2])) {
                            return info;
                        }
                    }
                }
                return null;
        }
    }

    /**
     * An empty list comes back when storage is absent, or when the file is missing or empty. A
     * file at the old location is moved first so its contents are read from the new path. A
     * decrypt or parse failure is only logged, and the list stays empty because addAll runs only
     * after loadAccounts returns.
     */
    private static List<AccountInfo> readAccountList(AccountDatabase db, File accountFile)
            throws Exception {
        List<AccountInfo> accounts = new ArrayList<>();
        if (!(Boolean) get(db, "isSdExist")) {
            return accounts;
        }
        File old = get(AccountDatabase.class, "OLD_ACCOUNT_FILE");
        if (old.exists()) {
            call(db, "moveFile", old, accountFile);
        }
        String content = call(db, "readFile", accountFile);
        if (content == null || content.isEmpty()) {
            return accounts;
        }
        try {
            String json = CryptoUtils.decrypt(content, call(db, "getKey"));
            accounts.addAll(call(db, "loadAccounts", json));
        } catch (Exception e) {
            LogUtil.w(TAG, "account file unreadable", e);
        }
        return accounts;
    }

    private static void remove(List<AccountInfo> list, String openId) {
        // Iterating backwards keeps each removal from shifting an entry that has not been checked
        // yet, so every duplicate is removed.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (equal(list.get(i).getOpenId(), openId)) {
                list.remove(i);
            }
        }
    }

    private static boolean equal(String x, String y) {
        return x == null ? y == null : x.equals(y);
    }

    private static void moveFile(File oldFile, File newFile) throws IOException {
        if (!oldFile.exists()) {
            return;
        }
        // If renaming fails, the content is copied instead, and the old file is deleted only when
        // the copy succeeded, so a failed copy leaves it in place for the next try.
        if (!oldFile.renameTo(newFile)) {
            String content = readFile(oldFile);
            if (content != null && writeFile(content, newFile)) {
                oldFile.delete();
            }
        }
    }

    private static boolean writeFile(String content, File file) {
        // FileOutputStream truncates an existing file. Failures return false instead of throwing.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            LogUtil.w(TAG, "write " + file + " failed", e);
            return false;
        }
    }

    /**
     * Returns null both for a missing file and for a read error, and readAccountList treats both
     * like an empty file.
     */
    private static String readFile(File file) {
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            return new String(in.readAllBytes(), "UTF-8");
        } catch (IOException e) {
            LogUtil.w(TAG, "read " + file + " failed", e);
            return null;
        }
    }

    // endregion
}
