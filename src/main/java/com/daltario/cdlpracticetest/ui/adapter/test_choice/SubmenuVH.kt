/*
 * Base row holder: bind writes an entry's title, and its question count formatted through the
 * s_questions string, into the row's two text views. Subclasses may override bind.
 */
package com.daltario.cdlpracticetest.ui.adapter.test_choice

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltario.cdlpracticetest.R
import com.daltario.cdlpracticetest.model.BaseModel

open class SubmenuVH(val view: View) : RecyclerView.ViewHolder(view) {

    open fun bind(item: BaseModel, context: Context) {
        view.findViewById<TextView>(R.id.tv_title).text = item.title
        view.findViewById<TextView>(R.id.tv_tests).text =
            String.format(context.getString(R.string.s_questions), item.totalQuestion)

    }
}
