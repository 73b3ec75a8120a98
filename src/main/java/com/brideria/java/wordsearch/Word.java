/*
 * Holds a word's text, with Lombok getters for it and its start and end cells.
 */
package com.brideria.java.wordsearch;

import lombok.Getter;

public class Word {

    @Getter
    private String string;

    @Getter
    private Cell start;

    @Getter
    private Cell end;

    public Word(String string) {
        this.string = string;
    }

}
