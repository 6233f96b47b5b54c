/*
 * Reads device identifiers through Android services and files: a numeric carrier code and the raw
 * subscriber ID from TelephonyManager, the Wi-Fi MAC address, and the screen density. Every method
 * is static and keeps no state, so calls can come in any order. getMacAddress(Context) picks a
 * strategy by API level: below 23 it asks WifiManager, at 23 it reads the wlan0 sysfs file, and
 * from 24 on it scans network interfaces.
 */
package com.lorlator.helper.utils.ad;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class MacUtil {
    /**
     * Maps the subscriber ID prefix to a small code: one group of prefixes gives 1, another gives
     * 3, a single prefix gives 2. Any other prefix, a null ID or a missing READ_PHONE_STATE
     * permission gives 0. For example, an ID starting with 46001 yields 3.
     */
    public static int getOperator(Context context) {
        int operatorInt = 0;
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int status = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
        if (status != PackageManager.PERMISSION_GRANTED) {
            return operatorInt;
        }
        // The annotation only silences lint; the permission check above is what keeps this call
        // from running without the permission.
        @SuppressLint("MissingPermission") String operator = manager.getSubscriberId();
        Log.i("qweqwes", "运营商代码" + operator);
        if (operator != null) {
            if (operator.startsWith("46000") || operator.startsWith("46002") || operator.startsWith("46007")) {
                operatorInt = 1;
            } else if (operator.startsWith("46001") ||operator.startsWith("46006")) {
                operatorInt = 3;
            } else if (operator.startsWith("46003")) {
                operatorInt = 2;
            }
        }
        return  operatorInt;
    }

    /**
     * Returns the raw subscriber ID, or an empty string when the permission is missing, the ID is
     * null, or any exception is thrown, so it never returns null.
     */
    @SuppressLint("MissingPermission")
    public static String getIMSI(Context context) {
        try {
            TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            String imsi = telManager.getSubscriberId();
            if (imsi == null) {
                return "";
            }
            return imsi;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * 获取手机mac
     */
    public static String getMacAddress(Context context) {
        // 如果是6.0以下，直接通过wifimanager获取
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return getMacDefault(context);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return getMacAddress();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getMacFromHardware();
        }
        return "02:00:00:00:00:00";
    }

    /**
     * Reads the MAC from the current Wi-Fi connection info and upper-cases it with an English
     * locale. A null context or WifiManager yields the fallback string. A null WifiInfo yields
     * null, and an exception from getConnectionInfo is swallowed and ends in that null case.
     */
    public static String getMacDefault(Context context) {
        String mac = "02:00:00:00:00:00";
        if (context == null) {
            return mac;
        }

        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifi == null) {
            return mac;
        }
        WifiInfo info = null;
        try {
            info = wifi.getConnectionInfo();
        } catch (Exception e) {
        }
        if (info == null) {
            return null;
        }
        mac = info.getMacAddress();
        if (!TextUtils.isEmpty(mac)) {
            mac = mac.toUpperCase(Locale.ENGLISH);
        }
        return mac;
    }

    /**
     * android 6.0及以上、7.0以下 获取mac地址
     */

    public static String getMacAddress() {
        // Starts as the fallback string, which is returned unchanged if the sysfs file cannot be
        // opened or read. An empty file makes readLine return null.
        String WifiAddress = "02:00:00:00:00:00";
        try {
            try (BufferedReader reader = new BufferedReader(new FileReader(new File("/sys/class/net/wlan0/address")))) {
                WifiAddress = reader.readLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return WifiAddress;
    }

    /**
     * 遍历循环所有的网络接口，找到接口是 wlan0
     */
    public static String getMacFromHardware() {
        try {
            List<NetworkInterface> all;
            all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Only the interface named wlan0, in any letter case, is used. If none exists, the
                // loop ends and the fallback string is returned.
                if (!nif.getName().equalsIgnoreCase("wlan0"))
                    continue;
                byte[] macBytes = nif.getHardwareAddress();
                // A wlan0 interface with no hardware address returns an empty string, not the
                // fallback.
                if (macBytes == null) {
                    return "";
                }
                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two upper-case hex digits and a colon; for example, bytes
                    // 0x0A and 0xFF give "0A:FF:", and the step below drops the trailing colon.
                    res1.append(String.format("%02X:", b));
                }
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }

    public static int getDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }
}
