// The view accessors that the Kotlin Android Extensions compiler plugin generated from
// res/layout/dialog_fragment_redpacket_and_syvedor.xml; that plugin is gone from Kotlin 2, so they are written out.
package kotlinx.android.synthetic.main.dialog_fragment_redpacket_and_syvedor

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evmebex.android.redpacket.R

val Fragment.mImgClose: ImageView? get() = view?.findViewById(R.id.mImgClose)

val Fragment.mTvRedPacket: TextView? get() = view?.findViewById(R.id.mTvRedPacket)

val Fragment.mTvSyveDor: TextView? get() = view?.findViewById(R.id.mTvSyveDor)
