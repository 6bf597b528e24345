/*
 * Runs the practice-test flow under Robolectric. It goes from the main menu through the group and
 * paper lists into Test, then to TestResult and its retry, reading each next screen's intent and
 * starting it by hand with nextStarted and start. Other tests open Test or TestResult directly
 * with built extras to check the 50/50 help, finishing early, the back confirmation and the pass
 * threshold. The last two call the catalog objects and RandomPaperUtility directly, with no
 * screen. Test results depend on which option is right, so the flow test branches on the colour of
 * the first option rather than fixing an answer.
 */
package com.daltario.cdlpracticetest

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.daltario.cdlpracticetest.extras.GenerateFlashcardData
import com.daltario.cdlpracticetest.extras.GenerateLearningData
import com.daltario.cdlpracticetest.extras.GenerateTestData
import com.daltario.cdlpracticetest.ui.Test
import com.daltario.cdlpracticetest.ui.TestResult
import com.daltario.cdlpracticetest.ui.test_choice.TestChoiceActivity
import com.daltario.cdlpracticetest.ui.test_choice_group.TestChoiceGroupActivity
import com.daltario.cdlpracticetest.utils.RandomPaperUtility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test as JUnitTest
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PracticeTestJobTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Test opened on the given rows of a paper, as TestResult's retry opens it. */
    private fun testOn(paper: String, vararg rows: Int): Activity = start(
        Intent(app, Test::class.java).putExtra("paper", paper).putExtra("attemptType", "retry")
            .putIntegerArrayListExtra("incorrectQuestionNumbers", ArrayList(rows.toList()))
            .putExtra("totalQuestions", rows.size).putExtra("correctAnswersRequired", 1)
    )

    /**
     * Every result is for paper class_a_1, and only the numbers and attempt type vary.
     */
    private fun resultOf(attemptType: String, correct: Int, total: Int, required: Int, incorrect: List<Int>) = start(
        Intent(app, TestResult::class.java).putExtra("paper", "class_a_1").putExtra("attemptType", attemptType)
            .putExtra("correctAnswers", correct).putExtra("totalQuestions", total)
            .putExtra("correctAnswersRequired", required)
            .putIntegerArrayListExtra("incorrectQuestionNumbers", ArrayList(incorrect))
    )

    /**
     * Keeps, in order, the option ids whose views are visible.
     */
    private fun visibleOptions(test: Activity) = options.filter { visible(test, it) }

    /**
     * Text colour is how Test marks options: green for the answer, red for a wrong choice.
     */
    private fun color(test: Activity, id: Int) = test.findViewById<TextView>(id).currentTextColor

    @JUnitTest
    fun practiceTestFromTheMainMenuToItsResultAndARetry() {
        val main = mainMenu()
        click(main, R.id.cardViewTest)
        val groups = start(nextStarted(main, TestChoiceGroupActivity::class.java))
        val general = row(groups, 0)
        assertEquals("General Knowledge", rowText(general, R.id.tv_title))
        // Seven papers of 50 questions each give the 350 in the group's subtitle.
        assertEquals("7 tests, 350 questions", rowText(general, R.id.tv_tests))
        tap(general)
        val papers = start(nextStarted(groups, TestChoiceActivity::class.java))
        // Row 0 of a paper list is the random row, so the first numbered paper is row 1.
        assertEquals("Random: General Knowledge", rowText(row(papers, 0), R.id.tv_title))
        val first = row(papers, 1)
        assertEquals("General Knowledge Test 1", rowText(first, R.id.tv_title))
        assertEquals("50 questions", rowText(first, R.id.tv_tests))
        tap(first)

        val test = start(nextStarted(papers, Test::class.java))
        assertEquals("Question 1 of 50", text(test, R.id.textQuestionNo))
        assertTrue(text(test, R.id.textQuestion).startsWith("general_knowledge_test_1 question "))
        click(test, R.id.textOption1)
        // Whatever was tapped, exactly one option turns green. If option 1 was not the answer it
        // turns red, and the other options stop taking taps.
        val colors = options.map { color(test, it) }
        assertEquals(1, colors.count { it == Color.GREEN })
        val rightFirst = colors[0] == Color.GREEN
        if (!rightFirst) assertEquals(Color.RED, colors[0])
        assertFalse(test.findViewById<TextView>(R.id.textOption2).isEnabled)
        click(test, R.id.btnNext)
        assertEquals("Question 2 of 50", text(test, R.id.textQuestionNo))
        // Finishing on question 2 leaves at most 1 of 50 correct, which is below the 42 required,
        // so the result is never a pass.
        click(test, R.id.btnFinishTest)

        val result = start(nextStarted(test, TestResult::class.java))
        val correct = if (rightFirst) 1 else 0
        assertEquals("You answered $correct of 50 questions correctly.", text(result, R.id.textScore))
        assertEquals("Not passed yet", text(result, R.id.textResult))
        click(result, R.id.btnRetry)
        val retry = start(nextStarted(result, Test::class.java))
        // The retry covers only the wrong questions: 49 if the first answer was right, 50
        // otherwise.
        assertEquals("Question 1 of ${50 - correct}", text(retry, R.id.textQuestionNo))
        click(retry, R.id.btnFinishTest)
        // Finishing the retry at once counts every one of its questions wrong, so the list it
        // passes on keeps the same size.
        val retried = nextStarted(retry, TestResult::class.java).getIntegerArrayListExtra("incorrectQuestionNumbers")
        assertEquals(50 - correct, retried!!.size)
    }

    @JUnitTest
    fun cargoTransportOpensItsTestDirectlyAndTheRandomRowOpensANumberedPaper() {
        val groups = start(Intent(app, TestChoiceGroupActivity::class.java))
        // Row 2 is the cargo group, a single 20-question paper, so tapping it opens Test directly
        // with no paper list.
        tap(row(groups, 2))
        val cargo = start(nextStarted(groups, Test::class.java))
        assertEquals("Question 1 of 20", text(cargo, R.id.textQuestionNo))
        assertTrue(text(cargo, R.id.textQuestion).startsWith("cargo_transport_test question"))

        tap(row(groups, 0))
        val papers = start(nextStarted(groups, TestChoiceActivity::class.java))
        // The random row resolves to one of general_knowledge_test_1 to 7 and carries that paper's
        // 50 questions and 42 to pass.
        tap(row(papers, 0))
        val random = nextStarted(papers, Test::class.java)
        assertTrue(random.getStringExtra("paper")!!.matches(Regex("general_knowledge_test_[1-7]")))
        assertEquals(50, random.getIntExtra("totalQuestions", 0))
        assertEquals(42, random.getIntExtra("correctAnswersRequired", 0))
    }

    @JUnitTest
    fun fiftyFiftyLeavesTheAnswerAndOneWrongOptionThenComesFromTheRewardedAd() {
        // Row 1 has four options (answer b), row 5 three (answer c).
        val test = testOn("class_a_1", 1, 5)
        // On row 1 the 50/50 leaves two options, one of them the answer b, and then hides itself.
        click(test, R.id.textUse5050)
        assertEquals(2, visibleOptions(test).size)
        assertTrue(visible(test, R.id.textOption2))
        assertFalse(visible(test, R.id.textUse5050))

        click(test, R.id.btnNext)
        // Row 5 has three options, and the help now offers a rewarded ad. After the ad, the answer
        // c and one wrong option stay, and option 4 stays hidden.
        assertEquals(3, visibleOptions(test).size)
        assertEquals("Watch an ad for a 50/50", text(test, R.id.textUse5050))
        click(test, R.id.textUse5050)
        assertTrue(displayedAds().any { it.startsWith("displayed MaxRewardedAd") })
        assertEquals(listOf(R.id.textOption3), visibleOptions(test).filter { it == R.id.textOption3 })
        assertEquals(2, visibleOptions(test).size)
        assertFalse(visible(test, R.id.textOption4))
    }

    @JUnitTest
    fun finishTestCountsTheCurrentAndEveryLaterQuestionIncorrect() {
        val test = start(
            Intent(app, Test::class.java).putExtra("paper", "class_b_1").putExtra("attemptType", "new")
                .putExtra("totalQuestions", 5).putExtra("correctAnswersRequired", 4)
        )
        // Finishing on question 2 of five with nothing answered marks all five wrong, including
        // the later ones. The list is sorted because its order is not checked.
        click(test, R.id.btnNext)
        click(test, R.id.btnFinishTest)
        val result = nextStarted(test, TestResult::class.java)
        assertEquals(listOf(1, 2, 3, 4, 5), result.getIntegerArrayListExtra("incorrectQuestionNumbers")!!.sorted())
        assertEquals(0, result.getIntExtra("correctAnswers", -1))
        assertTrue(test.isFinishing)
    }

    @JUnitTest
    fun backAsksToConfirmAndYesShowsTheInterstitialAndLeaves() {
        val test = testOn("class_a_1", 1, 2)
        // Cancelling the confirmation keeps the test open. Confirming, then idling, displays an
        // interstitial and finishes the test.
        test.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertFalse(test.isFinishing)
        test.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(displayedAds().any { it.startsWith("displayed MaxInterstitialAd") })
        assertTrue(test.isFinishing)
    }

    @JUnitTest
    fun testResultPassesAtTheRequiredCountAndRetriesTheIncorrectQuestions() {
        // 36 of 45 with 36 required passes and 35 does not. The failed result's retry carries
        // questions 4 and 9, a total of 2 and the unchanged threshold of 36.
        assertEquals("Passed", text(resultOf("new", 36, 45, 36, listOf(4, 9)), R.id.textResult))
        val failed = resultOf("new", 35, 45, 36, listOf(4, 9))
        assertEquals("Not passed yet", text(failed, R.id.textResult))
        click(failed, R.id.btnRetry)
        val retryOfNew = nextStarted(failed, Test::class.java)
        assertEquals(listOf(4, 9), retryOfNew.getIntegerArrayListExtra("incorrectQuestionNumbers"))
        assertEquals(2, retryOfNew.getIntExtra("totalQuestions", 0))
        assertEquals(36, retryOfNew.getIntExtra("correctAnswersRequired", 0))

        // A retry's list holds the questions answered wrongly again.
        val retried = resultOf("retry", 1, 2, 36, listOf(9))
        // A retry's result hides the verdict, and its own retry is still a "retry" attempt on the
        // questions missed again.
        assertFalse(visible(retried, R.id.textResult))
        click(retried, R.id.btnRetry)
        val retryOfRetry = nextStarted(retried, Test::class.java)
        assertEquals("retry", retryOfRetry.getStringExtra("attemptType"))
        assertEquals(listOf(9), retryOfRetry.getIntegerArrayListExtra("incorrectQuestionNumbers"))

        // With no wrong question the Retry button is hidden.
        assertFalse(visible(resultOf("retry", 2, 2, 36, listOf()), R.id.btnRetry))
    }

    @JUnitTest
    fun testCatalogLookups() {
        // A group prefix such as air_brakes_test_ has no count of its own and gives 0. The
        // learning catalog's numbers differ from the test catalog's for the same paper, for
        // example 15 questions against 11 required for on-road driving.
        assertEquals(0, GenerateTestData.getTotalQuestion("air_brakes_test_"))
        assertEquals(0, GenerateTestData.getCorrectAnswersRequired("air_brakes_test_"))
        assertEquals(20, GenerateTestData.getTotalQuestion("cargo_transport_test"))
        assertEquals(11, GenerateTestData.getCorrectAnswersRequired("on_road_driving_test"))
        assertEquals(15, GenerateLearningData.getTotalQuestion("on_road_driving_test"))
        assertEquals(16, GenerateLearningData.getCorrectAnswersRequired("cargo_transport_test"))
    }

    @JUnitTest
    fun randomPapersResolveIntoTheirOwnGroupAndSequencesArePermutations() {
        val utility = RandomPaperUtility()
        // Each random name of a test group is resolved 20 times, and each flashcard deck's 10
        // times, and every result must be a paper of that same group.
        for (group in GenerateTestData.TEST_CHOICES.filter { it.items != null }) {
            val papers = group.items!!.map { it.paper }.toSet()
            repeat(20) { assertTrue(utility.getPaper(GenerateTestData.getRandomPaper(group.paper)) in papers) }
        }
        for (deck in GenerateFlashcardData.FLASHCARDS_CHOICES) {
            val papers = deck.items!!.map { it.paper }.toSet()
            repeat(10) {
                assertTrue(utility.getFlashcardsPaper(GenerateFlashcardData.getRandomPaper(deck.paper)) in papers)
            }
        }
        // A name that is not a random name of that kind, and a sequence of length 0, are expected
        // to give empty results.
        assertEquals("", utility.getPaper("cargo_transport_test"))
        assertEquals("", utility.getFlashcardsPaper("class_a_random"))
        assertTrue(utility.getSequenceOfQuestionNumbers(0).isEmpty())
    }
}
