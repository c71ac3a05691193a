/*
 * Topic-room seat presenter that reuses BaseSeatPresenter's seat requests and reply handling as
 * they are.
 */
package app.chatroom.topic.seat;

import app.chatroom.seat.presenter.base.BaseSeatPresenter;

public class TopicSeatPresenterImpl extends BaseSeatPresenter<TopicSeatContracts.TopicSeatView> implements TopicSeatContracts.TopicSeatActions {

    public TopicSeatPresenterImpl(TopicSeatContracts.TopicSeatView view) {
        super(view);
    }
}
