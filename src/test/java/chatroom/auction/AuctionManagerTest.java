/*
 * Tests that AuctionManager keeps one stored AuctionInfoBean and merges later updates into that
 * same object. An update changes the sale state, keeps the stored guest when its own guest is
 * null, and replaces the top ranking only when the state is AuctionFinished. The helpers build
 * beans that differ only in state, guest and a one-entry ranking.
 */
package chatroom.auction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionInfoBean;
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionSaleState;
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionTopBean;
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

/**
 * An auction room keeps one auction state; each update from the room is merged into it: the guest stays
 * when an update names none, and the bidders' ranking changes only once the auction has finished.
 */
@RunWith(RobolectricTestRunner.class)
public class AuctionManagerTest {

    /**
     * A ranking with a single entry, so each update can be identified by its name.
     */
    static ArrayList<AuctionTopBean> top(String name) {
        return new ArrayList<>(Collections.singletonList(new AuctionTopBean(1, name, "", 0, "")));
    }

    static AuctionInfoBean info(AuctionSaleState state, AuctionUser guest, ArrayList<AuctionTopBean> top) {
        return new AuctionInfoBean(state.getState(), 9L, null, new ArrayList<>(), top, guest);
    }

    @Test
    public void updatesMergeIntoTheRoomsAuctionAndTheRankingWaitsForTheEnd() {
        AuctionManager manager = AuctionManager.getInstance();
        AuctionUser guest = new AuctionUser(5L, "Amy", "");
        AuctionInfoBean stored = info(AuctionSaleState.TalentOngoing, guest, top("first"));
        manager.setAuctionInfo(stored);

        // The guest is null and the state is still ongoing, so the stored guest and the "first"
        // ranking must both survive.
        AuctionInfoBean merged = manager.mergeAuctionInfo(info(AuctionSaleState.AuctionOngoing, null, top("second")));

        // The merge returns the stored instance, updated in place, rather than the incoming bean.
        assertSame(stored, merged);
        assertEquals(AuctionSaleState.AuctionOngoing, manager.getSaleState());
        assertSame(guest, manager.getUser());
        assertEquals("first", merged.getTopArrays().get(0).getName());

        // Only the finished state lets the incoming ranking replace the stored one.
        manager.mergeAuctionInfo(info(AuctionSaleState.AuctionFinished, null, top("winner")));

        assertEquals(AuctionSaleState.AuctionFinished, manager.getSaleState());
        assertEquals("winner", manager.getAuctionInfo().getTopArrays().get(0).getName());
    }
}
