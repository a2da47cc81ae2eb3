package com.tm.shudong.view.fragment.main.order;

/**
 * Placeholder: this page lies outside this code.
 */
public class RedFragment extends PlaceholderFragment {

    public static RedFragment newInstance(String title) {
        return withTitle(new RedFragment(), title);
    }
}
