/*
 * Bridges the auction-taken dialog's dismiss callback back to its auction chat-room fragment, so
 * closing that dialog triggers the fragment's auction-set click action.
 */
package app.chatroom.listener.game;

import com.evmebex.chatroom.fragment.chatroom.ChatRoom4AuctionFragment;
import com.evmebex.chatroom.view.auction.AuctionTakenDialogFragment;

public class AuctionTakenListener implements AuctionTakenDialogFragment.DismissListener {
    public final ChatRoom4AuctionFragment fragment;

    public AuctionTakenListener(ChatRoom4AuctionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        ChatRoom4AuctionFragment.performAuctionSetClick(fragment);
    }
}
