package com.tm.shudong.view.activity.home;

import android.app.Activity;

/**
 * Placeholder: this screen lies outside this code.
 */
public class Frist_Child_List_Activity extends Activity {
}
