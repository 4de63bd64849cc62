// Stand-in for Minecraft's LanguageSelectScreen (intermediary class_426): only what the mod calls.
package net.minecraft;

/** Only opened by the mod: its title, Done and Escape back to the parent. */
public final class class_426 extends class_4667 {
    public class_426(class_437 parent, class_315 options, class_1076 languageManager) {
        super(parent, options, class_2561.method_43471("options.language.title"));
    }

    @Override
    protected void method_60325() {
    }
}
