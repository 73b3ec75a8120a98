/*
 * Round-trips Generator output through PuzzleParser and checks that board, size, word list and
 * count match the JSON. Also checks that parse returns null for truncated JSON and for JSON
 * without a words key.
 */
package com.brideria.java.wordsearch;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

public class PuzzleParserTest {

    @Test
    void readsGeneratedPuzzleBack() {
        String json = new Generator().generate("en", GeneratorTest.stream("CAT\nDOG\nBIRD\nFISH\n"));
        JSONObject expected = new JSONObject(json);
        List<String> words = GeneratorTest.words(expected);
        PuzzleParser parser = new PuzzleParser().parse(json);
        assertEquals(expected.getString("board"), parser.getLetters());
        assertEquals(9, parser.getWidth());
        assertEquals(10, parser.getHeight());
        // The word order must match the JSON array.
        assertEquals(words, parser.getWords());
        assertEquals(words.size(), parser.getWordsCount());
    }

    @Test
    void malformedOrIncompleteJsonGivesNull() {
        assertNull(new PuzzleParser().parse("{\"board\":"));
        // Valid JSON that lacks a words array still gives null, the same as broken syntax.
        assertNull(new PuzzleParser().parse("{\"board\":\"ABCD\",\"width\":2,\"height\":2}"));
    }

}
