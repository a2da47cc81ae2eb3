package com.tm.shudong.view.activity.user;

import android.app.Activity;

/**
 * Placeholder: this screen lies outside this code.
 */
public class Player_Activity extends Activity {
}
