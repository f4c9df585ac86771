/*
 * UserData-typed API on BaseApi: the constructor passes context, protocol and result callback to
 * the base class. Each override supplies the log tag, the parser, or success and error delivery by
 * handing this object, its arguments and a fixed integer to a JniLib1557910008 call, casting the
 * result where one is returned.
 */
package cn.mibetia.supersdk.api;

import android.content.Context;

import cn.mibetia.supersdk.net.ResultCallback;
import cn.mibetia.supersdk.bean.UserData;
import cn.mibetia.supersdk.parser.BaseParser;
import cn.mibetia.supersdk.util.LogUtil;

import com.bangcle.andJni.JniLib1557910008;

public class UserApi extends BaseApi<UserData> {
    private static final String TAG = LogUtil.makeLogTag("UserApi");
    public UserApi(Context context, int protocol, ResultCallback<UserData>
            cb) {
        super(context, protocol, cb);
    }
    @Override
    protected String getLogTag() {
        return (String) JniLib1557910008.cL(new Object[]{this, 69});
    }
    @Override
    protected BaseParser<UserData> getParser() {
        return (BaseParser) JniLib1557910008.cL(new Object[]{this, 70});
    }
    @Override
    protected void deliverSuccess(UserData result) {
    	JniLib1557910008.cV(new Object[]{this, result, 68});
    }
    @Override
    protected void deliverError(int errCode, String errMsg) {
    	JniLib1557910008.cV(new Object[]{this, errCode, errMsg, 67});
    }
}
