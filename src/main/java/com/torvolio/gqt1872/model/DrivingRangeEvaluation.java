/*
 * Holds one review as three Strings with no JSON annotations, so serialized names follow the bean
 * properties username, evaluationNum and content.
 */
package com.torvolio.gqt1872.model;

import java.io.Serializable;

public class DrivingRangeEvaluation implements Serializable {

    private static final long serialVersionUID = 2073078886069743393L;

    // 用户名
    private String username;
    // 评价星级
    private String evaluationNum;
    // 评内容
    private String content;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * The rating is text with no range enforced here, so sorting or averaging needs numeric
     * parsing first.
     */
    public String getEvaluationNum() {
        return evaluationNum;
    }

    public void setEvaluationNum(String evaluationNum) {
        this.evaluationNum = evaluationNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
