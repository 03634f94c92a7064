/*
 * Supplies the ready-made text designs as a list of strings; each call builds a fresh list in a
 * fixed order, and the text design screen's rows and numbering follow that order.
 */
package dalnotro.textstyle.whatschat.chatstyle.AppContent;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The fixed text designs of the Text design screen, in the order they are listed.
 */
public class FontNameProvider {

    public ArrayList<String> getFontNames() {
        // A new ArrayList on every call, so a caller may add or remove entries without changing
        // what the next caller gets; the box design spans three lines through its \n breaks.
        return new ArrayList<>(Arrays.asList(
                "★·.·´¯`·.·★ Good Morning ★·.·´¯`·.·★",
                "(¯`·._.·(¯`·._.· Good Night ·._.·´¯)·._.·´¯)",
                "♥♥ I ♥ Love ♥ You ♥♥",
                "╔═══════╗\n║ Hello ║\n╚═══════╝",
                "▁ ▂ ▄ ▅ ▆ ▇ █ Welcome █ ▇ ▆ ▅ ▄ ▂ ▁",
                "•´¯`•. Happy Birthday .•´¯`•",
                "✿.｡.:* ☆:**:. Thank You .:**:.☆*.:｡.✿",
                "░▒▓█ Best Friends █▓▒░",
                "⋆｡˚ ☁︎ ˚｡⋆｡˚☽˚｡⋆ Sweet Dreams ⋆｡˚☽˚｡⋆",
                "ღ(¯`◕‿◕´¯) ♫ ♪ ♫ Party ♫ ♪ ♫ (¯`◕‿◕´¯)ღ",
                "☆彡 Miss You 彡☆",
                "✧･ﾟ: *✧･ﾟ:* Congrats *:･ﾟ✧*:･ﾟ✧",
                "(づ｡◕‿‿◕｡)づ Hugs ⊂(◕‿‿◕⊂)"));
    }
}
