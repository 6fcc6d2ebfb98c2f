/*
 * A compound row view that inflates a layout with a field label, an illustrate text, an avatar
 * image and a trailing next image, then styles them from XML attributes. Every constructor runs
 * initView, so the lateinit views are bound before any public setter can be called. After
 * construction, the setters change text, colour, size and images directly on the child views. A
 * tap on the next image is forwarded to whatever ClickListener setClickListener last installed.
 */
package com.belnevan.ihk.core.weidget.view

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.SpanUtils
import com.belnevan.ihk.common.util.color
import com.belnevan.ihk.common.util.ext.gone
import com.belnevan.ihk.common.util.ext.showOrHide
import com.belnevan.mercer.core.R
import com.belnevan.mercer.core.extension.loadPicture
import com.belnevan.mercer.core.extension.string

class NextImageTextView : LinearLayout {

    private lateinit var rootLayout: LinearLayout
    private lateinit var fieldTextView: AppCompatTextView
    private lateinit var illustrateTextView: AppCompatTextView
    private lateinit var avatarImageView: AppCompatImageView
    private lateinit var nextImageView: AppCompatImageView

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs)
    }

    /**
     * Inflating with attachToRoot true makes the layout's root a child of this LinearLayout. Each
     * findViewById uses !!, so a layout missing one of these ids throws here.
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_next_image_text_view, this, true)
        rootLayout = view.findViewById<LinearLayout>(R.id.root_layout)!!
        fieldTextView = view.findViewById<AppCompatTextView>(R.id.field_tv)!!
        illustrateTextView = view.findViewById<AppCompatTextView>(R.id.illustrate_tv)!!
        avatarImageView = view.findViewById<AppCompatImageView>(R.id.avatar_iv)!!
        nextImageView = view.findViewById<AppCompatImageView>(R.id.next_iv)!!

        // attrs is null when the one-argument constructor is used, so every read below falls back
        // to its default.
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.next_image_text_view_style
        )

        // The avatar is hidden unless show_avatar is true, while the next image is shown unless
        // show_next is false.
        val showAvatar = attributes.getBoolean(
            R.styleable.next_image_text_view_style_show_avatar,
            false
        )
        avatarImageView.showOrHide(showAvatar)

        val showNext = attributes.getBoolean(
            R.styleable.next_image_text_view_style_show_next,
            true
        )
        nextImageView.showOrHide(showNext)

        // When next_pic is absent the drawable is null, and setting it clears the image from the
        // layout.
        val nextPic = attributes.getDrawable(
            R.styleable.next_image_text_view_style_next_pic
        )
        nextImageView.setImageDrawable(nextPic)

        val fieldStr = attributes.getString(
            R.styleable.next_image_text_view_style_field_str
        )

        fieldTextView.text = fieldStr

        val fieldBold = attributes.getBoolean(
            R.styleable.next_image_text_view_style_field_font_is_bold,
            false
        )

        // This only switches to bold; false keeps whatever typeface the layout gave the label.
        if (fieldBold) {
            fieldTextView.typeface = Typeface.DEFAULT_BOLD
        }

        val illustrateStr = attributes.getString(
            R.styleable.next_image_text_view_style_illustrate_str
        )

        illustrateTextView.text = illustrateStr

        // The listener is read at click time, so a listener set after construction still works,
        // and a tap before any is set does nothing.
        nextImageView.setOnClickListener {
            listener?.click(it)
        }

        // Without the attribute, the colour falls back to the ff333333 resource colour.
        val illustrateColor = attributes.getColor(
            R.styleable.next_image_text_view_style_core_illustrate_color,
            color(com.belnevan.ihk.resource.R.color.ff333333)
        )

        illustrateTextView.setTextColor(illustrateColor)

        // The TypedArray is recycled only after all attributes have been read from it.
        attributes.recycle()
    }

    fun setFieldStr(fieldStr: String) {
        fieldTextView.text = fieldStr
    }

    fun showAvatar(uri: Uri) {
        avatarImageView.loadPicture(uri)
    }

    fun showAvatar(url: String) {
        avatarImageView.loadPicture(url)
    }

    fun setNextPic(@DrawableRes drawable: Int) {
        nextImageView.setImageResource(drawable)
    }

    var toggle: Boolean = true

    fun toggle() {
        toggle = !toggle
    }

    /**
     * Null is shown as an empty string.
     */
    fun setIllustrateText(text: String?) {
        illustrateTextView.text = text ?: ""
    }

    fun setIllustrateColor(color: Int) {
        illustrateTextView.setTextColor(color)
    }

    /**
     * The single-argument TextView.setTextSize treats the value as scaled pixels.
     */
    fun setIllustrateSize(fontSize: Float) {
        illustrateTextView.setTextSize(fontSize)
    }

    /**
     * This replaces the current text with one span that is struck through and uses the ff666666
     * resource colour. create() applies it to the view.
     */
    fun setIllustrateStrikethroughText(text: String?) {
        SpanUtils.with(illustrateTextView).apply {
            append(text ?: "")
            setStrikethrough()
            setForegroundColor(color(com.belnevan.ihk.resource.R.color.ff666666))
        }.create()
    }

    private var listener: ClickListener? = null

    /**
     * Returns the displayed text, so after setIllustrateStrikethroughText it is the plain
     * characters without styling.
     */
    fun illustrateText() = illustrateTextView.text.toString()

    /**
     * Each call wraps the lambda in a new ClickListener and replaces the previous one.
     */
    fun setClickListener(action: (View) -> Unit) {
        listener = object : ClickListener {
            override fun click(view: View) {
                action.invoke(view)
            }
        }
    }

    /**
     * Both the avatar and the next image are hidden together, whatever the XML flags set.
     */
    fun hideImage() {
        avatarImageView.gone()
        nextImageView.gone()
    }

    fun getContent(): String {
        return illustrateTextView.string()
    }

    interface ClickListener {
        fun click(view: View)
    }
}
