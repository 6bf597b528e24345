/*
 * Shows a list of BaseModel entries as cards, with one of two row layouts per entry, and reports
 * taps through two LiveEvent fields. getItemViewType tags each entry, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder fills the holder and attaches a click listener that
 * posts the tapped entry. The adapter keeps and changes the very list it was given, so updateItems
 * and clear also change the caller's list.
 */
package com.daltario.cdlpracticetest.ui.adapter.test_choice

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.daltario.cdlpracticetest.R
import com.daltario.cdlpracticetest.extras.LiveEvent
import com.daltario.cdlpracticetest.model.BaseModel
import com.daltario.cdlpracticetest.model.TestChoice

class SubMenuAdapter(
    private val items: MutableList<BaseModel>,
    val context: Context
) :
    RecyclerView.Adapter<SubmenuVH>() {
    /**
     * View type codes: 0 marks a SubMenuRandom entry and 1 any other entry. onCreateViewHolder and
     * onBindViewHolder both branch on them.
     */
    private val TYPE_ITEM: Int = 1
    private var TYPE_ITEM_RANDOM: Int = 0
    var itemClickAction: LiveEvent<BaseModel> = LiveEvent()
    var itemRandomClickAction: LiveEvent<SubMenuRandom> = LiveEvent()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubmenuVH {

        if (viewType == TYPE_ITEM_RANDOM) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_test_choice_random, parent, false)
            // Returned as SubmenuVH, so SubMenuRandomVH must extend it; its bind override shows
            // the random row.
            return SubMenuRandomVH(view)
        } else {
            val view =
                LayoutInflater.from(context).inflate(R.layout.item_test_choice, parent, false)
            return SubmenuVH(view)
        }
    }

    override fun onBindViewHolder(holder: SubmenuVH, position: Int) {
        val itemViewType = getItemViewType(position)
        if (itemViewType == TYPE_ITEM_RANDOM) {
            val current = items[position]
            holder.bind(current, context)

            val card = holder.view.findViewById<CardView>(R.id.card_view)
            card.setOnClickListener {
                // This branch reads and casts the entry from the list when the card is tapped; the
                // other branch uses the entry it captured at bind time.
                itemRandomClickAction.value = items[position] as SubMenuRandom
            }
        } else if (itemViewType == TYPE_ITEM) {
            val current = items[position]
            holder.bind(current, context)

            val card = holder.view.findViewById<CardView>(R.id.card_view)
            card.setOnClickListener {
                itemClickAction.value = current
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {

        // For example, the entries [plain entry, SubMenuRandom] give view types 1 and then 0.
        if (items[position] is SubMenuRandom)
            return TYPE_ITEM_RANDOM

        return TYPE_ITEM
    }

    fun updateItems(items: List<TestChoice>) {
        // Replaces the whole content and redraws every row. The TestChoice values can be added
        // because the list holds BaseModel.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }
}
