package com.evmebex.chatroom.fragment.chatroom;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.FirstrechargeBean;
import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.compare.FansteamInfoBean;
import com.evmebex.android.effect.FlipperGiftView;
import com.evmebex.android.effect.HitAnimView;
import com.evmebex.android.epf.MP4View;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.gift.fragments.combine.GiftCombineFragment;
import com.evmebex.android.gift.views.GiftDoubleClickDialog;
import com.evmebex.android.gift.views.GiftViewDialog;
import com.evmebex.android.leonids.ParticleView;
import com.evmebex.android.lib.app.SubscribedItemOnClick;
import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.utils.RxTimer;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.redpacket.fragment.RedPacketAndSyveDorDialogFragment;
import com.evmebex.android.redpacket.fragment.SendRedPacketDialogFragment;
import com.evmebex.android.redpacket.view.RedPacketRainShow;
import com.evmebex.android.redpacket.view.RedPacketPendantView;
import com.evmebex.apng.apngimageview.ApngImageView;
import com.evmebex.base.SyncResult;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.chatroom.activity.BottomDialogApplySeatQueue;
import com.evmebex.chatroom.activity.ChatRoomSuperBottomDialogMenu;
import com.evmebex.chatroom.adapter.ChatRoomMsgListAdapter2;
import com.evmebex.chatroom.at.AtManager;
import com.evmebex.chatroom.cmd.bean.ChatRoomIntoOutBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomPKStartBean;
import com.evmebex.chatroom.dialog.BottomGameCommonlyDialog;
import com.evmebex.chatroom.dialog.ChatRoomMoneyFirstChargeDialog;
import com.evmebex.chatroom.dialog.FirstTipDialog;
import com.evmebex.chatroom.dialog.SwitchGameModeLoadingDialog;
import com.evmebex.chatroom.entity.ChatRoomDialogMsg;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.epf.view.GZJCDHView;
import com.evmebex.chatroom.epf.view.GZJCTXView;
import com.evmebex.chatroom.epf.view.JCDHView;
import com.evmebex.chatroom.epf.view.JCTXView2;
import com.evmebex.chatroom.factory.data.bean.RoomHotWordsBean;
import com.evmebex.chatroom.fragment.ChatRoomCannotInFragment;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.person.view.TopicEditDialog;
import com.evmebex.chatroom.headlines.RoomHeadlineLayout;
import com.evmebex.chatroom.newbigemoj.BigEmojiView;
import com.evmebex.chatroom.newbigemoj.BigExpressionV2Dialog;
import com.evmebex.chatroom.view.auction.AuctionSetDialogFragment;
import com.evmebex.chatroom.view.auction.AuctionTakenDialogFragment;
import com.evmebex.chatroom.view.barrier.BarrierBufView;
import com.evmebex.chatroom.view.barrier.GiftBufView;
import com.evmebex.chatroom.view.bottomview.ChatRoomBottomToolsView;
import com.evmebex.chatroom.view.followview.CRFollowPopupWindow;
import com.evmebex.chatroom.view.pendants.GamePendantsView;
import com.evmebex.chatroom.view.rollingview.ChatRoomRollingView;
import com.evmebex.chatroom.view.valentineview.ValentineView;
import com.evmebex.chatroom.widgets.BannerCritView;
import com.evmebex.chatroom.widgets.BannerNobleView;
import com.evmebex.chatroom.widgets.ChatRoomGiftAnimLayout;
import com.evmebex.chatroom.widgets.ChatRoomNewGiftNumPopup;
import com.evmebex.chatroom.widgets.CircleProgressbar;
import com.evmebex.chatroom.widgets.FixedSeatViewCover;
import com.evmebex.chatroom.widgets.MySurfaceView;
import com.evmebex.chatroom.widgets.deargift.DearGiftDialogView;
import com.evmebex.chatroom.widgets.gift.GiftAllRocketView;
import com.evmebex.chatroom.widgets.gift.GiftAllRoomNofityView;
import com.evmebex.chatroom.widgets.gift.GiftAllSeatView;
import com.evmebex.chatroom.widgets.keyboard.AbsChatRoomKeyBoardWidgets;
import com.evmebex.chatroom.widgets.quickinteraction.InteractionLayout;
import com.evmebex.chatroom.widgets.words.HotWordsLayout;
import com.evmebex.dialog.CommonDarkListDialog;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.vip.view.DanmuView;
import com.evmebex.vip.view.NobleEntranceView;
import com.evmebex.webview.views.PendantsWebView;
import com.evmebex.widgets.BadgeView;
import com.evmebex.widgets.CommonSwitchRedLayout;
import com.evmebex.widgets.EmojiTypeButton;
import com.valrodex.android.game.cards.dialog.GameConfirmDialogFragment;
import com.valrodex.android.game.numberbomb.GamePlayView;
import com.valrodex.android.game.pk.room.ChatRoomPk;
import com.valrodex.android.game.pk.ting.ChatRoomPkProgress;
import com.valrodex.android.game.pk.ting.ChatRoomPkStart;
import com.valrodex.android.game.poker.dialog.PokerGameOverDialogFragment;
import app.config.UserSession;
import app.chatroom.control.ChatRoomControls;
import app.chatroom.owner.ChatRoomOwnerListener;
import app.chatroom.ui.PkPopupWindow;
import app.chatroom.ui.GiftEventListener;
import app.chatroom.ui.ChatRoomPopupWindow;
import app.chatroom.navigation.SeatLayout;
import app.chatroom.navigation.SeatAttacher;
import app.chatroom.gift2.GiftManager;
import app.chatroom.gift2.RocketGiftListener;
import app.chatroom.mvp.ItemClickListener;
import app.chatroom.mvp.ChatRoomPresenter;
import app.chatroom.mvp.ChatRoomView;
import app.chatroom.balance.BalanceListener;
import app.chatroom.ChatRoomPresenterView;
import app.chatroom.polling.ChatRoomPollingStrategy;
import app.callbacks.ToggleListener;
import app.emoji.EmojiPanel;
import app.cache.MmkvHelper;
import app.velnedor.CountFormatter;
import io.reactivex.observers.DisposableObserver;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import android.os.Bundle;
import android.os.RemoteException;
import androidx.fragment.app.FragmentTransaction;
import com.evmebex.android.lib.broadcast.ProcessBroadcastCenter;
import com.evmebex.android.lib.floatmenu.FloatMenu;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chatroom.activity.BottomApplyListDialogFragment;
import com.evmebex.chatroom.view.top3view.ChatRoomTopRankDialog;

import app.chatroom.control2.ChatRoomManager;
import app.chatroom.entrance.effect.StyleSevenEntranceHandler;
import app.chatroom.entrance.effect.StyleSixEntranceHandler;
import app.chatroom.entrance.effect.StyleFourEntranceHandler;
import app.chatroom.entrance.effect.MultiStyleEntranceHandler;
import app.chatroom.message.ImListenerRegistry;
import app.chatroom.api.ChatRoomServiceManager;

import app.chatroom.ChatRoomFloatWindowManager;
import app.chatroom.ChatRoomSeatManager;

import com.evmebex.android.gift.bean.combine.GiftCombineEntity;
import app.config2.AppConfig;
import app.gift.model.GiftModel;
import app.gift.combine.GiftCombineManager;


import android.text.TextUtils;
import com.alibaba.fastjson.JSON;
import com.evmebex.android.chatroom.ChatRoomSyncData;
import com.evmebex.android.chatroom.RedPackage;
import com.evmebex.android.chatroom.bean.RoomModelBean;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.ChatRoomListMsgBean;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.person.share.NewPersonShareFragment;
import com.evmebex.share.entity.DynamicProxyEntity;
import com.evmebex.share.entity.DynamicProxyExt;
import com.evmebex.share.entity.ShareEntity;
import app.chatroom.launch.ImageLoader2;
import app.chatroom.launch.DialogFragmentUtils;
import app.chatroom.tip.ChatRoomTipManager;
import app.chatroom.api2.RechargeSyncModel;


import app.social.control.ModuleHolder;
import app.link.DeepLinkBuilder;
import app.base.content.parser.ShareUrlParser;
import app.image.ImageManager;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import java.util.HashMap;
import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import androidx.fragment.app.Fragment;
import com.evmebex.android.lib.floatmenu.MenuItem;
import com.evmebex.android.lib.utils.NotchScreenUtil;
import com.evmebex.android.pk.Right;
import com.evmebex.android.pk.RoomPKInfo;
import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.chatroom.bbox.TreasureBoxFragment;
import com.evmebex.chatroom.entity.BigExpression;
import com.evmebex.chatroom.entity.RankConfigBean;
import com.evmebex.chatroom.widgets.SeatsLayout;
import com.evmebex.widgets.ScrollableLinearLayoutManager;
import app.permission.PermissionDialogHelper;
import app.permission.PermissionCallback;
import app.velnedor.EmptyUtils;
import app.game.undercover.UnderCoverManager;
import app.chatroom.bigexpression.BigExpressionAdapter;
import app.ui.decoration.SpacingDecoration;
import java.util.ArrayList;
import com.evmebex.android.events.EventFileDowloadMessage;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.intent.BundleData;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DateUtil;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.chatroom.entity.Notice;
import com.evmebex.chatroom.view.FriendRelationTipsWindow;
import app.social.control.GiftModule;
import app.chatroom.launch.ChatRoomPlayManager;
import app.chatroom.navigation.SeatView;
import app.chatroom.RankingCache;
import app.chatroom.ChatRoomBannerQueue;
import app.chatroom.AppointmentDealQueue;
import app.chatroom.ChatRoomExtParams;
import app.chatroom.RoomAudioManager;
import app.gift.combine.GiftBoardManager;


import app.core.module.redpacket.manager.RedPacketPendantManager;
import app.core.module.redpacket.manager.packet.PrepareRedPacketManager;
import analytics.SensorsTracker;
import java.util.Arrays;
import org.greenrobot.eventbus.EventBus;
import android.os.Looper;
import androidx.annotation.Nullable;
import com.evmebex.android.lib.utils.AppUtils;
import com.evmebex.android.lib.utils.FileLogUtils;
import com.evmebex.android.lib.utils.TimeManager;
import com.evmebex.android.pk.PKSnapshot;
import app.chatroom.api2.ChatRoomModel;

import app.syvedor.callback.PendantActionListener;
import app.syvedor.callback.ReceiveListener;
import app.core.module.redpacket.manager.packet.RedPacketManager;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.main.entity.HeadlineEntity;
import com.evmebex.chatroom.cmd.bean.ChatRoomReceiveGiftBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomRocketGiftBean;
import com.evmebex.chatroom.cmd.bean.MatchUserSelectInfo;
import com.evmebex.chatroom.entity.msglist.ChatRoomMsgBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import chatroom.jcdh.anim.AnimationCallback;
import app.chatroom.giftinfo.RoomGiftInfo;
import app.chatroom.game.state.ChatRoomGameState;

import app.config2.ChatroomSettings;
import vip.ui.NobilityHelper;
import app.velnedor.SchemeRouter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.evmebex.android.lib.app.AppMaster;
import app.chatroom.launch.ChatRoomLauncher;
import app.chatroom.launch.SystemNotificationForwarder;
import app.chatroom.launch.ChatRoomUtils;


import app.esports.prefs.PrefsReader;
import app.velnedor.SharedPrefs;




import android.view.KeyEvent;
import com.evmebex.android.lib.json.JSONObject;
import app.chatroom.launch.DialogHelper;
import app.chatroom.mvp.ChatRoomActionCallback;

import app.keyboard.KeyboardUtils2;
import app.voice.VoiceSession;
import app.asset.ChatRoomResourceManager;
import app.chatroom.api2.ChatRoomResourceModel;
import gift.manage.GiftSyncController;
import vip.ui.ChatBubbleHelper;
import com.evmebex.android.chatroom.GameInfoEntity;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.chatroom.cmd.bean.ChatRoomRankingBean;
import com.evmebex.chatroom.entity.BottomMenuList;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.sud.SudGameGuideView;
import app.chatroom.api.VoiceService2;
import app.chatroom.expression.BigExpressionManager;
import app.headline.HeadlineManager;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;

import com.google.gson.GsonBuilder;
import com.evmebex.android.chatroom.RnChatRoomManagerParams;
import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.chatroom.cmd.bean.ChatRoomCMDBannerBase;
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionUser;
import com.evmebex.im.sdk.constant.MessageType;
import com.evmebex.im.sdk.util.IMUtil;
import com.evmebex.reactnative.activity.ReactFloatActivityHelper;
import com.valrodex.android.game.poker.dialog.PokerGamePromptDialogFragment;
import app.chatroom.banner.CritShowHandler;
import app.chatroom.banner.NobleShowHandler;
import chatroom.auction.AuctionManager;

import app.social.control.FriendsManager;
import app.social.control.SubscribeHelper;
import app.velnedor.ToastUtils;
import android.graphics.drawable.Drawable;
import androidx.fragment.app.FragmentActivity;
import com.google.gson.Gson;
import com.evmebex.chatroom.cmd.bean.ChatRoomCritNotify;
import com.evmebex.chatroom.entity.MeInQueueNumber;
import app.mvp.observer.QuietObserver;

import app.image.DrawableCallback;

import androidx.annotation.StringRes;
import com.evmebex.android.game.poker.PokerGameResult;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.chatroom.dialog.PokerGameCommonDialogFragment;
import app.chatroom.launch.ChatRoomUserOps;
import app.chatroom.api2.ChatRoomSeatModel;
import android.graphics.Color;
import com.evmebex.android.game.poker.GamePokerOptions;
import com.valrodex.android.game.cards.dialog.GameSetDialogFragment;
import com.valrodex.android.game.cat.dialog.PersonCatModeFragment;
import com.valrodex.android.game.sud.touchme.TouchMeModelFragment;
import app.chatroom.launch.SeatMenuDialog;

import app.callbacks.SyncCallback;
import app.image.ImageRequestBuilder;
import app.animation.ViewAnimations;
import app.vip.display.VipSyncHelper;
import com.alibaba.fastjson.JSONException;
import com.evmebex.android.vip.JCTX;
import com.evmebex.android.vip.VipLevelTipBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomAllRoomShowGiftBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomChangeSeatBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomOpenNobility;
import com.evmebex.member.notice.VipUpgradeChatRoomNotice;
import app.chatroom.banner.BannerEnterListener;
import app.chatroom.bombcat.BombCatManager;
import app.chatroom.game.inverted.InvertedChallengeState;

import app.vip.display.VipResourceHelper;
import android.net.Uri;
import androidx.fragment.app.DialogFragment;
import com.evmebex.android.chatroom.ChatRoomGameIng;
import com.evmebex.android.chatroom.CloseScreenBean;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.chatroom.activity.ChatRoomCloseActivity;
import com.evmebex.chatroom.cmd.bean.ChatRoomCloseReminderBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomOtherPlatformJoinIn;
import com.evmebex.chatroom.cmd.bean.ChatRoomRejectedBean;
import com.evmebex.chatroom.cmd.bean.RoomSpeakerShowBean;
import com.evmebex.chatroom.constant.game.GameType;
import com.evmebex.chatroom.constant.game.RoomModel;
import com.evmebex.chatroom.dialog.PokerBottomGameDialogFragment;
import com.evmebex.chatroom.entity.ChatRoomNobleSeatBean;
import com.evmebex.chatroom.entity.Speaking;
import com.evmebex.chatroom.view.tipview.TipSendGiftDialog;
import com.evmebex.chatroom.widgets.SeatsComboCoverAnimView;
import app.cache.CacheUtils;

import app.chatroom.ImStatusChecker;



import java.util.Iterator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import androidx.recyclerview.widget.SimpleItemAnimator;
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;
import com.evmebex.android.chatroom.interaction.InteractionBean;
import com.evmebex.android.lib.retrofit.InfoCaller;
import com.evmebex.chatroom.entity.CheckPlayGameStatus;
import com.evmebex.chatroom.entity.PublishData;
import com.evmebex.reactnative.utils.NativeCallRn;

import app.upload.RequestParams;
import android.content.ActivityNotFoundException;
import android.os.Build;
import android.provider.Settings;
import android.text.InputType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmebex.chatroom.entity.ChatRoomStatusInfo;
import com.evmebex.permission.PermissionChecker;
import com.evmebex.webview.dialog.WebViewDialogFragment;


import app.chatroom.listener.game.GameDialogConfirmListener;
import app.chatroom.listener.game.GameDialogDismissListener;
import app.chatroom.RoomStateHolder;




import io.reactivex.functions.Consumer;
import com.evmebex.android.lib.intent.IntentManager;
import com.evmebex.android.lib.utils.RecyclerViewUtils;
import com.evmebex.chatroom.activity.ChatRoomRank4RadioFansActivity;
import com.evmebex.chatroom.dialog.ChatRoomPlayDialog;
import com.evmebex.android.chatroom.BatchGift;
import com.evmebex.chatroom.cmd.bean.ChatRoomPlayGameSystemNotify;
import com.evmebex.chatroom.download.GiftManageUtil;


import app.velnedor.NetworkUtil;
import com.evmebex.android.redpacket.RedPacketPushBean;
import com.evmebex.android.vip.VipPropNoticeCmdBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomAutoExitBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomBuyFansBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomCommonScreenMessage;
import com.evmebex.chatroom.cmd.bean.ChatRoomSurpriseMsgBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomVodBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomWallpaperBean;
import com.evmebex.chatroom.entity.ChatRoomGameEntity;
import com.evmebex.member.notice.PropNoticeDialog;
import app.chatroom.launch.PrivilegeChecker;
import com.evmebex.android.chatroom.WeddingEntity;
import com.evmebex.android.chatroom.entity.BarriarBufEntity;
import com.evmebex.android.chatroom.entity.FloatWebEntity;
import com.evmebex.android.chatroom.entity.SyveDorResultEntity;
import com.evmebex.android.gift.bean.GiftBoardList;
import com.evmebex.android.gift.bean.GiftLevel;
import com.evmebex.android.redpacket.fragment.syvedor.SyveDorResultDialog;
import com.evmebex.chatroom.cmd.bean.CMDRoomModelChanged;
import com.evmebex.chatroom.cmd.bean.CMDRoomModelChangedTips;
import com.evmebex.chatroom.cmd.bean.ChatRoomInvertedChallengeSyncBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomPlayGameSyncBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomUnderCoverSyncBean;
import com.valrodex.android.game.cards.bean.ChatRoomFMGameWaitConfirmBean;

import app.gift.callback.GiftDialogListener;
import app.gift.board.BoardSource;
import android.widget.AdapterView;
import com.bigkoo.pickerview.panel.DrawingPath;
import com.bigkoo.pickerview.panel.IndexPath;
import com.evmebex.android.chatroom.ChatRoomCritGiftBean;
import com.evmebex.android.chatroom.SeatHotNumber;
import com.evmebex.android.chatroom.meet.MeetMvpBean;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonApplyList;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonAuth;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonEncrypt;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonExit;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonGameStatusBean;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonManagerInfoChanged;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonMic;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonNoticeChanged;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonSeatVisibleChanged;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonTopicChange;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonZan;
import com.evmebex.android.compare.CMD9034;
import com.evmebex.android.compare.CMD9515;
import com.evmebex.android.compare.CMD9516;
import com.evmebex.android.compare.CMD9517;
import com.evmebex.android.compare.CMD9518;
import com.evmebex.android.compare.CMD9520;
import com.evmebex.android.compare.FanstemMsg9129;
import com.evmebex.android.game.GamePendantEntity;
import com.evmebex.android.leonids.ParticleItem;
import com.evmebex.android.pk.Progress;
import com.evmebex.chatroom.cmd.bean.ChatRoom4MatchQSCGBean;
import com.evmebex.chatroom.cmd.bean.ChatRoom4PlayHugSeatBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomAppointmentByeByeBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomAppointmentDealBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomBossRequireBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomClockInBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomFMTopicBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomMarryTipsBean;
import com.valrodex.android.game.cards.bean.ChatRoomFMGameConfirmBean;
import com.valrodex.android.game.cards.bean.ChatRoomFMGameConfirmEndBean;
import com.valrodex.android.game.cards.bean.ChatRoomRoomIDBean;





import app.social.control.FocusHelper;
import com.evmebex.chatroom.cmd.bean.ChatRoomOrderChanged;
import com.evmebex.chatroom.cmd.bean.ChatRoomPKEndBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomPlayGameZanBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomUnderCoverPropBean;
import com.evmebex.chatroom.cmd.bean.InvertedChallengeResultCMD;
import com.evmebex.chatroom.cmd.bean.InvertedChallengeSeatBean;
import com.evmebex.chatroom.cmd.bean.SeatExchangeEntity;
import com.evmebex.chatroom.cmd.bean.SeatExchangeTipsEntity;
import com.evmebex.chatroom.cmd.bean.SeatExtDataUpdateBean;
import com.evmebex.chatroom.entity.ChatRoomPersonTopicBean;
import com.evmebex.chatroom.entity.ChatRoomPlayGuessWordEntity;
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionInfoBean;
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionResultBean;
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.ChatRoomPersonSeatsChange;
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.Seat4NewPersonGroup;
import app.chatroom.control.ChatRoomHelper;


/**
 * Screen fragment for one chat room. It implements the presenter's view and the room, seat, gift,
 * balance, owner and toggle callbacks, so those sources call straight into this fragment.
 */
public class ChatRoomFragment extends BaseMvpFragment<ChatRoomView, ChatRoomPresenter> implements ChatRoomPresenterView.RoomStateView, ChatRoomPresenterView.ChatRoomSeatListener, ChatRoomPresenterView.RoomEventListener, ChatRoomPresenterView.ChatRoomView, ChatRoomView, EmojiPanel.OnEmojiItemClickListener, GiftManager.GiftShowListener, ItemClickListener, SubscribedItemOnClick, BalanceListener, GiftManager.GiftBannerListener, GiftManager.GiftComboListener, ChatRoomOwnerListener, RocketGiftListener, ToggleListener, ChatRoomControls, GiftEventListener {
    public ChatRoomCannotInFragment cannotInFragment;
    public ChatRoomPopupWindow bottomPanel;
    public TextView topicText;
    public CRFollowPopupWindow followPopupWindow;
    public boolean entered;
    public PkPopupWindow micControl;
    public TextView noticeText;
    public CommonSwitchRedLayout switchRedLayout;
    public PendantsWebView pendantsWebView;
    public GiftAllRocketView giftRocketView;
    public Space redPacketSpace;
    public BadgeView messageBadge;
    public GiftAllSeatView giftSeatView;
    public ViewGroup pointLayout;
    public BadgeView emojiBadge;
    public RedPacketRainShow redPacketRainView;
    public RedPacketPendantView redPacketPendantView;
    public BadgeView moreBadge;
    public ChatRoomGiftAnimLayout giftAnimLayout;
    public JCTXView2 jctxView;
    public FixedSeatViewCover fixedSeatCover;
    public JCDHView jcdhView;
    public ApngImageView apngImageView;
    public GZJCTXView gzjctxView;
    public GameConfirmDialogFragment gameConfirmDialog;
    public MP4View mp4View;
    public GZJCDHView gzjcdhView;
    public ImageButton giftButton;
    public DisposableObserver disposableObserver;
    public FirstTipDialog firstTipDialog;
    public ImageView backgroundImage;
    public ImageButton emojiButton;
    public ChatRoomMoneyFirstChargeDialog firstChargeDialog;
    public ImageView coverImage;
    public ImageButton micButton;
    public EmojiPanel emojiPanel;
    public ImageView levelImage;
    public RelativeLayout bottomLayout;
    public ViewGroup contentLayout;
    public View maskView;
    public GiftBufView giftBufView;
    public View inputView;
    public ImageButton moreButton;
    public EditText inputEdit;
    public String roomTitle;
    public ImageButton shareButton;
    public EmojiTypeButton emojiTabButton;
    public Map extraParams;
    public ImageButton settingButton;
    public EmojiTypeButton bigEmojiTabButton;
    public long lastClickTime;
    public ImageButton closeButton;
    public RoomHotWordsBean hotWordsBean;
    public EmojiTypeButton collectTabButton;
    public boolean keyboardShown;
    public RelativeLayout pkLayout;
    public InteractionLayout interactionLayout;
    public ViewPager emojiPager;
    public boolean emojiShown;
    public GiftBufView seatGiftBufView;
    public View emojiPanelView;
    public View hotWordsView;
    public Button applyListButton;
    public RecyclerView messageList;
    public BigEmojiView bigEmojiView;
    public RelativeLayout topLayout;
    public TopicEditDialog topicEditDialog;
    public SeatAttacher seatAttacher;
    public View bigEmojiContainer;
    public ImageButton redPacketButton;
    public ImageButton voiceButton;
    public HotWordsLayout hotWordsLayout;
    public View unreadView;
    public ViewGroup.LayoutParams layoutParams;
    public ImageButton speakerButton;
    public AbsChatRoomKeyBoardWidgets keyBoardWidgets;
    public RelativeLayout gameLayout;
    public SendRedPacketDialogFragment sendRedPacketDialog;
    public ImageButton sendButton;
    //消息适配器
    public ChatRoomMsgListAdapter2 msgListAdapter;
    public Button followButton;
    public BroadcastReceiver stateReceiver;
    public ImageButton menuButton;
    public Button joinButton;
    public BottomDialogApplySeatQueue applySeatQueueDialog;
    public TextView roomIdText;
    public NobleEntranceView nobleEntranceView;
    public Button rechargeButton;
    public int keyboardHeight;
    public boolean fullScreen;
    public ImageView avatarImage;
    public Point menuAnchorPoint;
    public boolean directlyEnter;
    public DrawerLayout drawerLayout;
    public SyncResult.ToastGift toastGift;
    public boolean firstTip;
    public RelativeLayout rootLayout;
    public BalanceEntity balanceEntity;
    public boolean floatViewClosed;
    public SeatLayout seatAdapter;
    public BroadcastReceiver giftReceiver;
    public ChatRoomBottomToolsView bottomToolsView;
    public CommonDialog commonDialog;
    public TextView numText;
    public CommonDialog giftBagDialog;
    public PokerGameOverDialogFragment pokerGameOverDialog;
    public CommonDarkListDialog darkListDialog;
    public ImageButton playButton;
    public BigExpressionV2Dialog bigExpressionDialog;
    public ChatRoomPkProgress pkProgress;
    public Seat mySeat;
    public ImageButton musicButton;
    public CircleProgressbar cpGuideBg;
    public ChatRoomPkStart pkStartView;
    public BottomGameCommonlyDialog gameCommonlyDialog;
    public boolean pageVisible;
    public ImageButton chatButton;
    public ChatRoomUserEntity currentUser;
    public ChatRoomPk pkRoom;
    public AuctionSetDialogFragment auctionSetDialog;
    public String currentUserId;
    public ImageButton rankButton;
    public View emptyView;
    public AuctionTakenDialogFragment auctionTakenDialog;
    public ChatRoomEntity chatRoomEntity;
    public ImageButton activityButton;
    public ChatRoomRollingView rollingView;
    public boolean pageCreated;
    public boolean musicPlaying;
    public View dividerView;
    public boolean pkShowing;
    public ParticleView particleView;
    public String ownerTag;
    public Button seatButton;
    public ChatRoomPKStartBean pkStartBean;
    public String pendantUrl;
    public ImageView effectImage;
    public ChatRoomSuperBottomDialogMenu superBottomMenu;
    public View headerView;
    public ImageView roomCoverImage;
    public SwitchGameModeLoadingDialog switchModeLoadingDialog;
    public TextView titleText;
    public String anchorId;
    public TextView roomNameText;
    public AtManager atManager;
    public GiftAllRoomNofityView giftRoomNotifyView;
    public boolean adminMode;
    public TextView onlineText;
    public BarrierBufView barrierBufView;
    public RoomHeadlineLayout headlineLayout;
    public boolean micOpen;
    public TextView ownerNameText;
    public GiftBufView headGiftBufView;
    public View giftComboView;
    public DanmuView danmuView;
    public TextView comboGiftNum;
    public ValentineView valentineView;
    public ImageView giftImage;
    public FlipperGiftView flipperGiftView;
    public Button applyButton;
    public GamePendantsView pendantsView;
    public ChatRoomNewGiftNumPopup combGiftSelectPopWindow;
    public View bottomView;
    public Button lockButton;
    public GamePlayView gamePlayView;
    public BannerCritView bannerCritView;
    public View topView;
    public Button upSeatButton;
    public HitAnimView hitAnimView;
    public BannerNobleView bannerNobleView;
    public MySurfaceView surfaceView;
    public Button downSeatButton;
    public ImageView giftIcon;
    public TextView countdownText;
    public boolean giftPanelShowing;
    public CommonDialog exitDialog;
    public ImageView backImage;
    public TextView announcementText;
    public long enterTime;
    public boolean intoAnimShowing = false;
    public boolean outAnimShowing = false;
    public int stepCount = 0;
    /**
     * Entry and exit notices wait here in arrival order. The concurrent queues accept offers from
     * any thread without extra locking.
     */
    public ConcurrentLinkedQueue<ChatRoomIntoOutBean> intoQueue = new ConcurrentLinkedQueue<>();
    public ConcurrentLinkedQueue<ChatRoomIntoOutBean> outQueue = new ConcurrentLinkedQueue<>();
    public boolean intoPlaying = false;
    public boolean outPlaying = false;
    public boolean canPlayInto = true;
    public boolean canPlayOut = true;

    /**
     * 分步刷新房间热度数值，每次间隔2秒，最多5步
     */
    @SuppressLint("HandlerLeak")
    public Handler rdNumHandler = new Handler() {
        // The no-argument Handler binds to the Looper of the thread that builds the fragment. The
        // anonymous class holds a reference to the fragment, so each queued delayed message keeps
        // the fragment reachable until it is delivered.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Only what == 0 is handled. Messages with any other code are passed to super and
            // otherwise ignored.
            if (msg.what == 0) {
                if (msg.obj == null) {
                    return;
                }
                if (getChatRoomInfo() == null) {
                    return;
                }
                int type = msg.arg1;
                // obj must be a Long step size. Any other boxed type throws ClassCastException
                // here.
                long count = (Long) msg.obj;
                // A zero or negative step is dropped, so no further step is scheduled from this
                // message.
                if (count <= 0) {
                    return;
                }
                final ChatRoomInfo roomInfo = getChatRoomInfo();
                if (roomInfo == null) {
                    return;
                }
                // The normal type subtracts the step from the stored heat, and the increase type
                // adds it. Any other arg1, such as typeRefresh, matches neither branch and is
                // dropped.
                if (type == modeNormal) {
                    // Each step is counted. While the count is under 5, one more step is applied
                    // and the next one is queued. Once the count reaches 5, the else branch
                    // settles the display.
                    if (accessGetEnterCount(ChatRoomFragment.this) < 5) {
                        accessIncrementEnterCount(ChatRoomFragment.this);
                        // Example: stored heat is 1000 and the step is 50. Successive normal steps
                        // give 950, 900, 850 and so on.
                        long temp = ValueOf.toLong(roomInfo.getChatRoomRdNum()) - count;
                        // If subtracting would reach zero or below, nothing is shown or stored and
                        // no next step is queued. The chain stops without running the settle
                        // branch.
                        if (temp > 0) {
                            numText.setText(CountFormatter.formatCount(temp, Integer.valueOf(1)));
                            getChatRoomInfo().setChatRoomRdNum(ValueOf.toString(Long.valueOf(temp)));
                            // The follow-up message carries the same type and the same step, so
                            // every step moves the heat by an equal amount.
                            Message message = rdNumHandler.obtainMessage();
                            message.what = 0;
                            message.arg1 = modeNormal;
                            message.obj = count;
                            // Steps are spaced 2000 ms apart.
                            rdNumHandler.sendMessageDelayed(message, 2 * 1000);
                        }
                    } else {
                        // Settle branch: the text is reset to the stored heat, whatever the last
                        // step left on screen.
                        enterCount = 0;
                        numText.setText(CountFormatter.formatCount(ValueOf.toLong(roomInfo.getChatRoomRdNum()), Integer.valueOf(1)));
                        // A positive value from getSessionId that differs from the stored heat
                        // starts a new animated run toward that value. Otherwise the pending map
                        // is emptied and every queued message on that handler is removed.
                        if (getPendingGiftValue() > 0 && getPendingGiftValue() != ValueOf.toLong(roomInfo.getChatRoomRdNum())) {
                            ChatRoomFragment.this.updateRedPacketNum(getPendingGiftValue());
                        } else {
                            //立马结束动画
                            getPendingGiftMap(ChatRoomFragment.this).clear();
                            // A null token removes all pending callbacks and messages, not only
                            // those with what == 0.
                            rdNumHandler.removeCallbacksAndMessages(null);
                        }
                    }
                } else if (type == getTypeIncrease(ChatRoomFragment.this)) {
                    // Same five-step limit as the normal branch, and it uses the same counter.
                    if (accessGetEnterCount(ChatRoomFragment.this) < 5) {
                        accessIncrementEnterCount(ChatRoomFragment.this);
                        // Example: stored heat is 1000 and the step is 50. Five steps give 1050,
                        // 1100, 1150, 1200 and 1250. After that, the settle branch runs.
                        long temp = ValueOf.toLong(roomInfo.getChatRoomRdNum()) + count;
                        // A sum that overflows to zero or below is neither shown nor stored, and
                        // it ends the chain.
                        if (temp > 0) {
                            numText.setText(CountFormatter.formatCount(temp, Integer.valueOf(1)));
                            getChatRoomInfo().setChatRoomRdNum(ValueOf.toString(Long.valueOf(temp)));
                            Message message = rdNumHandler.obtainMessage();
                            message.what = 0;
                            message.arg1 = getTypeIncrease(ChatRoomFragment.this);
                            message.obj = count;
                            rdNumHandler.sendMessageDelayed(message, 2 * 1000);
                        }
                    } else {
                        enterCount = 0;
                        numText.setText(CountFormatter.formatCount(ValueOf.toLong(roomInfo.getChatRoomRdNum()), Integer.valueOf(1)));
                        if (getPendingGiftValue() > 0 && getPendingGiftValue() != ValueOf.toLong(roomInfo.getChatRoomRdNum())) {
                            ChatRoomFragment.this.updateRedPacketNum(getPendingGiftValue());
                        } else {
                            //立马结束动画
                            getPendingGiftMap(ChatRoomFragment.this).clear();
                            rdNumHandler.removeCallbacksAndMessages(null);
                        }
                    }
                }
            }
        }
    };

    /**
     * These are the type codes carried in Message.arg1 for the heat handler. typeRefresh has no
     * branch there.
     */
    public int modeNormal = 0;
    public int typeIncrease = 1;
    public int typeRefresh = 2;
    /**
     * Cleared when the heat animation finishes. ConcurrentHashMap rejects null keys and null
     * values.
     */
    public ConcurrentHashMap<Long, Long> pendingGiftMap = new ConcurrentHashMap<>();
    public FirstrechargeBean firstRechargeBean = null;
    public boolean canShowFirstRecharge = true;
    public int retryCount = 0;
    public boolean firstResume = true;
    public ChatRoomPollingStrategy pollingStrategy = null;
    /**
     * Starts empty rather than null, so string operations need no null check.
     */
    public String pendingText = "";
    public boolean pokerOver = false;
    /**
     * Kept as a string that starts at "0", not as a number.
     */
    public String lastGameId = "0";
    public boolean autoScrollEnabled = true;

    /**
     * Routes room broadcasts by action string. Unknown actions are ignored.
     */
    public BroadcastReceiver commandReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null == intent || StringUtils.isEmpty(intent.getAction())) {
                return;
            }

            String action = intent.getAction();
            // A switch on a null String throws NullPointerException, so the action must be
            // non-null before the switch.
            if (null == action) return;

            switch (action) {
                case "floating_chatroom":
                    onBackPressed();
                    break;
                case "RNUserCard":
                    // The user card opens only when the extra is present and unparcels to a
                    // non-null bean.
                    if (intent.hasExtra("usercard")) {
                        ChatRoomDialogMsg bean = (ChatRoomDialogMsg) intent.getParcelableExtra("usercard");
                        if (null != bean) showUserCard(bean.getUserId());
                    }
                    break;
                case "CHATROOM_PK_START": {
                    // The mic is enabled before the extra is checked, so a PK start without a bean
                    // still enables it. The second call runs after onPkStart, so enabling is the
                    // last step this handler takes.
                    ChatRoomSeatManager.getInstance().setMicAllowed(true);
                    if (intent.hasExtra("ChatRoomPKStartBean")) {
                        pkStart((ChatRoomPKStartBean) intent.getParcelableExtra("ChatRoomPKStartBean"));
                        ChatRoomSeatManager.getInstance().setMicAllowed(true);
                    }
                }
                break;
                case "CHATROOM_SET_SUCCESS":
                    refreshButtons(true);
                    break;
                case "CHATROOM_CANNER_SUCCESS":
                    refreshButtons(false);
                    break;
                case "ACTION_GAME_POKER_RESULT": {
                    // Both keys are scoped to the current user id. The result is handled only when
                    // that user's over-flag is true, and a missing uuid arrives as "".
                    if (MmkvHelper.getBooleanOrDefault(UserSession.getHxUserId() + "_PokerOver", false)) {
                        startPokerGame(ChatRoomFragment.this, 2, MmkvHelper.getStringOrDefault(UserSession.getHxUserId() + "_PokerUuid", ""));
                    }
                }
                break;
                default:
                    break;
            }
        }
    };
    public RedPacketAndSyveDorDialogFragment raffleDialog = null;
    /**
     * Held weakly so this field never keeps the combine fragment alive. get() may return null once
     * it is gone.
     */
    public WeakReference<GiftCombineFragment> giftCombineFragmentRef = null;
    public GiftViewDialog giftViewDialog = null;
    public GiftDoubleClickDialog giftDoubleClickDialog = null;
    /**
     * Empty string means no gift is selected, and it avoids null checks.
     */
    public String selectedGiftId = "";
    public RxTimer rxTimer = null;
    public CommonDialog rechargeDialog = null;
    public int giftIndex = 0;
    public List<GiftEntity> giftList = null;
    public DearGiftDialogView dearGiftView = null;
    public FansteamInfoBean fansTeamInfo = null;

    public static void doRefreshRoomInfo(ChatRoomFragment fragment) {
        fragment.refreshRoomInfo();
    }

    /**
     * Returns the live map, so clearing it through this method empties the fragment's own map.
     */
    public static ConcurrentHashMap getPendingGiftMap(ChatRoomFragment fragment) {
        return fragment.pendingGiftMap;
    }

    /**
     * This method and getRoomPresenter return the same presenter field.
     */
    public static MvpPresenter getPresenter(ChatRoomFragment fragment) {
        return fragment.presenter;
    }

    public static MvpPresenter getRoomPresenter(ChatRoomFragment fragment) {
        return fragment.presenter;
    }

    public static CommonDarkListDialog getDarkListDialog(ChatRoomFragment fragment) {
        return fragment.darkListDialog;
    }

    public static void doDismissDialogs(ChatRoomFragment fragment) {
        fragment.dismissPopups();
    }

    public static ChatRoomMoneyFirstChargeDialog getFirstChargeDialog(ChatRoomFragment fragment) {
        return fragment.firstChargeDialog;
    }

    public static GiftDoubleClickDialog getGiftDoubleClickDialog(ChatRoomFragment fragment) {
        return fragment.giftDoubleClickDialog;
    }

    public static int getTypeIncrease(ChatRoomFragment fragment) {
        return fragment.typeIncrease;
    }

    public static void doRefreshGiftPanel(ChatRoomFragment fragment) {
        fragment.loadGiftBoard();
    }

    public static BottomGameCommonlyDialog getGameCommonlyDialog(ChatRoomFragment fragment) {
        return fragment.gameCommonlyDialog;
    }

    /**
     * May return null until a gift list has been assigned.
     */
    public static List getGiftList(ChatRoomFragment fragment) {
        return fragment.giftList;
    }

    public static FirstrechargeBean getFirstRechargeBean(ChatRoomFragment fragment) {
        return fragment.firstRechargeBean;
    }

    public static RxTimer getRxTimer(ChatRoomFragment fragment) {
        return fragment.rxTimer;
    }
    public TextView micTipView;
    public CommonSwitchRedLayout combSwitchLayout;
    public GiftAllSeatView giftAllSeatView;
    public BadgeView gameBadge;
    public FixedSeatViewCover fixedSeatViewCover;
    public ImageButton gameButton;
    public ImageView loadingImageView;
    public ImageView backgroundImageView;
    public long roomId;
    public GiftBufView topGiftBufView;
    public TextView newMessageTipView;
    public boolean newMessageTipClosed;
    public Point menuPoint;
    public boolean hasNewMessage;
    public boolean isViewCreated;
    public RelativeLayout headerLayout;
    public BroadcastReceiver broadcastReceiver;
    public Seat selectedSeat;
    public CircleProgressbar comboProgressbar;
    public ChatRoomUserEntity userEntity;
    public boolean isComboShowing;
    public boolean subscribed;
    public String roomCode;
    public ChatRoomSuperBottomDialogMenu superMenuDialog;
    public View contentView;
    public TextView titleView;
    public GiftAllRoomNofityView giftAllRoomNotifyView;
    public TextView noticeView;
    public View effectView;
    public ImageView coverImageView;
    public ChatRoomNewGiftNumPopup giftNumPopup;
    public CommonDialog confirmDialog;
    public ImageView loadingBackgroundView;
    public boolean autoComboOff = false;
    public boolean giftAnimating = false;

    /**
     * While a gift animation runs, the gift manager queues incoming gifts as well as dispatching
     * their combos.
     */
    @Override
    public boolean isAnimating() {
        return giftAnimating;
    }
    public int mode = 0;
    /**
     * Entries for the Jcdh/Gzjcdh effect chain. playNextIntoOutEffect takes them one at a time in
     * the same way.
     */
    public ConcurrentLinkedQueue<ChatRoomIntoOutBean> intoOutQueue = new ConcurrentLinkedQueue<>();
    public boolean isEnterLocked = false;
    public int enterCount = 0;
    public int defaultSeatCount = 2;
    public boolean isRoomVisible = true;
    public int giftNoticeCount = 0;
    public boolean isAtBottom = true;
    /**
     * Held weakly so this fragment does not keep the combine fragment reachable. showGiftCombine
     * clears and replaces it on each successful load.
     */
    public WeakReference<GiftCombineFragment> giftCombineRef = null;
    public FansteamInfoBean fansteamInfo = null;

    public static boolean accessIsRoomVisible(ChatRoomFragment fragment) {
        return fragment.isRoomVisible;
    }

    public static FirstTipDialog accessSetFirstTipDialog(ChatRoomFragment fragment, FirstTipDialog dialog) {
        fragment.firstTipDialog = dialog;
        return dialog;
    }

    public static int accessGetDefaultSeatCount(ChatRoomFragment fragment) {
        return fragment.defaultSeatCount;
    }

    public static int accessGetEnterCount(ChatRoomFragment fragment) {
        return fragment.enterCount;
    }

    public static FirstTipDialog accessGetFirstTipDialog(ChatRoomFragment fragment) {
        return fragment.firstTipDialog;
    }

    /**
     * Post-increment: the caller gets the count before it goes up. The first call returns 0 and
     * leaves enterCount at 1.
     */
    public static int accessIncrementEnterCount(ChatRoomFragment fragment) {
        return fragment.enterCount++;
    }

    public static int accessGetGiftNoticeCount(ChatRoomFragment fragment) {
        return fragment.giftNoticeCount;
    }

    /**
     * Post-increment like accessIncrementEnterCount: the value before the increment is returned.
     */
    public static int accessIncrementGiftNoticeCount(ChatRoomFragment fragment) {
        return fragment.giftNoticeCount++;
    }

    public static Seat accessGetSelectedSeat(ChatRoomFragment fragment) {
        return fragment.selectedSeat;
    }

    public static void accessHideLoading(ChatRoomFragment fragment) {
        fragment.hideRoomLoading();
    }

    public static CircleProgressbar accessGetComboProgressbar(ChatRoomFragment fragment) {
        return fragment.comboProgressbar;
    }

    public static RoomHeadlineLayout accessGetHeadlineLayout(ChatRoomFragment fragment) {
        return fragment.headlineLayout;
    }

    public static View accessGetEffectView(ChatRoomFragment fragment) {
        return fragment.effectView;
    }

    public static Handler accessGetHandler(ChatRoomFragment fragment) {
        return fragment.handler;
    }

    public static void accessRefreshAuctionSeats(ChatRoomFragment fragment) {
        fragment.loadRoomDetail();
    }

    public static ChatRoomEntity accessGetChatRoomEntity(ChatRoomFragment fragment) {
        return fragment.chatRoomEntity;
    }

    /**
     * This and the other presenter accessors below all return the same presenter field.
     */
    public static MvpPresenter accessPresenter(ChatRoomFragment fragment) {
        return fragment.presenter;
    }

    public static MvpPresenter presenterOf(ChatRoomFragment fragment) {
        return fragment.presenter;
    }

    public static MvpPresenter getPresenterOf(ChatRoomFragment fragment) {
        return fragment.presenter;
    }

    public static MvpPresenter accessGetPresenter(ChatRoomFragment fragment) {
        return fragment.presenter;
    }

    public static ChatRoomSuperBottomDialogMenu accessGetSuperMenuDialog(ChatRoomFragment fragment) {
        return fragment.superMenuDialog;
    }

    public static long accessGetCurrentRoomId(ChatRoomFragment fragment) {
        return fragment.getCurrentRoomId();
    }

    public static MvpPresenter fetchPresenter(ChatRoomFragment fragment) {
        return fragment.presenter;
    }

    public static MvpPresenter obtainPresenter(ChatRoomFragment fragment) {
        return fragment.presenter;
    }

    public static void accessShowGiftCombine(ChatRoomFragment fragment) {
        fragment.showGiftCombine();
    }

    public static void accessRefreshBottomMenu(ChatRoomFragment fragment) {
        fragment.loadBottomMenu();
    }

    public static void accessDismissAllDialogs(ChatRoomFragment fragment) {
        fragment.dismissPopups();
    }

    /**
     * The casts pick which addListener overload receives this fragment. Without them, a call on an
     * object that implements several listener interfaces can be ambiguous. Each interface is
     * registered separately, so each one gets its own callbacks.
     */
    public void registerListeners() {
        clearRoomListeners();
        RedPacketRainShow show = redPacketRainView;
        if (show != null) {
            // The red packet view gets the room id only when it is bound. Otherwise this step is
            // skipped.
            show.setChatRoomEntity(roomId);
        }
        ImListenerRegistry.getInstance().setListener(ChatRoomPresenterView.getInstance().getMessageListener());
        ChatRoomPresenterView.getInstance().addListener((ChatRoomPresenterView.ChatRoomView) this);
        ChatRoomPresenterView.getInstance().addListener((ChatRoomPresenterView.ChatRoomSeatListener) this); ChatRoomPresenterView.getInstance().addRoomEventListener(this);
        ChatRoomPresenterView.getInstance().registerView(this);
        // Marks the room as shown in full while this fragment is registering, not minimized.
        ChatRoomFloatWindowManager.floatShown = false;
        GiftManager.getInstance().setShowListener(this);
        GiftManager.getInstance().setBannerListener(this);
        GiftManager.getInstance().setComboListener(this);
        GiftManager.getInstance().setAnimView(giftAnimLayout);
        GiftManager.getInstance().rocketListener = this;

        PrepareRedPacketManager.getInstance().setListener(new PendantActionListener() {
            @Override
            public void onStart() {
                ChatRoomFragment.this.refreshOnResume();
            }

            @Override
            public void onStop() {
                // Shows a balance of 0 when no balance has been loaded yet.
                ModuleHolder.getInstance().getSubscribeHelper().showSubscribeDialog(getContext(), balanceEntity == null ? 0L : balanceEntity.getGou_liang_num(), 0L, 2, "红包");
            }
        });
        RedPacketManager.getInstance().setReceiveListener((ReceiveListener) res -> {
            // A null result is ignored.
            if (res == null) {
                return;
            }
            // Only codes 1 and 2 open the panel, and the code is passed on to it. Position and
            // selection are reset first so the panel opens at position 0 with no gift preselected.
            if (res.getCode() == 1 || res.getCode() == 2) {
                GiftBoardManager.getInstance().setPosition(0);
                GiftBoardManager.getInstance().setSelectedGift((GiftEntity) null);
                showGiftPanel(ChatRoomSeatManager.getInstance().getUsers(""), res.getCode(), 0L, "红包");
            }
        });
    }

    @Override
    public void onNewMessage() {
        // When the list is at the bottom it just follows new messages. Otherwise the tip is made
        // visible (0 is View.VISIBLE). An @-message takes priority over the plain new-message
        // text. The plain text is used only if hasNewMessage is set and the user has not closed
        // the tip.
        if (isAtBottom) {
            scrollToLatestMessage();
        } else {
            TextView tipView = newMessageTipView;
            if (tipView != null) {
                tipView.setVisibility(View.VISIBLE);
                if (ChatRoomPresenterView.getInstance().getAtMessage() != null) {
                    newMessageTipView.setText(ResUtil.getString(R.string.chat_room_at_msg));
                    toggleView(newMessageTipView, true);
                } else if (hasNewMessage && !newMessageTipClosed) {
                    newMessageTipView.setText(ResUtil.getString(R.string.chat_room_new_msg));
                    toggleView(newMessageTipView, true);
                }
            }
        }
    }

    public void playNextIntoOutEffect() {
        ConcurrentLinkedQueue<ChatRoomIntoOutBean> queue = intoOutQueue;
        // Plays at most one queued entry per call. The chain tries the Jcdh handler first and then
        // Gzjcdh. -1 is passed where the entrance effect passes the header bottom.
        if (queue != null && queue.size() > 0 && !isExitAnimRunning) {
            StyleFourEntranceHandler effectHandler = new StyleFourEntranceHandler(jcdhView);
            effectHandler.setNext(new StyleSevenEntranceHandler(gzjcdhView));
            effectHandler.handle(intoOutQueue.poll(), -1);
        }
    }

    /**
     * On a seat, the tip shows only while the mic is open. Off a seat it always shows. It shows
     * only if it is currently GONE (8), so repeated calls do not queue extra hide callbacks. Each
     * shown tip hides after 3000 ms.
     */
    public void showMicTip() {
        if (ChatRoomSeatManager.getInstance().hasSelfSeat()) {
            if (micOpen) {
                TextView view = micTipView;
                if (view != null && view.getVisibility() == 8) {
                    micTipView.setVisibility(View.VISIBLE);
                    micTipView.postDelayed(() -> micTipView.setVisibility(View.GONE), 3000L);
                }
            }
        } else {
            TextView view = micTipView;
            if (view != null && view.getVisibility() == 8) {
                micTipView.setVisibility(View.VISIBLE);
                micTipView.postDelayed(() -> micTipView.setVisibility(View.GONE), 3000L);
            }
        }
    }

    @Override
    public void onGiftListUpdated() {
        loadGiftBoard();
    }

    public void playNextIntoEffect() {
        ConcurrentLinkedQueue<ChatRoomIntoOutBean> queue = intoQueue;
        if (queue != null && queue.size() > 0 && !isEnterAnimRunning) {
            MultiStyleEntranceHandler effectHandler = new MultiStyleEntranceHandler(jctxView);
            effectHandler.setNext(new StyleSixEntranceHandler(gzjctxView));
            RelativeLayout layout = headerLayout;
            // The header's bottom edge is handed to the effect as a vertical offset. It is 0 when
            // the header is not bound.
            int bottom = layout != null ? layout.getBottom() : 0;
            effectHandler.handle(intoQueue.poll(), bottom);
        }
    }

    public void showApplySeatQueueDialog() {
        closeCombo();
        // The assignment inside the condition refreshes chatRoomEntity from the room info as a
        // side effect, even when the user has no seat and no dialog is shown.
        if (getChatRoomInfo() != null && (chatRoomEntity = getChatRoomInfo().getRoom()) != null && ChatRoomSeatManager.getInstance().getSeatByGuest(UserSession.getHxUserId()) != null) {
            (applySeatQueueDialog = BottomDialogApplySeatQueue.newInstance(chatRoomEntity.getId(), ChatRoomSeatManager.getInstance().getSeatByGuest(UserSession.getHxUserId()).getType()))
                    .show(getActivity(), "applySeatQueueDialog");
            // The listener is attached right after show(). Cancelling the queue application shows
            // a success toast.
            applySeatQueueDialog.setCallback(() -> ToastUtil.showToast(ResUtil.getString(R.string.chat_room_cancel_has_up_seat_success)));
        }
    }

    /**
     * Does nothing unless a combo is showing. It hides the combo widgets, puts the gift, emoji and
     * mic buttons back to visible and clickable, and then clears the flag.
     */
    public final void stopCombo() {
        if (!isComboShowing) {
            return;
        }
        CircleProgressbar progressbar = this.comboProgressbar;
        if (progressbar != null) {
            progressbar.setVisibility(View.GONE);
            combSwitchLayout.setVisibility(View.GONE);
            this.comboProgressbar.stop();
        }
        ImageButton sendGiftButton = giftButton;
        if (sendGiftButton != null) {
            sendGiftButton.setVisibility(View.VISIBLE);
            giftButton.setClickable(true);
        }
        ImageButton emoji = emojiButton;
        if (emoji != null) {
            emoji.setVisibility(View.VISIBLE);
            emojiButton.setClickable(true);
        }
        ImageButton mic = micButton;
        if (mic != null) {
            mic.setVisibility(View.VISIBLE);
            micButton.setClickable(true);
        }
        isComboShowing = false;
    }

    public void showCannotInFragment() {
        if (isAdded()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // Replaces whatever occupies replace4Cover. The isAdded guard is needed because the
            // child fragment manager needs an attached fragment. commitAllowingStateLoss does not
            // throw if state was already saved.
            ChatRoomCannotInFragment fragment = cannotInFragment = ChatRoomCannotInFragment.newInstance();
            transaction.replace(R.id.replace4Cover, fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onMessageSent() {
        EditText text = inputEdit;
        if (text != null) {
            text.setText("");
        }
        AbsChatRoomKeyBoardWidgets widgets = keyBoardWidgets;
        if (widgets != null) {
            widgets.updateSpeaker();
        }
    }

    /**
     * Besides stopping the combo, this resets autoComboOff and shows the "off" switch icon.
     */
    public void closeCombo() {
        stopCombo();
        autoComboOff = false;
        CommonSwitchRedLayout layout = combSwitchLayout;
        if (layout != null) {
            layout.setShowSwitch(R.drawable.icon_chat_room_comb_off);
        }
    }

    public final void showGiftCombine() {
        // The config arrives asynchronously, so the callback checks isAdded before touching
        // fragments. A null config or a detached fragment leaves everything unchanged. On failure
        // only a toast is shown.
        GiftModel.INSTANCE.requestCombineInfo(new QuietObserver<GiftCombineEntity>(null, entity -> {
            if (entity != null && isAdded()) {
                WeakReference<GiftCombineFragment> reference = giftCombineRef;
                if (reference != null) {
                    reference.clear();
                    giftCombineRef = null;
                }
                // Config and room id are set on the shared manager before the fragment is created
                // and shown.
                GiftCombineManager.INSTANCE.setCombineEntity(entity);
                
                GiftCombineFragment fragment = new GiftCombineFragment();
                WeakReference<GiftCombineFragment> newReference = new WeakReference<>(fragment);
                giftCombineRef = newReference;
                if (newReference != null && newReference.get() != null) {
                    giftCombineRef.get().show(getChildFragmentManager(), "giftCombineFragment.getFragmentTag()");
                }
            }
        }, throwable -> ToastUtil.s("\u542f\u52a8\u793c\u7269\u5408\u6210\u5931\u8d25")));
    }

    @Override
    public void clearRoomMessage() {
        ChatRoomPresenterView.getInstance().clearMessages();
        ChatRoomPresenterView.getInstance().clearUnread();
        refreshMessageList();
    }

    /**
     * Order: close the screen, leave the room, then tell other processes the activity finished.
     */
    public void exitAndFinish() {
        finish();
        ChatRoomUtils.exitChatRoom();
        ProcessBroadcastCenter.getInstance().action("ACTIVITY_FINISHED").broadcast(getContext());
    }

    /**
     * Unlike exitAndFinish, the room is not left. It goes into the floating window and no
     * broadcast is sent.
     */
    public void minimizeAndFinish() {
        finish();
        minimizeRoom();
    }

    /**
     * Any exception while loading images is swallowed, so a failed load leaves the loading views
     * as they are. The background is loaded before the animated image.
     */
    @Override
    public void showLoading() {
        String loadingSource = SourceWrapper.assets("loading.webp");
        try {
            if (loadingImageView != null) {
                loadingImageView.setVisibility(View.VISIBLE);
            }
            if (loadingBackgroundView != null) {
                ImageManager.loadUrl(SourceWrapper.res(R.drawable.bg_chatroom_loading_default)).load(loadingBackgroundView);
                loadingBackgroundView.setVisibility(View.VISIBLE);
            }
            ImageManager.loadUrl(loadingSource).load(loadingImageView);
        } catch (Exception e) {}
    }

    @Override
    public void onBannerShown() {
        // A gift is played only when the effect view is bound and no gift animation is running.
        // Otherwise this call plays nothing.
        if (effectView == null) {
            return;
        }
        if (giftAnimating) {
            return;
        }
        updateBanner();
    }

    public void minimizeRoom() {
        // The minimized flag is set before the floating window is shown. The window gets the
        // current voice state.
        ChatRoomFloatWindowManager.floatShown = true;
        ChatRoomFloatWindowManager.updateFloatWindow(ChatRoomManager.getInstance().isFloatAllowed(), true);
    }

    public void showMoreMenu() {
        FloatMenu menu = createMoreMenu();
        // type is 1 outside audit mode and 0 in audit mode.
        int type = !AppConfig.isAuditMode() ? 1 : 0;
        // The subscribe item is set for every role except 2. Its text and icon follow
        // isRoomSubscribed().
        if (ChatRoomSeatManager.getInstance().getRole2() != 2) {
            menu.setMenuItemView(1,
                    isRoomSubscribed() ? ResUtil.getString(R.string.chat_room_unsubscribe)
                    : ResUtil.getString(R.string.chat_room_subscribe),
                    isRoomSubscribed() ? R.drawable.chatroom_icon_unsubscribe : R.drawable.chatroom_icon_subscribe);
        }
        initFloatMenuClick(menu, type);
        // The anchor is computed once and cached, so later moves of moreButton are not picked up.
        // Example: x 600, width 100, dp2px(10) = 30 gives 670. y 40, height 120, dp2px(20) = 60
        // gives 220.
        if (menuPoint == null) {
            (menuPoint = new Point()).x = (int) moreButton.getX() + moreButton.getWidth() - DensityUtil.dp2px(10.0F);
            menuPoint.y = (int) moreButton.getY() + moreButton.getHeight() + DensityUtil.dp2px(20.0F);
        }
        menu.show(menuPoint);
    }

    @Override
    public void onStart2() {
        if (!isAlived()) {
            return;
        }
        closeCombo();
        // The assignment in the condition refreshes chatRoomEntity. A fast double click skips the
        // dialog, but dismissPopups and trackEvent below still run.
        if (getChatRoomInfo() != null && (chatRoomEntity = getChatRoomInfo().getRoom()) != null && !DoubleClickCheck.isFastDoubleClick()) {
            // Room mode 19 opens the auction taken dialog, whose onTaken refreshes the auction
            // seats. Any other mode opens the apply list, which gets the room id under
            // "chatRoomId".
            if (ChatRoomSeatManager.getInstance().getRoomStatus() == 19) {
                (auctionTakenDialog = AuctionTakenDialogFragment.newInstance(chatRoomEntity.getId(), 0)).show(getChildFragmentManager(), "takenDialog");
                auctionTakenDialog.setListener(new AuctionTakenDialogFragment.DismissListener() {
                    @Override
                    public void onDismiss() {
                        ChatRoomFragment.accessRefreshAuctionSeats(ChatRoomFragment.this);
                    }
                });
            } else {
                BottomApplyListDialogFragment fragment = new BottomApplyListDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putLong("chatRoomId", chatRoomEntity.getId());
                fragment.setArguments(bundle);
                fragment.show(getChildFragmentManager(), "mikeDialog");
            }
        }
        dismissPopups();
        trackRoomOperation("\u6392\u9ea6");
    }

    public void hideGameDialog() {
        // While voice is active, exit minimizes to the floating window and the room is not left.
        // Otherwise the room is closed only in the callback of requestExitRoom.
        if (ChatRoomManager.getInstance().isFloatAllowed()) {
            finish();
            ProcessBroadcastCenter.getInstance().action("ACTIVITY_FINISHED").broadcast(getContext());
            minimizeRoom();
        } else {
            dismissAndExit(result -> {
                finish();
                ChatRoomUtils.exitChatRoom();
                ProcessBroadcastCenter.getInstance().action("ACTIVITY_FINISHED").broadcast(getContext());
            });
        }
    }

    /**
     * Nothing changes if the presenter or the room info is missing. Otherwise roomId is updated
     * from the room info before the load, so later uses of roomId see this room.
     */
    public final void loadRoomDetail() {
        if (getPresenter() == null) {
            return;
        }
        if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null) {
            roomId = getChatRoomInfo().getRoom().getId();
            getPresenter().refreshRoomInfo(roomId);
        }
    }

    public void showTopRankDialog() {
        if (!isAlived()) {
            return;
        }
        closeCombo();
        // The dialog receives the roomId field, not the id from chatRoomEntity.
        if (getChatRoomInfo() != null && isAdded()) {
            ChatRoomTopRankDialog dialog = new ChatRoomTopRankDialog();
            Bundle bundle = new Bundle();
            bundle.putLong("chatRoomId", roomId);
            dialog.setArguments(bundle);
            dialog.show(getChildFragmentManager(), "ChatRoomTopRankDialog");
        }
    }

    @Override
    public void onShowNotice() {
        TextView notice = this.noticeView;
        if (notice != null) {
            notice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Created lazily once and cached, so repeated calls return the same receiver instance.
     */
    public final BroadcastReceiver getBroadcastReceiver() {
        BroadcastReceiver receiver = this.broadcastReceiver;
        if (receiver != null) {
            return receiver;
        }
        return this.broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Null and empty actions are ignored.
                if (intent != null && !StringUtils.isEmpty(intent.getAction())) {
                    String action = intent.getAction();
                    if (action == null) {
                        return;
                    }
                    switch (action) {
                        // All three service lifecycle actions resync the music state, but only
                        // while the music service is available. RemoteException from the service
                        // is swallowed.
                        case "SERVICE_CREATED":
                        case "SERVICE_ON_START_COMMAND":
                        case "SERVICE_ON_REBIND":
                            if (ChatRoomServiceManager.getInstance().getChatRoomService() != null) {
                                try {
                                    ChatRoomFragment.accessSyncMusicState(ChatRoomFragment.this);
                                    VoiceService2 musicService = ChatRoomServiceManager.getInstance().getChatRoomService();
                                    // The saved volume is applied only when the current music id
                                    // is in the service's list (index >= 0). The preference key is
                                    // per user id.
                                    if (musicService != null && RoomAudioManager.getInstance().isMusicEnabled()) {
                                        // Restore the user's saved music volume, 50 by default
                                        musicService.adjustPlayoutVolume(MmkvHelper.getIntOrDefault(UserSession.getHxUserId() + "_music_voice_key", 50));
                                    }
                                } catch (RemoteException e) {}
                            }
                            break;
                        case "SHENG_WANG_CONNECTED":
                            ChatRoomFragment.this.onVoiceStarted();
                            break;
                        case "SHENG_WANG_CONNECT_FAILED":
                            // A failed voice connection closes the fragment.
                            ChatRoomFragment.this.finish();
                            break;
                        case "com.evmebex.chatroom.update.GiftLoaderManage":
                            ChatRoomFragment.this.loadGiftBoard();
                            break;
                        case "com.evmebex.android.pay.activity.gotoPrepaidActivity.suc":
                            // After a successful recharge, the recharge dialog is dismissed if
                            // still attached. The success view is shown only while this fragment
                            // is added, and the balance is refreshed in either case.
                            if (ChatRoomFragment.getFirstChargeDialog(ChatRoomFragment.this) != null
                                    && !ChatRoomFragment.getFirstChargeDialog(ChatRoomFragment.this).isDetached()) {
                                ChatRoomFragment.getFirstChargeDialog(ChatRoomFragment.this).dismissAllowingStateLoss();
                            }
                            if (ModuleHolder.getInstance().getOrderModule() != null && ChatRoomFragment.this.isAdded()) {
                                ModuleHolder.getInstance().getOrderModule().showFragment("4", null, ChatRoomFragment.this.getChildFragmentManager());
                            }
                            ChatRoomFragment.this.refreshOnResume();
                            break;
                        // Refreshes the balance only. No dialogs are touched.
                        case "ACTION_LUCKY_WISH_BALANCE":
                            ChatRoomFragment.this.refreshOnResume();
                            break;
                        default:
                            break;
                    }
                }
            }
        };
    }

    public TextView seatCountText;
    public ImageButton actionButton;
    public RelativeLayout giftLayout;
    public EmojiTypeButton emojiTypeButton;
    public ImageButton buf2Button;
    public RoomHotWordsBean hotWords;
    public View bottomSpaceView;
    public RecyclerView messageRecyclerView;
    public TextView atMsgTipView;
    public Button bottomButton;
    public boolean isMsgTipDismissed;
    public boolean hasNewMsg;
    public ImageButton giftButton2;
    public CircleProgressbar progressBar;
    public BottomGameCommonlyDialog commonlyGameDialog;
    public ImageButton firstButton;
    public boolean hasSeatPending;
    public View rightView;
    public boolean seatRefreshed = false;
    public boolean tipsEnabled = true;

    /**
     * The pending value is keyed by the current roomId. It reads 0 when that room has no entry.
     */
    public final long getPendingGiftValue() {
        Long value = pendingGiftMap.get(roomId);
        return value != null ? ValueOf.toLong(value) : 0L;
    }

    /**
     * This must stay the mirror of showGiftLayers. The isKeyboardShowing tag on giftAnimLayout is
     * set true here and false there, so the two calls must stay paired.
     */
    public final void hideGiftLayers() {


        if (fixedSeatCover != null)
            fixedSeatCover.setVisibility(View.GONE);

        if (apngImageView != null) {
            apngImageView.setVisibility(View.GONE);
        }

        if (mp4View != null) {
            mp4View.setVisibility(View.GONE);
        }
        if (giftAnimLayout != null) {
            giftAnimLayout.setVisibility(View.GONE);
            giftAnimLayout.setTag(R.id.isKeyboardShowing, true);
        }
    }

    /**
     * An already-showing dialog is left alone, so repeated taps never stack copies. Otherwise a
     * fresh dialog is built each time, and the topic argument is omitted when no room entity is
     * loaded.
     */
    public void showTopicEditDialog() {

        if (DialogFragmentUtils.isDialogShowing(topicEditDialog)) {
            return;
        }
        topicEditDialog = new TopicEditDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("roomId", roomId);
        if (chatRoomEntity != null) {
            bundle.putString("topic", chatRoomEntity.getTopic());
        }
        topicEditDialog.setArguments(bundle);
        topicEditDialog.setDismissListener(new TopicEditDialog.DismissListener() {
            @Override
            public void onDismiss() {
                // Closing the dialog reloads the bottom menu so it reflects any topic change.
                loadBottomMenu();
            }
        });
        topicEditDialog.show(getChildFragmentManager(), topicEditDialog.getFragmentTag());

    }

    @Override
    public void onPermissionRequest() {
        requestPermissionAndProceed();
    }


    public void loadDefaultBackground() {
        if (backgroundImage != null) {
            ImageLoader2.getInstance().loadResImage(backgroundImage, R.drawable.bg_chatroom_background_default);
        }
    }

    public boolean isTipsEnabled() {
        return tipsEnabled;
    }

    public boolean isAutoScrollEnabled() {
        return autoScrollEnabled;
    }

    /**
     * Adapter notifications go through UIHandler, since RecyclerView expects them on the main
     * thread and callers may be elsewhere.
     */
    @Override
    public void refreshMessageList() {
        UIHandler.run(() -> {
            if (msgListAdapter != null) {
                msgListAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onGiftPanelOpened() {
        if (giftViewDialog != null) {
            giftViewDialog.refreshSendGiftSuccess();
        }
    }

    @Override
    public void showTipToast() {
        ToastUtil.showToast(ResUtil.getString(R.string.a_1000108));
    }

    @Override
    public void onToolsRefresh() {
        updateButtonVisibility();

    }

    @Override
    public void checkShowAtHint() {
        // The @ hint needs loaded room info and only appears for game-template rooms or templates
        // 15 and 16.
        if (getChatRoomInfo() != null) {
            if (ChatRoomSeatManager.getInstance().isGameTemplateRoom()
                    || ChatRoomSeatManager.getInstance().getTemplate2() == 16
                    || ChatRoomSeatManager.getInstance().getTemplate2() == 15) {
                showTopHint();
            }
        }
    }

    /**
     * The hint is shown only from GONE, so calls while it is visible do not queue extra hide
     * callbacks. It hides after 3000 ms.
     */
    public void showTopHint() {
        if (seatCountText == null) return;
        if (seatCountText.getVisibility() == View.GONE) {
            seatCountText.setVisibility(View.VISIBLE);
            seatCountText.postDelayed(() -> hideTopHint(), 3000);
        }
    }

    public final void showGiftLayers() {
        if (fixedSeatCover != null) {
            fixedSeatCover.setVisibility(View.VISIBLE);
        }
        if (apngImageView != null) {
            apngImageView.setVisibility(View.VISIBLE);
        }
        if (mp4View != null) {
            mp4View.setVisibility(View.VISIBLE);
        }
        if (giftAnimLayout != null) {
            giftAnimLayout.setVisibility(View.VISIBLE);
            giftAnimLayout.setTag(R.id.isKeyboardShowing, false);
        }
    }

    public void shareRoom() {
        // Sharing silently does nothing unless both the replay module and room info are available.
        if (ModuleHolder.getInstance().getReplayModule() != null && getChatRoomInfo() != null) {
            String shareurl = getChatRoomInfo().getShareurl();
            Map map = new HashMap();
            map.put("room_id", String.valueOf(roomId));
            DynamicProxyExt ext = new DynamicProxyExt(DeepLinkBuilder.getSharedInstance().buildEnterChatroomLink(String.valueOf(roomId)));
            DynamicProxyEntity.Builder builder = new DynamicProxyEntity.Builder(2);
            builder.withTitle(getChatRoomInfo().getRoom().getTitle());
            builder.withImage(getChatRoomInfo().getRoom().getAvatar());
            builder.withExt(ext);
            DynamicProxyEntity entity = builder.build();
            ShareEntity entity1 = ShareUrlParser.parse(shareurl);
            entity1.setDynamicProxyEntity(entity);
            entity1.setClick_type(16);
            entity1.setShareType("个人厅");
            entity1.setRoomID(roomId);
            // The share ext is a JSON object with the id as a string, e.g. roomId 123 gives
            // {"room_id":"123"}.
            entity1.setExt(JSON.toJSONString(map));
            NewPersonShareFragment fragment = NewPersonShareFragment.newInstance(entity1);
            fragment.show(getChildFragmentManager(), fragment.getFragmentTag());
        }
    }

    public void loadRechargeData() {

        // The early return happens only when firstButton exists. With a null button, both requests
        // below still run even though gifts are disabled.
        if (!AppConfig.isGiftEnabled()) {
            ImageButton button = firstButton;
            if (button != null) {
                button.setVisibility(View.GONE);
                return;
            }
        }

        // 首充
        if (isRoomVisible) {
            RechargeSyncModel.getInstance().loadFirstRecharge(ChatRoomFragment.this, new Observer<FirstrechargeBean>() {
                @Override
                public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                }

                @Override
                public void onNext(@io.reactivex.annotations.NonNull FirstrechargeBean bean) {
                    // The response can arrive after the fragment is gone, so views are touched
                    // only while it is alive.
                    if (!isAlived()) return;
                    if (bean == null) return;

                    if (isMicAllowed()) {
                        firstRechargeBean = bean;
                        int buttonType = ChatRoomFragment.getFirstRechargeBean(ChatRoomFragment.this).getButton_type();
                        int recharge_alert = ChatRoomFragment.getFirstRechargeBean(ChatRoomFragment.this).getRecharge_alert();
                        int second = ChatRoomFragment.getFirstRechargeBean(ChatRoomFragment.this).getSeconds();
                        // A button_type of 0 hides the button, 1 shows the first-recharge icon,
                        // and any other value shows the time icon.
                        if (buttonType == 0) {
                            if (firstButton != null) {
                                firstButton.setVisibility(View.GONE);
                            }
                        } else {
                            if (firstButton != null) {
                                firstButton.setVisibility(View.VISIBLE);
                                firstButton.setBackgroundResource(buttonType == 1 ? R.drawable.icon_chat_room_first : R.drawable.icon_chat_room_time);
                            }

                            // recharge_alert 2 arms a delayed dialog after seconds*1000 ms, e.g.
                            // 15 gives 15000 ms, and useShortDelay forces 30000 ms. The product is
                            // an int before widening, so seconds must stay at or below 2147483 to
                            // stay positive. A zero or negative result arms no timer.
                            if (recharge_alert == 2) {
                                long time = second * 1000;
                                if (ChatRoomTipManager.useShortDelay) {
                                    time = 30 * 1000;
                                }
                                if (time > 0) {
                                    // While the float window is shown, any pending timer is
                                    // cancelled and cleared and no dialog is scheduled.
                                    if (ChatRoomFloatWindowManager.floatShown) {
                                        if (ChatRoomFragment.getRxTimer(ChatRoomFragment.this) != null) {
                                            ChatRoomFragment.getRxTimer(ChatRoomFragment.this).cancel();
                                            rxTimer = null;
                                        }
                                        return;
                                    }
                                    rxTimer = new RxTimer();
                                    ChatRoomFragment.getRxTimer(ChatRoomFragment.this).delay(time, new RxTimer.RxAction() {
                                        @Override
                                        public void complete() {
                                            // floatShown is checked again when the timer fires,
                                            // because the float window may have opened during the
                                            // delay. The timer is then cancelled and cleared, so a
                                            // later load starts from a null timer.
                                            if (!ChatRoomFloatWindowManager.floatShown) {
                                                ChatRoomFragment fragment = ChatRoomFragment.this;
                                                fragment.showFirstRechargeTip(false, ChatRoomFragment.getFirstRechargeBean(fragment));
                                            }
                                            if (ChatRoomFragment.getRxTimer(ChatRoomFragment.this) != null) {
                                                ChatRoomFragment.getRxTimer(ChatRoomFragment.this).cancel();
                                                rxTimer = null;
                                            }
                                        }


                                        @Override
                                        public void next(long number) {

                                        }
                                    });
                                }
                            }
                        }
                    }

                }

                @Override
                public void onError(@io.reactivex.annotations.NonNull Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }

        RechargeSyncModel.getInstance().loadSyncData(1, this, new Observer<ChatRoomSyncData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ChatRoomSyncData bean) {
                if (!isAlived()) return;
                if (bean == null) return;

                // The sync-driven first-recharge UI runs only while audio is not ready and the mic
                // is allowed. The red-package handling below runs regardless.
                if (!AppConfig.isAuditMode() && isMicAllowed()) {
                    //房间内首充url
                    String buyFirstUrl = bean.getBuy_first_url2();
                    // A room status of 8 switches the tip image to buy_first_url instead of
                    // buy_first_url2.
                    if (ChatRoomSeatManager.getInstance().getRoomStatus() == 8) {
                        buyFirstUrl = bean.getBuy_first_url();
                    }
                    int buyFirst = ValueOf.toInt(bean.getBuy_first());
                    // The dialog needs isAdded(), because getChildFragmentManager() fails on a
                    // detached fragment. buy_first 3 without a URL shows nothing.
                    if (buyFirst == 3 && !StringUtils.isEmptyOrNullStr(buyFirstUrl) && isAdded()) {

                        ChatRoomFragment.accessSetFirstTipDialog(ChatRoomFragment.this, new FirstTipDialog());
                        ChatRoomFragment.accessGetFirstTipDialog(ChatRoomFragment.this).setImageUrl(buyFirstUrl);
                        ChatRoomFragment.accessGetFirstTipDialog(ChatRoomFragment.this).show(getChildFragmentManager(), "firstTipDialog");
                    }

                    String alert720 = bean.getAndroid_620();
                    String alert1080 = bean.getAndroid_930();
                    String alert1920 = bean.getAndroid_1240();

                    // Each alert value is written only when non-empty, so an empty field keeps the
                    // previously cached value under that key.
                    if (!StringUtils.isEmptyOrNullStr(alert720)) {
                        MmkvHelper.putString("android_alert_720", alert720);
                    }
                    if (!StringUtils.isEmptyOrNullStr(alert1080)) {
                        MmkvHelper.putString("android_alert_1080", alert1080);
                    }
                    if (!StringUtils.isEmptyOrNullStr(alert1920)) {
                        MmkvHelper.putString("android_alert_1920", alert1920);
                    }

                    // buy_first is always persisted, but the button is visible only for the value
                    // 2.
                    MmkvHelper.putInt("buy_first", buyFirst);
                    if (firstButton != null) {
                        firstButton.setVisibility(buyFirst == 2 ? View.VISIBLE : View.GONE);
                    }
                }

                // Only a use_type of exactly "1" turns the red package into a synthetic gift with
                // gid -1. Any other response clears the current gift, so a stale package never
                // lingers.
                RedPackage money_detail = bean.getMoney_detail();
                if (money_detail != null && !StringUtils.isEmptyOrNullStr(money_detail.getUse_type())
                        && money_detail.getUse_type().equals("1")) {
                    GiftEntity gift = new GiftEntity();
                    gift.setGid(-1L);
                    gift.setName(money_detail.getHb_name());
                    gift.setGl_text(money_detail.getHb_txt());
                    gift.setTbl_https(money_detail.getHb_icon());
                    gift.setSl_https(money_detail.getHb_icon());
                    gift.setGift_status(3);
                    // update_time is the current epoch milliseconds as a string, so every sync
                    // yields a fresh value.
                    gift.setUpdate_time(ValueOf.toString(Long.valueOf(System.currentTimeMillis())));
                    app.gift.combine.GiftManager.getInstance().setCurrentGift(gift);
                } else {
                    app.gift.combine.GiftManager.getInstance().setCurrentGift((GiftEntity) null);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * This returns "" whenever pendantUrl is empty, and roomOwnerId stays "" when the room or
     * owner is missing. Example: pendantUrl "P", roomId 42, user 7, owner "9" gives
     * "P?roomId=42&userId=7&roomOwnerId=9". pendantUrl must not already carry a query string,
     * because "?" is appended unconditionally.
     */
    public String buildPendantUrl() {

        ChatRoomInfo chatRoomInfo = getChatRoomInfo();
        String roomOwnerId = "";
        if (chatRoomInfo != null) {
            ChatRoomEntity roomEntity = chatRoomInfo.getRoom();
            if (roomEntity != null) {
                ChatRoomUserEntity owner = roomEntity.getOwner();
                if (owner != null) {
                    roomOwnerId = owner.getId();
                }
            }
        }

        return TextUtils.isEmpty(pendantUrl) ? "" :
                (pendantUrl + "?roomId=" + roomId + "&userId=" + UserSession.getHxUserIdAsLong() + "&roomOwnerId=" + roomOwnerId);
    }

    /**
     * The tip is marked dismissed first, so it stays dismissed whichever branch runs. The saved
     * message is scrolled to only if it is still in the list and within the adapter's count. Every
     * other case falls back to the newest message and hides the @ tip.
     */
    public void scrollToLastReadMessage() {
        isMsgTipDismissed = true;
        hasNewMsg = false;
        if (ChatRoomPresenterView.getInstance().hasLastReadMessage()) {
            ChatRoomListMsgBean lastMsgBase = ChatRoomPresenterView.getInstance().getLastReadMessage();
            if (lastMsgBase != null) {
                int position = ChatRoomPresenterView.getInstance().indexOf(lastMsgBase);
                if (position != -1 && messageRecyclerView != null && messageRecyclerView.getAdapter().getItemCount() > position) {
                    // The 50 ms delay lets pending layout finish before scrolling. isAtBottom is
                    // left unchanged on this path.
                    messageRecyclerView.postDelayed(() -> messageRecyclerView.scrollToPosition(position), 50);
                } else {
                    scrollToLatestMessage();
                    isAtBottom = true;
                    if (atMsgTipView != null) {
                        atMsgTipView.setVisibility(View.GONE);
                    }
                }
            } else {
                scrollToLatestMessage();
                isAtBottom = true;
                if (atMsgTipView != null) {
                    atMsgTipView.setVisibility(View.GONE);
                }
            }
        } else {
            scrollToLatestMessage();
            isAtBottom = true;
            if (atMsgTipView != null) {
                atMsgTipView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * This is true for every template2 value except 12.
     */
    public final boolean isRegularTemplate() {
        return ChatRoomSeatManager.getInstance().getTemplate2() != 12;
    }

    /**
     * The default offset is 102 dp converted to pixels for the current screen density.
     */
    public int getDefaultOffset() {
        return DensityUtil.dip2px(102);
    }

    /**
     * Without a room entity the game view is left exactly as it was. Model types 7 and 9 show it
     * and all other types hide it.
     */
    public void updateGamePlayView() {
        ChatRoomEntity chatRoomEntity = getCurrentRoomEntity();
        if (chatRoomEntity == null) {
            return;
        }
        RoomModelBean roomModelBean = chatRoomEntity.getRoomModel();
        if (roomModelBean != null && (roomModelBean.getModelType() == 7 || roomModelBean.getModelType() == 9)) {
            showGamePlayView(roomModelBean.getModelType());
        } else {
            if (gamePlayView != null) {
                gamePlayView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The list sits above the interaction layout when it exists, otherwise above tvChat, and
     * always below the seat divider, with 10 dp above and below.
     */
    public void resetMessageListLayout() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        if (interactionLayout != null) {
            params.addRule(RelativeLayout.ABOVE, R.id.interaction_layout);
        } else {
            params.addRule(RelativeLayout.ABOVE, R.id.tvChat);
        }
        params.addRule(RelativeLayout.BELOW, R.id.seatBelowLine);
        params.setMargins(0, DensityUtil.dip2px(10),
                0, DensityUtil.dip2px(10));
        if (bottomSpaceView != null) {
            bottomSpaceView.setVisibility(View.GONE);
        }
        if (messageRecyclerView != null) {
            messageRecyclerView.setLayoutParams(params);
            // Template 20 keeps whatever top padding it already has. Game-template rooms get 0 and
            // all others get 12 dp.
            if (ChatRoomSeatManager.getInstance().getTemplate2() != 20) {
                messageRecyclerView.setPadding(0, ChatRoomSeatManager.getInstance().isGameTemplateRoom() ? 0 : DensityUtil.dip2px(12), 0, 0);
            }
            // With clipping off, items scroll through the padding area instead of being cut at it.
            messageRecyclerView.setClipToPadding(false);
        }
    }

    // 关闭礼物页面
    public boolean dismissGiftDialog() {
        if (giftViewDialog != null && giftViewDialog.isVisible()) {
            giftViewDialog.destory();
            giftViewDialog = null;
            return true;
        }
        return false;
    }

    /**
     * The stored message is cleared right after it is shown, so each pending toast appears once.
     */
    public final void showPendingCmdToast() {
        String msg = MmkvHelper.getStringOrDefault("chatroom_cmd_toast_msg", "");
        if (!StringUtils.isEmptyOrNullStr(msg)) {
            ToastUtil.s(msg);
            MmkvHelper.putString("chatroom_cmd_toast_msg", "");
        }
    }

    public final void attachFlipperGiftView() {
        flipperGiftView = (FlipperGiftView) findViewById(R.id.gift_effect_layout);
        // The flipper effect is attached only when the view exists and the room is not
        // special-layout, with templates 201 and 202 allowed despite being special.
        boolean attachFlipperGiftView = flipperGiftView != null && (!ChatRoomSeatManager.getInstance().isSpecialLayoutRoom()
                || ChatRoomSeatManager.getInstance().getTemplate2() == 201
                || ChatRoomSeatManager.getInstance().getTemplate2() == 202);
        if (attachFlipperGiftView) {
            flipperGiftView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * This returns only when the fragment is not alive and the user is also not in the room.
     * Either condition alone lets the update proceed.
     */
    public void updateBackground() {
        if (!isAlived() && !(ChatRoomSeatManager.getInstance().getListener() != null && ChatRoomSeatManager.getInstance().getListener().isInRoom())) {
            return;
        }
        if (getCurrentRoomEntity() != null && !StringUtils.isEmptyOrNullStr(getCurrentRoomEntity().getN_bg()) && getCurrentRoomEntity().getN_bg_type() != 0) {
            LogUtils.e("======getN_bg_type======" + getCurrentRoomEntity().getN_bg_type());
            LogUtils.e("======updateBackground======" + getCurrentRoomEntity().getN_bg());
            // Type 3 backgrounds play through surfaceView and all other non-zero types load as an
            // image. Exactly one of the two views is left visible.
            if (getCurrentRoomEntity().getN_bg_type() != 3) {
                if (surfaceView != null) {
                    surfaceView.setVisibility(View.GONE);
                }
                if (backgroundImage != null) {
                    backgroundImage.setVisibility(View.VISIBLE);
                    // Template 12 in a special-layout room always shows the default image,
                    // ignoring n_bg.
                    if (ChatRoomSeatManager.getInstance().getTemplate2() == 12 && ChatRoomSeatManager.getInstance().isSpecialLayoutRoom()) {
                        loadDefaultBackground();
                    } else {
                        ImageLoader2.getInstance().loadImage(backgroundImage, getCurrentRoomEntity().getN_bg(), R.drawable.bg_chatroom_background_default);
                    }
                }
            } else {
                if (surfaceView != null) {
                    surfaceView.setVisibility(View.VISIBLE);
                    surfaceView.setDataPath(getCurrentRoomEntity().getN_bg());
                }
                if (backgroundImage != null) {
                    backgroundImage.setVisibility(View.GONE);
                }
            }
        } else {
            if (surfaceView != null) {
                surfaceView.setVisibility(View.GONE);
            }
            if (backgroundImage != null) {
                backgroundImage.setVisibility(View.VISIBLE);
            }
            loadDefaultBackground();
        }
    }

    /**
     * All three buttons load the same gift_icon.webp asset, and each is skipped when its view is
     * absent.
     */
    public void loadGiftIcons() {
        if (giftButton2 != null) {
            ImageManager.loadUrl(SourceWrapper.assets("gift_icon.webp")).load(giftButton2);
        }
        if (buf2Button != null) {
            ImageManager.loadUrl(SourceWrapper.assets("gift_icon.webp")).load(buf2Button);
        }
        if (actionButton != null) {
            ImageManager.loadUrl(SourceWrapper.assets("gift_icon.webp")).load(actionButton);
        }
    }

    public BadgeView badgeView;
    public EmojiPanel emoticonManager;
    public View emptyBackgroundView;
    public EmojiTypeButton chickenEmojiButton;
    public EmojiTypeButton brandEmojiButton;
    public EmojiTypeButton classicEmojiButton;
    public View coverView;
    public View gameContainerView;
    public ImageButton backButton;
    public Button queueButton;
    public boolean initialized;
    public RelativeLayout seatsContainer;
    public CircleProgressbar circleProgressbar;
    public View weeklyStarLayout;
    public boolean miniMode;
    public Button subscribeButton;
    public boolean applySeatPending;
    public boolean paused = false;
    public boolean canShowTips = true;
    public boolean skipNextReset = false;
    public String lastRoomId = "0";

    /**
     * Does nothing once the fragment is no longer alive. Seats are shown only when room info
     * exists and holds a non-empty seat list. A missing room, a null list or an empty list all
     * hide the seats and mark them cleared in the shared seat manager.
     */
    public void resetRoomState() {
        if (!isAlived()) return;
        // a pending skip swallows exactly one reset
        if (skipNextReset) {
            skipNextReset = false;
            return;
        }
        ChatRoomInfo chatRoomInfo = getChatRoomInfo();
        if (chatRoomInfo != null && chatRoomInfo.getSeats() != null && !chatRoomInfo.getSeats().isEmpty()) {
            updateSeatsVisible(true);
        } else {
            ChatRoomSeatManager.getInstance().setSeatCache(new ArrayList<>());
            updateSeatsVisible(false);
        }
        refreshRoomView();
        updateSubscribeButton();
        updateLeaveSeatState();
        updateBackground();
    }

    public void refreshRoomView() {
        LogUtils.d("updateRoomMasterInfo");
        if (chatRoomEntity != null) {
            showRoomId(chatRoomEntity);
            ChatRoomInfo chatRoomInfo = getChatRoomInfo();
            if (numText != null && chatRoomInfo != null) {
                // The room count is converted with ValueOf.toLong before formatting.
                numText.setText(CountFormatter.formatCount(ValueOf.toLong(chatRoomInfo.getChatRoomRdNum()), 1));
                RelativeLayout.LayoutParams labelLP = (RelativeLayout.LayoutParams) numText.getLayoutParams();
                if (subscribeButton != null) {
                    // The margin is changed in place on the existing params. It is 6dp when the
                    // subscribe button is visible and 14dp otherwise, and it is left untouched
                    // when there is no subscribe button.
                    labelLP.rightMargin = DensityUtil.dip2px(subscribeButton.getVisibility() == View.VISIBLE ? 6f : 14f);
                }
            }
            // lastRoomId keeps the owner id for the self check in updateSubscribeButton. It is
            // updated before that call below, so visibility reflects the new owner. It keeps its
            // previous value when the owner or owner id is null.
            if (chatRoomEntity != null && chatRoomEntity.getOwner() != null && chatRoomEntity.getOwner().getId() != null) {
                lastRoomId = chatRoomEntity.getOwner().getId();
                ownerTag = chatRoomEntity.getOwner().getT();
            }
        }
        updateSubscribeButton();//刷新关注状态显示
    }

    /**
     * The menu anchors on backButton, and its resource depends on role2. A guide entry is added
     * only when the room has a guide with a non-empty URL.
     */
    public FloatMenu createMoreMenu() {
        ChatRoomInfo roomInfo = getChatRoomInfo();
        FloatMenu floatMenu = new FloatMenu(getContext(), backButton);
        switch (ChatRoomSeatManager.getInstance().getRole2()) {
            case 2:
                floatMenu.inflate(R.menu.menu_chatroom_master);
                break;
            case 3:
                floatMenu.inflate(R.menu.menu_chatroom_compere);
                break;
            case 4:
                floatMenu.inflate(R.menu.menu_chatroom_super_admin);
                break;
            default:
                floatMenu.inflate(R.menu.menu_chatroom_player);
                break;
        }
        if (roomInfo != null && roomInfo.getGuide() != null
                && EmptyUtils.isNotEmpty(roomInfo.getGuide().getUrl())) {
            // The guide entry goes at position 4 for role 4 and at position 2 for every other
            // role.
            switch (ChatRoomSeatManager.getInstance().getRole2()) {
                case 2:
                    floatMenu.addItem(2, new MenuItem(ResUtil.getString(R.string.chat_room_play_to_help)
                            , R.drawable.chatroom_icon_more_play));
                    break;
                case 3:
                    floatMenu.addItem(2, new MenuItem(ResUtil.getString(R.string.chat_room_play_to_help)
                            , R.drawable.chatroom_icon_more_play));
                    break;
                case 4:
                    floatMenu.addItem(4, new MenuItem(ResUtil.getString(R.string.chat_room_play_to_help)
                            , R.drawable.chatroom_icon_more_play));
                    break;
                default:
                    floatMenu.addItem(2, new MenuItem(ResUtil.getString(R.string.chat_room_play_to_help)
                            , R.drawable.chatroom_icon_more_play));
                    break;
            }
        }
        return floatMenu;
    }

    public void onBack() {
        hideGameDialog();
    }

    /**
     * The button is hidden when there is no room entity, when the owner id matches the current
     * user, when subscribed is 2, or when the room status is 9. It is shown in every other case.
     */
    public void updateSubscribeButton() {
        if (subscribeButton == null) return;
        if (getCurrentRoomEntity() != null) {
            boolean isSelf = (lastRoomId != null && lastRoomId.equals(UserSession.getHxUserId())) || getCurrentRoomEntity().getSubscribed() == 2 ||
                    ChatRoomSeatManager.getInstance().getRoomStatus() == 9;
            subscribeButton.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        } else {
            subscribeButton.setVisibility(View.GONE);
        }
    }

    public void initBottomToolsView() {
        bottomToolsView = (ChatRoomBottomToolsView) findViewById(R.id.bottom_tools_view);
        if (bottomToolsView == null) return;
        bottomToolsView.setChatRoomBottomToolsListener(this);
    }

    /**
     * Finishes only when hosted by ChatRoomActivity. A detached fragment or any other host is left
     * alone.
     */
    public void finishActivity() {
        Activity activity = getActivity();
        if (activity instanceof ChatRoomActivity) {
            activity.finish();
        }
    }

    public final void updateLeaveSeatState() {
        refreshButtons(ChatRoomSeatManager.getInstance().hasSelfSeat());
    }

    /**
     * Needs emojiPager and the other keyboard child views, so it must run after they are assigned
     * in initKeyBoardWidgets. When sharing is disabled, the brand and chicken buttons are passed
     * as null and hidden.
     */
    public void initEmoticonManager() {
        if (emojiPager != null) {
            if (AppConfig.isShareEnabled()) {
                emoticonManager = new EmojiPanel(getContext(), emojiPager, pointLayout
                        , inputEdit, chickenEmojiButton
                        , brandEmojiButton, classicEmojiButton, EmojiPanel.PanelType.smallType, 3);
            } else {
                emoticonManager = new EmojiPanel(getContext(), emojiPager, pointLayout
                        , inputEdit, null, null, classicEmojiButton, EmojiPanel.PanelType.smallType, 3);
                if (brandEmojiButton != null) {
                    brandEmojiButton.setVisibility(View.GONE);
                }
                if (chickenEmojiButton != null) {
                    chickenEmojiButton.setVisibility(View.GONE);
                }
            }
            if (emoticonManager != null) {
                emoticonManager.setItemClickListener(this);
            }
        }
    }

    public void clearSeats() {
        ChatRoomSeatManager.getInstance().setSeatCache(new ArrayList<>());
        updateSeatsVisible(false);
    }

    public void requestWeeklyStarRolling() {
        if (rollingView != null) {
            rollingView.directlyRequest(true);
        }
    }

    /**
     * Refuses with a toast while the user is in the seat queue or already seated. applySeatPending
     * is raised only when a presenter exists to send the heartbeat.
     */
    @Override
    public void refresh() {
        if (ChatRoomSeatManager.getInstance().getInQueue()) {
            ToastUtil.s(R.string.chat_room_pd_in_apply_seat_queue);
            return;
        }
        if (ChatRoomSeatManager.getInstance().hasSelfSeat()) {
            ToastUtil.s(R.string.chat_room_tips_do_sth_after_leave_seat);
            return;
        }
        if (getPresenter() != null) {
            applySeatPending = true;
            getPresenter().sendHeartbeat(roomId);
        }
    }

    /**
     * The order matters. Child views are fetched from the keyboard widget before
     * initEmoticonManager reads them, and inputEdit is assigned before the input setup below.
     */
    public void initKeyBoardWidgets() {
        gameContainerView = findViewById(R.id.root_layout);
        keyBoardWidgets = (AbsChatRoomKeyBoardWidgets) findViewById(R.id.etKeyBoard);
        if (keyBoardWidgets != null) {
            keyBoardWidgets.showMarkView(true, new com.evmebex.android.lib.framework.Callback() {
                @Override
                public void call(Object o) {
                    updateLeaveSeatState();
                }
            });

        }
        if (keyBoardWidgets != null) {
            hotWordsLayout = (HotWordsLayout) keyBoardWidgets.findViewById(R.id.hot_words_layout);
            if (hotWordsLayout != null) {
                hotWordsLayout.setListener(new HotWordsLayout.NoOpHotWordListener() {
                    @Override
                    public void onWordClick(@NonNull String hotWord) {
                        super.onWordClick(hotWord);
                        sendChatText(hotWord, false, 0);
                    }
                });
            }
            // If roomId has not been set yet, the widget receives "0".
            keyBoardWidgets.setRoomId(String.valueOf(roomId));
            coverView = keyBoardWidgets.getViewMoreMenu();
            bigEmojiView = keyBoardWidgets.getBigEmojView();
            if (bigEmojiView != null) {
                bigEmojiView.setListener(new BigExpressionAdapter.OnExpressionClickListener() {
                    @Override
                    public void onItemClick(int position, BigExpression bigExpression) {
                        sendChatMessage(String.valueOf(bigExpression.getId()));
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
            }
            inputEdit = keyBoardWidgets.getEtChat();
            emptyBackgroundView = keyBoardWidgets.getBtnSend();
            pointLayout = keyBoardWidgets.getLinearPoint();
            emojiPager = keyBoardWidgets.getEmoticonsViewPage();
            brandEmojiButton = (EmojiTypeButton) keyBoardWidgets.findViewById(R.id.emoji_evmebex);
            chickenEmojiButton = (EmojiTypeButton) keyBoardWidgets.findViewById(R.id.emoji_evmebex_chicken);
            classicEmojiButton = (EmojiTypeButton) keyBoardWidgets.findViewById(R.id.emoji_classic);
            initEmoticonManager();
        }
        if (inputEdit != null) {
            setupInputField(inputEdit);
            // The AtManager is created only once and only when at-mentions are enabled, so
            // repeated init calls never add a second text watcher.
            if (atManager == null) {
                if (isChatEnabled()) {
                    atManager = new AtManager(getContext());
                    atManager.setListener(this);
                    inputEdit.addTextChangedListener(atManager);
                }
            }
            // The send action resets the bottom panel before sending and consumes the event. Other
            // IME actions return false so default handling continues.
            inputEdit.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    resetChatStatus();
                    onEditorSendAction();
                    return true;
                }
                return false;
            });

        }

        // The top margin is replaced, not added to, with the notch height.
        if (gameContainerView != null) {
            ((RelativeLayout.LayoutParams) gameContainerView.getLayoutParams()).topMargin = NotchScreenUtil.getNotchSizeHeight(getActivity());
        }
    }

    public final void onEditorSendAction() {
        sendInputMessage();
    }

    public final void initPkViews() {
        pkRoom = (ChatRoomPk) findViewById(R.id.chatRoomPk);
        pkStartView = (ChatRoomPkStart) findViewById(R.id.rl_pk_start);
        pkProgress = (ChatRoomPkProgress) findViewById(R.id.chatRoomPkProgress);
        if (pkProgress != null) {
            pkProgress.setMyOnClickListener(new ChatRoomPkProgress.PkClickListener() {
                @Override
                public void onClick2(View view, RoomPKInfo pkInfo) {
                    // A tap on the right-hand room name or avatar leaves this room for the
                    // opposing one, so the user is asked to confirm first. No room id is read when
                    // the PK info or its right side is null.
                    if (view.getId() == R.id.tv_right_room_name || view.getId() == R.id.riv_right_avatar) {
                        if (pkInfo != null) {
                            Right right = pkInfo.getRight();
                            if (right == null) return;
                            int cid = right.getRoom_id();
                            // While a confirmation dialog is already showing, further taps on the
                            // opposing room are ignored.
                            if (!DialogFragmentUtils.isDialogShowing(getGameCommonlyDialog(ChatRoomFragment.this))) {
                                // The confirmation dialog is created, shown through the child
                                // fragment manager, and then given its listener. If any of this
                                // throws, the jump happens at once without asking.
                                try {
                                    gameCommonlyDialog = new BottomGameCommonlyDialog();
                                    getGameCommonlyDialog(ChatRoomFragment.this).setTitleTips("\u8be5\u64cd\u4f5c\u4f1a\u79bb\u5f00\u5f53\u524d\u804a\u5929\u5ba4\u662f\u5426\u786e\u8ba4\u79bb\u5f00");
                                    getGameCommonlyDialog(ChatRoomFragment.this).setButtonTitleTips("\u786e\u8ba4\u8df3\u8f6c");
                                    getGameCommonlyDialog(ChatRoomFragment.this).setCancelText("\u6211\u518d\u60f3\u60f3");
                                    getGameCommonlyDialog(ChatRoomFragment.this).show(getChildFragmentManager(), "BottomGameCommonlyDialog");
                                    getGameCommonlyDialog(ChatRoomFragment.this).setActionListener(new BottomGameCommonlyDialog.ActionListener() {
                                        @Override
                                        public void onConfirm() {
                                            getGameCommonlyDialog(ChatRoomFragment.this).dismissAllowingStateLoss();
                                            // The room id is inserted as a quoted string, so cid
                                            // 123 yields result={"cid":"123","isNoConfirm":true}.
                                            String jumpUrl = "evmebex://enterChatroom?result={\"cid\":\"" + cid + "\",\"isNoConfirm\":true}";
                                            handleLinkUrl(jumpUrl);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    String jumpUrl = "evmebex://enterChatroom?result={\"cid\":\"" + cid + "\",\"isNoConfirm\":true}";
                                    handleLinkUrl(jumpUrl);
                                }
                            }
                        }

                    } else if (view.getId() == R.id.tv_zhankuang) {
                        // The PK record link opens only when the jump string is non-empty.
                        if (pkInfo != null) {
                            if (!StringUtils.isEmptyOrNullStr(pkInfo.getJump()))
                                handleLinkUrl(pkInfo.getJump());
                        }
                    }
                }
            });
        }
    }

    /**
     * Resets the keyboard and chat status first, then after 200 ms scrolls to the newest message
     * and re-enables scrolling. The layout manager is re-checked inside the delayed task because
     * the view may have changed by then.
     */
    public final void resetKeyBoardAndScroll() {
        if (keyBoardWidgets != null) {
            keyBoardWidgets.reset();
        }
        resetChatStatus();
        getHandler().postDelayed(() -> {
            if (messageRecyclerView != null && messageRecyclerView.getLayoutManager() != null
                    && messageRecyclerView.getLayoutManager() instanceof ScrollableLinearLayoutManager) {
                scrollToLatestMessage();
                ((ScrollableLinearLayoutManager) messageRecyclerView.getLayoutManager()).setScrollEnabled(true);
            }
        }, 200L);
    }

    /**
     * Restores the tips and auto-scroll flags. The dear-gift view is dismissed with state loss
     * allowed and its reference dropped, so a second end event does not dismiss it again.
     */
    @Override
    public void onGiftEnd() {
        canShowTips = true;
        autoScrollEnabled = true;
        LogUtils.e("特大礼物动效播放==========animationEnd==========");
        if (dearGiftView != null && dearGiftView.isShowing()) {
            dearGiftView.dismissAllowingStateLoss();
            dearGiftView = null;
        }
    }

    /**
     * Orientation 1 is vertical. The adapter shares the message list held by the
     * ChatRoomPresenterView singleton instead of keeping its own.
     */
    public void initMessageList() {
        messageRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        if (messageRecyclerView != null) {
            ScrollableLinearLayoutManager manager = new ScrollableLinearLayoutManager(getContext(), 1, false);
            messageRecyclerView.setLayoutManager(manager);
            msgListAdapter = new ChatRoomMsgListAdapter2(this, ChatRoomPresenterView.getInstance().getMessages());
            messageRecyclerView.addItemDecoration(new SpacingDecoration(DensityUtil.dip2px(8.0F)));
            messageRecyclerView.setAdapter(msgListAdapter);
        }
    }

    /**
     * The grant result is handed on to onPermissionResult.
     */
    public void requestPermissionAndProceed() {
        PermissionDialogHelper.requestAudioPermission(getActivity(), new PermissionCallback() {
            @Override
            public void onPermissionGranted(boolean granted) {
                callJoinRoom(ChatRoomFragment.this, granted);
            }
        });
    }

    /**
     * The room's treasure box changed: the box page, looked up in the activity's manager by its
     * class's simple name, reloads its config silently while it is alive and showing.
     */
    @Override
    public void triggerTreasureBoxUpdated() {
        if (getActivity() != null && !getActivity().isDestroyed()) {
            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(TreasureBoxFragment.class.getSimpleName());
            if (fragment instanceof TreasureBoxFragment) {
                TreasureBoxFragment treasureBoxFragment = (TreasureBoxFragment) fragment;
                if (treasureBoxFragment.isAlived() && treasureBoxFragment.isShowing())
                    treasureBoxFragment.refreshConfig();

            }
        }
    }

    /**
     * Runs only when AppConfig.isCrashReportEnabled() is true. initSeatsLayout checks the same
     * flag to anchor below layoutWeeklyStar, so both must stay in agreement.
     */
    public void initWeeklyStar() {
        if (!AppConfig.isCrashReportEnabled()) return;
        weeklyStarLayout = findViewById(R.id.layoutWeeklyStar);
        if (weeklyStarLayout != null) {
            weeklyStarLayout.setVisibility(View.VISIBLE);
        }
        rollingView = (ChatRoomRollingView) findViewById(R.id.weeklyStarRollingView);
        if (rollingView != null) {
            rollingView.setRollingViewListener(new ChatRoomRollingView.RollingViewListener() {
                @Override
                public void onItemClick(RankConfigBean bean, ArrayList<RankConfigBean> list) {
                    onRankItemClick(bean, list);
                }
            });
        }
    }

    /**
     * UnderCoverManager is always un-paused, even when the keyboard was not shown. The rest runs
     * only while keyboardShown is true.
     */
    public void resetChatStatus() {
        UnderCoverManager.getInstance().setPaused(false);
        if (!keyboardShown) return;
        showGiftLayers();
        // A zero delay still defers the scroll until the current message has been handled.
        getHandler().postDelayed(() -> {
            if (messageRecyclerView != null && messageRecyclerView.getLayoutManager() != null
                    && messageRecyclerView.getLayoutManager() instanceof ScrollableLinearLayoutManager) {
                scrollToLatestMessage();
                ((ScrollableLinearLayoutManager) messageRecyclerView.getLayoutManager()).setScrollEnabled(true);
            }
        }, 0L);
        // Cleared before updateBottomLayout so the bottom layout sees the keyboard as hidden.
        keyboardShown = false;
        setBottomLayoutForKeyboard(false, false);
    }

    /**
     * The seats view gets a fixed id, and it is
     * created but never attached when seatsContainer is null.
     */
    public void initSeatsLayout() {
        seatAdapter = new SeatsLayout(getContext());
        ((SeatsLayout) seatAdapter).setId(R.id.seatsLayout);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.BELOW, AppConfig.isCrashReportEnabled() ? R.id.layoutWeeklyStar : R.id.lineConstraint);
        params.topMargin = DensityUtil.dp2px(35.0F);
        if (seatsContainer != null) {
            seatsContainer.setLayoutParams(params);
            seatsContainer.addView((SeatsLayout) seatAdapter);
        }
    }

    /**
     * Acts only when the room is currently subscribed with value 1. It shows the button again and
     * passes -1 to the subscribe-changed notification.
     */
    @Override
    public void onUnsubscribe() {
        if (subscribeButton != null && getCurrentRoomEntity() != null && getCurrentRoomEntity().getSubscribed() == 1) {
            subscribeButton.setVisibility(View.VISIBLE);
            ChatRoomPresenterView.getInstance().markSubscribed(-1, false);
            updateSubscribeButton();
        }
    }
    public ImageButton imageButton;

    public SwitchGameModeLoadingDialog switchGameModeDialog;
    public int logTapCount;
    public GiftBufView buf2Layout;
    public GiftBufView buf1Layout;
    public PendantsWebView pendantWebView2;
    public long lastActionTime;
    public ImageView vipCardImage;
    public String pendingMsg = "";
    public Button actionButton4;
    public boolean enabledFlag;
    public CommonDialog commonDialog2 = null;
    public BroadcastReceiver actionReceiver2;

    /**
     * Wires click, long-click and relation-icon handlers onto the seat layout. Does nothing if the
     * layout is not yet created or has been released by destory().
     */
    public void setSeatListeners() {


        if (seatAdapter == null) return;

        // Seat data is refreshed only when switching seats is allowed; the listeners below are
        // attached either way.
        boolean b = isGiftPanelAllowed();
        if (b)
            seatAdapter.notifyDataChanged();

        seatAdapter.addOnClickListener4AllSeat(R.id.iv_seat_relation);
        seatAdapter.setOnItemChildViewClickListener((view, position, seat) -> {
            // A negative position or a seat without relation data shows no tip window.
            if (position >= 0 && seat != null && seat.getRelation() != null) {
                new FriendRelationTipsWindow(getContext()).showRelation(view, seat.getRelation());
            }
        });
        // The return value tells the layout whether the long press was consumed.
        seatAdapter.setOnItemLongClickListener((view, position, seat) -> {

            String userId = null;
            String userName = null;
            if (seat != null && seat.getUser() != null) {
                ChatRoomUserEntity user1 = seat.getUser();
                // A seated user is mentionable only if they have no nobility info or their
                // nobility is visible in the room; otherwise no mention is inserted.
                if (user1.getNobilityInfo() == null || user1.getNobilityInfo().isRoomVisible()) {
                    userId = user1.getId();
                    userName = user1.getNickName();
                }
            }
            if (atManager != null && !StringUtils.isEmpty(userId) && !StringUtils.isEmpty(userName)) {
                // Long-pressing your own seat returns false, leaving the press unconsumed. Every
                // other case returns true, even when nothing was inserted.
                if (UserSession.isCurrentUser(userId)) {
                    return false;
                }
                atManager.insertMention(userId, userName);
            }
            return true;
        });
        seatAdapter.setOnItemClickListener((view, position, seat) -> onSeatClicked(view, position, seat));
    }


    /**
     * Mic button: a seated user gets the seat settings for their own seat; anyone else either goes
     * through the permission path or sends a seat request, depending on room status.
     */
    public final void onMicButtonClick() {
        if (ChatRoomSeatManager.getInstance().hasSelfSeat()) {
            BundleData bundle = new BundleData();
            Seat seat = ChatRoomSeatManager.getInstance().getSeatByGuest(UserSession.getHxUserId());
            // If the seat lookup by the current user's id fails, no settings are opened, but the
            // operation is still reported.
            if (seat != null) {
                bundle.put("seat", seat);
                onSeatSettingAction(bundle);
            }
            trackRoomOperation("下麦");
        } else {
            // Statuses 5, 15, 16, 3 and 19 take the permission path. All other statuses, 14
            // included, go to requestSeat().
            if (ChatRoomSeatManager.getInstance().getRoomStatus() == 5 ||
                    ChatRoomSeatManager.getInstance().getRoomStatus() == 15 ||
                    ChatRoomSeatManager.getInstance().getRoomStatus() == 16 || ChatRoomSeatManager.getInstance().getRoomStatus() == 3 || ChatRoomSeatManager.getInstance().getRoomStatus() == 19) {
                onSeatPermissionAction();
            } else {
                requestSeat();
            }

            // Status is read again after the action has run. The report label depends only on it:
            // 14 reports "粉丝", 3 "点单", 19 "参加", anything else "上麦".
            int status = ChatRoomSeatManager.getInstance().getRoomStatus();
            String operationName = status == 14 ? "粉丝" : status == 3 ? "点单" : status == 19 ? "参加" : "上麦";
            trackRoomOperation(operationName);
        }
    }


    /**
     * 上麦
     */
    public void requestSeat() {
        // The permission dialog is anchored on the top activity, not on this fragment's host.
        PermissionDialogHelper.requestAudioPermission(AppManager.getAppManager().topActivity(), new PermissionCallback() {
            @Override
            public void onPermissionGranted(boolean isGrant) {
                if (isGrant) {
                    // Requests within 3000 ms of the seat manager's timestamp are dropped. The
                    // toast shows only when the user already holds a seat; otherwise the drop is
                    // silent.
                    if (DateUtil.getCurrentTimeMillis() - ChatRoomSeatManager.getInstance().getTimestamp() < 3000) {
                        if (ChatRoomSeatManager.getInstance().hasSelfSeat())
                            ToastUtil.s(R.string.chat_room_error_change_seat_later);
                        return;
                    }

                    if (!isDearGiftAllowed())
                        return;

                    ChatRoomPlayManager.getInstance().markTemplateShownToday("applySeat");

                    // The pending flag is raised only when a presenter exists, so it is never left
                    // set without a heartbeat being sent.
                    if (getPresenter() != null) {
                        applySeatPending = true;//上麦标识
                        getPresenter().sendHeartbeat(roomId);
                    }
                }
            }
        });
    }


    public void onRoomNoticeClick() {
        showRoomNotice();
    }


    /**
     * Boss countdown only applies in room statuses 5, 15, 16 and 20; every other status returns at
     * once.
     */
    public final void updateBossCountDown() {
        if (ChatRoomSeatManager.getInstance().getRoomStatus() != 5 && ChatRoomSeatManager.getInstance().getRoomStatus() != 15 && ChatRoomSeatManager.getInstance().getRoomStatus() != 16 && ChatRoomSeatManager.getInstance().getRoomStatus() != 20)
            return;
        ChatRoomInfo info = ChatRoomSeatManager.getInstance().getRoomInfo();
        if (info == null)
            return;
        // The first entry is a two-element array: element 0 is the seat key (int), element 1 is
        // the Seat.
        Object[] firstBoss = ChatRoomSeatManager.getInstance().getFirstEntry();
        if (firstBoss != null) {
            int key = (int) firstBoss[0];
            Seat seat = (Seat) firstBoss[1];
            if (seatAdapter == null) return;
            SeatView seatView = seatAdapter.findView(key);
            if (seatView != null) {
                // An empty first seat resets its countdown. An occupied one starts it from the
                // elapsed time.
                if (seat == null || seat.isNoUser()) {
                    seatView.bossCountDownReset();
                } else {
                    long time = info.getBossTimePassed();
                    // Elapsed time is the current time minus the room's stored boss time. For
                    // example, 1000 and 940 give 60, in getCurrentTime() units.
                    long timePassed = DateUtil.getCurrentTimeMillis() - time;
                    seatView.bossCountDownStart(timePassed);
                }
            }
        }
    }

    public boolean isSeatLocked() {
        return ChatRoomSeatManager.getInstance().getHasTypeThree();
    }

    /**
     * 用于手动上传日志
     */
    public void uploadLogsAfterTaps() {

        // Only every fifth tap starts an upload. The counter returns to 0 right after, so the next
        // upload needs five more taps.
        if (++logTapCount >= 5) {
            if (roomIdText != null) {
                roomIdText.setText("日志上传中");
            }
            // The mic state is refreshed when the upload callback fires, whatever the result
            // string is.
            RoomAudioManager.getInstance().uploadLogs((String result) ->
                    updateMicState(false));

            logTapCount = 0;
        }
    }

    /**
     * Tears down room state, listeners and views. Skips almost all of it while the dispatch-order
     * flag is set.
     */
    public void destory() {
        if (rxTimer != null) {
            rxTimer.cancel();
            rxTimer = null;
        }

        // While the dispatch-order flag is set, the timer is cancelled and the flag is cleared 3 s
        // later. Nothing else is released, so a destory() call after that reset does the full
        // teardown.
        boolean b = MmkvHelper.getBooleanOrDefault("isEnterDispatchOrder", false);
        if (b) {
            UIHandler.get().postDelayed(() -> {
                MmkvHelper.putBoolean("isEnterDispatchOrder", false); //房间销毁后重置
            }, 3 * 1000);
        }

        if (b) { //派单标记存在时不销毁
            return;
        }

        // Receivers and presenter listeners are detached before any view below is released.
        ProcessBroadcastCenter.getInstance().unregisterReceiver(getContext(), broadcastReceiver);
        broadcastReceiver = null;
        BroadcastCenter.getInstance().unregisterReceiver(commandReceiver);
        commandReceiver = null;
        ChatRoomPresenterView.getInstance().removeListener((ChatRoomPresenterView.ChatRoomView) this); ChatRoomPresenterView.getInstance().removeRoomEventListener(this);
        ChatRoomPresenterView.getInstance().unregisterView(this);
        ChatRoomPresenterView.getInstance().removeListener((ChatRoomPresenterView.ChatRoomSeatListener) this);

        ChatRoomBannerQueue.getInstance().clearQueue();
        AppointmentDealQueue.getInstance().clearQueue();
        ChatRoomExtParams.getInstance().destroy();
        clearRoomListeners();

        if (sendRedPacketDialog != null) {
            sendRedPacketDialog.dismissAllowingStateLoss();
            sendRedPacketDialog = null;
        }
        if (giftCombineRef != null) {
            giftCombineRef.clear();
            giftCombineRef = null;
        }
        pendantUrl = "";
        pendingMsg = "";
        if (pendantWebView2 != null) {
            pendantWebView2.destroy();
            pendantWebView2 = null;
        }

        ChatRoomTipManager.getInstance().dismissAllTips();

        if (apngImageView != null) {
            apngImageView.destory();
            apngImageView = null;
        }
        if (mp4View != null) {
            mp4View.destory();
            mp4View = null;
        }

        // A null token removes every pending callback and message on this handler, not just one
        // kind.
        if (rdNumHandler != null) {
            rdNumHandler.removeCallbacksAndMessages(null);
        }
        if (giftBufView != null) {
            giftBufView.hiddenGiftBufView();
            giftBufView.setVisibility(View.GONE);
        }
        if (buf2Layout != null) {
            buf2Layout.hiddenGiftBufView();
            buf2Layout.setVisibility(View.GONE);
        }
        if (buf1Layout != null) {
            buf1Layout.hiddenGiftBufView();
            buf1Layout.setVisibility(View.GONE);
        }
        if (barrierBufView != null) {
            barrierBufView.hiddenBufView();
            barrierBufView.setVisibility(View.GONE);
        }
        RankingCache.getInstance().reset();
        GiftManager.getInstance().clearRocketListener();
        GiftBoardManager.getInstance().clearRedPoints();
        if (giftSeatView != null) {
            giftSeatView.destroy();
            giftSeatView = null;
        }
        if (giftRocketView != null) {
            giftRocketView.destroy();
            giftRocketView = null;
        }
        // GiftManager is released only together with an existing gift animation layout.
        if (giftAnimLayout != null) {
            giftAnimLayout.destory();
            giftAnimLayout = null;
            GiftManager.getInstance().release();
        }
        if (seatAdapter != null) {
            seatAdapter.destory();
            seatAdapter = null;
        }
        if (particleView != null) {
            particleView.onDestoryParticleView();
        }
        PrepareRedPacketManager.getInstance().reset();
        // The red packet pendant manager is reset only when the rain view existed.
        if (redPacketRainView != null) {
            redPacketRainView.destory();
            redPacketRainView = null;
            RedPacketPendantManager.getInstance().reset();
        }
        if (redPacketPendantView != null) {
            redPacketPendantView.destroy();
            redPacketPendantView = null;
        }
        PrepareRedPacketManager.getInstance().reset();
        if (jctxView != null) {
            jctxView.destory();
            jctxView = null;
        }
        if (jcdhView != null) {
            jcdhView.destory();
            jcdhView = null;
        }
        if (giftNumPopup != null) {
            if (giftNumPopup.isShowing()) {
                giftNumPopup.dismiss();
            }
            giftNumPopup = null;
        }
        // Messages are refreshed before the adapter reference is dropped.
        if (msgListAdapter != null) {
            msgListAdapter.refreshMessages();
            msgListAdapter = null;
        }
        if (danmuView != null) {
            danmuView.destroy();
        }

        closePushStrategy();

        if (rollingView != null) {
            rollingView.destory();
        }
        ChatRoomPlayManager.getInstance().reset();
        UnderCoverManager.getInstance().reset();
        hidePanels();
        GiftBoardManager.getInstance().setCallback(null);
        GiftBoardManager.getInstance().setPosition(0);
        GiftBoardManager.getInstance().setSelectedGift((GiftEntity) null);
        app.gift.combine.GiftManager.getInstance().setBoardSource(null);
        if (raffleDialog != null) {
            raffleDialog.dismissAllowingStateLoss();
            raffleDialog = null;
        }
        // A big expression dialog that is not added keeps its reference and listener.
        if (bigExpressionDialog != null && bigExpressionDialog.isAdded()) {
            bigExpressionDialog.setListener(null);
            bigExpressionDialog.dismissAllowingStateLoss();
            bigExpressionDialog = null;
        }
        if (giftViewDialog != null) {
            giftViewDialog.destory();
            giftViewDialog = null;
        }
        // This dialog is stopped and dismissed, but its field is kept.
        if (giftDoubleClickDialog != null && giftDoubleClickDialog.isAdded()) {
            giftDoubleClickDialog.stopCountDown();
            giftDoubleClickDialog.dismissAllowingStateLoss();
        }

        if (valentineView != null) {
            valentineView.setVisibility(View.GONE);
            valentineView.hiddenValentineView();
        }
        if (gamePlayView != null) {
            gamePlayView.destroyGamePlayView();
        }

        // The dear-gift dialog is dismissed and cleared only while showing; otherwise the field
        // keeps its value.
        if (dearGiftView != null && dearGiftView.isShowing()) {
            dearGiftView.dismissAllowingStateLoss();
            dearGiftView = null;
        }

        if (flipperGiftView != null) {
            flipperGiftView.destroy();
            flipperGiftView.setVisibility(View.GONE);
        }

        // Posted last, after all views and managers have been released.
        EventBus.getDefault().post(new EventFileDowloadMessage(false));



    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
    }

    @Override
    public void refreshRoomInfo() {
        // roomId is passed as a decimal string, so an unset id of 0 becomes "0".
        loadRoomInfo(roomId + "");
    }

    /**
     * Like updateBossCountDown(), but the first entry is read on a computation thread. On the
     * result this method only resets countdowns and never starts one.
     */
    public final void checkBossCountDown() {
        if (ChatRoomSeatManager.getInstance().getRoomStatus() != 5 && ChatRoomSeatManager.getInstance().getRoomStatus() != 15 && ChatRoomSeatManager.getInstance().getRoomStatus() != 16 && ChatRoomSeatManager.getInstance().getRoomStatus() != 20)
            return;

        ChatRoomInfo info = ChatRoomSeatManager.getInstance().getRoomInfo();
        if (info == null) return;

        RxUtils.computation(this, new RxUtils.RxSimpleTask<List<Object>>() {
            @NonNull
            @Override
            public List<Object> doSth(Object... objects) {
                Object[] firstBoss = ChatRoomSeatManager.getInstance().getFirstEntry();
                // The array is wrapped as a list; when there is no entry an empty list is
                // returned, which onNext ignores.
                return firstBoss != null ? Arrays.asList(firstBoss) : getDefault();
            }

            @Override
            public List<Object> getDefault() {
                return new ArrayList<>();
            }

            @Override
            public void onNext(List<Object> firstBoss) {
                super.onNext(firstBoss);
                // Anything other than exactly [key, seat] is ignored.
                if (firstBoss != null && firstBoss.size() == 2) {
                    int key = (int) firstBoss.get(0);
                    Seat seat = (Seat) firstBoss.get(1);
                    // Checked again here, since the adapter may have been released while the
                    // lookup ran.
                    if (seatAdapter == null) return;
                    SeatView seatView = seatAdapter.findView(key);
                    if (seatView != null) {
                        if (seat == null || seat.isNoUser()) {
                            seatView.bossCountDownReset();
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows the room notice and records a "roomNotice" event. Does nothing if room info or its
     * room entity is missing.
     */
    public void showRoomNotice() {
        Notice notice;
        if (getChatRoomInfo() != null) {
            // Overwrites the cached room entity with the current one on every call.
            chatRoomEntity = getChatRoomInfo().getRoom();
            if (chatRoomEntity != null) {

                // A notice is built only when both title and content are non-empty; otherwise null
                // is passed on.
                if (!StringUtils.isEmptyOrNullStr(chatRoomEntity.getNoticeTitle()) &&
                        !StringUtils.isEmptyOrNullStr(chatRoomEntity.getNoticeContent())) {
                    notice = new Notice();
                    notice.setNoticeTitle(chatRoomEntity.getNoticeTitle());
                    notice.setNoticeContent(chatRoomEntity.getNoticeContent());
                } else {
                    notice = null;
                }

                int template = chatRoomEntity.getTemplate();
                // Game templates use the play manager, except templates 201 and 202. Those, like
                // non-game rooms, open the room details view.
                if (ChatRoomSeatManager.getInstance().isGameTemplate(template) && template != 202 && template != 201) {
                    ChatRoomPlayManager.getInstance().showNotice(this, notice, false);
                } else {
                    boolean isSeat = ChatRoomSeatManager.getInstance().hasGuest(UserSession.getHxUserId());
                    // roomId and isSeat are embedded as JSON strings. For example, room 123 with
                    // the user seated gives "roomId":"123","isSeat":"true".
                    String url = "laoyuegou://floatRNView?result={\"routeName\":\"ROOM_DETAILS\",\"json\":{\"roomId\":\"" + roomId + "\",\"isSeat\":\"" + isSeat + "\"}}";
                    GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                    if (giftModule != null) {
                        giftModule.requestGiftWithListener(getContext(), url, "", null);
                    }

                }

                // Tracked in both branches, after the notice has been shown.
                SensorsTracker tracker = new SensorsTracker();
                tracker.setEventName("roomNotice");
                tracker.addProperty("chatroomID", String.valueOf(chatRoomEntity.getId()));
                tracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                tracker.addProperty("chatroomName", String.valueOf(chatRoomEntity.getTitle()));
                tracker.track();
            }
        }

    }

    @Override
    public void reset() {
        // The bottom panel is reset unconditionally. It is refreshed again only if audio
        // permission is granted.
        resetChatStatus();
        PermissionDialogHelper.requestAudioPermission(AppManager.getAppManager().topActivity(), new PermissionCallback() {
            @Override
            public void onPermissionGranted(boolean isGrant) {
                if (isGrant) {
                    handleUpSeatClick();
                }
            }
        });


    }


    public void onSeatPermissionAction() {
        // Rapid repeated taps are dropped before any permission dialog is shown.
        if (DoubleClickCheck.isFastDoubleClick()) return;
        PermissionDialogHelper.requestAudioPermission(AppManager.getAppManager().topActivity(), new PermissionCallback() {
            @Override
            public void onPermissionGranted(boolean isGrant) {
                if (isGrant) {
                    handleUpSeatClick();
                }
            }
        });


    }

    public BadgeView giftBadge;
    public BadgeView secondGiftBadge;
    public BadgeView thirdGiftBadge;
    public ImageButton thirdGiftButton;
    public ImageButton secondGiftButton;
    public ImageView imageView;
    public ChatRoomUserEntity chatRoomUser;
    public String extraInfo;
    public TextView textView;
    public int count = 0;
    public boolean extraFlag = false;
    public ConcurrentHashMap<Long, Long> timestampMap = new ConcurrentHashMap<>();

    /**
     * Resets giftList to a new empty list before subscribing. Each snapshot either starts PK and
     * rebuilds the gift board from its gifts, or stops PK and restores the normal board. onError
     * and onComplete are empty, so a failed stream leaves the current PK state as it is.
     */
    public final void observePkSnapshot() {
        giftList = new ArrayList<>();
        ChatRoomModel.getInstance().getPkSnapshot(this, roomId, new Observer<PKSnapshot>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(final PKSnapshot snapshot) {
                if (pkRoom != null && snapshot != null) {
                    pkRoom.setVisibility(View.VISIBLE);
                    pkRoom.pkRoomStart(snapshot);//开启pk
                    // The list is rebuilt inside the RxUtils.io task, after pkRoom has already
                    // been made visible and started.
                    RxUtils.io(null, new RxUtils.RxSimpleTask() {
                        @Override
                        @Nullable
                        public Object doSth(Object... args) {
                            // The stop branch may have set the field to null, so a fresh list is
                            // created before it is cleared and refilled.
                            if (ChatRoomFragment.getGiftList(ChatRoomFragment.this) == null) {
                                ChatRoomFragment.accessSetGiftList(ChatRoomFragment.this, new ArrayList<>());
                            }
                            // Cleared first so gifts from an earlier snapshot never pile up: two
                            // snapshots with the same three gifts still give three entries.
                            ChatRoomFragment.getGiftList(ChatRoomFragment.this).clear();
                            List<PKSnapshot.PKGiftBean> giftList = snapshot.getGiftList();
                            if (giftList != null && giftList.size() > 0) {
                                for (PKSnapshot.PKGiftBean bean : giftList) {
                                    GiftEntity entity = new GiftEntity();
                                    entity.setGid(bean.getGid());
                                    entity.setName(bean.getName());
                                    entity.setGou_liang(bean.getGouLiang());
                                    // The text form is the plain number, so a gouLiang of 520
                                    // becomes "520".
                                    entity.setGl_text_2(bean.getGouLiang() + "");
                                    entity.setSl_https(bean.getSl_https());
                                    entity.setPrice_type(bean.getPriceType());
                                    entity.setPk(true);
                                    entity.setActionList(bean.getActions());
                                    entity.setExtList(bean.getExt());
                                    ChatRoomFragment.getGiftList(ChatRoomFragment.this).add(entity);
                                }
                                GiftBoardManager.getInstance().setGifts(ChatRoomFragment.getGiftList(ChatRoomFragment.this));
                            } else {
                                // An empty or missing gift list passes null, the same as stopping
                                // PK, but the PK room stays visible and running.
                                GiftBoardManager.getInstance().setGifts(null);
                            }
                            return super.doSth(args);
                        }
                    });
                } else if (pkRoom != null) {
                    pkRoom.pkRoomStop();
                    if (ChatRoomFragment.getGiftList(ChatRoomFragment.this) != null) {
                        // The list is cleared before the field is dropped, so any other holder of
                        // the same list also sees it empty.
                        ChatRoomFragment.getGiftList(ChatRoomFragment.this).clear();
                        ChatRoomFragment.accessSetGiftList(ChatRoomFragment.this, (List) null);
                    }
                    GiftBoardManager.getInstance().setGifts(null);//还原状态
                    pkRoom.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Only a ChatRoomActivity host is finished, and any other host stays open. In debug builds the
     * main thread's stack is logged whichever thread calls this, and whether or not anything was
     * finished.
     */
    public void finish() {
        Activity activity = getActivity();
        if (activity instanceof ChatRoomActivity) {
            activity.finish();
        }
        if (AppUtils.isDebugable()) {
            Thread main = Looper.getMainLooper().getThread();
            StackTraceElement[] stackTraceElements = main.getStackTrace();
            StringBuilder traceBuilder = new StringBuilder();
            // The Exception is only a carrier for the stack trace and is never thrown.
            Exception exception = new Exception();
            exception.setStackTrace(stackTraceElements);
            for (StackTraceElement stackTraceElement : exception.getStackTrace()) {
                traceBuilder.append(stackTraceElement.toString()).append("\r\n");
            }
            LogUtils.i(ChatRoomFragment.class.getSimpleName(), traceBuilder.toString());
            FileLogUtils.add("APP", traceBuilder.toString());
        }
    }

    @Override
    public void focusonOnClick(boolean b) {
        // The flag is passed straight to setMicMuted, so true mutes.
        toggleMic(!b);
    }


    public final void handleOrderClick() {
        if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null) {
            // Status 3 counts as a dispatch room here, though handleUpSeatClick only checks 5, 15
            // and 16.
            if (ChatRoomSeatManager.getInstance().getRoomStatus() == 5
                    || ChatRoomSeatManager.getInstance().getRoomStatus() == 15
                    || ChatRoomSeatManager.getInstance().getRoomStatus() == 16
                    || ChatRoomSeatManager.getInstance().getRoomStatus() == 3) {
                SensorsTracker exposureTracker = new SensorsTracker();
                exposureTracker.setEventName("DispatchDiandan");
                exposureTracker.addProperty("presenterID", ChatRoomSeatManager.getInstance().getFirstUserId());
                exposureTracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                exposureTracker.addProperty("room_id", getChatRoomInfo().getRoom().getId());
                exposureTracker.addProperty("chatroomName", getChatRoomInfo().getRoom().getTitle());
                exposureTracker.track();
            } else {
                SensorsTracker exposureTracker = new SensorsTracker();
                exposureTracker.setEventName("ClickUp");
                exposureTracker.addProperty("roomoperation", "下单按钮");
                exposureTracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                exposureTracker.addProperty("chatroomID", getChatRoomInfo().getRoom().getId());
                exposureTracker.addProperty("chatroomName", getChatRoomInfo().getRoom().getTitle());
                exposureTracker.track();
            }
        }

        // The status checks below run even when room info is null. Only the tracking above is
        // skipped then.
        if (ChatRoomSeatManager.getInstance().getRoomStatus() == 7) {
            requestAudioThenReset();
        } else {
            if (ChatRoomSeatManager.getInstance().isGameTemplateRoom()) {
                // In game-template rooms a click within 3 of lastActionTime, as measured by
                // DateUtil.differTime, is rejected. lastActionTime only moves when a click is
                // accepted, so rejected clicks do not extend the wait.
                if (DateUtil.differTime(lastActionTime) <= 3) {
                    ToastUtil.s(ResUtil.getString(R.string.chat_room_up_seat_error));
                    return;
                } else {
                    // Stored as server time from TimeManager, not device time.
                    lastActionTime = TimeManager.getInstance().getServiceTime();
                }
            }
            // With no presenter the click does nothing beyond tracking, and applySeatPending and
            // mySeat stay unchanged.
            if (getPresenter() != null) {
                applySeatPending = true;
                mySeat = null;
                getPresenter().closeRoom(roomId);
            }
        }
    }

    @Override
    public int getResourceId() {
        return R.layout.activity_chat_room;
    }


    public void requestAudioThenReset() {
        // A fast repeat click is dropped. A denied permission leaves the room untouched, and only
        // a grant leads to the reset.
        if (!DoubleClickCheck.isFastDoubleClick()) {
            // The dialog is anchored to the top activity, not to this fragment's host.
            PermissionDialogHelper.requestAudioPermission(AppManager.getAppManager().topActivity(), new PermissionCallback() {
                @Override
                public void onPermissionGranted(boolean granted) {
                    if (granted) {
                        refreshRoom(true);
                    }
                }
            });
        }
    }

    public boolean hasFirstTip() {
        return firstTip;
    }

    public void loadGiftBoard() {
        String roomStatus = "" + ChatRoomSeatManager.getInstance().getRoomStatus();
        // Statuses 12, 1031, 201 and 202 use gift type "102" only in custom mode. Otherwise the
        // status is sent as text, so status 12 outside custom mode gives "12".
        String giftType = (ChatRoomSeatManager.getInstance().getRoomStatus() == 12
                || ChatRoomSeatManager.getInstance().getRoomStatus() == 1031
                || ChatRoomSeatManager.getInstance().getRoomStatus() == 201
                || ChatRoomSeatManager.getInstance().getRoomStatus() == 202)
                && ChatRoomSeatManager.getInstance().isCustomMode() ? "102" : roomStatus;
        GiftBoardManager.getInstance().refreshBoards(getContext(), giftType, "" + roomId, new GiftBoardManager.RedPointCallback() {
            @Override
            public void onAllRead() {
                // Badge changes are posted through UIHandler.run rather than made directly in the
                // callback.
                UIHandler.run(() -> {
                    BadgeView badge = ChatRoomFragment.this.giftBadge;
                    if (badge != null) {
                        badge.hidden();
                        // Nulled after hiding so later calls skip it. This callback only clears
                        // the first badge, and the second and third keep showing.
                        ChatRoomFragment.this.giftBadge = null;
                    }
                });
            }

            @Override
            public void onRedPointsRemain() {
                UIHandler.run(() -> {
                    ChatRoomFragment fragment = ChatRoomFragment.this;
                    // Without a main gift button, a show request hides all three badges instead of
                    // showing any.
                    if (fragment.giftButton != null) {
                        fragment.giftBadge = new BadgeView(fragment.getActivity());
                        fragment.giftBadge.setTargetView(fragment.giftButton);
                        fragment.giftBadge.showRightTopDot();
                        // Second and third badges are only added when their buttons exist and the
                        // main gift button is present.
                        if (fragment.secondGiftButton != null) {
                            fragment.secondGiftBadge = new BadgeView(fragment.getActivity());
                            fragment.secondGiftBadge.setTargetView(fragment.secondGiftButton);
                            fragment.secondGiftBadge.showRightTopDot();
                        }
                        if (fragment.thirdGiftButton != null) {
                            fragment.thirdGiftBadge = new BadgeView(fragment.getActivity());
                            fragment.thirdGiftBadge.setTargetView(fragment.thirdGiftButton);
                            fragment.thirdGiftBadge.showRightTopDot();
                        }
                    } else {
                        BadgeView badge = fragment.giftBadge;
                        if (badge != null) {
                            badge.hidden();
                            fragment.giftBadge = null;
                        }
                        BadgeView secondBadge = fragment.secondGiftBadge;
                        if (secondBadge != null) {
                            secondBadge.hidden();
                            fragment.secondGiftBadge = null;
                        }
                        BadgeView thirdBadge = fragment.thirdGiftBadge;
                        if (thirdBadge != null) {
                            thirdBadge.hidden();
                            fragment.thirdGiftBadge = null;
                        }
                    }
                });
            }
        });
        GiftManageUtil.getInstance(getContext());
        GiftBoardManager.getInstance().requestPacketGift(getContext(), "" + roomId, null);
    }

    /**
     * The up-seat button: a user waiting in the queue is offered to leave it; anyone else queues
     * for a seat of type 3, or of type 2 in the play rooms (status 3, 5, 15, 16 and 19), and the
     * room's seat command then shows the result.
     */
    public void applySeat() {
        if (ChatRoomSeatManager.getInstance().getInQueue()) {
            showApplySeatQueueDialog();
            return;
        }
        int status = ChatRoomSeatManager.getInstance().getRoomStatus();
        int seatType = status == 3 || status == 5 || status == 15 || status == 16 || status == 19 ? 2 : 3;
        ChatRoomModel.getInstance().queueSeatByType(this, roomId, seatType, new QuietObserver<Object>(getMvpView(), result -> {
        }, error -> {
        }));
    }

    public final void handleUpSeatClick() {
        // The seat request goes out first and regardless of whether room info exists for tracking.
        applySeat();
        if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null) {
            // Every status except 5, 15 and 16 logs a plain up-seat click. Those three log a
            // dispatch event keyed by the first user's id instead.
            if (ChatRoomSeatManager.getInstance().getRoomStatus() != 5
                    && ChatRoomSeatManager.getInstance().getRoomStatus() != 15
                    && ChatRoomSeatManager.getInstance().getRoomStatus() != 16) {
                SensorsTracker exposureTracker = new SensorsTracker();
                exposureTracker.setEventName("ClickUp");
                exposureTracker.addProperty("roomoperation", "上麦按钮");
                exposureTracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                exposureTracker.addProperty("chatroomID", getChatRoomInfo().getRoom().getId());
                exposureTracker.addProperty("chatroomName", getChatRoomInfo().getRoom().getTitle());
                exposureTracker.track();
            } else {
                SensorsTracker exposureTracker = new SensorsTracker();
                exposureTracker.setEventName("DispatchShiying");
                exposureTracker.addProperty("presenterID", ChatRoomSeatManager.getInstance().getFirstUserId());
                exposureTracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                exposureTracker.addProperty("room_id", getChatRoomInfo().getRoom().getId());
                exposureTracker.addProperty("chatroomName", getChatRoomInfo().getRoom().getTitle());
                exposureTracker.track();
            }
        }
    }

    /**
     * In custom mode, the custom-mode switch alone decides. Otherwise mode 2 blocks. Forced mode
     * blocks in either case.
     */
    public boolean isSeatActionBlocked() {
        return (ChatRoomSeatManager.getInstance().isCustomMode()
                ? ChatRoomSeatManager.getInstance().isCustomModeOn()
                : ChatRoomSeatManager.getInstance().getMode() == 2)
                || ChatRoomSeatManager.getInstance().isForcedMode();
    }

    public TextView seatWaitText;
    public TextView applyListWaitText;
    public PendantsWebView pendantWebView;
    public ViewGroup containerLayout;
    public ImageButton chatButton2;
    public ImageView animLoadingImage;
    public ImageButton micButton2;
    public ImageView critImage;
    public ImageView critSetImage;
    public RelativeLayout giftLayout2;
    public View titleLayout;
    public GiftBufView giftBufView2;
    public ImageButton chatButton1;
    public ImageButton micButton1;
    public ImageButton bigEmojiButton1;
    public ImageButton giftButton1;
    public RelativeLayout giftLayout1;
    public boolean isLayoutAdjusted;
    public GiftBufView giftBufView1;
    public View recyclerBackgroundView;
    public Button applyBossSeatButton1;
    public RelativeLayout menuLayout1;
    public SeatAttacher coverFaceAnimView;
    public ImageButton toolMenuButton1;
    public View pkPointView1;
    public ViewGroup.LayoutParams savedLayoutParams;
    public ImageButton collapseButton;
    public RelativeLayout sortLayout1;
    public Button applySeatButton1;
    public Button applyListButton1;
    public TextView newTipText;
    public Button applySortButton1;
    public RelativeLayout seatsLayoutPlace;
    public ImageButton bigEmojiButton;
    public ImageButton toolMenuButton;
    public View pkPointView;
    public ImageView heatImage;
    public ImageView rankingImage;
    public TextView headerText;
    public TextView rankingText;
    public GiftAllRoomNofityView giftNotifyView;
    public TextView reconnectingText;
    public View nobleBroadcastView;
    public TextView debugText;
    public ImageView giftAllRoomHeaderImage;
    public View toolbarBackgroundView;
    public Button applySortButton;
    public Button applySeatButton;
    public Button applyBossSeatButton;
    public ImageView loadingBackgroundImage;
    public boolean autoComboEnabled = false;
    public boolean isPaused = false;
    public boolean isExitAnimRunning = false;
    public boolean isEnterAnimRunning = false;
    public ConcurrentHashMap<Long, Long> idTimeMap = new ConcurrentHashMap<>();

    @Override
    public void initWidgets() {
        initBottomToolsView();
        chatButton2 = (ImageButton) findViewById(R.id.tvChat2);
        micButton2 = (ImageButton) findViewById(R.id.ibMic2);
        giftButton2 = (ImageButton) findViewById(R.id.ibGift2);
        giftLayout2 = (RelativeLayout) findViewById(R.id.gift_layout2);
        giftBufView2 = (GiftBufView) findViewById(R.id.ibGiftBuf2);
        particleView = (ParticleView) findViewById(R.id.pinball_layout);
        chatButton1 = (ImageButton) findViewById(R.id.tvChat1);
        micButton1 = (ImageButton) findViewById(R.id.ibMic1);
        bigEmojiButton1 = (ImageButton) findViewById(R.id.ibBigEmoji1);
        giftButton1 = (ImageButton) findViewById(R.id.ibGift1);
        giftLayout1 = (RelativeLayout) findViewById(R.id.gift_layout1);
        giftBufView1 = (GiftBufView) findViewById(R.id.ibGiftBuf1);
        applyBossSeatButton1 = (Button) findViewById(R.id.btnApplyBossSeat1);
        menuLayout1 = (RelativeLayout) findViewById(R.id.menu_layout1);
        toolMenuButton1 = (ImageButton) findViewById(R.id.ibToolMenu1);
        pkPointView1 = findViewById(R.id.viewPKPoint1);
        sortLayout1 = (RelativeLayout) findViewById(R.id.sort_layout1);
        applySeatButton1 = (Button) findViewById(R.id.btnApplySeat1);
        applyListButton1 = (Button) findViewById(R.id.btnApplyList1);
        applySortButton1 = (Button) findViewById(R.id.btnApplySort1);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawerLayout != null) drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        vipCardImage = (ImageView) findViewById(R.id.vip_card);
        if (vipCardImage != null) vipCardImage.setOnClickListener(view -> {
            String params = "evmebex://globalFloatRNView?result={\"routeName\":\"VIP_CARD\",\"json\":{\"roomId\":\"" + roomId + "\"}}";
            GiftModule mGiftModule = ModuleHolder.getInstance().getGiftModule();
            if (mGiftModule != null) {
                mGiftModule.requestGiftWithListener(AppManager.getAppManager().topActivity(), params, "", null);
            }

            SensorsTracker tracker = new SensorsTracker();
            tracker.setEventName("r_vip");
            tracker.addProperty("ButtonName1", "");
            tracker.track();

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        nobleEntranceView = (NobleEntranceView) findViewById(R.id.view_ne_join);
        if (nobleEntranceView != null) {
            nobleEntranceView.setNobleNum("0");
            nobleEntranceView.setOnClickListener(v -> {

                if (DoubleClickCheck.isFastDoubleClick()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                ModuleHolder.getInstance().getRecommendModule().applySetting(
                        NobilityHelper.buildSpikPayloadWithOwner("", ""
                                + roomId, ChatRoomSeatManager.getInstance().getOwnerId(), "",
                                "")
                        ,
                        mode == 0 && UserSession.getNobilityId() == 0L ?
                                "SCENE_NOBLE_JOIN" : "SCENE_NOBILITY_SEAT");

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        surfaceView = (MySurfaceView) findViewById(R.id.surfaceView);
        backgroundImage = (ImageView) findViewById(R.id.background);
        contentView = findViewById(R.id.container);
        toolbarBackgroundView = findViewById(R.id.background4Toolbar);
        coverFaceAnimView = (SeatAttacher) findViewById(R.id.coverFaceAnim);

        initBottomToolsView();

        initKeyBoardWidgets();

        chatButton = (ImageButton) findViewById(R.id.tvChat);
        collapseButton = (ImageButton) findViewById(R.id.ibCollapse);
        closeButton = (ImageButton) findViewById(R.id.ibClose);
        // the close button opens the more menu, which anchors on it and shows below it
        moreButton = backButton = closeButton;

        combSwitchLayout = (CommonSwitchRedLayout) findViewById(R.id.cr_Combo);
        progressBar = (CircleProgressbar) findViewById(R.id.circle_progress_view);
        if (progressBar != null) {
            progressBar.stop();
            progressBar.setText(ResUtil.getString(R.string.a_3000027));
            progressBar.setProgressListener(process -> {
                if (process == 0) {
                    hideRoomLoading();
                }
            });
            progressBar.setOnClickListener(view -> {

                if (autoComboEnabled) {
                    autoComboEnabled = false;
                    if (progressBar != null) {
                        progressBar.reStart();
                    }
                    if (combSwitchLayout != null)
                        combSwitchLayout.setShowSwitch(R.drawable.icon_chat_room_comb_off);
                    ToastUtil.s("自动连击已关闭");
                    SensorsTracker tracker = new SensorsTracker();
                    tracker.setEventName("DoubleHit");
                    tracker.addProperty("Switchok", false);
                    tracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                    tracker.addProperty("chatroomID", roomId);
                    tracker.addProperty("chatroomName", getCurrentRoomEntity().getNoticeTitle());
                    tracker.track();
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
        if (combSwitchLayout != null) {
            combSwitchLayout.setOnClickSwitch((combSwitch, newSwitchBtn) -> {

                String content = "onSwitch  " + autoComboEnabled;
                if (!autoComboEnabled) {
                    autoComboEnabled = true;
                    if (ChatRoomFragment.this.progressBar != null)
                        ChatRoomFragment.this.progressBar.stop();
                    combSwitchLayout.setShowSwitch(R.drawable.icon_chat_room_comb_on);
                    ToastUtil.s("开启自动连击");

                    SensorsTracker tracker = new SensorsTracker();
                    tracker.setEventName("DoubleHit");
                    tracker.addProperty("Switchok", true);
                    tracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                    tracker.addProperty("chatroomID", roomId);
                    tracker.addProperty("chatroomName", getCurrentRoomEntity().getNoticeTitle());
                    tracker.track();
                } else {
                    ToastUtil.s("自动连击已关闭");

                    SensorsTracker tracker = new SensorsTracker();
                    tracker.setEventName("DoubleHit");
                    tracker.addProperty("Switchok", false);
                    tracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                    tracker.addProperty("chatroomID", roomId);
                    tracker.addProperty("chatroomName", getCurrentRoomEntity().getNoticeTitle());
                    tracker.track();

                    autoComboEnabled = false;
                    if (ChatRoomFragment.this.progressBar != null)
                        ChatRoomFragment.this.progressBar.reStart();
                    combSwitchLayout.setShowSwitch(R.drawable.icon_chat_room_comb_off);
                }

            });
        }

        titleLayout = findViewById(R.id.titleLayout);
        if (titleLayout != null)
            titleLayout.setOnClickListener(view -> {
                onRoomNoticeClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });

        giftRocketView = (GiftAllRocketView) findViewById(R.id.rocket_view);
        if (giftRocketView != null) {
            giftRocketView.setClickListener(new Function1<ChatRoomRocketGiftBean, Unit>() {
                @Override
                public Unit invoke(ChatRoomRocketGiftBean gift) {
                    boolean hasSelfSeat = ChatRoomSeatManager.getInstance().hasSelfSeat();
                    boolean hasActiveGame = ChatRoomSeatManager.getInstance().hasActiveGame();
                    boolean isGameRoomActive = ChatRoomSeatManager.getInstance().isGameRoomActive();
                    // 游戏进行中先弹窗确认
                    if (ChatRoomSeatManager.getInstance().isGameTemplateRoom() && hasSelfSeat && hasActiveGame && isGameRoomActive) {
                        BottomGameCommonlyDialog dialog = new BottomGameCommonlyDialog();
                        int dYgb = ChatRoomGameState.getInstance().getRule() != null
                                ? ChatRoomGameState.getInstance().getRule().getD_ygb() : 20;
                        dialog.setTitleTips(ResUtil.getString(R.string.chat_room_game_ing_ygb, dYgb));
                        dialog.setButtonTitleTips(ResUtil.getString(R.string.a_0173));
                        dialog.show(getChildFragmentManager(), "BottomGameCommonlyDialog");
                        dialog.setActionListener(new BottomGameCommonlyDialog.ActionListener() {
                            @Override
                            public void onConfirm() {
                                RoomGiftInfo info = RoomGiftInfo.ofRocketGift(gift);
                                joinRoom(info);
                                if (dialog != null) {
                                    dialog.dismissAllowingStateLoss();
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    } else {
                        RoomGiftInfo info = RoomGiftInfo.ofRocketGift(gift);
                        joinRoom(info);
                    }
                    return null;
                }
            });
        }

        giftSeatView = (GiftAllSeatView) findViewById(R.id.seat_gift_view);
        redPacketRainView = (RedPacketRainShow) findViewById(R.id.red_packet_rain_layout);

        giftNotifyView = (GiftAllRoomNofityView) findViewById(R.id.room_notify_view);

        //房间头条
        headlineLayout = (RoomHeadlineLayout) findViewById(R.id.room_headline_view);

        if (giftNotifyView != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) giftNotifyView.getLayoutParams();
            params.topMargin = NotchScreenUtil.getNotchSizeHeight(getActivity()) + DensityUtil.dip2px(10f);
        }

        if (headlineLayout != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) headlineLayout.getLayoutParams();
            params.topMargin = NotchScreenUtil.getNotchSizeHeight(getActivity()) + DensityUtil.dip2px(10f);

            headlineLayout.addOnEndListener(() -> {
                GiftManager.getInstance().setBusy(false);
                return null;
            });

            headlineLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    HeadlineEntity currentAttach = accessGetHeadlineLayout(ChatRoomFragment.this).currentAttach();
                    if (currentAttach != null) {
                        RoomGiftInfo info = RoomGiftInfo.ofHeadline(currentAttach);
                        joinRoom(info);

                        SensorsTracker tracker = new SensorsTracker();
                        tracker.setEventName("ClickToutiao");
                        tracker.addProperty("ToutiaoPage", "");
                        tracker.addProperty("chatroomID", String.valueOf(currentAttach.getRoomId()));
                        tracker.addProperty("chatroomName", currentAttach.getBasicData().getRoomName());
                        tracker.addProperty("ToutiaoType", "");
                        tracker.addProperty("ToutiaoID", currentAttach.getId());
                        tracker.addProperty("giftAmount", currentAttach.getBasicData().getGouliang());
                        tracker.addProperty("triggerCondition", "");
                        tracker.track();
                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        nobleBroadcastView = findViewById(R.id.layoutNobleBroadcast);

        // 标题栏布局完成后把下方视图移到标题栏之下
        if (titleLayout != null) {
            titleLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (titleLayout != null && ChatRoomFragment.this.seatsContainer != null) {
                        titleLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int height = titleLayout.getHeight();
                        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) ChatRoomFragment.this.seatsContainer.getLayoutParams();
                        params1.topMargin = NotchScreenUtil.getNotchSizeHeight(getActivity()) + DensityUtil.dip2px(10f) + height;
                    }
                }
            });
        }
        bannerNobleView = (BannerNobleView) findViewById(R.id.mBannerNobleView);
        bannerCritView = (BannerCritView) findViewById(R.id.mBannerCritView);
        if (bannerNobleView != null) {
            bannerNobleView.setBannerAnimListener(() -> updateBanner());
        }
        if (null != bannerCritView) {
            bannerCritView.setmBannerAnimListener(() -> updateBanner());
        }

        giftAllRoomHeaderImage = (ImageView) findViewById(R.id.ivHeaderOfGiftAllRoomShow);

        //礼物连击动画
        giftAnimLayout = (ChatRoomGiftAnimLayout) findViewById(R.id.giftAnimLayout);
        if (giftAnimLayout != null) {
            giftAnimLayout.setChatRoomGiftAnimLayoutListener(this);
            // the listeners registered with the room's arguments, before this view was there
            GiftManager.getInstance().setAnimView(giftAnimLayout);
        }

        apngImageView = (ApngImageView) findViewById(R.id.ivGiftBig);
        if (apngImageView != null) {
            apngImageView.setNeedCache(false);
            apngImageView.getLayoutParams().height = DeviceUtils.getScreenWidth(getActivity()) * 852 / 414;
        }
        mp4View = (MP4View) findViewById(R.id.mp4GiftBig);
        if (mp4View != null) {
            mp4View.getLayoutParams().height = DeviceUtils.getScreenWidth(getActivity()) * 852 / 414;
        }

        fixedSeatCover = (FixedSeatViewCover) findViewById(R.id.fixedSeatViewCover);

        micButton = (ImageButton) findViewById(R.id.ibMic);
        applyListButton = (Button) findViewById(R.id.btnApplyList);
        applySortButton = (Button) findViewById(R.id.btnApplySort);
        applySeatButton = (Button) findViewById(R.id.btnApplySeat);
        applyBossSeatButton = (Button) findViewById(R.id.btnApplyBossSeat);
        applyListWaitText = (TextView) findViewById(R.id.btnApplyListWait);
        if (applyListWaitText != null) applyListWaitText.setVisibility(View.GONE);
        seatWaitText = (TextView) findViewById(R.id.tvSeatWait);
        newTipText = (TextView) findViewById(R.id.new_tip_text);
        if (newTipText != null)
            newTipText.setOnClickListener(v -> {
                scrollToLastReadMessage();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        recyclerBackgroundView = findViewById(R.id.fullscreenRecyclerViewBackground);
        if (recyclerBackgroundView != null)
            recyclerBackgroundView.setOnClickListener(this);

        initMessageList();//初始化公屏
        if (msgListAdapter != null) {
            // 长按头像 @ 对方
            msgListAdapter.setOnItemChildLongClickListener((adapter, view1, position) -> {
                boolean flag = false;
                if (view1.getId() == R.id.civAvatar) {
                    List data = adapter.getData();
                    if (data != null && position < data.size()) {
                        ChatRoomListMsgBean ab = (ChatRoomListMsgBean) data.get(position);
                        String userId = null;
                        String userName = null;
                        int type = ab.getItemType();
                        switch (type) {
                            case 2:
                            case 8: {
                                ChatRoomMsgBean msgBean = ab.getChatRoomMsgBean();
                                // 隐身的贵族不能被 @
                                if (msgBean != null && (msgBean.getNobilityInfo() == null
                                        || msgBean.getNobilityInfo().isRoomVisible())) {
                                    userId = ValueOf.toString(msgBean.getUserId());
                                    userName = msgBean.getUserName();
                                }
                                break;
                            }
                            case 6: {
                                ChatRoomReceiveGiftBean giftBean = ab.getChatRoomGiftsBean();
                                if (giftBean != null) {
                                    userId = ValueOf.toString(giftBean.getSender_id());
                                    userName = giftBean.getSender_name();
                                }
                                break;
                            }
                            case 12: {
                                ChatRoomReceiveGiftBean giftBean = ab.getChatRoomGiftsBean();
                                if (giftBean != null) {
                                    userId = ValueOf.toString(giftBean.getSender_id());
                                    userName = ValueOf.toString(giftBean.getSender_name());
                                }
                                break;
                            }
                            case 7: {
                                MatchUserSelectInfo info = ab.getMatchUserSelectInfo();
                                if (info != null) {
                                    userId = info.getPublishedUserId();
                                    userName = info.getPublishedUserName();
                                }
                                break;
                            }
                            default:
                                break;
                        }

                        if (atManager != null && !StringUtils.isEmpty(userId) && !StringUtils.isEmpty(userName)) {
                            boolean isMe = UserSession.isCurrentUser(userId);
                            if (isMe) {
                                return false;
                            } else {
                                atManager.insertMention(userId, userName);
                                return true;
                            }
                        }
                    }

                }
                return flag;
            });
        }

        if (messageRecyclerView != null) {
            messageRecyclerView.setOnTouchListener((v, event) -> {
                if (!isLayoutAdjusted) {
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    resetKeyBoardAndScroll();
                }
                return false;
            });
            messageRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        updateNewMsgTip(recyclerView);
                    }

                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                    if (manager instanceof LinearLayoutManager) {
                        int lastPosition = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                        List<ChatRoomListMsgBean> list = ChatRoomPresenterView.getInstance().getMsgList();

                        if (lastPosition > 0 && lastPosition < list.size()) {
                            ChatRoomListMsgBean messageBean = list.get(lastPosition);
                            if (ChatRoomPresenterView.getInstance().isNewMsg(messageBean)) {
                                updateNewMsgTip(recyclerView);
                            }

                        }
                    }
                }
            });
        }

        scrollToLatestMessage();

        // the seats container, which the base and the room modes read under three names
        seatsLayoutPlace = seatsContainer = bottomLayout3 = (RelativeLayout) findViewById(R.id.seatsLayoutPlace);
        initSeatsLayout(); //初始化麦位

        refreshGameState();

        updateLeaveSeatState();

        setSeatListeners();
        titleText = (TextView) findViewById(R.id.tvTitle);
        //房间标题
        if (chatRoomEntity != null) {
            if (titleText != null) {
                String roomTitleText = getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null && !StringUtils.isEmptyOrNullStr(getChatRoomInfo().getRoom().getTitle()) ? getChatRoomInfo().getRoom().getTitle() : "";
                titleText.setText(roomTitleText);
                titleText.setSelected(true);
            }
        }
        if (titleText != null) {
            titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        noticeText = (TextView) findViewById(R.id.tvNotice);
        roomIdText = (TextView) findViewById(R.id.tvId);

        debugText = (TextView) findViewById(R.id.tvDebug);

        if (AppUtils.isDebugable()) {
            if (debugText != null) {
                debugText.setVisibility(View.VISIBLE);
                String debugTitle = ChatroomSettings.isX86Device() ? "" : "";
                debugText.setText(debugTitle);
            }
        } else {
            if (debugText != null) {
                debugText.setVisibility(View.GONE);
            }
        }

        onPkEnd();
        reconnectingText = (TextView) findViewById(R.id.tvReConnecting);
        subscribeButton = (Button) findViewById(R.id.btn);
        numText = (TextView) findViewById(R.id.tvNum);
        heatImage = (ImageView) findViewById(R.id.ivHeat);
        rankingImage = (ImageView) findViewById(R.id.ivRanking);
        rankingText = (TextView) findViewById(R.id.tvRanking);

        if (subscribeButton != null)
            subscribeButton.setOnClickListener(view -> {
                subscribeRoom(roomId, -1, "");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });

        giftButton = (ImageButton) findViewById(R.id.ibGift);
        giftBufView = (GiftBufView) findViewById(R.id.ibGiftBuf);
        bigEmojiButton = (ImageButton) findViewById(R.id.ibBigEmoji);
        toolMenuButton = (ImageButton) findViewById(R.id.ibToolMenu);
        pkPointView = findViewById(R.id.viewPKPoint);
        firstButton = (ImageButton) findViewById(R.id.ibFirst);
        shareButton = (ImageButton) findViewById(R.id.ibShare);
        critImage = (ImageView) findViewById(R.id.iv_crit_result_msg);
        critSetImage = (ImageView) findViewById(R.id.iv_crit_result_set);
        if (heatImage != null) heatImage.setImageResource(R.drawable.chatroom_title_fire);
        if (critImage != null) {
            // 暴击结果图居中显示在公屏上方
            critImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    if (critImage != null && messageRecyclerView != null) {

                        critImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int[] locations = new int[2];
                        messageRecyclerView.getLocationOnScreen(locations);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                DensityUtil.dip2px(176), DensityUtil.dip2px(65)
                        );
                        critImage.setLayoutParams(layoutParams);
                        int startX = (DeviceUtils.getScreenWidth(getContext()) - DensityUtil.dp2px(176)) / 2;
                        int startY = locations[1] + DensityUtil.dp2px(20);
                        critImage.setX(startX);
                        critImage.setY(startY);
                    }
                }
            });
        }
        updateButtonVisibility();

        initWeeklyStar();

        setOnClickListener(titleText, emptyBackgroundView,
                keyBoardWidgets, chatButton, micButton, collapseButton, closeButton, applyListButton,
                giftButton, bigEmojiButton,
                firstButton, shareButton,
                toolMenuButton, roomIdText, debugText,
                applySortButton, applySeatButton, applyBossSeatButton, noticeText);

        setOnClickListener(chatButton1, chatButton2, micButton1, micButton2, applyListButton1, giftButton1,
                giftButton2, bigEmojiButton1, toolMenuButton1, applySortButton1,
                applySeatButton1, applyBossSeatButton1);
        if (collapseButton != null)
            collapseButton.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    collapseButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (giftRocketView != null) giftRocketView.setRoomId(roomId);
                    if (giftSeatView != null) giftSeatView.setRoomId(roomId);
                    if (ChatRoomSeatManager.getInstance().getTemplate2() == 20) {
                        if (fixedSeatCover != null && giftAnimLayout != null) {
                            giftAnimLayout.attach(seatAdapter, null, fixedSeatCover, apngImageView, mp4View);
                        }
                    } else {
                        if (fixedSeatCover != null && seatAdapter != null && giftAnimLayout != null) {
                            fixedSeatCover.attach(seatAdapter);
                            giftAnimLayout.attach(seatAdapter, null, fixedSeatCover, apngImageView, mp4View);
                        }
                    }
                }
            });

        pendantWebView = (PendantsWebView) findViewById(R.id.pendant_webview);
        if (pendantWebView != null) {
            pendantWebView.setiWebViewCallBack(new SchemeRouter.SchemeResultCallback() {
                @Override
                public void onResult(int value) {
                    if (value == 0 && ChatRoomSeatManager.getInstance().isNotPersonalRoom()) {
                        loadRoomDetail();
                    }
                }
            });
        }
        jctxView = (JCTXView2) findViewById(R.id.jctxView);
        jcdhView = (JCDHView) findViewById(R.id.jcdhView);
        gzjctxView = (GZJCTXView) findViewById(R.id.gzjctxView);
        gzjcdhView = (GZJCDHView) findViewById(R.id.gzjcdhView);

        if (jctxView != null) {
            jctxView.addJCDHAnimListener(new AnimationCallback() {
                @Override
                public void onAnimationEnd() {
                    //处理消息队列
                    playNextIntoEffect();
                    isEnterAnimRunning = false;
                }

                @Override
                public void onAnimationStart() {
                    isEnterAnimRunning = true;
                }
            });
        }

        if (gzjctxView != null) {
            gzjctxView.addJCDHAnimListener(new AnimationCallback() {
                @Override
                public void onAnimationEnd() {
                    //处理消息队列
                    playNextIntoEffect();
                    isEnterAnimRunning = false;

                }

                @Override
                public void onAnimationStart() {
                    isEnterAnimRunning = true;
                }
            });
        }

        if (jcdhView != null) {
            jcdhView.addJCDHAnimListener(new AnimationCallback() {
                @Override
                public void onAnimationEnd() {
                    playNextIntoOutEffect();
                    isExitAnimRunning = false;
                }

                @Override
                public void onAnimationStart() {
                    isExitAnimRunning = true;
                }
            });
        }
        if (gzjcdhView != null) {
            gzjcdhView.addJCDHAnimListener(new AnimationCallback() {
                @Override
                public void onAnimationEnd() {
                    playNextIntoOutEffect();
                    isExitAnimRunning = false;
                }

                @Override
                public void onAnimationStart() {
                    isExitAnimRunning = true;
                }
            });
        }

        animLoadingImage = (ImageView) findViewById(R.id.ivAnimLoading);
        loadingBackgroundImage = (ImageView) findViewById(R.id.loadingBackground);
        redPacketSpace = (Space) findViewById(R.id.red_packet_space);
        containerLayout = (ViewGroup) findViewById(R.id.red_packet_layout);
        redPacketPendantView = (RedPacketPendantView) findViewById(R.id.red_packet_new_pendant);
        if (redPacketPendantView != null) {
            if (isAdded()) {
                redPacketPendantView.setVisibility(View.GONE);
                redPacketPendantView.setRoomData(getChildFragmentManager(), 1);
            }
        }
        if (redPacketSpace != null) {
            int height = getDefaultOffset();
            ViewGroup.LayoutParams params = redPacketSpace.getLayoutParams();
            if (params != null) {
                params.height = height;
            }
            redPacketSpace.setLayoutParams(params);
        }

        //弹幕
        danmuView = (DanmuView) findViewById(R.id.speaker_danmuku);
        if (danmuView != null) {
            danmuView.initDanmu();
        }
        updatePandent();
        barrierBufView = (BarrierBufView) findViewById(R.id.ivBarrierBufView);
        valentineView = (ValentineView) findViewById(R.id.valentineView);
        pendantsView = (GamePendantsView) findViewById(R.id.gamePendantView);

        gamePlayView = (GamePlayView) findViewById(R.id.rNGamePlayView);
        initPkViews();

        //快捷互动
        interactionLayout = (InteractionLayout) findViewById(R.id.interaction_layout);
        if (interactionLayout != null) {
            interactionLayout.setListener(new InteractionLayout.OnHotWordClickListener() {
                @Override
                public void onHotWordClick(@NonNull String message) {
                    if (StringUtils.isEmptyOrNullStr(message)) {
                        return;
                    }
                    if (ChatRoomSeatManager.getInstance().getTemplate2() != 20) {
                        ChatRoomUserEntity chatRoomUserEntity = ChatRoomSeatManager.getInstance().getFirstUser();
                        if (chatRoomUserEntity != null) {
                            message = "@" + chatRoomUserEntity.getNickName() + " " + message;
                        }
                    }
                    ChatRoomFragment.this.sendChatText(message, false, 1);

                }
            });
        }

        hitAnimView = (HitAnimView) findViewById(R.id.hitanimview);
    }
    public Button actionButton3;
    public CommonDialog commonDialog3;
    public ImageButton atButton;
    public boolean isMicOn;
    public View animView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public ChatRoomInfo getChatRoomInfo() {
        // Read from the seat manager each time, and it may be null before the room has loaded.
        return ChatRoomSeatManager.getInstance().getRoomInfo();
    }

    public void showFollowPopupForSeat() {
        String sessionKey = ChatRoomSeatManager.getInstance().getSessionKey();
        // Nothing to anchor to when the stored session key has no seated guest.
        if (!ChatRoomSeatManager.getInstance().hasGuest(sessionKey)) return;
        Seat seat = ChatRoomSeatManager.getInstance().getSeatByGuest(sessionKey);
        int index = ChatRoomSeatManager.getInstance().indexOfSeat(seat);
        if (seatAdapter == null) return;
        // A negative index means the seat was not found among the manager's seats.
        if (index >= 0) {
            SeatView seatView = seatAdapter.findView(index);
            if (seatView != null && seatView.getAvatar() != null) {
                // Do not stack a second popup while one is still on screen.
                if (followPopupWindow != null && followPopupWindow.isShowing()) {
                    return;
                }
                // The popup is built and shown only after a 500 ms delay, and liveness is checked
                // again inside the task because the fragment may be gone by then.
                UIHandler.get().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A new window is created on every run and replaces any earlier reference,
                        // so only the latest popup can be dismissed through this field.
                        ChatRoomFragment.this.followPopupWindow = new CRFollowPopupWindow(getContext());
                        if (!isAlived()) {
                            return;
                        }
                        if (followPopupWindow != null) {
                            followPopupWindow.showAboveAnchor(seatView.getAvatar());
                            // Clearing the session key after showing makes later calls return at
                            // the guest check, so the follow popup appears once per key.
                            ChatRoomSeatManager.getInstance().setSessionKey("");
                            // Auto-dismiss after 5000 ms, skipped if the fragment is no longer
                            // alive.
                            UIHandler.get().postDelayed(() -> {
                                if (!isAlived()) {
                                    return;
                                }
                                if (followPopupWindow != null) followPopupWindow.dismiss();
                            }, 5000L);
                        }
                    }
                }, 500);
            }
        }
    }

    @Override
    public void onAtClick() {
        ChatRoomLauncher.openAtUserPicker(getActivity());
    }


    /**
     * Runs only while a seat target is pending and the seat map is non-empty. It scans every
     * occupied seat view for the currently selected user. If that user is no longer seated, the
     * selection and combo UI are dropped and the normal gift, buf and action buttons are restored.
     */
    public final void resetUserIfLeftSeat() {
        Map<String, Seat> seatsByGuest = ChatRoomSeatManager.getInstance().getSeatsByGuest();
        if (seatsByGuest == null || seatsByGuest.isEmpty()) {
            return;
        }
        if (!hasSeatPending) return;
        if (userEntity != null) {
            boolean hasExist = false;
            for (Map.Entry<String, Seat> entry : seatsByGuest.entrySet()) {
                Seat seat = entry.getValue();
                int index = ChatRoomSeatManager.getInstance().indexOfSeat(seat);
                SeatView seatView = seatAdapter.findView(index);
                if (seatView != null) {
                    Seat data = seatView.getData();
                    if (data != null) {
                        ChatRoomUserEntity user = data.getUser();
                        // A match on any seat keeps the selection. The loop does not stop early,
                        // so every seat is still visited.
                        if (user != null && user.getId().equals(userEntity.getId())) {
                            hasExist = true;
                        }
                    }
                }
            }
            if (!hasExist) {
                userEntity = null;
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                    progressBar.stop();
                }

                if (combSwitchLayout != null) {
                    combSwitchLayout.setVisibility(View.GONE);
                }
                if (giftButton2 != null) {
                    giftButton2.setVisibility(View.VISIBLE);
                    giftButton2.setClickable(true);
                }
                if (buf2Button != null) {
                    buf2Button.setVisibility(View.VISIBLE);
                    buf2Button.setClickable(true);
                }
                if (actionButton != null) {
                    actionButton.setVisibility(View.VISIBLE);
                    actionButton.setClickable(true);
                }

                // Cleared only when the user was not found, so a still-seated target keeps the
                // pending state.
                hasSeatPending = false;

            }
        }
    }

    /**
     * 刷新气泡和挂件
     */
    public void refreshPendantsAndRedPackets() {
        //获取挂件
        if (AppConfig.isMediaEnabled()) {
            // Pendants and the gift flipper show only when room info exists and no game is active.
            // Otherwise both are hidden.
            if (getChatRoomInfo() != null && !ChatRoomSeatManager.getInstance().hasActiveGame()) {
                // An empty stored pendant URL skips the reload but still shows the flipper.
                if (!StringUtils.isEmptyOrNullStr(pendantUrl) && pendantWebView != null) {
                    pendantWebView.reload(buildPendantUrl());
                }
                if (flipperGiftView != null) {
                    flipperGiftView.setVisibility(View.VISIBLE);
                }
            } else {
                if (pendantWebView != null) {
                    pendantWebView.setVisibility(View.GONE);
                }
                if (flipperGiftView != null) {
                    flipperGiftView.setVisibility(View.GONE);
                }
            }
        }

        // 获取红包气泡
        if (redPacketPendantView != null) {
            String userId = ChatRoomSeatManager.getInstance().getRoomTitle();
            redPacketPendantView.loadRedPacketListData(ChatRoomSeatManager.getInstance().getRoomId(), userId);
        }
    }

    public final void checkFloatWindowPermission() {
        // The result arrives in a callback. Without overlay permission a toast is shown, unless
        // the current activity's class name contains the share activity name. With permission,
        // loading is marked finished.
        PermissionDialogHelper.checkOverlayPermission(AppMaster.getInstance().getAppContext(), hasOverlayPermission -> {
            if (!hasOverlayPermission) {
                if (AppManager.getAppManager().currentActivity() != null && AppManager.getAppManager().currentActivity().getClass().getName().contains("com.evmebex.android.share.activity.ShareActivity")) {
                    return;
                }

                ToastUtil.l(AppMaster.getInstance().getAppContext(), R.string.chat_room_permission_float_window_simple);

            } else {
                floatViewClosed = false;
            }
        });
    }

    public boolean isRoomNotLocked() {
        // True for any room the seat manager does not flag as special.
        return !ChatRoomSeatManager.getInstance().isSpecialRoom();
    }

    public void removeCannotInFragment() {
        if (cannotInFragment == null) return;
        if (!isAlived()) return;
        // Allowing state loss keeps the removal from throwing when it runs after the host has
        // saved its state.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.remove(cannotInFragment);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Result for the @ picker. Any result other than RESULT_OK is ignored.
                case 17:
                    // 获取点击@的人员信息
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            ChatRoomUserEntity chatRoomUserEntity = bundle.getParcelable("chatRoomUserEntity");
                            if (chatRoomUserEntity != null) {
                                if (atManager != null) {
                                    // Set before the mention is inserted and the input reopened.
                                    floatViewClosed = true;
                                    // 插入一条@信息: the name alone, after the typed "@" that opened the picker
                                    atManager.insertPlain(chatRoomUserEntity.getId(), chatRoomUserEntity.getNickName());


                                    if (atButton != null) {
                                        // After 500 ms the input is reopened, through the @ button
                                        // if it exists, otherwise directly through the input
                                        // panel.
                                        atButton.postDelayed(() -> atButton.performClick(), 500);
                                    } else {
                                        UIHandler.get().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                dismiss2();
                                            }
                                        }, 500);
                                    }
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void close() {
        if (!isAlived()) return;
        resetChatStatus();
        // Fast repeated taps are ignored. Each accepted tap builds a fresh dialog that replaces
        // the field.
        if (!DoubleClickCheck.isFastDoubleClick()) {
            bigExpressionDialog = new BigExpressionV2Dialog();
            bigExpressionDialog.setListener(new BigExpressionAdapter.OnExpressionClickListener() {
                @Override
                public void onItemClick(int position, BigExpression expression) {
                    // The expression is sent as a chat message whose text is its numeric id.
                    sendChatMessage(String.valueOf(expression.getId()));
                }

                @Override
                public void onDismiss() {
                    // Dismissal allows state loss so closing after onSaveInstanceState does not
                    // throw.
                    if (bigExpressionDialog != null)
                        bigExpressionDialog.dismissAllowingStateLoss();
                }
            });
            bigExpressionDialog.show(getActivity(), "emojiDialog");
        }
    }

    public boolean isRoomSubscribed() {
        // Only the value 2 counts as subscribed. Missing room info or a missing room also reads as
        // not subscribed.
        return getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null && getChatRoomInfo().getRoom().getSubscribed() == 2;
    }

    public boolean isTipViewVisible() {
        return seatCountText != null && seatCountText.getVisibility() == View.VISIBLE;
    }

    public void refreshOnResume() {
        if (presenter != null) {
            presenter.loadRoomInfo();
        }
    }

    public final void clearAppointmentIfMatch() {
        // -1 means no appointment is stored. The stored value is reset to -1 only when it belongs
        // to this room, so an appointment for another room is kept.
        long params = PrefsReader.getLong4("appointment_single", -1L);
        if (params == roomId) {
            SharedPrefs.putLongSync("appointment_single", -1L);
        }
    }

    public void resetRoomState2() {

        // Reset so the next room does not start with an animation marked as running.
        this.giftAnimating = false;

        // System notification forwarding is switched off before the room service is disconnected
        // and the exit is reported.
        SystemNotificationForwarder.getInstance().setEnabled(false);
        ChatRoomServiceManager.getInstance().stopServices(AppMaster.getInstance().getAppContext());
        ChatRoomSeatManager.getInstance().setRoomTag("");
        removeCannotInFragment();
        ChatRoomUtils.reportRoomExit();

    }

    /*
     * Hooks the room modes override (the play pop-up, overlays, the fans-team entry, pendants);
     * the plain room keeps these defaults.
     */
    public void attachFragment(ChatRoomFragment parent) {
    }

    public void clearOverlays() {
    }

    public void stopParticles() {
    }

    public boolean canShowPendants() {
        return true;
    }

    /**
     * Whether seats stand beside the message list (the message rows then keep clear of them); only the
     * bomb cat room shows them there.
     */
    public boolean canShowSeats() {
        return false;
    }

    /**
     * visible means the room is followed: the follow button then hides.
     */
    public void setBannerVisible(boolean visible) {
        if (subscribeButton != null) {
            subscribeButton.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
    }

    public void showUserCard(String userId) {
        ChatRoomUserOps.getInstance().showUserCard(roomId + "", userId, "");
    }

    /**
     * Follows the room; the presenter hands position back when the server agrees.
     */
    public void subscribeRoom(long roomId, int position, String source) {
        if (getPresenter() != null) {
            getPresenter().sendSystemMessage(roomId, position, source);
        }
    }

    /**
     * The overlay permission was declined: the room may not go on floating.
     */
    public final void runPermissionCallback(Consumer<Boolean> callback) {
        try {
            callback.accept(false);
        } catch (Exception ex) {
        }
    }


    public final void clearRoomListeners() {
        // Passing null detaches this room's state and event listeners from the shared service
        // managers.
        ChatRoomPresenterView.getInstance().removeListener((ChatRoomPresenterView.ChatRoomSeatListener) this);
        ChatRoomPresenterView.getInstance().removeListener((ChatRoomPresenterView.ChatRoomView) this);
    }

    // 刷新房间名
    public final void refreshRoomName() {
        // Requires the room id view, room info and its room, and does nothing if any of them is
        // missing.
        if (roomIdText != null && getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null) {
            showRoomId(getChatRoomInfo().getRoom());
        }
    }
    public View bottomPanel2;
    public BroadcastReceiver actionReceiver;
    public CommonDarkListDialog commonDarkListDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new receiver is built on each attach, and the field always holds the latest one.
        actionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Null or empty actions are ignored.
                if (StringUtils.isEmptyOrNullStr(action))
                    return;

                if ("CloseFloatView".equals(action)) {
                    floatViewClosed = true;
                } else if ("subscriptionRoom".equals(action)) {
                    // A missing "isSubscribed" extra counts as not subscribed. That shows the
                    // subscribe button and refreshes seats with (-1, false).
                    boolean isSubscribed = intent.getBooleanExtra("isSubscribed", false);
                    if (isSubscribed) {
                        if (subscribeButton != null)
                            subscribeButton.setVisibility(View.GONE);
                    } else {
                        if (subscribeButton != null)
                            subscribeButton.setVisibility(View.VISIBLE);
                        onSeatsRefreshed();
                    }
                    // Banner visibility always follows the received subscription state, whether or
                    // not the button exists.
                    setBannerVisible(isSubscribed);

                } else if ("closeRoom".equals(action)) {
                    tryCloseRoom();
                } else if ("revocationRoom".equals(action)) {
                    // Without a room entity there is no owner to act on, so nothing is shown.
                    if (accessGetChatRoomEntity(ChatRoomFragment.this) == null) return;
                    final ChatRoomUserEntity owner = accessGetChatRoomEntity(ChatRoomFragment.this).getOwner();
                    // Only the onCancel path acts: it blocks the owner by gouhao and shows a
                    // loading dialog. onConfirm does nothing.
                    DialogHelper.showTipDialog(getContext(), 32, new ChatRoomActionCallback() {
                        @Override
                        public void onCancel() {
                            ((ChatRoomPresenter) accessPresenter(ChatRoomFragment.this)).blockUserByName(owner.getGouhao());
                            showDefaultLoadingDialog(getActivity());
                        }

                        @Override
                        public void onConfirm() {

                        }
                    });
                } else if ("updateFirstRechargeStatus".equals(action)) {
                    // A missing button_type defaults to 0, which hides the button. 10000 opens
                    // first recharge instead of changing the button. 1 picks the "first" icon, and
                    // any other non-zero value picks the "time" icon.
                    int tagInt = intent.getIntExtra("button_type", 0);
                    if (tagInt == 10000) {
                        showFirstRechargeTip(true, firstRechargeBean);
                    } else if (tagInt == 0) {
                        if (null != firstButton)
                            firstButton.setVisibility(View.GONE);
                    } else {//显示button
                        if (null != firstButton) {
                            firstButton.setVisibility(View.VISIBLE);
                            firstButton.setBackgroundResource(tagInt == 1 ? R.drawable.icon_chat_room_first : R.drawable.icon_chat_room_time);
                        }
                    }
                } else if ("REFRESH_UNREAD_COUNT".equals(action)) {
                    int unreadCount = intent.getIntExtra("UNREAD_COUNT", 0);
                    // A count above 0 shows both bottom panels. A count of 0 or below hides them,
                    // except when the current user sits on a type-one seat, where they stay as
                    // they are.
                    if (bottomView != null) {
                        if (unreadCount > 0)
                            bottomView.setVisibility(View.VISIBLE);
                        else {
                            if (!ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat())
                                bottomView.setVisibility(View.GONE);
                        }
                    }
                    if (bottomPanel2 != null) {
                        if (unreadCount > 0)
                            bottomPanel2.setVisibility(View.VISIBLE);
                        else {
                            if (!ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat())
                                bottomPanel2.setVisibility(View.GONE);
                        }
                    }

                    if (bottomToolsView != null) {
                        bottomToolsView.refreshRedPoint();
                    }
                    // The super bottom menu is updated only while it is showing.
                    if (accessGetSuperMenuDialog(ChatRoomFragment.this) != null && accessGetSuperMenuDialog(ChatRoomFragment.this).isShowing()) {
                        accessGetSuperMenuDialog(ChatRoomFragment.this).updateUnreadCount(unreadCount);
                    }

                } else if ("ON_USER_CARD_SEND_GIFT_CLICK".equals(action)) {
                    showUserCardFromIntent(intent);
                } else if ("ON_USER_CARD_NOTIFY_CLICK".equals(action)) {
                    Bundle bundle = intent.getExtras();
                    if (null != bundle) {
                        final ChatRoomUserEntity seatUser = bundle.getParcelable("seatUser");
                        // Both id and nickname must be non-empty, and the current user is never
                        // @-ed.
                        if (null != atButton && null != seatUser && !StringUtils.isEmpty(seatUser.getId()) && !StringUtils.isEmpty(seatUser.getNickName())) {
                            // 不@自己
                            if (UserSession.isCurrentUser(seatUser.getId()))
                                return;

                            // The insert runs 500 ms later, so atManager is checked again when it
                            // runs, not when the broadcast arrives.
                            atButton.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (atManager != null && seatUser != null)
                                        atManager.insertMention(seatUser.getId(), seatUser.getNickName());
                                }
                            }, 500);
                        }
                    }
                } else if ("ACTION_SHARE_TO_FRIEND_RESULT".equals(action)) {
                    if (accessPresenter(ChatRoomFragment.this) != null) {
                        ((ChatRoomPresenter) accessPresenter(ChatRoomFragment.this)).loadRoomGifts(roomId);
                    }
                } else if ("action_send_red_package".equals(action)) {
                    showRedPacketRaffle(true);
                } else if ("action_send_gift_dialog".equals(action)) {
                    // "浮窗" is the source only when there are no extras. With extras but no
                    // "source" key, source becomes null and the board is shown (see the check at
                    // 247).
                    String source = "浮窗";
                    int scopetype = 0;
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        source = bundle.getString("source");
                        String scope = bundle.getString("tab");
                        if (scope != null && !TextUtils.isEmpty(scope)) {
                            // Only the "背包" tab changes the scope index. It becomes the index of
                            // scope 99, and any other tab leaves index 0.
                            if (scope.equals("背包")) {
                                long scopeInt = ValueOf.toLong(Integer.valueOf(99));
                                scopetype = GiftBoardManager.getInstance().indexOfScope(Long.valueOf(scopeInt));
                            }
                        }
                    }
                    // Only the source "礼物抽奖" hides the gift board. Every other value, null
                    // included, shows it.
                    if (!TextUtils.isEmpty(source) && source.equals("礼物抽奖")) {
                        GiftBoardManager.getInstance().setVisible(false);
                    } else {
                        GiftBoardManager.getInstance().setVisible(true);
                    }
                    List<ChatRoomUserEntity> mUsers = ChatRoomSeatManager.getInstance().getUsers("");
                    showGiftPanel(mUsers, scopetype, 0L, source);
                } else if ("action_gift_combine".equals(action)) {
                    showGiftCombine();
                    trackRoomOperation("进入礼物合成");
                } else if ("action_gift_weekly".equals(action)) {
                    String typestr = intent.getStringExtra("type");
                    // Non-positive parsed types are clamped to 0 before opening the rank list.
                    int type = ValueOf.toInt(typestr);
                    if (type <= 0) {
                        type = 0;
                    }
                    showRankList(type, null);
                } else if ("action_gift_suipian".equals(action)) {
                    String strScope = intent.getStringExtra("scope");
                    GiftBoardManager.getInstance().setRoomId(strScope);
                    showGiftPanel(GiftBoardManager.getInstance().getChatRoomUsers(), 0, 0L, "碎片");
                    trackRoomOperation("进入碎片兑换界面");
                } else if ("action_gift_pannel".equals(action)) {
                    // Position and selected gift are reset first, so the panel opens with no
                    // preselected gift. The type from the intent is passed as-is, unclamped.
                    GiftBoardManager.getInstance().setPosition(0);
                    GiftBoardManager.getInstance().setSelectedGift(null);
                    String typestr = intent.getStringExtra("type");
                    int type = ValueOf.toInt(typestr);
                    List<ChatRoomUserEntity> mUsers = ChatRoomSeatManager.getInstance().getUsers("");
                    showGiftPanel(mUsers, type, 0L, "粉丝团任务");
                    trackRoomOperation("粉丝团任务");
                } else if ("action_show_gift_pannel".equals(action)) {
                    String result = intent.getStringExtra("result");
                    // Without a payload, the default gift panel opens instead.
                    if (StringUtils.isEmptyOrNullStr(result)) {
                        showHeader();
                        return;
                    }
                    // Any exception while parsing or opening is caught and printed. A failure
                    // before showGiftPanel leaves the panel closed.
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        List<ChatRoomUserEntity> mUsers = new ArrayList<>();
                        mUsers.clear();
                        String userInfo = jsonObject.getString("userInfo");
                        // Empty userInfo targets all seat users. Otherwise a single, preselected
                        // recipient is built from uid, name and avatar.
                        if (StringUtils.isEmptyOrNullStr(userInfo)) {
                            mUsers.addAll(ChatRoomSeatManager.getInstance().getUsers(""));
                        } else {
                            JSONObject userJson = new JSONObject(userInfo);
                            String userId = userJson.getString("uid");
                            String name = userJson.getString("name");
                            String avatar = userJson.getString("avatar");
                            ChatRoomUserEntity mUser = new ChatRoomUserEntity();
                            mUser.setId(userId);
                            mUser.setNickName(name);
                            mUser.setAvatar(avatar);
                            // A type-one seat user gets "主持" as seat description, and anyone else
                            // gets their name.
                            if (ChatRoomSeatManager.getInstance().isTypeOneSeat(userId)) {
                                mUser.setSeatDesc("主持");
                            } else {
                                mUser.setSeatDesc(name);
                            }
                            mUser.setSelected(true);
                            mUsers.add(mUser);
                        }
                        String scope = jsonObject.getString("scope");
                        String gid = jsonObject.getString("gid");
                        int source = jsonObject.getInt("region");
                        // Scope is set from region only when region is 9. Other regions keep the
                        // board's current scope.
                        if (source == 9) {
                            GiftBoardManager.getInstance().setScope(source);
                        }
                        // The gift id is stored before the selected gift is cleared below.
                        GiftBoardManager.getInstance().setSelectedGiftId(gid);
                        int type = 0;
                        // An empty scope leaves type 0, the first tab. Otherwise the scope value
                        // is mapped to its tab index.
                        if (!StringUtils.isEmptyOrNullStr(scope)) {
                            long scopeType = ValueOf.toLong(scope);
                            type = GiftBoardManager.getInstance().indexOfScope(Long.valueOf(scopeType));
                            GiftBoardManager.getInstance().setPosition(type);
                        }
                        GiftBoardManager.getInstance().setPosition(type);
                        GiftBoardManager.getInstance().setSelectedGift(null);
                        showGiftPanel(mUsers, type, 0L, "");
                        // "source" is read after the panel is shown and reported only when
                        // non-empty.
                        String strSource = jsonObject.getString("source");
                        if (!StringUtils.isEmptyOrNullStr(strSource)) {
                            trackRoomOperation(strSource);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("rnAtSomeone".equals(action)) {
                    final String userId = intent.getStringExtra("userId");
                    final String userName = intent.getStringExtra("userName");
                    // Both userId and userName are required. The insert is delayed 1500 ms, and
                    // atManager is checked when it runs.
                    if (StringUtils.isEmptyOrNullStr(userId) || StringUtils.isEmptyOrNullStr(userName))
                        return;
                    UIHandler.get().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (atManager != null)
                                atManager.insertMention(userId, userName);
                        }
                    }, 1500);
                } else if ("reqUserBalance".equalsIgnoreCase(action)) {
                    refreshOnResume();
                } else if ("gift_detailview_show".equalsIgnoreCase(action)) {
                    boolean gift_detailview_show = intent.getBooleanExtra("gift_detailview_show", false);
                    setBottomLayoutForKeyboard(true, gift_detailview_show);

                }
            }
        };
        // Every action handled in onReceive must be listed here or it is never delivered. Add any
        // new action to the unregister list in onDestroyView as well.
        BroadcastCenter.getInstance().registerReceiver(actionReceiver, "CloseFloatView"
                , "REFRESH_UNREAD_COUNT"
                , "ON_USER_CARD_SEND_GIFT_CLICK"
                , "ON_USER_CARD_NOTIFY_CLICK"
                , "ACTION_SHARE_TO_FRIEND_RESULT"
                , "action_send_red_package"
                , "action_send_gift_dialog"
                , "action_gift_combine"
                , "action_gift_weekly"
                , "action_gift_suipian"
                , "action_show_gift_pannel"
                , "action_gift_pannel"
                , "updateFirstRechargeStatus"
                , "closeRoom"
                , "revocationRoom"
                , "subscriptionRoom"
                , "rnAtSomeone"
                , "reqUserBalance"
                , "gift_detailview_show");

    }

    /**
     * 处理返回事件
     */
    public void onBackPressed() {
        // Back handling only hides the game dialog.
        hideGameDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().post(new EventFileDowloadMessage(true));

        // Gift sync and resource fetch wait 10 s. roomId and getContext() are read when the
        // runnable runs, not at creation, so a roomId set within those 10 s is the one used.
        UIHandler.get().postDelayed(() -> {
            GiftSyncController.getInstance().syncGiftsFromUi(getContext(), true);
            GiftSyncController.getInstance().requestGiftSync(getContext(), 1, roomId);
            ChatRoomResourceManager.fetchQscg(ChatRoomResourceModel.getInstance(), this);
        }, 10 * 1000);

        ChatBubbleHelper.preloadBubbles(AppMaster.getInstance().getAppContext());
    }

    @Override
    public void onDestroy() {

        // Room teardown and voice pause run before super.onDestroy. showGameReturnPrompt(2) is the
        // last step before it.
        destory();
        VoiceSession.pauseVoice();
        hideUserCard();
        showGameReturnPrompt(2);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // PK progress is released before the receiver is unregistered and the view is torn down.
        if (pkProgress != null) {
            pkProgress.onDestroy();
        }
        BroadcastCenter.getInstance().unregisterReceiver(actionReceiver, "CloseFloatView"
                , "REFRESH_UNREAD_COUNT"
                , "ON_USER_CARD_SEND_GIFT_CLICK"
                , "ON_USER_CARD_NOTIFY_CLICK"
                , "ACTION_SHARE_TO_FRIEND_RESULT"
                , "action_send_red_package"
                , "action_send_gift_dialog"
                , "action_gift_combine"
                , "action_gift_weekly"
                , "action_gift_suipian"
                , "action_show_gift_pannel"//打开礼物面板
                , "action_gift_pannel"//打开礼物面板
                , "updateFirstRechargeStatus"
                , "closeRoom"
                , "revocationRoom"
                , "subscriptionRoom"//订阅聊天室状态改变
                , "rnAtSomeone"//@XX
                , "floating_chatroom"
                , "RNUserCard"
                , "gift_detailview_show"
                , "reqUserBalance");
        super.onDestroyView();
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // If consumeBackKey handles the key, it is reported as consumed. Otherwise the game
            // dialog is hidden and false is returned, so the host still processes back.
            if (dismissGiftDialog())
                return true;
            hideGameDialog();
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // firstTip is true while paused and set back to false on the normal resume path.
        firstTip = true;
        if (danmuView != null)
            danmuView.danmuPause();
        // The pendant refresh happens only when the pause is not caused by the app going to the
        // background. It waits 500 ms and is skipped if the float window is showing by then.
        if (!AppMaster.getInstance().isAppBackground()) {
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!ChatRoomFloatWindowManager.floatShown)
                        updatePandent();
                }
            }, 500);
        }
    }


    @Override
    public void onResume() {
        // When isMicOn is set, resume shows the pending PK start once, then clears pkStartBean and
        // the flag. It returns before the normal path, so enabledFlag, the resume refresh, float
        // window dismissal and danmu resume are all skipped for that one resume.
        if (isMicOn) {
            super.onResume();
            pkStart(pkStartBean);
            pkStartBean = null;
            isMicOn = false;
            return;
        }
        // Normal path: the refresh and float window dismissal run before super.onResume, and danmu
        // resumes after it.
        enabledFlag = true;
        firstTip = false;
        refreshOnResume();
        ChatRoomManager.getInstance().dismissFloatWindow();
        super.onResume();
        if (danmuView != null)
            danmuView.danmuResume();

    }



    @Override
    public void onStop() {
        // enabledFlag stays false from stop until the next normal resume. The gift animation stops
        // before super.onStop.
        enabledFlag = false;
        if (null != giftAnimLayout) {
            giftAnimLayout.stop();
        }
        super.onStop();
        // Match mode is switched on whenever the screen stops.
        ChatRoomSeatManager.getInstance().setMatchMode(true);
        // The keyboard panel is hidden and the soft input dismissed only when both the widgets and
        // their edit text exist.
        if (null !=keyBoardWidgets&&keyBoardWidgets.getEtChat()!=null){
            keyBoardWidgets.setVisibility(View.GONE);
            KeyboardUtils2.hideSoftInputFromView(keyBoardWidgets.getEtChat());
        }
    }
    public Button bossSeatButton;
    public ChatRoomPollingStrategy pushStrategy = null;
    public int pkState = 0;
    public String fromSource;
    public ImageButton btnChat;
    public boolean hotRankPlaying;
    public TextView hotRankText;
    public int pendingCount = 0;

    public boolean isCannotIn;

    @Override
    public void onViewClick(View view) {
        // Every click hides the @-message tip and clears overlays before dispatch, even for clicks
        // that return early afterwards.
        if (atMsgTipView != null) {
            atMsgTipView.setVisibility(View.GONE);
        }
        clearOverlays();
        if (view.getId() == R.id.tvDebug) {                // DEBUG
            AppUtils.isDebugable();
        } else if (view.getId() == R.id.tvId) {           // 聊天室概要
            uploadLogsAfterTaps();
            onRoomNoticeClick();
        } else if (view.getId() == R.id.tvChat || view.getId() == R.id.tvChat1 || view.getId() == R.id.tvChat2) {        // 开启聊天面板
            dismiss2();
        } else if (view.getId() == R.id.ibToolMenu || view.getId() == R.id.ibToolMenu1) {   // 工具菜单
            hideHeader();
        } else if (view.getId() == R.id.ibMic || view.getId() == R.id.ibMic1 || view.getId() == R.id.ibMic2) {        // 麦克风
            onStop2();
        } else if (view.getId() == R.id.ibCollapse) { // 收起
            hideGameDialog();
        } else if (view.getId() == R.id.ibClose) {                // 关闭
            if (DoubleClickCheck.isFastDoubleClick()) return;
            // Tracking needs a loaded room, but the exit or menu step below runs whether or not
            // the event was sent.
            if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null) {
                SensorsTracker tracker = new SensorsTracker();
                tracker.setEventName("clickMore");
                tracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                tracker.addProperty("chatroomID", getChatRoomInfo().getRoom().getId());
                tracker.addProperty("chatroomName", getChatRoomInfo().getRoom().getTitle());
                tracker.track();
            }
            // With template2 equal to 12, the close button leaves the room directly. Every other
            // template opens the float menu.
            if (ChatRoomSeatManager.getInstance().getTemplate2() == 12)
                ChatRoomPlayManager.getInstance().exitRoom(this);
            else
                showMoreMenu();
        } else if (view.getId() == R.id.ibShare) {// 分享
            shareRoom();
        } else if (view.getId() == R.id.ibGift || view.getId() == R.id.ibGift1 || view.getId() == R.id.ibGift2) {// 礼物
            showHeader();
        } else if (view.getId() == R.id.ibFirst) {// 首充
            // Nothing happens unless the fragment is alive. A visible room gets the tip with the
            // current firstRechargeBean, which may still be null. Otherwise each tap builds a new
            // dialog and replaces the stored reference.
            if (!isAlived()) return;
            if (isRoomVisible) {
                showFirstRechargeTip(true, firstRechargeBean);
            } else {
                firstChargeDialog = new ChatRoomMoneyFirstChargeDialog();
                firstChargeDialog.setBalance(balanceEntity);
                firstChargeDialog.setListener(this);
                firstChargeDialog.show(getChildFragmentManager(), "firstChargeDialog");
            }
            //埋点
            SensorsTracker tracker = new SensorsTracker();
            tracker.setEventName("FirstChargeButton");
            tracker.addProperty("FirstChargeButton", "首充按钮");
            tracker.track();
        } else if (view.getId() == R.id.ibBigEmoji || view.getId() == R.id.ibBigEmoji1) {// 表情
            close();
        } else if (view.getId() == R.id.btn_send) {// 发送
            // The bottom panel is reset before the message is sent.
            resetChatStatus();
            onEditorSendAction();
        } else if (view.getId() == R.id.btnApplyList
                || view.getId() == R.id.btnApplyList1
                || view.getId() == R.id.btn_seat_order) {// 申请列表
            onStart2();
        } else if (view.getId() == R.id.btnApplySeat || view.getId() == R.id.btnApplySeat1) {// 麦下申请/申请上麦
            reset();
        } else if (view.getId() == R.id.btnApplyBossSeat || view.getId() == R.id.btnApplyBossSeat1) {// 申请老板位
            reset();
        } else if (view.getId() == R.id.btnApplySort || view.getId() == R.id.btnApplySort1) {// 麦序
            clearContent();
        } else if (view.getId() == R.id.tvTitle) {// 房间标题
            if (DoubleClickCheck.isFastDoubleClick()) return;
            // Title taps are ignored for template2 values 12, 100 and 101.
            if (ChatRoomSeatManager.getInstance().getTemplate2() == 12
                    || ChatRoomSeatManager.getInstance().getTemplate2() == 100
                    || ChatRoomSeatManager.getInstance().getTemplate2() == 101
            ) return;
            if (!isAlived()) return;
            onRoomNoticeClick();
        } else if (view.getId() == R.id.tvNotice) {// 房间公告
            if (DoubleClickCheck.isFastDoubleClick()) return;
            if (!isAlived()) return;
            showRoomNotice();
        } else if (view.getId() == R.id.fullscreenRecyclerViewBackground) {// 键盘消失的事件
            // Tapping the list background dismisses the keyboard and restores scrolling.
            resetKeyBoardAndScroll();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Arguments are applied before super.onViewCreated and before any view set-up below, so
        // every later step in this method already sees the values they provide.
        initFromBundle(getArguments());
        super.onViewCreated(view, savedInstanceState);
        attachFlipperGiftView();
        // These are process-wide receivers, and the action strings must match the senders exactly.
        // "CHATROOM_PK_START" is also registered on the in-process center below, so it can arrive
        // on both channels.
        ProcessBroadcastCenter.getInstance()
                .registerReceiver(getContext(), getBroadcastReceiver(), "SERVICE_CREATED", "SERVICE_ON_START_COMMAND",
                        "SERVICE_ON_REBIND", "SHENG_WANG_CONNECTED", "SHENG_WANG_CONNECT_FAILED", "CHATROOM_PK_START",
                        "com.evmebex.chatroom.update.GiftLoaderManage",
                        "com.evmebex.android.pay.activity.gotoPrepaidActivity.suc", "ACTION_LUCKY_WISH_BALANCE");
        BroadcastCenter.getInstance()
                .registerReceiver(commandReceiver, "CHATROOM_PK_START", "CHATROOM_SET_SUCCESS", "ACTION_GAME_POKER_RESULT",
                        "CHATROOM_CANNER_SUCCESS", "floating_chatroom", "RNUserCard");
        // The visit is recorded only when room info is already loaded.
        if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null) {
            MmkvHelper.putLong("lastSelectedChatRoomId", getChatRoomInfo().getRoom().getId());
        }
        // The expression manager is initialised before preload is called.
        BigExpressionManager.getInstance().fetchCategories();
        BigExpressionManager.getInstance().fetchExpressionData();
        updateBackground();
        loadRechargeData();
        if (ChatRoomSeatManager.getInstance().shouldShowEnterToast()) {
            ToastUtil.s(R.string.a_1000207);
        }
        // The popup needs loaded room info, an available popup service and canShowRoomPopup. The
        // room id is passed as a string.
        if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null
                && ModuleHolder.getInstance().getOrderModule() != null && !ChatRoomFloatWindowManager.floatShown) {
            ModuleHolder.getInstance().getOrderModule()
                    .showFragment("1", ValueOf.toString(Long.valueOf(getChatRoomInfo().getRoom().getId())), getChildFragmentManager());
        }
        refreshRoomView();
        // With room access, a request is sent for this roomId. Without it, no request is made and
        // only the panel state changes.
        if (hasRoomAccess()) {
            getPresenter().blockUser(roomId);
        } else {
            if (onlineText != null) onlineText.setVisibility(View.GONE);
        }
        // The bottom panels are only ever made visible here. With no module entries they keep the
        // visibility they already had.
        if (AppConfig.isGiftEnabled()) {
            if (bottomView != null) {
                bottomView.setVisibility(View.VISIBLE);
            }
            if (bottomPanel2 != null) {
                bottomPanel2.setVisibility(View.VISIBLE);
            }
        }
        updatePandent();
        // A room entered from a room list (a reopened room, as from the float window, has joined
        // already) asks for the mic, then joins.
        if (!directlyEnter) {
            onPermissionRequest();
        }
    }

    /**
     * The field is nulled after stop, so repeated calls do nothing and stop runs at most once per
     * strategy.
     */
    public void closePushStrategy() {
        if (pushStrategy != null) {
            LogUtils.e("关闭聊天室推拉策略实现 ");
            pushStrategy.stop();
            pushStrategy = null;
        }
    }

    public void resetMicState() {
        micOpen = false;
    }

    /**
     * The cached entity is refreshed from room info when that exists. Otherwise the last cached
     * value is returned, which can be null.
     */
    public ChatRoomEntity getCurrentRoomEntity() {
        if (getChatRoomInfo() != null) {
            chatRoomEntity = getChatRoomInfo().getRoom();
        }
        return chatRoomEntity;
    }

    @Override
    public void clearContent() {
        if (DoubleClickCheck.isFastDoubleClick()) return;
        if (!isAlived()) return;
        trackRoomOperation("麦序");
        // A room status of 19 opens the taken dialog. Every other status opens the seat queue.
        if (ChatRoomSeatManager.getInstance().getRoomStatus() == 19) {
            resetChatStatus();
            AuctionTakenDialogFragment dialog = AuctionTakenDialogFragment.newInstance(chatRoomEntity.getId(), 0);
            dialog.show(getChildFragmentManager(), "takenDialog");
            dialog.setListener(new AuctionTakenDialogFragment.DismissListener() {
                @Override
                public void onDismiss() {
                    // dismissAllowingStateLoss does not throw if the fragment state has already
                    // been saved.
                    dialog.dismissAllowingStateLoss();
                    // The room state is refreshed only when the seat manager still holds room
                    // info.
                    if (ChatRoomSeatManager.getInstance().getRoomInfo() != null && ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null)
                        loadRoomDetail();
                }
            });
        } else {
            showApplySeatQueueDialog();
        }
    }

    @Override
    public void onChatRoomRankingChange() {
        // A new ranking animation starts only when none is playing, so texts never overlap.
        if (!hotRankPlaying) {
            // The cache key is the IM user id and the room id joined by an underscore. For user
            // "u1" in room 42 the key is "u1_42".
            ChatRoomRankingBean bean = RankingCache.getInstance().takeRanking(UserSession.getHxUserId() + "_" + roomId);
            if (bean != null) {
                playHotRankAnimation(bean.getText());
            }
        }
    }

    public void tryCloseRoom() {
        ChatRoomInfo chatRoomInfo = ChatRoomSeatManager.getInstance().getRoomInfo();
        // Closing is refused while the room's activity status is 1, or while pkState is 1 or 2.
        // The check is strictly above 0 and below 3, so pkState 0 and 3 both allow closing.
        if (chatRoomInfo != null && chatRoomInfo.getActivityInfo() != null && chatRoomInfo.getActivityInfo().getActivityStatus() == 1) {
            ToastUtil.s(ResUtil.getString(R.string.chat_room_close_pk_toast));
            return;
        }
        if (pkState > 0 && pkState < 3) {
            ToastUtil.s("pk状态下无法关闭房间，请联系官方运营");
            return;
        }
        DialogHelper.showTipDialog(AppManager.getAppManager().tokenActivity(), 12, new ChatRoomActionCallback() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {
                // The close request is sent from onCancel. The persisted flag is written first, so
                // it is already stored when the request goes out.
                MmkvHelper.putBoolean("isUserCloseChatRoom", true);
                extraParams = new HashMap<>();
                // The map is serialized by fastjson. For a room id of 42 the body is
                // {"room_id":42}.
                extraParams.put("room_id", getCurrentRoomEntity().getId());
                // A role2 of 4 reloads the room config instead of sending the JSON request.
                if (ChatRoomSeatManager.getInstance().getRole2() == 4) {
                    presenter.loadRoomConfig();
                } else {
                    presenter.loadRoomByName(JSON.toJSONString(extraParams));
                }
                showDefaultLoadingDialog(getActivity());
            }
        });

    }

    public void loadBottomMenu() {
        // The menu is fetched only when the user is on a type-one seat and also has an elevated
        // role. If either is missing, nothing is requested and the red point is not refreshed.
        if (!ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat() || !ChatRoomSeatManager.getInstance().hasElevatedRole())
            return;
        ChatRoomModel.getInstance().getBottomMenu(null, roomId, new LoadingObserver(null, new PresenterCallbacks.ResultListener<BottomMenuList>() {
            @Override
            public void onResult(BottomMenuList data) {
                if (data != null) {
                    if (data.getMenu_games() != null && data.getMenu_games().size() > 0) {
                        String gameName = "";
                        // Only the first game flagged new is used. If none is flagged, gameName
                        // stays empty.
                        for (int i = 0; i < data.getMenu_games().size(); i++) {
                            GameInfoEntity entity = data.getMenu_games().get(i);
                            if (entity.isNew()) {
                                gameName = entity.getTip();
                                MmkvHelper.saveLong("game_guide_isNew", ValueOf.toLong(entity.getGame_id()));
                                break;
                            }
                        }
                        String currentIsNew = MmkvHelper.getString("game_guide_isNew");
                        String oldIsNew = MmkvHelper.getString("game_guide_new");
                        // The guide is shown only when a current key exists and either no earlier
                        // key was stored or the stored key differs.
                        if (!StringUtils.isEmptyOrNullStr(currentIsNew) && (StringUtils.isEmptyOrNullStr(oldIsNew) || !currentIsNew.equals(oldIsNew))) {//存在就不提示
                            SudGameGuideView view = SudGameGuideView.newInstance(currentIsNew, gameName);
                            view.show(AppManager.getAppManager().topActivity(), "SudGameGuideView");
                        }
                    }
                    if (data.getMenuFuncs() != null && data.getMenuFuncs().size() > 0) {
                        List<BottomMenuList.MenuFunc> func = data.getMenuFuncs();
                        for (int i = 0; i < func.size(); i++) {
                            // Each new function id is stored as a string key for the red-dot
                            // lookup.
                            if (func.get(i).isNew()) {
                                RoomAudioManager.getInstance().getRedDotKeys().add("" + func.get(i).getId());
                            }
                        }
                    }
                    // The red point is refreshed on success here and also on API error, so the
                    // badge is updated after every request.
                    if (bottomToolsView != null)
                        bottomToolsView.refreshGameRedPoint();
                }
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException data) {
                if (bottomToolsView != null)
                    bottomToolsView.refreshGameRedPoint();
            }
        }));
    }

    public void updateButtonVisibility() {
        // With notifications enabled, both emoji buttons are shown. Otherwise both are hidden, and
        // for room status 5, 15, 16 or 20 the boss-seat button gets an 8dp bottom margin.
        if (AppConfig.isNotificationEnabled()) {
            if (bigEmojiButton != null) {
                bigEmojiButton.setVisibility(View.VISIBLE);
            }
            if (bigEmojiButton1 != null) {
                bigEmojiButton1.setVisibility(View.VISIBLE);
            }
        } else {
            if (bigEmojiButton != null) {
                bigEmojiButton.setVisibility(View.GONE);
            }
            if (bigEmojiButton1 != null) {
                bigEmojiButton1.setVisibility(View.GONE);
            }
            int status = ChatRoomSeatManager.getInstance().getRoomStatus();
            if (status == 5 || status == 20 || status == 15 || status == 16) {
                if (bossSeatButton != null) {
                    ((RelativeLayout.LayoutParams) bossSeatButton.getLayoutParams()).bottomMargin = DensityUtil.dip2px(8.0F);
                }
            }
        }
    }

    public void requestRoomInfo() {
        if (presenter == null) return;
        presenter.removeRoomAdmin(roomId);
    }

    /**
     * Nothing happens when no service exists, and a RemoteException from the remote call is
     * ignored.
     */
    public final void stopAudioService() {
        if (ChatRoomServiceManager.getInstance().getChatRoomService() != null) {
            try {
                ChatRoomServiceManager.getInstance().getChatRoomService().reconnectChannel(false);
            } catch (RemoteException e) {
            }
        }
    }

    public void refreshRoomData() {
        // Messages are only reset when the mic is allowed. The list is cleared and the adapter is
        // rebound to the emptied list before the queue restarts, so old messages are not shown
        // next to new ones.
        if (ChatRoomSeatManager.getInstance().getMicAllowed()) {
            ChatRoomPresenterView.getInstance().clearMessages();
            if (msgListAdapter != null) {
                msgListAdapter.setNewData(ChatRoomPresenterView.getInstance().getMessages());
            }
            ChatRoomPresenterView.getInstance().clearUnread();
            HeadlineManager.getSharedInstance().setActive(false);
            if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null)
                startPolling(getChatRoomInfo().getRoom().getId(), getChatRoomInfo().getImAccess());
            if (getPresenter() != null) {
                getPresenter().leaveRoom(ChatRoomSeatManager.getInstance().getRoomId());
            }
            ChatRoomPresenterView.getInstance().clearUnread();
        }
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        initFromArguments(args);
    }

    @Override
    public void showError(String message) {
        ToastUtil.s(getContext(), message);
    }

    @Override
    public void subscribedOnClick(boolean flag, String roomId) {
        // A flag of true hides the subscribe button and marks the room subscribed with 2. A flag
        // of false shows the button and sets 1.
        setBannerVisible(flag);
        if (flag) {
            if (subscribeButton != null)
                subscribeButton.setVisibility(View.GONE);
            if (ChatRoomSeatManager.getInstance().getRoomInfo() != null && ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null) {
                ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().setSubscribed(2);
            }
        } else {
            if (subscribeButton != null)
                subscribeButton.setVisibility(View.VISIBLE);
            if (ChatRoomSeatManager.getInstance().getRoomInfo() != null && ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null) {
                ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().setSubscribed(1);
            }
        }
        // The count label gets 6dp of right margin beside a visible subscribe button and 14dp
        // otherwise. The cast expects a RelativeLayout parent.
        if (numText != null && subscribeButton != null) {
            if (subscribeButton.getVisibility() == View.VISIBLE) {
                ((RelativeLayout.LayoutParams) numText.getLayoutParams()).rightMargin = DensityUtil.dip2px(6.0F);
            } else {
                ((RelativeLayout.LayoutParams) numText.getLayoutParams()).rightMargin = DensityUtil.dip2px(14.0F);
            }
        }
    }

    @Override
    public void refreshRoom() {
        if (getPresenter() == null) return;
        // roomId is updated from room info when that is present. Otherwise the previous roomId is
        // used.
        if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null) {
            roomId = getChatRoomInfo().getRoom().getId();
        }
        if (hasRoomAccess()) {
            getPresenter().blockUser(roomId);
        } else {
            getPresenter().followRoom(roomId);
        }
    }

    @Override
    public void stopVoiceService() {
        // The service is started before it is fetched. If getChatRoomService still returns null,
        // disabling voice is skipped, but refreshGameState runs either way.
        ChatRoomServiceManager.getInstance().startChatRoomService(AppMaster.getInstance().getAppContext());
        VoiceService2 voiceService = ChatRoomServiceManager.getInstance().getChatRoomService();
        if (voiceService != null)
            try {
                voiceService.enableVoice(false);
            } catch (RemoteException e) {
            }

        refreshGameState();  //更新游戏状态
    }

    public void requestRoomOnline() {
        // The call returns without action when no presenter is attached.
        if (presenter == null) return;
        presenter.unfollowRoom(roomId);
    }
    public TextView guideText;
    public View messageBottomView;
    public Button actionButton5;

    public void openManageRoom() {
        ChatRoomInfo roomInfo = getChatRoomInfo();
        // Returns without opening anything when room info or its room is missing.
        if (null == roomInfo) return;
        chatRoomEntity = roomInfo.getRoom();
        if (null == chatRoomEntity) return;
        RnChatRoomManagerParams params = new RnChatRoomManagerParams();
        params.setRoomId(chatRoomEntity.getId() + "");
        params.setRoomIcon(chatRoomEntity.getAvatarBig() != null ? chatRoomEntity.getAvatarBig() : chatRoomEntity.getAvatar());
        params.setRoomName(chatRoomEntity.getTitle());
        params.setTopic(chatRoomEntity.getTopic());
        // Only the first tag is sent. A room with no tags sends an empty string.
        if (EmptyUtils.isNotEmpty(chatRoomEntity.getTag()))
            params.setRoomTag(chatRoomEntity.getTag().get(0));
        else params.setRoomTag("");
        // An old template of 0 means none is stored, so the current template is the real one. With
        // template 3 and old template 0 the real template is "3"; with old template 5 it is "5",
        // while roomTemplate stays "3".
        if (ChatRoomSeatManager.getInstance().getOldTemplate() == 0) {
            params.setRealTemplate(chatRoomEntity.getTemplate() + "");
        } else {
            params.setRealTemplate(ChatRoomSeatManager.getInstance().getOldTemplate() + "");
        }
        params.setRoomTemplate(chatRoomEntity.getTemplate() + "");
        params.setRoomWelcome(chatRoomEntity.getWelcome());
        params.setRoomManagers(chatRoomEntity.getManagers().size() + "");
        params.setUserRole(chatRoomEntity.getRole() + "");
        // "1" only when the first seat has a non-empty user id equal to the signed-in user's id.
        // The empty check comes first, so an empty first id never counts as the host seat.
        if (!TextUtils.isEmpty(ChatRoomSeatManager.getInstance().getFirstUserId()) && UserSession.getHxUserId().equals(ChatRoomSeatManager.getInstance().getFirstUserId())) {
            params.setIsHostSeat("1");
        } else {
            params.setIsHostSeat("0");
        }
        if (chatRoomEntity.getTemplate() == 7) {
            params.setDateMode("1");
        } else {
            params.setDateMode("0");
        }

        // This runs after the template and date-mode values above so a wedding overrides them:
        // roomTemplate becomes "9" and dateMode "0" whatever the room's own template is.
        ChatRoomInfo info = ChatRoomSeatManager.getInstance().getRoomInfo();
        if (null != info && null != info.getWeddingEntity() && info.getWeddingEntity().isWedding() == 1) {
            params.setRoomTemplate("9");
            params.setDateMode("0");
        }
        try {
            String jsonx = GSON.create().json(params);
            // Members on a seat, or with role 2 or 4, get the manage scene. Everyone else gets the
            // member scene.
            if (ChatRoomSeatManager.getInstance().isSelfOnSeat() || ChatRoomSeatManager.getInstance().getRole2() == 2 || ChatRoomSeatManager.getInstance().getRole2() == 4) {
                openRnActivity(getContext(), jsonx, "SCENE_ROOM_MANAGE");
            } else {
                openRnActivity(getContext(), jsonx, "SCENE_ROOM_MANAGE_MEMBER");
            }
        } catch (Exception e) {
            // A serialization or launch failure is only logged, and no screen opens.
            e.printStackTrace();
        }
    }

    public void hideBottomHint() {
        if (ChatRoomSeatManager.getInstance().hasActiveGame()) {
            if (applyListWaitText != null && applyListWaitText.getVisibility() == View.VISIBLE) {
                applyListWaitText.setVisibility(View.GONE);
            }
        } else {
            if (applyListWaitText != null && applyListWaitText.getVisibility() == View.VISIBLE) {
                applyListWaitText.setVisibility(View.GONE);
            }
        }
    }

    public void checkPokerOver() {
        UIHandler.get().postDelayed(() -> {
            // Keys are built per user from the IM user id, so one user's stored poker state does
            // not affect another's. The uuid falls back to an empty string.
            if (MmkvHelper.getBooleanOrDefault(UserSession.getHxUserId() + "_PokerOver", false)) {
                startPokerGame(1, MmkvHelper.getStringOrDefault(UserSession.getHxUserId() + "_PokerUuid", ""));
            }
            // Runs after the 3 s delay whether or not the poker-over flag was set.
            showGameReturnPrompt(
                    1
            );
        }, 3000L);
    }


    /**
     * 隐藏顶部提示
     */
    public void hideTopHint() {
        if (null != seatCountText) {
            if (seatCountText.getVisibility() == View.VISIBLE) {
                seatCountText.setVisibility(View.GONE);
            }
        }
    }

    public void requestRoomDetail() {
        MvpPresenter presenter = this.presenter;
        // With no presenter, no enter request is made.
        if (null != presenter) ((ChatRoomPresenter) presenter).enterRoom(roomId);
    }

    public void dismissPopups() {
        // Dialogs are dismissed only while attached. Losing state is allowed, so a dismissal after
        // state save does not throw.
        if (isAdded()) {
            if (null != superBottomMenu) {
                superBottomMenu.dismissAllowingStateLoss();
            }
            if (null != switchGameModeDialog) {
                switchGameModeDialog.dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public void onJoinRoomConfirmed() {
        if (null != guideText)
            guideText.setVisibility(View.GONE);
        joinRoom(true);
        isCannotIn = true;
    }

    public void hideUserCard() {
        ReactFloatActivityHelper.dismissReactFloat("USER_CARD");
    }

    public void scrollToLatestMessage() {
        hasNewMessage = false;
        if (null != messageRecyclerView) {
            LinearLayoutManager layoutManager = (ScrollableLinearLayoutManager) messageRecyclerView.getLayoutManager();
            if (messageRecyclerView.getAdapter() != null && layoutManager != null) {
                // Stack from the end once the list is long enough to fill the screen
                if (ChatRoomPresenterView.getInstance().getMessages().size() >= 10) {
                    if (!layoutManager.getStackFromEnd()) {
                        layoutManager.setStackFromEnd(true);
                    }
                } else if (layoutManager.getStackFromEnd()) {
                    layoutManager.setStackFromEnd(false);
                }
                // For an empty adapter, 0 - 1 = -1 is clamped to 0. The target is fixed now, so
                // items added during the 100 ms delay are not scrolled to.
                int lastPosition = Math.max(0, messageRecyclerView.getAdapter().getItemCount() - 1);
                messageRecyclerView.postDelayed(() -> messageRecyclerView.scrollToPosition(lastPosition), 100L);
            }
        }
    }

    public void hideEffectImages() {
        getRootView().post(() -> {
            if (null != effectImage) {
                effectImage.setVisibility(View.GONE);
            }
            if (null != animLoadingImage) {
                animLoadingImage.setVisibility(View.GONE);
            }
        });
    }

    public final void sendInputMessage() {
        // A fast repeated tap is dropped. The text is trimmed before sending.
        if (DoubleClickCheck.isFastDoubleClick()) {
            return;
        }
        if (null != inputEdit && inputEdit.getText() != null) {
            sendChatText(inputEdit.getText().toString().trim(), true, 0);
        }
    }

    @Override
    public void dismissSuperBottomMenu() {
        if (isAdded() && null != superBottomMenu) {
            superBottomMenu.dismissAllowingStateLoss();
        }
    }

    public final void updateBanner() {
        // One banner is taken per call. giftAnimating stays true while a banner is showing and
        // turns false only when the queue is found empty, at which point the container is hidden.
        ChatRoomCMDBannerBase bannerBase = ChatRoomBannerQueue.getInstance().dequeue();
        if (null != bannerBase) {
            giftAnimating = true;
            if (null != contentView) contentView.setVisibility(View.VISIBLE);
            // The crit handler gets the banner first, with the noble handler set as its next.
            CritShowHandler critHandler = new CritShowHandler(bannerCritView);
            critHandler.setNext(new NobleShowHandler(bannerNobleView));
            critHandler.handle(bannerBase);
        } else {
            if (null != contentView) contentView.setVisibility(View.GONE);
            giftAnimating = false;
        }
    }

    @Override
    public void updatePandent() {
        if (null != pendantWebView) {
            pendantWebView.refreshPage();
        }
    }

    public final void showAuctionSetDialog() {
        // Any earlier set dialog is dismissed and cleared first, so no more than one exists.
        if (null != auctionSetDialog) {
            auctionSetDialog.dismissAllowingStateLoss();
            auctionSetDialog = null;
        }

        if (AuctionManager.getInstance().getUser() != null) {
            AuctionUser auctionUser = AuctionManager.getInstance().getUser();
            // When the current auction user is the signed-in user, the room relation call is made
            // instead of opening the set dialog. Its error toast appears only when there is a
            // message.
            if (auctionUser != null && auctionUser.getId() == ValueOf.toLong(UserSession.getHxUserId())) {
                ChatRoomModel.getInstance().setRoomRelation(null, ValueOf.toInt(Long.valueOf(roomId)), -1, -1, -1, new LoadingObserver(null, result -> {
                    if (null != auctionTakenDialog) {
                        auctionTakenDialog.dismissAllowingStateLoss();
                    }
                }, error -> {
                    if (error.getErrorMsg() != null) {
                        ToastUtil.showToast(error.getErrorMsg());
                    }
                }));
            } else {
                if (null != auctionTakenDialog) auctionTakenDialog.dismissAllowingStateLoss();
                // Requires the seat manager's room info and room to be non-null.
                auctionSetDialog = AuctionSetDialogFragment.newInstance(ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getId());
                auctionSetDialog.show(getChildFragmentManager(), "setDialog");
            }
        } else {
            // 如果当前没有拍卖
            if (null != auctionTakenDialog) {
                auctionTakenDialog.dismissAllowingStateLoss();
            }
            auctionSetDialog = AuctionSetDialogFragment.newInstance(ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getId());
            auctionSetDialog.show(getChildFragmentManager(), "setDialog");
        }
    }


    /**
     * 调节键盘高度的代码
     */
    public void adjustForKeyboardHeight(int keyboardHeight) {
        // Set on every keyboard height change, including a height of 0.
        applySeatPending = true;
        LogUtils.d("Mira", "height:" + keyboardHeight);
        if (null != messageRecyclerView) {
            // The layout manager must be a ScrollableLinearLayoutManager, or the cast throws. List
            // scrolling is turned off on every call.
            ScrollableLinearLayoutManager sllm = (ScrollableLinearLayoutManager) messageRecyclerView.getLayoutManager();
            sllm.setScrollEnabled(false);
            // The list's layout params are replaced unless the room status is 19 and the auction
            // is paused at the same time. The new params start from MATCH_PARENT with no rules, so
            // only the bottom margin set below applies.
            if (ChatRoomSeatManager.getInstance().getRoomStatus() != 19 || !AuctionManager.getInstance().isPaused()) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                if (ChatRoomSeatManager.getInstance().isGameTemplateRoom()) {
                    // In game template rooms an open emoji panel reserves a fixed 325dp instead of
                    // the keyboard height. keyBoardWidgets must be non-null here.
                    params.setMargins(0, 0, 0, 0 + (keyBoardWidgets.isEmotionShowing() ? DensityUtil.dip2px(325f) : keyboardHeight));
                } else {
                    params.setMargins(0, 0, 0, 0 + keyboardHeight);
                }
                messageRecyclerView.setLayoutParams(params);
            }

            if (ChatRoomSeatManager.getInstance().isGameTemplateRoom()) {
                messageRecyclerView.setPadding(0, 0, 0, DensityUtil.dip2px(keyBoardWidgets.isEmotionShowing() ? 70f : 100f));
            } else {
                messageRecyclerView.setPadding(0, 0, 0, DensityUtil.dip2px(80f));
            }
            messageRecyclerView.setClipToPadding(true);
        }
        if (messageBottomView != null) {
            messageBottomView.setVisibility(View.VISIBLE);
        }
        updatePandent();
    }

    public void onKeyboardHeightChanged(int height) {
        // Resize the list first so the scroll below targets the new size, then update the
        // new-message tip and bottom tools.
        adjustForKeyboardHeight(height);
        scrollToLatestMessage();
        updateNewMsgTip(messageRecyclerView);
        updateButtonVisibility();
    }

    /**
     * The stored flag is removed before the prompt is built, so each flag shows the prompt at most
     * once. Type 1 with an attached activity uses the host activity; any other case uses the
     * foreground activity from AppManager.
     */
    public final void showGameReturnPrompt(int type) {
        if (MmkvHelper.getBooleanOrDefault(UserSession.getHxUserId() + "_GameReurn", false)) {
            MmkvHelper.remove(UserSession.getHxUserId() + "_GameReurn");
            BasicDialogFragment pokerGamePromptDialogFragment = PokerGamePromptDialogFragment.newInstance(8);
            if (type == 1 && getActivity() != null) {
                pokerGamePromptDialogFragment.show(getActivity(), "gamePromptDialog");
            } else {
                pokerGamePromptDialogFragment.show(AppManager.getAppManager().currentActivity(), "gamePromptDialog");
            }
        }
    }

    /**
     * 展示相关小游戏view
     */
    public void showGamePlayView(int loginType) {
        // Acts only when the view exists and is GONE, so a visible game view is never set up
        // twice.
        if (gamePlayView == null || gamePlayView.getVisibility() != View.GONE) {
            return;
        }
        gamePlayView.setVisibility(View.VISIBLE);
        gamePlayView.initGamePlayView(this, gameContainerView, roomId, ChatRoomSeatManager.getInstance().getTemplate2(), ChatRoomSeatManager.getInstance().getRole2(), loginType);
    }

    public void refreshGameState() {
        updateMicState(false);
    }

    /** The bottom bar's mic button (the mic buttons' toggleMicCheck): the seated user's mic opens or closes. */
    @Override
    public void onStop2() {
        toggleMic(Boolean.TRUE);
    }

    /** The user's own seat taken or left: the bar's seat button and her mic follow, as after the room's load. */
    @Override
    public void onMeInSeatChanged(boolean inSeat) {
        refreshButtons(inSeat);
        updateMicState(false);
    }

    @Override
    public ChatRoomPresenter createPresenter() {
        return new app.chatroom.presenter.ChatRoomPresenter();
    }

    public void updateMicListButtons(int visibility, int size) {
        if (null != bottomToolsView) {
            bottomToolsView.btnApplySortVisible(visibility, size);
        }
        if (null != actionButton5) {
            actionButton5.setVisibility(visibility);
            // A positive size shows the number on the count background. Zero or a negative size
            // shows the mic-list label.
            if (size > 0) {
                actionButton5.setText(String.valueOf(size));
                actionButton5.setBackgroundResource(R.drawable.icon_chat_room_round_corner_num_bg);
            } else {
                actionButton5.setText(R.string.chat_room_mic_list);
                actionButton5.setBackgroundResource(R.drawable.icon_chat_room_round_corner_bg);
            }
        }
        if (null != actionButton4) {
            actionButton4.setVisibility(visibility);
            if (size > 0) {
                actionButton4.setText(String.valueOf(size));
                actionButton4.setBackgroundResource(R.drawable.icon_chat_room_round_corner_num_bg);
            } else {
                actionButton4.setText(R.string.chat_room_mic_list);
                actionButton4.setBackgroundResource(R.drawable.icon_chat_room_round_corner_bg);
            }
        }
    }

    /**
     * The seat application list is shown to the room's managers only.
     */
    public boolean canShowApplyList() {
        return ChatRoomSeatManager.getInstance().hasElevatedRole();
    }

    /**
     * Hook at view set-up for the PK state; the marry room shows no PK.
     */
    public void onPkEnd() {
    }

    @Override
    public void onApplyCountChanged(final int size) {
        // When the apply list may not be shown, both buttons are hidden with a count of 0 and
        // their tags keep the old count.
        if (!canShowApplyList()) {
            updateApplyButtons(View.GONE, 0);
            return;
        }
        if (null != applyListButton) {
            applyListButton.setTag(Integer.valueOf(size));
        }
        if (null != actionButton3) {
            actionButton3.setTag(Integer.valueOf(size));
        }
        updateApplyButtons(View.VISIBLE, size);
    }

    @Override
    public void seatDataUpdated(List<String> userIds) {
        // A null or empty id list leaves the seats unchanged.
        if (seatAdapter != null && userIds != null && !userIds.isEmpty()) {
            seatAdapter.notifyDataChanged4SeatIds(userIds);
        }
    }

    @Override
    public void onKickOutChatRoom(final String message) {
        // State is reset before the toast. An empty or null message falls back to the default
        // kick-out text.
        resetRoomState();
        ToastUtils.makeToast(getContext(), StringUtils.isEmptyOrNullStr(message) ? getString(R.string.chat_room_kick_out) : message, -1).show();
        showCannotInFragment();
        finish();
    }

    @Override
    public void onKnapsackChanged() {
        if (null != giftViewDialog) giftViewDialog.refreshKnapsack();
    }

    @Override
    public void onCheckListEvent(boolean gouLiangEnough) {
        refreshButtons(gouLiangEnough);

    }

    @Override
    public void onSubscribeSuccess(int position) {
        // Position 0 is ignored entirely, with no toast and no state change.
        if (position == 0) return;
        ToastUtil.s(R.string.chat_room_subscribe_success);
        ChatRoomPresenterView.getInstance().markSubscribed(position, true);
        if (null != subscribeButton) {
            subscribeButton.setVisibility(View.GONE);
        }
        setBannerVisible(true);
    }

    public void trackRoomOperation(@NonNull String operationType) {
        SensorsTracker tracker = new SensorsTracker();
        tracker.setEventName("r_rm_op");
        tracker.put("operationType", operationType);
        tracker.put("chatroomType", ChatRoomSeatManager.getInstance().getRoomStatus());
        tracker.put("chatroomID", Long.valueOf(roomId));
        tracker.put("chatroomName", getCurrentRoomEntity() != null ? getCurrentRoomEntity().getTitle() : "");
        tracker.track();
    }

    @Override
    public void dismiss2() {
        // Status 19 unpauses the auction and then opens the keyboard. Status 1031 only refreshes
        // friends and returns, leaving the keyboard closed.
        if (19 == ChatRoomSeatManager.getInstance().getRoomStatus()) {
            AuctionManager.getInstance().setPaused(false);
        } else if (1031 == ChatRoomSeatManager.getInstance().getRoomStatus()) {
            FriendsManager friendsManager = ModuleHolder.getInstance().getFriendsManager();
            if (null != friendsManager) {
                friendsManager.refreshFriends(getContext());
            }
            return;
        }
        resetChatStatus();
        keyBoardWidgets.setVisibility(View.VISIBLE);
        KeyboardUtils2.showSoftInput2(inputEdit);
        isAtBottom = true;
    }


    public final void showRedPacketRaffle(boolean show) {
        // Passing false does nothing.
        if (show) {
            PrepareRedPacketManager.getInstance().fetchPrepareEntity(getContext(), roomId, (entity, message) -> {
                // A non-empty message wins over the entity. The dialog is shown only if the
                // fragment is still added when the callback arrives.
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.showToast(message);
                } else if (entity != null) {
                    raffleDialog = RedPacketAndSyveDorDialogFragment.newInstance(roomId, entity);
                    if (null != raffleDialog && isAdded()) {
                        raffleDialog.show(getChildFragmentManager(), raffleDialog.getFragmentTag());
                    }
                } else {
                    ToastUtil.showToast("没有红包数据");
                }
            });
        }
    }

    /**
     * 充值
     */
    public void openRechargeDialog(String gift) {
        SubscribeHelper subscribeHelper = ModuleHolder.getInstance().getSubscribeHelper();
        // A missing balance is passed as 0.
        subscribeHelper.showSubscribeDialog(getContext(), null == balanceEntity ? 0L : balanceEntity.getGou_liang_num(), 0L, 2, gift);
    }


    /**
     * 发送房间消息
     */
    public void sendChatMessage(final String message) {
        // Marked before the user info fetch, so it is recorded even when the send is later
        // aborted. The room id is read again inside the callback from the seat manager and shadows
        // the field; a value of 0 or less drops the message without notice.
        ChatRoomPlayManager.getInstance().markTemplateShownToday("sendMsg");
        UserSession.fetchUserInfo(userBean -> {
            long roomId = ChatRoomSeatManager.getInstance().getRoomId();
            if (roomId <= 0) return;
            try {
                // A capacity of 9 matches the most keys ever put: five base fields plus four vip
                // fields.
                Map<String, Object> map = new HashMap<>(9);
                map.put("ut", UserSession.getUpdateTime());
                map.put("gouhao", UserSession.getUserGouhao());
                map.put("username", UserSession.getUserName());
                map.put("cr_s_role", ChatRoomSeatManager.getInstance().getRole2());
                map.put("roomId", roomId);
                if (null != userBean) {
                    map.put("vip_level", userBean.getVipLevel());
                    map.put("vip_status", userBean.getVipStatus());
                    map.put("vip_icon", userBean.getVipIcon());
                    map.put("vip_frame", userBean.getVipFrame());
                }
                String conversationId = IMUtil.createConversationId(MessageType.RoomChat, UserSession.getHxUserId(), ValueOf.toString(Long.valueOf(roomId)));
                String ext = new GsonBuilder().create().toJson(map);
                presenter.createRoom(conversationId, message, ext, 2, 0, null);

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Delay in milliseconds before a postponed seat adapter refresh runs.
     */
    public static final int KEY_SEAT_ADAPTER_KEEP_TIME = 500;
    public static final int MESSAGE_LIST_MAX_ITEM_SIZE = 20;
    public Button applySeatButtonAlt;
    public boolean pendingRefresh;
    public Button bossSeatButton1;
    public boolean adapterReady = true;

    public void refreshMessageList(boolean seekBottom) {
        if (msgListAdapter != null) {
            int itemCount = msgListAdapter.getItemCount();
            // Start index of the redraw is the item count minus MESSAGE_LIST_MAX_ITEM_SIZE,
            // clamped to 0. For example, 35 items start at 15, and 12 items start at 0.
            int startIndex = itemCount - MESSAGE_LIST_MAX_ITEM_SIZE;
            if (startIndex < 0) {
                startIndex = 0;
            }
            msgListAdapter.notifyItemRangeChanged(startIndex, itemCount);
        }

        if (seekBottom) {
            scrollToLatestMessage();
        }
    }

    public final void requestMicPermission(boolean isSeatOpen) {
        LogUtils.e("未授权时，如果是开麦状态，主动关麦=========>");
        // With no seat there is nothing to mute, so the permission prompt is skipped entirely.
        if (mySeat == null) {
            return;
        }
        PermissionDialogHelper.requestAudioPermission(getActivity(), new PermissionCallback() {
            @Override
            public void onPermissionGranted(boolean granted) {

                // When microphone permission is denied, the user is muted on the server and the
                // game is reset. The local voice service is then adjusted: with an open seat only
                // the earpiece is turned off, otherwise the channel is reconnected.
                if (!granted) {

                    ChatRoomModel.getInstance().setUserMute(null, roomId + "", ChatRoomFragment.this.mySeat.getId(), 2, new QuietObserver(ChatRoomFragment.this.getMvpView(), result -> {
                    }, e -> {
                    }, msg -> {

                    }));
                    onGameReset();


                    VoiceService2 voiceService = ChatRoomServiceManager.getInstance().getChatRoomService();
                    if (voiceService != null) {
                        // The voice service is called across a process boundary. A RemoteException
                        // is swallowed so that a dead service cannot interrupt the denial
                        // handling.
                        try {
                            if (isSeatOpen) {
                                voiceService.setEarpieceEnabled(false);
                            } else {
                                voiceService.reconnectChannel(false);
                            }
                        } catch (RemoteException e) {
                        }
                    }
                } else {
                    updateMicState(isSeatOpen);
                }
            }
        });
    }

    public final void joinRoom(boolean isSeatOpen) {
        //前置状态刷新和检测
        ChatRoomSeatManager.getInstance().setEnabled(isSeatOpen);
        clearAppointmentIfMatch();
        ChatRoomEntity roomInfo = this.chatRoomEntity;
        // Both ids default to "" rather than null, so the join request never receives null for
        // them.
        String recmUId = "";
        if (roomInfo != null && !StringUtils.isEmptyOrNullStr(roomInfo.getRecm_uid())) {
            recmUId = roomInfo.getRecm_uid();
        }

        roomInfo = chatRoomEntity;
        String friendUserId = "";
        if (roomInfo != null && !StringUtils.isEmptyOrNullStr(roomInfo.getFuid())) {
            friendUserId = roomInfo.getFuid();
        }

        ChatRoomEntity chatRoomEntity1 = chatRoomEntity;
        Map<String, String> peipeiExt;
        peipeiExt = null;
        // Extra params are parsed as a JSON object into a Map. When both "greeter_id" and "text"
        // are present, seats are marked closed before the join request is sent. A parse failure is
        // only logged, and the join still proceeds.
        if (chatRoomEntity1 != null && !StringUtils.isEmptyOrNullStr(chatRoomEntity1.getExtParams())) {
            String peipeiExt2 = chatRoomEntity.getExtParams();
            try {
                Gson gson = new GsonBuilder().create();

                peipeiExt = gson.fromJson(peipeiExt2, Map.class);
                if (peipeiExt.containsKey("greeter_id") && peipeiExt.containsKey("text")) {
                    ChatRoomSeatManager.getInstance().setClosed(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtils.e("peipeiExt=====>" + peipeiExt);
        }

        // The "unsupported" flag is the inverse of isSupported(). The last key from the seat
        // manager lets the join carry on from earlier seat state.
        ChatRoomModel.getInstance().joinRoom(this, UserSession.getHxUserId(), roomId, ChatRoomSeatManager.getInstance().getLastKey(), !ChatRoomSeatManager.getInstance().isSupported(), isSeatOpen, recmUId, friendUserId, peipeiExt, new Observer<ChatRoomInfo>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ChatRoomInfo chatRoomInfo) {
                // Loading is hidden on every emitted room info. Success is reported to the
                // activity only on completion.
                BroadcastCenter.getInstance().action("ACTION_HIDE_LOADING").broadcast();
                onRoomInfoLoaded(chatRoomInfo);
            }

            @Override
            public void onError(Throwable e) {
                // Match and poker state is cleared before any branching, so every failed join
                // clears it, whether or not a retry follows.
                MmkvHelper.remove("heart_c_roomid");
                MmkvHelper.putString("match_state", "");
                BroadcastCenter.getInstance().action("ACTION_GAME_POKER_RESULT").broadcast();
                BroadcastCenter.getInstance().action("ACTION_HIDE_LOADING").broadcast();
                // Only the app with id "1003" branches on the server error code. Code 1 resets the
                // join state and toasts, 1112 reports failure to the activity, 1111 switches the
                // activity mode, and any other ApiException shows the cannot-enter view and
                // toasts. There is no retry on this path.
                if ("1003".equals(AppMaster.getInstance().getAppIdInLyg())) {
                    if (e != null && e instanceof ApiException) {
                        ApiException apiException = (ApiException) e;
                        String errorMsg = apiException.getErrorMsg();
                        switch (apiException.getErrorCode()) {
                            case 1:
                                resetRoomState();
                                ToastUtil.l(StringUtils.isEmptyOrNullStr(errorMsg) ? ResUtil.getString(R.string.chat_room_error_net_error_reconnect) : errorMsg);
                                break;
                            case 1112:
                                notifyChatRoomActivity(false, apiException.getErrorMsg());
                                break;
                            case 1111:
                                updateActivityMode(true);
                                break;
                            default:
                                showCannotInFragment();
                                ToastUtil.l(StringUtils.isEmptyOrNullStr(errorMsg) ? ResUtil.getString(R.string.chat_room_error_net_error_reconnect) : errorMsg);

                                break;
                        }

                    } else {
                        ToastUtil.l(R.string.chat_room_error_net_error_reconnect);
                    }
                } else {
                    // For apps whose id is not "1003", a failed join is retried every 10 seconds
                    // through this same method. The counter is incremented before it is checked,
                    // so the retries stop once it passes 3; then the error is shown, room state is
                    // reset and the screen finishes.
                    getHandler().postDelayed(() -> {
                        ChatRoomFragment.accessIncrementGiftNoticeCount(ChatRoomFragment.this);
                        if (ChatRoomFragment.accessGetGiftNoticeCount(ChatRoomFragment.this) > 3) {
                            if (e != null && e instanceof ApiException) {
                                ApiException apiException = (ApiException) e;
                                String errorMsg = apiException.getErrorMsg();
                                ToastUtil.l(StringUtils.isEmptyOrNullStr(errorMsg) ? ResUtil.getString(R.string.chat_room_error_net_error_reconnect) : errorMsg);
                            } else {
                                ToastUtil.l(R.string.chat_room_error_net_error_reconnect);
                            }
                            getHandler().removeCallbacks(null);
                            resetRoomState2();
                            finish();
                            return;
                        }
                        joinRoom(isSeatOpen);
                    }, 10 * 1000);
                }
            }

            @Override
            public void onComplete() {
                // After a completed join, the activity is told of success and the voice starts
                // (which refreshes the game state).
                notifyChatRoomActivity(true, "");
                stopVoiceService();
            }
        });
    }

    public void updateQuitIcon(boolean iconModeOpenType) {
        collapseButton.setImageResource(iconModeOpenType ? R.drawable.icon_chat_room_quit : R.drawable.chatroom_icon_up_collapse);
    }

    public void updateActivityMode(boolean open) {
        FragmentActivity activity = getActivity();
        // Only a hosting ChatRoomActivity receives the mode change. Any other host is left alone.
        if (activity instanceof ChatRoomActivity) {
            ((ChatRoomActivity) activity).showPasswordFragment(open);
        }
    }

    public void dismissDialogThen(String string) {
        if (superBottomMenu != null) {
            // dismissAllowingStateLoss lets the menu close even after the activity state has been
            // saved.
            superBottomMenu.dismissAllowingStateLoss();
        }
        openTarget(string);
    }

    /** The target is a room's id: that room is entered, as the room's other switches enter one. */
    public void openTarget(String roomId) {
        ChatRoomLauncher.enterRoom(getActivity(), ValueOf.toLong(roomId), "");
    }

    public void updateSeatButtons(boolean isShow) {
        if (isShow) {
            // Showing the seat state means the user is seated, so queue membership is cleared
            // first.
            ChatRoomSeatManager.getInstance().setInQueue(false, null);

            if (applySeatButton != null) {
                applySeatButton.setVisibility(View.GONE);
            }

            if (applySeatButtonAlt != null) {
                applySeatButtonAlt.setVisibility(View.GONE);
            }

            if (bossSeatButton1 != null) {
                bossSeatButton1.setVisibility(View.GONE);
            }
            if (bossSeatButton != null) {
                bossSeatButton.setVisibility(View.GONE);
            }

            // actionButton4 is updated only when actionButton5 exists.
            if (actionButton5 != null) {
                if (ChatRoomSeatManager.getInstance().isOwner() || ChatRoomSeatManager.getInstance().isManager(UserSession.getHxUserId())) {
                    actionButton5.setVisibility(View.GONE);
                    if (actionButton4 != null) {
                        actionButton4.setVisibility(View.GONE);
                    }
                    hideTopHint();
                } else {

                    Seat seat = ChatRoomSeatManager.getInstance().getSeatByGuest(UserSession.getHxUserId());

                    // For non-managers, a running game (state not 0) whose type differs from the
                    // user's seat, or a user with no seat, defers to updateLeaveSeatState().
                    // Otherwise the queue buttons and top hint are hidden.
                    if (ChatRoomSeatManager.getInstance().getGameState() != 0 && (seat == null || ChatRoomSeatManager.getInstance().getGameState() != seat.getType())) {
                        updateLeaveSeatState();
                    } else {
                        actionButton5.setVisibility(View.GONE);
                        if (actionButton4 != null) {
                            actionButton4.setVisibility(View.GONE);
                        }
                        hideTopHint();
                    }
                }
            }

        } else {
            if (ChatRoomSeatManager.getInstance().getInQueue()) {

                if (applySeatButton != null) {
                    applySeatButton.setVisibility(View.GONE);
                }

                if (applySeatButtonAlt != null) {
                    applySeatButtonAlt.setVisibility(View.GONE);
                }

                if (bossSeatButton1 != null) {
                    bossSeatButton1.setVisibility(View.GONE);
                }
                if (bossSeatButton != null) {
                    bossSeatButton.setVisibility(View.GONE);
                }

                // In the queue, the queue buttons appear only while the room is not locked. The
                // apply and boss buttons are always hidden.
                if (actionButton5 != null && isRoomNotLocked()) {
                    actionButton5.setVisibility(View.VISIBLE);
                }

                if (actionButton4 != null && isRoomNotLocked()) {
                    actionButton4.setVisibility(View.VISIBLE);
                }
            } else {
                if (applySeatButton != null) {
                    // Apply buttons are shown only when the user holds no seat and isSeatLocked()
                    // returns true.
                    if (ChatRoomSeatManager.getInstance().hasSelfSeat() || !isSeatLocked()) {
                        applySeatButton.setVisibility(View.GONE);
                    } else {
                        applySeatButton.setVisibility(View.VISIBLE);
                    }
                }

                if (applySeatButtonAlt != null) {
                    if (ChatRoomSeatManager.getInstance().hasSelfSeat() || !isSeatLocked()) {
                        applySeatButtonAlt.setVisibility(View.GONE);
                    } else {
                        applySeatButtonAlt.setVisibility(View.VISIBLE);
                    }
                }

                if (bossSeatButton1 != null) {
                    // Boss-seat buttons are considered only in room statuses 5, 15, 16, 3 and 20.
                    // Even then they appear only when the user has no seat and getHasTypeTwo() is
                    // true. bossSeatButton is touched only when bossSeatButton1 exists.
                    if (ChatRoomSeatManager.getInstance().getRoomStatus() != 5
                            && ChatRoomSeatManager.getInstance().getRoomStatus() != 15
                            && ChatRoomSeatManager.getInstance().getRoomStatus() != 16
                            && ChatRoomSeatManager.getInstance().getRoomStatus() != 3
                            && ChatRoomSeatManager.getInstance().getRoomStatus() != 20) {
                        bossSeatButton1.setVisibility(View.GONE);
                        if (bossSeatButton != null) {
                            bossSeatButton.setVisibility(View.GONE);
                        }
                    } else {
                        if (!ChatRoomSeatManager.getInstance().hasSelfSeat() && ChatRoomSeatManager.getInstance().getHasTypeTwo()) {
                            bossSeatButton1.setVisibility(View.VISIBLE);
                            if (bossSeatButton != null) {
                                bossSeatButton.setVisibility(View.VISIBLE);
                            }
                        } else {
                            bossSeatButton1.setVisibility(View.GONE);
                            if (bossSeatButton != null) {
                                bossSeatButton.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                if (actionButton5 != null) {
                    actionButton5.setVisibility(View.GONE);
                    if (actionButton4 != null) {
                        actionButton4.setVisibility(View.GONE);
                    }
                    if (!ChatRoomSeatManager.getInstance().isGameTemplateRoom()) {
                        hideTopHint();
                    }
                }
            }
        }

        // A started PK always shows the apply-list buttons. Otherwise they show only in template 9
        // for seat types 15, 10 and 11.
        if ((pkState > 0 && pkState < 3)) {
            updateApplyButtons(View.VISIBLE, 0);
        } else {
            if (applyListButton != null) {
                if (ChatRoomSeatManager.getInstance().getTemplate2() == 9) {
                    int seatType = ChatRoomSeatManager.getInstance().getSeatType(UserSession.getHxUserId());
                    if (seatType == 15 || seatType == 10 || seatType == 11) {
                        applyListButton.setVisibility(View.VISIBLE);
                        if (actionButton3 != null) {
                            actionButton3.setVisibility(View.VISIBLE);
                        }
                    } else {
                        applyListButton.setVisibility(View.GONE);
                        if (actionButton3 != null) {
                            actionButton3.setVisibility(View.GONE);
                        }
                    }
                } else {
                    applyListButton.setVisibility(View.GONE);
                    if (actionButton3 != null) {
                        actionButton3.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * 刷新按钮样式
     */
    public void refreshButtons(boolean isFocused) {
        // The focused path dismisses the queue dialog and leaves the queue before the buttons are
        // recomputed.
        if (isFocused) {
            if (applySeatQueueDialog != null) {
                applySeatQueueDialog.dismissAllowingStateLoss();
            }
            ChatRoomSeatManager.getInstance().setInQueue(false, null);
            updateSeatButtons(View.GONE, true);
            if (ChatRoomSeatManager.getInstance().getMicAllowed() || ChatRoomSeatManager.getInstance().isOwner()) {
                setApplySeatButtons(View.GONE, true);
            } else {
                if (ChatRoomSeatManager.getInstance().getRoomStatus() == 19) {
                    setApplySeatButtons(View.VISIBLE, true);
                } else {
                    setApplySeatButtons(View.VISIBLE, true);
                }

            }
            if (ChatRoomSeatManager.getInstance().isOwner() || ChatRoomSeatManager.getInstance().isManager(UserSession.getHxUserId())) {
                updateMicListButtons(View.GONE, 0);
                hideTopHint();
            } else {

                Seat seat = ChatRoomSeatManager.getInstance().getSeatByGuest(UserSession.getHxUserId());

                if (ChatRoomSeatManager.getInstance().getGameState() != 0 && (seat == null || ChatRoomSeatManager.getInstance().getGameState() != seat.getType())) {
                    updateLeaveSeatState();
                } else {
                    updateMicListButtons(View.GONE, 0);
                    hideTopHint();
                }
            }
        } else {
            int count;
            if (ChatRoomSeatManager.getInstance().getInQueue()) {
                updateSeatButtons(View.GONE, false);
                if (isRoomNotLocked()) {
                    MeInQueueNumber number = ChatRoomSeatManager.getInstance().getQueueNumber();
                    // Room status 19 shows the queue size, other statuses show the user's own
                    // position. A missing queue number shows 0.
                    if (ChatRoomSeatManager.getInstance().getRoomStatus() == 19
                            ) {
                        count = number != null ? number.getCount() : 0;
                        updateMicListButtons(View.VISIBLE, count);
                    } else {
                        updateMicListButtons(View.VISIBLE, number != null ? number.getNumber() : 0);
                    }
                }
                setApplySeatButtons(View.GONE, false);
            } else {
                updateSeatButtons(View.GONE, false);
                // Outside statuses 5, 15, 16, 3 and 20, the second argument follows whether the
                // user already holds a seat. Within them, a user with no seat in a room that has a
                // type-two seat gets false.
                if (ChatRoomSeatManager.getInstance().getRoomStatus() != 5
                        && ChatRoomSeatManager.getInstance().getRoomStatus() != 15
                        && ChatRoomSeatManager.getInstance().getRoomStatus() != 16
                        && ChatRoomSeatManager.getInstance().getRoomStatus() != 3
                        && ChatRoomSeatManager.getInstance().getRoomStatus() != 20) {
                    setApplySeatButtons(View.VISIBLE, ChatRoomSeatManager.getInstance().hasSelfSeat());
                } else {
                    if (!ChatRoomSeatManager.getInstance().hasSelfSeat() && ChatRoomSeatManager.getInstance().getHasTypeTwo()) {
                        setApplySeatButtons(View.VISIBLE, false);
                    } else {
                        setApplySeatButtons(View.VISIBLE, ChatRoomSeatManager.getInstance().hasSelfSeat());
                    }
                }
                updateMicListButtons(View.GONE, 0);
                if (!ChatRoomSeatManager.getInstance().isGameTemplateRoom()) {
                    hideTopHint();
                }
            }

            // The game red point is refreshed only on the unfocused path.
            if (bottomToolsView != null) {
                bottomToolsView.refreshGameRedPoint();
            }
        }

        if ((pkState > 0 && pkState < 3)) {
            // The count stored in the button tag is reused. A missing tag, or a tag that is not an
            // Integer, falls back to 0.
            if (applyListButton != null && applyListButton.getTag() != null) {
                try {
                    updateApplyButtons(View.VISIBLE, (int) applyListButton.getTag());
                } catch (Exception e) {
                    e.printStackTrace();
                    updateApplyButtons(View.VISIBLE, 0);
                }
            } else {
                updateApplyButtons(View.VISIBLE, 0);
            }
        } else {
            if (ChatRoomSeatManager.getInstance().getTemplate2() == 9) {
                int seatType = ChatRoomSeatManager.getInstance().getSeatType(UserSession.getHxUserId());
                if (seatType == 15 || seatType == 10 || seatType == 11) {
                    updateApplyButtons(View.VISIBLE, 0);
                } else {
                    updateApplyButtons(View.GONE, 0);
                }
            } else {
                updateApplyButtons(View.GONE, 0);
            }
        }
    }

    // Static entry points for callers that hold a fragment reference.
    public static void callJoinRoom(ChatRoomFragment fragment, boolean isSeatOpen) {
        fragment.joinRoom(isSeatOpen);
    }

    public static void callHandleToggle(ChatRoomFragment fragment, boolean enabled) {
        fragment.onToggle(enabled);
    }

    @Override
    public void onKickOutBlackChatRoom(String error) {
        // State is reset before the toast. An empty error message skips the toast but still closes
        // the room.
        resetRoomState2();
        if (!StringUtils.isEmptyOrNullStr(error)) {
            ToastUtils.makeToast(getContext(), error, -1).show();
        }
        showCannotInFragment();
        finish();
    }

    @Override
    public void notifyRoomDataChanged() {
        if (seatAdapter != null) {
            // While adapterReady is false, the seat refresh is postponed by
            // KEY_SEAT_ADAPTER_KEEP_TIME (500 ms). The flag is set back to true only inside that
            // delayed task. The seat and user checks below still run at once.
            if (adapterReady) {
                seatAdapter.notifyDataChanged();
            } else {
                UIHandler.get().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapterReady = true;
                        if (seatAdapter != null) {
                            seatAdapter.notifyDataChanged();
                        }
                    }
                }, KEY_SEAT_ADAPTER_KEEP_TIME);
            }
            resetUserIfLeftSeat();
            onSeatsRefreshed();
        }
        // By Java precedence this reads (role 7 and "modetype" set) or template 20. In either case
        // the mic state of every cached seat is re-emitted: type 0 when the guest's sound is off,
        // 1 otherwise.
        if (ChatRoomSeatManager.getInstance().getRole2() == 7 && MmkvHelper.getBooleanOrDefault("modetype", false) || ChatRoomSeatManager.getInstance().getTemplate2() == 20) {

            for (Seat seat : ChatRoomSeatManager.getInstance().getSeatCache()) {
                Boolean isOpen = ChatRoomSeatManager.getInstance().isUserSoundOff(seat.getGuest() + "");
                Map<String, Object> mapN = new HashMap<>();
                mapN.clear();
                mapN.put("userId", seat.getGuest() + "");
                mapN.put("type", isOpen ? 0 : 1);
                sendRnNotification("emitterUserMicChange", mapN);

            }
        }
    }

    public final void handleLinkUrl(String url) {

        // Empty or null URLs are ignored. Nothing happens when no gift module is registered.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();

        if (giftModule != null) {

            // A tab-select link hides the game dialog before the gift module handles it.
            if (url != null && url.contains("evmebex://selectTabIndex")) {
                hideGameDialog();
            }

            // If the gift module cannot handle the URL, the game dialog is hidden and the URL is
            // removed from the module.
            if (!giftModule.requestGift(getContext(), url, null)) {
                hideGameDialog();
                giftModule.removeGift(url);
            }
        }
    }

    public void refreshRoom(boolean isSeatOpen) {
        // Before any room info exists, the mic is allowed and the join is made with the seat
        // closed, whatever isSeatOpen says.
        if (getChatRoomInfo() == null) {
            ChatRoomSeatManager.getInstance().setMicAllowed(true);
            joinRoom(false);
        } else {
            joinRoom(isSeatOpen);
        }
    }

    public void closeMenuAndOpen(String uid) {
        // Same sequence as dismissDialogThen: close the super menu, then open the target.
        if (superBottomMenu != null) {
            superBottomMenu.dismissAllowingStateLoss();
        }
        openTarget(uid);
    }

    public static void callHandleRoomAction(ChatRoomFragment fragment, String event) {
        fragment.onRoomAction(event);
    }

    public final void showCritAnimation(ChatRoomCritNotify critBean) {
        // Crits sent by the current user are ignored here.
        if (UserSession.getHxUserId().equals(critBean.getsUserId())) return;
        Seat seat = ChatRoomSeatManager.getInstance().getSeatsByGuest().get(critBean.getsUserId());
        int crit = critBean.getMultiple();
        if (seat != null) {
            if (avatarImage != null) {
                avatarImage.setVisibility(View.VISIBLE);
            }
            int index = ChatRoomSeatManager.getInstance().indexOfSeat(seat);
            if (index >= 0) {
                ImageView avatarImageView = seatAdapter.findView(index).getAvatar();
                int[] location = new int[2];
                avatarImageView.getLocationOnScreen(location);
                // Centers a 104 dp wide overlay horizontally over the seat avatar and lifts it by
                // 20 dp (half of 40). For example, an avatar at x=100 px, 150 px wide, at density
                // 2 (208 px) gives x = 100 + (150-208)/2 = 71. Integer division truncates.
                int x = location[0] + (avatarImageView.getWidth() - DensityUtil.dip2px(104)) / 2;
                int y = location[1] - DensityUtil.dip2px(40) / 2;
                if (avatarImage != null) {
                    avatarImage.setX(x);
                    avatarImage.setY(y);
                }
                // The crit image name is built from the multiplier, so a multiple of 10 requests
                // "10_b.webp" under the gift asset base URL.
                String iconurl = AppConfig.getGiftAssetBaseUrl() + crit + "_b.webp";
                if (!StringUtils.isEmpty(iconurl)) {
                    ImageRequestBuilder imageRequest = ImageManager.loadUrl(iconurl).getStyleBuilder();
                    imageRequest.setPlaceholder(1);
                    imageRequest.build().load2(avatarImage, new DrawableCallback() {
                        @Override
                        public void onLoadFailed(String iconUrl) {
                            super.onLoadFailed(iconUrl);
                        }

                        @Override
                        public void onPlaceholder(Drawable placeHolderDrawable) {
                            super.onPlaceholder(placeHolderDrawable);
                            if (avatarImage != null) {
                                avatarImage.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }
        }
    }
    public RedPacketRainShow redPacketRainShow;
    public boolean activeFlag;
    public View overlayView;

    @Override
    public void onToggleChanged(boolean enabled) {
        onToggle(enabled);
    }

    public void showPokerCommonDialog(GameInfoEntity value) {
        int num_people = ChatRoomSeatManager.getInstance().countSeatsByGuest();
        // Exactly three guest-counted seats fetch the poker options first. Any other count opens
        // the common dialog directly. A failed fetch or a null result shows nothing.
        if (num_people == 3) {
            ChatRoomModel.getInstance().getPokerGameOptions(this,ValueOf.toInt(value.getGame_id())
                    , new LoadingObserver<>(null, dto -> {
                        if(dto != null){
                            showPokerSetDialog(dto);
                        }
                    }, throwable -> {

            }));
        }else{
            PokerGameCommonDialogFragment dialog= new PokerGameCommonDialogFragment();
            dialog.show(getChildFragmentManager(), "PokerGameCommonlyDialog");
        }
    }

    public final void updatePasswordIcon(boolean locked) {
        // Does nothing until the title view exists.
        if (titleText == null) return;
        if (locked) {
            Drawable img = ResUtil.getDrawable(R.drawable.icon_chat_room_psd);
            // setCompoundDrawables draws nothing without bounds, so they are set here to the
            // drawable's minimum size.
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            titleText.setCompoundDrawables(img, null, null, null);
        } else {
            titleText.setCompoundDrawables(null, null, null, null);
        }
    }

    public static void callSeatClicked(ChatRoomFragment fragment, View view, int display, Seat seat, boolean isForbidden) {
        fragment.onSeatClick(view, display, seat, isForbidden);
    }

    public void joinRoomFromId(String roomId) {
        FragmentActivity activity = getActivity();
        // Ignored unless the host activity is a ChatRoomActivity.
        if (activity instanceof ChatRoomActivity) {
            ((ChatRoomActivity) activity).joinRoom(ValueOf.toLong(roomId));
        }
    }

    public static void applySeat(ChatRoomFragment fragment, Seat seat) {
        fragment.applySeat(seat);
    }

    @Override
    public void hideHeader(){
        // Ignores rapid repeat taps and does nothing once the fragment is no longer alive.
        if(DoubleClickCheck.isFastDoubleClick() || !isAlived()){
            return;
        }
        try {
            // Failures here are only printed, so the menu below still opens. The red point refresh
            // only happens when the user is on a type-one seat and holds an elevated role.
            if( ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat() && ChatRoomSeatManager.getInstance().hasElevatedRole()){
                MmkvHelper.saveString("game_guide_new",MmkvHelper.getString("game_guide_isNew"));
                if(bottomToolsView != null){
                    bottomToolsView.refreshGameRedPoint();
                }
            }
        } catch (Exception e) {
          e.printStackTrace();
        }

        superBottomMenu = new ChatRoomSuperBottomDialogMenu();
        superBottomMenu.setVoiceListener(this);
        superBottomMenu.setMessageListener(() -> {
            FriendsManager friendsManager = ModuleHolder.getInstance().getFriendsManager();
            if(friendsManager != null){
                friendsManager.refreshFriends(AppManager.getAppManager().topActivity());
            }
        });
        superBottomMenu.show(getActivity(), "bottomDialogMusicControlMini");
        // The action handler is attached after show().
        superBottomMenu.setMenuActionHandler(new ChatRoomSuperBottomDialogMenu.MenuActionHandler() {
            @Override
            public void onGameStart(GameInfoEntity b) {
                if(b == null){
                    return;
                }
                String id = b.getGame_id();
                // The play status check decides between starting a new round and showing an
                // existing one. Unless the status is "1001", a type 7 message with numBoomModel =
                // 1 is sent. Otherwise the play view is only re-shown if it is already visible.
                if(id.equals("1001")){
                    if(StringUtils.isEmptyOrNullStr( b.getPlayStatus()) || !b.getPlayStatus().equalsIgnoreCase("1001")){
                        BaseModel.JsonMap map = new BaseModel.JsonMap();
                        map.p("numBoomModel", 1);
                        getPresenter().sendMessageWithExtra(roomId, 7, map);
                    }else{
                        if(gamePlayView != null && gamePlayView.getVisibility() == View.VISIBLE){
                            gamePlayView.showGamePlayView();
                        }
                    }
                }else if(id.equals("5") || id.equals("6")){
                    // With pkState at 1 or 2, dispatching waits for the user to confirm.
                    // Cancelling does nothing.
                    if(pkState > 0 && pkState < 3){
                        BottomGameCommonlyDialog bottomGameDialog = new BottomGameCommonlyDialog();
                        bottomGameDialog.setButtonTitleTips(ResUtil.getString(R.string.a_0173));
                        bottomGameDialog.setTitleTips("切换到游戏模式后收礼将不会计入PK分数，确定要切换吗");
                        bottomGameDialog.show(getChildFragmentManager(), "BottomGameCommonlyDialog");
                        bottomGameDialog.setActionListener(new BottomGameCommonlyDialog.ActionListener() {
                            @Override
                            public void onConfirm() {
                                bottomGameDialog.dismissAllowingStateLoss();
                                dispatchGameEntity(b);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }else{
                        dispatchGameEntity(b);
                    }

                }else if(id.equals("4")){
                    dispatchGameEntity(b);
                }else if(id.equals("1461227817776713818")){
                    showTouchMeDialog(b);
                }else{
                    String tips = ResUtil.getString(R.string.chat_room_open_game_tips);
                    if(id.equals("1472142747708284929")){
                        tips = "是否要切换为狼人杀游戏模式？";
                    }
                    BottomGameCommonlyDialog bottomGameDialog = new BottomGameCommonlyDialog();
                    bottomGameDialog.setButtonTitleTips(ResUtil.getString(R.string.a_0173));
                    bottomGameDialog.setTitleTips(tips);
                    // The PK warning replaces either tip, including the one chosen for the id just
                    // above.
                    if(pkState > 0 && pkState < 3){
                        bottomGameDialog.setTitleTips("切换到游戏模式后收礼将不会计入PK分数，确定要切换吗");
                    }
                    bottomGameDialog.show(getChildFragmentManager(), "BottomGameCommonlyDialog");
                    bottomGameDialog.setActionListener(new BottomGameCommonlyDialog.ActionListener() {
                        @Override
                        public void onConfirm() {
                            bottomGameDialog.dismissAllowingStateLoss();
                            // The pending game is recorded right away, and enterGame follows one
                            // second after the dialog is dismissed. Nothing here cancels that
                            // posted call.
                            lastGameId = b.getGame_id();
                            UIHandler.get().postDelayed(() -> {
                                enterGame(b);
                            }, 1000);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }

            @Override
            public void release() {
                // The field is copied into a local before the null check, so the check and the
                // call see the same view.
                ChatRoomBottomToolsView toolsView = bottomToolsView;
                if(toolsView != null){
                    toolsView.refreshGameRedPoint();
                }
            }

            @Override
            public void onWeddingSwitch() {
                // Uses the seat manager's room id and the current user's id, not this fragment's
                // roomId.
                getPresenter().enterRoomSeat(ChatRoomSeatManager.getInstance().getRoomId(), UserSession.getHxUserIdAsLong());
            }

            @Override
            public void onCleanScreen() {
                ChatRoomFragment.this.showConfirmDialog("开启清屏功能后，会对游客的历史公屏消息进行清空，是否确认清空？",new ConfirmCallback() {
                    @Override
                    public void onDone() {
                        // On success the room is refreshed. Both error callbacks show the server's
                        // message as a toast.
                        ChatRoomSeatModel.getInstance().loadCloseScreen(null, roomId, new LoadingObserver<>(null, baseModel -> {
                            refreshRoom();
                        }, caller -> {
                            ToastUtil.s(caller.getErrorMsg());
                        }, caller -> {
                            ToastUtil.s(caller.getErrorMsg());
                        }));
                    }
                });
            }

            @Override
            public void onGameLeave() {
                exitGameMode();
            }

            @Override
            public void onCloseScreenChanged(int num) {
                // num == 2 sets screen status 1 without asking. Any other value asks first and
                // then sets status 2. Failures in both calls are silent.
                if(num == 2){
                    ChatRoomSeatModel.getInstance().setScreenStatus(null, roomId, 1 , new LoadingObserver<>(null, baseModel -> {
                        closeRoomMessageSwitch(baseModel);
                    }, caller -> {

                    }, caller -> {

                    }));
                }else{
                    ChatRoomFragment.this.showConfirmDialog("关闭公屏后，仅支持房主及管理员发送消息，是否确认关闭？",new ConfirmCallback() {
                        @Override
                        public void onDone() {
                            ChatRoomSeatModel.getInstance().setScreenStatus(null, roomId, 2, new LoadingObserver<>(null, baseModel -> {
                                closeRoomMessageSwitch(baseModel);
                            }, caller -> {

                            }, caller -> {

                            }));
                        }
                    });
                }
            }
        });
    }

    public final void showGameOverDialog(int type, PokerGameResult result) {
        // The per-user poker keys are cleared before the dialog appears, whether or not it can
        // actually be shown.
        MmkvHelper.remove(UserSession.getHxUserId() + "_PokerOver");
        MmkvHelper.remove(UserSession.getHxUserId() + "_PokerUuid");
        // Only one game over dialog exists at a time. Any earlier one is dismissed before the new
        // one is created.
        if (pokerGameOverDialog != null) {
            pokerGameOverDialog.dismissAllowingStateLoss();
        }
        pokerGameOverDialog = PokerGameOverDialogFragment.newInstance(result);
        // The dialog is shown only while the fragment is added. The listener below is attached in
        // either case.
        if (getChildFragmentManager() != null && isAdded()) {
            pokerGameOverDialog.showAllowingStateLoss(getChildFragmentManager(), "gameOverDialog");
        }

        pokerGameOverDialog.setOnBoardClickListener((type1, dto) -> {
            // Only action 2 with a non-empty jump url is handled. When the gift module reports it
            // did not handle the url, the game dialog is hidden, the entry is removed and this
            // dialog closes.
            if (type1 == 2) {
                if (!TextUtils.isEmpty(dto.getJumpUrl())) {
                    GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                    if (giftModule != null) {
                        boolean handled = giftModule.requestGift(getContext(), dto.getJumpUrl(),null);
                        if (!handled) {
                            hideGameDialog();
                            giftModule.removeGift(dto.getJumpUrl());
                            pokerGameOverDialog.dismissAllowingStateLoss();
                        }
                    }
                }
            }
        });
    }

    public void showRoomFromMenu(long roomId){
        // The bottom menu is closed before the room id is handed on as a string.
        if(superBottomMenu != null){
            superBottomMenu.dismissAllowingStateLoss();
        }
        dismissDialogThen(ValueOf.toString(Long.valueOf(roomId)));
    }

    public final void startPokerGame(int type, String uuid) {
        LogUtils.e("uuid=", uuid);
        // A uuid made only of whitespace is ignored, just like an empty one.
        if (!uuid.isEmpty() && uuid.trim().length() > 0) {
            // The game type is stored per user under "<hx id>_GameType" and defaults to 0. Only 5
            // and 6 fetch a result. Any other type does nothing.
            final int gameType = MmkvHelper.getIntOrDefault(UserSession.getHxUserId() + "_GameType", 0);
            switch (gameType) {
                case 5:
                    ChatRoomModel.getInstance().submitGameResult(this, uuid, UserSession.getHxUserIdAsLong(), new LoadingObserver<>(null
                            , dto -> {
                        if(dto != null) {
                            // The mode is written into the result so the game over dialog knows
                            // which game produced it.
                            dto.setGame_mode(5);
                            showGameOverDialog(type, dto);
                        }
                    }, error -> {
                        // On failure the stored per-user poker keys are dropped as well, the same
                        // as when the dialog is shown.
                        MmkvHelper.remove(UserSession.getHxUserId() + "_PokerOver");
                        MmkvHelper.remove(UserSession.getHxUserId() + "_PokerUuid");
                    }));
                    break;
                case 6:
                    ChatRoomModel.getInstance().getPokerResultByUnion(this, uuid, UserSession.getHxUserIdAsLong(), new LoadingObserver<>(null, dto -> {
                        if (dto != null) {
                            dto.setGame_mode(6);
                            showGameOverDialog(type, dto);
                        }
                    },  error -> {
                        MmkvHelper.remove(UserSession.getHxUserId() + "_PokerOver");
                        MmkvHelper.remove(UserSession.getHxUserId() + "_PokerUuid");
                    }));
                    break;
                default:
                    break;
            }
        }
    }

    public void sendRoomCommand(String roomCommand){
        if(!StringUtils.isEmpty(roomCommand)){
            // The room id comes from the seat manager, not from this fragment's roomId field.
            ChatRoomUserOps.getInstance().showUserCardWithFlags(ChatRoomSeatManager.getInstance().getRoomId() +"" , roomCommand + "", true, false);
        }
    }

    public static void handleIntent(ChatRoomFragment fragment, Intent intent) {
        fragment.showUserCardFromIntent(intent);
    }

    public void dispatchGameEntity(GameInfoEntity b){
        if(b == null){
            return;
        }
        // Only ids "4", "5" and "6" do anything. Other ids are ignored.
        if(b.getGame_id().equals("4")){
            showCatModeDialog(b);
        }else if(b.getGame_id().equals("5")){
            showPokerGameTips(b);
        }else if(b.getGame_id().equals("6")){
            loadGameSetOptions(b);
        }
    }

    public void handleTextInput(String text){
        // Empty or null text is dropped before the command is sent.
        if(!StringUtils.isEmptyOrNullStr(text)){
            sendRoomCommand(text );
        }
    }

    public void showTopHint(String text){
        if(seatCountText != null){
            seatCountText.setVisibility(View.VISIBLE);
            seatCountText.setText(text);
            // Every call posts its own hide after 3 seconds. A hint shown within 3 seconds of an
            // earlier one is hidden by the earlier timer.
            seatCountText.postDelayed(()->{
               hideTopHint();
            },3*1000);
        }
    }

    public static void requestRoomSetting(ChatRoomFragment fragment, int account, int muted, int freedom, int setController) {
        fragment.requestRoomSetting(account, muted, freedom, setController);
    }

    /** The room's heat from its command: tvNum, where the room's layout has it, runs to it. */
    @Override
    public void notifyHeatCountChanged(long count) {
        if (numText != null) {
            updateRedPacketNum(count);
        }
    }

    public final void updateRedPacketNum(final long chatRoomRdNum) {
        if(enterCount == 0){
            ChatRoomInfo info = getChatRoomInfo();
            if(info == null){
                return;
            }
            long lastNum = ValueOf.toLong(info.getChatRoomRdNum());
            // 差值超过100时交给handler分步滚动显示
            if (lastNum > chatRoomRdNum) {
                long target = lastNum - chatRoomRdNum;
                if (target > 100){
                    Message message = rdNumHandler.obtainMessage();
                    message.what = 0;
                    message.arg1 = modeNormal;
                    // The handler gets one fifth of the difference as its step. For example, going
                    // from 1000 down to 700 gives a difference of 300, so obj is 60 and arg1 is
                    // modeNormal (0), the falling branch. This branch leaves numText and the
                    // stored count unchanged.
                    message.obj = target / 5;
                    rdNumHandler.sendMessage(message);
                }else {
                    numText.setText(CountFormatter.formatCount(chatRoomRdNum, Integer.valueOf(1)));
                    getChatRoomInfo().setChatRoomRdNum(ValueOf.toString(Long.valueOf(chatRoomRdNum)));
                }
            } else {
                long target = chatRoomRdNum - lastNum;
                if (target > 100){
                    Message message = rdNumHandler.obtainMessage();
                    message.what = 0;
                    // Rising counts pass typeIncrease (1) in arg1, and falling counts pass
                    // modeNormal (0), so the handler can tell the direction apart.
                    message.arg1 = typeIncrease;
                    message.obj = target / 5;
                    rdNumHandler.sendMessage(message);
                }else {
                    numText.setText(CountFormatter.formatCount(chatRoomRdNum, Integer.valueOf(1)));
                    getChatRoomInfo().setChatRoomRdNum(ValueOf.toString(Long.valueOf(chatRoomRdNum)));
                }
            }
        }else {
            // While enterCount is non-zero, the count is only parked under the room id. A later
            // value for the same room overwrites an earlier one, so only the latest survives.
            pendingGiftMap.put(roomId, chatRoomRdNum);
        }
    }

    public static void requestSeatSetting(ChatRoomFragment fragment, int muted, int freedom, int setController) {
        fragment.requestSeatSetting(muted, freedom, setController);
    }

    public void showOfficialTip(int mode, @StringRes int integer) {
        if(!ChatRoomSeatManager.getInstance().isGameTemplate(mode)){
            // Outside game templates, the message list is cut down to its first message of type 1,
            // with that message's tip text replaced. If there is no such message, the list is
            // simply emptied. An empty or null list is left alone.
            List<ChatRoomListMsgBean> msgBeanList = ChatRoomPresenterView.getInstance().getMessages();
            if(msgBeanList != null && msgBeanList.size() > 0){
                ChatRoomListMsgBean bean = null;
                for(ChatRoomListMsgBean data : msgBeanList){
                    if(data.getMsgType() == 1){
                        bean = data;
                        break;
                    }
                }
                ChatRoomPresenterView.getInstance().clearMessages();
                if(bean != null && bean.getMsgType() == 1){
                    if(!ChatRoomSeatManager.getInstance().isGameTemplate(mode) && bean.getChatRoomOfficialTipsBean() != null){
                        bean.getChatRoomOfficialTipsBean().setContent(ResUtil.getString(integer));
                    }
                    ChatRoomPresenterView.getInstance().getMessages().add(bean);
                }
            }
        }

        // These popups are dismissed whatever the mode is.
        if(micControl != null){
            micControl.dismiss();
        }
        if(bottomPanel != null){
            bottomPanel.dismiss();
        }
        if (giftNumPopup != null) {
            giftNumPopup.dismiss();
        }
    }

    @Override
    public void notifyItemChanged(int i, String pkEffect) {
        if(msgListAdapter != null){
            msgListAdapter.notifyItemChanged(i,pkEffect);
        }
    }

    public void openRuleUrl(final int game_id) {
        ChatRoomModel.getInstance().getRoomTemplate(this, game_id, new LoadingObserver<>(this,
                ext -> {
                    if (ext != null) {
                        // An empty rule url or a missing gift module does nothing. Errors are only
                        // printed.
                        if (!StringUtils.isEmptyOrNullStr(ext.getRuleUrl())) {
                           GiftModule giftModule =  ModuleHolder.getInstance().getGiftModule();
                            if(giftModule != null){
                                giftModule.requestGiftWithListener(getContext(), ext.getRuleUrl(), "",null);
                            }
                        }
                    }
                }, Throwable::printStackTrace,Throwable::printStackTrace));
    }

    public static void toggleMic(ChatRoomFragment fragment, Boolean param) {
        fragment.toggleMic(param);
    }

    /**
     * Returns the same dialog so a caller can assign it and use it in one expression.
     */
    public static CommonDarkListDialog setDarkListDialog(ChatRoomFragment chatRoomManagerActivity, CommonDarkListDialog contentFragment) {
        chatRoomManagerActivity.darkListDialog = contentFragment;
        return contentFragment;
    }

    public void loadGameSetOptions(GameInfoEntity b) {
        ChatRoomModel.getInstance().getPokerGameOptions(this,ValueOf.toInt(b.getGame_id())
                , new LoadingObserver<>(null, dto -> {
                    if(dto != null){
                        showGameSetDialog(dto);
                    }
                }, throwable -> {

                }));
    }

    /**
     * Returns the bean it stores so the assignment can be used as an expression.
     */
    public static ChatRoomPKStartBean setPkStartBean(ChatRoomFragment chatRoomFragment, ChatRoomPKStartBean startBean) {
        chatRoomFragment.pkStartBean = startBean;
        return startBean;
    }

    public static void startPokerGame(ChatRoomFragment chatRoomFragment, int type, String uuid) {
        chatRoomFragment.startPokerGame(type, uuid);
    }

    public void refreshRoomBanner(long roomId){
        presenter.loadRoomBanner(roomId);
    }

    @Override
    public void onToggle(boolean isMute) {
        LogUtils.i("onSpeakerChanged", "扬声器状态改变: mute = " + isMute);
    }

    public static GiftDoubleClickDialog setGiftDoubleClickDialog(ChatRoomFragment chatRoomFragment, GiftDoubleClickDialog giftDoubleClickDialog) {
        chatRoomFragment.giftDoubleClickDialog = giftDoubleClickDialog;
        return giftDoubleClickDialog;
    }

    public BadgeView badgeMore;
    public BadgeView badgeGift;
    public boolean ready;
    public ImageView avatarView;
    public boolean pending = false;
    public boolean active = false;
    public ConcurrentHashMap<Long, Long> timeMap = new ConcurrentHashMap<>();

    @Override
    public void updateCountdown(int button) {
        // Dialogs are dismissed only while the fragment is attached. dismissAllowingStateLoss
        // keeps a dismissal after saved state from throwing.
        if (isAdded()) {
            if (superBottomMenu != null) {
                superBottomMenu.dismissAllowingStateLoss();
            }

            if (switchGameModeDialog != null) {
                switchGameModeDialog.dismissAllowingStateLoss();
            }

        }

        // Only this button code also opens the recharge dialog, and it does so even when the
        // fragment is not attached.
        if (button == 11001) {
            openRechargeDialog("\u6e38\u620f\u5145\u503c");
        }
    }

    public void showCatModeDialog(GameInfoEntity gameInfoEntity) {
        PersonCatModeFragment catModeFragment = PersonCatModeFragment.newInstance();
        if (!catModeFragment.isShowing()){
            catModeFragment.setListener(type -> {

                // An error with a message or a throwable closes the mode dialog, and a successful
                // response leaves it open.
                LoadingObserver<com.evmebex.chatroom.factory.data.bean.chatroom.newperson.ChatRoomPersonWarningResponse> mPersonWarningObserver = new LoadingObserver<>(this, response -> {

                },error -> {
                    // An error without a message neither toasts nor closes the dialog.
                    if (error!=null && error.getErrorMsg()!=null){
                        ToastUtil.s(error.getErrorMsg());
                        catModeFragment.dismissAllowingStateLoss();
                    }
                },throwable -> {
                    ToastUtil.s(throwable.getErrorMsg());
                    catModeFragment.dismissAllowingStateLoss();
                });
                ChatRoomModel.getInstance().getPersonWarning(this,roomId,type,null,mPersonWarningObserver);
            });
            catModeFragment.show(getChildFragmentManager(),catModeFragment.getFragmentTag());
        }
    }

    public final void showSwitchGameModeLoading(@NonNull GameInfoEntity entity) {
        // Each call replaces the stored reference, so updateCountdown can dismiss only the most
        // recent loading dialog.
        switchGameModeDialog = new SwitchGameModeLoadingDialog();
        // The cover is set only for a non-empty game_n. Otherwise the dialog shows without one.
        if (entity != null && !TextUtils.isEmpty(entity.getGame_n())) {
            switchGameModeDialog.setCoverUrl(entity.getGame_n());
        }
        switchGameModeDialog.show(getChildFragmentManager(), "SwitchGameModeLoadingDialog");
    }

    public void showSeatMenu2(View view, Seat seat) {
        // Roles 2 and 3 get the seat menu. Any other role only sees a toast.
        if (ChatRoomSeatManager.getInstance().getRole2() == 2 || ChatRoomSeatManager.getInstance().getRole2() == 3) {
            new SeatMenuDialog(getContext(), view, seat, this);
        } else {
            ToastUtils.makeToast(getContext(), R.drawable.chatroom_icon_mai_n, R.string.chat_room_hug_piss, ResUtil.getColor(R.color.white)).show();
        }
    }

    /**
     * 同步房间信息：头衔人数、挂件、礼物提示以及情人节视图
     */
    public final void loadRoomInfo(final String roomId) {
        VipSyncHelper.syncHornStatus(roomId, new SyncCallback() {
            @Override
            public void onSyncResult(SyncResult result) {
                if (null != result) {
                    String num = result.getTitleSeatDisplayNum();//头衔数字
                    // mode takes the title seat count from every non-null sync result.
                    mode = result.getTitleSeatNum();
                    pendantUrl = result.getPendantUrl();
                    toastGift = result.getToastGift();
                    // Pendants and red packets refresh right after the new pendant URL and toast
                    // gift are stored, before the badge and valentine updates.
                    refreshPendantsAndRedPackets();

                    if (!TextUtils.isEmpty(num) && !"0".endsWith(num)) {
                        if (null != nobleEntranceView) {
                            String nobleNum = nobleEntranceView.getNobleNum();
                            // The badge number is written only when the view has none or holds a
                            // different value.
                            if (TextUtils.isEmpty(nobleNum)) {
                                nobleEntranceView.setNobleNum(num);
                            } else if (null != nobleNum) {
                                if (!nobleNum.equals(num)) {
                                    nobleEntranceView.setNobleNum(num);
                                }
                            }

                        }
                    }

                    // The valentine view shows only while no game is active. An active game or a
                    // null result hides it.
                    if(!ChatRoomSeatManager.getInstance().hasActiveGame()){

                        SyncResult.Valentine valentine =  result.getValentine();
                        if(valentine != null){
                            if(valentineView != null) {
                                valentineView.setVisibility(View.VISIBLE);
                                // Template 12 uses the second valentine layout, and every other
                                // template uses the first.
                                if(ChatRoomSeatManager.getInstance().getTemplate2() == 12){
                                    valentineView.showValentineView2(valentine);
                                }else{
                                    valentineView.showValentineView1(valentine);
                                }
                            }
                        }else{
                            if(valentineView != null) {
                                valentineView.setVisibility(View.GONE);
                                valentineView.hiddenValentineView();
                            }
                        }
                    }else{
                        if(valentineView != null) {
                            valentineView.hiddenValentineView();
                            valentineView.setVisibility(View.GONE);
                        }
                    }
                }else{
                    if(valentineView != null) {
                        valentineView.hiddenValentineView();
                        valentineView.setVisibility(View.GONE);
                    }
                }

            }
        });
    }

    /**
     * 点击礼物：隐藏小红点并打开礼物面板
     */
    @Override
    public void showHeader() {
        // Taps that come too quickly after the last one are ignored.
        if (DoubleClickCheck.isFastDoubleClick()) return;
        // Any exception while clearing badges or opening the panel is swallowed, so a gift click
        // never crashes the room.
        try {
        // Each badge is hidden once and then dropped, so later clicks skip it.
        if (badgeGift != null) {
            badgeGift.hidden();
            badgeGift = null;
        }
        if (badgeView != null) {
            badgeView.hidden();
            badgeView = null;
        }
        if (badgeMore != null) {
            badgeMore.hidden();
            badgeMore = null;
        }
            showGiftPanel(ChatRoomSeatManager.getInstance().getUsers("no_default"), 0, 0L, "\u793c\u7269");
        } catch (Exception ex) {
        }
    }

    public void playHotRankAnimation(String rankText) {
        // Both views are required. Without them nothing plays and hotRankPlaying keeps its old
        // value.
        if (null == avatarView || null == hotRankText)
            return;

        avatarView.setVisibility(View.VISIBLE);

        // The rank text appears only after the avatar has slid in.
        ViewAnimations.slideInFromLeft(avatarView, animator -> {
            hotRankText.setVisibility(View.VISIBLE);
            hotRankText.setText(rankText);
        });
        // hotRankPlaying stays true until the webp fails to load or reaches its placeholder.
        hotRankPlaying = true;
        ImageRequestBuilder builder = ImageManager.loadUrl(SourceWrapper.assets("anim_rank_hot.webp")).getStyleBuilder();
        // With loop count 1 the webp plays once. The placeholder callback then hides the avatar,
        // clears the text and shows the ranking text.
        builder.setLoopCount(1);

        builder.build().load2(avatarView, new DrawableCallback() {
            @Override
            public void onLoadFailed(String message) {
                super.onLoadFailed(message);
                hotRankPlaying = false;
            }

            @Override
            public void onPlaceholder(Drawable drawable) {
                super.onPlaceholder(drawable);
                avatarView.setVisibility(View.GONE);
                hotRankText.setText("");
                hotRankPlaying = false;
                onChatRoomRankingChange();
            }
        });
    }


    public final boolean isSeatOccupied(Seat seat) {
        // A seat counts as occupied only when it has a user whose id passes
        // StringUtils.isEmptyOrNullStr.
        return seat != null && seat.getUser() != null && !StringUtils.isEmptyOrNullStr(seat.getUser().getId());
    }
    public final void muteUser(long hxId) {
        // Mute type 3 is sent here. toggleMic sends 2 to close and 1 to open.
        presenter.setUserMute(hxId, 3);
    }

    public final void showPokerSetDialog(GamePokerOptions options) {
        final GameSetDialogFragment fragment = GameSetDialogFragment.newInstance(options);
        fragment.setBackgroundRes(R.drawable.poker_bg_set);
        fragment.show(getChildFragmentManager(), "StareSetDialogFragment");
        fragment.setStartListener(new GameSetDialogFragment.OnGameStartListener() {
            @Override
            public void onStartGame(int multiply, int singleMaxCoin, int allCoin, int powerIndex) {
                // The multiply value from the dialog is not passed on.
                ChatRoomFragment.this.startPokerGame(singleMaxCoin, allCoin, powerIndex);
            }


        });
    }

    /**
     * 收到连击礼物时更新礼物面板的连击数
     */
    @Override
    public void onComboGift(ChatRoomReceiveGiftBean entity) {
        // The panel combo update and the operation report both require a panel and a non-null
        // entity.
        if (giftViewDialog != null && entity!=null) {
            giftViewDialog.updateGiftCombo(entity, entity.getCombo());
            trackRoomOperation("\u6253\u8d4f\u8fde\u51fb");
        }
        if(giftDoubleClickDialog != null && giftDoubleClickDialog.isAdded() && entity != null){
            giftDoubleClickDialog.updateGiftCombo(entity, entity.getCombo());
        }
    }

    //设置底部输入工具是否可用
    public void setBottomToolsEnabled(boolean enabled, boolean enabledAt) {
        if (atButton != null) {
            // The @ button follows only enabled. enabledAt reaches the bottom tools view alone.
            atButton.setEnabled(enabled);
            atButton.setClickable(enabled);
        }
        if (bottomToolsView != null) {
            bottomToolsView.updateSoftInputEnable(enabled, enabledAt);
        }
    }

    public void showTouchMeDialog(GameInfoEntity entity) {
        if (!isAdded()) return;
        TouchMeModelFragment gameDetailDialogFragment1 = TouchMeModelFragment.newInstance();
        if (!gameDetailDialogFragment1.isShowing()) {
            gameDetailDialogFragment1.setModeListener(new ModeSwitchCallback(this, entity));
            // This dialog goes on the top activity, not on this fragment's child manager like the
            // other dialogs.
            gameDetailDialogFragment1.show(AppManager.getAppManager().topActivity(), "TouchMeModelFragment");
        }
    }

    @Override
    public void onCritGiftNotify(ChatRoomCritNotify bean) {
        if (null != bean) {
            // Only a crit sent by the current user shows the big image. showCritAnimation runs for
            // every non-null notification.
            if (!StringUtils.isEmpty(bean.getsUserId()) && bean.getsUserId().equals(UserSession.getHxUserId())) {
                if (null != critImage) {
                    critImage.setVisibility(View.VISIBLE);
                }

                int giftId = bean.getMultiple();
                // The multiple picks the asset. For example, multiple 10 loads the base URL
                // followed by 10_b.webp.
                String url = AppConfig.getGiftAssetBaseUrl() + giftId + "_b.webp";
                if (!StringUtils.isEmpty(url)) {
                    ImageRequestBuilder builder = ImageManager.loadUrl(url).getStyleBuilder();
                    builder.setLoopCount(1);
                    builder.build().load2(critImage, new DrawableCallback() {
                        @Override
                        public void onLoadFailed(String message) {
                            super.onLoadFailed(message);

                        }

                        @Override
                        public void onPlaceholder(Drawable drawable) {
                            // The image hides itself once the loader falls back to the
                            // placeholder.
                            super.onPlaceholder(drawable);
                            if (null != critImage) {
                                critImage.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }
            showCritAnimation(bean);
        }
    }

    /**
     * 切换麦克风的状态
     *
     * @param open true：开启或关闭麦克风，false：只把麦克风按钮设为不可用样式
     */
    public final void toggleMic(Boolean open) {
        // Only a user holding a seat can toggle. Without a seat the method returns before touching
        // any button or the service.
        Seat mSeat = ChatRoomSeatManager.getInstance().getSeatByGuest(UserSession.getHxUserId());
            if (mSeat == null) {
                return;
            }

            if (open) {
                // Seeding a missing tag as "unmute" keeps micButton2.getTag().toString() below
                // from throwing.
                if (null != micButton2 && micButton2.getTag() == null) {
                    micButton2.setTag("unmute");
                }

                if (null != giftButton && giftButton.getTag() == null) {
                    giftButton.setTag("unmute");
                }

                if (null != micButton && micButton.getTag() == null) {
                    micButton.setTag("unmute");
                }

                // A button tagged "unmute" means the mic is live, so this branch closes it.
                // Otherwise the else branch opens it.
                if ((null != micButton2 && "unmute".equals(micButton2.getTag().toString())) || (null != bottomToolsView && "unmute".equals(bottomToolsView.ibMicTag()))) {
                    boolean flag;
                    if (ChatRoomServiceManager.getInstance().getChatRoomService() != null) {
                        try {
                            // The in-ear flag is reset to 0 on every close, including the failure
                            // handlers below.
                            MmkvHelper.putInt("chatroomInEar",0);
                            // Closing works in the reverse order of opening. The local mic closes
                            // first, and the server is told only when this returned true.
                            flag = ChatRoomServiceManager.getInstance().getChatRoomService().leaveChannelDefault();
                        } catch (Exception ex) {
                            LogUtils.showException(ex);
                            flag = false;
                        }
                    } else {
                        flag = false;
                    }
                    if (flag) {
                        // The buttons switch to muted only when the second callback reports error
                        // code 0. The first callback does nothing.
                        QuietObserver observer = new QuietObserver(getMvpView(), t -> {
                        }, exception -> {
                            // View updates are skipped once the fragment is being removed or is
                            // hidden.
                            if (isRemoving() || isHidden()) return;

                            if(exception.getErrorCode() == 0){
                                if (bottomToolsView != null) {
                                    bottomToolsView.btnMicVisible(View.VISIBLE,false);
                                }
                                if (null != micButton2) {
                                    micButton2.setImageResource(R.drawable.icon_chat_room_voice_mute);
                                    micButton2.setTag("mute");
                                }
                                if (null != giftButton) {
                                    giftButton.setImageResource(R.drawable.icon_chat_room_voice_mute);
                                    giftButton.setTag("mute");
                                }
                                if (null != micButton) {
                                    micButton.setImageResource(R.drawable.icon_chat_room_voice_mute);
                                    micButton.setTag("mute");
                                }

                                if (null != seatAdapter && null != mSeat) {
                                    seatAdapter.notifySpeaking(mSeat, false);
                                }

                                onMicStateChanged(true,true);
                            }

                        }, throwable -> {
                            // On a request failure the local mic is closed again and the state is
                            // reported as not changed.
                            try {
                                MmkvHelper.putInt("chatroomInEar",0);
                                ChatRoomServiceManager.getInstance().getChatRoomService().leaveChannelDefault();
                                onMicStateChanged(false,true);
                            } catch (RemoteException ignored) {
                            }
                            ToastUtils.makeToast(getContext(), R.drawable.chatroom_icon_mai_d, throwable.getMessage(), Color.parseColor("#FFFFFFFF")).show();
                        });

                        // Type 2 is sent for closing, and the open path sends 1.
                        ChatRoomModel.getInstance().setUserMute(this, roomId + "", mSeat.getId(), 2, observer);
                    } else {
                        // The local close failed, so nothing is sent to the server.
                        ToastUtil.s(R.string.chatroom_mic_operate_failed);
                        onMicStateChanged(false,true);
                    }
                } else {
                    // Opening asks the server first. The local mic opens only after the server
                    // answers with code 0.
                    QuietObserver observer = new QuietObserver(getMvpView(), t -> {
                    }, exception -> {
                        if (isRemoving() || isHidden()) return;
                        if(exception.getErrorCode() == 0){
                            if (bottomToolsView != null) {
                                bottomToolsView.btnMicVisible(View.VISIBLE,true);
                            }
                            if (null != micButton2) {
                                micButton2.setImageResource(R.drawable.icon_chat_room_voice_unmute);
                                micButton2.setTag("unmute");
                            }
                            if (null != giftButton) {
                                giftButton.setImageResource(R.drawable.icon_chat_room_voice_unmute);
                                giftButton.setTag("unmute");
                            }
                            if (null != micButton) {
                                micButton.setImageResource(R.drawable.icon_chat_room_voice_unmute);
                                micButton.setTag("unmute");
                            }

                            // A missing service or a remote failure counts as a failed open. The
                            // user gets a toast and onMicStateChanged gets false.
                            boolean opened;
                            try {
                               if(ChatRoomServiceManager.getInstance().getChatRoomService() != null){
                                       opened = ChatRoomServiceManager.getInstance().getChatRoomService().setBroadcasterRole();
                               }else {
                                   opened = false;
                               }
                            } catch (RemoteException ex) {
                                LogUtils.showException(ex);
                                opened = false;
                            }
                            if (opened) {
                                if (null != seatAdapter && null != mSeat) {
                                    seatAdapter.notifySpeaking(mSeat, true);
                                }
                            } else {
                                ToastUtil.s(R.string.chatroom_mic_operate_failed);
                            }
                            onMicStateChanged(opened,false);
                        }else{
                            // Any nonzero code closes the local mic and reports it off, so the mic
                            // is never left open after the server refuses.
                            try {
                                MmkvHelper.putInt("chatroomInEar",0);
                                ChatRoomServiceManager.getInstance().getChatRoomService().leaveChannelDefault();
                            } catch (RemoteException ignored) {
                            }
                            onMicStateChanged(false,false);
                            ToastUtils.makeToast(getContext(), R.drawable.chatroom_icon_mai_d, exception.getMessage(), Color.parseColor("#FFFFFFFF")).show();
                        }
                    }, throwable -> {
                        // A request failure also closes the local mic before showing the message.
                        try {
                            MmkvHelper.putInt("chatroomInEar",0);
                            ChatRoomServiceManager.getInstance().getChatRoomService().leaveChannelDefault();
                        } catch (RemoteException ignored) {
                        }
                        ToastUtils.makeToast(getContext(), R.drawable.chatroom_icon_mai_d, throwable.getMessage(), Color.parseColor("#FFFFFFFF")).show();
                    });
                    ChatRoomModel.getInstance().setUserMute(this, roomId + "", mSeat.getId(), 1, observer);
                    return;
                }

            } else {
                // With open false only the buttons are restyled as pressed-mute. No service or
                // server call is made and the tags keep their values.
                if (bottomToolsView != null) {
                    bottomToolsView.btnMicVisible(View.VISIBLE,false);
                }
                if (null != micButton2) {
                    micButton2.setImageResource(R.drawable.icon_chatroom_voice_mute_press);
                }
                if (null != giftButton) {
                    giftButton.setImageResource(R.drawable.icon_chatroom_voice_mute_press);
                }
                if (null != micButton) {
                    micButton.setImageResource(R.drawable.icon_chatroom_voice_mute_press);
                }
            }
    }
    public RelativeLayout bottomLayout3;
    public boolean isAnimating = false;
    public RedPacketAndSyveDorDialogFragment redPacketDialog = null;


    /**
     * Both apply buttons get the same visibility, text and background. A count above zero shows
     * the number on the number background, e.g. 3 shows "3". A count of zero or less shows the
     * label instead. Missing views are skipped.
     */
    public void updateApplyButtons(int visible, int count) {
        if (bottomToolsView != null) {
            bottomToolsView.btnApplyListVisible(visible, count);
        }
        Button btn3 = applyListButton;
        Button btn6 = actionButton3;
        if (btn3 != null) {
            btn3.setVisibility(visible);
            if (count > 0) {
                btn3.setText(String.valueOf(count));
                btn3.setBackgroundResource(R.drawable.icon_chat_room_round_corner_num_bg);
            } else {
                btn3.setText(R.string.chat_room_row_mike);
                btn3.setBackgroundResource(R.drawable.icon_chat_room_round_corner_bg);
            }
        }

        if (btn6 != null){
            btn6.setVisibility(visible);
            if (count > 0) {
                btn6.setText(String.valueOf(count));
                btn6.setBackgroundResource(R.drawable.icon_chat_room_round_corner_num_bg);
            } else {
                btn6.setText(R.string.chat_room_row_mike);
                btn6.setBackgroundResource(R.drawable.icon_chat_room_round_corner_bg);
            }
        }
    }

    /**
     * The original layout params are saved only on the first big-emotion call, so repeated calls
     * keep the original rather than the replacement. The restore path puts them back and clears
     * the saved copy so the next call saves again.
     */
    public void setBottomLayoutForKeyboard(boolean isBigEmotion, boolean isShowGiftViewDialog) {
        try {
            if (isBigEmotion) {
                if (flipperGiftView != null && layoutParams == null) {
                    layoutParams = flipperGiftView.getLayoutParams();
                }

                RelativeLayout.LayoutParams rect = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rect.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                if (isShowGiftViewDialog) {
                    // With the gift dialog open, the view sits 40 dp higher: 450 dp instead of 410
                    // dp above the bottom.
                    rect.bottomMargin = DensityUtil.dip2px(450);
                } else {
                    rect.bottomMargin = DensityUtil.dip2px(410);
                }

                if(null != flipperGiftView) {
                    flipperGiftView.setLayoutParams(rect);
                }
            } else {
                if (null != flipperGiftView) {
                    flipperGiftView.setLayoutParams(layoutParams);
                    layoutParams = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean canShowAllRoomGift(ChatRoomAllRoomShowGiftBean allRoomShowBean) {
        GiftManager manager = GiftManager.getInstance();
        if (manager.isBusy()) {
            return false;
        }
        return true;
    }

    public void showRoomId(long curRoomId) {
        String sId = ValueOf.toString(curRoomId);
        dismissDialogThen(sId);
    }

    @Override
    public void onRoomSwitched() {
        overridePendingTransition(R.anim.picture_up_in, 0);
        // Room state is reset before the hosting screen finishes.
        resetRoomState2();
        finish();
    }

    /**
     * 按特效样式把入场、离场消息分别放入两个动画队列，每个队列最多保留 26 条
     *
     * @param bean
     */
    public final void queueIntoOutBean(ChatRoomIntoOutBean bean) {
        // Styles 1, 2, 3, 5 and 6 go to the entry queue and styles 4 and 7 to the leaving queue.
        // Any other style is dropped without being queued. The bean and its effect style must be
        // non-null.
        switch (bean.getJinChangTeXiao().getStyle()) {
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
                // poll removes the oldest entry. With 26 already queued, one is dropped and the
                // new one is added, leaving 26.
                if (intoQueue.size() > 25) {
                    intoQueue.poll();
                }
                intoQueue.offer(bean);
                // The entry queue is flushed only while no entry animation runs; a running one is
                // left to drain it.
                if (!isAnimating) {
                    playNextIntoEffect();
                }
                break;
            case 4:
            case 7:
                //离场单泡泡弹幕|离场贵族
                if (intoOutQueue.size() > 25) {
                    intoOutQueue.poll();
                }
                intoOutQueue.offer(bean);
                // The leaving queue is gated by isEnterLocked rather than isAnimating, so the two
                // queues can play independently.
                if (!isEnterLocked) {
                    playNextIntoOutEffect();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRoomEmpty() {
        // dismissAllowingStateLoss is used because this callback can arrive after the fragment
        // state is saved.
        if (!isAdded()) {
            return;
        }

        if (null != superBottomMenu) {
            superBottomMenu.dismissAllowingStateLoss();
        }

        if (null != switchGameModeDialog) {
            switchGameModeDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onAllRoomGift(ChatRoomAllRoomShowGiftBean allRoomShowBean) {
        if (null == allRoomShowBean) {
            return;
        }

        // The busy flag set on either path below is what makes canShowAllRoomGift refuse other
        // all-room gifts, so each completion callback must clear it. A callback that never runs
        // leaves every later all-room gift rejected.
        if (allRoomShowBean.getMsgType() == 9) {
            GiftManager.getInstance().setBusy(true);
            playAllRoomShowAnimation(allRoomShowBean, new Runnable() {
                @Override
                public void run() {
                    GiftManager.getInstance().setBusy(false);
                }
            });
        } else {
            if (null == giftNotifyView) {
                return;
            }

            if (giftNotifyView != null) {
                GiftManager.getInstance().setBusy(true);
                GiftAllRoomNofityView view = giftNotifyView;
                view.attachGift(allRoomShowBean, () -> {
                    GiftManager.getInstance().setBusy(false);
                    RoomGiftInfo giftInfo = RoomGiftInfo.ofRoomGift(allRoomShowBean);
                    joinRoom(giftInfo);
                    return null;
                }, () -> {
                    GiftManager.getInstance().setBusy(false);
                    return null;
                });
            }
        }
    }

    @Override
    public void onRoleChanged(String uid, int role) {
        if (null == uid) {
            return;
        }

        // Only role changes for the current user are handled. A null uid is ignored.
        if (uid.equals(UserSession.getHxUserId())) {
            if (ChatRoomSeatManager.getInstance().getRole2() == 2 || ChatRoomSeatManager.getInstance().getRole2() == 3 || BombCatManager.obtain().isSelfOwner()) {

                // Role 3 alone gets the toast but leaves the apply buttons unchanged. They are
                // shown only for role 2, a type-one seat or the bomb cat owner.
                if (ChatRoomSeatManager.getInstance().getRole2() == 2 || ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat() || BombCatManager.obtain().isSelfOwner()) {
                    updateApplyButtons(View.VISIBLE,0);
                }

                if (ChatRoomSeatManager.getInstance().getTemplate2() == 20) {
                    ToastUtils.makeToast(getContext(), R.drawable.icon_chatroom_bombbox_mai, R.string.chat_room_set_to_manager, Color.parseColor("#FFFFFFFF")).show();
                } else {
                    ToastUtils.makeToast(getContext(), R.drawable.icon_chatroom_bombbox_mai, R.string.chat_room_set_to_compere, Color.parseColor("#FFFFFFFF")).show();
                }
            } else {
                updateApplyButtons(View.GONE,0);
                Activity activity = AppManager.getAppManager().currentActivity();
                // The screen is matched by its simple class name, so renaming that activity stops
                // it being closed here.
                if (null != activity && "LYGRNActivity".equals(activity.getClass().getSimpleName())) {
                    activity.finish();
                }
                if (ChatRoomSeatManager.getInstance().getTemplate2() == 20) {
                    ToastUtils.makeToast(getContext(), getString(R.string.resString10000950), -1).show();
                } else {
                    ToastUtils.makeToast(getContext(), getString(R.string.resString1000095), -1).show();
                }

                // In template 9, seat types 15, 10 and 11 keep the apply buttons, overriding the
                // GONE set above.
                if (ChatRoomSeatManager.getInstance().getTemplate2() == 9) {
                    int seatType = ChatRoomSeatManager.getInstance().getSeatType(UserSession.getHxUserId());
                    if (seatType == 15 || seatType == 10 || seatType == 11) {
                        updateApplyButtons(View.VISIBLE,0);
                    }
                }
            }
        }
    }

    @Override
    public void onHeadlineShow(HeadlineEntity headline) {
        RoomHeadlineLayout headlineViewLayout = headlineLayout;
        if (null != headlineViewLayout) {
            // This marks the shared gift manager busy, so canShowAllRoomGift rejects all-room
            // gifts while this headline is attached.
            GiftManager.getInstance().setBusy(true);
            HeadlineManager.getSharedInstance().addHeadline(headline);
            headlineViewLayout.onNewAttach(headline, "聊天室");
        }
    }

    /**
     * The views are looked up once and cached. The top margin is set only on that first lookup:
     * notch height plus 10 dp.
     */
    public void playAllRoomShowAnimation(ChatRoomAllRoomShowGiftBean bean, Runnable run) {
        if (null == emptyView) {
            emptyView = findViewById(R.id.layoutAllRoomShowMarry);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) emptyView.getLayoutParams();
            params.topMargin = NotchScreenUtil.getNotchSizeHeight(getActivity()) + DensityUtil.dip2px(10);
        }

        if (null == titleView) {
            titleView = (TextView) findViewById(R.id.tv_streamer_content);
        }

        if (null == emptyView) {
            return;
        }

        if (bean != null && titleView != null) {
            titleView.setText(bean.getStreamerContent() != null ? bean.getStreamerContent() : "");
        }

        // run is handed to the animation. For onAllRoomGift it is what clears the gift manager
        // busy flag.
        ViewAnimations.slideAcrossAndRun(getActivity(), emptyView, 500, 3000, run);
    }


    public void toggleMic(boolean isBtn, boolean isOpen) {
        trackRoomOperation(isOpen ? "关麦" : "开麦");
    }

    /**
     * The existing Bundle is cleared and refilled in place rather than replaced. If the fragment
     * has no arguments, archiver is ignored and initFromArguments receives null.
     */
    public void restoreArguments(Bundle archiver) {
        Bundle bundle = getArguments();
        if (null != bundle) {
            bundle.clear();
            bundle.putAll(archiver);
        }
        initFromArguments(bundle);
    }

    public void onKeyBoardShow(int widgetHeight) {
        LogUtils.e("=onKeyBoardShow==height==" + widgetHeight);
        // While undercover is paused, the challenge has ended, the gift number window is open or
        // combining is enabled, keyboard events leave the layout untouched.
        if (UnderCoverManager.getInstance().isPaused()) {
            return;
        }
        if (InvertedChallengeState.getInstance().isEnded()) {
            return;
        }
        if((null != giftViewDialog && giftViewDialog.isGiftNumberWindowShowing()) || GiftCombineManager.INSTANCE.isEnabled()) {
            return;
        }

        onKeyboardHeightChanged(widgetHeight);

        // The input keyboard replaces the panel only on the first keyboard or when the emotion
        // panel is closed, so an open emoji panel stays in place.
        if (null != keyBoardWidgets &&
                (keyBoardWidgets.isInitialKeyboard() || !keyBoardWidgets.isEmotionShowing())) {
            keyBoardWidgets.showInputKeyboard();
        }

        if (hotWordsLayout != null) hotWordsLayout.setVisibility(View.VISIBLE);
    }

    public void onKeyBoardHide(int widgetHeight) {
        LogUtils.e("=onKeyBoardHide==height==" + widgetHeight);

        // The paused flag is cleared on every hide, so the next keyboard show is not skipped by
        // the check in onKeyBoardShow.
        UnderCoverManager.getInstance().setPaused(false);

        // While the emotion panel is showing, hiding the keyboard is a switch to the panel: the
        // height is kept and the menu shown instead of resetting the chat.
        if (null != keyBoardWidgets && keyBoardWidgets.isEmotionShowing()) {
            adjustForKeyboardHeight(widgetHeight);
            keyBoardWidgets.showMoreMenu();
        } else {
            resetChatStatus();
            if (null != keyBoardWidgets && keyBoardWidgets.getVisibility() == View.VISIBLE) {
                keyBoardWidgets.setVisibility(View.GONE);
            }
        }
        if (hotWordsLayout != null) hotWordsLayout.setVisibility(View.GONE);
    }

    @Override
    public void onReceiveVipLevelTipMsg(VipLevelTipBean vipLevelTip) {
        if (vipLevelTip == null) {
            return;
        }
        // No notice is shown once the fragment is detached.
        if (!isAdded()) {
            return;
        }
        VipUpgradeChatRoomNotice.create(vipLevelTip).show(getActivity(), "VipUpgradeChatRoomNotice");
    }

    /**
     * Local game state is cleared before the request is sent. If the presenter is gone, the method
     * returns after that reset without sending anything. getGame_id must not be null.
     */
    public void enterGame(@Nullable GameInfoEntity gameInfo) {
        if (gameInfo == null) {
            return;
        }
        if (null != superBottomMenu) {
            superBottomMenu.dismissAllowingStateLoss();
        }

        hideGameDialog();

        VoiceService2 voiceService = ChatRoomServiceManager.getInstance().getChatRoomService();
        if (voiceService != null) {
            try {
                voiceService.stopMixing();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        UnderCoverManager.getInstance().reset();
        UnderCoverManager.getInstance().setReady(false);

        InvertedChallengeState.getInstance().reset();
        InvertedChallengeState.getInstance().setSeatLocked(false);

        HashMap<Object, Object> mMap = new HashMap<>();
        mMap.put("user_id", UserSession.getHxUserIdAsLong());
        mMap.put("room_id", roomId);
        String gameId = gameInfo.getGame_id();
        ChatRoomPresenter presenter = this.presenter;
        if (presenter == null) {
            return;
        }
        // Game ids 1, 2 and 3 update room settings with their own command string. Id 4 and the two
        // long ids change the member role instead. Any other id sends nothing.
        if(gameId.equals("1")){
            presenter.updateRoomSettings(gameInfo.getGame_method(),StringUtils.strTo16("intoGame"),mMap);
        }else if(gameId.equals("2")){
            presenter.updateRoomSettings(gameInfo.getGame_method(),"696e6974",mMap);
        }else if(gameId.equals("3")){
            presenter.updateRoomSettings(gameInfo.getGame_method(),"696e6974",mMap);
        }else if (gameId.equals("4") || gameId.equals("1472142747708284929") || gameId.equals("1461227817776713818")) {
            presenter.setRoomMemberRole(roomId, UserSession.getHxUserIdAsLong(), gameInfo.getModelType());
        }

    }

    @Override
    public void onReceiveOpenNobilityMsg(ChatRoomOpenNobility chatRoomOpenNobility) {
        if(null != chatRoomOpenNobility
                && null != chatRoomOpenNobility.getUserinfo()
                && null != chatRoomOpenNobility.getUserinfo().getDecorateInfo()){

            long beanId = chatRoomOpenNobility.getUserinfo().getDecorateInfo().getOpenEfficacyId();
            // A zero effect id means there is no opening effect to show.
            if(0 == beanId){
                return;
            }
            VipResourceHelper.loadResource(beanId, (bean) -> {
                if (bean == null) {
                    return;
                }
                String noticeName = bean.getDesc();
                try {
                    JCTX animateStyle = GSON.create().callbackInUI().data(bean.getContent()).getSync(JCTX.class);
                    if (animateStyle ==null) {
                        return;
                    }

                    ChatRoomIntoOutBean bean1 = new ChatRoomIntoOutBean();
                    if (null != chatRoomOpenNobility) {
                        bean1.setRoomId(chatRoomOpenNobility.getRoomID());
                        bean1.setUsername(chatRoomOpenNobility.getUserName());
                        bean1.setDecorateInfo(chatRoomOpenNobility.getUserinfo().getDecorateInfo());
                        bean1.setNobilityInfo(chatRoomOpenNobility.getUserinfo().getNobilityInfo());
                        bean1.setOpenType(chatRoomOpenNobility.getOpenType());
                    }


                    bean1.setIsOpenNoble(1);
                    bean1.setDesc(noticeName);
                    bean1.setJinChangTeXiao(animateStyle);
                    // Only style 1 effects are shown here. They are re-marked as style 7 just
                    // before queueing, so queueIntoOutBean routes them with the leaving bubbles.
                    // Every other style is ignored.
                    switch (animateStyle.getStyle()) {
                        case 1:
                            animateStyle.setStyle(7);
                            queueIntoOutBean(bean1);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        }
    }


    /**
     * The bean must be non-null. The int is the change code (1 and 9 take a seat, 2 leaves it, 5 ends its speaking); other
     * codes get only the common refresh after the switch.
     */
    @Override
    public void onSeatChanged(int change, ChatRoomChangeSeatBean bean) {
        switch (change) {
            case 2: {
                if (!StringUtils.isEmptyOrNullStr(bean.getSeatId()) && ChatRoomSeatManager.getInstance().getSeatsByUser() != null) {
                    Seat lastSeat = ChatRoomSeatManager.getInstance().getSeatsByUser().get(bean.getSeatId());
                    if(null != seatAdapter && null != lastSeat) {
                        seatAdapter.notifySpeaking(lastSeat, false);
                    }
                    int pos = ChatRoomSeatManager.getInstance().indexOfSeat(lastSeat);
                    // The countdown is reset only for a type-2 seat while the room status is 5, 15
                    // or 16.
                    if (null != lastSeat && lastSeat.getType() == 2 && pos >= 0
                            && (ChatRoomSeatManager.getInstance().getRoomStatus() == 5
                            || ChatRoomSeatManager.getInstance().getRoomStatus() == 15
                            || ChatRoomSeatManager.getInstance().getRoomStatus() == 16)) {

                        if(null != seatAdapter) {
                            SeatView seatView = seatAdapter.findView(pos);
                            if (null != seatView) {
                                seatView.bossCountDownReset();
                            }
                        }
                    }
                }
                if (ChatRoomSeatManager.getInstance().getTemplate2() == 14) {
                    requestWeeklyStarRolling();
                }
                // Pitch is reset only when the seat change concerns the current user. The service
                // call can throw RemoteException, which is logged and ignored.
                if (UserSession.isCurrentUser(String.valueOf(bean.getUserId()))) {
                    VoiceService2 voiceService = ChatRoomServiceManager.getInstance().getChatRoomService();
                    if (null != voiceService) {
                        try {
                            voiceService.resetVoicePitch();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }
            case 1:
            case 9: {
                if (ChatRoomSeatManager.getInstance().getRoomStatus() == 5
                        || ChatRoomSeatManager.getInstance().getRoomStatus() == 15
                        || ChatRoomSeatManager.getInstance().getRoomStatus() == 16) {
                    Seat matchSeat = null;
                    int pos = -1;
                    boolean isFind = false;//是否找到无人的老板位

                    if (ChatRoomSeatManager.getInstance().getSeatsByUser() != null) {
                        matchSeat = ChatRoomSeatManager.getInstance().getSeatsByUser().get(bean.getSeatId());

                        // This takes the first empty type-2 seat met while iterating the map. pos
                        // then refers to that empty seat, not to matchSeat.
                        for (Map.Entry<String, Seat> entry : ChatRoomSeatManager.getInstance().getSeatsByUser().entrySet()) {
                            if (entry.getValue() != null && entry.getValue().getType() == 2 && entry.getValue().isNoUser()) {
                                pos = ChatRoomSeatManager.getInstance().indexOfSeat(entry.getValue());
                                isFind = true;
                                break;
                            }
                        }
                    }
                    // If an empty type-2 seat exists, its countdown is reset and matchSeat only
                    // has to be non-null. Otherwise the countdown starts on matchSeat itself, and
                    // only if that seat is type 2.
                    if(isFind){
                        if (null != matchSeat && pos >= 0) {
                            if(null != seatAdapter) {
                                SeatView seatView = seatAdapter.findView(pos);
                                if (null != seatView) {
                                    seatView.bossCountDownReset();
                                }
                            }
                        }
                    } else {
                        pos = ChatRoomSeatManager.getInstance().indexOfSeat(matchSeat);

                        if (null != matchSeat && matchSeat.getType() == 2 && pos >= 0) {
                            if(null != seatAdapter) {
                                SeatView seatView = seatAdapter.findView(pos);
                                if (null != seatView) {
                                    seatView.bossCountDownStart();
                                }
                            }

                        }
                    }
                }

                if (ChatRoomSeatManager.getInstance().getTemplate2() == 14) {
                    requestWeeklyStarRolling();
                }
                break;
            }
            case 5: {
                if (ChatRoomSeatManager.getInstance().getSeatsByUser() != null) {
                    Seat matchSeat = ChatRoomSeatManager.getInstance().getSeatsByUser().get(bean.getSeatId());

                    if (null != seatAdapter && null != matchSeat) {
                        seatAdapter.notifySpeaking(matchSeat, false);
                    }
                }
                break;
            }
            default:
                break;
        }
        // After any change: state refresh, boss countdown, seat view update and popup hiding,
        // then the self-seat check.
        refreshGameState();
        checkBossCountDown();
        if (seatAdapter != null) {
            seatAdapter.notifyDataChanged();
        }
        hideFollowPopup();

        // When the current user holds no seat after the change, audio mixing is stopped. Any
        // exception from the service is printed and swallowed, so the seat update above still
        // stands.
        if (!ChatRoomSeatManager.getInstance().hasSelfSeat()) {
            VoiceService2 chatRoomService = ChatRoomServiceManager.getInstance().getChatRoomService();
            if (chatRoomService != null) {
                try {
                    chatRoomService.stopMixing();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** A type-99 seat's click; room modes may refuse it first. */
    public void onSeatItemClick(View view, Seat seat) {
        onSeatClick(view, seat);
    }

    public void onSeatClick(View view, Seat seat) {
        // Roles other than 2 and 3 get the seat action. Tracking is sent only when room info is
        // loaded.
        if (ChatRoomSeatManager.getInstance().getRole2() != 2 && ChatRoomSeatManager.getInstance().getRole2() != 3) {
            onSeatAction(seat);
            if (null != getChatRoomInfo() && null != getChatRoomInfo().getRoom()) {
                SensorsTracker sensorsTracker = new SensorsTracker();
                sensorsTracker.setEventName("ClickUp");
                sensorsTracker.addProperty("roomoperation", "其他");
                sensorsTracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                sensorsTracker.addProperty("chatroomID", getChatRoomInfo().getRoom().getId());
                sensorsTracker.addProperty("chatroomName", getChatRoomInfo().getRoom().getTitle());
                sensorsTracker.track();
            }
        } else if (ChatRoomSeatManager.getInstance().getRoomStatus() == 19) {
            if (ChatRoomSeatManager.getInstance().getRoomInfo() != null
                    && ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null) {

                if (ChatRoomSeatManager.getInstance().getQueueNumber() != null) {
                    // 有拍品, 弹出拍品弹窗
                    if (auctionTakenDialog != null) {
                        // Any previous auction dialog is dismissed first, so at most one is
                        // attached.
                        auctionTakenDialog.dismissAllowingStateLoss();
                        auctionTakenDialog = null;
                    }
                    auctionTakenDialog = AuctionTakenDialogFragment.newInstance(ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getId(), 1);
                    auctionTakenDialog.show(getChildFragmentManager(), "takenDialog");
                    auctionTakenDialog.setListener(new AuctionTakenDialogFragment.DismissListener() {
                        @Override
                        public void onDismiss() {
                            // The room state is refreshed when the auction dialog closes.
                            ChatRoomFragment.this.loadRoomDetail();
                        }
                    });
                } else {
                    // 无拍品
                    showAuctionSetDialog();
                }
            }
        } else {

            new SeatMenuDialog(getContext(), view, seat, this);
        }
    }

    @Override
    public void onBannedChanged(boolean isMute, String rewMsg) {
        // An error is shown only when muted. An empty or null message falls back to the default
        // text.
        if (!isMute) {
            return;
        }
        String t;
        if (StringUtils.isEmptyOrNullStr(rewMsg)) {
            t = getString(R.string.chat_room_error_cannot_speak);
        } else {
            t = rewMsg;
        }
        ToastUtils.makeToast(getContext(),
                t,
                -1).show();
    }
    public String userTime;
    public ImageView vipCardView;
    public boolean viewCreated;
    public boolean isGodJumpIn;
    public TextView hintTextView;
    public String launchFrom;
    public boolean giftAnimPaused;
    public int nobleSeatCount = 0;
    public boolean roomClosed = false;
    /**
     * "0" until a user id is set.
     */
    public String userId = "0";

    @Override
    public void onReceiveSpeakerShowMsg(RoomSpeakerShowBean msg) {
        if (null == msg) {
            return;
        }
        if (danmuView != null) {
            danmuView.playDanmuku(msg);
        }
    }

    @Override
    public void onReceiveNobleSeatMsg(ChatRoomNobleSeatBean bean) {
        // Updates for any other room are ignored. The seat count is stored even when there is no
        // display number.
        if (bean != null && bean.getRoom_id() == roomId) {
            String displayNum = bean.getDisplay_num();
            nobleSeatCount = bean.getNum();
            if (!TextUtils.isEmpty(displayNum)) {
                NobleEntranceView entranceView = this.nobleEntranceView;
                if (entranceView != null) {
                    String nobleNum = entranceView.getNobleNum();
                    // Only touch the view when the shown number changes
                    if (TextUtils.isEmpty(nobleNum) || nobleNum != null && !nobleNum.equals(displayNum)) {
                        this.nobleEntranceView.setNobleNum(displayNum);
                    }
                }
            }
        }
    }

    /**
     * 礼物广播信息，座位底部特效
     */
    @Override
    public void updateSeatGiftCombo(ChatRoomReceiveGiftBean giftReceiveBean) {
        if (null == giftReceiveBean || giftReceiveBean.getGiftEntity() == null) {
            return;
        }
        // The string concatenation never yields null, so this check only rejects an empty result.
        String uid = "" + giftReceiveBean.getReceiver_id();
        if (!StringUtils.isEmptyOrNullStr(uid)) {
            Seat seat = ChatRoomSeatManager.getInstance().getSeatByGuest(uid);
            // The seat index is taken on the calling thread, before posting, so the posted task
            // uses the seat layout as it was when the gift arrived.
            int seatIndex = ChatRoomSeatManager.getInstance().indexOfSeat(seat);
            UIHandler.run(() -> {
                if (null != coverFaceAnimView) {
                    SeatsComboCoverAnimView view = (SeatsComboCoverAnimView) coverFaceAnimView.findComboView(seatIndex);
                    if (null == view) {
                        return;
                    }
                    // The combo view is attached to the current seat adapter before it gets the
                    // new data.
                    coverFaceAnimView.attach(seatAdapter);
                    view.updateGiftComboData(giftReceiveBean);
                }
            });
        }
    }

    /**
     * Starts this room's poker game with the stakes picked in the set dialog.
     */
    public void startPokerGame(int singleMaxCoin, int allCoin, int powerIndex) {
        if (presenter == null) {
            return;
        }
        HashMap<Object, Object> params = new HashMap<>();
        params.put("user_id", UserSession.getHxUserIdAsLong());
        params.put("room_id", roomId);
        params.put("single_max_coin", singleMaxCoin);
        params.put("all_coin", allCoin);
        params.put("power_index", powerIndex);
        presenter.updateRoomSettings("poker", StringUtils.strTo16("intoGame"), params);
    }

    /**
     * Plays a big emoji on a seat's cover icon.
     */
    public void playEmojiAnimation(String url, ImageView icon) {
        icon.setVisibility(View.VISIBLE);
        ImageManager.loadUrl(url).load(icon);
    }

    public void showPokerGameTips(GameInfoEntity entity) {
        PokerBottomGameDialogFragment commonlyGameDialog3 = new PokerBottomGameDialogFragment();
        commonlyGameDialog3.setMessage(ResUtil.getString(R.string.chat_room_open_game_poker_tips));
        commonlyGameDialog3.show(getActivity(), "commonlyDialog");
        // The listener is set after show, so a confirm tapped before this line would not start the
        // game. Confirm starts the game first and then dismisses the dialog.
        commonlyGameDialog3.setListener(new PokerBottomGameDialogFragment.OkCancelListener() {
            @Override
            public void onConfirm() {
                showPokerCommonDialog(entity);
                commonlyGameDialog3.dismiss();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public String urlEncodeText(String text) {
        // Empty or null input gives "", and so does any exception thrown while encoding.
        if(StringUtils.isEmptyOrNullStr(text)){
            return "";
        }
        String urlEnText = "";
        try {
			urlEnText = Uri.encode(text,"utf-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
        return urlEnText;
    }

    @Override
    public void otherPlatformJoinIn(ChatRoomOtherPlatformJoinIn joinIn) {
        if (commonDialog3 == null) {
            if (joinIn == null || joinIn.getCurrentRoomID() == 0) {
                return;
            }
            if (ChatRoomSeatManager.getInstance().getRoomId() == joinIn.getCurrentRoomID()) {
                return;
            }
            CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
            builder.setDarkTheme(true);
            builder.setTitle(ResUtil.getString(R.string.a_0112));
            builder.setContent(ResUtil.getString(R.string.chat_room_other_platfrom_join_in));
            builder.setNeutralButton(ResUtil.getString(R.string.a_0173), view -> {
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
                // The current room is left before the other room id is shown.
                ChatRoomUtils.exitRoomWithStats();
                showRoomId(joinIn.getCurrentRoomID());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            // The dialog is built once and cached. Later calls only show it again: they skip the
            // null, zero-room and same-room checks, and the button keeps the room id from the
            // first call.
            commonDialog3 = builder.show();
        } else {
            if (!commonDialog3.isShowing()) {
                commonDialog3.show();
            }
        }
    }

    public final void showGameSetDialog(GamePokerOptions gameOptions) {
        GameSetDialogFragment dialog = GameSetDialogFragment.newInstance(gameOptions);
        dialog.setBackgroundRes(R.drawable.stare_bg_set);
        dialog.show(getChildFragmentManager(), "StareSetDialogFragment");
        // The start callback is set after show; it passes this fragment and the four chosen values
        // to requestRoomSetting.
        dialog.setStartListener(new GameSetDialogFragment.OnGameStartListener() {
            @Override
            public void onStartGame(int gameRound, int headSeats, int armySeats, int gameTime) {
                ChatRoomFragment.requestRoomSetting(ChatRoomFragment.this, gameRound, headSeats, armySeats, gameTime);
            }
        });
    }

    @Override
    public void onBalanceUpdate(BalanceEntity balance) {
        // A null balance is shown as 0.
        ModuleHolder.getInstance().getSubscribeHelper().showSubscribeDialog(getContext(), balance == null ? 0L : balance.getGou_liang_num(), 0L, 2, "首充提示");
    }

    public void onRoomInfoLoaded(ChatRoomInfo info) {
        // A missing info only closes the fragment when a room was already joined. Otherwise the
        // method goes on, and the steps from applyRoomInfo on read info directly.
        if (info == null && ChatRoomSeatManager.getInstance().getEnabled()) {
            onJoinRoomError((Throwable) null);
            finish();
            return;
        }
        MmkvHelper.putBoolean("is_show_welcome_room", true);
        if (!TextUtils.isEmpty(launchFrom) && "WebViewDispatcher".equals(launchFrom) && ChatRoomSeatManager.getInstance().getOwnerUser() == null) {
            ToastUtil.s(getString(R.string.host_left));
        }
        // A room whose socket is not connected triggers the lifecycle broadcast and an IM status
        // check before the views are reset.
        if (info != null && !info.isSocketConnected()) {
            sendBroadcast(new Intent("com.evmebex.im.ACTIVITY_LIFECYCLE"));
            ImStatusChecker.Companion.checkImStatus();
        }
        resetBottomViews();
        if (info != null) {
            if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null) {
                startPolling(getChatRoomInfo().getRoom().getId(), getChatRoomInfo().getImAccess());
            }
            ChatRoomGameIng gaming = info.getGaming();
            // The game template is applied first and the room model template after it, so when
            // both exist the model's template wins.
            if (gaming != null) {
                GameType type = GameType.fromGameId(gaming.getGameId());
                if (type != GameType.Nothing) {
                    info.getRoom().setTemplate(type.getTemplate());
                    ChatRoomSeatManager.getInstance().setCachedTemplate(type.getTemplate());
                }
            }
            RoomModel model = info.buildRoomModel();
            if (model != RoomModel.Nothing) {
                // Model types 5 and 6 share template 1031
                if (model.getModelType() != 5 && model.getModelType() != 6) {
                    info.getRoom().setTemplate(model.getTemplate());
                    ChatRoomSeatManager.getInstance().setCachedTemplate(model.getTemplate());
                } else {
                    info.getRoom().setTemplate(1031);
                    ChatRoomSeatManager.getInstance().setCachedTemplate(1031);
                }
            }
            long id;
            if (info.getRoom() != null) {
                id = info.getRoom().getId();
            } else {
                id = 0L;
            }
            // Stays 0 when the info has no room; that 0 is then cached, passed to loadRoomData as
            // "0" and used for the gift tips.
            roomId = id;
            MmkvHelper.putLong("heart_c_roomid", id);
            chatRoomEntity = info.getRoom();
            ChatRoomSeatManager.getInstance().roomInfo = info; ChatRoomSeatManager.getInstance().updateSeats(info.getSeats(), true);
            notifyRoomInfoChanged(info.getRoom());
            ChatRoomSeatManager.getInstance().updateRoomInfo(info);
            // The lambda reads the roomId field when it runs, so a room loaded within these 3
            // seconds gets its gifts loaded under the newer id.
            getHandler().postDelayed(() -> GiftManager.getInstance().enterRoom(true, roomId), 3000L);
        }
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The config is read when the task runs, one second after load, not at the time of
                // this call.
                ChatRoomTipManager.getInstance().scheduleFollowCheck(ChatRoomFragment.this, "" + roomId);
                
            }
        }, 1000L);
        refreshRoomView();
        onSeatsRefreshed();
        updateButtonVisibility();
        updateLeaveSeatState();
        updateMicState(false);
        updateGamePlayView();
        updateSubscribeButton();
        loadGiftIcons();
        requestRoomOnline();
        loadRoomInfo("" + roomId);
        showRoomNotice();
        updateBanner();
        updatePandent();
        if (info != null && info.getRoom() != null && info.getRoom().isHas_pwd()) {
            updatePasswordIcon(true);
        } else {
            updatePasswordIcon(false);
        }
        if (ChatRoomSeatManager.getInstance().getEnabled()) {
            showPendingCmdToast();
            enterTime = System.currentTimeMillis();
            ChatRoomEntity room = chatRoomEntity;
            // Tracking fires only once the room is joined and its owner is known. The first tag is
            // taken from the seat manager's room info, which updateRoomInfo filled from this same
            // info above.
            if (room != null && room.getOwner() != null) {
                List<String> tag = chatRoomEntity.getTag();
                String firstTag = tag != null && !tag.isEmpty() ? ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getTag().get(0) : "";
                SensorsTracker trackEvent = new SensorsTracker();
                trackEvent.setEventName("chatroom");
                trackEvent.addProperty("chatroomTemplate", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                trackEvent.addProperty("chatroomSource", fromSource);
                trackEvent.addProperty("chatroomID", chatRoomEntity.getId());
                trackEvent.addProperty("chatroomName", chatRoomEntity.getTitle());
                trackEvent.addProperty("chatroomTopic", StringUtils.isEmpty(chatRoomEntity.getTopic()) ? "" : chatRoomEntity.getTopic());
                trackEvent.addProperty("chatroomTag", firstTag);
                trackEvent.addProperty("ownerID", chatRoomEntity.getOwner().getId());
                trackEvent.addProperty("ownerName", chatRoomEntity.getOwner().getNickName());
                trackEvent.addProperty("tiaodan", isGodJumpIn);
                // True for every subscribe value except 1.
                trackEvent.addProperty("chatroomDingyue", chatRoomEntity.getOwner().getSubcribed() != 1);
                trackEvent.addProperty("chatroomGrade", chatRoomEntity.getRoom_level());
                trackEvent.addProperty("chatroomFenlei", ChatRoomExtParams.getInstance().getString("chatroomFenlei"));
                trackEvent.addProperty("chatroomTuijian", ChatRoomExtParams.getInstance().getBoolean("chatroomTuijian"));
                trackEvent.addProperty("chatroomTwodayconsume", ChatRoomExtParams.getInstance().getBoolean("chatroomTwodayconsume"));
                trackEvent.track();
            }
        }
        // Switching is cleared only after the seats, buttons and headers above have been refreshed
        // for the new room.
        
        // Status 14 with an anchor id who is not on a seat means the anchor has gone; the user is
        // only told by a toast.
        if (ChatRoomSeatManager.getInstance().getRoomStatus() == 14 && !StringUtils.isEmptyOrNullStr(anchorId)
                && !ChatRoomSeatManager.getInstance().hasGuest(anchorId)) {
            ToastUtil.s(ResUtil.getString(R.string.chat_room_anchor_shut));
        }
        updateBanner();
        initPkViews();
        loadRoomDetail();
        // Game rooms store their id under the user's key, and every other room stores 0, so an old
        // game room id is not left behind.
        if (ChatRoomSeatManager.getInstance().isGameTemplateRoom()) {
            MmkvHelper.putLong(UserSession.getHxUserId() + "_GameKey", roomId);
        } else {
            MmkvHelper.putLong(UserSession.getHxUserId() + "_GameKey", 0L);
        }
        updateGamePlayView();
        updateRoomViews();
        updateBanner();
        if (info != null && info.getBatchGift() != null) {
            GiftViewDialog dialog = giftViewDialog;
            if (dialog != null) {
                dialog.setGiftSource(info.getBatchGift(), info.getAllin());
            }
        }
        refreshMenu();
        ChatRoomTipManager.getInstance().onGiftSent(this, "" + roomId, (TipSendGiftDialog.GiftSendListener) null);
        if (info != null && info.getBuffs() != null) {
            barrierBufTask(info.getBuffs());
        }
        updateRoomViews();
        DialogFragment menu = this.superBottomMenu;
        if (menu != null) {
            // State-loss dismissal, because a room reload can arrive after the fragment's state
            // has been saved.
            menu.dismissAllowingStateLoss();
        }
        if (ChatRoomSeatManager.getInstance().isGodJumpIn()) {
            // The flag is cleared before the delayed click, so the automatic seat request runs
            // once per load. The 500 ms delay lets the views refreshed above settle, and
            // onBossSeatClicked is used when the button does not exist.
            ChatRoomSeatManager.getInstance().setGodJumpIn(false);
            UIHandler.get().postDelayed(() -> {
                Button button = bossSeatButton;
                if (button != null) {
                    onViewClick(button);
                } else {
                    reset();
                }
            }, 500L);
        }
        applyRoomInfo(info);
        gamePendantUpdate(info.getPlayInfo());
        ImageView vipCard = vipCardView;
        if (vipCard != null) {
            vipCard.setVisibility(!info.isShowVipcard() ? View.GONE : View.VISIBLE);
        }
        refreshMenu();
        CloseScreenBean bean = new CloseScreenBean();
        bean.setStatus(info.getScreenStatus());
        closeRoomMessageSwitch(bean);
    }

    @Override
    public void onChatRoomClosed(ChatRoomCloseReminderBean bean) {
        // The close screen opens only while the seat manager has a listener; music stop, state
        // reset and finish happen either way.
        if (ChatRoomSeatManager.getInstance().getListener() != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            ChatRoomInfo info = getChatRoomInfo();
            String t = "";
            if (info != null && info.getRoom() != null) {
                t = info.getRoom().getT();
            }
            if (bean != null) {
                bean.setChatRoomType(ChatRoomSeatManager.getInstance().getRoomStatus());
            }
            // A failure here is caught, so the close flow still reaches finish.
            try {
                intent.setClass(getContext(), ChatRoomCloseActivity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A null bean is stored as a null parcelable; chatRoomTime is "" when the room is
            // unknown.
            bundle.putParcelable("closeBean", bean);
            bundle.putString("userId", userId);
            bundle.putString("userTime", userTime);
            bundle.putString("chatRoomTime", t);
            intent.putExtras(bundle);
            startActivity(intent);
            overridePendingTransition(R.anim.picture_up_in, 0);
        }
        final VoiceService2 service = ChatRoomServiceManager.getInstance().getChatRoomService();
        if (service != null) {
            //停止播放音乐
            try {
                service.stopMixing();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        resetRoomState2();
        hidePanels();
        finish();
    }

    @Override
    public void hideRoomLoading() {
        if (giftViewDialog != null) {
            giftViewDialog.notifyFreeGift();
        }
    }

    //座位礼物显示
    @Override
    public void onRoomGift(ChatRoomReceiveGiftBean giftReceiveBean) {
        // The seat gift loop starts only when the rocket view is attached and idle and animations
        // are not paused, so the two effects never play at once.
        if (giftSeatView != null && giftRocketView != null && !giftAnimPaused
                && giftRocketView.isAttachedToWindow() && !giftRocketView.isRunning()) {
            giftSeatView.looperGift();
        }
    }

    @Override
    public void notifyVipEnter(ChatRoomIntoOutBean intoOutBean) {
        // Entry effects are dropped, not queued, while the keyboard widget is visible; the cast
        // expects that widget to be a RelativeLayout.
        if (keyBoardWidgets != null && ((RelativeLayout) keyBoardWidgets).getVisibility() == View.VISIBLE){
            return;
        }
        if(intoOutBean!=null&&intoOutBean.getDecorateInfo()!=null&&enabledFlag){
            //加载数据,然后设置数据进去
            long jctxId = intoOutBean.getDecorateInfo().getJctxId();
            // The effect is queued from the callback and only after its content loads; a null
            // result drops it.
            VipResourceHelper.loadContent(jctxId, (Callback<JCTX>) jctx -> {
                if (jctx == null) {
                    return;
                }
                intoOutBean.setJinChangTeXiao(jctx);
                queueIntoOutBean(intoOutBean);
            });
        }
    }

    @Override
    public void applySeatBeRejected(ChatRoomRejectedBean rejectedBean) {
        // Queue state is cleared before the toast, so the buttons refreshed below show the user
        // out of the queue.
        ChatRoomSeatManager.getInstance().setInQueue(false, null);
        // The server's description is preferred and the default rejection text is used when it is
        // empty.
        if (rejectedBean != null && !StringUtils.isEmptyOrNullStr(rejectedBean.getDesc())) {
            ToastUtils.makeToast(getContext(), rejectedBean.getDesc(), -1).show();
        } else {
            ToastUtils.makeToast(getContext(), getString(R.string.chat_room_apply_seat_be_rejected), -1).show();
        }
        refreshButtons(false);
    }

    @Override
    public void notifyToolBarChanged(boolean hasSpeaking, boolean voice_permission) {
        ChatRoomSeatManager.getInstance().setHasTypeTwo(hasSpeaking);
        ChatRoomSeatManager.getInstance().setHasTypeThree(voice_permission);
        // Both flags are stored before the leave-seat state is worked out from them.
        updateLeaveSeatState();
    }


    //房间信息
    @Override
    public void notifyRoomInfoChanged(ChatRoomEntity entity) {
        if (entity == null) {
            return;
        }
        // Entities with id 0 are ignored and leave chatRoomEntity unchanged.
        if (entity.getId() == 0) {
            return;
        }
        this.chatRoomEntity = entity;
        String text = entity.getText();
        // The topic toast is not shown to the user who edited the topic.
        if (EmptyUtils.isNotEmpty(text) && !UserSession.getHxUserId().equals(String.valueOf(entity.getTopic_editor()))) {
            ToastUtil.s(entity.getText());
        }
        // Only these fields are copied into the room info; everything else in the entity is left
        // out of it.
        if (null != getChatRoomInfo() && null != getChatRoomInfo().getRoom()) {
            getChatRoomInfo().getRoom().setTitle(entity.getTitle());
            getChatRoomInfo().getRoom().setT(entity.getT());
            getChatRoomInfo().getRoom().setTag(entity.getTag());
            getChatRoomInfo().getRoom().setwType(entity.getwType());
            getChatRoomInfo().getRoom().setFuid(entity.getFuid());
            getChatRoomInfo().getRoom().setFloatUrl(entity.getFloatUrl());
            getChatRoomInfo().getRoom().setRecm_uid(entity.getRecm_uid());
        }
        if(titleText!=null){
            String roomName = "";
            // Falls back to an empty title when the room info or its title is missing.
            if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null && !StringUtils.isEmptyOrNullStr(getChatRoomInfo().getRoom().getTitle())) {
                roomName = getChatRoomInfo().getRoom().getTitle();
            }
            titleText.setText(roomName);
        }
    }

    @Override
    public void showQueueNumber(MeInQueueNumber queueNum) {
        if (null != queueNum) {
            // A positive number means the user is in the queue. Room status 19 shows the queue
            // count on the button, other rooms show the user's own number.
            if(queueNum.getNumber() > 0) {
                if(ChatRoomSeatManager.getInstance().getRoomStatus()==19){
                    updateMicListButtons(0, queueNum.getCount());
                }else{
                    updateMicListButtons(0, queueNum.getNumber());
                }

                // When isGiftPanelAllowed is false the queue state is cleared even though the
                // number is positive.
                if (!isGiftPanelAllowed()) {
                    ChatRoomSeatManager.getInstance().setInQueue(false, null);
                } else {
                    ChatRoomSeatManager.getInstance().setInQueue(true, queueNum);
                }
                // A pending apply is reset only while the tip view is hidden; otherwise it stays
                // pending for a later update.
                if (!isTipViewVisible()) {
                    if (applySeatPending) {
                        ChatRoomSeatManager.getInstance().setInQueue(false, null);
                        applySeatPending = false;
                    }
                }
            }else {
                // With no place in the queue, status 19 still refreshes the count; other rooms
                // leave the button number as it was.
                if(ChatRoomSeatManager.getInstance().getRoomStatus()==19){
                    updateMicListButtons(0, queueNum.getCount());
                }
                ChatRoomSeatManager.getInstance().setInQueue(false, null);
            }
            refreshButtons(false);
        }
    }

    @Override
    public void notifySpeakingUsers(Speaking speakingInfo) {
        if (null != disposableObserver && !disposableObserver.isDisposed()) {
            disposableObserver.dispose();
        }
        // Any earlier mapping still running is disposed first, so only the newest speaking
        // snapshot can reach the seats; an older result finishing late cannot overwrite it.
        disposableObserver = RxUtils.computation(ChatRoomFragment.this, new RxUtils.RxSimpleTask<List<String>>() {
            @Override
            public List<String> doSth(Object... objects) {
                if (speakingInfo == null || speakingInfo.getSpeakingHashMap() == null || speakingInfo.getSpeakingHashMap().isEmpty()) {
                    return getDefault();
                }
                List<String> userIds = new ArrayList<>();
                // Only the map keys are used; each speaking user is mapped to the id of the seat
                // they sit on, and users without a seat, or whose seat has an empty id, are
                // dropped.
                Iterator<Map.Entry<String, Long>> iterable = speakingInfo.getSpeakingHashMap().entrySet().iterator();
                while (iterable.hasNext()) {
                    Map.Entry<String, Long> entry = iterable.next();
                    Seat seat = ChatRoomSeatManager.getInstance().getSeatByGuest(entry.getKey());
                    if (seat != null && !StringUtils.isEmptyOrNullStr(seat.getId())) {
                        userIds.add(seat.getId());
                    }
                }
                return userIds;
            }

            @Override
            public List<String> getDefault() {
                return new ArrayList<>();
            }

            @Override
            public void onNext(List<String> value) {
                // An empty result emits nothing, so the seat layout keeps its last speaking state
                // rather than being told that nobody speaks.
                if (null != value && value.size() != 0) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("userIds", value);
                    sendRnNotification("emitterUserVoicePrint", map);
                    SeatLayout adapter = ChatRoomFragment.this.seatAdapter;
                    if (adapter != null) {
                        adapter.notifySpeaking(value);
                    }
                }
            }
        });
    }
    public Button actionButton2;

    /**
     * 向 RN 发送通用通知
     */
    public void sendRnNotification(String action, Map<String, Object> params) {
        // && binds tighter than ||, so this reads as (room type 7 and the "modetype" flag set) or
        // template2 equal to 20. In any other room the notification is silently dropped.
        if (ChatRoomSeatManager.getInstance().getRoomStatus() == 7 && MmkvHelper.getBooleanOrDefault("modetype", false)
                || ChatRoomSeatManager.getInstance().getTemplate2() == 20) {
            Map<String, Object> data = new HashMap<>();
            data.put("roomId", roomId);
            // roomId is put first and params are merged over it, so a "roomId" key in params
            // replaces the fragment's value.
            data.putAll(params);
            // The merged map is serialized to a single JSON string and sent under "params", with
            // the action beside it.
            String json = GSON.create().json(data);
            LogUtils.e("==setRNCNotification===", json);
            RequestParams builder = RequestParams.create();
            builder.put("action", action);
            builder.put("params", json);
            NativeCallRn.event("kLYRNCommonNotification", builder.toJson());
        }
    }

    @Override
    public void chatMessageNotifyDataChanged(boolean notifyDataSetChange, boolean notifyIsFree, ChatRoomListMsgBean messageBean) {
        if (messageRecyclerView != null) {
            RecyclerView.ItemAnimator animator = messageRecyclerView.getItemAnimator();
            if (animator != null) {
                // For a full-list update the durations are 180 ms only when notifyIsFree is set,
                // and 0 otherwise. Change animations are always off in this branch, so changed
                // rows rebind in place without a cross-fade. The else branch restores 180 ms and
                // change animations.
                if (notifyDataSetChange) {
                    animator.setAddDuration(notifyIsFree ? 180 : 0);
                    animator.setChangeDuration(notifyIsFree ? 180 : 0);
                    animator.setMoveDuration(notifyIsFree ? 180 : 0);
                    animator.setRemoveDuration(notifyIsFree ? 180 : 0);
                    ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
                } else {
                    animator.setAddDuration(180);
                    animator.setChangeDuration(180);
                    animator.setMoveDuration(180);
                    animator.setRemoveDuration(180);
                    ((SimpleItemAnimator) animator).setSupportsChangeAnimations(true);
                }
            }
        }
        if (isAtBottom) {
            // 如果RecyclerView处于底部 刷新并滚动到底部
            if (msgListAdapter != null) {
                // 刷新消息集合
                if (notifyIsFree) {
                    // The free path reports the whole current list as inserted at position 0
                    // instead of diffing. A null list reports 0 items.
                    msgListAdapter.notifyItemRangeInserted(0,
                            ChatRoomPresenterView.getInstance().getMessageList() != null ? ChatRoomPresenterView.getInstance().getMessageList().size() : 0);
                } else {
                    if (ChatRoomPresenterView.getInstance().getMessageList() != null) {
                        // The diff path only runs when the presenter's list is non-null. Rows
                        // count as the same item when their message ids match, whatever their
                        // payload.
                        msgListAdapter.setNewDiffData(new BaseQuickDiffCallback<ChatRoomListMsgBean>(ChatRoomPresenterView.getInstance().getMessageList()) {
                            @Override
                            public boolean areItemsTheSame(@NonNull ChatRoomListMsgBean oldItem, @NonNull ChatRoomListMsgBean newItem) {
                                return oldItem.getMessageId() == newItem.getMessageId();
                            }

                            @Override
                            public boolean areContentsTheSame(@NonNull ChatRoomListMsgBean oldItem, @NonNull ChatRoomListMsgBean newItem) {

                                // Contents match only when id, room id, message type and every
                                // payload bean match. Each bean counts as equal when both are
                                // null, or when the old one equals the new one. Old non-null and
                                // new null goes to equals(null); old null and new non-null is
                                // unequal.
                                return oldItem.getMessageId() == newItem.getMessageId()
                                        && oldItem.getRoomId() == newItem.getRoomId()
                                        && oldItem.getMsgType() == newItem.getMsgType()
                                        && ((oldItem.getChatRoomBuyFansBean() == null && newItem.getChatRoomBuyFansBean() == null) || (oldItem.getChatRoomBuyFansBean() != null && oldItem.getChatRoomBuyFansBean().equals(newItem.getChatRoomBuyFansBean())))
                                        && ((oldItem.getChatRoomCritNotify() == null && newItem.getChatRoomCritNotify() == null) || (oldItem.getChatRoomCritNotify() != null && oldItem.getChatRoomCritNotify().equals(newItem.getChatRoomCritNotify())))
                                        && ((oldItem.getChatRoomGiftsBean() == null && newItem.getChatRoomGiftsBean() == null) || (oldItem.getChatRoomGiftsBean() != null && oldItem.getChatRoomGiftsBean().equals(newItem.getChatRoomGiftsBean())))
                                        && ((oldItem.getChatRoomIntoRoomBean() == null && newItem.getChatRoomIntoRoomBean() == null) || (oldItem.getChatRoomIntoRoomBean() != null && oldItem.getChatRoomIntoRoomBean().equals(newItem.getChatRoomIntoRoomBean())))
                                        && ((oldItem.getChatRoomMsgBean() == null && newItem.getChatRoomMsgBean() == null) || (oldItem.getChatRoomMsgBean() != null && oldItem.getChatRoomMsgBean().equals(newItem.getChatRoomMsgBean())))
                                        && ((oldItem.getChatRoomOfficialTipsBean() == null && newItem.getChatRoomOfficialTipsBean() == null) || (oldItem.getChatRoomOfficialTipsBean() != null && oldItem.getChatRoomOfficialTipsBean().equals(newItem.getChatRoomOfficialTipsBean())))
                                        && ((oldItem.getChatRoomSubscribeRoomBean() == null && newItem.getChatRoomSubscribeRoomBean() == null) || (oldItem.getChatRoomSubscribeRoomBean() != null && oldItem.getChatRoomSubscribeRoomBean().equals(newItem.getChatRoomSubscribeRoomBean())))
                                        && ((oldItem.getChatRoomSurpriseMsgBean() == null && newItem.getChatRoomSurpriseMsgBean() == null) || (oldItem.getChatRoomSurpriseMsgBean() != null && oldItem.getChatRoomSurpriseMsgBean().equals(newItem.getChatRoomSurpriseMsgBean())))
                                        && ((oldItem.getChatRoomSysNotify() == null && newItem.getChatRoomSysNotify() == null) || (oldItem.getChatRoomSysNotify() != null && oldItem.getChatRoomSysNotify().equals(newItem.getChatRoomSysNotify())))
                                        && ((oldItem.getChatRoomUserMsgNotify() == null && newItem.getChatRoomUserMsgNotify() == null) || (oldItem.getChatRoomUserMsgNotify() != null && oldItem.getChatRoomUserMsgNotify().equals(newItem.getChatRoomUserMsgNotify())))
                                        && ((oldItem.getMatchUserSelectInfo() == null && newItem.getMatchUserSelectInfo() == null) || (oldItem.getMatchUserSelectInfo() != null && oldItem.getMatchUserSelectInfo().equals(newItem.getMatchUserSelectInfo())))
                                        && ((oldItem.getRedPacketPushBean() == null && newItem.getRedPacketPushBean() == null) || (oldItem.getRedPacketPushBean() != null && oldItem.getRedPacketPushBean().equals(newItem.getRedPacketPushBean())));

                            }
                        });
                    }
                }
            }
            if (notifyIsFree) {
                if (messageRecyclerView != null && messageRecyclerView.getAdapter() != null) {
                    // The last position is clamped so an empty adapter still targets 0. For
                    // example, 10 items gives 9 and 0 items gives 0. The smooth scroll runs 100 ms
                    // later, not inline.
                    int position = Math.max(0, messageRecyclerView.getAdapter().getItemCount() - 1);
                    messageRecyclerView.postDelayed(() -> messageRecyclerView.smoothScrollToPosition(position), 100);
                }
            } else {
                // 跳转列表到底部
                scrollToLatestMessage();
            }
        } else {
            // 如果RecyclerView滚动到中间, 而且有@你的消息，显示有人@你
            if (msgListAdapter != null) {
                // Away from the bottom the list is refreshed without scrolling, so the reader's
                // position is kept.
                msgListAdapter.notifyDataSetChanged();
            }
            // Only message types 2 and 15 raise the tip and set hasNewMsg. The text says "at me"
            // when the presenter holds an at-message, and otherwise says new message.
            if (messageBean != null && (messageBean.getMsgType() == 2 || messageBean.getMsgType() == 15)) {
                hasNewMsg = true;
                if (atMsgTipView != null) {
                    atMsgTipView.setVisibility(View.VISIBLE);
                    // 判断是否@我
                    if (ChatRoomPresenterView.getInstance().getAtMessage() != null) {
                        atMsgTipView.setText(ResUtil.getString(R.string.chat_room_at_msg));
                    } else {
                        atMsgTipView.setText(ResUtil.getString(R.string.chat_room_new_msg));
                    }
                    toggleView(atMsgTipView, true);
                }
            }
        }
    }

    @Override
    public void showBalance(BalanceEntity entity) {
        this.balanceEntity = entity;
        // The entity is stored even when null. Each open dialog gets the same value, and the red
        // packet dialog gets 0 when it is null.
        if (giftViewDialog != null)
            giftViewDialog.setUserBalance(entity);
        if (raffleDialog != null) {
            raffleDialog.updateBalance(entity);
        }
        if (sendRedPacketDialog != null) {
            sendRedPacketDialog.setTotalFood(entity == null ? 0L : entity.getGou_liang_num());
        }
    }


    @Override
    public void showGameStatus(CheckPlayGameStatus gameStatusBean) {
        if (gameStatusBean != null) {
            // A null status or a finished game shows nothing. The dialog only offers a return
            // while a game is still running.
            if (!gameStatusBean.isGameOver()) {
                BottomGameCommonlyDialog commonlyDialog = new BottomGameCommonlyDialog();
                commonlyDialog.setTitleTips(ResUtil.getString(R.string.chat_room_game_status_reconnection));
                commonlyDialog.setButtonTitleTips(ResUtil.getString(R.string.chat_room_return_game));
                commonlyDialog.show(getChildFragmentManager(), "BottomGameCommonlyDialog");
                commonlyDialog.setActionListener(new BottomGameCommonlyDialog.ActionListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        // The room to return to is stored per user under "<hx user id>_GameKey". A
                        // missing key reads as 0, and only a positive id triggers the jump.
                        String key = UserSession.getHxUserId() + "_GameKey";
                        // This local roomId shadows the fragment's field; the jump uses the stored
                        // room, not the current one.
                        long roomId = MmkvHelper.getLongOrDefault(key, 0L);
                        if (roomId > 0) {
                            jumpToRoom(roomId, true);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void mikeReceiveBigEmoji(String userId, ChatRoomMsgBean msgBean) {
        if (!StringUtils.isEmptyOrNullStr(userId)) {
            Seat seat = ChatRoomSeatManager.getInstance().getSeatByUserId(userId);
            // The cover's view over the sender's seat is looked up by its index. If no icon is
            // found, the animation is skipped but the RN notification below is still sent.
            int index = ChatRoomSeatManager.getInstance().indexOfSeat(seat);
            if (coverFaceAnimView != null) {
                ImageView icon = (ImageView) coverFaceAnimView.findView(index);
                if (icon != null) {
                    // The cover view is attached and the scale type set before the emoji animation
                    // plays on the icon.
                    coverFaceAnimView.attach(seatAdapter);
                    icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    playEmojiAnimation(msgBean.getContent(), icon);
                }
            }
            Map<String, Object> params = new HashMap<>();
            params.clear();
            params.put("userId", userId);
            params.put("url", msgBean.getContent());
            sendRnNotification("emitterUserEmoji", params);
        }
    }


    @Override
    public void showPublishResult(PublishData publish) {
        LogUtils.d("changeSeatSuccess publish:" + publish);
        // Only a pending seat of type 1 triggers onSeatPublished. It is cleared first, so a second
        // response for the same publish does nothing.
        if (this.mySeat != null) {
            if (this.mySeat.getType() == 1) {
                this.mySeat = null;
                updateLeaveSeatState();
            }
        }
    }

    @Override
    public void showPublishData(PublishData publish) {
        // Same rule as onResponse: the type-1 seat is cleared before onSeatPublished, so it fires
        // once.
        if (this.mySeat != null) {
            if (this.mySeat.getType() == 1) {
                this.mySeat = null;
                updateLeaveSeatState();
            }
        }
    }

    @Override
    public void onApiError(ApiException throwable) {
        if (throwable == null) return;
        // An empty or null server message falls back to the generic change-seat error text.
        String errorMsg = StringUtils.isEmptyOrNullStr(throwable.getErrorMsg()) ?
                getString(R.string.chat_room_error_change_seat) : throwable.getErrorMsg();
        ToastUtil.l(errorMsg);
    }

    @Override
    public void onInfoLoaded(InfoCaller caller) {

        // In a game-template room, error code 2 shows the seat error dialog and returns early,
        // skipping the toast and the presence load.
        if (ChatRoomSeatManager.getInstance().isGameTemplateRoom() && caller != null && caller.getErrorCode() == 2) {
            showTopHint(caller.getErrorMsg());
            return;
        }

        // Any non-empty message is toasted, including one that comes with error code 0.
        if (!StringUtils.isEmptyOrNullStr(caller.getErrorMsg())) {
            ToastUtils.makeToast(getContext(), ResUtil.getDrawable(R.drawable.chatroom_icon_mai_n), caller.getErrorMsg(), ResUtil.getColor(R.color.white)).show();
        }

        // Room presence is loaded only for error code 0.
        if (caller.getErrorCode() == 0) {
            requestRoomOnline();

        }
    }

    public void startPolling(long roomId, int pageSize) {

        // A non-positive room id starts nothing.
        if (roomId <= 0) {
            return;
        }
        LogUtils.e("开启聊天室推拉策略实现 ");

        // The strategy is built once with the first room id and reused. Later calls only restart
        // it with the new page size and ignore a different roomId. With no context, nothing is
        // created or started.
        if (this.pushStrategy == null) {
            if (getContext() != null) {
                this.pushStrategy = new ChatRoomPollingStrategy(getContext(), roomId, this);
            }
        }
        if (this.pushStrategy != null) {
            this.pushStrategy.start(pageSize);
        }
    }

    @Override
    public void onDeleteText(int start, int end) {
        // The removed span runs from start to start + end - 1, exclusive. For example, start 3 and
        // end 2 removes only index 3.
        int pos = start + end - 1;
        if (inputEdit != null) {
            inputEdit.getEditableText().replace(start, pos, "");
        }
    }

    @Override
    public void chatAllMessage(ChatRoomListMsgBean messageBean) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    public void chatMessageAdded(int position, ChatRoomListMsgBean messageBean) {
        // Animation is enabled only because the recycler exists; the durations are reset to 180 ms
        // for every insert.
        boolean enableAnimation = messageRecyclerView != null;
        if (enableAnimation) {
            RecyclerView.ItemAnimator animator = messageRecyclerView.getItemAnimator();
            if (animator != null) {
                animator.setAddDuration(180);
                animator.setChangeDuration(180);
                animator.setMoveDuration(180);
                animator.setRemoveDuration(180);
                ((SimpleItemAnimator) animator).setSupportsChangeAnimations(true);
            }
        }

        // The insert is announced at the given position before deciding whether to scroll or show
        // the tip.
        if (msgListAdapter != null) {
            msgListAdapter.notifyItemInserted(position);
        }
        if (isAtBottom) {
            // 如果RecyclerView处于底部 刷新并滚动到底部
            scrollToLatestMessage();
        } else {
            // 如果RecyclerView滚动到中间, 而且有@你的消息，显示有人@你
            if (messageBean != null && (messageBean.getMsgType() == 2 || messageBean.getMsgType() == 15)) {
                hasNewMsg = true;
                if (atMsgTipView != null) {
                    atMsgTipView.setVisibility(View.VISIBLE);
                    // 判断是否@我
                    if (ChatRoomPresenterView.getInstance().getAtMessage() != null) {
                        atMsgTipView.setText(ResUtil.getString(R.string.chat_room_at_msg));
                    } else {
                        atMsgTipView.setText(ResUtil.getString(R.string.chat_room_new_msg));
                    }
                    toggleView(atMsgTipView, true);
                }
            }
        }
        if (enableAnimation) {
            messageRecyclerView.postDelayed(() -> {
                // After 80 ms the last adapter row is animated, not the inserted position, clamped
                // to 0 when empty. If that row is not laid out, its holder is null and no
                // animation plays.
                int pos = messageRecyclerView.getAdapter().getItemCount() - 1 >= 0 ? messageRecyclerView.getAdapter().getItemCount() - 1 : 0;
                RecyclerView.ViewHolder holder = messageRecyclerView.findViewHolderForAdapterPosition(pos);
                if (holder != null) {
                    View ItemView = holder.itemView;
                    Animation animation = AnimationUtils.loadAnimation(ItemView.getContext(), R.anim.chatroom_play_im_scale_in);
                    ItemView.startAnimation(animation);
                }
            }, 80);
        }

    }

    @Override
    public void refreshRoomNum(long roomId) {
        // Nothing is shown until room info, its room and the count view all exist.
        if (this.getChatRoomInfo() == null || this.getChatRoomInfo().getRoom() == null || numText == null)
            return;
        showRoomId(roomId);
    }

    @Override
    public final void showMessageList(@Nullable List<ChatRoomListMsgBean> msgBeans) {
        // A non-empty batch is prepended at index 0 only when the presenter's list exists.
        // Otherwise nothing changes, including the loader state.
        if (EmptyUtils.isNotEmpty(msgBeans)) {
            if (ChatRoomPresenterView.getInstance().getMessageList() != null) {
                msgListAdapter.setEnableLoadMore(true);
                // Template2 20 hides the history loader, while other rooms show the loaded state.
                if (ChatRoomSeatManager.getInstance().getTemplate2() == 20) {
                    msgListAdapter.loadMoreEnd(true);
                } else {
                    msgListAdapter.loadMoreComplete();
                }
                ChatRoomPresenterView.getInstance().addMessages(0, msgBeans);
                // The jump to the newest message waits 800 ms after the prepend.
                UIHandler.get().postDelayed(this::scrollToLatestMessage, 800);
            }
        } else {
            // A null or empty batch stops loading and then hides the loader in template2 20 rooms
            // or shows failure elsewhere.
            msgListAdapter.loadMoreComplete();
            if (ChatRoomSeatManager.getInstance().getTemplate2() == 20) {
                msgListAdapter.loadMoreEnd(true);
            } else {
                msgListAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void showInteraction(InteractionBean bean) {
        // A null bean hides the interaction layout.
        if (bean != null) {
            if (interactionLayout != null) {
                interactionLayout.setVisibility(View.VISIBLE);
                interactionLayout.setContent(bean);
            }
        } else if (interactionLayout != null) {
            interactionLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showHotWords(@NonNull RoomHotWordsBean hotWordsBean) {
        // The words are kept in the field even when the layout is missing.
        hotWords = hotWordsBean;
        if (hotWordsLayout != null) {
            hotWordsLayout.setContent(hotWordsBean);
        }
    }

    public void updateSeatButtons(int viewVisibility, boolean isInput) {
        if (applySeatButton != null) {
            // Both seat buttons follow the same rules. Sitting on a type-one seat hides them
            // whatever viewVisibility says. The down-seat icon appears only when isInput is true
            // and the user holds a seat; otherwise the up-seat icon is used.
            if (ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat()) {
                applySeatButton.setVisibility(View.GONE);
            } else {
                applySeatButton.setVisibility(viewVisibility);
            }
            if (isInput && ChatRoomSeatManager.getInstance().hasSelfSeat()) {
                applySeatButton.setBackgroundResource(R.drawable.ic_chatroom_down_seat_selector);
            } else {
                applySeatButton.setBackgroundResource(R.drawable.ic_chatroom_up_seat_selector);
            }
        }
        if (actionButton2 != null) {
            if (ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat()) {
                actionButton2.setVisibility(View.GONE);
            } else {
                actionButton2.setVisibility(viewVisibility);
            }
            if (isInput && ChatRoomSeatManager.getInstance().hasSelfSeat()) {
                actionButton2.setBackgroundResource(R.drawable.ic_chatroom_down_seat_selector);
            } else {
                actionButton2.setBackgroundResource(R.drawable.ic_chatroom_up_seat_selector);
            }
        }
    }

    @Override
    public void onException(Exception throwable) {
        // Any exception is treated like an empty history batch: loading stops, then the loader is
        // hidden for template2 20 or shows failure.
        msgListAdapter.loadMoreComplete();
        if (ChatRoomSeatManager.getInstance().getTemplate2() == 20) {
            msgListAdapter.loadMoreEnd(true);
        } else {
            msgListAdapter.loadMoreFail();
        }
    }

    @Override
    public void onInfoFailed(InfoCaller caller) {
        if (!StringUtils.isEmptyOrNullStr(caller.getErrorMsg())) {
            ToastUtils.makeToast(getContext(), ResUtil.getDrawable(R.drawable.chatroom_icon_mai_n), caller.getErrorMsg(), ResUtil.getColor(R.color.white)).show();
        }
    }

    @Override
    public void onRequestFailed(ApiException apiException) {
        // A missing exception or an empty message falls back to the generic apply-seat error text.
        if (apiException != null && !StringUtils.isEmptyOrNullStr(apiException.getErrorMsg())) {
            ToastUtils.makeToast(getContext(), apiException.getErrorMsg(), -1).show();
        } else {
            ToastUtils.makeToast(getContext(), getString(R.string.chat_room_error_apply_seat), -1).show();
        }
    } // mic button
    public ImageButton micButton3;
    public boolean isBackToGame;
    public boolean floatWindowEnabled;
    public boolean directly;
    public String paiDanId;
    public String whereFrom;
    public boolean isFirstInRoom;
    public boolean firstInHandled;
    public boolean isApplyingSeat;
    public boolean isDataLoaded = false;
    public boolean isKeyboardShown = false;
    public String floatUrl = "";

    /**
     * Seat requests share one cooldown kept in ChatRoomSeatManager. For example, a request at
     * t=10000 ms blocks another at 12500 ms (2500 < 3000) and allows one at 13000 ms. The other
     * branches differ: a seated user is sent to changeSeat, an unseated user to applySeat, and an
     * unseated user in room status 19 aiming at a seat whose type is not 1 goes through a dialog.
     */
    public final void applySeat(Seat seat) {
        trackRoomOperation("applySeat");
        // at most one seat request every 3 seconds
        if (DateUtil.getCurrentTimeMillis() - ChatRoomSeatManager.getInstance().getLastApplySeatTime() < 3000L) {
            // A throttled request is dropped silently unless the user already holds a seat.
            if (ChatRoomSeatManager.getInstance().hasSelfSeat()) {
                ToastUtil.s(R.string.chat_room_error_change_seat_later);
            }
            return;
        }
        // The time is stored before the same-seat check and before any presenter call. Even a
        // click that ends up doing nothing starts a new 3-second window.
        ChatRoomSeatManager.getInstance().setLastApplySeatTime(DateUtil.getCurrentTimeMillis());
        Seat selfSeat = ChatRoomSeatManager.getInstance().getSeatByUserId(UserSession.getHxUserId());
        if (selfSeat != null) {
            // Tapping the seat the user already holds does nothing. A seat with a null id never
            // matches here.
            if (selfSeat.getId() != null && selfSeat.getId().equals(seat.getId())) {
                return;
            }
            // The target seat type is recorded before changeSeat is sent.
            ChatRoomSeatManager.getInstance().setApplySeatType(seat.getType());
            if (getPresenter() != null) {
                isApplyingSeat = true;
                getPresenter().changeSeat(roomId, selfSeat.getId(), seat.getId());
            }
        } else if (getPresenter() != null) {
            isApplyingSeat = true;
            // auction rooms confirm before taking a non-host seat
            if (ChatRoomSeatManager.getInstance().getRoomStatus() == 19 && seat.getType() != 1) {
                if (ChatRoomSeatManager.getInstance().getRoomInfo() != null
                        && ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null) {
                    if (AuctionManager.getInstance().getAuctionInfo() != null) {
                        // Any earlier taken dialog is dismissed and released first, so the
                        // fragment holds at most one. dismissAllowingStateLoss does not throw if
                        // the state has already been saved.
                        DialogFragment dialog = auctionTakenDialog;
                        if (dialog != null) {
                            dialog.dismissAllowingStateLoss();
                            auctionTakenDialog = null;
                        }
                        auctionTakenDialog = AuctionTakenDialogFragment.newInstance(
                                ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getId(), 1);
                        auctionTakenDialog.show(getChildFragmentManager(), "takenDialog");
                        // The listener is attached after show(). A completed take refreshes the
                        // room state through the static helper.
                        auctionTakenDialog.setListener(new AuctionTakenDialogFragment.DismissListener() {
                            @Override
                            public void onDismiss() {
                                ChatRoomFragment.this.loadRoomDetail();
                            }
                        });
                    } else {
                        // Without auction info, the auction set dialog opens instead of a seat
                        // request.
                        showAuctionSetDialog();
                    }
                }
            } else {
                getPresenter().applySeat(roomId, seat.getId());
            }
        }
    }

    @Override
    public void chatMessageNewData(List<ChatRoomListMsgBean> list, ChatRoomListMsgBean bean) {
        // setNewData replaces the whole list rather than appending.
        BaseQuickAdapter adapter = msgListAdapter;
        if (adapter != null) {
            adapter.setNewData(list);
        }
        // While the list is at the bottom it follows new messages. Otherwise a tip is shown
        // instead of jumping.
        if (isAtBottom) {
            scrollToLatestMessage();
        } else if (bean != null && (bean.getMsgType() == 2 || bean.getMsgType() == 2)) {
            TextView tipView = atMsgTipView;
            if (tipView != null) {
                tipView.setVisibility(View.VISIBLE);
                // The tip says at-message when the presenter holds one, and new-message otherwise.
                if (ChatRoomPresenterView.getInstance().getAtMessage() != null) {
                    atMsgTipView.setText(ResUtil.getString(R.string.chat_room_at_msg));
                } else {
                    atMsgTipView.setText(ResUtil.getString(R.string.chat_room_new_msg));
                }
                toggleView(atMsgTipView, true);
            }
        }
    }

    public void showRoomId(ChatRoomEntity entity) {
        TextView idText = roomIdText;
        if (idText != null && entity != null) {
            // An entity with id 12345 shows as "ID:12345". A null entity or missing view leaves
            // the text unchanged.
            idText.setText("ID:" + entity.getId());
        }
    }

    /**
     * Both boss seat buttons are handled the same way. The hidden-apply flag forces GONE whatever
     * visibility is passed. The down-seat background needs both the caller's isOnSeat and a seat
     * in the manager.
     */
    public void setApplySeatButtons(int visibility, boolean isOnSeat) {
        ChatRoomBottomToolsView toolsView = this.bottomToolsView;
        if (toolsView != null) {
            toolsView.btnApplySeatVisible("\u4e0a\u9ea6", visibility, isOnSeat);
        }
        Button seatButton = bossSeatButton;
        Button button = bossSeatButton1;
        if (seatButton != null) {
            if (ChatRoomSeatManager.getInstance().isApplySeatHidden()) {
                seatButton.setVisibility(View.GONE);
            } else {
                seatButton.setVisibility(visibility);
            }
            if (isOnSeat && ChatRoomSeatManager.getInstance().hasSelfSeat()) {
                seatButton.setBackgroundResource(R.drawable.ic_chatroom_down_seat_selector);
            } else {
                seatButton.setBackgroundResource(R.drawable.ic_chatroom_up_seat_selector);
            }
        }
        if (button != null) {
            if (ChatRoomSeatManager.getInstance().isApplySeatHidden()) {
                button.setVisibility(View.GONE);
            } else {
                button.setVisibility(visibility);
            }
            if (isOnSeat && ChatRoomSeatManager.getInstance().hasSelfSeat()) {
                button.setBackgroundResource(R.drawable.ic_chatroom_down_seat_selector);
            } else {
                button.setBackgroundResource(R.drawable.ic_chatroom_up_seat_selector);
            }
        }
    }

    public void updateMicState(boolean isMicOnly) {
        // Without a logged-in user id, neither the voice state nor the mic buttons change.
        if (StringUtils.isEmptyOrNullStr(UserSession.getHxUserId())) {
            return;
        }
        Seat seat = ChatRoomSeatManager.getInstance().getSeatByUserId(UserSession.getHxUserId());
        if (seat != null) {
            boolean soundOff;
            // A seat with no user attached counts as not muted.
            if (seat.getUser() != null) {
                soundOff = seat.getUser().isSoundOff();
            } else {
                soundOff = false;
            }
            if (PermissionChecker.hasRecordAudioPermission()) {
                if (soundOff) {
                    ImageButton button = micButton;
                    if (button != null) {
                        button.setVisibility(View.VISIBLE);
                        micButton.setImageResource(R.drawable.icon_chat_room_voice_mute);
                        micButton.setTag("mute");
                    }
                    ImageButton button2 = micButton2;
                    if (button2 != null) {
                        button2.setVisibility(View.VISIBLE);
                        micButton2.setImageResource(R.drawable.icon_chat_room_voice_mute);
                        micButton2.setTag("mute");
                    }
                    ImageButton button3 = micButton3;
                    if (button3 != null) {
                        button3.setVisibility(View.VISIBLE);
                        micButton3.setImageResource(R.drawable.icon_chat_room_voice_mute);
                        micButton3.setTag("mute");
                    }
                    ChatRoomBottomToolsView toolsView = this.bottomToolsView;
                    if (toolsView != null) {
                        toolsView.btnMicVisible(View.VISIBLE, false);
                    }
                    // The wave stops before voice is closed. A RemoteException from the voice
                    // service is ignored, so the icons stay updated even if the call failed.
                    micOpen = false;
                    VoiceService2 voiceService = ChatRoomServiceManager.getInstance().getChatRoomService();
                    if (voiceService != null) {
                        try {
                            if (isMicOnly) {
                                voiceService.setMicEnabled(false);
                            } else {
                                voiceService.setAudioEnabled(false);
                            }
                        } catch (RemoteException ex) {
                        }
                    }
                } else {
                    ChatRoomBottomToolsView toolsView = this.bottomToolsView;
                    if (toolsView != null) {
                        toolsView.btnMicVisible(View.VISIBLE, true);
                    }
                    ImageButton button = micButton;
                    if (button != null) {
                        button.setVisibility(View.VISIBLE);
                        micButton.setImageResource(R.drawable.icon_chat_room_voice_unmute);
                        micButton.setTag("unmute");
                    }
                    ImageButton button2 = micButton2;
                    if (button2 != null) {
                        button2.setVisibility(View.VISIBLE);
                        micButton2.setImageResource(R.drawable.icon_chat_room_voice_unmute);
                        micButton2.setTag("unmute");
                    }
                    ImageButton button3 = micButton3;
                    if (button3 != null) {
                        button3.setVisibility(View.VISIBLE);
                        micButton3.setImageResource(R.drawable.icon_chat_room_voice_unmute);
                        micButton3.setTag("unmute");
                    }
                    micOpen = true;
                    VoiceService2 voiceService = ChatRoomServiceManager.getInstance().getChatRoomService();
                    if (voiceService != null) {
                        try {
                            if (isMicOnly) {
                                voiceService.setMicEnabled(true);
                            } else {
                                voiceService.setAudioEnabled(true);
                            }
                        } catch (RemoteException ex) {
                        }
                    }
                }
            } else {
                // Without record permission, an open mic is closed explicitly and the buttons show
                // the pressed-mute icon.
                if (!soundOff) {
                    LogUtils.e("\u672a\u6388\u6743\u65f6\uff0c\u5982\u679c\u662f\u5f00\u9ea6\u72b6\u6001\uff0c\u4e3b\u52a8\u5173\u9ea6=========>");
                    toggleMic(Boolean.TRUE);
                }
                ChatRoomBottomToolsView toolsView = this.bottomToolsView;
                if (toolsView != null) {
                    toolsView.btnMicVisible(View.VISIBLE, false);
                }
                ImageButton button = micButton;
                if (button != null) {
                    button.setVisibility(View.VISIBLE);
                    micButton.setImageResource(R.drawable.icon_chatroom_voice_mute_press);
                }
                ImageButton button2 = micButton2;
                if (button2 != null) {
                    button2.setVisibility(View.VISIBLE);
                    micButton2.setImageResource(R.drawable.icon_chatroom_voice_mute_press);
                }
                ImageButton button3 = micButton3;
                if (button3 != null) {
                    button3.setVisibility(View.VISIBLE);
                    micButton3.setImageResource(R.drawable.icon_chatroom_voice_mute_press);
                }
            }
        } else {
            // Not seated: voice is closed first, then every mic control is set to GONE.
            VoiceService2 voiceService = ChatRoomServiceManager.getInstance().getChatRoomService();
            if (voiceService != null) {
                try {
                    if (isMicOnly) {
                        voiceService.setMicEnabled(false);
                    } else {
                        voiceService.setAudioEnabled(false);
                    }
                } catch (RemoteException ex) {
                }
            }
            ChatRoomBottomToolsView toolsView = this.bottomToolsView;
            if (toolsView != null) {
                toolsView.btnMicVisible(View.GONE, false);
            }
            ImageButton button = micButton;
            if (button != null) {
                button.setVisibility(View.GONE);
            }
            ImageButton button2 = micButton2;
            if (button2 != null) {
                button2.setVisibility(View.GONE);
            }
            ImageButton button3 = micButton3;
            if (button3 != null) {
                button3.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void clearInput() {
        EditText edit = inputEdit;
        if (edit != null) {
            edit.setText("");
        }
    }

    /**
     * The password result is forwarded only when the host is ChatRoomActivity. Other hosts get
     * nothing.
     */
    public void notifyChatRoomActivity(boolean success, String chatRoomId) {
        FragmentActivity activity = getActivity();
        if (activity instanceof ChatRoomActivity) {
            ((ChatRoomActivity) activity).onPasswordResult(success, chatRoomId);
        }
    }

    // Asks for the overlay permission when needed; the callback gets whether the room may go on floating.
    public final void occupySeat(Consumer<Boolean> callback) {
        // With floating disabled, the callback gets false at once. An exception thrown by the
        // callback is swallowed.
        if (!floatWindowEnabled) {
            try {
                callback.accept(false);
            } catch (Exception ex) {
            }
            return;
        }
        // Overlay permission is checked only on Android M and later. Earlier versions go straight
        // to callback(true).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(getContext())) {
            // The previous dialog is dismissed and cleared, so a new one is built on every call.
            if (confirmDialog != null) {
                confirmDialog.dismiss();
                confirmDialog = null;
            }
            if (confirmDialog == null) {
                CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
                builder.setDarkTheme(true);
                builder.setTitle(ResUtil.getString(R.string.chat_room_permission_title));
                builder.setContent(ResUtil.getString(R.string.chat_room_permission_float_window));
                builder.setPositiveButton(ResUtil.getString(R.string.chat_room_permission_ok), view -> {
                    if (confirmDialog != null) {
                        confirmDialog.dismiss();
                    }
                    try {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                        startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        ToastUtil.s(R.string.chat_room_permission_float_window_simple);
                    }
                    // The broadcast goes out whether or not the settings screen could be opened.
                    ProcessBroadcastCenter.getInstance()
                            .action("ACTIVITY_FINISHED")
                            .broadcast(getContext());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                builder.setNegativeButton(ResUtil.getString(R.string.chat_room_permission_dissmiss), view -> {

                    // Declining while seated in a game template room with an active game warns the
                    // user instead of running the callback directly.
                    boolean hasSeat = ChatRoomSeatManager.getInstance().hasSelfSeat();
                    boolean hasActiveGame = ChatRoomSeatManager.getInstance().hasActiveGame();
                    boolean isGameActive = ChatRoomSeatManager.getInstance().isGameRoomActive();

                    if (ChatRoomSeatManager.getInstance().isGameTemplateRoom()
                            && hasSeat
                            && hasActiveGame
                            && isGameActive) {
                        // A seated user, or role 2, gets a single-button dialog that cannot be
                        // cancelled or closed by tapping outside. The callback is not handed to
                        // this dialog.
                        if (ChatRoomSeatManager.getInstance().isSelfOnSeat() || chatRoomEntity.getRole() == 2) {
                            BottomGameCommonlyDialog dialog = new BottomGameCommonlyDialog();
                            dialog.setTitleTips(ResUtil.getString(R.string.chat_room_game_ing));
                            dialog.setButtonTitleTips(ResUtil.getString(R.string.resString0875));
                            dialog.setShowCancel(false);
                            dialog.setCancelable(false);
                            dialog.show(getChildFragmentManager(), "BottomGameCommonlyDialog");
                            dialog.setActionListener(new GameDialogDismissListener(this, dialog));
                        } else {
                            BottomGameCommonlyDialog dialog = new BottomGameCommonlyDialog();
                            // The amount shown defaults to 40. Status 12 takes d_ygb from the
                            // undercover rule, and status 100 takes it from the game rule. For
                            // example, status 100 with no game rule still shows 40.
                            int ygb = 40;
                            if (ChatRoomSeatManager.getInstance().getRoomStatus() == 12) {
                                if (UnderCoverManager.getInstance().getRule() != null) {
                                    ygb = UnderCoverManager.getInstance().getRule().getD_ygb();
                                }
                            } else if (ChatRoomSeatManager.getInstance().getRoomStatus() == 100
                                    && ChatRoomGameState.getInstance().getRule() != null) {
                                ygb = ChatRoomGameState.getInstance().getRule().getD_ygb();
                            }
                            dialog.setTitleTips(ResUtil.getString(R.string.chat_room_game_ing_ygb,
                                    new Object[]{Integer.valueOf(ygb)}));
                            dialog.setButtonTitleTips(ResUtil.getString(R.string.resString0173));
                            dialog.show(getChildFragmentManager(), "BottomGameCommonlyDialog");
                            dialog.setActionListener(new GameDialogConfirmListener(this, callback, dialog));
                        }
                    } else {
                        // Outside an active game, the declined case is handed to
                        // runPermissionCallback.
                        runPermissionCallback(callback);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                // The shown dialog is kept so the positive button can dismiss it.
                confirmDialog = builder.show();
            } else if (!confirmDialog.isShowing()) {
                confirmDialog.show();
            }
        } else {
            try {
                callback.accept(true);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * The gift selection resets to tab 0 with no gift before the user card opens. A missing
     * seatUser parcel is passed on as null.
     */
    public final void showUserCardFromIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            ChatRoomUserEntity user = (ChatRoomUserEntity) extras.getParcelable("seatUser");
            GiftBoardManager.getInstance().setPosition(0);
            GiftBoardManager.getInstance().setSelectedGift((GiftEntity) null);
            openGiftPanel(user, ResUtil.getString(R.string.resString1000103), false);
        }
    }

    /**
     * With a status info parcel, a fresh room entity is built from it; without one, the cached
     * entity is used. If neither yields an entity, the screen finishes before roomId is set, and
     * nothing below runs.
     */
    public void initFromBundle(Bundle bundle) {
        ChatRoomStatusInfo statusInfo;
        if (bundle != null) {
            statusInfo = (ChatRoomStatusInfo) bundle.getParcelable("ChatRoomStatusInfo");
            directly = bundle.getBoolean("directly", false);
            if (statusInfo != null) {
                anchorId = statusInfo.getHid();
            }
            if (!directly) {
                // Only a non-direct entry clears the entered-from-float flag.
                ChatRoomFloatWindowManager.floatShown = false;
            }
        } else {
            statusInfo = null;
        }
        if (statusInfo == null) {
            chatRoomEntity = getCurrentRoomEntity();
        } else {
            chatRoomEntity = new ChatRoomEntity();
            chatRoomEntity.setId(statusInfo.getId());
            chatRoomEntity.setN_bg(statusInfo.getN_bg());
            chatRoomEntity.setN_bg_type(statusInfo.getN_bg_type());
            chatRoomEntity.setT(statusInfo.getT());
            chatRoomEntity.setTemplate(statusInfo.getTemplate());
            chatRoomEntity.setwType(statusInfo.getwType());
            chatRoomEntity.setFuid(statusInfo.getFuid());
            // These seat manager values may be overwritten below. A non-empty bundle wType
            // replaces this wType, and the bundle fuid always replaces this fuid, even with null.
            ChatRoomSeatManager.getInstance().setWType(statusInfo.getwType());
            ChatRoomSeatManager.getInstance().setFuid(statusInfo.getFuid());
        }
        ChatRoomEntity entity = chatRoomEntity;
        if (entity == null) {
            finish();
            return;
        }
        roomId = entity.getId();
        // The room id is persisted as the last selected chat room on every successful init.
        MmkvHelper.putLong("lastSelectedChatRoomId", roomId);
        // A direct entry keeps the room info already held by the seat manager. Any other entry
        // replaces it with one built around this entity.
        if (!directly) {
            ChatRoomInfo info = new ChatRoomInfo();
            if (statusInfo != null && statusInfo.getActivityInfo() != null) {
                info.setActivityInfo(statusInfo.getActivityInfo());
            }
            info.setRoom(chatRoomEntity);
            ChatRoomSeatManager.getInstance().updateRoomInfo(info);
        }
        if (bundle != null) {
            String from = bundle.getString("whereFrom", "");
            whereFrom = from;
            // isBackToGame is set only for this exact whereFrom value and is never reset to false
            // here.
            if (from != null && !StringUtils.isEmptyOrNullStr(from) && whereFrom.equals("\u8fd4\u56de\u6e38\u620f")) {
                isBackToGame = true;
            }
            isGodJumpIn = bundle.getBoolean("isGodJumpIn", false);
            paiDanId = bundle.getString("paiDanID", "");
            fromSource = bundle.getString("from");
            isFirstInRoom = bundle.getBoolean("isFirstInRoom", false);
            ChatRoomSeatManager.getInstance().setFirstInRoom(isFirstInRoom);
            firstInHandled = false;
            String wType = bundle.getString("wType");
            if (!TextUtils.isEmpty(wType)) {
                ChatRoomSeatManager.getInstance().setWType(ValueOf.toInt(wType));
            }
            ChatRoomSeatManager.getInstance().setFuid(bundle.getString("fuid"));
            chatRoomEntity.setExtParams(bundle.getString("extParams"));
            // A floatUrl on the room entity wins over the one in the bundle.
            String url = chatRoomEntity.getFloatUrl();
            if (StringUtils.isEmptyOrNullStr(url)) {
                url = bundle.getString("floatUrl");
            }
            // The same url as last time is not opened again. Calling this twice with one floatUrl
            // schedules only one open.
            if (!StringUtils.isEmptyOrNullStr(url) && !floatUrl.equals(url)) {
                floatUrl = url;
                // in-app links go to the router or the floating RN view, anything else opens in a web dialog
                getRootView().postDelayed(() -> {
                    try {
                        if (!floatUrl.startsWith("evmebex://globalFloatRNView") && !floatUrl.startsWith("evmebex://floatRNView")) {
                            if (floatUrl.startsWith("evmebex://")) {
                                Context router = getContext();
                                if (router != null) {
                                    SchemeRouter.dispatchWithParam(router, floatUrl, "", null);
                                }
                            } else {
                                WebViewDialogFragment.newInstance(floatUrl).show(getChildFragmentManager(), floatUrl);
                            }
                        } else {
                            handleLinkUrl(floatUrl);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }, 3000L);
            }
        }
    }

    public void setupInputField(@NonNull EditText edit) {
        edit.setFocusable(true);
        edit.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        edit.setSingleLine(false);
        edit.setImeOptions(EditorInfo.IME_ACTION_SEND);
    }

    @Override
    public void insertText(String content, int selectionBegin, int selectionLen) {
        resetChatStatus();
        if (keyBoardWidgets != null) {
            keyBoardWidgets.setVisibility(View.VISIBLE);
        }
        isAtBottom = true;
        if (inputEdit != null) {
            KeyboardUtils2.showSoftInput2(inputEdit);
            inputEdit.getEditableText().insert(selectionBegin, content);
        }
    }

    /**
     * Keyboard and more panel are hidden first, and the room gift config is copied to the board
     * manager before the dialog opens. This always returns true.
     */
    public boolean openGiftPanel(List<ChatRoomUserEntity> users, int position, long giftId, String source) {
        LogUtils.e("9006----------->" + ChatRoomSeatManager.getInstance().getRoomStatus());
        KeyboardUtils2.hideSoftInput(getContext());
        hidePanels();
        GiftBoardManager.getInstance().setFansUser(RoomStateHolder.getInstance().getFansUser());
        showGiftPanel(users, position, giftId, source);
        SensorsTracker event = new SensorsTracker();
        event.setEventName("giftPop");
        event.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomStatus());
        event.addProperty("giftSource", "\u793c\u7269\u6309\u94ae");
        event.track();
        return true;
    }

    /**
     * Clicks are ignored when not clickable, for a seated user in status 100 during a game, and
     * for a seated user in status 101. selectedSeat is stored before dispatch by seat type, and
     * anything that is not type 99, 1 or 2 is handled as a normal seat.
     */
    public final void onSeatClick(View view, int position, Seat seat, boolean clickable) {
        if (clickable) {
            boolean hasSeat = ChatRoomSeatManager.getInstance().hasSelfSeat();
            if (ChatRoomSeatManager.getInstance().getRoomStatus() == 100 && hasSeat && ChatRoomSeatManager.getInstance().hasActiveGame()) {
                return;
            }
            if (ChatRoomSeatManager.getInstance().getRoomStatus() == 101 && hasSeat) {
                return;
            }
            this.selectedSeat = seat;
            if (seat.getType() == 99) {
                onSeatItemClick(view, seat);
                return;
            }
            if (seat.getType() == 1) {
                showSeatMenu2(view, seat);
                return;
            }
            if (seat.getType() == 2) {
                showSeatMenu(view, seat);
                return;
            }
            onSeatClick(view, seat);
        }
    }
    public boolean isChecked;
    public RelativeLayout llAdmin;
    public boolean isHandled;
    public String cachedText;
    public TextView roomTopic;
    public boolean isLoading = false;
    public boolean isShowing = false;
    public boolean isQueueRunning = false;
    public boolean isEntrancePlaying = false;
    public int entranceType = 2;
    public DearGiftDialogView dearGiftDialogView = null;

    /**
     * Hook of the room modes: true when the mode took the click on an occupied seat itself.
     */
    public boolean onSeatClick(View view, int position, Seat seat) {
        return false;
    }

    public void onSeatClicked(View view, final int position, final Seat seat) {
        //选位
        if (seat == null) return;
        // An empty seat, or one with room id 0, needs microphone permission first. handleSeatClick
        // gets the grant result either way, so it must handle a refusal too.
        if (seat.isNoUser() || seat.getRoomId() == 0) {
            PermissionDialogHelper.requestAudioPermission(getActivity(), new PermissionCallback() {
                @Override
                public void onPermissionGranted(boolean granted) {
                    callSeatClicked(ChatRoomFragment.this, view, position, seat, granted);
                }
            });
        } else {
            // A true result means the click was consumed, and no user card or menu follows.
            if (onSeatClick(view, position, seat)) return;
            ChatRoomDialogMsg msg = new ChatRoomDialogMsg();
            msg.setSeat(seat);
            msg.setEight(true);
            msg.setIsFrom(1);
            if (seat.getType() == 2) {
                msg.setBoss(true);
            }
            if (!isAlived()) {
                return;
            }
            // The seat menu is offered only in room status 12 and only on the current user's own
            // seat. Even then, an active game shows the user card instead. Every other occupied
            // seat shows its user's card.
            if (ChatRoomSeatManager.getInstance().getRoomStatus() == 12 && UserSession.isCurrentUser(seat.getUser().getId())) {
                boolean hasGame = ChatRoomSeatManager.getInstance().hasActiveGame();
                if (hasGame) {
                    showUserCard(seat.getUser().getId());
                } else {
                    new SeatMenuDialog(getContext(), view, seat, ChatRoomFragment.this);
                }
            } else {
                showUserCard(seat.getUser().getId());
            }
        }
    }

    /**
     * 更新新消息提示
     *
     * @param rcvMsg
     */
    public void updateNewMsgTip(RecyclerView rcvMsg) {
        // Reaching the bottom resets both flags and the unread count. The new-message tip can then
        // only come back once hasNewMsg is set again.
        isAtBottom = RecyclerViewUtils.isSlideToBottom(rcvMsg);
        if (isAtBottom) {
            isMsgTipDismissed = false;
            hasNewMsg = false;
            if (atMsgTipView != null) {
                atMsgTipView.setVisibility(View.GONE);
                toggleView(atMsgTipView, false);
            }
            ChatRoomPresenterView.getInstance().clearUnread();
        } else {
            // Away from the bottom, the tip follows a fixed priority. A pending @ message wins;
            // next comes the new-message tip, unless the user dismissed it; otherwise the tip is
            // hidden. atMsgTipView may be null, so every use is guarded.
            ChatRoomListMsgBean msgBean = ChatRoomPresenterView.getInstance().getAtMessage();
            if (atMsgTipView != null) {
                // Made visible before the branches decide; the last branch hides it again when
                // there is nothing to announce.
                atMsgTipView.setVisibility(View.VISIBLE);
            }
            if (msgBean != null) {
                if (atMsgTipView != null) {
                    atMsgTipView.setText(ResUtil.getString(R.string.chat_room_at_msg));
                    onViewToggled(atMsgTipView, true, false);
                }
            } else if (!isMsgTipDismissed && hasNewMsg) {
                if (atMsgTipView != null) {
                    atMsgTipView.setText(ResUtil.getString(R.string.chat_room_new_msg));
                    onViewToggled(atMsgTipView, true, false);
                }
            } else {
                if (atMsgTipView != null) {
                    atMsgTipView.setVisibility(View.GONE);
                    toggleView(atMsgTipView, false);
                }
            }
        }
    }

    public void onRankItemClick(RankConfigBean entity, ArrayList<RankConfigBean> rankDatas) {
        if (entity == null) return;
        // Rapid repeat taps are dropped before any type is handled.
        if (DoubleClickCheck.isFastDoubleClick()) return;
        int target = entity.getType();
        // Type 1 opens the fans rank screen; types 2 and 3 open the rank list with 2 and 0
        // respectively; unknown types do nothing.
        switch (target) {
            case 1:
                IntentManager.get().setClass(getContext(), ChatRoomRank4RadioFansActivity.class).startActivity(getActivity());
                break;
            case 2:
                if (!isAlived()) {
                    return;
                }
                resetChatStatus();
                showRankList(2, rankDatas);
                break;
            case 3:
                if (!isAlived()) {
                    return;
                }
                resetChatStatus();
                showRankList(0, rankDatas);
                break;
            case 99: {
                if (entity == null || entity.getScheme() == null || StringUtils.isEmptyOrNullStr(entity.getScheme())) {
                    return;
                }
                // A scheme the router does not handle is opened as a URL through the gift module,
                // and only if that module exists. The game dialog is hidden first.
                boolean handled = SchemeRouter.dispatch(getContext(), entity.getScheme(), null);
                if (!handled) {
                    GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                    if (giftModule != null) {
                        hideGameDialog();
                        giftModule.requestGiftWithListener(getContext(), entity.getScheme(), "", null);
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    public void showSeatMenu(View view, Seat seat) {
        if (ChatRoomSeatManager.getInstance().getRole2() == 2 || ChatRoomSeatManager.getInstance().getRole2() == 3) {
            // While hasTypeTwo is set, the seat menu is skipped and the room is rejoined. Case 7
            // of onItemClick2 clears the flag after a type-2 seat is left.
            if (ChatRoomSeatManager.getInstance().getHasTypeTwo()) {
                getPresenter().enterRoom(ChatRoomSeatManager.getInstance().getRoomId());
            } else {
                new SeatMenuDialog(getContext(), view, seat, ChatRoomFragment.this);
            }

        }

    }

    public void onSeatAction(final Seat seat) {
        if (DoubleClickCheck.isFastDoubleClick()) return;
        if (seat == null || StringUtils.isEmptyOrNullStr(seat.getId())) return;


        // When isDearGiftAllowed() is false, this method returns without doing anything.
        if (!isDearGiftAllowed()) return;
        // The permission dialog is tied to the app's top activity, not this fragment's activity.
        PermissionDialogHelper.requestAudioPermission(AppManager.getAppManager().topActivity(), new PermissionCallback() {
            @Override
            public void onPermissionGranted(boolean granted) {
                // Unlike onSeatClicked, a refused permission ends here silently. handleSeatAction
                // runs only on a grant.
                if (granted) {
                    applySeat(ChatRoomFragment.this, seat);
                }
            }
        });
    }

    /**
     * Dispatches seat and room menu actions by id. Overlays are cleared first, and every action
     * needs both the room info and its room. chatRoomEntity is refreshed from them on each call
     * and supplies room_id below.
     */
    @Override
    public void onItemClick2(View view, int id, BundleData bundle) {
        clearOverlays();
        ChatRoomInfo userInfo = getChatRoomInfo();
        if (userInfo == null) {
            return;
        }
        chatRoomEntity = userInfo.getRoom();
        if (chatRoomEntity == null) {
            return;
        }
        // Captured here because the confirm callback of case 32 runs later and blocks by
        // owner.getGouhao().
        final ChatRoomUserEntity owner = chatRoomEntity.getOwner();

        switch (id) {
            case 1: {
                Seat seat = (Seat) bundle.get("seat");
                Map params = new HashMap<>();
                params.put("room_id", chatRoomEntity.getId());
                // user_id is added only for an occupied seat, so an empty seat sends room_id and
                // role alone. Role 1 here, role 3 in case 2.
                if (isSeatOccupied(seat)) {
                    params.put("user_id", ValueOf.toInt(seat.getUser().getId()));
                }
                params.put("role", 1);
                presenter.setRoomMemberRole(chatRoomEntity.getId(), isSeatOccupied(seat) ? ValueOf.toLong(seat.getUser().getId()) : 0, 1);
            }
            break;
            case 2: {
                Seat seat = (Seat) bundle.get("seat");
                Map params = new HashMap<>();
                params.put("room_id", chatRoomEntity.getId());
                if (isSeatOccupied(seat)) {
                    params.put("user_id", ValueOf.toInt(seat.getUser().getId()));
                }
                params.put("role", 3);
                presenter.setRoomMemberRole(chatRoomEntity.getId(), isSeatOccupied(seat) ? ValueOf.toLong(seat.getUser().getId()) : 0, 3);
            }
            break;
            case 3: {
                //禁言房间
                Seat seat = (Seat) bundle.get("seat");
                Map params = new HashMap<>();
                params.put("room_id", chatRoomEntity.getId());
                if (isSeatOccupied(seat)) {
                    params.put("user_id", ValueOf.toInt(seat.getUser().getId()));
                }
                // Case 3 sends mute 2 at once with flag false. Case 4 asks for confirmation first
                // and sends mute 1 with flag true.
                params.put("mute", 2);
                presenter.setRoomSwitch(JSON.toJSONString(params), false);
            }
            break;
            case 4: {
                final Seat seat = (Seat) bundle.get("seat");
                DialogHelper.showTipDialog(getContext(), 4, new ChatRoomActionCallback() {
                    @Override
                    public void onConfirm() {
                        //禁言房间
                        Map params = new HashMap<>();
                        // The room id is read inside the callback, at confirm time, not when the
                        // dialog opens.
                        params.put("room_id", ChatRoomFragment.accessGetChatRoomEntity(ChatRoomFragment.this).getId());
                        if (isSeatOccupied(seat)) {
                            params.put("user_id", ValueOf.toInt(seat.getUser().getId()));
                        }
                        params.put("mute", 1);
                        ((ChatRoomPresenter) ChatRoomFragment.accessPresenter(ChatRoomFragment.this))
                                .setRoomSwitch(JSON.toJSONString(params), true);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
            break;
            case 5: {
                final Seat seat = (Seat) bundle.get("seat");
                DialogHelper.showTipDialog(getContext(), 5, new ChatRoomActionCallback() {
                    @Override
                    public void onConfirm() {
                        if (isSeatOccupied(seat)) {
                            Map params = new HashMap<>();
                            params.put("user_id", ValueOf.toInt(seat.getUser().getId()));
                            params.put("room_id", ChatRoomFragment.accessGetChatRoomEntity(ChatRoomFragment.this).getId());
                            ((ChatRoomPresenter) ChatRoomFragment.getRoomPresenter(ChatRoomFragment.this))
                                    .checkRoomName(JSON.toJSONString(params));
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
            break;
            case 6: {
                // Only roles 2 and 3 reach onSeatAction. Tracking is sent only when the room info
                // and its room are present.
                if (ChatRoomSeatManager.getInstance().getRole2() != 2 && ChatRoomSeatManager.getInstance().getRole2() != 3) {
                    break;
                }
                Seat seat = (Seat) bundle.get("seat");
                if (seat != null) {
                    onSeatAction(seat);
                    if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null) {
                        SensorsTracker clickUp = new SensorsTracker();
                        clickUp.setEventName("ClickUp");
                        clickUp.addProperty("roomoperation", "其他");
                        clickUp.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getTemplate2());
                        clickUp.addProperty("chatroomID", getChatRoomInfo().getRoom().getId());
                        clickUp.addProperty("chatroomName", getChatRoomInfo().getRoom().getTitle());
                        clickUp.track();
                    }
                }
            }
            break;
            case 7:
                if (bundle != null && bundle.containsKey("seat")) {
                    final Seat seat = (Seat) bundle.get("seat");
                    if (seat != null) {
                        // Leaving uses the seat's own room id rather than chatRoomEntity, and API
                        // errors are shown as a toast.
                        ChatRoomModel.getInstance().leaveSeatById(ChatRoomFragment.this, seat.getRoomId(), seat.getId(), new LoadingObserver(getMvpView(), new PresenterCallbacks.ResultListener<Object>() {
                            @Override
                            public void onResult(Object data) {
                                if (seat.getType() == 2) {
                                    // Clearing this flag after a successful leave matters: while
                                    // it is set, showSeatMenu rejoins the room instead of opening
                                    // the seat menu.
                                    ChatRoomSeatManager.getInstance().setHasTypeTwo(false);
                                }
                            }
                        }, new PresenterCallbacks.ErrorListener() {
                            @Override
                            public void onApiError(ApiException err) {
                                ToastUtil.showToast(err.getErrorMsg());
                            }
                        }));
                    }
                }
                break;
            case 8: {
                Seat seat = (Seat) bundle.get("seat");
                if (seat != null) {
                    // extraParams is a field, so the last request's parameters stay on the
                    // fragment. Type 2 goes both into the JSON and into the second argument; case
                    // 29 does the same with 3.
                    extraParams = new HashMap();
                    extraParams.put("room_id", chatRoomEntity.getId());
                    extraParams.put("seat_id", seat.getId());
                    extraParams.put("type", 2);
                    presenter.checkRoomCode(JSON.toJSONString(extraParams), 2);
                }
                break;
            }
            case 9:
                presenter.setUserMute(chatRoomEntity.getId(), 3);
                break;
            case 11:
                openManageRoom();
                break;
            case 12:
                tryCloseRoom();
                break;
            case 21:
                // Seat setting asks for confirmation only when all five checks hold: a game room,
                // not settled, the user on a seat, an active game, and the user in the game.
                // Otherwise it runs directly.
                if (ChatRoomSeatManager.getInstance().isGameTemplateRoom() && !ChatRoomSeatManager.getInstance().isGameSettled()
                        && ChatRoomSeatManager.getInstance().hasSelfSeat() && ChatRoomSeatManager.getInstance().hasActiveGame()
                        && ChatRoomSeatManager.getInstance().isInGame()) {
                    // Ask for confirmation while a game is in progress
                    final BottomGameCommonlyDialog gameDialog = new BottomGameCommonlyDialog();
                    // 40 is shown when no game config applies. Types 12, 100 and 101 replace it
                    // with their config's getD_ygb() when that config exists; type 100 without an
                    // UnderCoverManager config still shows 40.
                    int gameCoins = 40;
                    if (ChatRoomSeatManager.getInstance().getRoomStatus() == 12) {
                        if (ChatRoomGameState.getInstance().getRule() != null) {
                            gameCoins = ChatRoomGameState.getInstance().getRule().getD_ygb();
                        }
                    } else if (ChatRoomSeatManager.getInstance().getRoomStatus() == 100) {
                        if (UnderCoverManager.getInstance().getRule() != null) {
                            gameCoins = UnderCoverManager.getInstance().getRule().getD_ygb();
                        }
                    } else if (ChatRoomSeatManager.getInstance().getRoomStatus() == 101
                            && InvertedChallengeState.getInstance().getRule() != null) {
                        gameCoins = InvertedChallengeState.getInstance().getRule().getD_ygb();
                    }
                    gameDialog.setTitleTips(ResUtil.getString(R.string.chat_room_game_ing_ygb, new Object[]{gameCoins}));
                    gameDialog.setButtonTitleTips(ResUtil.getString(R.string.a_0173));
                    gameDialog.show(getChildFragmentManager(), "BottomGameCommonlyDialog");
                    gameDialog.setActionListener(new BottomGameCommonlyDialog.ActionListener() {
                        @Override
                        public void onConfirm() {
                            // Runs the same action as the direct path below.
                            // dismissAllowingStateLoss avoids the exception a plain dismiss throws
                            // once the fragment state has been saved.
                            ChatRoomFragment.this.onSeatSettingAction(bundle);
                            gameDialog.dismissAllowingStateLoss();
                        }

                        @Override

                        public void onCancel() {

                        }
                    });
                    break;
                }
                onSeatSettingAction(bundle);
                break;
            case 23: {
                Seat seat = (Seat) bundle.get("seat");
                if (isSeatOccupied(seat)) {
                    ChatRoomUserEntity user = seat.getUser();
                    if (user != null) {
                        String ugo = user.getId();
                        String userName = user.getNickName();
                        FriendsManager friendsManager = ModuleHolder.getInstance().getFriendsManager();
                        if (friendsManager != null) {
                            // Tracking fires only when a friends manager exists, and before the
                            // chat opens.
                            SensorsTracker roomChat = new SensorsTracker();
                            roomChat.setEventName("RoomChat");
                            roomChat.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getTemplate2());
                            roomChat.addProperty("chatroomID", getChatRoomInfo() == null ? 0L : getChatRoomInfo().getRoom().getId());
                            roomChat.addProperty("chatroomName", getChatRoomInfo() == null ? "" : getChatRoomInfo().getRoom().getTitle());
                            roomChat.track();
                            friendsManager.addFriend(getActivity(), ugo, userName);
                        }
                    }
                }
            }
            break;
            case 24: {
                Seat seat = (Seat) bundle.get("seat");
                if (isSeatOccupied(seat)) {
                    // The gift board is reset to position 0 with no selected gift before the
                    // message is sent.
                    GiftBoardManager.getInstance().setPosition(0);
                    GiftBoardManager.getInstance().setSelectedGift((GiftEntity) null);
                    openGiftPanel(seat.getUser(), ResUtil.getString(R.string.a_1000103), false);
                }
                break;
            }
            case 27: {
                Seat seat = (Seat) bundle.get("seat");
                if (isSeatOccupied(seat)) {
                    // The profile card opens for any occupied seat. The tracking event also needs
                    // a non-empty room title and a seat user.
                    ModuleHolder.getInstance().getFocusModule().focusUserOrCancel(getContext(), seat.getUser().getId(), "聊天室卡片", false);
                    if (ChatRoomSeatManager.getInstance().getRoomInfo() != null &&
                            ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null &&
                            !StringUtils.isEmptyOrNullStr(ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getTitle()) &&
                            seat.getUser() != null) {
                        SensorsTracker roomoperation = new SensorsTracker();
                        roomoperation.setEventName("roomoperation");
                        roomoperation.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getTemplate2());
                        roomoperation.addProperty("chatroomID", ChatRoomSeatManager.getInstance().getRoomId());
                        roomoperation.addProperty("chatroomName", ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getTitle());
                        roomoperation.addProperty("roomObjectID", seat.getUser().getId());
                        roomoperation.addProperty("roomObjectName", seat.getUser().getNickName());
                        roomoperation.addProperty("roomoperation", "到个态页");
                        roomoperation.track();
                    }
                }
                break;
            }
            case 28:
                presenter.setUserMute(chatRoomEntity.getId(), 2);
                break;
            case 29: {
                Seat seat = (Seat) bundle.get("seat");
                if (seat != null) {
                    extraParams = new HashMap();
                    extraParams.put("room_id", chatRoomEntity.getId());
                    extraParams.put("seat_id", seat.getId());
                    extraParams.put("type", 3);
                    presenter.checkRoomCode(JSON.toJSONString(extraParams), 3);
                }
                break;
            }
            case 31:
                presenter.setUserMute(chatRoomEntity.getId(), 3);
                break;
            case 32:
                DialogHelper.showTipDialog(getContext(), 32, new ChatRoomActionCallback() {
                    @Override
                    public void onConfirm() {
                        ((ChatRoomPresenter) ChatRoomFragment.accessPresenter(ChatRoomFragment.this)).blockUserByName(owner.getGouhao());
                        ChatRoomFragment fragment = ChatRoomFragment.this;
                        fragment.showDefaultLoadingDialog(fragment.getActivity());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case 33:
                openManageRoom();
                break;
            case 35: {
                Integer intType = (Integer) bundle.get("black");
                Seat seat = (Seat) bundle.get("seat");
                if (isSeatOccupied(seat)) {
                    // "black" picks the action: 1 loads the room page, 2 enters by code, and other
                    // values do nothing. The inner break leaves the switch.
                    if (intType == 1) {
                        presenter.loadRoomPage(seat.getUser().getId());
                        break;
                    }
                    if (intType == 2) {
                        presenter.enterRoomByCode(seat.getUser().getId());
                    }
                }
            }
            break;
            case 36:
                presenter.setUserMute(chatRoomEntity.getId(), 12);
                break;
            case 37: {
                Seat seat = (Seat) bundle.get("seat");
                if (isSeatOccupied(seat)) {
                    ChatRoomUserEntity user = seat.getUser();
                    if (user != null) {
                        String ugo = user.getId();
                        String userName = user.getNickName();
                        // No mention is inserted for the current user, or when the id or nickname
                        // is empty.
                        if (atManager != null && !StringUtils.isEmpty(ugo) && !StringUtils.isEmpty(userName) && !UserSession.isCurrentUser(ugo)) {
                            atManager.insertMention(ugo, userName);
                        }
                    }
                }
            }
            break;
            case 41: {
                ChatRoomInfo room = getChatRoomInfo();
                // The play dialog opens only when a guide URL is present.
                if (room != null && room.getGuide() != null && EmptyUtils.isNotEmpty(room.getGuide().getUrl())) {
                    ChatRoomPlayDialog frag = ChatRoomPlayDialog.newInstance(room.getGuide().getUrl());
                    frag.show(getChildFragmentManager(), frag.getFragmentTag());
                    trackRoomOperation("玩法帮助");
                }
            }
            break;
            default:
                break;
        }


    }

    public void openRnActivity(Context context, String props, String routeName) {
        Intent intent = new Intent();
        // The target is named by string, so when no such activity exists the catch below shows a
        // toast instead of crashing.
        intent.setClassName(context, "com.evmebex.reactnative.activity.LYGRNActivity");
        Bundle bundle = new Bundle();
        bundle.putString("routeName", routeName);
        bundle.putString("json", props);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtras(bundle);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.s("not rn apk");
        }
    }

    //座位设置
    public void onSeatSettingAction(BundleData bundle) {
        // The whole action goes through DoubleClickCheck. History loads only for a seat with an
        // id, and only when hasGuest holds for the current user. extraParams is overwritten.
        DoubleClickCheck.check(view -> {
            final Seat seat = (Seat) bundle.get("seat");
            if (seat != null && !StringUtils.isEmptyOrNullStr(seat.getId())
                    && ChatRoomSeatManager.getInstance().hasGuest(UserSession.getHxUserId())) {
                extraParams = new HashMap();
                extraParams.put("room_id", chatRoomEntity.getId());
                extraParams.put("seat_id", seat.getId());
                presenter.loadRoomHistory(JSON.toJSONString(extraParams));
            }
        });
    }


    public final void requestRoomSetting(int type1, int mode1, int open, int gameShowState) {
        // Both ids are converted from long to int by ValueOf.toInt before the call. The result is
        // ignored, and only errors surface, as a toast.
        long hostUserId = UserSession.getHxUserIdAsLong();
        long roomId = ChatRoomSeatManager.getInstance().getRoomId();
        ChatRoomModel.getInstance().updateRoomSetting(ChatRoomFragment.this, ValueOf.toInt(hostUserId), ValueOf.toInt(roomId),
                type1, mode1,
                open, gameShowState,
                new LoadingObserver(null, new PresenterCallbacks.ResultListener<Object>() {
                    @Override
                    public void onResult(final Object data) {


                    }
                }, new PresenterCallbacks.ErrorListener() {
                    @Override
                    public void onApiError(ApiException err) {
                        ToastUtil.showToast(err.getErrorMsg());
                    }
                }));

    }

    public final void requestSeatSetting(int micStatus, int dialogSeatId, int isNeed) {
        long hostUserId = UserSession.getHxUserIdAsLong();
        long roomId = ChatRoomSeatManager.getInstance().getRoomId();
        // The model call gets micStatus, isNeed, dialogSeatId, which is not the order of this
        // method's own parameters. Keep the two in step when changing either signature.
        ChatRoomModel.getInstance().updateSeatSetting(ChatRoomFragment.this, ValueOf.toInt(hostUserId), ValueOf.toInt(roomId),
                micStatus, isNeed, dialogSeatId,
                new LoadingObserver(null, new PresenterCallbacks.ResultListener<Object>() {
                    @Override
                    public void onResult(final Object data) {


                    }
                }, new PresenterCallbacks.ErrorListener() {
                    @Override
                    public void onApiError(ApiException err) {
                        ToastUtil.showToast(err.getErrorMsg());
                    }
                }));

    }
    public View buf1View;

    public void initFloatMenuClick(@NonNull FloatMenu floatMenu, int offset) {
        floatMenu.setOnItemClickListener((view, position) -> {
            ChatRoomInfo info = getChatRoomInfo();
            // A room with a guide shows one more menu entry (41), so the positions depend on it and on the seat role.
            boolean hasGuide = info != null && info.getGuide() != null
                    && EmptyUtils.isNotEmpty(info.getGuide().getUrl());
            int role = ChatRoomSeatManager.getInstance().getRole2();
            // The index is the tapped position plus the offset, so a caller whose menu leaves out
            // leading entries still lands on the same table; for example, offset 1 and position 0
            // give index 1. An index with no case is ignored through the default branches.
            int index = position + offset;
            if (hasGuide) {
                // Each role has its own fixed order of entries, and every action after an index is
                // shifted by the optional guide entry (41). If an entry is added to or removed
                // from the menu, every later index in the matching role table has to move with it.
                switch (role) {
                    // Role 2 has no favorite toggle: index 1 is item 33, followed by items 12 and
                    // 13. Role 3 has item 11, role 4 has items 32, 33 and 12, and any other role
                    // has only item 13 between the favorite toggle and exit.
                    case 2:
                        switch (index) {
                            case 0:
                                shareRoom();
                                break;
                            case 1:
                                onItemClick2((View) null, 33, (BundleData) null);
                                break;
                            case 2:
                                onItemClick2((View) null, 41, (BundleData) null);
                                break;
                            case 3:
                                onItemClick2((View) null, 12, (BundleData) null);
                                break;
                            case 4:
                                onItemClick2((View) null, 13, (BundleData) null);
                                break;
                            case 5:
                                exitAndFinish();
                                break;
                            default:
                                break;
                        }
                        break;
                    case 3:
                        switch (index) {
                            case 0:
                                shareRoom();
                                break;
                            case 1:
                                // If the room is already a favorite, this entry unfavorites it;
                                // otherwise it sends a room system message of type -1.
                                if (isRoomSubscribed()) {
                                    refreshRoomBanner(roomId);
                                } else {
                                    sendRoomSystemMessage(roomId, -1, "聊天室房间");
                                }
                                break;
                            case 2:
                                onItemClick2((View) null, 41, (BundleData) null);
                                break;
                            case 3:
                                onItemClick2((View) null, 11, (BundleData) null);
                                break;
                            case 4:
                                onItemClick2((View) null, 13, (BundleData) null);
                                break;
                            case 5:
                                exitAndFinish();
                                break;
                            default:
                                break;
                        }
                        break;
                    case 4:
                        switch (index) {
                            case 0:
                                shareRoom();
                                break;
                            case 1:
                                if (isRoomSubscribed()) {
                                    refreshRoomBanner(roomId);
                                } else {
                                    sendRoomSystemMessage(roomId, -1, "聊天室房间");
                                }
                                break;
                            case 2:
                                onItemClick2((View) null, 32, (BundleData) null);
                                break;
                            case 3:
                                onItemClick2((View) null, 33, (BundleData) null);
                                break;
                            case 4:
                                onItemClick2((View) null, 41, (BundleData) null);
                                break;
                            case 5:
                                onItemClick2((View) null, 12, (BundleData) null);
                                break;
                            case 6:
                                onItemClick2((View) null, 13, (BundleData) null);
                                break;
                            case 7:
                                exitAndFinish();
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        switch (index) {
                            case 0:
                                shareRoom();
                                break;
                            case 1:
                                if (isRoomSubscribed()) {
                                    refreshRoomBanner(roomId);
                                } else {
                                    sendRoomSystemMessage(roomId, -1, "聊天室房间");
                                }
                                break;
                            case 2:
                                onItemClick2((View) null, 41, (BundleData) null);
                                break;
                            case 3:
                                onItemClick2((View) null, 13, (BundleData) null);
                                break;
                            case 4:
                                exitAndFinish();
                                break;
                            default:
                                break;
                        }
                        break;
                }
            } else {
                switch (role) {
                    case 2:
                        switch (index) {
                            case 0:
                                shareRoom();
                                break;
                            case 1:
                                onItemClick2((View) null, 33, (BundleData) null);
                                break;
                            case 2:
                                onItemClick2((View) null, 12, (BundleData) null);
                                break;
                            case 3:
                                onItemClick2((View) null, 13, (BundleData) null);
                                break;
                            case 4:
                                exitAndFinish();
                                break;
                            default:
                                break;
                        }
                        break;
                    case 3:
                        switch (index) {
                            case 0:
                                shareRoom();
                                break;
                            case 1:
                                if (isRoomSubscribed()) {
                                    refreshRoomBanner(roomId);
                                } else {
                                    sendRoomSystemMessage(roomId, -1, "聊天室房间");
                                }
                                break;
                            case 2:
                                onItemClick2((View) null, 11, (BundleData) null);
                                break;
                            case 3:
                                onItemClick2((View) null, 13, (BundleData) null);
                                break;
                            case 4:
                                exitAndFinish();
                                break;
                            default:
                                break;
                        }
                        break;
                    case 4:
                        switch (index) {
                            case 0:
                                shareRoom();
                                break;
                            case 1:
                                if (isRoomSubscribed()) {
                                    refreshRoomBanner(roomId);
                                } else {
                                    sendRoomSystemMessage(roomId, -1, "聊天室房间");
                                }
                                break;
                            case 2:
                                onItemClick2((View) null, 32, (BundleData) null);
                                break;
                            case 3:
                                onItemClick2((View) null, 33, (BundleData) null);
                                break;
                            case 4:
                                onItemClick2((View) null, 12, (BundleData) null);
                                break;
                            case 5:
                                onItemClick2((View) null, 13, (BundleData) null);
                                break;
                            case 6:
                                exitAndFinish();
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        switch (index) {
                            case 0:
                                shareRoom();
                                break;
                            case 1:
                                if (isRoomSubscribed()) {
                                    refreshRoomBanner(roomId);
                                } else {
                                    sendRoomSystemMessage(roomId, -1, "聊天室房间");
                                }
                                break;
                            case 2:
                                onItemClick2((View) null, 13, (BundleData) null);
                                break;
                            case 3:
                                exitAndFinish();
                                break;
                            default:
                                break;
                        }
                        break;
                }
            }
        });
    }

    public void openGiftPanel(ChatRoomUserEntity preTarget, String bean_num, boolean isAll) {
        ChatRoomUserEntity presentTarget = preTarget;
        // While a seat action is pending, the combo progress and the switch are hidden and the
        // gift and action buttons are shown again before the panel opens.
        if (hasSeatPending) {
            progressBar.stop();
            progressBar.setVisibility(View.GONE);
            combSwitchLayout.setVisibility(View.GONE);
            giftButton2.setVisibility(View.VISIBLE);
            if (buf2Button != null)
                buf2Button.setVisibility(View.VISIBLE);
            if (actionButton != null)
                actionButton.setVisibility(View.VISIBLE);
        }

        // Each time the panel opens, auto-combo starts off and the switch icon matches that state.
        autoComboOff = false;
        combSwitchLayout.setShowSwitch(R.drawable.icon_chat_room_comb_off);

        keyBoardWidgets.reset();
        SensorsTracker sensorsTracker = new SensorsTracker();
        sensorsTracker.setEventName("giftPop");
        sensorsTracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
        sensorsTracker.addProperty("giftSource", "礼物按钮");
        sensorsTracker.track();

        // presentTarget must not be null. Depending on the seat state, this method mutates the
        // passed entity (seat description or selection) before it is shown.
        if (ChatRoomSeatManager.getInstance().isTypeTwoSeat(presentTarget.getId())) {
            List<ChatRoomUserEntity> list = new ArrayList<>();
            // A type-two seat target is shown alone, labelled "Boss".
            presentTarget.setSeatDesc("Boss");
            list.add(presentTarget);
            showGiftPanel(list, 0, 0L, bean_num);
        } else {
            if (ChatRoomSeatManager.getInstance().hasGuest(presentTarget.getId())) {
                // When the current user is the target, the label comes from their own seat's
                // description, and it is empty if they have no seat or position.
                if (presentTarget.getId().equals(UserSession.getHxUserId())) {
                    Seat seat = ChatRoomSeatManager.getInstance().getSeatByUserId(UserSession.getHxUserId());
                    String seatDesc = "";
                    if (seat != null && seat.getSeatPositionBean() != null) {
                        seatDesc = seat.getSeatPositionBean().getDescription();
                    }
                    List<ChatRoomUserEntity> list = new ArrayList<>();
                    presentTarget.setSeatDesc(seatDesc);
                    list.add(presentTarget);
                    showGiftPanel(list, 0, 0L, bean_num);
                } else {
                    // Any other guest target shows the user list the seat manager returns for that
                    // id.
                    showGiftPanel(ChatRoomSeatManager.getInstance().getUsers(presentTarget.getId()), 0, 0L, bean_num);
                }
            } else {
                List<ChatRoomUserEntity> list = new ArrayList<>();
                // A target with no seat is shown alone and preselected.
                presentTarget.setSelected(true);
                list.add(presentTarget);
                showGiftPanel(list, 0, 0L, bean_num);
            }
        }
    }


    public void sendChatText(@NonNull String target, boolean dontAllocate, int dontAllocate1) {
        if (StringUtils.isEmpty(target)) {
            return;
        }
        if (getChatRoomInfo() == null || getChatRoomInfo().getRoom() == null) {
            return;
        }
        // The template is marked as shown today before the lock check, so a send that is handed
        // to the room still counts.
        ChatRoomPlayManager.getInstance().markTemplateShownToday("sendMsg");
        // A locked room hands the text to its own handler (the play room's guess) instead of
        // sending it, but only when dontAllocate is true.
        if (isRoomLocked() && dontAllocate) {
            onTipText(target);
            return;
        }
        UserSession.fetchUserInfo(userBasic -> {
            List mentionList = null;
            if (atManager != null) {
                mentionList = atManager.getMentionPositions();
            }
            // With the speaker on and dontAllocate set, the text goes through searchRoomsByTags
            // instead of being sent as a chat message.
            if (keyBoardWidgets != null && keyBoardWidgets.isSpeakerOn() && dontAllocate) {
                // The presenter is null-checked inside the callback rather than before
                // fetchUserInfo.
                if (presenter != null) {
                    presenter.searchRoomsByTags(target, ChatRoomSeatManager.getInstance().getRoomId(), mentionList);
                }
            } else {
                // The capacity is 11 because the map holds at most 11 entries: seven session and
                // room keys plus four VIP keys.
                Map<String, Object> customMsg = new HashMap<>(11);
                customMsg.put("ut", UserSession.getUpdateTime());
                customMsg.put("gouhao", UserSession.getUserGouhao());
                customMsg.put("user_id", UserSession.getHxUserId());
                customMsg.put("avatar", UserSession.getUserAvatar());
                customMsg.put("username", UserSession.getUserName());
                customMsg.put("cr_s_role", ChatRoomSeatManager.getInstance().getRole2());
                customMsg.put("roomId", ChatRoomSeatManager.getInstance().getRoomId());
                // The VIP keys are added only when user info was fetched, so receivers may get the
                // message without them.
                if (userBasic != null) {
                    customMsg.put("vip_level", userBasic.getVipLevel());
                    customMsg.put("vip_status", userBasic.getVipStatus());
                    customMsg.put("vip_icon", userBasic.getVipIcon());
                    customMsg.put("vip_frame", userBasic.getVipFrame());
                }
                // getChatRoomInfo() is read again inside the callback, and the room-info null
                // check at the top of the method was made before fetchUserInfo was called.
                String conversation = IMUtil.createConversationId(MessageType.RoomChat, UserSession.getHxUserId(), getChatRoomInfo().getRoom().getId() + "");
                Gson gson = new GsonBuilder().create();
                String customMsgBody = gson.toJson(customMsg);
                if (presenter != null) {
                    presenter.createRoom(conversation, target, customMsgBody, 1, dontAllocate1, mentionList);
                }
            }
        });
    }


    public void sendRoomSystemMessage(long id, int type, String message) {
        presenter.sendSystemMessage(id, type, message);
    }

    @Override
    public void showRoomDialog(int code, String message, String param, int flag) {
        // Code 10088 only opens the recharge dialog. It shows no toast and records no failure
        // event.
        if (code == 10088) {
            openRechargeDialog("送礼充值");
            return;
        }
        // This local roomId is 0 when room info or the room is missing.
        long roomId = 0;
        if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null) {
            roomId = getChatRoomInfo().getRoom().getId();
        }
        if (!StringUtils.isEmptyOrNullStr(message)) {
            ToastUtil.s(message);
        }
        // Flag 1 is text, 2 is emoji, 101 is gift and 102 is backpack. Any other flag is recorded
        // with an empty type.
        String type = "";
        switch (flag) {
            case 1:
                type = "文字";
                break;
            case 2:
                type = "表情";
                break;
            case 101:
                type = "送礼";
                break;
            case 102:
                type = "背包";
                break;
            default:
                break;
        }
        // The event records errorCode "400" whatever the code passed in. The property names are
        // used exactly as spelled ("conTpye", "msgTpye"), and renaming them changes the keys that
        // get recorded.
        SensorsTracker sensorsTracker = new SensorsTracker();
        sensorsTracker.setEventName("IMMsgSendFailureError");
        sensorsTracker.addProperty("conTpye", "聊天室");
        sensorsTracker.addProperty("msgTpye", type);
        sensorsTracker.addProperty("senderId", UserSession.getHxUserId());
        sensorsTracker.addProperty("receiverId", roomId + "");
        sensorsTracker.addProperty("content", param);
        sensorsTracker.addProperty("errorCode", "400");
        sensorsTracker.addProperty("errorDes", message);
        sensorsTracker.addProperty("netType", NetworkUtil.getNetworkType(getContext()));
        sensorsTracker.track();
    }

    /**
     * Both the image and the background are set to a 1px transparent drawable, so no earlier
     * bitmap or background stays visible in a reused view.
     */
    public final void clearImage(ImageView imageView) {
        if (imageView != null) {
            imageView.setImageResource(R.drawable.trans_1px);
            imageView.setBackgroundResource(R.drawable.trans_1px);
        }
    }

    public void loadImageInto(String imageUrl, ImageView imageView) {
        // The callback clears the view whatever the load result was.
        app.image2.ImageLoader2.load(imageView, imageUrl, imageResult -> {
            if (imageView != null) {
                clearImage(imageView);
            }
        });
    }

    @Override
    public void showRoomNotice(int code, String message, String param) {
        if (!StringUtils.isEmptyOrNullStr(message)) {
            // The field roomId is used here, because the local roomId is declared only below. The
            // first batch gift of the popup is added back to the stored batch gifts for that room
            // when the server answers -6002.
            ToastUtil.s(message);
        }
        if (code == (-6002) && giftNumPopup != null) {

            BatchGift batchGift = giftNumPopup.getFirstGift();
            if (batchGift != null) {
                GiftManageUtil.getInstance(getContext()).addBatchGift(roomId, batchGift);
            }
        }
        long roomId = 0;
        if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null) {
            roomId = getChatRoomInfo().getRoom().getId();
        }
        SensorsTracker sensorsTracker = new SensorsTracker();
        sensorsTracker.setEventName("IMMsgSendFailureError");
        sensorsTracker.addProperty("conTpye", "聊天室");
        sensorsTracker.addProperty("msgTpye", "背包");
        sensorsTracker.addProperty("senderId", UserSession.getHxUserId());
        sensorsTracker.addProperty("receiverId", roomId + "");
        sensorsTracker.addProperty("content", param);
        sensorsTracker.addProperty("errorCode", "400");
        sensorsTracker.addProperty("errorDes", message);
        sensorsTracker.addProperty("netType", NetworkUtil.getNetworkType(getContext()));
        sensorsTracker.track();

    }

    /**
     * The dialog is dismissed first. The listener always gets false, and any exception it throws
     * is swallowed so that the exit steps below still run.
     */
    public final void dismissAndExit(Consumer<Boolean> listener) {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        try {
            listener.accept
                    (false);
        } catch (Exception e) {
        }
        // A room summary is requested only for a positive room id. It is requested before
        // resetRoomState2() runs, while the seat manager still holds the id.
        if (ChatRoomSeatManager.getInstance().getRoomId() > 0) {
            ChatRoomModel.getInstance().getRoomSummary(null, ChatRoomSeatManager.getInstance().getRoomId(), new QuietObserver<>(null, result -> {}, error -> {}));
        }
        // State is reset before finish().
        resetRoomState2();
        finish();
    }

    @Override
    public void onRocketGift(@NonNull ChatRoomRocketGiftBean chatRoomRocketGiftBean) {

        // Both views are copied into locals so the checks and the loop call below work on the same
        // instances.
        GiftAllRocketView giftRocketView = this.giftRocketView;
        GiftAllSeatView giftSeatView = this.giftSeatView;
        if (giftRocketView == null || giftSeatView == null)
            return;
        // A rocket gift is looped only while gift animation is not paused, no seat gift is running
        // and the rocket view is attached to a window. Otherwise this call returns without
        // looping.
        boolean seatGiftRunning = giftAnimPaused || giftSeatView.isRunning();
        boolean isCantShow = (seatGiftRunning || !giftRocketView.isAttachedToWindow());
        if (isCantShow) {
            return;
        }
        giftRocketView.looperGift();
    }


    public void handleMsgClickWithId(ChatRoomListMsgBean bean, int parma, int viewId, long param, int flag) {
        if (viewId == 101) {
            ChatRoomPlayGameSystemNotify gameConfig = bean.getChatRoomPlayGameSystemNotify();
            // Game notify clicks (view id 101) need a live fragment and a notify config on the
            // bean. The long param is passed on as a string.
            if (!isAlived() || gameConfig == null) {
                return;
            }
            showTopHint("" + param);
        } else {
            // All other view ids go to handleMsgClick, which does not receive param.
            handleMsgClick(bean, parma, viewId, flag);
        }
    }
    public boolean roomFlag;

    /**
     * Opens a user card for a tapped chat list message. msgType selects which bean is read. For
     * gift and buy-fans messages, clickType 1 means the sender or compere side and any other value
     * means the receiver or user side. A null bean, an unknown msgType or a fragment that is no
     * longer alive opens nothing.
     */
    public void handleMsgClick(ChatRoomListMsgBean chatRoomListMsgBean, int p, int msgType, int clickType) {
        if (msgType == 2) {
            ChatRoomMsgBean chatRoomMsgBean = chatRoomListMsgBean.getChatRoomMsgBean();
            if (!isAlived()) {
                return;
            }

            if (chatRoomMsgBean != null) {
                // Every branch checks the privilege of the user whose card would open and stops
                // silently when the check fails. For msgType 15 there is no such check.
                if (!PrivilegeChecker.isPrivileged(chatRoomMsgBean.getUserId(), chatRoomMsgBean.getNobilityInfo())) {
                    return;
                }

                this.showUserCard(chatRoomMsgBean.getUserId() + "");
            }

        } else if (msgType == 18) {
            ChatRoomVodBean chatRoomVodBean = chatRoomListMsgBean.getChatRoomVodBean();
            if (!isAlived()) {
                return;
            }

            if (chatRoomVodBean != null && chatRoomVodBean.getChatRoomUserExt() != null) {
                if (!PrivilegeChecker.isPrivileged(chatRoomVodBean.getUserId(), chatRoomVodBean.getChatRoomUserExt().getNobilityInfo())) {
                    return;
                }

                // For on-demand messages, clickType 1 opens the requester's card and any other
                // value opens the owner's card.
                if (clickType == 1) {
                    this.showUserCard(chatRoomVodBean.getUserId() + "");
                } else {
                    this.showUserCard(chatRoomVodBean.getOwnerId() + "");
                }

            }
        } else if (msgType == 12) { //礼物
            ChatRoomReceiveGiftBean receiveGiftBean = chatRoomListMsgBean.getChatRoomGiftsBean();
            if (!isAlived()) {
                return;
            }
            if (null != receiveGiftBean) {
                if (clickType == 1) //Sender clicked
                {
                    if (!PrivilegeChecker.isPrivileged(receiveGiftBean.getSender_id(), receiveGiftBean.getSender())) {
                        return;
                    }
                    this.showUserCard(ValueOf.toString(receiveGiftBean.getSender_id()));
                } else {  //receiver clicked.
                    if (!PrivilegeChecker.isPrivileged(receiveGiftBean.getReceiver_id(), receiveGiftBean.getReceiver())) {
                        return;
                    }
                    this.showUserCard(ValueOf.toString(receiveGiftBean.getReceiver_id()));
                }
            }
        } else if (msgType == 5) {
            ChatRoomIntoOutBean chatRoomIntoOutBean = chatRoomListMsgBean.getChatRoomIntoRoomBean();
            if (!isAlived()) {
                return;
            }
            if (null != chatRoomIntoOutBean) {
                if (!PrivilegeChecker.isPrivileged(chatRoomIntoOutBean.getUserId(), chatRoomIntoOutBean.getNobilityInfo())) {
                    return;
                }
                this.showUserCard(chatRoomIntoOutBean.getUserId() + "");
            }
        } else if (msgType == 6) {
            ChatRoomReceiveGiftBean chatRoomReceiveGiftBean = chatRoomListMsgBean.getChatRoomGiftsBean();
            if (null == chatRoomReceiveGiftBean) return;
            String tempUserId; //用户ID
            if (clickType == 1) { //sender clicked
                if (!PrivilegeChecker.isPrivileged(chatRoomReceiveGiftBean.getSender_id(), chatRoomReceiveGiftBean.getSender())) {
                    return;
                }
                tempUserId = chatRoomReceiveGiftBean.getSender_id() + "";
            } else { //receiver clicked.
                if (!PrivilegeChecker.isPrivileged(chatRoomReceiveGiftBean.getReceiver_id(), chatRoomReceiveGiftBean.getReceiver())) {
                    return;
                }
                tempUserId = chatRoomReceiveGiftBean.getReceiver_id() + "";
            }
            if (!isAlived()) {
                return;
            }
            this.showUserCard(tempUserId + "");
        } else if (msgType == 9) {
            RedPacketPushBean redPacketPushBean = chatRoomListMsgBean.getRedPacketPushBean();
            if (redPacketPushBean == null) {
                return;
            }
            if (!PrivilegeChecker.isPrivileged(redPacketPushBean.getUser_id(), redPacketPushBean.getNobilityInfo())) {
                return;
            }
            if (!isAlived()) {
                return;
            }
            this.showUserCard(redPacketPushBean.getUser_id() + "");
        } else if (msgType == 10) {
            ChatRoomBuyFansBean chatRoomBuyFansBean = chatRoomListMsgBean.getChatRoomBuyFansBean();
            if (chatRoomBuyFansBean == null) {
                return;
            }
            if (!isAlived()) {
                return;
            }
            if (clickType == 1) {
                if (!PrivilegeChecker.isPrivileged(chatRoomBuyFansBean.getCompereId(), chatRoomBuyFansBean.getNobilityInfo())) {
                    return;
                }
                this.showUserCard(chatRoomBuyFansBean.getCompereId() + "");

            } else {
                // The buying user is nested and may be absent, which is checked before its
                // privilege is read.
                if (chatRoomBuyFansBean.getUser() == null) {
                    return;
                }
                if (!PrivilegeChecker.isPrivileged(chatRoomBuyFansBean.getUser().getUserId(), chatRoomBuyFansBean.getUser().getNobilityInfo())) {
                    return;
                }
                this.showUserCard(chatRoomBuyFansBean.getUser().getUserId() + "");
            }
        }else if( msgType == 15 ) {
            ChatRoomSurpriseMsgBean chatRoomSurpriseMsgBean = chatRoomListMsgBean.getChatRoomSurpriseMsgBean();
            if (chatRoomSurpriseMsgBean == null) {
                return;
            }
            if (!isAlived()) {
                return;
            }
            this.showUserCard(ValueOf.toString(chatRoomSurpriseMsgBean.getSenderId()));
        } else if (msgType == 16
            || msgType == 19){
            ChatRoomCommonScreenMessage screenMessage = chatRoomListMsgBean.getChatRoomCommonScreenMessage();
            if (screenMessage == null || screenMessage.getHighlight() == null || screenMessage.getHighlight().size() == 0)
                return;
            // clickType is the index of the highlighted user
            if (clickType < 0 || clickType >= screenMessage.getHighlight().size()) {
                return;
            }
            if (!isAlived()) {
                return;
            }
            this.showUserCard(ValueOf.toString(screenMessage.getHighlight().get(clickType).getUserId()));
        }
    }

    /**
     * Confirms and performs a jump to the room named by a gift or headline. The dialog text and
     * the way the jump happens depend on the gift kind, the current template and the user's own
     * role or seat.
     */
    public final void joinRoom(RoomGiftInfo giftInfo) {
        if(giftInfo==null || giftInfo.getRoomId() == 0){
            ToastUtil.s( R.string.chat_room_error_join);
            return;
        }

        // Returns with no dialog when the launcher rejects the jump because of an appointment.
        if(ChatRoomLauncher.rejectIfInAppointment(getContext(), "其他")) return;
        // Joining the room already open only shows a toast. A null gift or a room id of 0 was
        // already rejected above.
        if(giftInfo.getRoomId() == this.roomId){
            ToastUtil.s(ResUtil.getString(R.string.chat_room_in_room));
            return;
        }
        ChatRoomStatusInfo roomEntity = new ChatRoomStatusInfo();
        roomEntity.setId(giftInfo.getRoomId());
        roomEntity.setTemplate(giftInfo.getTemplate());
        roomEntity.setTitle(giftInfo.getRoomName());
        roomEntity.setT(String.valueOf(TimeManager.getInstance().getServiceTime()));

        String giftContent = ResUtil.getString(R.string.a_1000091);
        if(giftInfo.getKind() == 3){
            giftContent = ResUtil.getString(R.string.a_5006);
        }
        // A user with role 2 in a game-template room must confirm closing the current room first.
        // This branch always returns, so the plain confirm dialog below is never built for them.
        if (ChatRoomSeatManager.getInstance().isGameTemplate(this.chatRoomEntity.getTemplate()) && this.chatRoomEntity.getRole() == 2) { //当前是游戏房间
            if (ChatRoomSeatManager.getInstance().isGameRoomActive() && this.isAdded()) {
                BottomGameCommonlyDialog bottomGameDialog = new BottomGameCommonlyDialog();
                // Fallback fee shown in the tip when no game rule is loaded yet; otherwise the
                // rule's d_ygb value is used.
                int d_ygb = 20;
                if( ChatRoomGameState.getInstance().getRule() != null ){
                    d_ygb = ChatRoomGameState.getInstance().getRule().getD_ygb();
                }
                bottomGameDialog.setTitleTips( ResUtil.getString( R.string.chat_room_game_ing_ygb, d_ygb) );
                bottomGameDialog.setButtonTitleTips(ResUtil.getString(R.string.a_0173));
                bottomGameDialog.show(this.getChildFragmentManager(), "BottomGameCommonlyDialog");
                bottomGameDialog.setActionListener(new BottomGameCommonlyDialog.ActionListener() {
                    @Override
                    public void onConfirm() {
                        // Any earlier list dialog is dismissed and cleared before a new one is
                        // built, so darkListDialog only ever refers to the latest one.
                        if (darkListDialog != null) {
                            darkListDialog.dismiss();
                            darkListDialog = null;
                        }
                        CommonDarkListDialog.Builder builder = new CommonDarkListDialog.Builder(getActivity());
                        builder.addItem(new CommonDarkListDialog.DarkListItem("进入其他房间，将会导致当前房间直接关闭，"+
                                " 所有用户退出房间",ResUtil.getColor(ChatRoomFragment.this.getContext(), R.color.lyg_font_color_1),14));

                        builder.addItem(new CommonDarkListDialog.DarkListItem(getContext().getResources().getString(R.string.a_switchroom), new View.OnClickListener() {
                            @SensorsDataInstrumented
                            @Override
                            public void onClick(View v) {
                                // Kind 3 targets a game room: leave the chat room and open it
                                // through the game module. Every other kind finishes this screen,
                                // resets state and enters the room through ChatRoomLauncher.
                                if(giftInfo.getKind() == 3){
                                    ChatRoomUtils.exitChatRoom();
                                    ModuleHolder.getInstance().getGameModule().openMomentWithParams(getContext(), giftInfo.getRoomId(), 0, 0, "全服礼物");
                                }else{
                                    finish();
                                    ChatRoomFragment.this.resetRoomState();
                                    ChatRoomLauncher.enterRoom(ChatRoomFragment.this.getActivity(), giftInfo.getRoomId(), "全服礼物");
                                }
                                if (darkListDialog != null) {
                                    darkListDialog.dismiss();
                                    darkListDialog = null;
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        },ResUtil.getColor(getContext(),R.color.color_fff77171), 16));

                        darkListDialog = builder.create();

                        bottomGameDialog.dismissAllowingStateLoss();

                    }

                    @Override
                    public void onCancel() {
                    }
                });
            } else {
                if (darkListDialog != null) {
                    darkListDialog.dismiss();
                    darkListDialog = null;
                }
                CommonDarkListDialog.Builder builder = new CommonDarkListDialog.Builder(getActivity());
                builder.addItem(new CommonDarkListDialog.DarkListItem("进入其他房间，将会导致当前房间直接关闭，"+
                        " 所有用户退出房间",ResUtil.getColor(ChatRoomFragment.this.getContext(), R.color.color_ff5D6167),14));

                builder.addItem(new CommonDarkListDialog.DarkListItem(getContext().getResources().getString(R.string.a_switchroom), new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        if(giftInfo.getKind() == 3){
                            ChatRoomUtils.exitChatRoom();
                            ModuleHolder.getInstance().getGameModule().openMomentWithParams(getContext(), giftInfo.getRoomId(), 0, 0, "全服礼物");
                        }else{
                            finish();
                            ChatRoomFragment.this.resetRoomState();
                            ChatRoomLauncher.enterRoom(ChatRoomFragment.this.getActivity(), giftInfo.getRoomId(), "全服礼物");
                        }
                        if (darkListDialog != null) {
                            darkListDialog.dismiss();
                            darkListDialog = null;
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                },ResUtil.getColor(getContext(),R.color.color_fff77171), 16));

                darkListDialog = builder.create();

            }
            return;
        }
        String positiveText = ResUtil.getString(R.string.a_1352);
        String navText = ResUtil.getString(R.string.a_2409);
        // The kind 5 seat warning is checked first, so it wins over the template 20 close-room
        // text when both apply. If neither applies, the default texts picked above are kept.
        if(giftInfo.getKind() == 5 && ChatRoomSeatManager.getInstance().hasSelfSeat()){
            giftContent = ResUtil.getString(R.string.room_headline_jump_warning);
            positiveText = ResUtil.getString(R.string.room_jump_confirm_text);
            navText = ResUtil.getString(R.string.room_jump_cancel_text);
        }else if(ChatRoomSeatManager.getInstance().hasElevatedRole() && ChatRoomSeatManager.getInstance().getTemplate2() == 20){
            giftContent = "进入该房间会关闭现有房间，房间内所有用户会被强制退出";
            positiveText = "关闭房间，进入";
            navText = "取消";
        }

        CommonDialog.Builder builder = new CommonDialog.Builder(getContext());
        builder.setDarkTheme(true);
        builder.setTitle(ResUtil.getString(R.string.a_1000090));
        builder.setContent(giftContent);
        builder.setPositiveButton(positiveText, v -> {
            if(giftInfo.getKind() == 3){
                ChatRoomUtils.exitChatRoom();
                ModuleHolder.getInstance().getGameModule().openMomentWithParams(getContext(), giftInfo.getRoomId(), 0, 0, "全服礼物");
            }else{
                finish();
                ChatRoomFragment.this.resetRoomState();
                ChatRoomLauncher.enterRoom(ChatRoomFragment.this.getActivity(), giftInfo.getRoomId(), "全服礼物");
            }
            if (commonDialog != null) {
                commonDialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        builder.setNegativeButton(navText, v -> {
            if (commonDialog != null) {
                commonDialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // commonDialog is replaced by the newly shown dialog, and both buttons dismiss through
        // this field.
        commonDialog = builder.show();
    }


    public void onJoinRoomError(Throwable e) {

        if(e instanceof ApiException) {

            ApiException apiException = (ApiException) e;

            // Error code 1107 is not shown as a toast. It is broadcast as "CLICK_UPDATE_APK"
            // together with the server message and a flag marking that it came from a join click.
            if (null != apiException && apiException.getErrorCode() == 1107) {

                Intent intent = new Intent("CLICK_UPDATE_APK");
                Bundle bundle = new Bundle();
                bundle.putString("joinRoomErrorMsg",apiException.getErrorMsg());
                bundle.putBoolean("isFromJoinRoomClick",true);
                intent.putExtras(bundle);
                ProcessBroadcastCenter.getInstance().intent(intent).broadcast(getContext());

            }else{
                // Uses the server message, falling back to the generic join error when that
                // message is null or empty.
                ToastUtil.s(StringUtils.isEmptyOrNullStr(apiException.getErrorMsg()) ? ResUtil.getString( R.string.chat_room_error_join) : apiException.getErrorMsg());
            }

        }else{
            ToastUtil.s( R.string.chat_room_error_join);
        }

    }

    /**
     * Applies launch arguments; bundle may be null, in which case it goes to initFromBundle.
     */
    public final void initFromArguments(Bundle bundle){
        String psw = "";
        // Having a "password" key at all, even with an empty value, selects the password path.
        // That path skips the exit report and initFromBundle, so the room is re-entered with the
        // stored key.
        boolean password = bundle!=null && bundle.containsKey("password");
        // If the bundle has no "directly" key, directlyEnter keeps whatever value it already had,
        // and that value still drives the exit report and refreshRoom below.
        if(bundle!=null &&  bundle.containsKey("directly")){
            directlyEnter = bundle.getBoolean("directly",false);
        }
        if(!directlyEnter && !password) {
            ChatRoomUtils.reportRoomExit();
        }

        if(bundle!=null && bundle.containsKey("password")){
            psw = bundle.getString("password");
            ChatRoomSeatManager.getInstance().setLastKey(psw);
            ChatRoomSeatManager.getInstance().setMicAllowed(true);
            refreshRoomInfo();
        }else{
            initFromBundle(bundle);
        }
        // A direct entry refreshes the whole room and takes precedence over "needRefresh"; that
        // flag is only read when directlyEnter is false.
        if(directlyEnter){
            refreshRoom(true);
        }else if(bundle!=null && bundle.containsKey("needRefresh") && bundle.getBoolean("needRefresh",false)){
            refreshRoomInfo();
        }
        // Listeners are registered last, after the room state has been set from the bundle, on
        // every path including a null bundle.
        registerListeners();
    }

    /**
     * Closes the bottom menu first so it does not survive the switch. The room only switches when
     * this fragment is hosted by ChatRoomActivity; otherwise nothing else happens.
     */
    public void jumpToRoom(long roomId, boolean closed) {
        if(null!=superBottomMenu) {
            superBottomMenu.dismissAllowingStateLoss();
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof ChatRoomActivity) {
            ((ChatRoomActivity) activity).joinRoomWithFlag(ValueOf.toLong(roomId), closed);
        }
    }

    /**
     * Always passes true as the third argument of onViewToggled.
     */
    public final void toggleView(View view, boolean changeTranslation) {
        onViewToggled(view, changeTranslation, true);
    }

    /**
     * Handles a server auto-exit command by showing its message, when there is one, and switching
     * out of the room.
     */
    @Override
    public void autoExitNotification(ChatRoomAutoExitBean exitCmd) {
        if(exitCmd == null)
            return;

        int minVer = 0;
        String ver = "5.1.8";

        // version digits joined with '0', e.g. 5.1.8 -> 50108
        if (!StringUtils.isEmpty(ver)) {
            // The result depends only on the literal above, so with it fixed minVer is always
            // 50108.
            minVer = ValueOf.toInt(ver.replace(".", "0"));
        }

        // Forced exit happens only when this build's encoded version is below getMinVersion() and
        // p is not 2. Both sides must use the same digits-joined-with-0 encoding, so 50108 here is
        // compared against a value in that form.
        if (minVer >= exitCmd.getMinVersion() || exitCmd.getP() == 2) {
            return;
        }

        String msg = exitCmd.getMsg();
        if (!StringUtils.isEmpty(msg)) {
            ToastUtil.s(msg);
        }
        onRoomSwitched();
    }

    @Override
    public void vipPropMessageNotification(VipPropNoticeCmdBean vipPropNoticeCmdBean) {
        if(vipPropNoticeCmdBean == null){
            return;
        }
        // The outer type is copied into the data before the dialog is built, so the dialog sees
        // it. A null data shows nothing.
        if(vipPropNoticeCmdBean.getData()!=null) {
            if (vipPropNoticeCmdBean.getType() != null) {
                vipPropNoticeCmdBean.getData().setType(vipPropNoticeCmdBean.getType());
            }
            // getChildFragmentManager throws while the fragment is not attached, hence the isAdded
            // guard.
            if (this.isAdded()) {
                PropNoticeDialog.newInstance(vipPropNoticeCmdBean.getData()).show(this.getChildFragmentManager(), "PropNoticeDialog");
            }
        }
    }


    /**
     * gameInfo itself is not read here. This only closes the bottom menu and the mode-switch
     * loading dialog, and only while attached.
     */
    @Override
    public void showGameInfo(ChatRoomGameEntity gameInfo) {
        if(this.isAdded()) {
            if (null != superBottomMenu) {
                superBottomMenu.dismissAllowingStateLoss();
            }
            if (switchGameModeDialog != null) {
                switchGameModeDialog.dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public void updateRoomWallpaperChanged(ChatRoomWallpaperBean wallpaper,String sendGiftID) {
        // With no room entity the change is dropped and the background is not redrawn.
        if(getCurrentRoomEntity()!=null) {
            // sendGiftID must be non-null. For "9139" the wallpaper's own background and type are
            // used; any other gift uses bgBig with type forced to 1.
            if (sendGiftID.equals("9139")) {
                getCurrentRoomEntity().setN_bg(wallpaper.getN_bg());
                getCurrentRoomEntity().setN_bg_type(wallpaper.getN_bg_type());
            } else {
                getCurrentRoomEntity().setN_bg(wallpaper.getBgBig());
                getCurrentRoomEntity().setN_bg_type(1);
            }
            updateBackground();
        }
    }
    public View rootView;
    public ChatRoomPkStart pkStart;
    public BottomGameCommonlyDialog bottomGameDialog;
    public View bottomBar;
    public boolean joined = false;
    public boolean leaving = false;
    public ConcurrentHashMap<Long, Long> userTimestamps = new ConcurrentHashMap<>();


    @Override
    public void updatePlayGameSync(ChatRoomPlayGameSyncBean bean) {
        if (bean == null) return;
        if (ChatRoomSeatManager.getInstance().getTemplate2() == 100) {
            if (superBottomMenu != null) {
                superBottomMenu.dismissAllowingStateLoss();
            }
            // For this template a play-game sync always dismisses the menu and re-enters the room,
            // then returns without checking the status, writing the game key or showing a tip.
            jumpToRoom(bean.getRoomId(), true);
            return;
        }
        if (bean.getStatus() == 1) {
            // Read the room status before jumpToRoom so that showGameStartTip gets the status the
            // room had before the switch.
            int old = ChatRoomSeatManager.getInstance().getRoomStatus();
            // Cleared before the jump and never set back in this method.
            adapterReady = false;
            UnderCoverManager.getInstance().reset();
            if (superBottomMenu != null) {
                superBottomMenu.dismissAllowingStateLoss();
            }
            jumpToRoom(bean.getRoomId(), true);
            // The game key is stored per user as "<hxUserId>_GameKey". It holds this fragment's
            // roomId field while a game room is active and 0 otherwise.
            if (ChatRoomSeatManager.getInstance().isGameRoomActive()) {
                MmkvHelper.putLong(UserSession.getHxUserId() + "_GameKey", roomId);
            } else {
                MmkvHelper.putLong(UserSession.getHxUserId() + "_GameKey", 0);
            }
            showOfficialTip(old, R.string.chat_room_official_news_4_play);
        }
    }

    @Override
    public void updateUnderCoverSync(ChatRoomUnderCoverSyncBean bean) {
        if (bean == null) return;
        if (ChatRoomSeatManager.getInstance().getTemplate2() == 12) {
            if (superBottomMenu != null) {
                superBottomMenu.dismissAllowingStateLoss();
            }
            jumpToRoom(bean.getRoomId(), true);
            return;
        }
        // The ready flag makes this branch run once. It is set before the jump, so a repeated
        // under-cover sync does nothing until the flag is reset.
        if (!UnderCoverManager.getInstance().isReady()) {
            int old = ChatRoomSeatManager.getInstance().getRoomStatus();
            adapterReady = false;
            UnderCoverManager.getInstance().setReady(true);
            if (superBottomMenu != null) {
                superBottomMenu.dismissAllowingStateLoss();
            }
            jumpToRoom(bean.getRoomId(), true);
            // This writes the fragment's roomId field, not bean.getRoomId().
            MmkvHelper.putLong(UserSession.getHxUserId() + "_GameKey", roomId);
            showOfficialTip(old, R.string.chat_room_official_news_4_play);
        }
    }


    @Override
    public void cmdSwitchWeddingOrAppointment(WeddingEntity weddingEntity) {
        loadRoomDetail();
    }

    @Override
    public void barrierBufTask(final BarriarBufEntity barriarBufEntity) {
        // A null entity hides all four badge views and leaves their contents as they were.
        if (barriarBufEntity == null) {
            if (barrierBufView != null) {
                barrierBufView.setVisibility(View.GONE);
            }
            if (giftBufView != null) {
                giftBufView.setVisibility(View.GONE);
            }
            if (buf2Layout != null) {
                buf2Layout.setVisibility(View.GONE);
            }
            if (buf1Layout != null) {
                buf1Layout.setVisibility(View.GONE);
            }
            return;
        }
        // The barrier badge appears only when no game is active and the entity has both an image
        // and a title.
        if (barrierBufView != null && !ChatRoomSeatManager.getInstance().hasActiveGame()) {
            if (TextUtils.isEmpty(barriarBufEntity.getImg()) ||
                    TextUtils.isEmpty(barriarBufEntity.getTitle())
            ) {
                if (barrierBufView != null) {
                    barrierBufView.setVisibility(View.GONE);
                }
            } else {
                barrierBufView.setVisibility(View.VISIBLE);
                barrierBufView.showBufView(barriarBufEntity, new BarrierBufView.BarrierBufListener() {
                    @Override
                    public void onTargetSelected(String scheme) {
                        if (!TextUtils.isEmpty(scheme)) {
                            GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                            if (giftModule != null) {
                                boolean handled = giftModule.requestGift(getContext(), scheme, null);
                                // When the gift module does not handle the scheme, the game dialog
                                // is hidden and the scheme is removed from the module.
                                if (!handled) {
                                    hideGameDialog();
                                    giftModule.removeGift(scheme);
                                }
                            }
                        }
                    }
                });
            }
        } else {
            if (barrierBufView != null) {
                barrierBufView.setVisibility(View.GONE);
            }
        }
        // Each gift badge follows its own button: giftBufView follows giftButton2, buf2Layout
        // follows buf2Button and buf1Layout follows actionButton. A badge is shown only if its
        // button is visible and nums is non-empty.
        if (giftButton2 != null && giftButton2.getVisibility() == View.VISIBLE
                && !TextUtils.isEmpty(barriarBufEntity.getNums())) {
            if (giftBufView != null) {
                giftBufView.setVisibility(View.VISIBLE);
                giftBufView.showGiftBufView(barriarBufEntity);
            }
        } else {
            if (giftBufView != null) {
                giftBufView.setVisibility(View.GONE);
            }
        }
        if (buf2Button != null && buf2Button.getVisibility() == View.VISIBLE &&
                !TextUtils.isEmpty(barriarBufEntity.getNums())) {
            if (buf2Layout != null) {
                buf2Layout.setVisibility(View.VISIBLE);
                buf2Layout.showGiftBufView(barriarBufEntity);
            }
        } else {
            if (buf2Layout != null) {
                buf2Layout.setVisibility(View.GONE);
            }
        }
        if (actionButton != null && actionButton.getVisibility() == View.VISIBLE &&
                !TextUtils.isEmpty(barriarBufEntity.getNums())) {
            if (buf1Layout != null) {
                buf1Layout.setVisibility(View.VISIBLE);
                buf1Layout.showGiftBufView(barriarBufEntity);
            }
        } else {
            if (buf1Layout != null) {
                buf1Layout.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void syveDorResult(SyveDorResultEntity result) {
        if (result == null)
            return;
        SyveDorResultDialog dlg = SyveDorResultDialog.newInstance(result);
        dlg.show(getChildFragmentManager(), dlg.getFragmentTag());
    }

    @Override
    public void floatWeb(FloatWebEntity floatWebEntity) {
        if (floatWebEntity == null || TextUtils.isEmpty(floatWebEntity.getTarget())) {
            return;
        }
        WebViewDialogFragment webViewDialogFragment = WebViewDialogFragment.newInstance(floatWebEntity.getTarget());
        // The target is added to the tag, so floats with different targets get different tags.
        webViewDialogFragment.show(getActivity(), webViewDialogFragment.getFragmentTag() + floatWebEntity.getTarget());
    }

    @Override
    public void updateInvertedChallenge(@NonNull ChatRoomInvertedChallengeSyncBean invertedChallengeSyncBean) {
        if (invertedChallengeSyncBean == null)
            return;
        // Templates 12 and 100 always jump, even when the seat lock is already set.
        if (ChatRoomSeatManager.getInstance().getTemplate2() == 12
                || ChatRoomSeatManager.getInstance().getTemplate2() == 100) {
            jumpToRoom(invertedChallengeSyncBean.getRoomId(), true);
        } else {
            // The seat lock works like the under-cover ready flag. It is set before the jump, so
            // later syncs are ignored while it stays true.
            if (!InvertedChallengeState.getInstance().isSeatLocked()) {
                int old = ChatRoomSeatManager.getInstance().getRoomStatus();
                adapterReady = false;
                InvertedChallengeState.getInstance().setSeatLocked(true);
                jumpToRoom(invertedChallengeSyncBean.getRoomId(), true);
                MmkvHelper.putLong(UserSession.getHxUserId() + "_GameKey", roomId);
                showOfficialTip(old, R.string.chat_room_official_news_4_play);
            }
        }

    }

    public void showGiftPanel(List<ChatRoomUserEntity> users, int giftScene, long referId, String checked) {
        // Only one gift panel is kept. The previous one is destroyed before a new one is built,
        // even if the build later returns early.
        if (giftViewDialog != null) {
            giftViewDialog.destory();
            giftViewDialog = null;
        }
        GiftBoardList giftBoardList;
        String boardId = GiftBoardManager.getInstance().getRoomId();
        // A non-empty board id replaces the configured boards with a single board named "-". Its
        // scope is the id parsed as an int, so "42" gives scope 42.
        if (!TextUtils.isEmpty(boardId)) {
            giftBoardList = new GiftBoardList();
            List<GiftBoardList.GiftBoard> list = new ArrayList<>(1);
            GiftBoardList.GiftBoard giftBoard = new GiftBoardList.GiftBoard();
            giftBoard.setName("-");
            giftBoard.setScope(ValueOf.toInt(boardId));
            list.add(giftBoard);
            giftBoardList.setList(list);
        } else {
            giftBoardList = GiftBoardManager.getInstance().getGiftBoardList();
        }
        // With no boards the method returns before setGifts, so giftViewDialog stays null.
        if (giftBoardList == null || giftBoardList.getList().size() == 0) {
            return;
        }
        GiftBoardManager.getInstance().setGifts(giftList);
        // The batch-gift constructor, which also takes allin, is used only when room info and its
        // batch-gift data are present.
        if (getChatRoomInfo() != null && getChatRoomInfo().getBatchGift() != null) {
            giftViewDialog = new GiftViewDialog(roomId, ChatRoomSeatManager.getInstance().getRoomStatus()
                    , giftScene, checked, this
                    , giftBoardList, balanceEntity, users, getChatRoomInfo().getBatchGift()
                    , getChatRoomInfo().getAllin());
        } else {
            giftViewDialog = new GiftViewDialog(roomId, ChatRoomSeatManager.getInstance().getRoomStatus()
                    , giftScene, checked, this
                    , giftBoardList, balanceEntity, users);
        }
        giftViewDialog.setBehavior(referId);
        // The dialog is shown only while the fragment is attached. The listener and board source
        // below are set up either way.
        if (isAdded()) {
            giftViewDialog.show(getChildFragmentManager(), "GiftViewDialog");
        }
        giftViewDialog.setDialogListener(new GiftDialogListener() {
            @Override
            public void onRestore(Bundle bundle) {
                // Stops a second double-click dialog from opening while one is attached.
                if (giftDoubleClickDialog != null && giftDoubleClickDialog.isAdded()) {
                    return;
                }
                giftDoubleClickDialog = GiftDoubleClickDialog.newInstance(bundle);
                giftDoubleClickDialog.show(getChildFragmentManager(), "GiftDoubleClickDialog");
            }

            @Override
            public void onError(String s) {
                // On error the panel is reopened with getUsers(""), scene 0 and referId 0, and the
                // error string is passed as the checked value.
                openGiftPanel(ChatRoomSeatManager.getInstance().getUsers(""), 0, 0L, s);
            }


            @Override
            public void onDismiss() {
                if (giftAnimLayout != null) {
                    // The animation layout points to the panel's layout only while the panel is
                    // shown. Dismissing also clears auction visibility and restores the bottom
                    // layout.
                    giftAnimLayout.setGiftAnimLayout(null);
                }
                AuctionManager.getInstance().setVisible(false);
                setBottomLayoutForKeyboard(false, false);
            }

            @Override
            public void onShow() {
                if (giftAnimLayout != null) {
                    giftAnimLayout.setGiftAnimLayout(giftViewDialog.getAnimLayout());
                }
                setBottomLayoutForKeyboard(true, false);
            }

            @Override
            public void onRefresh() {
                openRechargeDialog(ResUtil.getString(com.evmebex.android.gift.R.string.a_1000102));
            }

            @Override
            public void onMessage(String s) {
                if (StringUtils.isEmptyOrNullStr(s)) return;
                LogUtils.e("GiftViewDialog", "GiftViewDialog scheme" + s);
                GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                if (giftModule != null) {
                    // A selectTabIndex scheme only hides the game dialog and is never sent to
                    // requestGift.
                    if (s != null && s.contains("evmebex://selectTabIndex")) {
                        hideGameDialog();
                        return;
                    }
                    boolean handled = giftModule.requestGift(getContext(), s, null);
                    if (!handled) {
                        hideGameDialog();
                        giftModule.removeGift(s);
                    }
                }
            }

            @Override
            public void onSendGift(long[] targetUserIds, long sendUserId, int channelId, boolean forcePhone, long pkId, String cmd, int comboCount) {
                sendGift(targetUserIds, sendUserId, channelId, forcePhone, pkId, cmd,comboCount);
            }

            @Override
            public void onSendBatchGift(long[] targetUserIds, long sendUserId, long hatchGiftId, int channelId, boolean isForcePhone, boolean isAll, long pkId, String cmd) {
                sendGiftBatch(targetUserIds, sendUserId, hatchGiftId, channelId, isForcePhone, isAll, pkId, cmd);
            }
        });
        // This registers a board source on the shared GiftManager that calls back into this
        // fragment and replaces any earlier source. Every boxed argument is unboxed, so callers
        // must pass non-null values.
        app.gift.combine.GiftManager.getInstance().setBoardSource(new BoardSource() {
            @Override
            public void sendGift(@Nullable long[] chatRoomUserIds,
                                 @Nullable Long giftId,
                                 @Nullable Integer number,
                                 @Nullable Boolean isCombo,
                                 @Nullable Long comboId,
                                 @Nullable String roomId,
                                 @Nullable Integer allGift) {
                ChatRoomFragment.this.sendGift(chatRoomUserIds, giftId.longValue(), number.intValue(), isCombo.booleanValue(),
                        comboId.longValue(), roomId, allGift.intValue());
            }


            @Override
            public void sendBatchGift(@Nullable long[] chatRoomUserIds, @Nullable Long packId, @Nullable Long giftId, @Nullable Integer channelId, @Nullable Boolean forceMobile, @Nullable Boolean forcePCOnly, @Nullable Long comboId, @Nullable String roomId) {
                sendGiftBatch(chatRoomUserIds, packId.longValue(), giftId.longValue(), channelId.intValue(),
                        forceMobile.booleanValue(), forcePCOnly.booleanValue(), comboId.longValue(), roomId);
            }
        });
    }


    public final void sendGift(long[] targetUserIds, long sendUserId, int channelId, boolean forcePhone, long pkId, String cmd,int comboCount) {
        // The else belongs to the inner if, so nothing is sent when presenter is null. While the
        // auction is visible, forcePhone is sent as 2 for true and 1 for false.
        if (presenter != null)
            if (AuctionManager.getInstance().isVisible()) {
                // The value sent where the other calls take the sender's own id is the current
                // user's id from UserSession.
                presenter.sendBatchRedPacket(targetUserIds, UserSession.getHxUserIdAsLong(), sendUserId, roomId, channelId, forcePhone ? 2 : 1, cmd, 1, comboCount);
            } else {
                presenter.sendGiftToMany(targetUserIds,
                        sendUserId,
                        1,
                        roomId,
                        channelId,
                        forcePhone, 0,
                        pkId,
                        cmd);
            }
    }


    public final void sendGiftBatch(long[] targetUserIds, long packId, long giftId, int channelId, boolean isForcePhone, boolean isAll, long pkId, String cmd) {
        if (presenter != null) {
            if (AuctionManager.getInstance().isVisible()) {
                // While the auction is visible the batch goes through sendBatchReward, with isAll
                // sent as 1 or 0.
                presenter.sendBatchReward(targetUserIds, packId, giftId, UserSession.getHxUserIdAsLong(), channelId, roomId, 2, isAll ? 1 : 0);
            } else {
                presenter.sendBatchGiftWithEffect(targetUserIds,
                        packId,
                        giftId,
                        1,
                        roomId,
                        isAll ? 1 : 0,
                        channelId,
                        isForcePhone,
                        0,
                        pkId,
                        cmd);
            }
        }
    }

    /**
     * The order is: notify the level change, reload the levels, then broadcast "GiftLevelUpgrade".
     */
    @Override
    public void giftUpgradeNotification(GiftLevel giftLevel) {
        app.gift.combine.GiftManager.getInstance().notifyLevelUpgrade(giftLevel);
        app.gift.combine.GiftManager.getInstance().loadGiftLevels(getContext());
        BroadcastCenter.getInstance().action("GiftLevelUpgrade").broadcast();
    }


    public void showRankList(int type, ArrayList<RankConfigBean> array) {
        String title = "", bgUrl = "", rank_type = "";
        // Type 2 maps to "weekstar" and every other type to "contribution".
        rank_type = (type == 2 ? "weekstar" : "contribution");
        if (array != null && array.size() > 0) {
            RankConfigBean rankConfigBean = null;
            // The first config with a non-empty v2_bg_big supplies both the title and the
            // background. If there is none, both stay as empty strings.
            for (RankConfigBean config : array) {
                if (config.getV2_bg_big() != null && !TextUtils.isEmpty(config.getV2_bg_big())) {
                    rankConfigBean = config;
                    break;
                }
            }
            if (rankConfigBean != null) {
                title = rankConfigBean.getCon();
                bgUrl = rankConfigBean.getV2_bg_big();
            }
        }
        // Built by plain string concatenation. For example, type 2 with room 5 gives
        // "type":"weekstar" and "roomId":"5" inside the json object.
        String params = "evmebex://floatRNView?result={\"routeName\":\"ROOM_RANK_LIST\",\"json\":{\"type\":\"" + rank_type
                + "\",\"bgUrl\":\"" + bgUrl + "\",\"title\":\"" + title
                + "\",\"hostId\":\"" + ChatRoomSeatManager.getInstance().getFirstUserId()
                + "\",\"roomId\":\"" + roomId
                + "\",\"template\":\"" + ChatRoomSeatManager.getInstance().getTemplate2() + "\"}}";

        GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
        if (giftModule != null) {
            // The route opens from the top activity, not from this fragment's activity.
            giftModule.requestGiftWithListener(AppManager.getAppManager().topActivity(), params, "", null);
        }
    }

    //切换场景
    @Override
    public void bombCatModeChanged(@NonNull CMDRoomModelChanged cmdRoomModelChanged) {
        if (cmdRoomModelChanged == null) return;
        // The current index is updated before branching, so every branch, including the early
        // return, sees the new model type.
        ChatRoomSeatManager.getInstance().setCurrentIndex(cmdRoomModelChanged.getModelType());
        // Model types 7 and 9 show the game view. Type 8 with a positive status starts watching
        // the PK snapshot.
        if (cmdRoomModelChanged.getModelType() == 7 || cmdRoomModelChanged.getModelType() == 9) {
            showGamePlayView(cmdRoomModelChanged.getModelType());
        } else if (cmdRoomModelChanged.getModelType() == 8) {
            if (cmdRoomModelChanged.getModelStatus() > 0) {
                observePkSnapshot();
            } else {
                // When PK ends, the contribution rank route opens. The PK room is stopped and the
                // PK gift lists are cleared only if pkRoom exists.
                ChatRoomUserOps.getInstance().openRouteUrl("evmebex://floatRNView?result={\"routeName\":\"SCENE_PK_CONTRIBUTION_RANK\",\"json\":\"{}\"}", "pk玩法");
                if (pkRoom != null) {
                    pkRoom.pkRoomStop();
                    if (giftList != null) {
                        giftList.clear();
                        giftList = null;
                    }
                    GiftBoardManager.getInstance().setGifts(null);
                }
            }
        } else if (ChatRoomSeatManager.getInstance().getTemplate2() == 103 && cmdRoomModelChanged.getGameId() != 0) {
            return;
        } else {
            jumpToRoom(cmdRoomModelChanged.getRoomId(), true);
        }
    }

    @Override
    public void bombCatModeChangedTips(@NonNull CMDRoomModelChangedTips cmdRoomModelChangedTips) {
        if (cmdRoomModelChangedTips != null) {
            ToastUtil.s(cmdRoomModelChangedTips.getContent());
        }
    }

    @Override
    public void gameWaitConfirm(final int game_mode, ChatRoomFMGameWaitConfirmBean confirmGameBean) {
        if (confirmGameBean == null)
            return;
        confirmGameBean.setGame_mode(game_mode);
        gameConfirmDialog = GameConfirmDialogFragment.newInstance(confirmGameBean);
        // Modes 5 and 6 each get their own background and confirm call. For other modes the
        // buttons send no request.
        if (game_mode == 5) {
            gameConfirmDialog.setBackgroundRes(R.drawable.poker_bg_confirm);
        }else if (game_mode == 6) {
            gameConfirmDialog.setBackgroundRes(R.drawable.stare_bg_confirm);
        }
        if (getActivity() != null) {
            // The dialog is shown only when the activity exists and the fragment is attached.
            // showWaitConfirm and the listener are applied either way.
            if (isAdded()) {
                gameConfirmDialog.show(getChildFragmentManager(), "gamePokerDialog");
            }
        }
        gameConfirmDialog.showWaitConfirm(confirmGameBean);
        if (gameConfirmDialog != null) {
            gameConfirmDialog.setConfirmListener(new GameConfirmDialogFragment.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    if (game_mode == 5) {
                        // The user id is converted to an int with ValueOf.toInt. Both result
                        // callbacks are empty, so success and failure are not reported.
                        ChatRoomModel.getInstance().confirmUserOp(ChatRoomFragment.this
                                , ValueOf.toInt(UserSession.getHxUserIdAsLong()), true, new QuietObserver<Object>(null, res -> {
                                }, info -> {
                                }));
                    } else if (game_mode == 6) {
                        ChatRoomModel.getInstance().confirmUser(ChatRoomFragment.this
                                , ValueOf.toInt(UserSession.getHxUserIdAsLong()), true, new QuietObserver<Object>(null, res -> {
                                }, info -> {
                                }));
                    }
                }

                @Override
                public void onCancel() {
                    if (game_mode == 5) {
                        // Cancel sends the same call as confirm but with false.
                        ChatRoomModel.getInstance().confirmUserOp(ChatRoomFragment.this
                                , ValueOf.toInt(UserSession.getHxUserIdAsLong()), false, new QuietObserver<Object>(null, res -> {
                                }, info -> {
                                }));
                    } else if (game_mode == 6) {
                        ChatRoomModel.getInstance().confirmUser(ChatRoomFragment.this
                                , ValueOf.toInt(UserSession.getHxUserIdAsLong()), false, new QuietObserver<Object>(null, res -> {
                                }, info -> {
                                }));
                    }
                }
            });
        }
    }
    public View headView;
    public ImageButton ibMenu;
    public ImageButton firstRechargeButton;
    public TextView tvTip;
    public GiftAllRoomNofityView allRoomNotifyView;
    public int pageType = 0;
    public int tipIndex = 0;
    public String lastMsgId = "0";

    @Override
    public void gameConfirm(int mode, ChatRoomFMGameConfirmBean bean) {
        // The mode is written into the bean even if the dialog is not showing, but the confirm
        // content is only displayed while it is showing.
        if (bean == null) return;
        bean.setGame_mode(mode);
        // 并且还是在显示中，更新布景
        if (gameConfirmDialog != null && gameConfirmDialog.isShowing()) {
            // Mode 5 uses the poker backdrop and mode 6 the stare backdrop. Other modes keep the
            // current background.
            if (mode == 5) { // 扑克
                gameConfirmDialog.setBackgroundRes(R.drawable.poker_bg_confirm);

            } else if (mode == 6) {
                gameConfirmDialog.setBackgroundRes(R.drawable.stare_bg_confirm);
            }
            gameConfirmDialog.showConfirm(bean);
        }
    }

    @Override
    public void gameConfirmEnd(int mode, ChatRoomFMGameConfirmEndBean bean) {
        if (bean == null) return;
        // 并且还是在显示中，更新布景
        if (gameConfirmDialog != null && gameConfirmDialog.isShowing()) {
            // This local roomId is the target room from the message and shadows the field holding
            // the current room.
            long roomId = bean.getRoom_id();
            gameConfirmDialog.dismissDialog();
            // A jump happens only on success with a positive room id. Otherwise the dialog is just
            // closed and the server message, if any, is shown.
            if (bean.isSuccess() && roomId > 0) {
                // 需要跳转
                finish();
                overridePendingTransition(0, R.anim.anim_fade_out);
                resetRoomState2();
                LogUtils.e("GameEnter=", "" + roomId);
                ChatRoomLauncher.enterRoom(getActivity(), roomId, "");
            } else {
                if (bean.getMessage() != null)
                    ToastUtil.showToast(bean.getMessage() + "");
            }
        }
    }

    // 设置挂件
    @Override
    public void gamePendantUpdate(GamePendantEntity pendant) {
        // The pendant list is refreshed before the single pendant is shown or hidden.
        updatePandent();
        // The pendant is shown only for play status "1000". A null pendant, or an empty or
        // different status, hides it. The empty check comes first so equals is never called on
        // null.
        if (pendant != null && !StringUtils.isEmptyOrNullStr(pendant.getPlayStatus())
                && pendant.getPlayStatus().equals("1000")) {
            if (pendantsView != null) {
                pendantsView.showPendantView(pendant);
            }
        } else {
            if (pendantsView != null) {
                pendantsView.hiddenPendantView();
            }
        }
    }

    public final void showFirstRechargeTip(boolean show, FirstrechargeBean firstBean) {
        // Any pending timer is cancelled before the double-click check, so even a call rejected as
        // a fast repeat still stops the timer.
        if (rxTimer != null) {
            rxTimer.cancel();
            rxTimer = null;
        }
        if (DoubleClickCheck.isFastDoubleClick()) {
            return;
        }
        FocusHelper ff = ModuleHolder.getInstance().getTabModule();
        if (ff != null) {
            if (firstBean != null) {
                // If the button is null, location stays {0, 0} and only the 18dp offset is
                // reported.
                int location[] = new int[2];
                if (firstRechargeButton != null) {
                    firstRechargeButton.getLocationOnScreen(location);
                }
                // The offset is added to the button's top-left screen position, in pixels. For
                // example, a button at (100, 200) px on a density-2 screen gives (136, 236) px,
                // which is sent as (68, 118) dp.
                int btnX = location[0] + DensityUtil.dip2px(18.0F);
                int btnY = location[1] + DensityUtil.dip2px(18.0F);

                // button_type 1 is the first-recharge prompt; every other value is treated as the
                // limited-time offer.
                ChatRoomTipManager.getInstance().trackPopClick(firstBean.getButton_type() == 1 ? "首充提示" : "限时提示");

                try {
                    org.json.JSONObject object = new JSONObject();
                    object.put("currButtonType", firstBean.getButton_type());
                    object.put("type", 1);
                    object.put("btnX", DensityUtil.px2dp(btnX));
                    object.put("btnY", DensityUtil.px2dp(btnY));
                    object.put("roomId", roomId);
                    object.put("crType", ChatRoomSeatManager.getInstance().getTemplate2());
                    object.put("crName", urlEncodeText(ChatRoomSeatManager.getInstance().getRoomTitle()));
                    ff.openFocus(getContext(), object.toString(), firstBean.getButton_type() == 1 ? "首充" : "限时礼包");
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void topicRoomTopicChange(final ChatRoomPersonTopicChange msgBean) {
        if (msgBean != null) {
            if (chatRoomEntity != null) {
                chatRoomEntity.setTopic(msgBean.getTopic());
                chatRoomEntity.setTopic_editor_name(msgBean.getTopic_editor_name());
                chatRoomEntity.setTopic_editor_avator(msgBean.getTopic_editor_avator());
                chatRoomEntity.setTopic_editor(msgBean.getTopic_editor());
            }
            // The change toast is skipped for the user who made the edit, by comparing the session
            // user id with the editor id as strings.
            if (EmptyUtils.isNotEmpty(msgBean.getText())
                    && !UserSession.getHxUserId().equals(String.valueOf(msgBean.getTopic_editor()))) {
                ToastUtil.s(msgBean.getText());
            }
        }
    }

    public final void showConfirmDialog(String content, ConfirmCallback callback) {
        // Only one confirm dialog is kept in commonDialog2. A showing one is dismissed before a
        // new one replaces it. The button handlers dismiss through the field, so they close
        // whichever dialog is current.
        if (commonDialog2 != null && commonDialog2.isShowing()) {
            commonDialog2.dismiss();
            commonDialog2 = null;
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(getContext());
        builder.setDarkTheme(true);
        builder.setTitle("");
        builder.setContent(content);
        builder.setPositiveButton("确定", v -> {
            // The callback runs before the dialog is dismissed.
            if (callback != null) callback.onDone();
            if (commonDialog2 != null)
                commonDialog2.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        builder.setNegativeButton("取消", v -> {
            if (commonDialog2 != null)
                commonDialog2.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        commonDialog2 = builder.show();
    }

    @Override
    public void pkStart(ChatRoomPKStartBean bean) {
        // The PK is reloaded using the seat manager's room id, not the roomId field.
        loadRoomPk(ChatRoomSeatManager.getInstance().getRoomId());
    }

    @Override
    public void chatRoomPk(final RoomPKInfo bean) {
        LogUtils.e("=========chatRoomPk==========");
        updatePkView(bean, false);
    }

    public void handleRoomInfo(final ChatRoomInfo bean) {
        if (bean == null) return;
        pkState = bean.getPk_state();
        ChatRoomSeatManager.getInstance().onRoleChanged(pkState);
        // States 1 to 3 are the running PK phases, matching the cases in updatePkView. Only then
        // is the full PK info fetched. Fetch errors are ignored, so the views keep their previous
        // state.
        if (pkState > 0 && pkState < 4) {
            Observer<RoomPKInfo> roomPkInfoObserver = new Observer<RoomPKInfo>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(RoomPKInfo bean) {
                    updatePkView(bean, true);
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            };
            ChatRoomModel.getInstance().getRoomPkInfo(this, roomId, roomPkInfoObserver);
        } else {
            if (pkProgress != null) {
                pkProgress.setVisibility(View.GONE);
            }
        }
        if (bean.getRoom() != null) {
            RoomModelBean roomModel = bean.getRoom().getRoomModel();
            if (roomModel != null) {
                // Only rooms of model type 8 follow PK snapshots.
                if (roomModel.getModelType() == 8) {
                    observePkSnapshot();
                }
            }
        }
    }

    /**
     * Applies a PK snapshot to the PK views. isShowPkWindow is true when the data comes from the
     * fetch in handleRoomInfo, so the progress view is shown and initialised before it is updated.
     * It is false for pushed updates from onRoomPkInfo, which only move the progress of a view
     * that is already set up.
     */
    public void updatePkView(final RoomPKInfo bean, boolean isShowPkWindow) {
        if (bean == null) return;

        Progress progress = bean.getProgress();
        if (null == progress) return;

        // pkState and the seat manager's role are updated before any view work, so they follow the
        // server state even when the PK views are null.
        pkState = progress.getPk_state();
        ChatRoomSeatManager.getInstance().onRoleChanged(pkState);

        //  进度刷新
        switch (progress.getPk_state()) {
            // State 1 plays the start animation first; the progress bar is revealed only once that
            // animation stops.
            case 1:
                if (pkStartView != null) {
                    pkStartView.setVisibility(View.VISIBLE);
                    pkStartView.initData(bean);
                    pkStartView.setAnimationStop(() -> {
                        if (pkProgress != null) {
                            pkProgress.setVisibility(View.VISIBLE);
                            pkProgress.initData(bean);
                        }
                    });
                }
                break;
            // While the start animation is still visible, the progress update is deferred to its
            // stop callback so the bar does not appear over the animation.
            case 2:
                if (pkStartView != null) {
                    if (pkStartView.getVisibility() == View.VISIBLE) {
                        pkStartView.setAnimationStop(() -> {
                            if (pkProgress != null) {
                                if (isShowPkWindow) {
                                    pkProgress.setVisibility(View.VISIBLE);
                                    pkProgress.initData(bean);
                                }
                                pkProgress.updateProgress(progress);
                            }
                        });
                    } else {
                        if (pkProgress != null) {
                            if (isShowPkWindow) {
                                pkProgress.setVisibility(View.VISIBLE);
                                pkProgress.initData(bean);
                            }
                            pkProgress.updateProgress(progress);
                        }
                    }
                }
                break;
            // State 3 applies the final progress before showing the winner, so the result matches
            // the last scores.
            case 3:
                LogUtils.e("=========chatRoomPk=====3=====");
                if (pkProgress != null) {
                    if (isShowPkWindow) {
                        pkProgress.setVisibility(View.VISIBLE);
                        pkProgress.initData(bean);
                    }
                    pkProgress.updateProgress(progress);

                    pkProgress.showWin(bean);
                }
                break;
            // Any other state, including 0 or an unknown value, is treated as no PK running and
            // hides the bar.
            default:
                if (pkProgress != null) {
                    pkProgress.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void pkRoomUpdate(PKSnapshot entity) {
        if (pkRoom != null) {
            pkRoom.pkRoomUpdateData(entity);
        }

    }

    /**
     * 礼物弹射效果
     */
    @Override
    public void onShootGift(ChatRoomReceiveGiftBean msgbean) {
        if (msgbean == null) return;
        LogUtils.e("弹射礼物==========onShootGift=======" + msgbean.getGift_num());
        try {
            if (particleView != null) {
                ParticleItem item = new ParticleItem();
                // gift_num sets the particle count. Emission starts from the gift button and is
                // run through UIHandler.
                item.setCount(ValueOf.toInt(msgbean.getGift_num()));
                GiftEntity entity = msgbean.getGiftEntity();
                // Without a gift entity there is no image URL, so nothing is emitted.
                if (entity == null) return;
                item.setGiftUrl(entity.getSl_https());
                if (bottomToolsView != null) {
                    UIHandler.run(() -> particleView.emitter(bottomToolsView.getNew_ibGift(), item));
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        }


    }

    @Override
    public void onHitAnimGift(ChatRoomCritGiftBean msgbean) {
        if (msgbean == null) return;
        // Both the hit animation and the lucky wish refresh are run through UIHandler.
        UIHandler.run(() -> {
            if (hitAnimView != null)
                hitAnimView.showHitAniView(msgbean.getCrit_desc(), msgbean.getCrit_gif());

            if (giftViewDialog != null) {
                giftViewDialog.refreshLuckyWish();
            }
        });
    }

    @Override
    public void showSeatHotNumber(SeatHotNumber hotNumber) {

        // Hot numbers are stored in the seat manager first; the adapter then redraws the seats
        // from it.
        ChatRoomSeatManager.getInstance().applyHotNumber(hotNumber);

        if (seatAdapter != null) {
            seatAdapter.notifyDataChanged();
        }
    }

    @Override
    public void closeRoomMessageSwitch(CloseScreenBean msgbean) {
        if (msgbean == null) return;
        int status = msgbean.getStatus();
        // The status is saved so the setting persists. 1 shows the interaction layout, and any
        // other value hides it.
        MmkvHelper.saveInt("switchCloseScreen", msgbean.getStatus());
        if (!StringUtils.isEmptyOrNullStr(msgbean.getToast()))
            ToastUtil.s(msgbean.getToast());

        if (interactionLayout != null)
            interactionLayout.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGiftReceived(ChatRoomReceiveGiftBean msgbean, String svgaUrl) {
        // 播放特大礼物分享后的动效
        canShowTips = false;
        // Tips and auto-scroll stay disabled after this; nothing in this method turns them back
        // on.
        autoScrollEnabled = false;
        LogUtils.e("特大礼物动效播放==========animationStart==========");
        // A dear-gift dialog that is already showing is dismissed, allowing state loss, before a
        // new one is created.
        if (dearGiftView != null && dearGiftView.isShowing()) {
            dearGiftView.dismissAllowingStateLoss();
            dearGiftView = null;
        }
        dearGiftView = DearGiftDialogView.newInstance(msgbean, svgaUrl);
        if (dearGiftView != null) {
            // The dialog is shown on the top activity only while this fragment is added. The click
            // listener is attached after showing.
            if (isAdded()) {
                dearGiftView.show(AppManager.getAppManager().topActivity(), "DearGiftDialogView");
                // 点击房间跳转监听
                dearGiftView.setOnDearGiftClickListener(new DearGiftDialogView.OnDearGiftClickListener() {
                    @Override
                    public void onRoomClick(long roomId) {
                        // Clicking the room in the dialog dispatches the clicked room's id as a
                        // RoomGiftInfo.
                        ChatRoomFragment.this.joinRoom(new RoomGiftInfo(roomId));
                    }
                });
            }
        }
    }

    @Override
    public void pkCmd9034(CMD9034 msg) {
        // The super bottom menu is closed allowing state loss, so the call can run even after the
        // host has saved its state.
        if (superBottomMenu != null && superBottomMenu.isShowing()) {
            superBottomMenu.dismissAllowingStateLoss();
        }
    }

    public void hideFollowPopup() {}

    @Override
    public boolean isActive() {
        return true;
    }

    public void resetBottomViews() {}

    public void initExtraViews() {}

    @Override
    public void onRoomReady() {}

    @Override
    public void onBigGiftEnd() {}

    public void releaseViews() {}

    @Override
    public void onTipsFinished() {}

    @Override
    public boolean isBlocked() {
        return false;
    }

    public void refreshMenu() {}

    public boolean isScrollEnabled() {
        return true;
    }

    public void updateRoomViews() {}

    @Override
    public void onSeatsUpdated() {}

    @Override
    public void onRoomRefresh() {}

    @Override
    public void onPkStateChanged() {}

    @Override
    public void onRoomLeave() {}

    @Override
    public void onMessageType(int msgType, int type) {}

    @Override
    public void gameToChatRoom(int mode, ChatRoomRoomIDBean bean) {}

    @Override
    public void orderClock(long value, int type) {}

    public void onViewToggled(View view, boolean checked, boolean animate) {}

    @Override
    public void onEmojiSelected(AdapterView<?> parent, View view, int position, long id, String content) {}

    @Override
    public void updatePlayGameDrawingPath(@NonNull DrawingPath path) {}

    @Override
    public void updatePlayGameUndoPath(@NonNull IndexPath path) {}

    @Override
    public void onMeetMvp(MeetMvpBean msg) {}

    @Override
    public void topicRoomFrame(ChatRoomPersonApplyList msg) {}

    @Override
    public void topicRoomAuth(ChatRoomPersonAuth msg) {}

    @Override
    public void topicRoomEncrypt(ChatRoomPersonEncrypt msg) {}

    @Override
    public void topicRoomApplyReject(ChatRoomPersonExit msg) {}

    @Override
    public void topicRoomSeatGameStatusChanged(ChatRoomPersonGameStatusBean msg) {}

    @Override
    public void topicRoomManagerInfoChanged(ChatRoomPersonManagerInfoChanged msg) {}

    @Override
    public void topicRoomMicSwitch(ChatRoomPersonMic msg) {}

    @Override
    public void topicRoomNoticeChanged(ChatRoomPersonNoticeChanged msg) {}

    @Override
    public void topicRoomSeatVisibleChanged(ChatRoomPersonSeatVisibleChanged msg) {}

    @Override
    public void topicRoomZan(ChatRoomPersonZan msg) {}

    @Override
    public void pkCmd9515(CMD9515 msg) {}

    @Override
    public void pkCmd9516(CMD9516 msg) {}

    @Override
    public void pkCmd9517(CMD9517 msg) {}

    @Override
    public void pkCmd9519(CMD9518 msg) {}

    @Override
    public void pkCmd9520(CMD9520 msg) {}

    @Override
    public void fansteamStatusMsg(FanstemMsg9129 msg) {}

    @Override
    public void matchQSCG(ChatRoom4MatchQSCGBean msg) {}

    @Override
    public void onReceiveHugSeatMsg(ChatRoom4PlayHugSeatBean msg) {}

    @Override
    public void onAppointmentByeBye(ChatRoomAppointmentByeByeBean msg) {}

    @Override
    public void onAppointmentDeal(ChatRoomAppointmentDealBean msg) {}

    @Override
    public void bossRequireNotification(ChatRoomBossRequireBean msg) {}

    @Override
    public void clockInNotification(ChatRoomClockInBean msg) {}

    @Override
    public void associateNotification(ChatRoomFMTopicBean msg) {}

    @Override
    public void onMarryTips(ChatRoomMarryTipsBean msg) {}
    /**
     * Starts false, since a Java boolean field defaults to false.
     */
    public boolean isReady;
    public ChatRoomPk chatRoomPk;
    public String roomName;
    public GamePendantsView gamePendantsView;
    /**
     * Starts at 0 until something assigns a mode.
     */
    public int currentMode = 0;

    @Override
    public String getFragmentTag() {
        // Fixed tag string. Every caller of getFragmentTag gets this same key, so changing it
        // changes that key for all of them.
        return "normal_chatroom";
    }

    @Override
    public void bindControls() {
        ChatRoomHelper.bind(this);
    }

    /**
     * Feature switches default to enabled and read no room state. To turn a feature off, a
     * subclass has to override its method.
     */
    public boolean isChatEnabled() {
        return true;
    }

    public boolean isClickEnabled() {
        return true;
    }

    public boolean isGiftPanelAllowed() {
        return true;
    }

    public boolean isDearGiftAllowed() {
        return true;
    }

    public boolean isDanmuEnabled() {
        return true;
    }

    /**
     * This is the only switch that defaults to off, so the layout is treated as not horizontal
     * unless a subclass says otherwise.
     */
    public boolean isLiveHorizontal() {
        return false;
    }

    public boolean isPendantEnabled() {
        return true;
    }

    /**
     * Returns false, so a long click is reported as not handled. Both view and seat may be null,
     * so an override must check them before use.
     */
    public boolean onSeatLongClick(@Nullable View view, int position, @Nullable Seat seat) {
        return false;
    }

    public void onRoomExit() {

    }

    /** SUD game rooms build their close-game dialog here. */
    public void showGameCloseDialog() {
    }

    public void hidePanels() {

    }

    /**
     * Takes the attached fragment as an argument; this class ignores it.
     */
    public void onFragmentAttached(ChatRoomFragment fragment) {

    }

    //------------------------------------------------------------------------------新版抽屉游戏----------------------------------------------------------------------------------------------------------

    public void showGamePanel(boolean show) {

    }

    public void onGameSelected(int gameId) {

    }

    public void onCountdown(int remain) {

    }

    public void onGameStageUpdate(int status) {
    }

    public void onGameRoundUpdate(int status) {
    }

    public void onGameTurnUpdate(int status) {
    }

    @Override
    public void onGameTimeout() {

    }

    public void onTimeUp(boolean isTimeup) {

    }

    @Override
    public void onGamePrepare() {

    }

    @Override
    public void onGameReady() {

    }

    @Override
    public void onGameReset() {

    }

    @Override
    public void onGameStart() {

    }

    @Override
    public void topicRoom(ChatRoomPersonTopicBean chatRoomPersonTopicBean) {

    }

    @Override
    public void onGameEnd() {

    }

    public void setInputEnabled(boolean isEnabled) {

    }

    //------------------------------------------------------------------------------------------------------------------------------------------------------

    public void onCategorySelected(int category) {

    }

    /**
     * The text is declared non-null, so overrides may use it without a null check.
     */
    public void onTipText(@NonNull String text) {

    }

    //--------------------------------------------------------------------------- 背景图片 ----------------------------------------------------------------------------------------------------------

    @Override
    public void onBgImageLoaded(String imgUrl) {

    }

    public void onBgChanged() {

    }

    @Override
    public void onPendantChanged(String pupId) {

    }

    @Override
    public void orderChangedNewOrder(ChatRoomOrderChanged changed) {

    }

    @Override
    public void orderChangedOrderDeleted(ChatRoomOrderChanged changed) {

    }

    @Override
    public void pkEnd(ChatRoomPKEndBean bean) {

    }

    @Override
    public void updatePlayGameFlowAnim(@NonNull ChatRoomPlayGameSystemNotify.ThrowType type) {

    }

    @Override
    public void updatePlayGameZan(ChatRoomPlayGameZanBean bean) {

    }

    @Override
    public void updateUnderCoverPropCMD(ChatRoomUnderCoverPropBean bean) {

    }

    @Override
    public void vodNotification(ChatRoomVodBean bean) {

    }

    /**
     * The command is declared non-null, so overrides may read it directly.
     */
    @Override
    public void updateInvertedChallengeGameOver(@NonNull InvertedChallengeResultCMD cmd) {

    }

    @Override
    public void updateInvertedChallengeSeatExt(@NonNull InvertedChallengeSeatBean bean) {

    }

    @Override
    public void matchGBXD(MatchUserSelectInfo info) {

    }

    @Override
    public void bombCatSeatExchange(SeatExchangeEntity entity) {

    }

    @Override
    public void bombCatSeatExchangeTips(SeatExchangeTipsEntity entity) {

    }

    @Override
    public void bombCatSeatExchangeSuccessful(SeatExchangeTipsEntity entity) {

    }

    @Override
    public void pkDataUpdated(SeatExtDataUpdateBean bean) {

    }

    @Override
    public void showGuessWord(@NonNull ChatRoomPlayGuessWordEntity entity) {

    }

    @Override
    public void auctionRoomTop3InfoChanged(AuctionInfoBean bean) {

    }

    @Override
    public void showAuctionInfo(@NonNull AuctionInfoBean bean) {

    }

    @Override
    public void auctionRoomPlayChanged(AuctionInfoBean bean) {

    }

    @Override
    public void auctionResult(AuctionResultBean bean) {

    }

    /**
     * Receives the seat event together with the affected group list; this class ignores both.
     */
    @Override
    public void topicRoomSeatChange(ChatRoomPersonSeatsChange.SeatEvent event, List<Seat4NewPersonGroup> list) {

    }

    @Override
    public void topicRoomSeatApplyCount(ChatRoomPersonApplyList list) {

    }

    @Override
    public void topicRoomExit(ChatRoomPersonExit exit) {

    }

    @Override
    public void onSeatsRefresh() {

    }

    @Override
    public void onRoomRefreshed() {
        onMessageSent();
    }

    @Override
    public void onMicClosed() {

    }

    @Override
    public void muteOnClick(boolean mute) {

    }

    /**
     * Receives the channel, uid and elapsed value from the join callback; this class ignores them.
     */
    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {

    }

    @Override
    public void onUserOffline(int uid, int reason) {

    }

    //------------------------------------------------------------------------------ room-mode hooks: the room calls them, the room-mode fragments override them

    /**
     * Runs when a pending seat application has gone through the queue.
     */
    public void resetQueueState() {
    }

    /**
     * The automatic seat request of a room whose layout has no boss seat button.
     */
    public void onBossSeatClicked() {
        handleUpSeatClick();
    }

    /**
     * The room modes' own answers: a plain room is none of the play, order or game rooms, and
     * shows its own bars, seats, effects and notice.
     */
    public boolean isPlayRoom() {
        return false;
    }

    public boolean usesPlaySeats() {
        return false;
    }

    public boolean showsEnterEffects() {
        return true;
    }

    public boolean showsRoomNotice() {
        return true;
    }

    public boolean supportsTop3() {
        return false;
    }

    public boolean supportsPlayMenu() {
        return false;
    }

    public boolean usesDefaultBottomBar() {
        return true;
    }

    public boolean usesDefaultSeatLayout() {
        return true;
    }

    public boolean isOrderRoom() {
        return false;
    }

    public boolean isNormalRoom() {
        return true;
    }

    public boolean supportsDispatch() {
        return false;
    }

    public boolean isPlayTemplate() {
        return false;
    }

    public boolean isGameTemplate() {
        return false;
    }

    public boolean isFloatLayoutEnabled() {
        return true;
    }

    public boolean isGameHidden() {
        return false;
    }

    public boolean isGiftDialogHidden() {
        return giftViewDialog == null || !giftViewDialog.isVisible();
    }

    public void showUpSeatWait() {
    }

    public void refreshTop3() {
    }

    public void onRoomTitleChanged() {
    }

    public void onHostClick() {
    }

    public void loadRankConfig() {
    }

    public void updateRoomTopic(String topic) {
    }

    /** SUD game rooms drop the game players who hold no seat. */
    public void checkGamePlayers() {
    }

    /**
     * Has a single abstract method, so a lambda can implement it.
     */

    public interface OnActionListener {
        void onAction();
    }

    /**
     * The answer of the confirm dialog that the clean-screen and public-screen switches show.
     */
    public interface ConfirmCallback {
        void onDone();
    }

    public long getCurrentRoomId() {
        return roomId;
    }

    public static void accessSyncMusicState(ChatRoomFragment fragment) {
        fragment.musicPlaying = RoomAudioManager.getInstance().isMusicEnabled();
    }

    public static void accessSetGiftList(ChatRoomFragment fragment, List list) {
        fragment.giftList = list;
    }

    /**
     * The seats show while the room has any.
     */
    public void updateSeatsVisible(boolean visible) {
        if (seatsContainer != null) {
            seatsContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Redraws every seat from the seat manager's current seats.
     */
    @Override
    public void onSeatsRefreshed() {
        if (seatAdapter != null) {
            seatAdapter.notifyDataChanged();
        }
    }

    /**
     * The online count is asked for once the room is known.
     */
    public boolean hasRoomAccess() {
        return getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null;
    }

    public void loadRoomPk(long roomId) {
        ChatRoomModel.getInstance().getRoomPkInfo(this, roomId, new QuietObserver<RoomPKInfo>(null, bean -> updatePkView(bean, true), error -> {
        }));
    }

    /**
     * The fans tool of the bottom bar; only the fans rooms have it and override this.
     */
    @Override
    public void open() {
    }

    @Override
    public void onMicOpened() {
        updateMicState(false);
    }

    @Override
    public void onRoomClosed() {
        finish();
    }

    @Override
    public void onRoomStatusChanged() {
        loadRoomDetail();
    }

    @Override
    public void updateOnlineCount(int count) {
        if (onlineText != null) {
            onlineText.setVisibility(View.VISIBLE);
            onlineText.setText(String.valueOf(count));
        }
    }

    @Override
    public void updateMicCount(int count) {
        updateMicListButtons(View.VISIBLE, count);
    }

    @Override
    public void onRoomUpdated() {
        loadRoomDetail();
    }

    @Override
    public void onFollowed() {
        onSubscribeSuccess(1);
    }

    @Override
    public void onNoticeHidden() {
        if (noticeView != null) {
            noticeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUserKicked() {
        onKickOutChatRoom(null);
    }

    @Override
    public void onVoiceStarted() {
        updateMicState(false);
    }

    @Override
    public void onRoomEntered() {
        updateLeaveSeatState();
    }

    @Override
    public void onAuctionEnded() {
        loadRoomDetail();
    }

    @Override
    public void onRoomReset() {
        loadRoomDetail();
    }

    @Override
    public void onRoomMuted() {
        updateMicState(false);
    }

    @Override
    public void onGiftPanelClosed() {
        updateLeaveSeatState();
    }

    /**
     * Applied at the end of every room load; the room modes add their own views to it.
     */
    public void applyRoomInfo(ChatRoomInfo info) {
        handleRoomInfo(info);
    }

    public void exitRoom() {
        ChatRoomUtils.exitChatRoom();
    }

    public void exitGameMode() {
        ChatRoomPlayManager.getInstance().exitRoom(this);
    }

    /**
     * Whether the first-recharge offer may show in this room; game rooms say no.
     */
    public boolean isMicAllowed() {
        return canShowFirstRecharge;
    }

    public boolean isRoomLocked() {
        return !isRoomNotLocked();
    }

    public void onMicStateChanged(boolean open, boolean byUser) {
        micOpen = open;
    }

    /**
     * Both the seat listener and the room-event listener offer this hook; one body serves both.
     */
    @Override
    public void refreshVoiceConnect(boolean isEarpiece) {
        ChatRoomPresenterView.ChatRoomSeatListener.super.refreshVoiceConnect(isEarpiece);
    }

    @Override
    public void updateRoomSeatHotNumber(SeatHotNumber it) {
        showSeatHotNumber(it);
    }
}
