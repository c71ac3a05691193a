/*
 * Process-wide singleton holding the gift-combining selection state: the gift list being shown, a
 * snapshot of picked gifts, the combine info entity and an enabled flag. Selection lives on the
 * GiftEntity objects themselves; syncSelectedBeans copies it into the snapshot and
 * restoreSelection writes the snapshot back, so sync must run before the list is cleared or
 * rebuilt if a selection is to survive. reset drops all of it at once.
 */
package app.gift.combine

import com.evmebex.android.gift.GiftEntity
import com.evmebex.android.gift.bean.combine.GiftCombineEntity
import com.evmebex.android.gift.bean.combine.GiftCombineSelectBean

object GiftCombineManager {

    private var enabled: Boolean = false

    private var combineEntity: GiftCombineEntity? = null
    private var giftList : MutableList<GiftEntity>? =null

    /**
     * Stored only through setSelectedCoins; unlike getTotalCoins, it is not recalculated from the
     * list.
     */
    private var selectedCoins: Long? = 0

    private var selectedBeans: MutableList<GiftCombineSelectBean>? = ArrayList()

    fun setCombineEntity(entity: GiftCombineEntity?) {
        this.combineEntity = entity
    }

    fun setGiftList(giftList: MutableList<GiftEntity>?) {
        this.giftList = giftList
    }

    fun reset() {
        this.combineEntity = null
        this.selectedCoins = 0
        this.enabled = false
        // Empties the very list passed to setGiftList or setPacketGiftList, since only the
        // reference was stored.
        giftList?.clear()
        giftList = null
        selectedBeans?.clear()
    }

    /**
     * Rebuilds the snapshot from entities with isSelect set; if giftList is null the previous
     * snapshot is kept untouched.
     */
    fun syncSelectedBeans() {
        giftList?.let {
            selectedBeans?.clear()
            it.filter { it.isSelect }
                ?.forEach {
                    selectedBeans?.add(
                        GiftCombineSelectBean(it.gid, it.editNum, it.isEditModel)
                    )
                }
        }
    }

    fun getCombineEntity(): GiftCombineEntity? {
        return this.combineEntity
    }

    /**
     * 获取合成礼物的id和数量
     */
    fun getSelectedBeans(): MutableList<GiftCombineSelectBean>? {
        return this.selectedBeans
    }

    fun getGiftList(): MutableList<GiftEntity>? {
        return this.giftList
    }

    /**
     * 获取要合成的礼物的总价值
     */
    fun getSelectedCoins(): Long? {
        return this.selectedCoins
    }

    fun isEnabled(): Boolean {
        return this.enabled
    }

    /**
     * 清空所有合成礼物勾选状态
     */
    fun clearSelection() {
        // Each gift's edit count falls back to its pg_use_num value.
        giftList?.forEach {
            it.isSelect = false
            it.isEditModel = false
            it.editNum = it.pg_use_num;
        }
    }

    /**
     * 恢复预选择的合成礼物勾选状态
     */
    fun restoreSelection() {
        clearSelection()
        giftList?.let { list ->
            selectedBeans?.let { selectedBeans ->
                if(selectedBeans.size == 0){
                    // An empty snapshot leaves every gift in the cleared state.
                    return
                }
                list.forEach {
                    // If several beans share a gid, the last matching one wins.
                    selectedBeans.forEach { combineBean ->
                        if (combineBean.gift_id == it.gid){
                            it.isSelect = true
                            it.editNum = combineBean.num
                            it.isEditModel = combineBean.isEditModel
                        }
                    }
                }
            }
        }
    }

    fun setSelectedCoins(coins: Long?) {
        this.selectedCoins = coins
    }

    /**
     * 获取要合成的礼物的总价值
     */
    fun getTotalCoins(): Long {
        // Example: selected gifts with gou_liang 10 and editNum 3, plus gou_liang 5 and editNum 2,
        // give 30 + 10 = 40.
        var total: Long = 0
        giftList?.filter { it.isSelect }
            ?.forEach {
                total += it.gou_liang * it.editNum;
            }
        return total
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setPacketGiftList(giftList: MutableList<GiftEntity>) {
        this.giftList = giftList
    }

    fun getSelectedCount(): Int {
        var count = 0
        giftList?.filter { it.isSelect }
            ?.forEach {
                count += it.editNum
            }
        return count
    }
}
