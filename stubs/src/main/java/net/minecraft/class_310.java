// Stand-in for Minecraft's Minecraft client (intermediary class_310): only what the mod calls, plus the host's command hooks.
package net.minecraft;

import com.mojang.authlib.minecraft.BanDetails;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

/**
 * The text-mode client: one screen at a time, no rendering. The public methods named host* are
 * the host's own (net.minecraft.client.main.Main calls them for its commands).
 */
public class class_310 implements Executor {
    /** instance */
    private static class_310 field_1700;
    /** level */
    public class_638 field_1687;
    /** player */
    public class_746 field_1724;
    /** options */
    public final class_315 field_1690;
    /** font */
    public final class_327 field_1772;
    /** screen */
    public class_437 field_1755;
    private final class_1041 window = new class_1041();
    private final class_1076 languageManager = new class_1076();
    private final class_1144 soundManager = new class_1144();
    private final class_1060 textureManager = new class_1060();
    private final class_3283 resourcePackRepository = new class_3283();
    private final class_5407 gpuWarnlistManager = new class_5407();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private class_634 connection;
    private boolean singleplayerServer;
    private int mouseX = -1;
    private int mouseY = -1;

    public class_310() {
        field_1700 = this;
        this.field_1772 = new class_327();
        this.field_1690 = new class_315();
    }

    /** getInstance */
    public static class_310 method_1551() {
        return field_1700;
    }

    /**
     * setScreen: the new screen is initialised at the scaled size, then ScreenEvents.AFTER_INIT
     * fires. No screen with no world loaded means the title screen, as in the game.
     */
    public void method_1507(class_437 screen) {
        if (screen == null && this.field_1687 == null) {
            screen = new class_442();
        }
        this.field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, this.window.method_4486(), this.window.method_4502());
            this.afterInit(screen);
        }
    }

    private void afterInit(class_437 screen) {
        ScreenEvents.AFTER_INIT.invoker().afterInit(this, screen, this.window.method_4486(), this.window.method_4502());
    }

    /** Queues the task for the next client tick. */
    @Override
    public void execute(Runnable task) {
        this.tasks.add(task);
    }

    /** getLanguageManager */
    public class_1076 method_1526() {
        return this.languageManager;
    }

    /** getTextureManager */
    public class_1060 method_1531() {
        return this.textureManager;
    }

    /** getSoundManager */
    public class_1144 method_1483() {
        return this.soundManager;
    }

    /** getResourcePackRepository */
    public class_3283 method_1520() {
        return this.resourcePackRepository;
    }

    /** getResourcePackDirectory */
    public Path method_1479() {
        return Paths.get(System.getProperty("host.gameDir", "run")).resolve("resourcepacks");
    }

    /** reloadResourcePacks: reloads the translations. */
    public CompletableFuture<Void> method_1513() {
        this.languageManager.hostReload();
        return CompletableFuture.completedFuture(null);
    }

    /** hasSingleplayerServer */
    public boolean method_1496() {
        return this.singleplayerServer;
    }

    /** getConnection: null outside a world. */
    public class_634 method_1562() {
        return this.connection;
    }

    /** stop: prints `stop` and ends the program. */
    public void method_1592() {
        System.out.println("stop");
        System.out.flush();
        System.exit(0);
    }

    /** getOverlay: there is never a loading overlay in text mode. */
    public class_4071 method_18506() {
        return null;
    }

    /** getWindow */
    public class_1041 method_22683() {
        return this.window;
    }

    /** updateMaxMipLevel: nothing to do without textures. */
    public void method_24041(int mipLevel) {
    }

    /** allowsMultiplayer: the launcher's --multiplayer allowed. */
    public boolean method_29043() {
        return "allowed".equals(System.getProperty("host.multiplayer", "allowed"));
    }

    /** isNameBanned */
    public boolean method_53518() {
        return false;
    }

    /** multiplayerBan: a permanent ban with --multiplayer banned. */
    public BanDetails method_44647() {
        return "banned".equals(System.getProperty("host.multiplayer")) ? new BanDetails(null) : null;
    }

    /** getGpuWarnlistManager */
    public class_5407 method_30049() {
        return this.gpuWarnlistManager;
    }

    /** disconnectWithSavingScreen: leaves the world (the caller opens the next screen). */
    public void method_72099() {
        this.field_1687 = null;
        this.field_1724 = null;
        this.connection = null;
        this.singleplayerServer = false;
    }

    /** Host only (`world [hardcore]`): enters a singleplayer world and closes the screen. */
    public void hostEnterWorld(boolean hardcore) {
        this.field_1687 = new class_638(new class_638.class_5271(hardcore ? class_1267.field_5807 : class_1267.field_5802, hardcore, false));
        this.field_1724 = new class_746();
        this.connection = new class_634();
        this.singleplayerServer = true;
        this.method_1507(null);
    }

    /** Host only (`size W H`): the new scaled size; the screen is resized and AFTER_INIT fires. */
    public void hostResize(int width, int height) {
        this.window.hostSetScaledSize(width, height);
        if (this.field_1755 != null) {
            this.field_1755.method_25410(this, width, height);
            this.afterInit(this.field_1755);
        }
    }

    /** Host only (`lang CODE`): selects the language, reloads, and initialises the screen again. */
    public void hostSelectLanguage(String code) {
        this.languageManager.hostSelect(code);
        if (this.field_1755 != null) {
            this.field_1755.method_25423(this, this.window.method_4486(), this.window.method_4502());
            this.afterInit(this.field_1755);
        }
    }

    /** Host only (`tick`): runs the queued tasks, then ticks the screen. */
    public void hostTick() {
        Runnable task;
        while ((task = this.tasks.poll()) != null) {
            task.run();
        }
        if (this.field_1755 != null) {
            this.field_1755.method_25393();
        }
    }

    /** Host only (`click X Y`): a left press and release at X Y; the mouse stays there. */
    public void hostClick(int x, int y) {
        this.mouseX = x;
        this.mouseY = y;
        class_11909 event = new class_11909(x, y, new class_11909.MouseButtonInfo(0));
        if (this.field_1755 != null) {
            this.field_1755.method_25402(event, false);
        }
        if (this.field_1755 != null) {
            this.field_1755.method_25406(event);
        }
    }

    /** Host only (`key esc`): the screen gets the key press. */
    public void hostKeyPressed(int keyCode) {
        if (this.field_1755 != null) {
            this.field_1755.method_25404(keyCode, 0, 0);
        }
    }

    /** Host only: prints the frame of the current screen (see the host's frame format). */
    public void hostPrintFrame() {
        class_437 screen = this.field_1755;
        if (screen == null) {
            System.out.println("screen none \"\"");
            System.out.flush();
            return;
        }
        System.out.println("screen " + screen.getClass().getName() + " " + class_332.hostQuote(screen.field_22785.getString()));
        class_332 guiGraphics = new class_332();
        screen.hostRender(guiGraphics, this.mouseX, this.mouseY);
        for (String line : guiGraphics.hostLines()) {
            System.out.println(line);
        }
        for (class_364 child : List.copyOf(screen.method_25396())) {
            if (child instanceof class_339 widget) {
                String line = "widget " + widget.getClass().getName() + " " + class_332.hostQuote(widget.method_25369().getString())
                        + " " + widget.method_46426() + " " + widget.method_46427() + " " + widget.method_25368() + " " + widget.method_25364()
                        + (widget.field_22763 ? " active" : " inactive");
                if (widget.tooltip != null) {
                    line += " tooltip " + class_332.hostQuote(widget.tooltip.message.getString());
                }
                System.out.println(line);
            }
        }
        System.out.flush();
    }
}
