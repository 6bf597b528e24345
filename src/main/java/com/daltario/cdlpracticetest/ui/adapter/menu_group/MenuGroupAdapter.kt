/*
 * Shows BaseModel cards in a RecyclerView, each half the screen width less a padding. Binding
 * fills a card through MenuGroupVH and posts a clicked item to itemClickAction, while
 * getItemViewType decides by the item's class whether that fill runs.
 */
package com.daltario.cdlpracticetest.ui.adapter.menu_group

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.danhtran.androidbaseproject.utils.ScreenUtils
import com.daltario.cdlpracticetest.R
import com.daltario.cdlpracticetest.extras.LiveEvent
import com.daltario.cdlpracticetest.model.BaseModel
import com.daltario.cdlpracticetest.model.Flashcard
import com.daltario.cdlpracticetest.model.TestChoice

class MenuGroupAdapter(
    private val items: MutableList<BaseModel>,
    val context: Context
) : RecyclerView.Adapter<MenuGroupVH>() {
    private val padding: Float = context.resources.getDimension(R.dimen._6sdp) * 6
    /**
     * With the dimension at 6px the padding is 36px, so on a 1080px wide screen each card is (1080
     * - 36) / 2 = 522px wide.
     */
    private val itemSize: Float = (ScreenUtils.getWidthScreenInPX() - padding) / 2

    var itemClickAction = LiveEvent<BaseModel>()

    companion object {
        const val ITEM_TYPE_LEARN = 0
        const val ITEM_TYPE_TEST = 1
        const val ITEM_TYPE_FLASHCARD = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuGroupVH {
        return MenuGroupVH(LayoutInflater.from(context).inflate(R.layout.item_test_choice_group, parent, false))
    }

    override fun onBindViewHolder(holder: MenuGroupVH, position: Int) {
        val item = items[position]
        // Items that are neither TestChoice nor Flashcard get the superclass's default type and
        // skip bind.
        when (getItemViewType(position)) {
            ITEM_TYPE_TEST, ITEM_TYPE_FLASHCARD -> holder.bind(item, context)
        }
        // The listener captures this bind's item, so a click posts the model that was shown when
        // the row was bound.
        holder.view.findViewById<CardView>(R.id.card_view).setOnClickListener {
            itemClickAction.value = item
        }
        setItemSize(holder.view.findViewById(R.id.card_view))
    }

    override fun getItemCount(): Int = items.size

    fun updateItems(items: List<TestChoice>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun clear() {
        this.items.clear()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        val baseModel = items[position]
        return when {
            baseModel is TestChoice -> ITEM_TYPE_TEST
            baseModel is Flashcard -> ITEM_TYPE_FLASHCARD
            else -> super.getItemViewType(position)
        }
    }

    /**
     * The cast needs card_view's parent to be the RecyclerView, so card_view must be the item
     * layout's root; otherwise it throws ClassCastException.
     */
    private fun setItemSize(cardView: CardView) {
        (cardView.layoutParams as RecyclerView.LayoutParams).apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            width = itemSize.toInt()
        }
    }
}
