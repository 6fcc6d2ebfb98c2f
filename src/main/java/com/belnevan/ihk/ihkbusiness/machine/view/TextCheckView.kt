package com.belnevan.ihk.ihkbusiness.machine.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.resource.R.styleable

class TextCheckView:FrameLayout{
    private var tvTitle:TextView?=null
    private var tvDesc:TextView?=null
    private var ivCheck:ImageView?=null
    private var onSwitchButtonClick: ((v: View) -> Unit)? = null
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ){
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // With no attributes, as from the one-argument constructor, nothing is inflated, so every
        // view field stays null, each setter below does nothing and the obtain methods return
        // null.
        attrs ?: return
        // Because attachToRoot is true, inflate returns this layout, so the lookups below search
        // the freshly added children.
        val view = LayoutInflater.from(context).inflate(R.layout.text_check_view,this, true)
        tvTitle=view.findViewById(R.id.tv_title)
        tvDesc=view.findViewById(R.id.tv_desc)
        ivCheck=view.findViewById(R.id.iv_check)
        val vBottomLine = view.findViewById<View>(R.id.v_bottom_line)
        // A tap only forwards the image to the callback and leaves its activated state unchanged;
        // the callback must call switchButton to flip it.
        ivCheck?.setOnClickListener {
            onSwitchButtonClick?.invoke(it)
        }

        // Attribute indices follow the order of the TextCheckView styleable
        val array = context.obtainStyledAttributes(attrs, styleable.TextCheckView)
        tvTitle?.text=array.getString(5)
        tvTitle?.hint=array.getString(6)
        tvDesc?.text = array.getString(1)
        tvDesc?.hint=array.getString(2)
        // The checked state defaults to off when the attribute is absent.
        ivCheck?.isActivated=array.getBoolean(0,false)
        // The bottom line defaults to shown; hiding it uses INVISIBLE, so its space in the layout
        // is kept.
        vBottomLine?.visibility = if (array.getBoolean(3, true)) View.VISIBLE else View.INVISIBLE
        // Hiding the description uses GONE, which removes its space, unlike the bottom line.
        tvDesc?.visibility =
            if (array.getBoolean(4, true)) View.VISIBLE else View.GONE
        // All reads must happen before this call, because the typed array is returned to the
        // system here.
        array.recycle()
    }
    fun setOnSwitchButtonClick(onSwitchButtonClick: ((v: View) -> Unit)?) {
        this.onSwitchButtonClick = onSwitchButtonClick
    }
    /**
     * This changes only the drawn state and does not invoke the click callback.
     */
    fun switchButton(open:Boolean){
        ivCheck?.isActivated=open
    }
    fun setTitle(textId:Int){
        tvTitle?.setText(textId)
    }
    fun setTitle(text: String){
        tvTitle?.text=text
    }
    fun setDesc(textId:Int){
        tvDesc?.setText(textId)
    }
    fun setDesc(text: String){
        tvDesc?.text=text
    }
    fun setTitleHint(textId:Int){
        tvTitle?.setHint(textId)
    }
    fun setTitleHint(text: String){
        tvTitle?.hint=text
    }
    fun setDescHint(textId:Int){
        tvDesc?.setHint(textId)
    }
    fun setDescHint(text: String){
        tvDesc?.hint=text
    }
    fun obtainDescTextView() = tvDesc
    fun obtainTitleTextView() = tvTitle
    fun obtainCheckImageView() = ivCheck
}
