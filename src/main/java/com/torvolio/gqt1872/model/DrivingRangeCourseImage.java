/*
 * Extends BaseImage with one String id stored under the JSON key "train_id" and exposed through
 * the DrivingRangeCourseId accessors.
 */
package com.torvolio.gqt1872.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DrivingRangeCourseImage extends BaseImage {

    private static final long serialVersionUID = 462583625814588249L;
    @JsonProperty("train_id")
    private String DrivingRangeCourseId;

    public String getDrivingRangeCourseId() {
        return DrivingRangeCourseId;
    }

    /**
     * The field and the parameter differ only in the case of the first letter, so the plain
     * assignment reaches the field without this.
     */
    public void setDrivingRangeCourseId(String drivingRangeCourseId) {
        DrivingRangeCourseId = drivingRangeCourseId;
    }
}
