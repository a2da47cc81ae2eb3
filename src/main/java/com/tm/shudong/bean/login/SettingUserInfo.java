/*
 * Describes one entry of a skill list in the nested SkillListBean: name, image, a type code and
 * two ids, apply_id as in First_ChildBean.SkillBean and skill_id as in CateBean.Underline.
 */
package com.tm.shudong.bean.login;

public class SettingUserInfo {
    public static class SkillListBean {
        private String skill_name;
        private String img;
        private int apply_id;
        private int skill_id;
        private int type;

        public String getSkill_name() {
            return skill_name;
        }

        public String getImg() {
            return img;
        }

        public int getApply_id() {
            return apply_id;
        }

        public int getSkill_id() {
            return skill_id;
        }

        public int getType() {
            return type;
        }
    }
}
