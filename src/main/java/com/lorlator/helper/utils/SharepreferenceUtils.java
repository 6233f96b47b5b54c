/*
 * Wraps Android SharedPreferences in static helpers over two private files. The unsuffixed methods
 * use "string", which holds user data, and the pair ending in 1 uses "data". Each write edits one
 * key and commits synchronously, and each read returns a default when the key is absent.
 */
package com.lorlator.helper.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class SharepreferenceUtils {
    //保存数据
    public static void putInfo(Context context, String key, String value) {
        // commit writes to disk on the calling thread, and its boolean result is ignored.
        SharedPreferences sp = context.getSharedPreferences("string", context.MODE_PRIVATE);
        //把String类型的值保存到sp中 加上一个 "key"
        Editor editor = sp.edit();
        editor.putString(key, value);
        //提交
        editor.commit();
    }

    public static void putInfo1(Context context, String key, String value) {
        // Writes to the "data" file, which clearKey leaves alone, so values here, such as the
        // "first" flag DialogUtil writes, survive logout.
        SharedPreferences sp = context.getSharedPreferences("data", context.MODE_PRIVATE);
        //把String类型的值保存到sp中 加上一个 "key"
        Editor editor = sp.edit();
        editor.putString(key, value);
        //提交
        editor.commit();
    }

    public static String getInfo1(String str, Context context) {

        //有一个命名文件
        SharedPreferences sp = context.getSharedPreferences("data", context.MODE_PRIVATE);
        // Returns an empty string, not null, when the key is missing.
        return sp.getString(str, "");
    }

    public static String getInfo(String str, Context context) {

        //有一个命名文件
        SharedPreferences sp = context.getSharedPreferences("string", context.MODE_PRIVATE);
        return sp.getString(str, "");
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences sp = context.getSharedPreferences("string", context.MODE_PRIVATE);
        //把int类型的值保存到sp中 加上一个 "key"
        Editor editor = sp.edit();
        editor.putInt(key, value);
        //提交
        editor.commit();
    }

    public static int getInt(String str, Context context) {

        //有一个命名文件
        SharedPreferences sp = context.getSharedPreferences("string", context.MODE_PRIVATE);
        // Returns -1 when the key is missing, which LoginUtils.isLogin treats as logged out.
        return sp.getInt(str, -1);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences sp = context.getSharedPreferences("string", context.MODE_PRIVATE);
        //把boolean类型的值保存到sp中 加上一个 "key"
        Editor editor = sp.edit();
        editor.putBoolean(key, value);
        //提交
        editor.commit();
    }

    /**
     * 减除某个key的值
     *
     * @param keys
     */
    public static boolean removeKey(String keys, Context context) {
        // Returns true whatever commit reports.
        SharedPreferences sp = context.getSharedPreferences("string", context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.remove(keys);
        editor.commit();
        return true;
    }

    public static boolean clearKey(Context context) {
        SharedPreferences sp = context.getSharedPreferences("string", context.MODE_PRIVATE);
        Editor editor = sp.edit();
        // Removes every key in "string", userId included, and leaves the "data" file untouched.
        editor.clear();
        editor.commit();
        return true;
    }
}
