package app.social.control;

import androidx.fragment.app.FragmentManager;

/**
 * Fragment辅助类
 *
 */
public abstract class FragmentHelper {

    /**
     * 显示指定的Fragment
     *
     * @param tag
     * @param typeArray
     * @param supportFragmentManager
     */
    public abstract void showFragment(String tag, String typeArray, FragmentManager supportFragmentManager);
}
