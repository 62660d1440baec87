/*
 * Holds one run of text and its colour int. The text starts as an empty string rather than null,
 * and the colour starts at 0.
 */
package normelix.tv2u.com.karaoke2u.custom;

/**
 * A piece of text and the colour it is drawn in; a list of them makes one multi-coloured line.
 */
public class ColoredString {

    private String text = "";
    private int color;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
