/*
 * Reads back the JSON object that Generator.generate produces, storing the board string, width,
 * height and word array in fields exposed by getters. parse returns this on success, and null if
 * the text is not valid JSON or a key is missing or of the wrong type.
 */
package com.brideria.java.wordsearch;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PuzzleParser {

    private String letters;
    private ArrayList<String> words;
    private int width;
    private int height;

    public PuzzleParser() {
        words = new ArrayList<>();
    }

    public PuzzleParser parse(String puzzle) {
        try {
            JSONObject json = new JSONObject(puzzle);
            this.letters = json.getString("board");
            this.width = json.getInt("width");
            this.height = json.getInt("height");
            JSONArray wordsArray = json.getJSONArray("words");
            // Words are appended to the list made in the constructor, so parsing twice on one
            // instance accumulates both lists.
            for (int i = 0; i < wordsArray.length(); i++)
                words.add(wordsArray.getString(i));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return this;
    }

    public int getWordsCount() {
        return words.size();
    }

    public String getLetters() {
        return letters;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public ArrayList<String> getWords() {
        return words;
    }

}
