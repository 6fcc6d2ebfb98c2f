/*
 * Builds a bottom choice sheet in code. onShow may swap in a new row list before showing.
 * onCreateView lays out an optional bold title and one inflated row per item inside a scroll view,
 * and onStart pins the window to the bottom at full width. Each row's click receives the fragment
 * itself, so the item's handler can dismiss it.
 */
package com.belnevan.ihk.core.weidget.dialog.bottomChoose

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.belnevan.mercer.core.databinding.ItemBottomChooseDialogBinding

/**
 * A sheet at the bottom of the screen with a title and one row per choice. Tapping a row calls its
 * onClick with this dialog, the row view and the row's position; the row decides whether to
 * dismiss.
 */
class BottomListChooseDialogFragment(
    private val title: String = "",
    private var items: MutableList<ChooseItem> = mutableListOf(),
) : DialogFragment() {

    /**
     * A row's text and its click handler; the handler's position counts rows from 0 and does not
     * count the title.
     */
    class ChooseItem(
        val text: String,
        val onClick: (dialog: DialogFragment, view: View, position: Int) -> Unit,
    )

    /**
     * A null list keeps the items passed to the constructor. A non-null one replaces them, and an
     * empty one leaves only the title.
     */
    fun onShow(manager: FragmentManager, list: MutableList<ChooseItem>? = null) {
        if (list != null) {
            items = list
        }
        show(manager, "BottomListChooseDialogFragment")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val list = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        // A blank title, the default, adds no title view.
        if (title.isNotBlank()) {
            list.addView(TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                setTypeface(typeface, Typeface.BOLD)
                setTextColor(Color.parseColor("#333333"))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                val padding = dp(16f)
                setPadding(padding, padding, padding, padding)
            })
        }
        // Each listener captures its position when the views are built, so replacing items later
        // does not change rows already shown.
        items.forEachIndexed { position, item ->
            val row = ItemBottomChooseDialogBinding.inflate(inflater, list, true)
            row.tvTitle.text = item.text
            row.root.setOnClickListener { view ->
                item.onClick(this, view, position)
            }
        }
        // The scroll view lets a long list scroll within the window's wrapped height.
        return ScrollView(context).apply { addView(list) }
    }

    /**
     * These window settings are applied after the dialog is shown, so they override its default
     * width and centred position.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun dp(value: Float): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics
    ).toInt()
}
