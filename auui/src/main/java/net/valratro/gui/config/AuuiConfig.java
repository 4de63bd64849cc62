/*
 * Holds the mod's settings as public fields that ConfigManager reads from and writes to auui.json
 * with Gson. Values set here are what a fresh default config gets.
 */
package net.valratro.gui.config;

public class AuuiConfig {
    /**
     * Defaults to 1, but initDefaultConfig stamps new configs with 2; a file with no configVersion
     * loads as 1 and goes through migration.
     */
    public int configVersion = 1;

    //# 是否启用auui模组 (当前所有鼠标悬浮效果也会被启用)
    public boolean auuiMod = true;

    //# 是否渲染汉化后中文区域的标志符号
    public boolean renderChineseLogo = false;

    //# 是否保持按钮为白色 (鼠标悬浮时的文字颜色)
    public boolean whiteLogo = true;

    //# 是否在渲染主界面时启用AUUI主菜单背景
    public boolean renderAuuiBackground = true;

    //# 是否在渲染主界面时启用AUUI主菜单模组内的“选项”页面
    public boolean renderAuuiOptions = true;

    //# 是否在标题界面渲染游戏的版本号与玩家需遵守EULA协议说明
    public boolean renderEdition = false;

    //# 是否在选择世界及更多选项中渲染玩家模型
    public boolean renderPlayerModel = true;

    //# 是否启用模组通用死亡界面
    public boolean renderAuuiDeathScreen = true;

    //# 是否在标题界面右上角模组按钮间渲染“Mods”（模组列表按钮）
    public boolean renderModsMenuButtonInTitle = false;

    //# 是否改变原版按钮材质
    public boolean changeVanillaButtonTextures = false;

    public boolean enableSplashTexts = true;

    public boolean updateChecker = true;

    /**
     * Static, so Gson leaves it out of the JSON; saveConfig writes it ahead of the JSON after
     * turning each '#' into '//'.
     */
    public static final String CONFIG_DESC = "";
}
