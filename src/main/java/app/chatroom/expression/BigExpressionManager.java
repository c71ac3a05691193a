/*
 * Fetches big-expression categories and expression lists through BigExpressionModel on an I/O task
 * and caches the results in MMKV under keys that carry the current user's id. Each fetch sends the
 * version stored from the previous response and stores the version that comes back.
 * fetchCategories first writes each category's items under a per-category key.
 * markUnlockedExpressions then reads those entries back and flags the ids in the category's mine
 * list, and the flagged categories are saved as one JSON string. fetchExpressionData keeps its own
 * flat list, unlocked-id list and version key.
 */
package app.chatroom.expression;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.entity.BigExpression;
import com.evmebex.chatroom.entity.BigExpressionCategories;
import com.evmebex.chatroom.entity.BigExpressionData;

import app.cache.MmkvHelper;
import app.chatroom.api2.BigExpressionModel;
import app.config.UserSession;
import app.mvp.observer.QuietObserver;

import java.util.List;

public class BigExpressionManager {

    public static BigExpressionManager instance;

    /**
     * Lazy creation; the second null check inside the class lock stops two threads that both saw
     * null from each building an instance.
     */
    public static BigExpressionManager getInstance() {
        if (instance == null) {
            synchronized (BigExpressionManager.class) {
                if (instance == null) {
                    instance = new BigExpressionManager();
                }
            }
        }
        return instance;
    }

    public void fetchCategories() {
        RxUtils.io(null, new RxUtils.RxSimpleTask() {
            @NonNull
            @Override
            public Object doSth(Object... objects) {
                // The version key includes the user id, so one account never sends another's
                // version; with nothing stored, the fixed default string is sent.
                String version = MmkvHelper.getStringOrDefault("big_expression_version_v2_" + UserSession.getHxUserId(), "97");
                BigExpressionModel.getInstance().loadBigExpressionCategories(version, new QuietObserver<BigExpressionCategories>(null,
                        bigExpressionCategories -> {
                            if (bigExpressionCategories != null) {
                                String newVersion = bigExpressionCategories.getV();
                                // The new version is stored before the category list is walked, so
                                // it is kept even when the loop below throws and the exception is
                                // caught.
                                MmkvHelper.saveString("big_expression_version_v2_" + UserSession.getHxUserId(), newVersion);
                                try {
                                    List<BigExpressionData> bigExpressionData = bigExpressionCategories.getCategories();
                                    for (BigExpressionData data : bigExpressionData) {
                                        List<BigExpression> expressions = data.getItems();
                                        if (expressions != null && expressions.size() > 0) {
                                            // Only non-empty item lists are written, so a category
                                            // that arrives empty keeps the list cached for its id
                                            // earlier. This write has to come before
                                            // storeCategories, which reads the same key back.
                                            MmkvHelper.saveString(UserSession.getHxUserId() + "_expression_data_v2_" + data.getId(), GSON.create().json(expressions));
                                        }
                                    }
                                    storeCategories(BigExpressionManager.this, bigExpressionCategories);
                                    // Saved after markUnlockedExpressions has swapped in the
                                    // cached lists, so the stored JSON carries the unlock flags.
                                    MmkvHelper.saveString("big_expression_categroy_v2_" + UserSession.getHxUserId(), GSON.create().json(bigExpressionCategories));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, throwable -> {
                }));

                return super.doSth(objects);
            }
        });
    }


    public void fetchExpressionData() {

        RxUtils.io(null, new RxUtils.RxSimpleTask() {
            @NonNull
            @Override
            public Object doSth(Object... objects) {
                // Uses a different version key from fetchCategories and an empty default, so the
                // two fetches track their versions independently.
                String version = MmkvHelper.getStringOrDefault("big_expression_version_" + UserSession.getHxUserId(), "");
                BigExpressionModel.getInstance().loadBigExpressionData(version, new QuietObserver<BigExpressionData>(null, bigExpressionData -> {
                    if (bigExpressionData != null) {
                        String newVersion = bigExpressionData.getV();
                        List<BigExpression> bigExpressions = bigExpressionData.getItems();
                        List<Integer> unlockedExpressionIds = bigExpressionData.getMine();
                        if (bigExpressions != null && bigExpressions.size() > 0) {
                            // Empty item or id lists are not written and leave the earlier cache
                            // in place, while the version below is saved for every non-null
                            // response.
                            MmkvHelper.saveString("expression_data_" + UserSession.getHxUserId(), new Gson().toJson(bigExpressions));
                        }
                        if (unlockedExpressionIds != null && unlockedExpressionIds.size() > 0) {
                            MmkvHelper.saveString("expression_unlock_data_" + UserSession.getHxUserId(), new Gson().toJson(unlockedExpressionIds));
                        }
                        MmkvHelper.saveString("big_expression_version_" + UserSession.getHxUserId(), newVersion);
                    }
                }, throwable -> {
                }));
                return super.doSth(objects);
            }
        });
    }

    /**
     * Runs markUnlockedExpressions on the given manager and returns the same categories object it
     * was passed.
     */
    public static BigExpressionCategories storeCategories(BigExpressionManager manager, BigExpressionCategories categories) {
        manager.markUnlockedExpressions(categories);
        return categories;
    }

    /**
     * Mutates the categories in place and returns them; null input comes back as null, and a
     * category with no cached list keeps the items it already had.
     */
    public final BigExpressionCategories markUnlockedExpressions(BigExpressionCategories bigExpressionCategories) {
        if (bigExpressionCategories != null) {
            List<BigExpressionData> bigExpressionData = bigExpressionCategories.getCategories();
            if (bigExpressionData != null && bigExpressionData.size() > 0) {
                for (BigExpressionData data : bigExpressionData) {
                    String expressionJson = MmkvHelper.getStringOrDefault(UserSession.getHxUserId() + "_expression_data_v2_" + data.getId(), "");
                    if (!StringUtils.isEmptyOrNullStr(expressionJson)) {
                        // The TypeToken carries the generic element type, so Gson builds
                        // BigExpression objects rather than maps.
                        List<BigExpression> expressions = new Gson().fromJson(expressionJson, new TypeToken<List<BigExpression>>() {
                        }.getType());
                        List<Integer> mineExpressionIds = data.getMine();
                        if (expressions != null && expressions.size() > 0) {
                            for (int i = 0; i < expressions.size(); i++) {
                                BigExpression expression = expressions.get(i);
                                int expressionId = expression.getId();
                                if (mineExpressionIds != null && mineExpressionIds.size() > 0) {
                                    for (int j = 0; j < mineExpressionIds.size(); j++) {
                                        // The Integer from the mine list is unboxed for this
                                        // comparison. With mine ids [3, 7] and cached items with
                                        // ids 1 and 3, only the item with id 3 gets
                                        // setUnlock(true); nothing here sets a flag back to false.
                                        if (expressionId == mineExpressionIds.get(j)) {
                                            expression.setUnlock(true);
                                        }
                                    }
                                }
                            }
                            // Replaces the category's items with the cached list, so the flags set
                            // above reach the caller and the JSON saved afterwards.
                            data.setItems(expressions);
                        }
                    }
                }
            }
        }
        return bigExpressionCategories;
    }
}
