package entity;

/**
 * A question or shortcut of the customer-service menu: type 1 asks it as text, any other type
 * opens its target.
 */
public class QuestionsEntity {
    public String name;
    public int type;
    public String target;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getTarget() {
        return target;
    }
}
