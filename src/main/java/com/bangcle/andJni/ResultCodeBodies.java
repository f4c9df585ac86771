package com.bangcle.andJni;

import android.content.Context;

import cn.mibetia.supersdk.util.AppContext;
import cn.mibetia.supersdk.util.ResUtil;

/**
 * ResultCode's bodies: the message for a code from the string resources super_error_CODE, and
 * super_error_unknown for a code without its own message.
 */
final class ResultCodeBodies {

    static Object run(int selector, Object[] a) {
        if (selector == 613) {
            return message((Context) a[0], (Integer) a[1]);
        }
        return message(AppContext.getContext(), (Integer) a[0]);
    }

    private static String message(Context context, int code) {
        if (context == null) {
            return String.valueOf(code);
        }
        int id = ResUtil.getId(context, "super_error_" + code, "string");
        if (id == 0) {
            id = ResUtil.getId(context, "super_error_unknown", "string");
        }
        return context.getString(id);
    }
}
