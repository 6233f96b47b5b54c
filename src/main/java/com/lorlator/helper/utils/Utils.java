/*
 * Static helpers for the UI: checking a request outcome, counting days, hiding the keyboard,
 * checking phone numbers, and reading the device id and the local IPv4 address.
 */
package com.lorlator.helper.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Date;

public class Utils {

    /**
     * 接口结果：httpStatus 为 200 即成功；否则提示 msg 并返回 false
     */
    public static boolean requestResult(Context context, String code, String msg, int httpStatus) {
        // Any status other than exactly 200, including other 2xx values, counts as failure.
        if (httpStatus == 200) {
            return true;
        }
        // Shows msg as a short toast, so this must run on a thread that can show toasts, such as
        // the main thread.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * 从 date 到今天的整天数
     */
    public static int daysBetween(Date date) {
        // Integer division truncates toward zero on fixed 24-hour days. A date 36 hours ago gives
        // 1, 12 hours in the future gives 0, and 36 hours in the future gives -1.
        return (int) ((System.currentTimeMillis() - date.getTime()) / 86400000L);
    }

    public static void hideKeyboard(EditText editText) {
        // Uses the EditText's window token, so the view must be attached to a window for the hide
        // to take effect.
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 11 位，1 开头，第二位 3-9
     */
    public static boolean isMobileNumber(String phone) {
        // matches requires the whole string to fit, so 13912345678 passes while 12912345678 or a
        // +86 prefix fails. A null phone throws.
        return phone.matches("1[3-9]\\d{9}");
    }

    /**
     * IMEI；没有 READ_PHONE_STATE 或读不到时为 ""
     */
    @SuppressLint("MissingPermission")
    public static String getIMEL(Context context) {
        try {
            // The id is read only after the permission check passes. Any exception from the lookup
            // is logged and falls through to the empty string.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                return imei == null ? "" : imei;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getIpAddress(Context context) {
        return getLocalIp();
    }

    /**
     * 本机第一个非回环 IPv4 地址，没有时为 null
     */
    public static String getLocalIp() {
        try {
            // Walks the interfaces and their addresses in the order the system lists them, so the
            // first match wins and IPv6 addresses are skipped.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
