/*
 * TextView and EditText extensions: switching password masking, placing one compound drawable,
 * sizing hint text with a span, setting text colour from a resource id and prefixing a red
 * asterisk. The drawable setters pass null for the other three sides, so each call removes any
 * drawable set on those sides by a previous call.
 */
package com.belnevan.ihk.common.tool

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.AbsoluteSizeSpan
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import com.blankj.utilcode.util.SpanUtils
import com.belnevan.ihk.common.util.color
import com.belnevan.ihk.resource.R

/**
 * 密文显示
 */
fun TextView.togglePlainOrCipher(it: Boolean) {
    // True masks the text with dots, and false shows it as typed.
    transformationMethod = if (it) {
        PasswordTransformationMethod.getInstance()
    } else {
        HideReturnsTransformationMethod.getInstance()
    }
}

/**
 * 设置开始位置，小图标
 * @param resourceId 资源id
 * @param resources 资源文件
 */
fun TextView.setTextViewStartDrawable(
    @DrawableRes resourceId: Int?,
    resources: Resources = getResources()
) {
    // A null id clears the drawables on all four sides.
    if (resourceId == null) {
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    } else {
        val start: Drawable? = ResourcesCompat.getDrawable(resources, resourceId, null)
        setCompoundDrawablesWithIntrinsicBounds(start, null, null, null)
    }
}

/**
 * 设置末尾位置，小图标
 * @param resourceId 资源id
 * @param resources 资源文件
 */
fun TextView.setTextViewEndDrawable(@DrawableRes resourceId: Int, resources: Resources) {
    val end: Drawable? = ResourcesCompat.getDrawable(resources, resourceId, null)
    setCompoundDrawablesWithIntrinsicBounds(null, null, end, null)
}

/**
 * 设置顶部位置，小图标
 * @param resourceId 资源id
 * @param resources 资源文件
 */
fun TextView.setTextViewTopDrawable(@DrawableRes resourceId: Int, resources: Resources) {
    val top: Drawable? = ResourcesCompat.getDrawable(resources, resourceId, null)
    setCompoundDrawablesWithIntrinsicBounds(null, top, null, null)
}

/**
 * 设置底部位置，小图标
 * @param resourceId 资源id
 * @param resources 资源文件
 */
fun TextView.setTextViewBottomDrawable(@DrawableRes resourceId: Int, resources: Resources) {
    val bottom: Drawable? = ResourcesCompat.getDrawable(resources, resourceId, null)
    setCompoundDrawablesWithIntrinsicBounds(null, null, null, bottom)
}

/**
 * 设置hint文本和大小
 * @param hintText 提示文本
 * @param textSize 文本大小
 */
fun EditText.setHintAndSize(hintText: String, textSize: Int) {
    val ss: SpannableString = SpannableString(hintText)
    // With dip set to true the size is in dp, e.g. 14 gives a 14dp hint whatever the view's own
    // text size is.
    val ab: AbsoluteSizeSpan = AbsoluteSizeSpan(textSize, true)
    // The span covers the whole hint, and SpannedString turns it into an immutable copy before it
    // is set.
    ss.setSpan(ab, 0, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    setHint(SpannedString(ss))
}

/**
 * 设置文本颜色
 * @param colorId 颜色id
 */
fun TextView.textColor(@ColorRes colorId: Int) {
    // setTextColor takes a colour value, so the resource id is passed through color() first.
    setTextColor(colorId.color())
}

fun TextView.foregroundColor(str: String): SpannableStringBuilder {
    // appendLine adds "*" followed by a line break, and the colour applies only to that segment,
    // so str follows uncoloured on the next line.
    return SpanUtils.with(this).appendLine("*").setForegroundColor(R.color.ffee1c22.color())
        .append(str).create()
}

fun TextView.setBackgroundAndTextColor(@DrawableRes drawableId: Int, @ColorRes colorId: Int) {
    // Sets the background drawable first and then the text colour from the colour resource.
    setBackgroundResource(drawableId)
    this.textColor(colorId)
}
