/*
 * Maps the integer saleState codes stored in AuctionInfoBean to named auction phases, with None as
 * the fallback.
 */
package com.evmebex.chatroom.factory.data.bean.chatroom.auction

enum class AuctionSaleState(val state: Int) {
    None(0),AuctionStart(1),TalentOngoing(2),AuctionOngoing(3),AuctionFinished(4);
    companion object {
        /**
         * Any code other than 1 to 4, including 0 or a negative number, falls through to None; for
         * example, 7 gives None.
         */
        fun resolveState(state: Int): AuctionSaleState {
            if(state == AuctionStart.state) return AuctionStart
            else if (state == TalentOngoing.state) return TalentOngoing
            else if (state == AuctionOngoing.state) return AuctionOngoing
            else if (state == AuctionFinished.state) return AuctionFinished
            return None
        }

        /**
         * JvmStatic exposes this to Java as a static method, and it delegates to resolveState.
         */
        @JvmStatic
        fun fromState(state: Int): AuctionSaleState{
            return resolveState(state)
        }
    }
}
