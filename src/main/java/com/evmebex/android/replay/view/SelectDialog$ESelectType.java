/*
 * Selection kinds as constants; declaration order fixes their ordinal values.
 */
package com.evmebex.android.replay.view;

public enum SelectDialog$ESelectType{
        REGION,
        LEVEL,
        LEVEL_PRICE,
        LEVEL_HIGHEST,
    }
