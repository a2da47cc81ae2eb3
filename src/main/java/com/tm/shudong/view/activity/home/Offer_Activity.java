package com.tm.shudong.view.activity.home;

import android.app.Activity;

/**
 * Placeholder: this screen lies outside this code.
 */
public class Offer_Activity extends Activity {
}
