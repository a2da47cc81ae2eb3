package com.tm.shudong.view.fragment.main.order;

/**
 * Placeholder: this page lies outside this code.
 */
public class SendOrderFragment extends PlaceholderFragment {

    public static SendOrderFragment newInstance(String title) {
        return withTitle(new SendOrderFragment(), title);
    }
}
