/*
 * Tests Generator end to end. The generated JSON must hold a board of capital letters, its width
 * and height, and distinct words that can each be read on the board. The tests also cover how
 * getWords splits its input and that an unreadable stream gives null. PuzzleParserTest reuses the
 * stream and words helpers.
 */
package com.brideria.java.wordsearch;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

public class GeneratorTest {

    static InputStream stream(String text) {
        return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
    }

    static List<String> words(JSONObject json) {
        List<String> words = new ArrayList<>();
        json.getJSONArray("words").forEach(w -> words.add((String) w));
        return words;
    }

    /** True when word can be read from some cell along one of the 8 straight directions. */
    static boolean readable(String board, int width, int height, String word) {
        for (int start = 0; start < board.length(); start++)
            for (int dx = -1; dx <= 1; dx++)
                for (int dy = -1; dy <= 1; dy++) {
                    // Each start index maps to x = start % width and y = start / width, so on
                    // width 9 start 10 is (1, 1); the zero direction never enters the loop, so it
                    // can only match an empty word.
                    int x = start % width, y = start / width, i = 0;
                    while ((dx != 0 || dy != 0) && i < word.length() && x >= 0 && x < width
                            && y >= 0 && y < height && board.charAt(y * width + x) == word.charAt(i)) {
                        x += dx;
                        y += dy;
                        i++;
                    }
                    if (i == word.length())
                        return true;
                }
        return false;
    }

    @Test
    void generatesPuzzleJsonFromWordList() {
        JSONObject json = new JSONObject(new Generator().generate("en", stream(
                "HOUSE\nGARDEN\nWINDOW\nDOOR\nROOF\nCHIMNEY\nKITCHEN\nTABLE\nCHAIR\nLAMP\nSOFA\nCARPET\n")));
        String board = json.getString("board");
        List<String> words = words(json);
        assertEquals(9, json.getInt("width"));
        assertEquals(10, json.getInt("height"));
        // A 9 by 10 board is 90 characters, and all of them must be A to Z for "en", so no cell is
        // left without a letter.
        assertTrue(board.matches("[A-Z]{90}"), board);
        assertFalse(words.isEmpty());
        // A set of the same size means no word is listed twice.
        assertEquals(words.size(), new HashSet<>(words).size(), words.toString());
        for (String word : words)
            assertTrue(readable(board, 9, 10, word), word + " in " + board);
    }

    @Test
    void readsWordsPerLineAndCommaSeparated() throws IOException {
        // Each line and each comma-separated item is trimmed, and a blank line gives an empty
        // string instead of being dropped.
        assertArrayEquals(new String[]{"APPLE", "PEAR", "", "CAT", "DOG", "BIRD"},
                new Generator().getWords(stream(" APPLE\nPEAR \n\nCAT, DOG , BIRD\n")));
    }

    @Test
    void shortListEndsWithEachWordOnce() {
        String list = "APPLE\nBANANA\nCHERRY\nGRAPE\nLEMON\nMANGO\nORANGE\nPEACH\n";
        List<String> words = words(new JSONObject(new Generator().generate("en", stream(list))));
        assertEquals(words.size(), new HashSet<>(words).size(), words.toString());
        // Each word in the puzzle must come from the input, though not all eight need to be
        // placed.
        assertTrue(List.of(list.split("\n")).containsAll(words), words.toString());
    }

    @Test
    void unreadableStreamGivesNull() {
        InputStream broken = new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("broken");
            }
        };
        // A read failure shows up as a null result, not as an exception.
        assertNull(new Generator().generate("en", broken));
    }

}
