package com.privonor.dianjinghu.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * A channel row. is_selected tells the sets apart: "1" a home channel in use, "5" a video channel
 * in use; "2" and "6" mark the channels not in use, which are kept in memory only.
 */
@Table(name = "news_selected")
public class NewsSelected {

    @Column(name = "id", isId = true)
    private int id;
    @Column(name = "newsid")
    private String newsid;
    @Column(name = "name")
    private String name;
    @Column(name = "order_num")
    private String order_num;
    @Column(name = "py")
    private String py;
    @Column(name = "is_selected")
    private String is_selected;

    public String getNewsid() {
        return newsid;
    }

    public void setNewsid(String newsid) {
        this.newsid = newsid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public void setIs_selected(String is_selected) {
        this.is_selected = is_selected;
    }
}
