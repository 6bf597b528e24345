/*
 * A list row for one study-guide page. bind looks up tv_title on every call and writes the page
 * title into it.
 */
package com.daltario.cdlpracticetest.ui.adapter.study_guide_choice

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltario.cdlpracticetest.R
import com.daltario.cdlpracticetest.model.StudyGuide

class StudyGuideChoiceVH(val view: View) : RecyclerView.ViewHolder(view) {
    fun bind(item: StudyGuide) {
        view.findViewById<TextView>(R.id.tv_title).text = item.title
    }
}
