/*
 * Drives the app's study screens under Robolectric the way a user would, then checks the texts,
 * counts and extras each screen shows or passes on. A started activity is only recorded, not
 * launched, so each hop pairs nextStarted, which takes the intent the previous screen sent, with
 * start, which builds the next activity from it; each intent is taken once, so taps and reads must
 * alternate in that order. Two tests skip the screens: one checks LiveEvent delivery with
 * hand-made lifecycle owners, the other checks that the shipped database has the rows the catalog
 * objects name.
 */
package com.daltario.cdlpracticetest

import android.content.Intent
import android.graphics.Color
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import com.daltario.cdlpracticetest.extras.GenerateFlashcardData
import com.daltario.cdlpracticetest.database.ExternalDatabaseHelper
import com.daltario.cdlpracticetest.extras.GenerateLearningData
import com.daltario.cdlpracticetest.extras.GenerateStudyGuideData
import com.daltario.cdlpracticetest.extras.GenerateTestData
import com.daltario.cdlpracticetest.extras.LiveEvent
import com.daltario.cdlpracticetest.ui.Flashcard
import com.daltario.cdlpracticetest.ui.LearningSet
import com.daltario.cdlpracticetest.ui.StudyGuide
import com.daltario.cdlpracticetest.ui.flashcard_choice.FlashcardChoiceActivity
import com.daltario.cdlpracticetest.ui.flashcard_choice_group.FlashcardChoiceGroupActivity
import com.daltario.cdlpracticetest.ui.learn_choice.LearnChoiceActivity
import com.daltario.cdlpracticetest.ui.learn_choice_group.LearnChoiceGroupActivity
import com.daltario.cdlpracticetest.ui.study_guide_choice.StudyGuideChoiceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StudyJobsTest {
    /**
     * A getter, so each use reads the application Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun learningSetFromTheMainMenuShowsEachQuestionWithItsAnswerGreen() {
        val main = mainMenu()
        click(main, R.id.cardViewLearn)
        val groups = start(nextStarted(main, LearnChoiceGroupActivity::class.java))
        assertEquals(13, groups.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        // Row 2 shows a question count instead of tests; the next test shows that tapping it opens
        // a LearningSet of 20 questions at once.
        assertEquals("20 questions", rowText(row(groups, 2), R.id.tv_tests))
        val tanker = row(groups, 10)
        assertEquals("Tanker", rowText(tanker, R.id.tv_title))
        // Row 10 is a group of sets, so tapping it leads to a list of sets rather than a single
        // set.
        assertEquals("5 tests, 109 questions", rowText(tanker, R.id.tv_tests))
        tap(tanker)
        val sets = start(nextStarted(groups, LearnChoiceActivity::class.java))
        // Row 0 of a set list is the random pick and row 1 is the first numbered set, so numbered
        // sets start at position 1.
        assertEquals("Random: Tanker", rowText(row(sets, 0), R.id.tv_title))
        assertEquals("Tanker Learning Set 1", rowText(row(sets, 1), R.id.tv_title))
        tap(row(sets, 1))

        val set = start(nextStarted(sets, LearningSet::class.java))
        // Previous on the first question must leave it at question 1, as the next assertion
        // checks.
        click(set, R.id.btnPrevious)
        assertEquals("Question 1 of 21", text(set, R.id.textQuestionNo))
        val seen = mutableSetOf<Int>()
        var withImage = 0
        // Each of the 21 steps checks that exactly one visible option is green, records the
        // question's number and counts images; the 21st Next press is made on the last question
        // and must leave it there.
        for (n in 1..21) {
            assertEquals("Question $n of 21", text(set, R.id.textQuestionNo))
            val shown = options.filter { visible(set, it) }
            assertEquals(1, shown.count { set.findViewById<TextView>(it).currentTextColor == Color.GREEN })
            // The first "question N" in the text gives N; 21 steps adding 21 distinct numbers to
            // the set means every question from 1 to 21 came up exactly once.
            seen += Regex("question (\\d+)").find(text(set, R.id.textQuestion))!!.groupValues[1].toInt()
            if (visible(set, R.id.imageQuestion)) {
                assertNotNull(set.findViewById<ImageView>(R.id.imageQuestion).drawable)
                withImage++
            }
            click(set, R.id.btnNext)
        }
        assertEquals("Question 21 of 21", text(set, R.id.textQuestionNo))
        assertEquals((1..21).toSet(), seen)
        assertEquals(3, withImage) // rows 7, 14 and 21 name a drawable
    }

    @Test
    fun cargoTransportOpensItsLearningSetDirectlyAndTheRandomRowOpensANumberedSet() {
        val groups = start(Intent(app, LearnChoiceGroupActivity::class.java))
        tap(row(groups, 2))
        assertEquals("Question 1 of 20", text(start(nextStarted(groups, LearningSet::class.java)), R.id.textQuestionNo))
        tap(row(groups, 0))
        val sets = start(nextStarted(groups, LearnChoiceActivity::class.java))
        tap(row(sets, 0))
        val random = nextStarted(sets, LearningSet::class.java)
        // The random row picks one of seven general knowledge papers, numbered 1 to 7, and asks
        // for 50 questions.
        assertTrue(random.getStringExtra("paper")!!.matches(Regex("general_knowledge_test_[1-7]")))
        assertEquals(50, random.getIntExtra("totalQuestions", 0))
    }

    @Test
    fun flashcardsFromTheMainMenuRevealTheAnswerOnRequest() {
        val main = mainMenu()
        click(main, R.id.cardViewFlashcards)
        val groups = start(nextStarted(main, FlashcardChoiceGroupActivity::class.java))
        // Eight flashcard groups; row 0 is Air Brakes, with 2 decks holding 125 cards in all.
        assertEquals(8, groups.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        assertEquals("2 tests, 125 questions", rowText(row(groups, 0), R.id.tv_tests))
        tap(row(groups, 0))
        val decks = start(nextStarted(groups, FlashcardChoiceActivity::class.java))
        assertEquals("Random: Air Brakes", rowText(row(decks, 0), R.id.tv_title))
        tap(row(decks, 0))
        // This takes the random deck's intent, so the intent read at the next start is the one
        // from tapping row 1.
        assertTrue(nextStarted(decks, Flashcard::class.java).getStringExtra("paper")!!
            .matches(Regex("air_brakes_flashcards_[12]")))
        tap(row(decks, 1))

        val card = start(nextStarted(decks, Flashcard::class.java))
        // The answer stays hidden until Reveal is pressed, and Reveal then hides its own button.
        assertEquals("Flashcard 1 of 63", text(card, R.id.textQuestionNo))
        assertFalse(visible(card, R.id.textAnswer))
        click(card, R.id.btnRevealAnswer)
        assertTrue(visible(card, R.id.textAnswer))
        assertFalse(visible(card, R.id.btnRevealAnswer))
        // The card number read from the question text builds the expected answer, e.g. card 5 of
        // deck 1 gives "air_brakes_flashcards_1 card 5: placeholder answer".
        val card1 = Regex("card (\\d+)").find(text(card, R.id.textQuestion))!!.groupValues[1]
        assertEquals("air_brakes_flashcards_1 card $card1: placeholder answer", text(card, R.id.textAnswer))
        click(card, R.id.btnNext)
        assertEquals("Flashcard 2 of 63", text(card, R.id.textQuestionNo))
        assertFalse(visible(card, R.id.textAnswer))
        // Two Previous presses from card 2 end on card 1, so Previous stops at the first card.
        click(card, R.id.btnPrevious)
        click(card, R.id.btnPrevious)
        assertEquals("Flashcard 1 of 63", text(card, R.id.textQuestionNo))
    }

    @Test
    fun studyGuideFromTheMainMenuOpensTheChosenCategorysGuide() {
        val main = mainMenu()
        click(main, R.id.cardViewStudyGuide)
        val guides = start(nextStarted(main, StudyGuideChoiceActivity::class.java))
        val spinner = guides.findViewById<Spinner>(R.id.spinner)
        val list = guides.findViewById<RecyclerView>(R.id.recyclerView)
        // Eight categories in the spinner and 12 guides listed before any choice is made.
        assertEquals(8, spinner.adapter.count)
        assertEquals(12, list.adapter!!.itemCount)
        // Choosing index 7 narrows the list to the Tanker guides and sets the action bar title;
        // idle lets the selection callback run first.
        spinner.setSelection(7)
        idle()
        assertEquals("Tanker", (guides as androidx.appcompat.app.AppCompatActivity).supportActionBar!!.title)
        assertEquals(4, list.adapter!!.itemCount)
        assertEquals("Inspecting Tank Vehicles", rowText(row(guides, 1), R.id.tv_title))
        tap(row(guides, 1))

        val guide = start(nextStarted(guides, StudyGuide::class.java))
        assertEquals("Inspecting Tank Vehicles", guide.title)
        // The WebView shadow keeps the last loadDataWithBaseURL call, so the page's HTML can be
        // read without rendering it.
        val page = shadowOf(guide.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data
        assertTrue(page.contains("<h1>Inspecting Tank Vehicles</h1>"))
        assertTrue(page.contains("tanker_1_inspection"))

        // A file name without a row opens an empty page.
        val missing = start(Intent(app, StudyGuide::class.java).putExtra("title", "x").putExtra("fileName", "x"))
        assertEquals("", shadowOf(missing.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data)
    }

    @Test
    fun liveEventDeliversEachValueOnceToEveryObserverWhileItsOwnerLives() {
        // Each owner starts RESUMED, so its observers are active at once, and it exposes its
        // registry so the test can move its state.
        fun resumedOwner() = object : LifecycleOwner {
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override val lifecycle: Lifecycle get() = registry
        }
        val owner = resumedOwner()
        val other = resumedOwner()
        val event = LiveEvent<String?>()
        val first = mutableListOf<String?>()
        val second = mutableListOf<String?>()
        val third = mutableListOf<String?>()
        event.observe(owner) { first += it }
        event.observe(owner) { second += it }
        event.observe(other) { third += it }
        event.value = "tap"
        // Going down to CREATED and back up to RESUMED must not bring "tap" back, while both
        // observers on one owner still each get it once.
        owner.registry.currentState = Lifecycle.State.CREATED
        owner.registry.currentState = Lifecycle.State.RESUMED
        assertEquals(listOf<String?>("tap"), first)
        assertEquals(listOf<String?>("tap"), second)

        // The first owner's end stops its observers, not the other owner's.
        owner.registry.currentState = Lifecycle.State.DESTROYED
        // Only the observer on the owner that is still alive receives this value.
        event.value = "after"
        assertEquals(listOf<String?>("tap"), first)
        assertEquals(listOf<String?>("tap", "after"), third)
    }

    @Test
    fun everyPaperAndGuideOfTheCatalogsHasItsRowsInTheShippedDatabase() {
        val helper = ExternalDatabaseHelper(app)
        // createDataBase is called before openDataBase, and the helper is closed at the end of the
        // test.
        helper.createDataBase()
        val db = helper.openDataBase()
        val groups = GenerateTestData.TEST_CHOICES + GenerateLearningData.LEARNING_SET_CHOICES +
                GenerateFlashcardData.FLASHCARDS_CHOICES
        // A group with items stands for its papers, and a group without items is itself a paper.
        for (paper in groups.flatMap { it.items ?: listOf(it) }) {
            db.rawQuery("select max(_id), count(*) from ${paper.paper}", null).use {
                it.moveToFirst()
                // max(_id) equal to count(*) matches the highest id to the row count, e.g. ids 1
                // to 50 give 50 and 50; the highest id must also reach the catalog's question
                // total. The table name is the failure message.
                assertTrue(paper.paper, it.getInt(0) >= paper.totalQuestion!! && it.getInt(0) == it.getInt(1))
            }
        }
        val guides = with(GenerateStudyGuideData) {
            AIR_BRAKES + COMBINATION_VEHICLES + DOUBLE_TRIPLES + HAZMAT + PASSENGER_TRANSPORT +
                    PRE_TRIP_INSPECTION + SCHOOL_BUS + TANKER
        }
        for (guide in guides) {
            db.rawQuery("select content from study_guide where filename = ?", arrayOf(guide.fileName)).use {
                // Each guide's file name must have a row whose content contains the guide's title.
                assertTrue(guide.fileName, it.moveToFirst() && it.getString(0).contains(guide.title))
            }
        }
        helper.close()
    }

    @Test
    fun learningAndFlashcardCatalogLookups() {
        // A name prefix without a set number matches no catalog entry, so the lookup gives 0.
        assertEquals(0, GenerateLearningData.getTotalQuestion("tanker_test_"))
        assertEquals(0, GenerateFlashcardData.getTotalQuestion("air_brakes_flashcards_"))
    }
}
