/*
 * Fills a menu card's image, title and count line from a BaseModel, setting the image only when
 * drawable is non-null.
 */
package com.daltario.cdlpracticetest.ui.adapter.menu_group

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltario.cdlpracticetest.R
import com.daltario.cdlpracticetest.model.BaseModel

class MenuGroupVH(val view: View): RecyclerView.ViewHolder(view) {
    fun bind(item: BaseModel, context: Context) {
        item.drawable?.let {
            view.findViewById<ImageView>(R.id.imv).setImageResource(it)
        }
        view.findViewById<TextView>(R.id.tv_title).text = item.title
        // Without a direct count the line shows the number of children and their summed questions,
        // so children holding 10, 20 and null give 3 and 30.
        val desc = if (item.totalQuestion == null) {
            context.getString(R.string.s_tests_s_questions).format(item.items?.size ?: 0,
                item.totalQuestions)
        } else {
            context.getString(R.string.s_questions).format(item.totalQuestion)
        }
        view.findViewById<TextView>(R.id.tv_tests).text = desc
    }
}
