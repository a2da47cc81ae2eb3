/*
 * Gives subclasses a factory helper that stores a title under "title" in the fragment's arguments,
 * and shows that title in a lone TextView. Arguments are kept across re-creation, so the title is
 * kept too.
 */
package com.tm.shudong.view.fragment.main.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * A page that lies outside this code, as a placeholder that shows its title.
 */
public class PlaceholderFragment extends Fragment {

    static <T extends Fragment> T withTitle(T fragment, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(inflater.getContext());
        // getArguments() returns null when none were set, so each instance must be made through
        // withTitle.
        textView.setText(getArguments().getString("title"));
        return textView;
    }
}
