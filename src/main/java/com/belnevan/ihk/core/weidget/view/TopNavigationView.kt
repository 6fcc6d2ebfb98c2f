/*
 * Draws a title bar with a left icon (a back arrow by default), a center title and a right slot
 * that shows text, an image or nothing. Construction reads XML attributes into the m-prefixed
 * fields and then pushes them into the inflated child views. Each public setter stores its value
 * in the matching field and applies it to the view in one step. Attaching and changing the
 * background also set the host activity's status bar color, turn on light mode and add a top
 * margin equal to the status bar height. Unless a click listener is set first, tapping the left
 * icon finishes that activity.
 */
package com.belnevan.ihk.core.weidget.view

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.belnevan.ihk.common.util.ext.gone
import com.belnevan.mercer.core.R
import com.belnevan.ihk.resource.R as ResR
import com.belnevan.mercer.core.databinding.CoreWeidgetTopNavigationViewBinding

class TopNavigationView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) :
  ConstraintLayout(context, attrs, defStyle) {
  /**
   * The layout is inflated into this view the first time any member touches binding, which can
   * already happen while init is reading attributes.
   */
  private val binding: CoreWeidgetTopNavigationViewBinding by lazy {
    CoreWeidgetTopNavigationViewBinding.inflate(LayoutInflater.from(context), this)
  }
  private val paging = mutableListOf<Float>()

  /**
   * toggleContentStyle compares the integer read from right_style against these values. Any other
   * number is treated like RIGHT_STYLE_NONE.
   */
  companion object {
    /**
     * 不显示任何内容
     */
    const val RIGHT_STYLE_NONE = 0
    const val RIGHT_STYLE_TEXT = 1
    const val RIGHT_STYLE_IMAGE = 2
  }

  /**
   * 右侧的内容风格，文字或者图片
   */
  private var mContentStyle = RIGHT_STYLE_NONE

  /**
   * 左侧图标
   */
  private lateinit var mLeftSrc: Drawable
  private var mLeftSrcTint: Int? = null

  /**
   * 中间文本
   */
  private var mCenterText: String? = null
  private var mCenterTextColor: Int = 0

  /**
   * 右侧图标
   */
  private var mRightSrc: Drawable? = null
  private var mRightSrcTint: Int? = null

  /**
   * 右侧文本
   */
  private var mRightText: String? = null
  private var mRightTextColor: Int = 0
  private var mRightTextBackground: Drawable? = null

  /**
   * 左侧图标可见属性
   * @see View.VISIBLE
   * @see View.INVISIBLE
   * @see View.GONE
   */
  private var leftVisibility: Int = View.VISIBLE

  init {
    init(attrs, defStyle)
  }

  private fun init(attrs: AttributeSet?, defStyle: Int) {
    val a = context.obtainStyledAttributes(
      attrs,
      R.styleable.TopNavigationView,
      defStyle,
      0
    )

    mContentStyle =
      a.getInt(R.styleable.TopNavigationView_right_style, RIGHT_STYLE_NONE)
    // 左侧图标
    mLeftSrc = a.getDrawable(R.styleable.TopNavigationView_leftSrc)
      ?: ResourcesCompat.getDrawable(resources, ResR.drawable.v_top_back, null)!!
    // 中间文本
    mCenterText = a.getString(R.styleable.TopNavigationView_centerText)
    // Both the center and the right text fall back to color_333333. The icon tints are handled
    // differently: they are applied only when their attribute is present, so an icon with no tint
    // attribute keeps its own colors.
    mCenterTextColor = a.getColor(
      R.styleable.TopNavigationView_centerTextColor,
      ResourcesCompat.getColor(
        resources,
        ResR.color.color_333333,
        null
      )
    )
    // 右侧图标
    mRightSrc = a.getDrawable(R.styleable.TopNavigationView_rightSrc)
    // Setting the tint here, before the drawable itself is set, still works because imageTintList
    // stays on the ImageView and not on the drawable.
    if (a.hasValue(R.styleable.TopNavigationView_rightSrcTint)) {
      val tint = a.getColor(
        R.styleable.TopNavigationView_rightSrcTint,
        ResourcesCompat.getColor(resources, ResR.color.color_333333, null)
      )
      setRightDrawableTint(tint)
    }
    // 右侧文本
    mRightText = a.getString(R.styleable.TopNavigationView_rightText)
    mRightTextColor = a.getColor(
      R.styleable.TopNavigationView_rightTextColor,
      ResourcesCompat.getColor(resources, ResR.color.color_333333, null)
    )
    // 左侧图标颜色
    if (a.hasValue(R.styleable.TopNavigationView_leftSrcTint)) {
      val tint = a.getColor(
        R.styleable.TopNavigationView_leftSrcTint,
        ResourcesCompat.getColor(resources, ResR.color.color_333333, null)
      )
      setLeftDrawableTint(tint)
    }
    // 右侧文本背景
    mRightTextBackground = a.getDrawable(R.styleable.TopNavigationView_rightTextBackground)
    // The attribute value goes straight to View.visibility, so it must be one of VISIBLE,
    // INVISIBLE or GONE.
    leftVisibility = a.getInt(R.styleable.TopNavigationView_leftVisibility, View.VISIBLE)
    setLeftVisibility(leftVisibility)
    // 右侧文本padding
    var paddingHorizontal: Int? = null
    var paddingVertical: Int? = null
    // The shared rightTextPadding sets both axes, and the axis-specific attributes override it.
    // For example, rightTextPadding=16px with rightTextPaddingVertical=8px gives setPadding(16, 8,
    // 16, 8).
    if (a.hasValue(R.styleable.TopNavigationView_rightTextPadding)) {
      paddingHorizontal =
        a.getDimension(R.styleable.TopNavigationView_rightTextPadding, 0f).toInt()
      paddingVertical =
        a.getDimension(R.styleable.TopNavigationView_rightTextPadding, 0f).toInt()
    }
    if (a.hasValue(R.styleable.TopNavigationView_rightTextPaddingHorizontal)) {
      paddingHorizontal =
        a.getDimension(R.styleable.TopNavigationView_rightTextPaddingHorizontal, 0f).toInt()
    }
    if (a.hasValue(R.styleable.TopNavigationView_rightTextPaddingVertical)) {
      paddingVertical =
        a.getDimension(R.styleable.TopNavigationView_rightTextPaddingVertical, 0f).toInt()
    }
    setRightTextPadding(paddingHorizontal, paddingVertical)
    // 右侧图片padding
    var paddingLeft: Int? = null
    var paddingTop: Int? = null
    var paddingRight: Int? = null
    var paddingBottom: Int? = null
    // The same precedence applies to the image: rightSrcPadding fills all four sides, and each
    // per-side attribute replaces only its own side.
    if (a.hasValue(R.styleable.TopNavigationView_rightSrcPadding)) {
      paddingLeft =
        a.getDimension(R.styleable.TopNavigationView_rightSrcPadding, 0f).toInt()
      paddingTop =
        a.getDimension(R.styleable.TopNavigationView_rightSrcPadding, 0f).toInt()
      paddingRight =
        a.getDimension(R.styleable.TopNavigationView_rightSrcPadding, 0f).toInt()
      paddingBottom =
        a.getDimension(R.styleable.TopNavigationView_rightSrcPadding, 0f).toInt()
    }
    if (a.hasValue(R.styleable.TopNavigationView_rightSrcPaddingLeft)) {
      paddingLeft =
        a.getDimension(R.styleable.TopNavigationView_rightSrcPaddingLeft, 0f).toInt()
    }
    if (a.hasValue(R.styleable.TopNavigationView_rightSrcPaddingTop)) {
      paddingTop =
        a.getDimension(R.styleable.TopNavigationView_rightSrcPaddingTop, 0f).toInt()
    }
    if (a.hasValue(R.styleable.TopNavigationView_rightSrcPaddingRight)) {
      paddingRight =
        a.getDimension(R.styleable.TopNavigationView_rightSrcPaddingRight, 0f).toInt()
    }
    if (a.hasValue(R.styleable.TopNavigationView_rightSrcPaddingBottom)) {
      paddingBottom =
        a.getDimension(R.styleable.TopNavigationView_rightSrcPaddingBottom, 0f).toInt()
    }
    setRightImagePadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    // Every value needed has been copied out by this point, so the setters below never touch the
    // recycled array.
    a.recycle()

    // The style is applied before the content. Both the text and the image are filled even while
    // hidden, so a later toggleContentStyle call shows views that are already populated.
    toggleContentStyle(mContentStyle)
    setLeftDrawable(mLeftSrc)
    setCenterText(mCenterText)
    setCenterTextColor(mCenterTextColor)
    setRightDrawable(mRightSrc)
    setRightText(mRightText)
    setRightTextColor(mRightTextColor)
    setRightTextBackground(mRightTextBackground)
  }

  /**
   * 设置右侧文本背景
   */
  fun setRightTextBackground(drawable: Drawable?) {
    // Each setter keeps the field in step with the view. The view is updated even when the value
    // is unchanged, so calling it again re-applies the value.
    if (mRightTextBackground != drawable) {
      mRightTextBackground = drawable
    }
    binding.tvRight.background = drawable
  }

  fun setRightTextColor(color: Int) {
    if (mRightTextColor != color) {
      mRightTextColor = color
    }
    binding.tvRight.setTextColor(color)
  }

  fun setCenterTextColor(color: Int) {
    if (mCenterTextColor != color) {
      mCenterTextColor = color
    }
    binding.tvCenter.setTextColor(color)
  }

  fun setLeftDrawable(drawable: Drawable) {
    if (mLeftSrc != drawable) {
      mLeftSrc = drawable
    }
    binding.ivLeft.setImageDrawable(drawable)
  }

  fun setLeftDrawableTint(@ColorInt tint: Int) {
    mLeftSrcTint = tint
    binding.ivLeft.imageTintList = ColorStateList.valueOf(tint)
  }

  fun setRightDrawableTint(@ColorInt tint: Int) {
    mRightSrcTint = tint
    binding.ivRight.imageTintList = ColorStateList.valueOf(tint)
  }

  fun setCenterText(text: String?) {
    if (mCenterText != text) {
      mCenterText = text
    }
    binding.tvCenter.text = text
  }

  fun setRightDrawable(drawable: Drawable?) {
    if (mRightSrc != drawable) {
      mRightSrc = drawable
    }
    binding.ivRight.setImageDrawable(drawable)
  }

  fun setRightText(text: String?) {
    if (mRightText != text) {
      mRightText = text
    }
    binding.tvRight.text = text
  }

  /**
   * Only the visibility changes. A later toggleContentStyle(RIGHT_STYLE_TEXT) makes the text
   * visible again.
   */
  fun hideRightTv() {
    binding.tvRight.gone()
  }

  fun hideLeftIv() {
    binding.ivLeft.gone()
  }

  fun setRightTextPadding(horizontal: Int?, vertical: Int?) {
    // A null side keeps the view's current padding on that side. When both are null, nothing
    // changes.
    if (horizontal == null && vertical == null) {
      return
    }
    binding.tvRight.setPadding(
      horizontal ?: binding.tvRight.paddingLeft,
      vertical ?: binding.tvRight.paddingTop,
      horizontal ?: binding.tvRight.paddingRight,
      vertical ?: binding.tvRight.paddingBottom
    )
  }

  private fun setRightImagePadding(left: Int?, top: Int?, right: Int?, bottom: Int?) {
    // Works like setRightTextPadding but per side. For example, (null, 4, null, null) changes only
    // the top padding.
    if (left == null && top == null && right == null && bottom == null) {
      return
    }
    binding.ivRight.setPadding(
      left ?: binding.ivRight.paddingLeft,
      top ?: binding.ivRight.paddingTop,
      right ?: binding.ivRight.paddingRight,
      bottom ?: binding.ivRight.paddingBottom
    )
  }

  /**
   * All three background setters run updateStatusBarColor afterwards, so a solid-color background
   * also becomes the status bar color.
   */
  override fun setBackground(background: Drawable?) {
    super.setBackground(background)
    updateStatusBarColor()
  }

  override fun setBackgroundColor(color: Int) {
    super.setBackgroundColor(color)
    updateStatusBarColor()
  }

  override fun setBackgroundResource(resid: Int) {
    super.setBackgroundResource(resid)
    updateStatusBarColor()
  }

  private fun updateStatusBarColor() {
    if (isInEditMode) {
      return
    }
    val drawable = background
    // Only a ColorDrawable has a single color to copy. Gradients, images and a null background
    // leave the status bar as it is.
    if (drawable !is ColorDrawable) {
      return
    }
    val ctx = context
    if (ctx !is Activity) {
      return
    }
    val color = drawable.color
    // The posted runnable reads the color captured here, not the background at the time it runs.
    post {
      BarUtils.setStatusBarColor(context as Activity, color)
    }
  }

  fun toggleContentStyle(style: Int) {
    mContentStyle = style
    // Exactly one of the two right views ends up visible for TEXT or IMAGE. Any other value hides
    // both.
    when (style) {
      RIGHT_STYLE_TEXT -> {
        binding.ivRight.visibility = View.GONE
        binding.tvRight.visibility = View.VISIBLE
      }
      RIGHT_STYLE_IMAGE -> {
        binding.ivRight.visibility = View.VISIBLE
        binding.tvRight.visibility = View.GONE
      }
      else -> {
        binding.ivRight.visibility = View.GONE
        binding.tvRight.visibility = View.GONE
      }
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // The root's layout params are cast to MarginLayoutParams, so the root must already have
    // margin-capable params when the view is attached. The height is reset to dp_42 on every
    // attach.
    val ll = binding.root.layoutParams as ViewGroup.MarginLayoutParams
    ll.height = resources.getDimension(ResR.dimen.dp_42).toInt()
    binding.root.layoutParams = ll
    // The height is set before this check, so layout previews get the bar height but no status bar
    // calls.
    if (isInEditMode) {
      return
    }
    // The status bar settings go to the activity this view's context belongs to, or to the current
    // top activity when the context has none.
    val topActivity = ActivityUtils.getActivityByContext(context) ?: ActivityUtils.getTopActivity()
    BarUtils.setStatusBarVisibility(topActivity, true)
    BarUtils.setStatusBarLightMode(topActivity, true)
    // Without a solid-color background the status bar becomes white. Combined with light mode,
    // this keeps dark status bar icons readable.
    if (background !is ColorDrawable) {
      BarUtils.setStatusBarColor(
        topActivity,
        ColorUtils.getColor(ResR.color.white)
      )
    } else {
      val drawable = background as ColorDrawable
      BarUtils.setStatusBarColor(topActivity, drawable.color)
    }
    // This pushes the bar below the status bar. It runs on each attach and relies on BarUtils not
    // to add the margin twice.
    BarUtils.addMarginTopEqualStatusBarHeight(this)
    // post 延迟执行，不给 TopNavigationView#setOnLeftClickListener 设置监听后 手动增加
    post {
      // The check runs only when the posted runnable executes, so a listener set after attach but
      // before then stops the default from being added. A listener set later simply replaces it.
      if (!binding.ivLeft.hasOnClickListeners()) {
        setOnLeftClickListener {
          // The activity captured at attach is finished, which may be the top activity and not
          // this view's own context.
          topActivity.finish()
        }
      }
    }
  }

  fun setOnLeftClickListener(listener: OnClickListener?) {
    binding.ivLeft.setOnClickListener(listener)
  }

  fun setOnLeftClickListener(action: (View) -> Unit) {
    binding.ivLeft.setOnClickListener(action)
  }

  fun setOnRightTextClickListener(listener: OnClickListener?) {
    binding.tvRight.setOnClickListener(listener)
  }

  fun setOnRightTextClickListener(action: (View) -> Unit) {
    binding.tvRight.setOnClickListener(action)
  }

  fun setOnRightImageClickListener(listener: OnClickListener?) {
    binding.ivRight.setOnClickListener(listener)
  }

  fun setOnRightImageClickListener(action: (View) -> Unit) {
    binding.ivRight.setOnClickListener(action)
  }

  /**
   * This gives direct access to the right TextView. Changes made through it do not update
   * mRightText or the other mirrored fields.
   */
  fun applyRightTextView(action: (TextView) -> Unit) {
    action(binding.tvRight)
  }

  fun applyRightImageView(action: (ImageView) -> Unit) {
    action(binding.ivRight)
  }

  /**
   * 设置rightText是否可用
   */
  fun setRightTextIsEnabled(enabled: Boolean) {
    binding.tvRight.isEnabled = enabled
  }

  /**
   * 设置rightImage是否可用
   */
  fun setRightImageIsEnabled(enabled: Boolean) {
    binding.ivRight.isEnabled = enabled
  }

  /**
   * 设置右部是否可用
   */
  fun setRightIsEnabled(enabled: Boolean) {
    // This only changes the enabled state of the two right views and leaves their visibility
    // alone.
    setRightTextIsEnabled(enabled)
    setRightImageIsEnabled(enabled)
  }

  fun setLeftVisibility(visibility: Int) {
    // Only the view changes; the leftVisibility field keeps the value read from XML.
    binding.ivLeft.visibility = visibility
  }
}
