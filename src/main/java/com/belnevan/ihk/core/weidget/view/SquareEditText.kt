/*
 * An EditText that draws its input as a row of equal rounded squares, one character per square,
 * either as typed or masked with "*". Styled attributes give the square side, corner radius, gap,
 * fill colour, text type and maximum length, which defaults to 6. onMeasure fixes the size to fit
 * exactly that many squares, onSizeChanged builds one rect per square, and onDraw fills the
 * squares and centres each character in its own rect. A LengthFilter caps input at the square
 * count, and the view asks for focus once it has been posted.
 */
package com.belnevan.ihk.core.weidget.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.InputFilter
import android.text.TextPaint
import android.util.AttributeSet
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.belnevan.mercer.core.R

class SquareEditText : EditText {

    companion object {
        /**
         * Any textType other than PLAIN_TEXT makes onDraw show "*" for every character.
         */
        private const val PLAIN_TEXT = 0
        private const val CIPHER_TEXT = 1
    }

    //边长
    private var squareSize = 0F
    private var cornersRadius = 0F

    //每个方块之间的间隔
    private var squareSpacing = 0f

    //    默认是6个方格
    private var textLength = 0

    //方块填充颜色
    private var squareColor = 0
    private var textType = 0
    private lateinit var squarePaint: Paint
    private lateinit var textPaint: TextPaint
    /**
     * Holds one rect per square, in left-to-right order. It is rebuilt in onSizeChanged and
     * indexed by character position in onDraw.
     */
    private val rects: ArrayList<RectF> by lazy { ArrayList<RectF>() }
    private val defaultTextLength  = 6

    constructor(context: Context) : super(context) {
        initialize(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(context, attrs)
    }

    private fun initialize(context: Context, attrs: AttributeSet?) {
        val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.SquareEditText)
        // Reads -1 when squareSize is not set.
        var squareSize = a.getDimension(R.styleable.SquareEditText_squareSize, -1f)
        val cornersRadius = a.getDimension(R.styleable.SquareEditText_cornersRadius , 0f)
        val squareSpacing = a.getDimension(R.styleable.SquareEditText_squareSpacing, 0f)

        val squareColor = a.getColor(R.styleable.SquareEditText_squareColor,
                ContextCompat.getColor(this.context, com.belnevan.ihk.resource.R.color.ffededed))

        val textType = a.getInteger(R.styleable.SquareEditText_textType, PLAIN_TEXT)
        val textLength = a.getInt(R.styleable.SquareEditText_textLength, defaultTextLength)

        a.recycle()

        // The fields are stored before the local squareSize is scaled below, so the field keeps
        // the full square side.
        this.squareSize = squareSize
        this.cornersRadius = cornersRadius
        this.squareSpacing = squareSpacing
        this.squareColor = squareColor
        this.textType = textType
        this.textLength = textLength
        squarePaint = Paint().apply {
            isAntiAlias = true
            isDither = true
            color = squareColor
            style = Paint.Style.FILL
        }

        // The text size is 31/42 of the square side, for example a 42 px square gives 31 px text.
        squareSize = squareSize / 42f * 31f
        val textSize = squareSize
        textPaint=TextPaint()
        textPaint.apply {
            isAntiAlias = true
            isDither = true
            color = Color.BLACK
            setTextSize(textSize)
        }

        // Unit 0 is pixels, which keeps the EditText's own text size equal to textPaint's.
        setTextSize(0,textSize)
        setSingleLine(true)
        setMaxLines(1)
        // Capping input at textLength keeps the character count within the number of rects.
        filters = arrayOf(InputFilter.LengthFilter(textLength))
        // A transparent background removes the default EditText background, so only the squares
        // drawn in onDraw are visible.
        setBackgroundColor(0)
        // Moving the selection to the end on focus makes new input append after existing
        // characters.
        onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                setSelection(text?.length ?: 0)
            }
        }
        post {
            requestFocus()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The measure specs are ignored; for example, side 42, six squares and a gap of 10 give
        // 42*6 + 5*10 = 302 wide and 42 high.
        val widthSpecSize = squareSize * textLength + (textLength - 1) * squareSpacing
        setMeasuredDimension(widthSpecSize.toInt(), squareSize.toInt())
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rects.clear()
        // Square i spans from i*(side+gap) to that value plus side; for example, with side 42 and
        // gap 10, square 1 runs from 52 to 94.
        for (i in 0 until textLength) {
            rects.add(
                RectF(
                    i * (squareSize + squareSpacing),
                    0f,
                    (i + 1) * (squareSize + squareSpacing) - squareSpacing,
                    squareSize
                )
            )
        }
    }

    /**
     * super.onDraw is not called, so the normal text and caret are not painted; only squares and
     * characters appear.
     */
    override fun onDraw(canvas: Canvas) {
        if (canvas == null) {
            return
        }
        for (rect in rects) {
            canvas.drawRoundRect(
                rect,
                cornersRadius,
                cornersRadius,
                squarePaint
            )
        }
        var n = 0
        // If the text is null, nothing past the squares is drawn; otherwise n pairs each character
        // with the next square.
        for (char in text ?: return) {
            val textBound = Rect()
            val rect = rects[n++]
            var showontchar = char.toString()
            if (textType != PLAIN_TEXT) {
                showontchar = "*"
            }
            textPaint.getTextBounds(showontchar, 0, 1, textBound)
            // x centres the glyph horizontally, and y puts the baseline at the bottom of a
            // vertically centred glyph box: height 42 and glyph height 22 give y = 32.
            canvas.drawText(
                showontchar,
                0,
                showontchar.length,
                rect.left + (rect.width() - textBound.width()) / 2f,
                rect.height() - (rect.height() - textBound.height()) / 2f,
                textPaint
            )
        }

    }
}
