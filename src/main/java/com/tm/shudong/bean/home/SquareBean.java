/*
 * Holds one listing in DataBean as a flat record: the user's profile (id, nickname, avatar, sex,
 * age, job, place, sign, status, coin_sort), an is_pay flag, and the offered skill's apply_id,
 * name, skill_type, spec, explain and mini_price. Unlike First_ChildBean, the skill fields sit
 * inline, with no nested skill object that could be null.
 */
package com.tm.shudong.bean.home;

public class SquareBean {
    public static class DataBean {
        private int user_id;
        private String nick_name;
        private String header_img;
        private int sex;
        private int age;
        private String job;
        private String place;
        private String sign;
        private String status;
        private int coin_sort;
        private int is_pay;
        private int apply_id;
        private String skill_name;
        private int skill_type;
        private String spec;
        private String explain;
        /**
         * A string here as in First_ChildBean, so any arithmetic on the price needs a parse first.
         */
        private String mini_price;

        public int getUser_id() {
            return user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getHeader_img() {
            return header_img;
        }

        public int getSex() {
            return sex;
        }

        public int getAge() {
            return age;
        }

        public String getJob() {
            return job;
        }

        public String getPlace() {
            return place;
        }

        public String getSign() {
            return sign;
        }

        public String getStatus() {
            return status;
        }

        public int getCoin_sort() {
            return coin_sort;
        }

        public int getIs_pay() {
            return is_pay;
        }

        public int getApply_id() {
            return apply_id;
        }

        public String getSkill_name() {
            return skill_name;
        }

        public int getSkill_type() {
            return skill_type;
        }

        public String getSpec() {
            return spec;
        }

        public String getExplain() {
            return explain;
        }

        public String getMini_price() {
            return mini_price;
        }
    }
}
