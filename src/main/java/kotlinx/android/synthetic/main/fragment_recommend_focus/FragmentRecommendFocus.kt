// The view accessors that the Kotlin Android Extensions compiler plugin generated from
// res/layout/fragment_recommend_focus.xml; that plugin is gone from Kotlin 2, so they are written out.
package kotlinx.android.synthetic.main.fragment_recommend_focus

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evmebex.android.R

val Fragment.tvFocus: TextView get() = requireView().findViewById(R.id.tvFocus)

val Fragment.tvSkip: TextView get() = requireView().findViewById(R.id.tvSkip)

val Fragment.tvSwitch: TextView get() = requireView().findViewById(R.id.tvSwitch)

val Fragment.recyclerView: RecyclerView get() = requireView().findViewById(R.id.recyclerView)
