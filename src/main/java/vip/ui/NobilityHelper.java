/*
 * Builds the JSON payload for the nobility purchase scene and gates the speaker row of the chat
 * input by the user's nobility title. updateSpeakerRow reads title ids from UserSession; when the
 * user is below the lowest qualifying title it fetches that title, and UpgradeCallback shows an
 * upgrade dialog. That dialog's button hands a buildSpikPayload result to the recommend module
 * under "SCENE_NOBILITY_PURCHASE", and openNobilityPurchase sends the same scene with the next
 * title id.
 */
package vip.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evmebex.android.common.entity.RnVipSpikEntity;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.vip.NobilityTitleBean;
import com.evmebex.dialog.UpgradeTipDialog;
import com.evmebex.vip.R;
import com.evmebex.widgets.PasteEditText;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.UserSession;
import app.social.control.ModuleHolder;
import app.social.control.ModuleSetting;

/** Helpers for displaying and handling VIP nobility information. */
public class NobilityHelper {

    /**
     * Copies the arguments into an RnVipSpikEntity and serializes it with fastjson; the title id
     * travels as a string.
     */
    public static String buildSpikPayload(String liveRoomId, String roomId, String rawTitleId,String source){
        RnVipSpikEntity spikEntity = new RnVipSpikEntity();
        spikEntity.setLiveRoomId(liveRoomId);
        spikEntity.setRoomId(roomId);
        spikEntity.setTitleId(rawTitleId);
        spikEntity.setSource(source);
        return JSON.toJSONString(spikEntity);
    }

    /**
     * Same as buildSpikPayload, with the room owner id added.
     */
    public static String buildSpikPayloadWithOwner(String liveRoomId,
                                                   String roomId, String roomOwnerId, String rawTitleId,String source){
        RnVipSpikEntity spikEntity = new RnVipSpikEntity();
        spikEntity.setLiveRoomId(liveRoomId);
        spikEntity.setRoomId(roomId);
        spikEntity.setRoomOwnerId(roomOwnerId);
        spikEntity.setTitleId(rawTitleId);
        spikEntity.setSource(source);
        return JSON.toJSONString(spikEntity);
    }



    /**
     * Returns the new selection state: with a speakerView it is the negation of selected, and
     * without one selected comes back unchanged. Example: selected false with all views present
     * gives true, sets the s_0115 hint and shows the row. A user below the lowest title gets false
     * and no change here; the dialog appears once the title fetch calls back.
     */
    public static boolean updateSpeakerRow(ImageView speakerView, TextView rateView, LinearLayout speakerRow,
                                           PasteEditText editText, boolean selected,String liveRoomId, String roomId,String source) {
        long lowesNobilityrTitleId = UserSession.getLowestTitleId();
        long nobilityTitleId = UserSession.getNobilityId();
        // Ids are compared numerically. Example: a user at id 0 against a lowest id of 1 takes the
        // upgrade path.
        if (nobilityTitleId < lowesNobilityrTitleId) {
            UserSession.fetchNobilityTitle(lowesNobilityrTitleId,new UpgradeCallback(speakerRow,lowesNobilityrTitleId,liveRoomId,roomId,source));
            return false;
        }
        boolean isSelected = selected;
        if (speakerView!=null){
            isSelected = !selected;
            speakerView.setActivated(isSelected);
            if (editText!=null){
                if (isSelected){
                    editText.setHint(R.string.s_0115);
                } else {
                    editText.setHint(null);
                }
            }

            if (speakerRow!=null){
                speakerRow.setVisibility(isSelected? View.VISIBLE : View.GONE);
                showNobleLevel(rateView);
                // Hides the upgrade entry only when the user already holds the maximum title;
                // INVISIBLE keeps its space in the row.
                if (UserSession.getNobilityInfo() != null && UserSession.getNobilityId() == UserSession.getNobilityInfo().getMaxId()) {
                    View upGradeView = speakerRow.findViewById(R.id.speaker_row_upgrade);
                    if (upGradeView != null) {
                        upGradeView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
        return isSelected;
    }

    /**
     * Carries the room details needed to build the purchase payload after the asynchronous title
     * fetch returns. layout must be non-null, since its context creates the dialog.
     */
    private static final class UpgradeCallback implements Callback<NobilityTitleBean> {
        final long lowestTitleId;
        final LinearLayout layout;
        final String liveRoomId;
        final String roomId;
        final String source;
        public UpgradeCallback(LinearLayout layout, long lowestTitleId,String liveRoomId, String roomId,String source) {
            this.layout = layout;
            this.lowestTitleId = lowestTitleId;
            this.liveRoomId = liveRoomId;
            this.roomId = roomId;
            this.source = source;
        }
        @Override
        public void call(NobilityTitleBean s) {
            UpgradeTipDialog dialog = new UpgradeTipDialog(layout.getContext());
            dialog.setContent(ResUtil.getString(R.string.s_0108,s.getName()));
            dialog.setSpeakerIcon(R.drawable.icon_speaker_update);
            // s_0110 is used for a user holding some title (id above 0) that is still below the
            // lowest one; everyone else, including id 0, gets s_0109.
            dialog.setOpenText(ResUtil.getString((UserSession.getNobilityId() > 0 && UserSession.getNobilityId()<lowestTitleId)?R.string.s_0110:R.string.s_0109));
            dialog.setOpenListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    ModuleSetting moduleSetting = ModuleHolder.getInstance().getRecommendModule();
                    // Requests the lowest qualifying title rather than the next one, unlike
                    // openNobilityPurchase.
                    moduleSetting.applySetting(buildSpikPayload(liveRoomId, roomId, String.valueOf(lowestTitleId), source),"SCENE_NOBILITY_PURCHASE");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            dialog.show();
        }
    }

    /**
     * Example: with no nobility info and id 3, the payload carries title id 4; with info present,
     * getNextTitleId is used instead.
     */
    public static void openNobilityPurchase(String liveRoomId, String roomId,String source) {
        ModuleSetting moduleSetting = ModuleHolder.getInstance().getRecommendModule();
        long nobilityTitleId = UserSession.getNobilityId();
        //拉起购买弹窗 要传递下一个称号ID
        if(UserSession.getNobilityInfo() != null) {
            nobilityTitleId = UserSession.getNobilityInfo().getNextTitleId();
        } else {
            nobilityTitleId ++;
        }
        moduleSetting.applySetting(buildSpikPayload(liveRoomId, roomId, String.valueOf(nobilityTitleId),source),"SCENE_NOBILITY_PURCHASE");
    }

    /**
     * Writes UserSession.getTrumpetNum() as text; a null view is ignored.
     */
    public static void showNobleLevel(TextView rateView){
        if (rateView!=null){
            rateView.setText(String.valueOf( UserSession.getTrumpetNum() ));
        }
    }
}
