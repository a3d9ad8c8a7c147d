/*
 * Extends Merchant with course data from JSON: a style text, a hole value and the TeeTime list
 * under the key "teetimes", each stored and returned as given.
 */
package com.torvolio.gqt1872.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 高尔夫球场
 *
 */
public class Course extends Merchant implements Serializable {

    private static final long serialVersionUID = -1945957066445413376L;
    @JsonProperty("style")
    private String style;
    /**
     * Declared as a concrete ArrayList, so the setter accepts only that type, and the getter
     * returns this same list instance.
     */
    @JsonProperty("teetimes")
    private ArrayList<TeeTime> teeTimes;
    /**
     * Kept as a String even when it holds a number, so any arithmetic on it needs parsing first.
     */
    @JsonProperty("hole")
    private String hole;

    public String getStyle() {
        return this.style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public ArrayList<TeeTime> getTeeTimes() {
        return this.teeTimes;
    }

    public void setTeeTimes(ArrayList<TeeTime> teeTimes) {
        this.teeTimes = teeTimes;
    }

    public String getHole() {
        return this.hole;
    }

    public void setHole(String hole) {
        this.hole = hole;
    }

}
