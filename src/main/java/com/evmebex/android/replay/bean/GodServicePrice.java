package com.evmebex.android.replay.bean;

import com.evmebex.android.replay.entity.GamesInfoBatchGodAcceptBean;

/**
 * The service prices of a master for one game, as the batch price query answers them; kept as
 * the game's accept settings (GodAcceptDao).
 */
public class GodServicePrice extends GamesInfoBatchGodAcceptBean {
}
