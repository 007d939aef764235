/*
 * Carries a review to add for an order: the order id, text, star score and image list. It is built
 * either empty for setters or all at once through the four-argument constructor.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;
import java.util.List;

public class EvaluationAddRequest implements Serializable {
    //订单id
    private Long orderId;
    //评论内容
    private String contentWords;
    //评价星级
    private Float score;
    //评论照片
    private List<String> contentImageList;

    public EvaluationAddRequest() {

    }

    /**
     * Stores the image list reference as given, so later edits to the caller's list show here. The
     * score is not range-checked and may be null.
     */
    public EvaluationAddRequest(Long orderId, String contentWords, Float score, List<String> contentImageList) {
        this.orderId = orderId;
        this.contentWords = contentWords;
        this.score = score;
        this.contentImageList = contentImageList;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getContentWords() {
        return contentWords;
    }

    public void setContentWords(String contentWords) {
        this.contentWords = contentWords;
    }

    public Float getScore() {
        return score;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    public List<String> getContentImageList() {
        return contentImageList;
    }

    public void setContentImageList(List<String> contentImageList) {
        this.contentImageList = contentImageList;
    }
}
