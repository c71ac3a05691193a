/*
 * Holds one view and links both sides on attach: the view is stored, then handed this presenter
 * unless it is null.
 */
package app.chatroom.listener.game.mvp.base;

public class BasePresenter<V extends BaseMvpView> implements MvpPresenter2 {
    public V view;

    public BasePresenter(V view) {
        attachView(view);
    }

    public void attachView(V view) {
        this.view = view;
        if (this.view != null) {
            this.view.attachPresenter(this);
        }
    }

    public final V getView() {
        return view;
    }
}
