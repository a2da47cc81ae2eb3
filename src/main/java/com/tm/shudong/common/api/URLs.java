package com.tm.shudong.common.api;

/**
 * Server addresses. The base address is the "shudong.host" system property, this machine by
 * default.
 */
public class URLs {

    public static final String HOST = System.getProperty("shudong.host", "http://127.0.0.1:8360/");

    public static final String likeMe = HOST + "api/user/likeMe";
    public static final String FOLLOW = HOST + "api/user/follow";
}
