package com.daltario.cdlpracticetest.model

/** A flashcard deck with its card count, or a category of decks (items) with its icon. */
class Flashcard(
    paper: String,
    title: String,
    totalQuestion: Int?,
    items: List<BaseModel>?,
    drawable: Int?
) : BaseModel(paper, title, totalQuestion, items, drawable) {

    constructor(paper: String, title: String, totalQuestion: Int) :
            this(paper, title, totalQuestion, null, null)

    constructor(paper: String, title: String, items: List<BaseModel>, drawable: Int) :
            this(paper, title, null, items, drawable)
}
