package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 意见反馈
 */
public class AddFeedbackRequest implements Serializable {

    private String content;    //反馈内容

    public AddFeedbackRequest() {
    }

    public AddFeedbackRequest(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
