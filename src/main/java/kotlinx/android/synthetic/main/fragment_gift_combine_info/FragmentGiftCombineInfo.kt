// The view accessors that the Kotlin Android Extensions compiler plugin generated from
// res/layout/fragment_gift_combine_info.xml; that plugin is gone from Kotlin 2, so they are written out.
package kotlinx.android.synthetic.main.fragment_gift_combine_info

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evmebex.android.gift.R
import com.evmebex.widgets.chatroom.GiftCombineProgressBar
import kotlinx.android.synthetic.SyntheticViews

/**
 * Each accessor calls SyntheticViews.find on every read, so it searches the view tree again each
 * time and keeps no cache. The result is null while the fragment has no view, before its view is
 * created or after it is destroyed.
 */
val Fragment.imgRule get() = SyntheticViews.find<ImageView>(this, R.id.imgRule)
/**
 * The result is an unannotated Java generic, so Kotlin gives these properties platform types and
 * does not force a null check; a read while the view is null fails only at the caller's use.
 */
val Fragment.imgGuarantee get() = SyntheticViews.find<ImageView>(this, R.id.imgGuarantee)
val Fragment.imgPacket get() = SyntheticViews.find<ImageView>(this, R.id.imgPacket)
val Fragment.tvSubmit get() = SyntheticViews.find<TextView>(this, R.id.tvSubmit)
val Fragment.tvNum get() = SyntheticViews.find<TextView>(this, R.id.tvNum)
val Fragment.tvPrice get() = SyntheticViews.find<TextView>(this, R.id.tvPrice)
val Fragment.tvLevel get() = SyntheticViews.find<TextView>(this, R.id.tvLevel)
val Fragment.tvCurrentSynthesis get() = SyntheticViews.find<TextView>(this, R.id.tvCurrentSynthesis)
val Fragment.tvRemainingGuarantee get() = SyntheticViews.find<TextView>(this, R.id.tvRemainingGuarantee)
val Fragment.tvLevelRate get() = SyntheticViews.find<TextView>(this, R.id.tvLevelRate)
val Fragment.tvGuaranteeRate get() = SyntheticViews.find<TextView>(this, R.id.tvGuaranteeRate)
/**
 * R here is the gift module's class, so each id named in these accessors has to exist in that
 * module's resources or this file does not compile.
 */
val Fragment.progressLevel get() = SyntheticViews.find<GiftCombineProgressBar>(this, R.id.progressLevel)
val Fragment.progressGuarantee get() = SyntheticViews.find<GiftCombineProgressBar>(this, R.id.progressGuarantee)
