package com.tm.shudong.view.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tm.shudong.utils.Tools;

/**
 * Placeholder for the login screen, which lies outside this code, with the login check.
 */
public class Login_Activity extends Activity {

    /**
     * True when a login token is saved. Otherwise opens the login screen and answers false.
     */
    public static boolean checkLogin(Context context) {
        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(context, "token"))) {
            return true;
        }
        context.startActivity(new Intent(context, Login_Activity.class));
        return false;
    }
}
