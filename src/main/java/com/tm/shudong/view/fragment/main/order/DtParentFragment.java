package com.tm.shudong.view.fragment.main.order;

/**
 * Placeholder: this page lies outside this code.
 */
public class DtParentFragment extends PlaceholderFragment {

    public static DtParentFragment newInstance(String title) {
        return withTitle(new DtParentFragment(), title);
    }
}
