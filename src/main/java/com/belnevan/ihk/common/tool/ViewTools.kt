/*
 * Builds white, shadowed speech-bubble backgrounds with a triangular arrow on the right or left
 * edge. Each builder puts uniform rounded corners and a custom arrow edge into a
 * ShapeAppearanceModel. createDrawable then turns that model into a styled MaterialShapeDrawable.
 * The dimension defaults are resolved from resources on each call.
 */
package com.belnevan.ihk.common.tool

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable

import com.blankj.utilcode.util.ColorUtils
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.ShapePath
import com.google.android.material.shape.TriangleEdgeTreatment
import com.belnevan.ihk.common.util.dimension
import com.belnevan.ihk.resource.R

/**
 * Dependency: 依赖于Material组件库
 * 气泡背景
 * @param radiusSize 圆角大小
 * @param triangleLength 箭头要在方向上延长多远
 * @param trianglePosition 箭头位置
 * @param bgElevation 阴影高度
 */
fun rightBubbleBg(
    context: Context,
    radiusSize: Float = dimension(R.dimen.dp_5),
    triangleLength: Float = dimension(R.dimen.dp_5),
    trianglePosition: Float,
    bgElevation: Float = dimension(R.dimen.dp_5) * 3
): Drawable {
    // With inside set to false, the triangle sticks out of the edge by triangleLength.
    ShapeAppearanceModel.builder().setAllCornerSizes(radiusSize)
        .setRightEdge(object : TriangleEdgeTreatment(triangleLength, false) {
            override fun getEdgePath(
                length: Float,
                center: Float,
                interpolation: Float,
                shapePath: ShapePath
            ) {
                // The arrow is centred at center/trianglePosition along the edge. On a 100px edge
                // the center is 50, so 2 places it at 25 and 1 keeps it in the middle.
                super.getEdgePath(length, center / trianglePosition, interpolation, shapePath)
            }
        }).build().run {
            return createDrawable(context, bgElevation, this)
        }
}

/**
 * Dependency: 依赖于Material组件库
 * 气泡背景
 * @param radiusSize 圆角大小
 * @param triangleLength 箭头要在方向上延长多远
 * @param trianglePosition 箭头位置
 * @param bgElevation 阴影高度
 */
fun leftBubbleBg(
    context: Context,
    radiusSize: Float = dimension(R.dimen.dp_5),
    triangleLength: Float = dimension(R.dimen.dp_5),
    trianglePosition: Float,
    bgElevation: Float = dimension(R.dimen.dp_5) * 3
): Drawable {
    ShapeAppearanceModel.builder().setAllCornerSizes(radiusSize)
        .setLeftEdge(object : TriangleEdgeTreatment(triangleLength, false) {
            override fun getEdgePath(
                length: Float,
                center: Float,
                interpolation: Float,
                shapePath: ShapePath
            ) {
                super.getEdgePath(length, center / trianglePosition, interpolation, shapePath)
            }
        }).build().run {
            return createDrawable(context, bgElevation, this)
        }
}


fun createDrawable(
    context: Context,
    bgElevation: Float,
    model: ShapeAppearanceModel
): Drawable {
    MaterialShapeDrawable(model).apply {
        elevation = bgElevation
        setTint(ColorUtils.getColor(R.color.white))
        setPaintStyle(Paint.Style.FILL)
        // ALWAYS makes the drawable paint its own elevation shadow on every API level, and
        // setShadowColor below only affects that painted shadow.
        setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
        initializeElevationOverlay(context)
        setShadowColor(ColorUtils.getColor(R.color.shadow_gray))
        return this
    }
}
