/*
 * Event carrying a type tag and an optional name and code; the city chooser test reads name and
 * code from it.
 */
package com.garnenor.suyunbang.eventmodel;

public class BaseEventBenNew {

    public String type;
    public String name;
    public String code;

    public BaseEventBenNew(String type) {
        this.type = type;
    }

    public BaseEventBenNew(String type, String name, String code) {
        this.type = type;
        this.name = name;
        this.code = code;
    }
}
