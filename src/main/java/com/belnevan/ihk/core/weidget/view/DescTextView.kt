/*
 * A FrameLayout that shows a description label beside a value field, configured from XML
 * attributes. Construction reads the attributes, inflates a ConstraintLayout-based layout, splits
 * the width between the two children by their weights, and applies colors, sizes, styles and
 * vertical alignment before adding the layout as the only child. The public setters and getters
 * act on those inflated children afterwards. The value field starts disabled until
 * setValueEditEnable turns it on.
 */
package com.belnevan.ihk.core.weidget.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.belnevan.mercer.core.R
import com.belnevan.mercer.core.extension.string

class DescTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved on first use and truncated to whole pixels; it is the gap between the end of the
     * description text and the tips icon.
     */
    private val dp4 by lazy { resources.getDimension(com.belnevan.ihk.resource.R.dimen.dp_4).toInt() }
    private var desc: CharSequence? = null
    private var value: CharSequence? = null
    private var descHint: CharSequence? = null
    private var valueHint: CharSequence? = null
    /**
     * Defaults that stay in effect when an attribute is omitted; initView passes them as the
     * fallback values.
     */
    private var descColor = Color.parseColor("#666666")
    private var valueColor = Color.parseColor("#333333")
    private var descHintColor = Color.parseColor("#666666")
    private var valueHintColor = Color.parseColor("#333333")
    /**
     * Pixel values, applied with COMPLEX_UNIT_PX so the dimension is not scaled a second time.
     */
    private var descTextSize: Float = 0f
    private var valueTextSize: Float = 0f
    private var descWeight: Float = 0f
    private var valueWeight: Float = 0f
    private var showTipsIcon: Boolean = false


    private var tvDesc: TextView? = null
    private var tvValue: EditText? = null


    private var ivTipsIcon: ImageView? = null


    /**
     * Holds the raw Gravity.value int rather than the enum, because updateLayoutParams compares it
     * against those ints.
     */
    private var viewVerticalGravity = Gravity.TOP.value

    /**
     * The values must match the integers that the view_vertical_gravity attribute yields.
     */
    enum class Gravity(val value: Int) {
        TOP(0), CENTER(1), BOTTOM(2),
    }

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // Without attributes nothing is inflated, so tvDesc, tvValue and ivTipsIcon stay null,
        // every setter does nothing and the getters return "".
        if (attrs == null) {
            return
        }

        val array = context.obtainStyledAttributes(attrs, R.styleable.DescTextView)
        desc = array.getText(R.styleable.DescTextView_desc)
        value = array.getText(R.styleable.DescTextView_value)
        descHint = array.getText(R.styleable.DescTextView_desc_hint)
        valueHint = array.getText(R.styleable.DescTextView_value_hint)
        descColor = array.getColor(R.styleable.DescTextView_desc_color, descColor)
        valueColor = array.getColor(R.styleable.DescTextView_value_color, valueColor)
        descHintColor = array.getColor(R.styleable.DescTextView_desc_hint_color, descHintColor)
        valueHintColor = array.getColor(R.styleable.DescTextView_value_hint_color, valueHintColor)

        // Fallback chain for sizes: desc_text_size, then all_text_size, then the sp_8 dimension.
        val defaultTextSize = resources.getDimension(com.belnevan.ihk.resource.R.dimen.sp_8)
        val allTextSize = array.getDimension(R.styleable.DescTextView_all_text_size, defaultTextSize)
        descTextSize = array.getDimension(R.styleable.DescTextView_desc_text_size, allTextSize)
        valueTextSize = array.getDimension(R.styleable.DescTextView_value_text_size, allTextSize)

        // Both weights default to 1, which gives each child half the width.
        descWeight = array.getFloat(R.styleable.DescTextView_desc_weight, 1f)
        valueWeight = array.getFloat(R.styleable.DescTextView_value_weight, 1f)

        val descTextStyle = array.getInt(R.styleable.DescTextView_desc_text_style, Typeface.NORMAL)
        val valueTextStyle =
            array.getInt(R.styleable.DescTextView_value_text_style, Typeface.NORMAL)

        val showBottomLine = array.getBoolean(R.styleable.DescTextView_show_bottom_line, false)
        val showRightIcon = array.getBoolean(R.styleable.DescTextView_show_right_icon, false)

        showTipsIcon = array.getBoolean(R.styleable.DescTextView_show_tips_icon, false)

        viewVerticalGravity =
            array.getInt(R.styleable.DescTextView_view_vertical_gravity, Gravity.TOP.value)

        // Every attribute must be read before this point.
        array.recycle()

        // attachToRoot is false so the layout can be added at the end with explicit MATCH_PARENT
        // and WRAP_CONTENT params.
        val view = LayoutInflater.from(context).inflate(R.layout.core_desc_text_view, this, false)
        tvDesc = view.findViewById(R.id.tv_desc)
        ivTipsIcon = view.findViewById(R.id.iv_tips_icon)
        tvValue = view.findViewById(R.id.tv_value)
        tvValue?.isEnabled = false
        // The layout must contain these ids, or the !! throws during construction.
        val bottomLine: View = view.findViewById<View>(R.id.v_line_bottom)!!
        val rightIcon: ImageView = view.findViewById<ImageView>(R.id.iv_right_icon)!!

        bottomLine.visibility = if (showBottomLine) View.VISIBLE else View.GONE
        rightIcon.visibility = if (showRightIcon) View.VISIBLE else View.GONE


        // With desc_weight 1 and value_weight 2, the total is 3, so the description gets 1/3 of
        // the width and the value gets 2/3.
        val totalWeight = descWeight + valueWeight

        tvDesc?.let {
            it.text = desc
            it.hint = descHint
            // The cast requires both children to sit directly inside a ConstraintLayout in the
            // inflated layout.
            val layoutParam = it.layoutParams as ConstraintLayout.LayoutParams
            layoutParam.matchConstraintPercentWidth = descWeight / totalWeight
            // This edits the params object the child already holds, so no setLayoutParams call is
            // needed before the layout is added.
            layoutParam.updateLayoutParams()
            it.setTextColor(descColor)
            it.setHintTextColor(descHintColor)
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, descTextSize)
            it.setTypeface(it.typeface, descTextStyle)

            // The icon is only ever switched on here; when the flag is false it keeps the
            // visibility declared in the layout.
            if (showTipsIcon) {
                ivTipsIcon?.visibility = View.VISIBLE
            }
        }


        tvValue?.let {
            it.setText(value)
            it.hint = valueHint
            val layoutParam = it.layoutParams as ConstraintLayout.LayoutParams
            layoutParam.matchConstraintPercentWidth = valueWeight / totalWeight
            layoutParam.updateLayoutParams()
            it.setTextColor(valueColor)
            it.setHintTextColor(valueHintColor)
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize)
            it.setTypeface(it.typeface, valueTextStyle)
        }

        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

    }


    //设置垂直位置
    private fun ConstraintLayout.LayoutParams.updateLayoutParams() {
        // TOP matches no branch, so the layout's own constraints stay. CENTER pins both edges to
        // the parent, and BOTTOM pins only the bottom edge.
        when (viewVerticalGravity) {
            Gravity.CENTER.value -> {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }

            Gravity.BOTTOM.value -> {
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
        }
    }

    fun setDesc(text: CharSequence?) {
        tvDesc?.text = text
    }

    /**
     * With convertVisible, a null or blank text hides the whole widget and any other text shows
     * it.
     */
    fun setValue(text: CharSequence?, convertVisible: Boolean = false) {
        tvValue?.setText(text)
        if (convertVisible) {
            this.visibility = if (text?.toString().isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    fun setValueEditEnable(enable: Boolean) {
        tvValue?.isEnabled = enable
    }

    fun setDescHint(text: CharSequence?) {
        tvDesc?.hint = text
    }

    fun setValueHint(text: CharSequence?) {
        tvValue?.hint = text
    }

    fun setDescColor(color: Int) {
        tvDesc?.setTextColor(color)
    }

    fun setValueColor(color: Int) {
        tvValue?.setTextColor(color)
    }

    fun setDescTextSize(textSize: Float) {
        tvDesc?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    fun setValueTextSize(textSize: Float) {
        tvValue?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }


    fun setDescHintColor(color: Int) {
        tvDesc?.setHintTextColor(color)
    }

    fun setValueHintColor(color: Int) {
        tvValue?.setHintTextColor(color)
    }

    fun getDesc(): String {
        return tvDesc?.string() ?: ""
    }

    fun getValue(): String {
        return tvValue?.string() ?: ""
    }

    fun getDescTextView(): TextView? {
        return tvDesc
    }

    fun getValueTextView(): EditText? {
        return tvValue
    }
    /**
     * JvmName keeps this getter from clashing on the JVM with the getValueTextView() method.
     */
    @get:JvmName("valueTextViewOf") val valueTextView: EditText? get() = getValueTextView()

    fun useDescTextView(block: TextView.() -> Unit) {
        if (tvDesc != null) {
            block.invoke(tvDesc!!)
        }
    }

    /**
     * The block receives the EditText, but only as a TextView.
     */
    fun useValueTextView(block: TextView.() -> Unit) {
        if (tvValue != null) {
            block.invoke(tvValue!!)
        }
    }

    // Places the tips icon just after the description text (or its hint)
    private fun updateTipsIconLocation() {
        if (!showTipsIcon) return
        val paint = tvDesc?.paint ?: return
        // The hint is used only when the text is null; blank text returns below without moving the
        // icon.
        val tipsText = tvDesc?.text?.trim()?.toString()
            ?: tvDesc?.hint?.trim()?.toString() ?: ""
        if (tipsText.isBlank()) return
        ivTipsIcon?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // If the text measures 60px, paddingStart is 8 and dp4 is 4px, the icon's start margin
            // is 72.
            val contentWidth = paint.measureText(tipsText).toInt()
            setMarginStart(contentWidth + (tvDesc?.paddingStart ?: 0) + dp4)
        }

    }

    /**
     * This replaces any earlier click listener and does nothing when the icon was never inflated.
     */
    fun setOnTipsClickListener(block: () -> Unit) {
        ivTipsIcon?.setOnClickListener { block() }
    }


}
