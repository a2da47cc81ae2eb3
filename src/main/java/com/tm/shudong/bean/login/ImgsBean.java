/*
 * Holds an image address, a bid number and a link url. It is Serializable, so it can be put into
 * an Intent or Bundle as an extra; only img and bid have setters.
 */
package com.tm.shudong.bean.login;

import java.io.Serializable;

public class ImgsBean implements Serializable {
    private String img;
    private int bid;
    private String url;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getBid() {
        return bid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public String getUrl() {
        return url;
    }
}
