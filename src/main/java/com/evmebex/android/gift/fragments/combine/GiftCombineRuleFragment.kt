/*
 * Shows the combine rule text passed to newInstance in a text view that scrolls its own content,
 * with a back button that broadcasts the rule-out action through BackClickListener.
 */
package com.evmebex.android.gift.fragments.combine

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView

import com.evmebex.android.gift.R
import com.evmebex.android.lib.base.BasicFragment
import com.evmebex.widgets.common.AlignTextView

class GiftCombineRuleFragment : BasicFragment() {

    companion object {
        fun newInstance(content: String): GiftCombineRuleFragment {
            return GiftCombineRuleFragment().apply {
                val bundle = Bundle().apply {
                    putString("content", content)
                }
                arguments = bundle
            }
        }
    }

    override fun getFragmentTag(): String = javaClass.name

    override fun getResourceId(): Int = R.layout.fragment_gift_combine_rule

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, neither the scrolling nor the text is set.
        arguments?.let {
            requireView().findViewById<AlignTextView>(R.id.tvContent).movementMethod =
                    ScrollingMovementMethod.getInstance()
            // The fixed default is used only when "content" is absent or null; newInstance always
            // stores a non-null string.
            requireView().findViewById<AlignTextView>(R.id.tvContent).text = it.getString("content","礼物合成规则")
        }
        requireView().findViewById<TextView>(R.id.tvBack).setOnClickListener(
                BackClickListener
        )
    }
}
