/*
 * Shows a tappable game icon for a pendant entity. showPendantView stores the entity, makes the
 * view visible and loads the entity's image URL into the icon, and hiddenPendantView removes the
 * view from layout. A tap on the icon asks the gift module to open the entity's jump URL, then
 * sends a "gameentrance" analytics event with the game's name and ID. A tap does nothing until an
 * entity has been shown and the gift module exists.
 */
package com.evmebex.chatroom.view.pendants;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.evmebex.android.game.GamePendantEntity;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.evmebex.widgets.avatar.IrregularImageView;

import app.image.ImageManager;
import analytics.SensorsTracker;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;

public class GamePendantsView extends RelativeLayout implements View.OnClickListener {

    public IrregularImageView gameIcon;
    /**
     * Set only by showPendantView. onClick reads it and ignores taps while it is null.
     */
    public GamePendantEntity gamePendantEntity;

    public GamePendantsView(Context context) {
        super(context);
        initView(context);
    }

    public GamePendantsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GamePendantsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public GamePendantsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflates the layout with this view as parent, so the icon becomes a child, then registers
     * this view as the icon's click listener.
     */
    private void initView(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.game_pendants_view_layout, this);
        gameIcon = findViewById(R.id.gameIcon);
        gameIcon.setOnClickListener(this);
        // The image is loaded only if an entity is already set and has a non-empty image URL.
        if (gamePendantEntity != null && !StringUtils.isEmptyOrNullStr(gamePendantEntity.getGameImg()) && gameIcon != null) {
            ImageManager.loadUrl(gamePendantEntity.getGameImg()).load(gameIcon);
        }
    }


    public void hiddenPendantView() {
        // GONE, not INVISIBLE, so the pendant stops taking up layout space. The stored entity is
        // kept.
        setVisibility(GONE);
    }

    public void showPendantView(GamePendantEntity gamePendantEntity) {
        // A null entity is ignored, so the previous entity and the visibility stay as they were.
        if (gamePendantEntity == null) return;
        this.gamePendantEntity = gamePendantEntity;
        setVisibility(VISIBLE);
        if (gamePendantEntity != null && !StringUtils.isEmptyOrNullStr(gamePendantEntity.getGameImg()) && gameIcon != null) {
            ImageManager.loadUrl(gamePendantEntity.getGameImg()).load(gameIcon);
        }
    }

    @Override
    public void onClick(View v) {
        // The ID check makes only the game icon trigger the gift request, even if this listener is
        // attached to other views.
        if (v.getId() == R.id.gameIcon) {
            GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
            if (giftModule != null && gamePendantEntity != null) {
                // Passes the entity's jump URL and a fixed source label, with null as the
                // listener.
                giftModule.requestGiftWithListener(getContext(), gamePendantEntity.getJumpUrl(), "游戏挂件", null);

                //神策游戏入口点击事件
                SensorsTracker tracker = new SensorsTracker();
                // The event is sent only after the gift request call, and only when both the
                // module and the entity exist.
                tracker.setEventName("gameentrance");
                tracker.addProperty("gameName", gamePendantEntity != null ? gamePendantEntity.getGameName() : "");
                tracker.addProperty("gameID", gamePendantEntity != null ? gamePendantEntity.getGameID() : "");
                tracker.track();
            }
        }
    }
}
