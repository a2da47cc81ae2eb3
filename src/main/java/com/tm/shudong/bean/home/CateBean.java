/*
 * Describes a skill in the nested Underline: its id, name, image address and a type code, each
 * read through a getter; the outer class holds nothing.
 */
package com.tm.shudong.bean.home;

public class CateBean {
    public static class Underline {
        private int skill_id;
        private String skill_name;
        private String img;
        private int type;

        public int getSkill_id() {
            return skill_id;
        }

        public String getSkill_name() {
            return skill_name;
        }

        public String getImg() {
            return img;
        }

        public int getType() {
            return type;
        }
    }
}
