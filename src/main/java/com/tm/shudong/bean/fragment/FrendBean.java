/*
 * Carries, in the nested DataBean, an avatar address and a room_id; the outer class holds nothing.
 */
package com.tm.shudong.bean.fragment;

public class FrendBean {
    public static class DataBean {
        private String header_img;
        private int room_id;

        public String getHeader_img() {
            return header_img;
        }

        public int getRoom_id() {
            return room_id;
        }
    }
}
