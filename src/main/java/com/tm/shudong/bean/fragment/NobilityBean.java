/*
 * Holds one user's entry in the nested DataBean: id, nickname, avatar, sign, a status kept as a
 * string and a noble_id number. DataBean has getters only, so an entry cannot be changed through
 * its methods.
 */
package com.tm.shudong.bean.fragment;

public class NobilityBean {
    public static class DataBean {
        private int user_id;
        private String nick_name;
        private String header_img;
        private String sign;
        private String status;
        private int noble_id;

        public int getUser_id() {
            return user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getHeader_img() {
            return header_img;
        }

        public String getSign() {
            return sign;
        }

        public String getStatus() {
            return status;
        }

        public int getNoble_id() {
            return noble_id;
        }
    }
}
