package cn.mibetia.supersdk.check;

/**
 * 就绪状态检查
 */
public interface Checkable {
    /**
     * 检查是否准备就绪
     */
    boolean isReady();
}
