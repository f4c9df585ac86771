package cn.mibetia.supersdk.check;

import android.app.Activity;
import android.content.Context;

import cn.mibetia.supersdk.open.Callback;
import cn.mibetia.supersdk.open.SimpleCallback;

/**
 * The channel SDK's side of the platform calls: SuperCore hands each game call on to it, with
 * its own listeners, plus the channel's user and account centres and the screen orientation.
 */
public interface ChannelBridge extends PlatformApi {
    void showUserCenter(Activity activity);

    void showAccountCenter(Activity activity);

    void setScreenOrientation(Activity activity, int type);

    void commonApi1(Object... objects);

    void commonApi2(Object... objects);

    Object commonApi3(Context context, Object... objects);

    void commonApi4(Context context, SimpleCallback callback, Object... objects);

    Object commonApi5(Context context, Object... objects);

    void commonApi6(Context context, Callback callback, Object... objects);
}
