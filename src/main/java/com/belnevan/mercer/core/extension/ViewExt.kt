/*
 * Extension functions for common Android view chores: showing and hiding the keyboard, reading and
 * clearing text, turning ViewPager2 and TabLayout listeners into lambdas, loading images with
 * Glide, throttling clicks and setting text decorations. The ViewPager2 and TabLayout helpers
 * register a new listener object on each call, so calling one twice adds a second listener rather
 * than replacing the first. The click throttle keeps its last accepted time in the view's own tag
 * through the lastClickTime property. The enable-state binders share one watcher across all given
 * fields, so an edit in any field re-checks every field.
 */
package com.belnevan.mercer.core.extension

import android.content.Context
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.belnevan.ihk.resource.R

/**
 * 弹出键盘
 */
fun View.showSoftInput() {
    // Focus is requested first so the input method has a focused view to attach to.
    requestFocus()
    val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * 隐藏键盘
 */
fun View.hideSoftInput() {
    val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The call is keyed by the window token, so any view attached to the window can close the
    // keyboard, not only the focused one.
    inputManager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * 游标到字末尾
 */
fun EditText.setSelectionLast() {
    // The caret move is posted so it runs after the current message finishes, when text set in the
    // same pass is already in place.
    this.post {
        this.setSelection(this.text.length)
    }
}

fun TextView.string(): String {
    return text.toString()
}

/**
 * Unlike string(), this gives null for null text and trims surrounding whitespace, so "  ab "
 * becomes "ab".
 */
fun TextView.stringNullable() = text?.toString()?.trim()

/**
 * 获取TextView 内容
 */
fun TextView.stringOrNull() = text?.toString()

/**
 * 清空TextView内容
 */
fun TextView.empty() {
    text = null
}

/**
 * EditText 或者 TextView 内容是否为空
 */
fun TextView.isNotEmptyContent(): Boolean {
    // Whitespace counts as content because string() does not trim, so "  " is not empty here.
    return string().isNotEmpty()
}

/**
 * ViewPager2 切换监听
 * */
fun ViewPager2.onPageChangeCallBack(
    onPageScrolled: ((position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit) = { _, _, _ -> },
    onPageScrollStateChanged: ((state: Int) -> Unit) = { },
    onPageSelected: ((position: Int) -> Unit) = {}
) {
    // All three lambdas default to no-ops, so callers pass only the events they need; earlier
    // callbacks stay registered.
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        //页面滚动状态变化事件
        override fun onPageScrollStateChanged(state: Int) {
            onPageScrollStateChanged.invoke(state)
        }

        //页面滚动事件
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            onPageScrolled.invoke(position, positionOffset, positionOffsetPixels)
        }

        //页面选中事件
        override fun onPageSelected(position: Int) {
            onPageSelected.invoke(position)
        }
    })

}

/**
 * 快速给TabLayout增加回调
 */
fun TabLayout.onTabSelectCallBack(
    onTabUnselected: ((tab: TabLayout.Tab) -> Unit) = {},
    onTabReselected: ((tab: TabLayout.Tab) -> Unit) = {},
    onTabSelected: ((tab: TabLayout.Tab) -> Unit) = {}
) {
    // This follows the same pattern as the ViewPager2 helper: each call adds one more listener,
    // and unused events fall through to no-op defaults.
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            onTabSelected.invoke(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            onTabUnselected.invoke(tab)
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
            onTabReselected.invoke(tab)
        }
    })
}

/**
 * 获取图片
 * @param placeholder 加载过程中显示的默认占位图
 * @param isCircle 是否是圆形图片
 */
fun ImageView.loadPicture(url: String, isCircle: Boolean = false, placeholder: Int = R.drawable.ic_logo) {
    // Images skip the memory cache and only the decoded resource is kept on disk; the placeholder
    // is also shown on error.
    val requestBuilder = Glide.with(this)
            .load(url)
            .placeholder(placeholder)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .error(placeholder)
    if(isCircle){
        // CircleCrop is applied as an extra transform before the request loads into this view.
        requestBuilder.apply(RequestOptions().transform(CircleCrop()))
                .into(this)
    }else{
        requestBuilder.into(this)
    }
}

/**
 * 获取图片File
 * @param isCircle 是否是圆形图片
 */
fun ImageView.loadPicture(uri: Uri, isCircle: Boolean = false, placeholder: Int = R.drawable.ic_logo) {
    val requestBuilder = Glide.with(this)
            .load(uri)
            .placeholder(placeholder)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .error(placeholder)
    if(isCircle){
        requestBuilder.apply(RequestOptions().transform(CircleCrop()))
                .into(this)
    }else{
        requestBuilder
                .into(this)
    }
}

/**
 * 获取圆形图片
 */
fun ImageView.loadCirclePicture(uri: Uri) {
    loadPicture(uri, isCircle = true)
}

/**
 * 获取圆形图片
 */
fun ImageView.loadCirclePicture(url: String) {
    loadPicture(url, isCircle = true)
}

/**
 * 给View绑定一个防抖动点击事件！
 */
fun View.singleClick(
    duration: Long = 500L,
    action: (v: View) -> Unit
) {
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
            val currentClickTime = System.currentTimeMillis()
            // With the default 500 ms and no earlier click (lastClickTime 0), a click at t=1000
            // runs and one at t=1400 is dropped (gap 400). One at t=1600 runs (gap 600), because
            // dropped clicks do not move the timestamp.
            if (currentClickTime - lastClickTime > duration) {
                lastClickTime = currentClickTime
                action(v!!)
            }
        }
    })
}

/**
 * The time is stored as a view tag keyed by the view id shifted by a fixed offset, so it survives
 * re-binding singleClick; it reads 0 when no Long is stored.
 */
var <T : View> T.lastClickTime: Long
    get() = this.getTag(id - 8225) as? Long ?: 0
    set(value) {
        this.setTag(id - 8225, value)
    }

/**
 * 绑定多个EditText对应View的状态：enabled
 */
fun View.enableStateBindToEditText(vararg views: EditText) {
    // The view is enabled only while every given field is non-empty.
    val watcher = SimpleTextWatcher { str ->
        isEnabled = views.all { it.isNotEmptyContent() }
    }
    views.forEach { editText ->
        editText.removeTextChangedListener(watcher)
        editText.addTextChangedListener(watcher)
    }
    // The watcher is called once directly so the enabled state matches the current text at bind
    // time, not only after the first edit.
    watcher.afterTextChanged(null)
}

fun View.enableStateBindToEditText(views: Array<EditText>, extraCondition: (() -> Boolean)? = null) {
  val watcher = SimpleTextWatcher {
    // A null extraCondition gives null != false, which is true, so only the text is checked. A
    // condition that returns false keeps the view disabled whatever the text.
    if(extraCondition?.invoke() != false) {
      isEnabled = views.all { it.isNotEmptyContent() }
    } else
      isEnabled = false
  }
  views.forEach { editText ->
		editText.removeTextChangedListener(watcher)
		editText.addTextChangedListener(watcher)
	}
  watcher.afterTextChanged(null)
}

/**
 *  给TabLayout TabItem 创建Item
 */
fun TabLayout.Tab.create(text: String, clearPadding: Boolean = false) {
    // Long-press is turned off and, from API 26 where tooltips exist, the tooltip is cleared, so
    // the tab shows no hint popup.
    setText(text)
    //禁用长按提示
    view.isLongClickable = false
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        view.tooltipText = null
    }
    if (clearPadding) {
        view.setPadding(0, 0, 0, 0)
    }
    tag
}

/**
 * 快速创建布局
 */
inline fun <reified V : View> TabLayout.createCustomView(
    layoutId: Int,
    onInitCustomView: V.() -> Unit
) {
    (View.inflate(context, layoutId, null) as V?)?.also {
        // The layout is inflated with a null parent, cast to V, configured and then appended as a
        // new tab.
        onInitCustomView.invoke(it)
        addTab(newTab().setCustomView(it))
    }
}

inline fun <reified D, reified V : View> TabLayout.createCustomView(
    dataList: List<D>,
    layoutId: Int,
    onInitCustomView: D.(V) -> Unit
) {
    dataList.forEach {
        (View.inflate(context, layoutId, null) as V? ?: return).apply {
            onInitCustomView.invoke(it, this)
            addTab(newTab().setCustomView(this))
        }
    }
}


/** tab监听器
 * @param reselected 重复选中时是否回调
 */
fun TabLayout.setOnSelectedListener(reselected: Boolean = false, onSelected: (index: Int) -> Unit) {
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab ?: return
            // This reports the layout's selectedTabPosition rather than reading the position from
            // the tab itself.
            onSelected(selectedTabPosition)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            tab ?: return
            // Reselecting the current tab reports its index again only when reselected is true.
            if (reselected) {
                onSelected(selectedTabPosition)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }
    })
}

fun TextView?.deleteLineFlag() {
    this ?: return
    // The whole flag set is assigned, so this replaces any underline; normalFlag drops both
    // decorations and keeps only anti-aliasing.
    this.paintFlags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
}

fun TextView?.underLineFlag() {
    this ?: return
    this.paintFlags = Paint.ANTI_ALIAS_FLAG or Paint.UNDERLINE_TEXT_FLAG
}

fun TextView?.normalFlag() {
    this ?: return
    this.paintFlags = Paint.ANTI_ALIAS_FLAG
}
