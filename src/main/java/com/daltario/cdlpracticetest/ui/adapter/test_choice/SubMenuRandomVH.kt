package com.daltario.cdlpracticetest.ui.adapter.test_choice

import android.content.Context
import android.view.View
import android.widget.TextView
import com.daltario.cdlpracticetest.R
import com.daltario.cdlpracticetest.model.BaseModel

/**
 * The random row has no question count of its own; its layout's tv_tests keeps its fixed text.
 */
class SubMenuRandomVH(view: View) : SubmenuVH(view) {

    override fun bind(item: BaseModel, context: Context) {
        view.findViewById<TextView>(R.id.tv_title).text = item.title
    }
}
