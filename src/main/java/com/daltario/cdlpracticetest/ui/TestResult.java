/*
 * Reads an attempt's outcome from the launching intent's extras and shows the score. Retry carries
 * the paper, the wrong question numbers, their count as totalQuestions and the unchanged threshold
 * on to Test.
 */
package com.daltario.cdlpracticetest.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.daltario.cdlpracticetest.R;
import com.daltario.cdlpracticetest.ui.base.BaseActivity;

import java.util.ArrayList;

/**
 * Shows the score of a finished test and, for a new attempt, whether it was passed. The questions
 * answered wrongly can be tried again: Retry opens Test on them as a "retry" attempt.
 */
public class TestResult extends BaseActivity implements View.OnClickListener {
	private String paper = "", attemptType = "";
	private int correctAnswers, totalQuestions, correctAnswersRequired;
	private ArrayList<Integer> incorrectQuestions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test_result);
		Bundle extras = getIntent().getExtras();
		// The launching intent must carry attemptType and incorrectQuestionNumbers, because both
		// are dereferenced below.
		paper = extras.getString("paper");
		attemptType = extras.getString("attemptType");
		correctAnswers = extras.getInt("correctAnswers");
		totalQuestions = extras.getInt("totalQuestions");
		correctAnswersRequired = extras.getInt("correctAnswersRequired");
		incorrectQuestions = extras.getIntegerArrayList("incorrectQuestionNumbers");

		TextView textScore = findViewById(R.id.textScore);
		TextView textResult = findViewById(R.id.textResult);
		Button btnRetry = findViewById(R.id.btnRetry);
		textScore.setText(getString(R.string.score, correctAnswers, totalQuestions));
		if (attemptType.equals("new")) {
			// Passing is inclusive: 36 of 45 with 36 required shows passed, while 35 shows failed.
			textResult.setText(correctAnswers >= correctAnswersRequired ? R.string.test_passed : R.string.test_failed);
		} else {
			// Any other attemptType, such as "retry", hides the verdict. A retry's total is only
			// the wrong questions, but its threshold is still the whole paper's.
			textResult.setVisibility(View.GONE);
		}
		// An empty list means nothing to retry, so the button is hidden.
		btnRetry.setVisibility(incorrectQuestions.isEmpty() ? View.GONE : View.VISIBLE);
		btnRetry.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.btnRetry) {
			Intent intent = new Intent().setClass(getApplicationContext(), Test.class)
					.putExtra("paper", paper)
					.putExtra("attemptType", "retry")
					.putIntegerArrayListExtra("incorrectQuestionNumbers", incorrectQuestions)
					.putExtra("totalQuestions", incorrectQuestions.size())
					.putExtra("correctAnswersRequired", correctAnswersRequired);
			// Finishing first takes this screen off the back stack, so back from the retried Test
			// does not return here.
			finish();
			startActivity(intent);
		}
	}
}
