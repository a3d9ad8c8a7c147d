/*
 * Extends BaseImage with one String bar id, mapped to the JSON key "bar_id" and stored and
 * returned unchanged.
 */
package com.torvolio.gqt1872.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class IndoorBarImage extends BaseImage {

    private static final long serialVersionUID = 462583625814588249L;
    @JsonProperty("bar_id")
    private String barId;

    public String getBarId() {
        return barId;
    }

    public void setBarId(String barId) {
        this.barId = barId;
    }
}
