/*
 * Event whose only payload is the word given at construction.
 */
package com.evmebex.android.events;

/**
 * 系统配置中的搜索热词
 */
public class EventSearchWord {

    public String searchWord;

    public EventSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }
}
