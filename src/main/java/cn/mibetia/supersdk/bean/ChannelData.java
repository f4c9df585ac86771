/*
 * Wraps one string, the type GetCodeApiCallback casts its results to.
 */
package cn.mibetia.supersdk.bean;

public class ChannelData {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
