package com.bangcle.andJni;

import static com.bangcle.andJni.JniLib1557910008.callSuper;
import static com.bangcle.andJni.JniLib1557910008.get;
import static com.bangcle.andJni.JniLib1557910008.set;

import cn.mibetia.supersdk.api.BaseApi;
import cn.mibetia.supersdk.api.ReportOnlineTimeApi;

import java.lang.invoke.MethodType;
import java.util.Map;

/**
 * ReportOnlineTimeApi (61, 62) and SubmitTxPayResultApi (63, 64): execute keeps the parameters
 * and sends them; a failed send is sent again, up to ReportOnlineTimeApi's maxRetries more
 * times, before the error reaches the callback.
 */
final class RetryBodies {
    /** BaseApi's execute and deliverError, for calling them as super does. */
    static final MethodType EXECUTE = MethodType.methodType(void.class, Map.class);
    static final MethodType DELIVER_ERROR =
            MethodType.methodType(void.class, int.class, String.class);

    static Object run(int s, Object[] a) throws Throwable {
        Object api = a[0];
        if (s == 62 || s == 64) {
            set(api, "map", a[1]);
            set(api, "pendingStatus", 0);
            callSuper(api, BaseApi.class, "execute", EXECUTE, a[1]);
            return null;
        }
        int tries = get(api, "pendingStatus");
        if (tries < (Integer) get(ReportOnlineTimeApi.class, "maxRetries")) {
            set(api, "pendingStatus", tries + 1);
            callSuper(api, BaseApi.class, "execute", EXECUTE, (Object) get(api, "map"));
        } else {
            callSuper(api, BaseApi.class, "deliverError", DELIVER_ERROR, a[1], a[2]);
        }
        return null;
    }
}
