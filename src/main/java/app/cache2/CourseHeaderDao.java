package app.cache2;

import com.evmebex.android.gamearea.entity.CourseHeaderInfo;

import app.db.BaseDao;

/**
 * Adds nothing to BaseDao. Cleared by GameAreaDbHelper.registerEntities.
 */
public class CourseHeaderDao extends BaseDao<CourseHeaderInfo> {

}
