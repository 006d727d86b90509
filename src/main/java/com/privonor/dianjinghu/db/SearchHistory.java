/*
 * xUtils database entity for the table serach_history: each row has an int id column marked as its
 * key and a searchContent text column, read and written through plain getters and setters.
 */
package com.privonor.dianjinghu.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "serach_history")
public class SearchHistory {

    @Column(name = "id" ,isId = true)
    private int id;
    @Column(name = "searchContent")
    private String searchContent;

    public int getId() {
        return id;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public void setId(int id) {
        this.id = id;
    }
}
