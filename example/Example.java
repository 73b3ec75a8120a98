/*
 * Generates a puzzle from the word-list file and language code given as arguments, prints its
 * JSON, then parses that JSON back and prints the board row by row with the words to find.
 */
import java.io.FileInputStream;
import java.io.InputStream;

import com.brideria.java.wordsearch.Generator;
import com.brideria.java.wordsearch.PuzzleParser;

/**
 * Makes a puzzle from a word list: java Example.java WORDLIST LANGUAGE
 */
public class Example {

    public static void main(String[] args) throws Exception {
        String json;
        try (InputStream is = new FileInputStream(args[0])) {
            json = new Generator().generate(args[1], is);
        }
        System.out.println(json);

        PuzzleParser puzzle = new PuzzleParser().parse(json);
        String letters = puzzle.getLetters();
        // Letters come back as one row-major string, so with width 9 row 1 is substring(9, 18).
        for (int y = 0; y < puzzle.getHeight(); y++)
            System.out.println(letters.substring(y * puzzle.getWidth(), (y + 1) * puzzle.getWidth()));
        System.out.println(puzzle.getWordsCount() + " words to find: " + puzzle.getWords());
    }

}
