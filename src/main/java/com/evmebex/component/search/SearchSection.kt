/*
 * Wraps search results as entries of a sectioned multi-type list. A header entry carries a
 * SearchTitle built from its constructor arguments. A content entry carries SearchData and one of
 * the companion view type codes, which getItemType reports to the adapter.
 */
package com.evmebex.component.search

import com.chad.library.adapter.base.entity.SectionMultiEntity

class SearchSection:SectionMultiEntity<SearchData>{
    var searchTitle:SearchTitle? = null

    companion object {
        /**
         * 大神
         */
        const val VIEW_TYPE_GOD = 1

        /**
         * 语聊房
         */
        const val VIEW_TYPE_CHAT_ROOM = 2

        /**
         * 游戏
         */
        const val VIEW_TYPE_PLAY_GAME = 3

        /**
         * 用户
         */
        const val VIEW_TYPE_USER = 4

        /**
         * 群组
         */
        const val VIEW_TYPE_GROUP = 5
    }

    /**
     * Defaults to VIEW_TYPE_USER (4), and only the content constructor changes it, so header
     * entries also report 4.
     */
    var mViewType = VIEW_TYPE_USER

    data class SearchTitle(
        var title:String,
        var more:Int,
        var moreTitle:String,
        var name:String,
        var dataType:Long
    )

    override fun getItemType(): Int = mViewType

    /**
     * Header constructor: passes true as the header flag plus the title to the superclass and
     * stores all fields in searchTitle.
     */
    constructor(title:String, more:Int, moreTitle:String, name:String, dataType:Long):super(true,title){
        searchTitle = SearchTitle(title,more,moreTitle,name,dataType)
    }

    /**
     * Content constructor; viewType picks the row layout, for example 3 for a game row, and
     * searchTitle stays null.
     */
    constructor(t: SearchData,viewType:Int):super(t){
        mViewType = viewType
    }
}
