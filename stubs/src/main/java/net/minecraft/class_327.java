// Stand-in for Minecraft's Font (intermediary class_327): only what the mod calls; every character is 6 px wide.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_327 {
    public final int field_2000 = 9;

    public int method_27525(class_5348 text) {
        return method_1727(text.getString());
    }

    public int method_1727(String text) {
        return text.codePointCount(0, text.length()) * 6;
    }

    /** split: word-wraps at maxWidth; newlines always break. */
    public List<class_5481> method_1728(class_5348 text, int maxWidth) {
        List<class_5481> lines = new ArrayList<>();
        for (String paragraph : text.getString().split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(" ", -1)) {
                String candidate = line.length() == 0 ? word : line + " " + word;
                // A word wider than maxWidth stays whole on its own line here, whereas the game's
                // Font cuts it mid-word.
                if (line.length() > 0 && method_1727(candidate) > maxWidth) {
                    add(lines, line.toString());
                    line.setLength(0);
                    line.append(word);
                } else {
                    line.setLength(0);
                    line.append(candidate);
                }
            }
            add(lines, line.toString());
        }
        return lines;
    }

    private static void add(List<class_5481> lines, String line) {
        lines.add(() -> line);
    }
}
