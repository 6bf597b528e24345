/*
 * Turns the name of a "random" paper into one of its numbered tables and produces the shuffled
 * question order used by the test screens. None of the methods keeps state, and the two paper
 * methods build a new Random on each call.
 */
package com.daltario.cdlpracticetest.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class RandomPaperUtility {

    /**
     * Picks a numbered variant: nextInt(n) + 1 gives 1..n, where n is the count written for that
     * paper, so "class_b_random" yields "class_b_1" or "class_b_2" and
     * "general_knowledge_test_random" one of 1..7. Any name not listed gives the empty string.
     */
    public String getPaper(String paper){
        Random random = new Random();
        return paper.equals("class_a_random") ? "class_a_"+(random.nextInt(3)+1) : paper.equals("class_b_random") ? "class_b_"+(random.nextInt(2)+1) :
                paper.equals("general_knowledge_test_random") ? "general_knowledge_test_"+(random.nextInt(7)+1) : paper.equals("air_brakes_test_random") ? "air_brakes_test_"+(random.nextInt(6)+1) :
                        paper.equals("combination_vehicles_test_random") ? "combination_vehicles_test_"+(random.nextInt(4)+1) : paper.equals("doubles_triples_test_random") ? "doubles_triples_test_"+(random.nextInt(5)+1) :
                                paper.equals("hazardous_materials_test_random") ? "hazardous_materials_test_"+(random.nextInt(3)+1) : paper.equals("passenger_transport_test_random") ? "passenger_transport_test_"+(random.nextInt(5)+1) :
                                        paper.equals("pre_trip_inspection_random") ? "pre_trip_inspection_"+(random.nextInt(3)+1) : paper.equals("school_bus_test_random") ? "school_bus_test_"+(random.nextInt(3)+1) :
                                                paper.equals("tanker_test_random") ? "tanker_test_"+(random.nextInt(5)+1) : "";
    }

    /**
     * Uses the same scheme for flashcard sets; each listed name has two variants, so the result
     * ends in _1 or _2, and unlisted names give the empty string.
     */
    public String getFlashcardsPaper(String paper){
        Random random = new Random();
        return paper.equals("air_brakes_flashcards_random") ? "air_brakes_flashcards_"+(random.nextInt(2)+1) :
                paper.equals("combination_vehicles_flashcards_random") ? "combination_vehicles_flashcards_"+(random.nextInt(2)+1) :
                        paper.equals("doubles_triples_flashcards_random") ? "doubles_triples_flashcards_"+(random.nextInt(2)+1) :
                                paper.equals("hazardous_materials_flashcards_random") ? "hazardous_materials_flashcards_"+(random.nextInt(2)+1) :
                                        paper.equals("passenger_transport_flashcards_random") ? "passenger_transport_flashcards_"+(random.nextInt(2)+1) :
                                                paper.equals("pre_trip_inspection_flashcards_random") ? "pre_trip_inspection_flashcards_"+(random.nextInt(2)+1) :
                                                        paper.equals("school_bus_flashcards_random") ? "school_bus_flashcards_"+(random.nextInt(2)+1) :
                                                                paper.equals("tanker_flashcards_random") ? "tanker_flashcards_"+(random.nextInt(2)+1) : "";
    }

    /**
     * Builds 1..totalQuestions and shuffles it, so 4 might become [3, 1, 4, 2]; a zero or negative
     * count gives an empty list.
     */
    public ArrayList<Integer> getSequenceOfQuestionNumbers(int totalQuestions){
        ArrayList<Integer> sequence = new ArrayList<>();
        int questionNumber = 0;
        while (questionNumber < totalQuestions){
            // Pre-increment makes the values start at 1, matching 1-based _id values.
            sequence.add(++questionNumber);
        }
        Collections.shuffle(sequence);
        return sequence;
    }
}
