/*
 * Checks for null or empty strings, reads values from the app's "shudong" preferences file, and
 * signs request parameters. getSign sorts the url parameters by name, leaves out any earlier sign,
 * joins the rest as k=v pairs with &, and stores their MD5 in hex as the new sign. Any parameter
 * added after that call is not covered by the sign.
 */
package com.tm.shudong.utils;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class Tools {

    /**
     * The test Host opens the same file name, so the two must change together.
     */
    private static final String PREFERENCES = "shudong";

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static int getSharedPreferencesValues(Context context, String key, int defValue) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getInt(key, defValue);
    }

    /**
     * Returns "" for a key that was never saved.
     */
    public static String getSharedPreferencesValues(Context context, String key) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * Adds "sign": the MD5 of the other parameters as "k1=v1&k2=v2", sorted by name.
     */
    public static void getSign(HttpParams httpParams) {
        StringBuilder text = new StringBuilder();
        // TreeMap sorts by key, so parameters b=2 and a=1 give "a=1&b=2" in whatever order they
        // were put in.
        for (Map.Entry<String, String> entry : new TreeMap<>(httpParams.urlParamsMap).entrySet()) {
            // Leaving out the old sign means that signing a second time, with nothing else
            // changed, gives the same value.
            if (!entry.getKey().equals("sign")) {
                text.append(text.length() > 0 ? "&" : "").append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            // %032x pads with leading zeros, which BigInteger drops: a digest whose first byte is
            // 0x0a would otherwise print as 31 characters.
            httpParams.put("sign", String.format("%032x", new BigInteger(1, md5)));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
