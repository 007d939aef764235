/*
 * Pairs an industry's data (id, two names, icon) with two picker flags; every method here only
 * stores or returns a field.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;

/**
 * A shop industry (listIndustry / listIndustry2) or a sort option: id, first- and second-level
 * name, icon path, and the selection flags the pickers keep on it.
 */
public class ClassificationVo implements Serializable {

    private Long id;
    private String industryName;
    private String industry2Name;
    private String icon;
    /**
     * Primitive booleans start false, never null, even on an object built without them.
     */
    private boolean selected;
    private boolean is2Selected;

    public ClassificationVo() {
    }

    /**
     * Sets only the first-level name and id; the second-level name and icon stay null and both
     * flags false.
     */
    public ClassificationVo(String industryName, Long id) {
        this.industryName = industryName;
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getIndustry2Name() {
        return industry2Name;
    }

    public void setIndustry2Name(String industry2Name) {
        this.industry2Name = industry2Name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * By bean naming, isIs2Selected maps to the property is2Selected, so renaming either the field
     * or the getter changes what tools that match properties by name find.
     */
    public boolean isIs2Selected() {
        return is2Selected;
    }

    public void setIs2Selected(boolean is2Selected) {
        this.is2Selected = is2Selected;
    }

}
