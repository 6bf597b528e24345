package com.daltario.cdlpracticetest.model

/**
 * A test or learning-set paper with its question count and the correct answers it needs to pass,
 * or a group of such papers (items) with its icon.
 */
class TestChoice(
    paper: String,
    name: String,
    totalQuestion: Int? = null,
    val correctAnswersRequired: Int? = null,
    image: Int? = null,
    items: List<BaseModel>? = null
) : BaseModel(paper, name, totalQuestion, items, image) {

    constructor(paper: String, name: String, items: List<BaseModel>, image: Int) :
            this(paper, name, null, null, image, items)
}
