/*
 * Wraps a single kanjiaId for a wait-pay request. It is built either empty for setters or directly
 * from the id.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;

public class KanjiaWaitPayRequest implements Serializable {

    private Long kanjiaId;

    public KanjiaWaitPayRequest() {

    }

    public KanjiaWaitPayRequest(Long kanjiaId) {
        this.kanjiaId = kanjiaId;
    }

    public Long getKanjiaId() {
        return kanjiaId;
    }

    public void setKanjiaId(Long kanjiaId) {
        this.kanjiaId = kanjiaId;
    }
}
