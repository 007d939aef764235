package com.garnovan.pikerview.sex;

/**
 * The choices of the sex picker; the text is what is shown and stored.
 */
public enum SexEnum {
    MALE("男"), FEMALE("女");

    private final String sex;

    SexEnum(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return sex;
    }

    @Override
    public String toString() {
        return sex;
    }
}
