/*
 * Builds a word-search grid by repeatedly drawing words from a Dictionary and laying each along
 * one of eight directions, preferring spots where a letter already on the grid can be shared.
 * create resets all per-grid state in init, runs placement until too many tries fail, then fills
 * the cells left empty with random letters from the language's alphabet. The letters map, keyed by
 * character, is what lets later words cross earlier ones, and words records placement order for
 * getWords.
 */
package com.brideria.java.wordsearch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class Puzzle {

    private static final int MAX_RANDOM_TRY = 50;
    private static final int MAX_TRY_COUNT = 25;
    private static final int MIN_WORD_LENGTH = 3;
    private static final int MAX_WORD_LENGTH = 10;

    private static final Random random = new Random();
    /**
     * Set by the constructor from this Puzzle's language; fillEmptyCells draws from it.
     */
    private Character[] alphabet = null;
    private Dictionary dictionary;
    private String language;

    private int width;
    private int height;

    /**
     * Row-major: cell (x, y) lives at width * y + x.
     */
    private Cell[] grid;
    /**
     * Filled with every cell by init; tryPlacingRandom picks candidate anchors from it.
     */
    private ArrayList<Cell> emptyCells;
    /**
     * Each character placed so far, mapped to the cells holding it; a cell shared by a crossing
     * word is appended again.
     */
    private HashMap<Character, ArrayList<Cell>> letters;
    private ArrayList<String> words;

    private enum Direction {
        E, S, N, W, NE, NW, SE, SW
    }

    public Puzzle(Dictionary dictionary, String language) {
        this.dictionary = dictionary;
        this.language = language;
        alphabet = getAlphabet();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Discards any previous grid and word list, so each call to create starts from an empty grid.
     */
    private void init(int width, int height) {
        this.width = width;
        this.height = height;
        emptyCells = new ArrayList<>();
        letters = new HashMap<>();
        words = new ArrayList<>();
        grid = new Cell[width * height];
        for (int x = 0; x < width; x++)
            for (int y = 0; y < height; y++) {
                Cell cell = new Cell(null, x, y);
                grid[width * y + x] = cell;
                emptyCells.add(cell);
            }
    }

    /**
     * Runs after placement, so only cells no word used get a random letter.
     */
    private void fillEmptyCells() {
        for (int x = 0; x < width; x++)
            for (int y = 0; y < height; y++) {
                Cell cell = grid[width * y + x];
                if (cell.isEmpty())
                    cell.setValue(alphabet[random.nextInt(alphabet.length)]);
            }
    }

    /**
     * Null for any coordinate off the grid, which the walkers below use as their edge test.
     */
    private Cell cellAt(int x, int y) {
        return (x < 0 || x >= width || y < 0 || y >= height) ? null
                : grid[width * y + x];
    }

    private Cell nextInDirection(Cell cell, Direction direction) {
        switch (direction) {
            case N:
                return cellAt(cell.getX(), cell.getY() - 1);
            case S:
                return cellAt(cell.getX(), cell.getY() + 1);
            case W:
                return cellAt(cell.getX() - 1, cell.getY());
            case E:
                return cellAt(cell.getX() + 1, cell.getY());
            case NW:
                return cellAt(cell.getX() - 1, cell.getY() - 1);
            case NE:
                return cellAt(cell.getX() + 1, cell.getY() - 1);
            case SW:
                return cellAt(cell.getX() + 1, cell.getY() + 1);
            case SE:
                return cellAt(cell.getX() - 1, cell.getY() + 1);
        }
        return null;
    }

    /**
     * Moves offset steps opposite to nextInDirection, giving the cell where a word must begin so
     * that its letter at position offset lands on cell; for E and offset 2 from (5, 4) that is (3,
     * 4).
     */
    private Cell getStartCell(Cell cell, Direction direction, int offset) {
        switch (direction) {
            case N:
                return cellAt(cell.getX(), cell.getY() + offset);
            case S:
                return cellAt(cell.getX(), cell.getY() - offset);
            case W:
                return cellAt(cell.getX() + offset, cell.getY());
            case E:
                return cellAt(cell.getX() - offset, cell.getY());
            case NW:
                return cellAt(cell.getX() + offset, cell.getY() + offset);
            case NE:
                return cellAt(cell.getX() - offset, cell.getY() + offset);
            case SW:
                return cellAt(cell.getX() - offset, cell.getY() - offset);
            case SE:
                return cellAt(cell.getX() + offset, cell.getY() - offset);
        }
        return null;
    }

    private boolean testWordInDirection(Cell cell, String word,
                                        Direction direction) {
        // Stops at the first cell that refuses its letter, or at a grid edge with letters still to
        // go; running off the edge right after the last letter is allowed.
        for (int i = 0; i < word.length(); i++) {
            if (!cell.isAvailableFor(word.charAt(i)))
                return false;
            cell = nextInDirection(cell, direction);
            // leaving the grid only matters if letters remain
            if (cell == null && i + 1 < word.length())
                return false;
        }
        return true;
    }

    /**
     * Call only after testWordInDirection accepted the same start and direction, since this walk
     * does no bounds or letter checks.
     */
    private void doPlaceWordInDirection(Cell cell, String word,
                                        Direction direction) {
        for (int i = 0; i < word.length(); i++) {
            Character c = word.charAt(i);
            cell.setValue(c);
            ArrayList<Cell> cells = letters.get(c);
            if (cells == null) {
                cells = new ArrayList<Cell>();
                letters.put(c, cells);
            }
            cells.add(cell);
            cell = nextInDirection(cell, direction);
        }
        words.add(word);
    }

    private boolean placeWordInDirection(Cell cell, String word,
                                         Direction direction) {
        boolean placed;
        if (!testWordInDirection(cell, word, direction))
            placed = false;
        else {
            doPlaceWordInDirection(cell, word, direction);
            placed = true;
        }
        return placed;
    }

    /**
     * Tries the eight directions in enum order and keeps the first that fits, so when several
     * would fit, the earliest in the enum wins.
     */
    private boolean placeWord(Cell cell, String word, int index) {
        boolean placed = false;
        for (Direction direction : Direction.values()) {
            Cell startCell = getStartCell(cell, direction, index);
            if (startCell != null && placeWordInDirection(startCell, word,
                    direction)) {
                placed = true;
                break;
            }
        }
        return placed;
    }

    /**
     * Rotates through every letter position, starting at a random one, and for each anchors the
     * word on cells that already hold that letter; a five-letter word starting at index 3 checks
     * positions 3, 4, 0, 1, 2.
     */
    private boolean tryPlacingCrossed(String word) {
        int startIndex = random.nextInt(word.length());
        int index = startIndex;
        do {
            ArrayList<Cell> cells = letters.get(word.charAt(index));
            if (cells != null)
                for (Cell cell : cells)
                    if (placeWord(cell, word, index))
                        return true;
            index = (index + 1) % word.length();
        } while (index != startIndex);
        return false;
    }

    /**
     * Each position gets up to MAX_RANDOM_TRY random anchors, so a five-letter word makes at most
     * 250 attempts before giving up.
     */
    private boolean tryPlacingRandom(String word) {
        int startIndex = random.nextInt(word.length());
        int index = startIndex;
        if (emptyCells.size() == 0)
            return false;
        do {
            for (int i = 0; i < MAX_RANDOM_TRY; i++) {
                Cell cell = emptyCells
                        .get(random.nextInt(emptyCells.size()));
                if (placeWord(cell, word, index))
                    return true;
            }
            index = (index + 1) % word.length();
        } while (index != startIndex);
        return false;
    }

    private boolean tryPlacingWord(String word) {
        // Crossing first keeps words interlocked. Random cells are used only when no crossing
        // fits. A null word, or one already placed, is a failed try.
        if (word == null || words.contains(word))
            return false;
        return tryPlacingCrossed(word) || tryPlacingRandom(word);
    }

    /**
     * Failures are counted per maxLength: every MAX_TRY_COUNT failed draws shrink it by one, and
     * successful placements cost nothing. Starting from 10, the loop ends once it reaches
     * MIN_WORD_LENGTH, so at most 25 * 7 = 175 failures occur in total, the last batch using words
     * of length 3 or 4.
     */
    public Cell[] create(int width, int height) {
        init(width, height);
        int maxLength = MAX_WORD_LENGTH;
        int tryCount = MAX_TRY_COUNT;
        while (maxLength > MIN_WORD_LENGTH)
            if (tryPlacingWord(dictionary.getRandomWord(
                    MIN_WORD_LENGTH, maxLength))) {
                continue;
            } else {
                tryCount--;
                if (tryCount == 0) {
                    tryCount = MAX_TRY_COUNT;
                    maxLength--;
                }
            }
        fillEmptyCells();
        return grid;
    }

    public ArrayList<String> getWords() {
        return words;
    }

    /**
     * Chooses by case-insensitive language code: 29 letters for tr, 28 for ar, and the 26 letters
     * A to Z for any other code.
     */
    public Character[] getAlphabet() {
        Character[] chars;
        if (language.equalsIgnoreCase("tr"))
            chars = new Character[]{'A', 'B', 'C', 'Ç', 'D', 'E', 'F', 'G', 'Ğ', 'H',
                    'I', 'İ', 'J', 'K', 'L', 'M', 'N', 'O', 'Ö', 'P',
                    'R', 'S', 'Ş', 'T', 'U', 'Ü', 'V', 'Y', 'Z'};
        else if (language.equalsIgnoreCase("ar")) {
            chars = new Character[]{'ا', 'ب', 'ت', 'ث', 'ج', 'ح', 'خ', 'د', 'ذ', 'ر',
                    'ز', 'س', 'ش', 'ص', 'ض', 'ط', 'ظ', 'ع', 'غ', 'ف',
                    'ق', 'ك', 'ل', 'م', 'ن', 'و', 'ه', 'ي'};
        } else
            chars = new Character[]{'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H',
                    'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R',
                    'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'};
        return chars;
    }

}
