/*
 * Turns a status-200 reply object into the bean that the selector names, mostly through
 * Beans.fromJson. The pay-list body builds the list itself, calling the parser's own
 * isPayTypeValid and containsPayType (87 and 88) by reflection so that it keeps each valid pay
 * type once.
 */
package com.bangcle.andJni;

import static com.bangcle.andJni.JniLib1557910008.call;

import cn.mibetia.supersdk.bean.ActivateData;
import cn.mibetia.supersdk.bean.ChannelData;
import cn.mibetia.supersdk.bean.ExtraCollectData;
import cn.mibetia.supersdk.bean.InitData;
import cn.mibetia.supersdk.bean.OrderData;
import cn.mibetia.supersdk.bean.PayListData;
import cn.mibetia.supersdk.bean.PayType;
import cn.mibetia.supersdk.bean.QueryRoleBindData;
import cn.mibetia.supersdk.bean.UserData;
import cn.mibetia.supersdk.bean.UserInfo;
import cn.mibetia.supersdk.channel.open.TxBalance;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Bodies of the parsers that build a bean from a status-200 reply (the whole reply object).
 */
final class ParserBodies {

    /**
     * The switch's default serves 93, so any selector added here without its own case would be
     * parsed as UserData.
     */
    static boolean handles(int s) {
        return s == 71 || s == 73 || s == 77 || s == 79 || s == 81 || s == 83 || s == 85
                || s == 87 || s == 88 || s == 89 || s == 91 || s == 93;
    }

    /**
     * a[0] is the parser instance and a[1] the reply object, or for 87 and 88 the pay types to
     * test.
     */
    static Object run(int s, Object[] a) throws Exception {
        switch (s) {
            case 71: return Beans.fromJson((JSONObject) a[1], ActivateData.class);
            case 73: return Beans.fromJson((JSONObject) a[1], ChannelData.class);
            case 77: return Beans.fromJson((JSONObject) a[1], UserInfo.class);
            case 79: return Beans.fromJson((JSONObject) a[1], ExtraCollectData.class);
            case 81: return Beans.fromJson((JSONObject) a[1], InitData.class);
            case 83: return Beans.fromJson((JSONObject) a[1], OrderData.class);
            case 85: return payList(a[0], (JSONObject) a[1]);
            case 87: // a pay type needs an id and a name
                PayType type = (PayType) a[1];
                // A null type, an id of 0 or less, or a missing or empty name is rejected.
                return type != null && type.getId() > 0 && type.getName() != null
                        && !type.getName().isEmpty();
            case 88:
                // Pay types are matched by id alone; an empty list gives false.
                for (PayType p : (List<PayType>) a[1]) {
                    if (p.getId() == ((PayType) a[2]).getId()) {
                        return true;
                    }
                }
                return false;
            case 89: return Beans.fromJson((JSONObject) a[1], QueryRoleBindData.class);
            case 91: return Beans.fromJson((JSONObject) a[1], TxBalance.class);
            default: return Beans.fromJson((JSONObject) a[1], UserData.class); // 93
        }
    }

    /**
     * A reply without a "payTypes" array gives an empty list. Invalid entries and repeated ids are
     * dropped, keeping the first; for example ids 3, 3 and 0 give a list holding only 3.
     */
    private static PayListData payList(Object parser, JSONObject json) throws Exception {
        List<PayType> types = new ArrayList<>();
        JSONArray array = json.optJSONArray("payTypes");
        for (int i = 0; array != null && i < array.length(); i++) {
            PayType type = Beans.fromJson(array.getJSONObject(i), PayType.class);
            // Going through call means an override of these checks in the parser's class is the
            // one that runs.
            if ((Boolean) call(parser, "isPayTypeValid", type)
                    && !(Boolean) call(parser, "containsPayType", types, type)) {
                types.add(type);
            }
        }
        PayListData data = new PayListData();
        data.setPayTypes(types);
        return data;
    }
}
