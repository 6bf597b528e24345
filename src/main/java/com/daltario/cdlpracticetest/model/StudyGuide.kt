package com.daltario.cdlpracticetest.model

import java.io.Serializable

/** A study-guide page: its title and the file name that keys its HTML in the study_guide table. */
class StudyGuide(val title: String, val fileName: String) : Serializable
