/*
 * Groups the SDK's fixed values into nested static classes: version, server endpoints, mode and
 * result codes, login and init states, network and floating-view settings, storage paths, HTTP
 * defaults, and preference and setting keys. Each static final primitive or String built only from
 * literals is a compile-time constant, so javac copies its value into every class that reads it.
 * After a value changes, every user must be recompiled. The StoragePaths entries that call
 * Environment are worked out at run time instead.
 */
package cn.mibetia.supersdk.data;

import android.os.Environment;

public class Constants {

    public final static class VersionInfo {

        /**
         * The digits of VERSION_NAME without the dots, 4.2.1, give VERSION_CODE, 421. Keep the
         * three fields in step when bumping a release.
         */
        public static final String BUILD_TIME = "201905151642";
        public static final String VERSION_NAME = "4.2.1";
        public static final int VERSION_CODE = 421;

    }

    public final static class ServerUrls {

        public static final String INIT_URL = "https://duoinitsupersdk.example/superv300";
        /**
         * This is the same string as INIT_URL, so both names point to one endpoint.
         */
        public static final String INIT_URL_BACKUP = INIT_URL;
        public static final String SECONDARY_INIT_URL = "http://initsupersdk.example/superv300";
        public static final String DEV_INIT_URL = "https://devpaycenter.example/SuperSDK-Init/superv300";
        /**
         * 测试环境支付URL
         */
        public static final String DEV_INTERFACE_URL = "http://dev.paycenter.example/SuperSDK-Interface/superv300";
        /**
         * Environment selectors: 0 for the dev environment and 1 for production.
         */
        public static final int ENV_DEV = 0;
        public static final int ENV_PROD = 1;
        /**
         * Holds the same value as DEV_INIT_URL.
         */
        public static final String DEFAULT_INIT_URL = "https://devpaycenter.example/SuperSDK-Init/superv300";
    }

    public final static class ModeFlags {

        /**
         * Only two mode values, 1 and 2; zero is not a defined mode here.
         */
        public static final int MODE_PRIMARY = 1;
        public static final int MODE_SECONDARY = 2;

    }

    public final static class RequestCodes {

        public static final int CODE_OK = 1;
        public static final int CODE_ERROR = 5;
        public static final int CODE_TIMEOUT = 5;
        public static final int CODE_CANCEL = 7;

    }

    public final static class FloatModes {

        /**
         * Show is 1 and hide is 2, so 0 matches neither.
         */
        public final static int FLOAT_MODE_SHOW = 1;
        public final static int FLOAT_MODE_HIDE = 2;

    }

    public final static class LoginStates {

        /**
         * Each value is the one before it plus one: NONE 0, STATE_LOGGING_IN 1, STATE_LOGGED_IN 2.
         * Inserting a state in the middle shifts the values after it.
         */
        public static final int NONE = 0;
        public static final int STATE_LOGGING_IN = NONE + 1;
        public static final int STATE_LOGGED_IN = STATE_LOGGING_IN + 1;

    }

    public final static class InitStates {

        /**
         * The chain gives IDLE 0, RUNNING 1, SUCCESS 2, FAILED 3 and TIMEOUT 4. Any stored or
         * compared number changes if an entry is added in between.
         */
        public static final int INIT_STATE_IDLE = 0;
        public static final int INIT_STATE_RUNNING = INIT_STATE_IDLE + 1;
        public static final int INIT_STATE_SUCCESS = INIT_STATE_RUNNING + 1;
        public static final int INIT_STATE_FAILED = INIT_STATE_SUCCESS + 1;
        public static final int INIT_STATE_TIMEOUT = INIT_STATE_FAILED + 1;

    }

    public final static class NetworkSettings {

        /**
         * Millisecond values by their names: 300 is 0.3 s to connect, 3000 is 3 s to read, and
         * 6000 is 6 s for a retry.
         */
        public static final int CONNECT_TIMEOUT_MS = 300;
        public static final int READ_TIMEOUT_MS = 3000;
        public static final int RETRY_TIMEOUT_MS = 6000;
        /**
         * A value of -1 for the float position and size marks the "not set" default.
         */
        public static final int FLOAT_DEFAULT_X = -1;
        public static final int FLOAT_DEFAULT_Y = -1;
        public static final int FLOAT_DEFAULT_SIZE = -1;
        public static final float FLOAT_ALPHA = 0.6F;
        public static final int FLOAT_PLACE_LEFT = 0;
        /**
         * Left is 0 and right is 0 + 1 = 1.
         */
        public static final int FLOAT_PLACE_RIGHT = FLOAT_PLACE_LEFT + 1;
        public static final String FLOAT_PLACE_X_KEY = "float_place_x";
        public static final String FLOAT_PLACE_Y_KEY = "float_place_y";
    }

    public final static class StoragePaths {

        /**
         * These three are read from Environment when StoragePaths is first used. With a root of
         * "/storage/emulated/0", SUPERSDK_DIR is "/storage/emulated/0/supersdk/" and DOWNLOAD_DIR
         * is "/storage/emulated/0/supersdk/down/".
         */
        public static final String SUPERSDK_DIR = Environment.getExternalStorageDirectory().getPath()
                + "/supersdk/";
        public static final String PAY_DIR = Environment.getExternalStorageDirectory().getPath()
                + "/ewansupersdkv200/Pay/";
        public static final String DOWNLOAD_DIR = SUPERSDK_DIR + "down/";
        public static final String NETWORK_LOG_DIR = Environment.getExternalStorageDirectory().getPath()
                + "/changwan/networklogs/";
        /**
         * These four names have no leading slash, so each is relative to whatever base folder the
         * caller joins it to.
         */
        public static final String APP_ID_FILE = "ewansupersdk/ewan_appid.txt";
        public static final String SIGN_KEY_FILE = "ewansupersdk/ewan_signkey.txt";
        public static final String DEBUG_MODE_FILE = "ewansupersdk/ewan_debugmodel.txt";
        public static final String PACKET_ID_FILE = "cw_packetid.txt";

    }

    public final static class HttpDefaults {

        public static final String CHARSET_UTF8 = "UTF-8";
        /**
         * The value is lower-case "get"; equals("GET") will not match it, only equalsIgnoreCase
         * will.
         */
        public static final String HTTP_METHOD_GET = "get";
        public static final int RETRY_COUNT_DOWNLOAD = 3;
        public static final int RETRY_COUNT_UPLOAD = 3;
        public static final String PING_HOST = "www.baidu.com";
        public static final int RETRY_COUNT_PING = 3;
        /**
         * A fully qualified class name kept as a string, so the class is only looked up by name.
         */
        public static final String THIRD_SDK_CLASS = "cn.mibetia.supersdk.channel.SuperThirdSdk";
        public static final int MAX_PACKET_COUNT = 100;

    }

    public final static class PrefKeys {

        /**
         * Renaming a key hides values already stored under the old name from code that reads the
         * new one.
         */
        public static final String PREF_ORDER = "order";
        public static final String PREF_ACTIVATION = "SuperSdkActivation";
        public static final String PREF_LINK_ID = "link_id";
        public static final String PREF_LAST_OPEN_ID = "last_open_id";
        public static final String PREF_NOTICE_LOGIN_COUNT = "notice_login_count";
        public static final String PREF_NOTICE_INIT_COUNT = "notice_init_count";
        public static final String PREF_CORE_DATA = "core_data";
        public static final String PREF_INIT_URL_INDEX = "init_url_index";

    }

    public final static class SettingKeys {

        /**
         * Every key in this group but the last starts with EWAN_SUPERSDK_.
         */
        public static final String INIT_DELAY_KEY = "EWAN_SUPERSDK_INIT_DELAY";
        public static final String SHOW_INIT_PERMISSION_KEY = "EWAN_SUPERSDK_SHOW_INIT_PERMISSION";
        public static final String REQUEST_READ_PHONE_STATE_KEY = "EWAN_SUPERSDK_REQUEST_READ_PHONE_STATE";
        public static final String SCREEN_ORIENTATION_KEY = "EWAN_SUPERSDK_SCREENORIENTATION";
        public static final String SHOW_INIT_FAIL_KEY = "EWAN_SUPERSDK_SHOW_INIT_FAIL";
        public static final String SHOW_INIT_LOADING_KEY = "EWAN_SUPERSDK_SHOW_INIT_LOADING";
        public static final String WELCOME_TIMES_KEY = "EWAN_SUPERSDK_WELCOME_TIMES";
        public static final String WELCOME_UID_KEY = "EWAN_SUPERSDK_WELCOME_UID";
        public static final String FLOAT_HW_STATUS_KEY = "FLOAT_HW_STATUS";

    }

}
