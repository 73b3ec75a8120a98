/*
 * Tests the length bounds of Dictionary.getRandomWord and repeated draws on a small list.
 */
package com.brideria.java.wordsearch;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;

import org.junit.jupiter.api.Test;

public class DictionaryTest {

    @Test
    void drawsEachFittingWordOnceThenNullWhenNoneFits() {
        Dictionary dictionary = new Dictionary(new String[]{"CAT", "DOG", "ELEPHANT", "OX"});
        // Set.of rejects duplicates, so in each round the two draws must give CAT and DOG once
        // each.
        for (int round = 0; round < 2; round++)
            assertEquals(Set.of("CAT", "DOG"), Set.of(dictionary.getRandomWord(3, 3),
                    dictionary.getRandomWord(3, 3)));
        // ELEPHANT has 8 letters, so no word is 4 to 7 long.
        assertNull(dictionary.getRandomWord(4, 7));
    }

}
