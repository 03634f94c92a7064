/*
 * Immutable holder of one row's text, set once in the constructor.
 */
package model;

/**
 * One row of text for EmoticonAdapter: an emoticon, a decoration or a text design.
 */
public class EmoticonItem {
    private final String text;

    public EmoticonItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
