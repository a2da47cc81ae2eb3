/*
 * Holds, in the nested DataBean, a user id, nickname, avatar, type and an end_time that stays a
 * string rather than a date. The outer class carries no data of its own.
 */
package com.tm.shudong.bean.fragment;

public class CPbean {
    public static class DataBean {
        private int user_id;
        private String nick_name;
        private String header_img;
        private int type;
        private String end_time;

        public int getUser_id() {
            return user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getHeader_img() {
            return header_img;
        }

        public int getType() {
            return type;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
