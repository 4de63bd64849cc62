/*
 * Shows a modal dialog with the running and latest version numbers, the changelog from
 * UpdateChecker and two buttons, one opening the project page in the browser and one returning to
 * the parent screen. method_25426 wraps the changelog into lines once and places the buttons;
 * method_25394 then draws a dim overlay, the framed dialog and the text on each frame before the
 * buttons. The changelog is captured at setup, while the version line reads UpdateChecker on every
 * frame.
 */
package net.valratro.gui.elements.update;

import java.util.List;
import java.util.Objects;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5481;

@Environment(EnvType.CLIENT)
public class UpdateNotificationScreen extends class_437 {
    private final class_437 parent;
    private final String currentVersion;
    private List<class_5481> formattedChangelog;
    private static final int DIALOG_WIDTH = 350;
    private static final int DIALOG_HEIGHT = 240;

    public UpdateNotificationScreen(class_437 parent, String currentVersion) {
        super(class_2561.method_43471("auui.update.title"));
        this.parent = parent;
        this.currentVersion = currentVersion;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        String changelogText = UpdateChecker.getChangelog();
        // An empty changelog is replaced by the translated no_changelog text, so the dialog still
        // has a line to show.
        if (changelogText.isEmpty()) changelogText = class_2561.method_43471("auui.update.no_changelog").getString();
        // 310 is the width argument for splitting; lines are drawn from dialogX+10, which keeps
        // them inside the 350-wide dialog.
        this.formattedChangelog = this.field_22793.method_1728(class_2561.method_43470(changelogText), 310);
        int centerX = this.field_22789 / 2;
        int centerY = this.field_22790 / 2;
        int buttonY = centerY + 50;
        int buttonWidth = 122;
        int buttonSpacing = 5;
        int totalButtonsWidth = buttonWidth * 2 + buttonSpacing;
        // Two 122-wide buttons with a 5 gap total 249; on a 400-wide screen centerX is 200, the
        // first button starts at 76 and the second at 203. At centerY+50 they sit below the
        // changelog rows, which end near centerY+10.
        int buttonsStartX = centerX - totalButtonsWidth / 2;
        this.method_37063(class_4185.method_46430(class_2561.method_43471("auui.update.download"), button -> openModrinthPage())
                .method_46434(buttonsStartX, buttonY, buttonWidth, 20).method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43471("auui.update.ignore"), button -> this.method_25419())
                .method_46434(buttonsStartX + buttonWidth + buttonSpacing, buttonY, buttonWidth, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Half-transparent black over the whole screen; the super call comes last so the buttons
        // are drawn over the dialog.
        guiGraphics.method_25294(0, 0, this.field_22789, this.field_22790, 0x80000000);
        int centerX = this.field_22789 / 2;
        int centerY = this.field_22790 / 2;
        int dialogX = centerX - DIALOG_WIDTH / 2;
        int dialogY = centerY - DIALOG_HEIGHT / 2;
        drawDialogBackground(guiGraphics, dialogX, dialogY);
        drawChangelogContent(guiGraphics, dialogX, dialogY);
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
    }

    private void drawDialogBackground(class_332 guiGraphics, int dialogX, int dialogY) {
        // Layers: a 2-pixel black frame, the grey body, a 25-high header band, then 1-pixel accent
        // lines on each edge, with the title centered in the header.
        guiGraphics.method_25294(dialogX - 2, dialogY - 2, dialogX + DIALOG_WIDTH + 2, dialogY + DIALOG_HEIGHT + 2, 0xFF000000);
        guiGraphics.method_25294(dialogX, dialogY, dialogX + DIALOG_WIDTH, dialogY + DIALOG_HEIGHT, 0xFF2D2D2D);
        guiGraphics.method_25294(dialogX, dialogY, dialogX + DIALOG_WIDTH, dialogY + 25, 0xFF4A148C);
        guiGraphics.method_25294(dialogX, dialogY, dialogX + DIALOG_WIDTH, dialogY + 1, 0xFF7C4DFF);
        guiGraphics.method_25294(dialogX, dialogY + DIALOG_HEIGHT - 1, dialogX + DIALOG_WIDTH, dialogY + DIALOG_HEIGHT, 0xFF7C4DFF);
        guiGraphics.method_25294(dialogX, dialogY, dialogX + 1, dialogY + DIALOG_HEIGHT, 0xFF7C4DFF);
        guiGraphics.method_25294(dialogX + DIALOG_WIDTH - 1, dialogY, dialogX + DIALOG_WIDTH, dialogY + DIALOG_HEIGHT, 0xFF7C4DFF);
        guiGraphics.method_27534(this.field_22793, class_2561.method_43471("auui.update.title"), dialogX + DIALOG_WIDTH / 2, dialogY + 8, 0xFFFFFFFF);
    }

    private void drawChangelogContent(class_332 guiGraphics, int dialogX, int dialogY) {
        String versionText = String.format("%s: %s → %s", 
                class_2561.method_43471("auui.update.version_info").getString(), 
                currentVersion, 
                UpdateChecker.getLatestVersion());
        guiGraphics.method_51433(this.field_22793, versionText, dialogX + 10, dialogY + 35, 0xFFFFFFFF, false);
        guiGraphics.method_51439(this.field_22793, class_2561.method_43471("auui.update.changelog"), dialogX + 10, dialogY + 55, 0xFFFFA000, false);
        int textY = dialogY + 70;
        int lineHeight = 10;
        // At most five rows are drawn, 10 apart from dialogY+70; a sixth line is replaced by a
        // grey ellipsis. With 7 lines, rows sit at dialogY+70 to +110, the ellipsis at +120, and
        // the loop stops; exactly 5 lines draws no ellipsis.
        int maxLines = 5;
        int linesDrawn = 0;
        for (class_5481 line : formattedChangelog) {
            if (linesDrawn >= maxLines) {
                guiGraphics.method_51439(this.field_22793, class_2561.method_43470("..."), dialogX + 10, textY, 0xFF888888, false);
                break;
            }
            guiGraphics.method_51430(this.field_22793, line, dialogX + 10, textY, 0xFFCCCCCC, false);
            textY += lineHeight;
            linesDrawn++;
        }
        // Fallback for an empty wrapped list, drawn in the first row's place.
        if (formattedChangelog.isEmpty()) {
            guiGraphics.method_51439(this.field_22793, class_2561.method_43471("auui.update.no_changelog"), dialogX + 10, dialogY + 70, 0xFF888888, false);
        }
    }

    @Override
    public void method_25419() {
        // The ignore button also ends here; requireNonNull throws if field_22787 is null.
        Objects.requireNonNull(this.field_22787).method_1507(parent);
    }

    private void openModrinthPage() {
        try {
            String url = UpdateChecker.getDownloadUrl();
            // downloadUrl is only filled when a newer version was found, so otherwise the button
            // does nothing; browser errors are only printed.
            if (!url.isEmpty()) {
                class_156.method_668().method_670(url);
                System.out.println("[AUUI] 已打开Modrinth页面: " + url);
            }
        } catch (Exception e) {
            System.out.println("[AUUI] 无法打开浏览器: " + e.getMessage());
        }
    }

    @Override
    public boolean method_25422() {
        return true;
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
