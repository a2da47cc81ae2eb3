package com.tm.shudong.view.activity.login;

import android.app.Activity;

/**
 * Placeholder: this screen lies outside this code.
 */
public class Login_Pay_Activity extends Activity {
}
