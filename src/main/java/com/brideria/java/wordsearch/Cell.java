package com.brideria.java.wordsearch;

import lombok.Getter;
import lombok.Setter;

/**
 * One grid square at (x, y). A null value means no letter yet.
 */
public class Cell {

    @Getter
    @Setter
    private Character value;

    @Getter
    private int x;

    @Getter
    private int y;

    public Cell(Character value, int x, int y) {
        this.value = value;
        this.x = x;
        this.y = y;
    }

    public boolean isEmpty() {
        return value == null;
    }

    /**
     * True when empty or already holding c, so crossing words can share the cell.
     */
    public boolean isAvailableFor(char c) {
        return value == null || value == c;
    }

}
