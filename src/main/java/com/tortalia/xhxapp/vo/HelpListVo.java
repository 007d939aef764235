package com.tortalia.xhxapp.vo;

import java.io.Serializable;

/**
 * A help article: its title and the id of its rich-text page.
 */
public class HelpListVo implements Serializable {

    private String title;
    private Long richHtmlId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getRichHtmlId() {
        return richHtmlId;
    }

    public void setRichHtmlId(Long richHtmlId) {
        this.richHtmlId = richHtmlId;
    }

}
