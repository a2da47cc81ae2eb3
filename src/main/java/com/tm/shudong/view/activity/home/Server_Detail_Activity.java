package com.tm.shudong.view.activity.home;

import android.app.Activity;

/**
 * Placeholder: this screen lies outside this code.
 */
public class Server_Detail_Activity extends Activity {
}
