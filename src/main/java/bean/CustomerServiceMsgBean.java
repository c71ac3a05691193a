/*
 * Holds one customer-service chat message in public fields that callers may set directly or
 * through the setters. The three QuestionsEntity lists hold question items, and each of them is
 * null until something assigns it.
 */
package bean;

import java.util.List;

import entity.QuestionsEntity;

/**
 * A message of the customer-service center: the server's greeting with its question menus, an
 * answer, or what the user sent (msgType 3), with its send status.
 */
public class CustomerServiceMsgBean {
    /**
     * The only status constant here. msgStatus starts at it, so a message that never gets a status
     * reads as sent.
     */
    public static final int MSG_SUCCESS = 1;

    public String content;
    public int msgType;
    public int msgStatus = MSG_SUCCESS;
    public int operateUnreadRedCount;
    public List<QuestionsEntity> questions;
    public List<QuestionsEntity> questionsType;
    public List<QuestionsEntity> operate;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    public int getOperateUnreadRedCount() {
        return operateUnreadRedCount;
    }

    public void setOperateUnreadRedCount(int operateUnreadRedCount) {
        this.operateUnreadRedCount = operateUnreadRedCount;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made to it show up in this message.
     */
    public List<QuestionsEntity> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionsEntity> questions) {
        this.questions = questions;
    }

    public List<QuestionsEntity> getQuestionsType() {
        return questionsType;
    }

    public List<QuestionsEntity> getOperate() {
        return operate;
    }
}
