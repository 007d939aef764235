/*
 * Data holder for one tag's id, label and colour strings. It does no parsing, so checking the
 * colour format is left to whatever turns these strings into colour values.
 */
package com.solrirel.flowlayout.tipflow;

import java.io.Serializable;

/**
 * A tag: its id, name, text colour, background colour and background colour when selected
 * (colours as "#RRGGBB" or "#AARRGGBB").
 */
public class TipBean implements Serializable {

    private long id;
    private String tagName;
    /**
     * Text colour. This field and both background colour fields stay null until they are set, and
     * id defaults to 0.
     */
    private String color;
    private String bgColor;
    private String selectColor;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getSelectColor() {
        return selectColor;
    }

    public void setSelectColor(String selectColor) {
        this.selectColor = selectColor;
    }
}
