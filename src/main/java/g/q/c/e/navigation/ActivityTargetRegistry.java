/*
 * Maps string target keys to Activity classes so a screen can be looked up by name. The map is
 * static, so every instance shares it, and initTargets creates it on first use. The constructor
 * fills six fixed keys, and getInstance creates the instance lazily. register on an existing key
 * replaces the earlier class.
 */
package g.q.c.e.navigation;

import com.evmebex.android.relogins.activity.RegisterAndLoginActivity;
import com.evmebex.android.replay.activity.GameAccountActivity;
import com.evmebex.android.replay.activity.OrderDispatchActivity;
import com.evmebex.android.share.ShareActivity;
import com.evmebex.android.share.ShareSelectMemberActivity;

import java.util.concurrent.ConcurrentHashMap;

public class ActivityTargetRegistry {
  public static ConcurrentHashMap<String, Class> targets;
  public static ActivityTargetRegistry instance;

  public ActivityTargetRegistry() {
    initTargets();
    register("TARGET_MAIN", com.evmebex.android.main.activity.MainActivity.class);
    register("TARGET_REGISTER_AND_LOGIN", RegisterAndLoginActivity.class);
    register("TARGET_SHARE", ShareActivity.class);
    register("TARGET_SHARE_SELECT_MEMBER", ShareSelectMemberActivity.class);
    register("TARGET_ORDER_DISPATCH", OrderDispatchActivity.class);
    register("TARGET_GAME_ACCOUNT", GameAccountActivity.class);
  }

  public static ActivityTargetRegistry getInstance() {
    if (instance == null) {
      instance = new ActivityTargetRegistry();
    }
    return instance;
  }

  public ConcurrentHashMap<String, Class> getTargets() {
    return targets;
  }

  public final ConcurrentHashMap<String, Class> initTargets() {
    if (targets == null) {
      // The initial capacity of 50 only sizes the map and does not limit how many targets it can
      // hold.
      targets = new ConcurrentHashMap<>(50);
    }
    return targets;
  }

  public void register(String target, Class clazz) {
    initTargets().put(target, clazz);
  }
}
