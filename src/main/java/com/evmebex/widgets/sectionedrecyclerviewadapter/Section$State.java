package com.evmebex.widgets.sectionedrecyclerviewadapter;

/**
 * Loading is still in progress; neither LOADED nor FAILED yet.
 */
public enum Section$State {
    LOADING,
    /** Loading is complete */
    LOADED,
    /** Loading has failed */
    FAILED
}
