package com.daltario.cdlpracticetest.ui.adapter.test_choice

import com.daltario.cdlpracticetest.model.BaseModel

/** The row on top of a sub-menu that opens a paper of the group chosen at random. */
class SubMenuRandom(paper: String, title: String) : BaseModel(paper, title, null, null, null)
