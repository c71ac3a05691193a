/*
 * Holds prepare red packet state as a singleton: a PrepareRedPacketEntity, a start time and a
 * PendantActionListener, each set and read through plain accessors. fetchPrepareEntity loads an
 * entity through RedPacketModel and reports it to a PrepareListener without storing it;
 * setPrepareEntity stores an entity separately. While no entity is held, the getters fall back to
 * an empty description and owner id 0. reset clears every field and detaches the singleton.
 */
package app.core.module.redpacket.manager.packet;

import android.content.Context;

import com.evmebex.android.redpacket.bean.v2.PrepareRedPacketEntity;

import app.mvp.observer.LoadingObserver;
import app.syvedor.callback.PendantActionListener;
import app.syvedor.callback.PrepareListener;
import app.syvedor.repository.RedPacketModel;

import lifecycle.LifecycleProvider;

/**
 * 准备红包管理器 用于保存从 当初领取准备红包的bean
 */
public class PrepareRedPacketManager {
    /**
     * Created lazily by getInstance and set to null by reset, after which getInstance builds a new
     * one.
     */
    public static PrepareRedPacketManager instance;

    public long startTime;

    public PendantActionListener listener;

    public PrepareRedPacketEntity prepareEntity;

    public static PrepareRedPacketManager getInstance() {
        if (instance == null) {
            synchronized (PrepareRedPacketManager.class) {
                if (instance == null) {
                    instance = new PrepareRedPacketManager();
                }
            }
        }
        return instance;
    }

    public void setListener(PendantActionListener listener) {
        this.listener = listener;
    }

    public String getDescription() {
        return prepareEntity != null ? prepareEntity.getDesc() : "";
    }

    public PrepareRedPacketEntity getPrepareEntity() {
        return prepareEntity;
    }

    public PendantActionListener getListener() {
        return listener;
    }

    public long getStartTime() {
        return startTime;
    }

    public void reset() {
        // The fields are cleared on this detached object too, so anyone still holding it sees
        // empty state.
        instance = null;
        listener = null;
        prepareEntity = null;
        startTime = 0L;
    }

    public void setPrepareEntity(PrepareRedPacketEntity entity) {
        prepareEntity = entity;
    }

    public void setStartTime(long time) {
        startTime = time;
    }

    /**
     * 获取主播的id
     */
    public long getOwnerId() {
        if (prepareEntity != null) {
            return prepareEntity.getOwner_id();
        }
        return 0L;
    }

    /**
     * Returns the context as LifecycleProvider when it is one. A null context or any other type gives null.
     */
    public final LifecycleProvider castToHost(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof LifecycleProvider) {
            return (LifecycleProvider) context;
        }
        return null;
    }

    /**
     * 调接口请求准备红包的bean
     */
    public void fetchPrepareEntity(Context context, long roomId,
                                   final PrepareListener listener) {
        // host is null when context is not a LifecycleProvider, and it is passed on as is.
        LifecycleProvider host = castToHost(context);
        RedPacketModel.getInstance()
                .prepareRedPacket(host, roomId,
                        new LoadingObserver<>(
                                null,
                                prepareRedPacketEntity -> {
                                    // On success the entity is passed on with an empty message, so
                                    // an empty message marks success for the listener.
                                    if (listener != null) {
                                        listener.onPrepare(prepareRedPacketEntity, "");
                                    }
                                }, infoCaller -> {
                            // Either failure path reports a null entity with the error text.
                            // Nothing is reported when the error object or the listener is null.
                            if (infoCaller != null && listener != null) {
                                listener.onPrepare(null, infoCaller.getErrorMsg());
                            }
                        }, e -> {
                            if (e != null && listener != null) {
                                listener.onPrepare(null, e.getErrorMsg());
                            }
                        }));
    }
}
