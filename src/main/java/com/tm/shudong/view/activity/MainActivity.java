/*
 * Adds the likes fragment and the unpaid-order fragment to their two containers in one
 * transaction, each created with the title "main".
 */
package com.tm.shudong.view.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.tm.shudong.R;
import com.tm.shudong.view.fragment.main.usermanagement.LikeFragment;
import com.tm.shudong.view.fragment.main.usermanagement.NoPayOrderFragment;

/**
 * The start: shows the likes screen above the order tabs.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only on first creation: after re-creation the fragment manager restores both fragments,
        // and adding them again would show each one twice.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.like_container, LikeFragment.newInstance("main"))
                    .add(R.id.order_container, NoPayOrderFragment.newInstance("main"))
                    .commit();
        }
    }
}
