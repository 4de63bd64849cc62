/*
 * Builds a client-only screen of on/off toggles, each bound to one boolean field of
 * ConfigManager.getConfig(). The auuiOptions array is filled while the screen is being
 * constructed, so each toggle's starting value is read from the config at that moment.
 * method_60325 later hands the whole array on to field_51824 in array order. Each toggle's
 * callback writes the new value back into the same config field and calls ConfigManager.saveConfig
 * after every single change, not once when the screen closes.
 */
package net.valratro.gui.elements.screen;

import net.valratro.gui.config.ConfigManager;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_315;
import net.minecraft.class_437;
import net.minecraft.class_4667;
import net.minecraft.class_5244;
import net.minecraft.class_7172;

/**
 * Runs only on the client, as the Fabric EnvType.CLIENT annotation marks; the parent screen and
 * the class_315 given to the constructor go straight to class_4667 together with TITLE.
 */
@Environment(EnvType.CLIENT)
public class AuuiSettingsScreen extends class_4667 {

    /**
     * Every text constant is built from a key under auui.settings, or auui.update for the last
     * pair, and is paired with a tooltip built the same way. When a toggle is made, the label is
     * turned into a plain String with getString, while the tooltip is passed on as the class_2561
     * itself.
     */
    private static final class_2561 TITLE = class_2561.method_43471("auui.settings");
    private static final class_2561 AUUI_MOD = class_2561.method_43471("auui.settings.render_auui");
    private static final class_2561 AUUI_MOD_TOOLTIP = class_2561.method_43471("auui.settings.render_auui.tooltip");

    private static final class_2561 RENDER_CHINESE_LOGO = class_2561.method_43471("auui.settings.render_chinese_logo");
    private static final class_2561 RENDER_CHINESE_LOGO_TOOLTIP = class_2561.method_43471("auui.settings.render_chinese_logo.tooltip");

    private static final class_2561 WHITE_LOGO = class_2561.method_43471("auui.settings.white_logo");
    private static final class_2561 WHITE_LOGO_TOOLTIP = class_2561.method_43471("auui.settings.white_logo.tooltip");

    private static final class_2561 RENDER_EDITION = class_2561.method_43471("auui.settings.render_edition");
    private static final class_2561 RENDER_EDITION_TOOLTIP = class_2561.method_43471("auui.settings.render_edition.tooltip");

    private static final class_2561 RENDER_AUUI_BACKGROUND = class_2561.method_43471("auui.settings.render_auui_background");
    private static final class_2561 RENDER_AUUI_BACKGROUND_TOOLTIP = class_2561.method_43471("auui.settings.render_auui_background.tooltip");

    private static final class_2561 RENDER_PLAYER = class_2561.method_43471("auui.settings.render_player");
    private static final class_2561 RENDER_PLAYER_TOOLTIP = class_2561.method_43471("auui.settings.render_player.tooltip");

    private static final class_2561 RENDER_OPTIONS = class_2561.method_43471("auui.settings.render_auui_options");
    private static final class_2561 RENDER_OPTIONS_TOOLTIP = class_2561.method_43471("auui.settings.render_auui_options.tooltip");

    private static final class_2561 RENDER_DEATH = class_2561.method_43471("auui.settings.render_auui_death");
    private static final class_2561 RENDER_DEATH_TOOLTIP = class_2561.method_43471("auui.settings.render_auui_death.tooltip");

    private static final class_2561 RENDER_MODS_TITLE = class_2561.method_43471("auui.settings.render_mods_title");
    private static final class_2561 RENDER_MODS_TOOLTIP = class_2561.method_43471("auui.settings.render_mods_title.tooltip");

    private static final class_2561 RENDER_AUUI_TEXTURES = class_2561.method_43471("auui.settings.render_auui_textures");
    private static final class_2561 RENDER_AUUI_TEXTURES_TOOLTIP = class_2561.method_43471("auui.settings.render_auui_textures.tooltip");

    private static final class_2561 ENABLE_TEXTS = class_2561.method_43471("auui.settings.enable_texts");
    private static final class_2561 ENABLE_TEXTS_TOOLTIP = class_2561.method_43471("auui.settings.enable_texts_tooltip");

    private static final class_2561 UPDATE_CHECKER = class_2561.method_43471("auui.update.cherker");
    private static final class_2561 UPDATE_CHECKER_TOOLTIP = class_2561.method_43471("auui.update.cherker_tooltip");

    /**
     * Java runs field initializers after the class_4667 constructor returns, so these ten
     * factories read the config once per screen instance; reopening the screen builds fresh
     * toggles from whatever the config holds then. The order here is the order method_60325 passes
     * on.
     */
    private final class_7172<?>[] auuiOptions = {renderEdition(), createChineseLogoOption(), createWhiteLogoOption(), createBackgroundOption(), auuiMod(),
            renderAuuiOptions(), renderAuuiDeathScreen(),

            changeVanillaButtonTextures(), enableSplashTexts(), updateChecker()};

    public AuuiSettingsScreen(class_437 parent, class_315 options) {
        super(parent, options, TITLE);
    }

    @Override
    protected void method_25426() {
        super.method_25426();
    }

    /**
     * Adds all ten toggles from auuiOptions in a single call, so rearranging that array rearranges
     * the list handed to field_51824.
     */
    protected void method_60325() {
        this.field_51824.method_20408(this.auuiOptions);
    }

    /**
     * Builds the toggle for auuiMod: the label and tooltip come from the AUUI_MOD pair, and the
     * display lambda ignores its first argument and picks class_5244.field_24332 for true and
     * field_24333 for false. The start value is the config field as it stands when this runs.
     */
    private class_7172<Boolean> auuiMod() {
        return new class_7172<>(AUUI_MOD.getString(), (class_7172.method_42717(AUUI_MOD_TOOLTIP)),
                (component, value) -> value ? class_5244.field_24332 : class_5244.field_24333, class_7172.field_38278,
                ConfigManager.getConfig().auuiMod,
                value -> {
                    // The shared config is updated before saveConfig is called, because saving
                    // first would store the previous value.
                    ConfigManager.getConfig().auuiMod = value;
                    ConfigManager.saveConfig();
                }
        );
    }

    /**
     * Same shape as auuiMod, bound to renderChineseLogo with the RENDER_CHINESE_LOGO texts.
     */
    private class_7172<Boolean> createChineseLogoOption() {
        return new class_7172<>(RENDER_CHINESE_LOGO.getString(), (class_7172.method_42717(RENDER_CHINESE_LOGO_TOOLTIP)),
                (component, value) -> value ? class_5244.field_24332 : class_5244.field_24333, class_7172.field_38278,
                ConfigManager.getConfig().renderChineseLogo,
                value -> {
                    ConfigManager.getConfig().renderChineseLogo = value;
                    ConfigManager.saveConfig();
                }
        );
    }

    /**
     * Same shape as auuiMod, bound to whiteLogo with the WHITE_LOGO texts.
     */
    private class_7172<Boolean> createWhiteLogoOption() {
        return new class_7172<>(WHITE_LOGO.getString(), (class_7172.method_42717(WHITE_LOGO_TOOLTIP)),
                (component, value) -> value ? class_5244.field_24332 : class_5244.field_24333, class_7172.field_38278,
                ConfigManager.getConfig().whiteLogo,
                value -> {
                    ConfigManager.getConfig().whiteLogo = value;
                    ConfigManager.saveConfig();
                }
        );
    }

    /**
     * Same shape as auuiMod, bound to renderAuuiBackground with the RENDER_AUUI_BACKGROUND texts.
     */
    private class_7172<Boolean> createBackgroundOption() {
        return new class_7172<>(RENDER_AUUI_BACKGROUND.getString(), (class_7172.method_42717(RENDER_AUUI_BACKGROUND_TOOLTIP)),
                (component, value) -> value ? class_5244.field_24332 : class_5244.field_24333, class_7172.field_38278,
                ConfigManager.getConfig().renderAuuiBackground,
                value -> {
                    ConfigManager.getConfig().renderAuuiBackground = value;
                    ConfigManager.saveConfig();
                }
        );
    }

    /**
     * Same shape as auuiMod, bound to renderEdition; it is the first entry in auuiOptions.
     */
    private class_7172<Boolean> renderEdition() {
        return new class_7172<>(RENDER_EDITION.getString(), (class_7172.method_42717(RENDER_EDITION_TOOLTIP)),
                (component, value) -> value ? class_5244.field_24332 : class_5244.field_24333, class_7172.field_38278,
                ConfigManager.getConfig().renderEdition,
                value -> {
                    ConfigManager.getConfig().renderEdition = value;
                    ConfigManager.saveConfig();
                }
        );
    }

    /**
     * Same shape as auuiMod, bound to renderAuuiOptions with the RENDER_OPTIONS texts.
     */
    private class_7172<Boolean> renderAuuiOptions() {
        return new class_7172<>(RENDER_OPTIONS.getString(), (class_7172.method_42717(RENDER_OPTIONS_TOOLTIP)),
                (component, value) -> value ? class_5244.field_24332 : class_5244.field_24333, class_7172.field_38278,
                ConfigManager.getConfig().renderAuuiOptions,
                value -> {
                    ConfigManager.getConfig().renderAuuiOptions = value;
                    ConfigManager.saveConfig();
                }
        );
    }

    private class_7172<Boolean> renderPlayerModel() {
        return new class_7172<>(RENDER_PLAYER.getString(), (class_7172.method_42717(RENDER_PLAYER_TOOLTIP)),
                (component, value) -> value ? class_5244.field_24332 : class_5244.field_24333, class_7172.field_38278,
                ConfigManager.getConfig().renderPlayerModel,
                value -> {
                    ConfigManager.getConfig().renderPlayerModel = value;
                    ConfigManager.saveConfig();
                }
        );
    }

    /**
     * Same shape as auuiMod, bound to renderAuuiDeathScreen with the RENDER_DEATH texts.
     */
    private class_7172<Boolean> renderAuuiDeathScreen() {
        return new class_7172<>(RENDER_DEATH.getString(), (class_7172.method_42717(RENDER_DEATH_TOOLTIP)),
                (component, value) -> value ? class_5244.field_24332 : class_5244.field_24333, class_7172.field_38278,
                ConfigManager.getConfig().renderAuuiDeathScreen,
                value -> {
                    ConfigManager.getConfig().renderAuuiDeathScreen = value;
                    ConfigManager.saveConfig();
                }
        );
    }

    private class_7172<Boolean> renderModsMenuButtonInTitle() {
        return new class_7172<>(RENDER_MODS_TITLE.getString(), (class_7172.method_42717(RENDER_MODS_TOOLTIP)),
                (component, value) -> value ? class_5244.field_24332 : class_5244.field_24333, class_7172.field_38278,
                ConfigManager.getConfig().renderModsMenuButtonInTitle,
                value -> {
                    ConfigManager.getConfig().renderModsMenuButtonInTitle = value;
                    ConfigManager.saveConfig();
                }
        );
    }

    /**
     * Same shape as auuiMod, bound to changeVanillaButtonTextures with the RENDER_AUUI_TEXTURES
     * texts.
     */
    private class_7172<Boolean> changeVanillaButtonTextures() {
        return new class_7172<>(RENDER_AUUI_TEXTURES.getString(), (class_7172.method_42717(RENDER_AUUI_TEXTURES_TOOLTIP)),
                (component, value) -> value ? class_5244.field_24332 : class_5244.field_24333, class_7172.field_38278,
                ConfigManager.getConfig().changeVanillaButtonTextures,
                value -> {
                    ConfigManager.getConfig().changeVanillaButtonTextures = value;
                    ConfigManager.saveConfig();
                }
        );
    }

    /**
     * Same shape as auuiMod, bound to enableSplashTexts with the ENABLE_TEXTS texts.
     */
    private class_7172<Boolean> enableSplashTexts() {
        return new class_7172<>(ENABLE_TEXTS.getString(), (class_7172.method_42717(ENABLE_TEXTS_TOOLTIP)),
                (component, value) -> value ? class_5244.field_24332 : class_5244.field_24333, class_7172.field_38278,
                ConfigManager.getConfig().enableSplashTexts,
                value -> {
                    ConfigManager.getConfig().enableSplashTexts = value;
                    ConfigManager.saveConfig();
                }
        );
    }

    /**
     * Same shape as auuiMod, bound to updateChecker with the UPDATE_CHECKER texts; it is the last
     * entry in auuiOptions.
     */
    private class_7172<Boolean> updateChecker() {
        return new class_7172<>(UPDATE_CHECKER.getString(), (class_7172.method_42717(UPDATE_CHECKER_TOOLTIP)),
                (component, value) -> value ? class_5244.field_24332 : class_5244.field_24333, class_7172.field_38278,
                ConfigManager.getConfig().updateChecker,
                value -> {
                    ConfigManager.getConfig().updateChecker = value;
                    ConfigManager.saveConfig();
                }
        );
    }



    @Override
    public void method_25419() {
        super.method_25419();
    }

    public boolean canInterruptWithAnotherScreen() {
        return true;
    }
}
