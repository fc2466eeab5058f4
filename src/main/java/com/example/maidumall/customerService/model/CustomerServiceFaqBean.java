/*
 * Holder of status, msg and a list of question and answer pairs for one help entry. The entries
 * are kept in reply order, with no sorting or lookup here.
 */
package com.example.maidumall.customerService.model;

import java.util.List;

/** Reply of customer_service/faq: the questions and answers of one help menu entry. */
public class CustomerServiceFaqBean {
    private boolean status;
    private String msg;
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Has the same two fields as CustomerServiceBean's QuestionBean but is a separate type, so the
     * FAQ reply and the chat rows are bound independently.
     */
    public static class DataBean {
        private String question;
        private String answer;

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }
    }
}
