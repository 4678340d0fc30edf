/*
 * Reads and writes single values in the app's default SharedPreferences by key, with the SP_
 * constants as the shared key names. Every write uses apply, which updates memory at once and
 * writes to disk in the background.
 */
package in.sysalor.app.krishakbondhu.utils;

import android.content.Context;
import android.preference.PreferenceManager;

public class PreferenceHelper {
    /**
     * Key names passed to the save and retrieve methods; a key must be read back with the same
     * type it was saved with.
     */
    public static final String SP_USER = "sp_user";
    public static final String SP_IS_LOGIN = "sp_is_login";
    public static final String SP_PUBLIC_KEY = "sp_public_key";
    public static final String SP_ACCESS_TOKEN = "sp_access_token";
    public static final String SP_TOKEN_TYPE = "sp_token_type";
    public static final String SP_LOGIN_RESPONSE = "sp_login_response";

    /**
     * A null Integer throws NullPointerException when unboxed for putInt.
     */
    public static void save(Context context, String key, Integer input) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, input).apply();
    }

    /**
     * A missing key returns 0 here, "" or false in the other readers, so an absent value looks the
     * same as a stored zero, empty string or false.
     */
    public static Integer retrieveInteger(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, 0);
    }

    public static void save(Context context, String key, String input) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, input).apply();
    }

    public static String retrieveString(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    public static void save(Context context, String key, boolean input) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, input).apply();
    }

    public static boolean retrieveBoolean(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }

    /**
     * Removes every key in the default preferences, including ones not named by these constants.
     */
    public static void clear(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().apply();
    }

    public static void remove(Context context, String key) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(key).apply();
    }

}
