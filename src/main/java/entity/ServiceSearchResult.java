package entity;

import java.util.List;

/**
 * What the customer-service search found: type 2 is a direct answer, any other type a title with
 * related questions.
 */
public class ServiceSearchResult {
    public int type;
    public String title;
    public String answer;
    public List<QuestionsEntity> questions;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getAnswer() {
        return answer;
    }

    public List<QuestionsEntity> getQuestions() {
        return questions;
    }
}
