package com.daltario.cdlpracticetest.model

import java.io.Serializable

abstract class BaseModel(
    var paper: String,
    val title: String,
    var totalQuestion: Int?,
    val items: List<BaseModel>?,
    val drawable: Int?
) : Serializable {
    // Falls back to the sum of the child items' question counts when none is set directly
    val totalQuestions: Int? get() {
        // Children count only their own totalQuestion, not their children's; a missing count
        // counts as zero.
        return totalQuestion ?: items?.sumOf {
            it.totalQuestion ?: 0
        } ?: 0
    }
}
