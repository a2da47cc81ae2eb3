/*
 * Holds one user card in DataBean: profile fields, status, coin_sort, a mini_price kept as a
 * string, and one SkillBean with the skill's apply_id, name, type, spec and explain text. The two
 * nested classes are joined only by DataBean's skill field, so a card carries at most one skill,
 * and getSkill returns null when the field was never filled.
 */
package com.tm.shudong.bean.home;

public class First_ChildBean {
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
        private String mini_price;
        private SkillBean skill;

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

        public String getMini_price() {
            return mini_price;
        }

        public SkillBean getSkill() {
            return skill;
        }
    }

    /**
     * Carries the same skill columns that SquareBean.DataBean holds inline, where this class's
     * type is named skill_type.
     */
    public static class SkillBean {
        private int apply_id;
        private String skill_name;
        private int type;
        private String spec;
        private String explain;

        public int getApply_id() {
            return apply_id;
        }

        public String getSkill_name() {
            return skill_name;
        }

        public int getType() {
            return type;
        }

        public String getSpec() {
            return spec;
        }

        public String getExplain() {
            return explain;
        }
    }
}
