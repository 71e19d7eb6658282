/*
 * Holds one integer resource identifier constant for this package.
 */
package androidx.fragment;

public final class R$integer {
    /**
     * Compile-time constant, so code that references it copies its value.
     */
    public static final int status_bar_notification_info_maxnum = 0x7f0a0014;
}
