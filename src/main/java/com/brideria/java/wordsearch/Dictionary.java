package com.brideria.java.wordsearch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class Dictionary {

    private static final Random random = new Random();

    private String[] words;
    private ArrayList<String> remainingWords;

    public Dictionary(String[] words) {
        this.words = words;
        remainingWords = new ArrayList<>();
        refillWords();
    }

    public void refillWords() {
        Collections.addAll(remainingWords, words);
    }

    /**
     * Draws without replacement. Words outside the length range are still used up until the next
     * refill. Null once every word has been drawn once without a fit.
     */
    public String getRandomWord(int minLength, int maxLength) {
        String word;
        boolean refilled = false;
        do {
            if (remainingWords.size() == 0) {
                if (refilled)
                    return null;
                refillWords();
                refilled = true;
            }
            word = remainingWords.remove(random.nextInt(remainingWords.size()));
        } while (word.length() < minLength || word.length() > maxLength);
        return word;
    }

}
