/*
 * Reads a word list from a stream, builds a 9-by-10 puzzle from it and serializes the result as a
 * JSON string. getWords splits the input into words, which seed a Dictionary. A Puzzle draws from
 * that Dictionary in create, and generate then writes the grid row by row, followed by the placed
 * words.
 */
package com.brideria.java.wordsearch;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Generator {

    /**
     * Every trimmed line is joined with commas, then split. Input may list one word per line or
     * several per line separated by commas. Spaces around each comma are dropped; split drops
     * trailing empty pieces.
     */
    public String[] getWords(InputStream is) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuffer sb = new StringBuffer();
        while (true) {
            String line = reader.readLine();
            if (line == null)
                break;
            sb.append(line.trim() + ",");
        }
        return sb.toString().split("\\s*,\\s*");
    }

    public String generate(String language, InputStream is) {
        String result = null;
        try {
            int width = 9, height = 10;
            String[] allwords = getWords(is);
            Dictionary dict = new Dictionary(allwords);
            Puzzle puzzle = new Puzzle(dict, language);
            Cell[] cells = puzzle.create(width, height);

            StringBuilder json = new StringBuilder();
            json.append("{\"board\":\"");

            // Row-major order matches the grid's index width * y + x, so the board string is
            // height rows of width letters each; cell (2, 3) sits at index 29.
            for (int j = 0; j < height; j++)
                for (int i = 0; i < width; i++)
                    json.append(cells[j * width + i].getValue());

            json.append("\",\"width\":" + width + ",\"height\":" + height);

            json.append(",\"words\":[");
            ArrayList<String> words = puzzle.getWords();
            json.append("\"" + words.get(0) + "\"");
            for (int i = 1; i < words.size(); i++)
                json.append(",\"" + words.get(i) + "\"");
            json.append("]}");

            result = json.toString();
        } catch (IOException e) {
            // A read failure skips all JSON building and leaves result null, which is what the
            // caller gets back.
            e.printStackTrace();
        }
        return result;
    }

}
