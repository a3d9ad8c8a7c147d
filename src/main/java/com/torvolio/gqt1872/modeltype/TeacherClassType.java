/*
 * Wraps the teacher_classes array as TeacherClass entries, each extending Product.
 */
package com.torvolio.gqt1872.modeltype;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.torvolio.gqt1872.model.TeacherClass;

import java.util.ArrayList;

public class TeacherClassType extends BaseModelType {
	@JsonProperty("teacher_classes")
	private ArrayList<TeacherClass> teacherClasses;

	public ArrayList<TeacherClass> getTeacherClasses() {
		return teacherClasses;
	}
}
