package app.social.control;

/**
 *  标签切换
 *
 */
public abstract class TabModule {

    /**
     * : 刷新标签
     */
    public abstract void refreshTab();

}
