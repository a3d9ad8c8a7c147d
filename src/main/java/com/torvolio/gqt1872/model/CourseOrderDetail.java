/*
 * Extends the shared order detail with the parts a course booking adds: course name, services,
 * remark, players, tee time, contact and the providing agent. CourseOrderRefund nests one of these
 * under "course_order".
 */
package com.torvolio.gqt1872.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * 球场订单明细：订单公共部分来自 OrderTeacherClassDetail
 */
public class CourseOrderDetail extends OrderTeacherClassDetail {

	private static final long serialVersionUID = 1L;
	@JsonProperty("course_name")
	private String courseName;
	@JsonProperty("service")
	private String service;
	@JsonProperty("remark")
	private String remark;
	@JsonProperty("players")
	private ArrayList<Player> players;
	@JsonProperty("teetime")
	private String teetime;
	@JsonProperty("contact")
	private String contact;
	@JsonProperty("agent")
	private Agent agent;

	public String getCourseName() {
		return courseName;
	}

	public String getService() {
		return service;
	}

	public String getRemark() {
		return remark;
	}

	public ArrayList<Player> getPlayers() {
		return players;
	}

	public String getTeetime() {
		return teetime;
	}

	public String getContact() {
		return contact;
	}

	public Agent getAgent() {
		return agent;
	}
}
