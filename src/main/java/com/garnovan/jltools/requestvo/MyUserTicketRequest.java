/*
 * Serializable holder for one Long id. The one-argument constructor or setId fills it; the
 * no-argument constructor leaves it null.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 我的一张卡券
 */
public class MyUserTicketRequest implements Serializable {

    private Long id;    //卡券id

    public MyUserTicketRequest() {
    }

    public MyUserTicketRequest(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
