/*
 * A question and answer pair with an expanded flag. The question is fixed at construction, and the
 * answer can be replaced.
 */
package com.solledor.android.app.data.model;

public class HelpQuestion {

    private final String question;
    private String answer;
    /**
     * False until setExpanded is called, since nothing else sets it.
     */
    private boolean expanded;

    public HelpQuestion(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
