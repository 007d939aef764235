/*
 * Wraps a single showCity string as a serializable request; the no-argument constructor leaves it
 * null and the one-argument form sets it directly.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;

public class NullDataRequest implements Serializable{

    private String showCity;

    public NullDataRequest() {
    }

    public NullDataRequest(String showCity) {
        this.showCity = showCity;
    }

    public String getShowCity() {
        return showCity;
    }

    public void setShowCity(String showCity) {
        this.showCity = showCity;
    }
}
