/*
 * Presenter contract for submitting a skill entry; every field, including ranks, types and image
 * URLs, is passed as a string.
 */
package app.homepage.presenter;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

/**
 * 上传大神技能信息 presenter
 */
public interface GodSkillPresenter extends MvpPresenter<GodSkillView> {
    void submitSkillInfo(String gameId, String rankGradeClass, String rankMaxGradeId,
                         String rankGradeId, String rankGradeGroupId, String godTypes,
                         String upImageUrls,String gameName);

}
