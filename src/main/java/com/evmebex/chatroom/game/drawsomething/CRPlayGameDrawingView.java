/*
 * Lets the player whose turn it is draw on a DrawingPanelView, and mirrors drawing received from
 * the game flow onto the canvas for everyone else. The canvas hands each finished local stroke
 * back through postLocalPath. That stroke, and the undo and clear buttons, are wrapped in an
 * UplinkMessage and given to the DrawingDispatcher twice: first through the matching send method,
 * then through sendSync. Remote path, undo and clear updates come in through the updateGameFlow
 * overrides and reach the canvas only for viewers who are not the drawing owner.
 * switch2DrawingLayout and switch2WordLayout choose between the canvas controls and the word
 * result. updateLayout then shows the undo, clear and colour controls only when the round's
 * describer id equals the current user's id.
 */
package com.evmebex.chatroom.game.drawsomething;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bigkoo.pickerview.panel.DrawingPanelView;
import com.bigkoo.pickerview.panel.DrawingPath;
import com.bigkoo.pickerview.panel.IndexPath;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.ChatRoomPlayGameSyncBean;
import com.evmebex.im.sdk.bean.uplink.UplinkMessage;
import com.evmebex.utils.DrawableUtil;

import app.drawing.path.PaintStatisticsListener;
import app.config.UserSession;
import app.chatroom.game.state.ChatRoomGameState;
import app.chatroom.ChatRoomSeatManager;
import analytics.SensorsTracker;
import app.velnedor.EmptyUtils;

/**
 * Wraps the drawing canvas, its undo, clear and colour controls, and the word result area. It
 * reports local drawing actions outward through mDispatcher.
 */
public class CRPlayGameDrawingView extends CRPlayGameBaseView implements View.OnClickListener, PaintStatisticsListener {
    public RelativeLayout game_drawing_layout;
    public DrawingPanelView game_drawing_canvas;
    public ImageView game_drawing_back;
    public ImageView game_drawing_del;
    /**
     * May be null; every send is guarded by a null check, so without a dispatcher the local canvas
     * still changes but nothing is broadcast.
     */
    public DrawingDispatcher mDispatcher;
    public RelativeLayout game_state_drawing;
    public ImageView game_drawing_colors;
    public RelativeLayout select_word_result;
    public TextView select_word_content;
    public View view_drawing_color;

    /**
     * Created lazily on the first colour-button tap and reused afterwards; the hiding paths call
     * updateSelection on it while it is showing.
     */
    public CRPlayDrawingColorsPanel mColorsPanel;

    public CRPlayGameDrawingView(Context context) {
        super(context);
        initView(context);
    }

    public CRPlayGameDrawingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CRPlayGameDrawingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CRPlayGameDrawingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public void setDispatcher(DrawingDispatcher dispatcher) {
        this.mDispatcher = dispatcher;
    }

    /**
     * After the base class clears its state, the canvas is released so its stored paths do not
     * outlive the round.
     */
    @Override
    public void clearUIAndData() {
        super.clearUIAndData();
        if (null != game_drawing_canvas) {
            game_drawing_canvas.release();
        }
    }

    /**
     * Visibility is pushed to the canvas as well; when hiding, an open colour panel gets
     * updateSelection so it does not keep stale state over a hidden view.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        game_drawing_canvas.setVisibility(visibility);
        if (visibility == GONE || visibility == INVISIBLE) {
            if (null != mColorsPanel && mColorsPanel.isShowing()) {
                mColorsPanel.updateSelection();
            }
        }

    }

    /**
     * Inflating with attachToRoot true adds the layout under this view. Registering this as the
     * canvas's path sender is what routes local strokes into postLocalPath. Each button gets a
     * listener only if the layout contains it.
     */
    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View view = layoutInflater.inflate(R.layout.chatroom_game_drawing_layout, this, true);
        game_drawing_layout = (RelativeLayout) view.findViewById(R.id.game_drawing_layout);
        game_state_drawing = (RelativeLayout) view.findViewById(R.id.game_state_drawing);
        game_drawing_canvas = (DrawingPanelView) view.findViewById(R.id.game_drawing_canvas);
        game_drawing_canvas.setPathSenderTransfer(this);
        game_drawing_back = (ImageView) view.findViewById(R.id.game_drawing_back);
        if (null != game_drawing_back) {
            game_drawing_back.setOnClickListener(this);
        }
        game_drawing_del = (ImageView) view.findViewById(R.id.game_drawing_del);
        if (null != game_drawing_del) {
            game_drawing_del.setOnClickListener(this);
        }

        game_drawing_colors = (ImageView) view.findViewById(R.id.game_drawing_colors);
        view_drawing_color = view.findViewById(R.id.view_drawing_color);

        if (null != game_drawing_colors) {
            game_drawing_colors.setOnClickListener(this);
        }

        select_word_result = (RelativeLayout) view.findViewById(R.id.select_word_result);
        select_word_content = (TextView) view.findViewById(R.id.select_word_content);
    }

    /**
     * Routes by view id, so only the three registered controls have any effect.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.game_drawing_back) {
            ondrawingback();
        } else if (v.getId() == R.id.game_drawing_del) {
            ondrawingdel();
        } else if (v.getId() == R.id.game_drawing_colors) {
            ondrawingcolors();
        }
    }

    /**
     * Runs only when the game session id belongs to the current user and that user holds a seat.
     * undo returns the removed path's index; a negative value means nothing was undone and no
     * message is sent. For example, an index of 2 sends IndexPath(2) through sendUndo and then
     * sendSync. The analytics event is recorded whenever the gate passes, even if nothing was
     * undone.
     */
    public void ondrawingback() {
        final String mSessionId = ChatRoomGameState.getInstance().getSessionId();
        final boolean hasSeat = ChatRoomSeatManager.getInstance().hasSelfSeat();
        final DrawingPanelView canvas = game_drawing_canvas;
        if (UserSession.isCurrentUser(mSessionId) && hasSeat) {
            // 1. Panel undo
            final int index = canvas.undo();
            // 2. Send undo message
            if (index >= 0) {
                DrawingDispatcher dispatcher = mDispatcher;
                @SuppressWarnings("unchecked")
                UplinkMessage<IndexPath> message = new UplinkMessage(403, 101, new IndexPath(index));
                if (dispatcher != null) {
                    // undo
                    dispatcher.sendUndo(message);
                    // sync message
                    dispatcher.sendSync(message);
                }
            }

            SensorsTracker tracker = new SensorsTracker();
            tracker.setEventName("r_g_bn");
            tracker.addProperty("ButtonName1", "撤回");
            tracker.addProperty("MgameName", "你画我猜");
            tracker.track();
        }
    }

    /**
     * The panel starts on "#000000", which matches the black swatch the layout methods draw.
     */
    public void ondrawingcolors() {

        DrawingPanelView drawingPanel = game_drawing_canvas;
        if (null == mColorsPanel) {
            mColorsPanel = new CRPlayDrawingColorsPanel(getContext(), "#000000");

            mColorsPanel.setColorListener(new CRPlayDrawingColorsPanel.ColorSelectListener() {
                @Override
                public void onColorSelected(@NonNull String color) {
                    DrawingPanelView canvas = game_drawing_canvas;
                    if (null != canvas) {
                        // Updates the canvas paint first, then repaints the swatch with a 4dp
                        // bordered drawable of the chosen colour, passing Color.BLACK as the
                        // default argument to the colour parse.
                        canvas.updateDrawingPaintColor(color);

                        int paintColor = StringUtils.formatColorWithString(color, Color.BLACK);
                        GradientDrawable gradientDrawable = DrawableUtil.createBorderDrawable(paintColor, paintColor, DensityUtil.dip2px(4f));
                        view_drawing_color.setBackground(gradientDrawable);
                    }
                }
            });
        }
        // Opened only if not already open, anchored to the canvas.
        if (!mColorsPanel.isShowing()) {
            mColorsPanel.showAboveAnchor(drawingPanel);
        }
    }

    /**
     * Has the same session and seat gate as undo, but clear returns nothing. A clear message with
     * a null payload is therefore sent every time the gate passes and a dispatcher is set.
     */
    public void ondrawingdel() {
        final String mSessionId = ChatRoomGameState.getInstance().getSessionId();
        final boolean hasSeat = ChatRoomSeatManager.getInstance().hasSelfSeat();
        final DrawingPanelView canvas = game_drawing_canvas;
        if (UserSession.isCurrentUser(mSessionId) && hasSeat) {
            // 1. Canvas clear
            canvas.clear();
            // 2. Send clear message
            DrawingDispatcher dispatcher = mDispatcher;
            @SuppressWarnings("unchecked")
            UplinkMessage message = new UplinkMessage(403, 102, null);
            if (dispatcher != null) {
                // clear
                dispatcher.sendClear(message);
                // sync message
                dispatcher.sendSync(message);
            }

            SensorsTracker tracker = new SensorsTracker();
            tracker.setEventName("r_g_bn");
            tracker.addProperty("ButtonName1", "清除");
            tracker.addProperty("MgameName", "你画我猜");
            tracker.track();
        }
    }

    /**
     * Called by the canvas for each locally drawn path. There is no session or seat check here;
     * the path message uses the same first code as undo and clear and differs only in the second
     * (100 for a path, 101 for undo, 102 for clear).
     */
    @Override
    public void postLocalPath(DrawingPath path) {
        DrawingDispatcher dispatcher = mDispatcher;
        @SuppressWarnings("unchecked")
        UplinkMessage<DrawingPath> message = new UplinkMessage(403, 100, path);
        if (dispatcher != null) {
            // draw path
            dispatcher.sendPath(message);
            // sync path
            dispatcher.sendSync(message);
        }
    }

    /**
     * Callback from PaintStatisticsListener, recording an analytics event when the pen starts
     * moving.
     */
    @Override
    public void movePaintStatistics() {
        SensorsTracker mTracker = new SensorsTracker();
        mTracker.setEventName("r_g_ope");
        mTracker.addProperty("MgameName", "你画我猜");
        mTracker.addProperty("operationType", "动笔");
        mTracker.track();
    }

    /**
     * The canvas is put in Drawing mode only for the drawing owner, and in Browse mode for
     * everyone else.
     */
    public void notifyUpdateDrawingRole() {
        if (null != game_drawing_canvas) {
            game_drawing_canvas.setDrawingRole(isDrawingOwner() ?
                    DrawingPanelView.DrawingRole.Drawing : DrawingPanelView.DrawingRole.Browse);
        }
    }

    /**
     * The role is refreshed first so the canvas is in the right mode before any replay. With
     * status 3 and a non-empty board on the game entity, the board is replayed through
     * onPathReceiver to restore the picture; in every other case the canvas is cleared.
     */
    public void notifyUpdateDrawingState(@Nullable ChatRoomPlayGameSyncBean Bean, int status) {
        notifyUpdateDrawingRole();
        if (status == 3) {
            if (null != getChatRoomGameEntity() && EmptyUtils.isNotEmpty(getChatRoomGameEntity().getBoard())) {
                if (null != game_drawing_canvas)
                    game_drawing_canvas.onPathReceiver(getChatRoomGameEntity().getBoard());
            } else {
                if (null != game_drawing_canvas)
                    game_drawing_canvas.clear();
            }
        } else {
            if (null != game_drawing_canvas)
                game_drawing_canvas.clear();
        }
    }

    /**
     * hiddenAllViews runs first so no word-result views remain. The controls shown here are then
     * re-hidden by updateLayout unless the current user is the describer, so updateLayout decides
     * their final visibility. Bean's status drives the canvas replay or clear last.
     */
    public void switch2DrawingLayout(ChatRoomPlayGameSyncBean Bean) {
        hiddenAllViews();
        if (null != game_drawing_layout) game_drawing_layout.setVisibility(VISIBLE);
        if (null != game_drawing_back) game_drawing_back.setVisibility(VISIBLE);
        if (null != game_drawing_del) game_drawing_del.setVisibility(VISIBLE);
        if (null != game_drawing_back) game_drawing_back.setVisibility(VISIBLE);
        if (null != game_drawing_colors) game_drawing_colors.setVisibility(VISIBLE);
        if (null != view_drawing_color) {
            view_drawing_color.setVisibility(VISIBLE);
            GradientDrawable gradientDrawable = DrawableUtil.createBorderDrawable(Color.BLACK, Color.BLACK, DensityUtil.dip2px(4f));
            view_drawing_color.setBackground(gradientDrawable);
        }
        updateLayout(Bean);
        notifyUpdateDrawingState(Bean, Bean.getStatus());
    }

    /**
     * After everything is hidden, the word result and its content view are shown, and the colour
     * swatch is reset to black.
     */
    public void switch2WordLayout(ChatRoomPlayGameSyncBean Bean) {
        hiddenAllViews();
        if (null != select_word_result) select_word_result.setVisibility(VISIBLE);
        if (null != select_word_content) select_word_content.setVisibility(VISIBLE);
        if (null != game_drawing_colors) game_drawing_colors.setVisibility(VISIBLE);
        if (null != view_drawing_color) {
            view_drawing_color.setVisibility(VISIBLE);
            GradientDrawable gradientDrawable = DrawableUtil.createBorderDrawable(Color.BLACK, Color.BLACK, DensityUtil.dip2px(4f));
            view_drawing_color.setBackground(gradientDrawable);
        }
        if (null != Bean) {
            // The describer is shown the word with an answer label; anyone else, including when
            // the describer is null, is shown the desc with a keyword label. An empty value leaves
            // the content view visible with its previous text.
            if (null != Bean.getDescriber() && Bean.getDescriber().equals(UserSession.getHxUserId())) {
                if (!StringUtils.isEmpty(Bean.getWord())) {
                    if (null != select_word_content) {
                        select_word_content.setVisibility(VISIBLE);
                        select_word_content.setText(String.format("答案:%s", Bean.getWord()));
                    }
                }
            } else {
                if (!StringUtils.isEmpty(Bean.getDesc())) {
                    if (null != select_word_content) {
                        select_word_content.setVisibility(VISIBLE);
                        select_word_content.setText(String.format("关键词:%s", Bean.getDesc()));
                    }
                }
            }
        }
    }

    /**
     * The controls are hidden and the swatch is reset to black for everyone, then re-shown only
     * when the describer id equals the current user's id. Calling this again when the describer
     * changes therefore moves the controls to the new drawer.
     */
    @Override
    public void updateLayout(ChatRoomPlayGameSyncBean Bean) {
        super.updateLayout(Bean);

        if (null != game_drawing_back) game_drawing_back.setVisibility(GONE);
        if (null != game_drawing_del) game_drawing_del.setVisibility(GONE);

        if (null != game_drawing_colors) {
            game_drawing_colors.setVisibility(GONE);
            if (null != mColorsPanel && mColorsPanel.isShowing()) {
                mColorsPanel.updateSelection();
            }
        }
        if (null != view_drawing_color) {
            view_drawing_color.setVisibility(GONE);
            GradientDrawable gradientDrawable = DrawableUtil.createBorderDrawable(Color.BLACK, Color.BLACK, DensityUtil.dip2px(4f));
            view_drawing_color.setBackground(gradientDrawable);
        }
        if (null != Bean && null != Bean.getDescriber() && Bean.getDescriber().equals(UserSession.getHxUserId())) {
            if (null != game_drawing_back) game_drawing_back.setVisibility(VISIBLE);

            if (null != game_drawing_del) game_drawing_del.setVisibility(VISIBLE);

            if (null != game_drawing_colors) game_drawing_colors.setVisibility(VISIBLE);

            if (null != view_drawing_color) {
                view_drawing_color.setVisibility(VISIBLE);
                GradientDrawable gradientDrawable = DrawableUtil.createBorderDrawable(Color.BLACK, Color.BLACK, DensityUtil.dip2px(4f));
                view_drawing_color.setBackground(gradientDrawable);
            }
        }
    }

    @Override
    public void updateGameFlowClearPath() {
        super.updateGameFlowClearPath();
        // Skipped for the drawing owner, whose canvas already holds its own strokes locally, and
        // skipped while the canvas is not on screen.
        if (null != game_drawing_canvas && game_drawing_canvas.isShown() && !isDrawingOwner()) {
            game_drawing_canvas.updateGameFlowClearPath();
        }
    }

    @Override
    public void updateGameFlowDrawingPath(DrawingPath... pathSet) {
        super.updateGameFlowDrawingPath(pathSet);
        // Same gate as the clear path; the varargs set of paths is passed through unchanged.
        if (null != game_drawing_canvas && game_drawing_canvas.isShown() && !isDrawingOwner()) {
            game_drawing_canvas.updateGameFlowDrawingPath(pathSet);
        }
    }

    @Override
    public void updateGameFlowUndoPath() {
        super.updateGameFlowUndoPath();
        // Same gate as the clear path; no index is passed, so the canvas decides which path to
        // drop.
        if (null != game_drawing_canvas && game_drawing_canvas.isShown() && !isDrawingOwner()) {
            game_drawing_canvas.updateGameFlowUndoPath();
        }
    }

    /**
     * Hides every optional view and resets the swatch to black. The colour panel gets
     * updateSelection whenever it exists, not only while it is showing.
     */
    private void hiddenAllViews() {
        if (null != select_word_result) select_word_result.setVisibility(GONE);
        if (null != game_drawing_back) game_drawing_back.setVisibility(GONE);
        if (null != game_drawing_del) game_drawing_del.setVisibility(GONE);

        if (null != game_drawing_back) game_drawing_back.setVisibility(GONE);
        if (null != game_drawing_colors) {
            game_drawing_colors.setVisibility(GONE);
            if (null != mColorsPanel && mColorsPanel.isShowing()) {
                mColorsPanel.updateSelection();
            }
        }
        if (null != view_drawing_color) {
            view_drawing_color.setVisibility(GONE);
            GradientDrawable gradientDrawable = DrawableUtil.createBorderDrawable(Color.BLACK, Color.BLACK, DensityUtil.dip2px(4f));
            view_drawing_color.setBackground(gradientDrawable);
        }

        if (null != select_word_content) select_word_content.setVisibility(GONE);
        if (null != game_drawing_layout) game_drawing_layout.setVisibility(GONE);
        if (null != mColorsPanel) {
            mColorsPanel.updateSelection();
        }
    }


    /**
     * Each local operation calls its own method and then sendSync with the same message object, so
     * implementations receive every message twice.
     */
    public static interface DrawingDispatcher {
        void sendPath(@NonNull UplinkMessage message);

        void sendUndo(@NonNull UplinkMessage message);

        void sendSync(@NonNull UplinkMessage message);

        void sendClear(@NonNull UplinkMessage message);
    }

    /**
     * Drops every message; setting it keeps all drawing local to this canvas.
     */
    public static class NoOpDispatcher implements DrawingDispatcher {

        @Override
        public void sendPath(@NonNull UplinkMessage message) {
        }

        @Override
        public void sendUndo(@NonNull UplinkMessage message) {
        }

        @Override
        public void sendSync(@NonNull UplinkMessage message) {
        }

        @Override
        public void sendClear(@NonNull UplinkMessage message) {
        }
    }
}
