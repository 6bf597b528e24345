/*
 * Shows StudyGuide entries in a RecyclerView, binding each through StudyGuideChoiceVH and posting
 * a tapped entry to itemClickAction. The adapter owns the mutable list, which updateItems replaces
 * and clear empties, each followed by a full redraw.
 */
package com.daltario.cdlpracticetest.ui.adapter.study_guide_choice

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.daltario.cdlpracticetest.R
import com.daltario.cdlpracticetest.extras.LiveEvent
import com.daltario.cdlpracticetest.model.StudyGuide

class StudyGuideChoiceAdapter(
    private val items: MutableList<StudyGuide>,
    val context: Context
) : RecyclerView.Adapter<StudyGuideChoiceVH>() {

    var itemClickAction = LiveEvent<StudyGuide>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudyGuideChoiceVH {
        return StudyGuideChoiceVH(
            LayoutInflater.from(context).inflate(
                R.layout.item_study_guide_choice, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: StudyGuideChoiceVH, position: Int) {
        holder.bind(items[position])
        holder.view.findViewById<CardView>(R.id.card_view).setOnClickListener {
            // The list is read at click time, using the position captured when the row was bound.
            itemClickAction.value = items[position]

        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Clears first so the new entries replace the old ones rather than append; an empty list
     * leaves the adapter showing nothing.
     */
    fun updateItems(items: List<StudyGuide>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun clear() {
        this.items.clear()
        notifyDataSetChanged()
    }
}
