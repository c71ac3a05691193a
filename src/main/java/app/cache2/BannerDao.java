/*
 * Applies BaseDao's generic greenDAO helpers to BannerEntity rows, adding nothing.
 */
package app.cache2;

import com.evmebex.android.gamearea.entity.BannerEntity;

import app.db.BaseDao;

public class BannerDao extends BaseDao<BannerEntity> {
}
