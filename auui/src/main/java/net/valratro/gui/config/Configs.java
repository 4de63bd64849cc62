package net.valratro.gui.config;

/**
 * Gson maps these public fields by name to auui.json. Renaming a field drops its saved value and
 * the initializer applies instead.
 */
public class Configs {
    /**
     * Starts at 1, so a file lacking this key counts as the oldest version and gets migrated.
     */
    public int configVersion = 1;

    // 可更改的配置项
    public boolean auuiMod = true; // 是否启用 AUUI Mod
    public boolean renderChineseLogo = false; // 是否启用中文 Logo
    public boolean whiteLogo = true;          // Logo 使用白色
    public boolean renderAuuiBackground = true; // 是否渲染 AUUI 背景
    public boolean renderAuuiOptions = true;    // 是否渲染 AUUI 设置界面
    public boolean renderEdition = false;       // 是否渲染版本号
    public boolean renderPlayerModel = true;    // 是否渲染主界面的玩家模型
    public boolean renderAuuiDeathScreen = true; // 是否渲染 AUUI 死亡界面
    public boolean renderModsMenuButtonInTitle = false; // 是否在标题界面渲染 Mods 菜单按钮
    public boolean changeVanillaButtonTextures = false; // 是否改变原版按钮材质
    public boolean enableSplashTexts = true; // 是否显示随机的标题屏幕提示文本
    public boolean updateChecker = true;      // 是否启用更新检查器

    /**
     * Static, so Gson does not serialise it. It only feeds the header written by saveConfig.
     */
    public static final String CONFIG_DESC = "";
}
