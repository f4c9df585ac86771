/*
 * Turns a server response string into one callback call: parse URL-decodes the text when
 * needsDecode allows and reads it as JSON. On a status equal to ResultCode.SUCCESS it delivers the
 * subclass's parseData result, otherwise the server's error code and message. Subclasses supply
 * getTag and parseData and may override needsDecode. Any exception in parsing ends as
 * ResultCode.SERVICE_BUSY.
 */
package cn.mibetia.supersdk.parser;

import android.content.Context;
import android.text.TextUtils;

import cn.mibetia.supersdk.code.ResultCode;
import cn.mibetia.supersdk.util.LogUtil;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseParser<T> {
    protected Context context;
    protected ParseCallback<T> callback;
    protected int protocol;
    public BaseParser(Context context, int protocol, ParseCallback<T> cb) {
        this.protocol = protocol;
        this.context = context.getApplicationContext();
        this.callback = cb;
    }
    protected void deliverResult(T result) {
        if (this.callback!=null) {
            this.callback.onSuccess(result);
        }
    }
    protected void handleError(int errCode) {
        deliverError(errCode, ResultCode.getErrorMessage(context,
                errCode));
    }
    protected void deliverError(int errCode, String errMsg) {
        if (this.callback!=null) {
            this.callback.onError(errCode, errMsg);
        }
    }
    public void parse(String result) {
        LogUtil.i(getTag(), this.protocol+": Response: "+result);
        if (needsDecode()) {
            // Null or empty text skips decoding; a decode failure is logged and the raw text is
            // parsed as is.
            if(!TextUtils.isEmpty(result)){
                try {
					result=URLDecoder.decode(result, "UTF-8");
				} catch (Exception e) {
					LogUtil.w(getTag(), this.protocol+": URLDecode error: ", e);
				}
            }
        }
        try {
            JSONObject json = new JSONObject(result);
            if(json.getInt("status")==ResultCode.SUCCESS){
                deliverResult(parseData(json));
            }else{
                // Example: a status other than SUCCESS with error 5 and errorMsg "x" delivers (5,
                // "x"); a missing error or errorMsg key throws and becomes SERVICE_BUSY instead.
                int errCode = json.getInt("error");
                String errMsg = json.getString("errorMsg");
                deliverError(errCode, errMsg);
            }
        } catch (Exception e) {
            LogUtil.e(getTag(), this.protocol+": JsonParse error: ",e);
            handleError(ResultCode.SERVICE_BUSY);
        }
    }
    protected boolean needsDecode(){
    	return true;
    }
    protected abstract String getTag();
    protected abstract T parseData(JSONObject json) throws JSONException;
}
