package app.gift.callback;

/**
 * Description: 礼物赠送结果回调
 */
public interface GiftSendListener {

    /**
     * freeCount and isUseMustFree come with the result so callers can update free-gift state.
     */
    void onSendGiftResult(long[] receivers, long giftId, long targetId, final int giftCount,
                          boolean isUseMustFree, final long roomId, final String activityId, int freeCount);

    /**
     * 批量赠送礼物结果回调
     *
     * @param receivers     礼物接收人
     * @param giftId        赠送的礼物ID
     * @param targetId      目标ID
     * @param batchId       批量礼物数量ID
     * @param count         赠送的礼物个数
     * @param isActivity    是否是参与活动
     * @param isUseMustFree 是否使用必赠
     * @param activityId    活动ID
     */
    void onSendBatchResult(long[] receivers, long giftId, long targetId, long batchId, int count, boolean isActivity,
                           boolean isUseMustFree, final long roomId, final String activityId);

    /**
     * Called after sending completes, separately from the single and batch result callbacks.
     */
    void onSendFinished();

}
