package cn.mibetia.supersdk.util;

public class TextUtil {
    /**
     * True for null, "" and text of white space only.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }
}
