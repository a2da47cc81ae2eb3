/*
 * Holds one page of users as nested groups: a hasNext flag and a list of DataDTO groups, each with
 * its own list of RowsDTO rows. LikeAdapter flattens the groups into one list and reads each row's
 * type to choose the follow label.
 */
package com.tm.shudong.bean;

import java.util.List;

/**
 * One page of the users who like me, in groups of rows.
 */
public class LikeMeBean {
    private boolean hasNext;
    private List<DataDTO> data;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private List<RowsDTO> rows;

        public List<RowsDTO> getRows() {
            return rows;
        }
    }

    public static class RowsDTO {
        private String user_id;
        private String nick_name;
        private String header_img;
        private int type;

        public String getUser_id() {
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

        /**
         * The only setter in the file, so a row's type can be changed in place; LikeAdapter reads
         * it again on the next bind.
         */
        public void setType(int type) {
            this.type = type;
        }
    }
}
