/*
 * Holds another user's profile (job, place, age, sex, coin_sort, avatar and nickname) and, in the
 * nested Posts, one post with its image list, title, up count, is_up flag, time and url. Every
 * field is private and exposed through a getter only, with no setter or constructor, so values
 * reach it from outside only by reflection.
 */
package com.tm.shudong.bean.activity;

import java.util.List;

public class OtherUserInfoBean {
    private String job;
    private String place;
    private int age;
    private int sex;
    private int coin_sort;
    private String header_img;
    private String nick_name;

    public String getJob() {
        return job;
    }

    public String getPlace() {
        return place;
    }

    public int getAge() {
        return age;
    }

    public int getSex() {
        return sex;
    }

    public int getCoin_sort() {
        return coin_sort;
    }

    public String getHeader_img() {
        return header_img;
    }

    public String getNick_name() {
        return nick_name;
    }

    /**
     * Static and unlinked: the outer class has no field of this type, so a Posts stands on its
     * own.
     */
    public static class Posts {
        private String update_time;
        private List<String> imgs;
        private String title;
        private int up_num;
        private int is_up;
        private String url;

        public String getUpdate_time() {
            return update_time;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public String getTitle() {
            return title;
        }

        public int getUp_num() {
            return up_num;
        }

        public int getIs_up() {
            return is_up;
        }

        public String getUrl() {
            return url;
        }
    }
}
