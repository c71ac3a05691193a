/*
 * execute takes no arguments and returns nothing; any data must come from the implementer's own
 * state.
 */
package app.ui.actions;

//定义一个回调接口，用于执行操作
public interface ActionCallback {
    void execute();
}
