package app.cache2;

import com.evmebex.android.gamearea.entity.MenuEntity;

import app.db.BaseDao;

/**菜单缓存 com.evmebex.android.gamearea.entity.MenuEntity
 */
public class MenuEntityCache extends BaseDao<MenuEntity> {
}
