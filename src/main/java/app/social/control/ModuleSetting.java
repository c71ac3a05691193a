/*
 * Abstract class with a single two-string hook, reached through getRecommendModule.
 */
package app.social.control;

/**
 * 首页模块类
 *
 */
public abstract class ModuleSetting {

    public abstract void applySetting(String pair, String s);
}
