/*
 * Checks that Puzzle.create fills every cell with a letter from the alphabet of the constructor's
 * language, for Turkish and Arabic.
 */
package com.brideria.java.wordsearch;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class PuzzleTest {

    static void assertFilledFrom(String alphabet, Cell[] grid) {
        for (Cell cell : grid)
            assertTrue(alphabet.indexOf(cell.getValue()) >= 0, cell.getValue() + " not in " + alphabet);
    }

    @Test
    void fillsGridFromItsOwnAlphabet() {
        Puzzle tr = new Puzzle(new Dictionary(new String[]{"ÇİÇEK", "DÖNÜŞ", "ĞÜZEL"}), "tr");
        Puzzle ar = new Puzzle(new Dictionary(new String[]{"كتاب", "قلم", "بيت"}), "ar");
        new Puzzle(new Dictionary(new String[]{"CAT"}), "en");
        assertFilledFrom("ABCÇDEFGĞHIİJKLMNOÖPRSŞTUÜVYZ", tr.create(9, 10));
        assertFilledFrom("ابتثجحخدذرزسشصضطظعغفقكلمنوهي", ar.create(2, 2));
    }

}
