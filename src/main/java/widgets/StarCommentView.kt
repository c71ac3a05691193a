/*
 * Five-choice rating widget inflated from a layout: five checkboxes tagged with a Level, each
 * paired by position with a CheckedTextView. One shared click listener makes the checkboxes act as
 * a single-choice group and checks the label at the same index. Box 1 and label 1 start checked.
 * takeCurrentFocus reads the current choice back as the Level tag of the first checked box.
 */
package widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import com.evmebex.customer.R

class StarCommentView : FrameLayout {

    /**
     * The order 1 to 5 is the index that the click listener maps onto mTextView1 to mTextView5.
     */
    private lateinit var mBoxArray: ArrayList<CompoundButton>

    private lateinit var mLevelContainer5: LinearLayout

    private lateinit var mLevelContainer4: LinearLayout

    private lateinit var mLevelContainer3: LinearLayout

    private lateinit var mLevelContainer2: LinearLayout

    private lateinit var mLevelContainer1: LinearLayout

    private lateinit var mContext: Context

    constructor(context: Context) : this(context, null){

    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0){

    }

    /**
     * The other constructors delegate here. mBoxArray must exist before init, which fills it.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        mBoxArray = ArrayList()
        mContext = context
        init(mContext)
    }

    private lateinit var mCheckBox5: CheckBox

    private lateinit var mCheckBox4: CheckBox

    private lateinit var mCheckBox3: CheckBox

    private lateinit var mCheckBox2: CheckBox

    private lateinit var mCheckBox1: CheckBox

    private lateinit var mTextView5: CheckedTextView
    private lateinit var mTextView4: CheckedTextView
    private lateinit var mTextView3: CheckedTextView
    private lateinit var mTextView2: CheckedTextView
    private lateinit var mTextView1: CheckedTextView

    /**
     * Returns null only if no box is checked. init checks box 1, and each click re-checks the
     * tapped box. Example: after tapping checkbox_3 it returns THREE, whose value is 3.
     */
    fun takeCurrentFocus(): Level? {
        return mBoxArray.firstOrNull { t: CompoundButton -> t.isChecked }?.getTag() as Level?
    }

    private fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.customer_widgets_star_comment_layout  , this)
        mLevelContainer1 = findViewById(R.id.level_container_1)
        mLevelContainer2 = findViewById(R.id.level_container_2)
        mLevelContainer3 = findViewById(R.id.level_container_3)
        mLevelContainer4 = findViewById(R.id.level_container_4)
        mLevelContainer5 = findViewById(R.id.level_container_5)
        mCheckBox1 = findViewById<AppCompatCheckBox>(R.id.checkbox_1)
        // Box 1 and label 1 start checked, so takeCurrentFocus returns ONCE before any click.
        mCheckBox1.setTag(Level.ONCE)
        mCheckBox1.setChecked(true)
        mCheckBox2 = findViewById<AppCompatCheckBox>(R.id.checkbox_2)
        mCheckBox2.setTag(Level.SECOND)
        mCheckBox3 = findViewById<AppCompatCheckBox>(R.id.checkbox_3)
        mCheckBox3.setTag(Level.THREE)
        mCheckBox4 = findViewById<AppCompatCheckBox>(R.id.checkbox_4)
        mCheckBox4.setTag(Level.FOUR)
        mCheckBox5 = findViewById<AppCompatCheckBox>(R.id.checkbox_5)
        mCheckBox5.setTag(Level.FIVE)
        mTextView1 = findViewById(R.id.text_1)
        mTextView1?.setChecked(true)
        mTextView2 = findViewById(R.id.text_2)
        mTextView3 = findViewById(R.id.text_3)
        mTextView4 = findViewById(R.id.text_4)
        mTextView5 = findViewById(R.id.text_5)
        // Adding the boxes in order 1 to 5 fixes the index the listener uses and the order
        // firstOrNull searches.
        mBoxArray.add(mCheckBox1)
        mBoxArray.add(mCheckBox2)
        mBoxArray.add(mCheckBox3)
        mBoxArray.add(mCheckBox4)
        mBoxArray.add(mCheckBox5)
        mCheckBox1.setOnClickListener(buttonListener)
        mCheckBox2.setOnClickListener(buttonListener)
        mCheckBox3.setOnClickListener(buttonListener)
        mCheckBox4.setOnClickListener(buttonListener)
        mCheckBox5.setOnClickListener(buttonListener)
    }

    /**
     * Property initializers run before the constructor body, so this listener already exists when
     * init registers it.
     */
    private val buttonListener: (View) -> Unit = {
        kotlin -> (kotlin as CompoundButton).also {
            // Clicking a CompoundButton toggles it before this runs. All other boxes are unchecked
            // here, and the clicked one is re-checked, so tapping the selected box leaves it
            // selected.
            val checkBoxList = mBoxArray
            val mList = checkBoxList.filter {
                page -> it != page
            }
            mList.forEach {
                page -> page.setChecked(false);
            }
            // Without this line, tapping the already-checked box would leave no box checked.
            kotlin.setChecked(true)
        }
        val index = mBoxArray.indexOf(kotlin as CompoundButton)
        mTextView1.setChecked(false)
        mTextView2.setChecked(false)
        mTextView3.setChecked(false)
        mTextView4.setChecked(false)
        mTextView5.setChecked(false)
        when(index){
            // The clicked box's index picks the label: for example, checkbox_4 has index 3, which
            // checks mTextView4. All labels were cleared just before.
            0 -> {mTextView1.setChecked(true)}
            1 -> {mTextView2.setChecked(true)}
            2 -> {mTextView3.setChecked(true)}
            3 -> {mTextView4.setChecked(true)}
            4 -> {mTextView5.setChecked(true)}
        }
    }

    /**
     * value runs opposite to box position: box 1 (ONCE) carries 5 and box 5 (FIVE) carries 1.
     */
    enum class Level(val value: Int){
        ONCE(5), SECOND(4), THREE(3), FOUR(2), FIVE(1);
    }
}
