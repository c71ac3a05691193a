/*
 * Applies BaseDao's generic greenDAO helpers to MixedFlowEntity rows, adding nothing.
 */
package app.cache2;

import com.evmebex.android.gamearea.entity.MixedFlowEntity;

import app.db.BaseDao;

public class MixedFlowDao extends BaseDao<MixedFlowEntity> {

}
