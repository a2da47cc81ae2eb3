package com.tm.shudong.view.popwindows;

import java.util.ArrayList;
import java.util.List;

/**
 * The tag picker's checked states, indexed like its tags.
 */
public class UserInfoNeedPopWiondows {
    public static List<Boolean> check = new ArrayList<>();
}
