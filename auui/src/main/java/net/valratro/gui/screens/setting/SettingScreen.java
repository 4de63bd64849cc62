/*
 * Builds a client settings screen: a tab bar with four tabs above, and a footer holding two
 * buttons that each call onDone. method_25426 builds the tab bar from tabManager, rebuilds layout,
 * registers every layout widget as a child, selects tab 0 and finally calls method_48640 to size
 * the tab bar and pass its height to layout. onDone compares the current mipmap value with the one
 * captured in the constructor, applies it and calls method_1513 only if it differs, then opens
 * lastScreen. Of the four tabs, only GraphicTab fills its grid, with one widget per option.
 */
package net.valratro.gui.screens.setting;

import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1041;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_313;
import net.minecraft.class_315;
import net.minecraft.class_319;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;
import net.minecraft.class_5407;
import net.minecraft.class_7172;
import net.minecraft.class_7845;
import net.minecraft.class_8086;
import net.minecraft.class_8087;
import net.minecraft.class_8088;
import net.minecraft.class_8089;
import net.minecraft.class_8132;
import net.minecraft.class_8667;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class SettingScreen extends class_437 {
    private static final int HORIZONTAL_BUTTON_SPACING = 10;

    /**
     * Texture that method_57735 draws from the top-left corner across the full screen width.
     */
    public static final class_2960 TAB_HEADER_BACKGROUND =
            class_2960.method_60656("textures/gui/tab_header_background.png");


    /**
     * Not final because method_25426 replaces it on every init.
     */
    private class_8132 layout = new class_8132(this);
    /**
     * The first callback hands a widget to method_37063, the same call init uses for the tab bar
     * and layout widgets; the second hands it to method_37066.
     */
    private final class_8088 tabManager = new class_8088(guiEventListener -> {
       this.method_37063(guiEventListener);
    }, guiEventListener -> this.method_37066(guiEventListener));
    /**
     * Null until the first init; method_48640 does nothing while it is null.
     */
    @Nullable
    private class_8089 tabNavigationBar;
    /**
     * May be null, in which case onDone leaves the current screen in place.
     */
    @Nullable private final class_437 lastScreen;

    private final class_5407 gpuWarnlistManager;
    /**
     * Snapshot taken once per screen. If the value is changed from 4 to 2 and back to 4 before
     * Done, onDone sees no change and does not reload.
     */
    private final int oldMipmaps;

    public SettingScreen(class_437 lastScreen) {
        super(class_2561.method_43471("auui.setting.settings"));
        this.lastScreen = lastScreen;
        this.gpuWarnlistManager = class_310.method_1551().method_30049();
        // method_30143 is called on the manager once, each time a screen is constructed.
        this.gpuWarnlistManager.method_30143();
        this.oldMipmaps = class_310.method_1551().field_1690.method_42563().method_41753();
    }

    /**
     * Puts a spacing-8 list into layout through method_48996, then nests a second spacing-8 list
     * holding a button labelled field_24334 that calls onDone. It must run after method_25426 has
     * recreated layout, or the button lands in the discarded layout.
     */
    protected void addFooter() {
        class_8667 linearLayout = this.layout
                .method_48996(class_8667.method_52741())
                .method_52735(8);
        linearLayout.method_52740().method_46467();
        class_8667 linearLayout2 = linearLayout
                .method_52736(class_8667.method_52742().method_52735(8));
        linearLayout2.method_52736(class_4185.method_46430(class_5244.field_24334,
                button -> this.onDone()).method_46431());
    }

    @Override
    protected void method_25426() {
        // Tabs are built in this order, so index 0 used below is GeneralTab. A new GraphicTab is
        // built on every init, so its widgets read the options as they are at that moment.
        this.tabNavigationBar = class_8089
                .method_48623(this.tabManager, this.field_22789)
                .method_48631(new class_8087[]{new GeneralTab(),
                new GraphicTab(class_310.method_1551().field_1690),
                new ResourceTab(), new AudioTab()})
                .method_48627();
        this.method_37063(this.tabNavigationBar);
        // A fresh layout each init, so a second init does not add its footers to the old ones.
        this.layout = new class_8132(this);
        class_8667 linearLayout = this.layout.method_48996(class_8667.method_52742().method_52735(8));
        linearLayout.method_52736(class_4185.method_46430(class_2561.method_43471("gui.done"),
                button -> this.onDone()).method_46431());
        this.addFooter();
        // Each widget in layout gets method_48591(1) before it is registered as a child.
        this.layout.method_48206((abstractWidget) -> {
            abstractWidget.method_48591(1);
            this.method_37063(abstractWidget);
        });
        this.tabNavigationBar.method_48987(0, false);
        // Runs last, so layout already holds every widget when its positions are computed from the
        // header height.
        this.method_48640();
    }

    private void onDone() {
        // Called on the window on every Done press, whether or not the mipmap value changed.
        class_310.method_1551().method_22683().method_4475();
        // Mipmap level changed: apply it and reload resources
        if (class_310.method_1551().field_1690.method_42563().method_41753() != this.oldMipmaps) {
            // The new value goes to method_24041 before method_1513 is called.
            class_310.method_1551().method_24041(class_310.method_1551().field_1690.method_42563().method_41753());
            class_310.method_1551().method_1513();
        }

        // With no previous screen, Done applies the changes but the screen stays open.
        if (this.lastScreen != null) {
            this.field_22787.method_1507(this.lastScreen);
        }

    }

    protected void method_56131() {
    }

    public void method_48640() {
        if (this.tabNavigationBar != null) {
            // The width is set before the height is read, so headerHeight reflects the current
            // screen width.
            this.tabNavigationBar.method_48618(this.field_22789);
            this.tabNavigationBar.method_49613();
            // Height of the tab bar's rectangle; layout uses it as its header height before
            // method_48222 repositions the widgets.
            int headerHeight = this.tabNavigationBar.method_48202().method_49619();
            this.layout.method_48995(headerHeight);
            this.layout.method_48222();
        }
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        // The strip starts 2 pixels above the value from layout.method_48994(): with field_22790
        // at 240 and that value at 33, y is 240 - 33 - 2 = 205.
        guiGraphics.method_70845(class_437.field_49896,
                0, this.field_22790 - this.layout.method_48994() - 2,
                0, 0, this.field_22789,
                2.0F, 32.0F,
                2.0F);
    }

    protected void method_57735(class_332 guiGraphics) {
        // Spans field_22789 wide and layout.method_48998() high, passing 16 by 16 as the last two
        // arguments.
        guiGraphics.method_70845(TAB_HEADER_BACKGROUND,
                0, 0,
                0,0,
                this.field_22789,  layout.method_48998(),
                16f, 16f);
    }

    /**
     * Returns a new array of 25 options in a fixed order. GraphicTab adds one widget per element
     * in this same order, after the resolution and method_41805 options.
     */
    private static class_7172<?>[] videoOptions(class_315 options) {
        return new class_7172[] {
                options.method_42534(),
                options.method_42503(),
                options.method_41798(),
                options.method_42510(),
                options.method_41792(),
                options.method_42524(),
                options.method_42433(),
                options.method_61970(),
                options.method_42474(),
                options.method_42565(),
                options.method_42473(),
                options.method_42528(),
                options.method_42447(),
                options.method_42475(),
                options.method_42563(),
                options.method_42435(),
                options.method_42453(),
                options.method_42517(),
                options.method_42454(),
                options.method_42452(),
                options.method_48580(),
                options.method_48581(),
                options.method_57702(),
                options.method_42448(),
                options.method_71270()
        };
    }

    /**
     * Has only a title, so its grid stays empty. It uses the same title key as the screen itself.
     */
    @Environment(EnvType.CLIENT)
    class GeneralTab extends class_8086{
        private static final class_2561 TITLE = class_2561.method_43471("auui.setting.settings");

        public GeneralTab() {
            super(TITLE);
        }
    }

    @Environment(EnvType.CLIENT)
    class GraphicTab extends class_8086 {
        private static final class_2561 TITLE = class_2561.method_43471("auui.setting.graphics");
        private final class_315 options;
        /**
         * Looked up once, when the tab is constructed.
         */
        private final class_1041 window = class_310.method_1551().method_22683();
        /**
         * The same width is used for every widget this tab creates.
         */
        private int optionButtonWidth = 200;
        /**
         * The tab's own grid, the one its tab bar lays out and shows.
         */
        protected final class_7845 grid = this.field_42139;

        public GraphicTab(class_315 options) {
            super(TITLE);
            this.options = options;
            // Contents are built once per tab instance, inside the constructor.
            this.buildContents();
        }

        protected void buildContents() {
            class_313 monitor = this.window.method_20831();
            // -1 stands both for no monitor and for no preferred mode; the resolution option
            // labels -1 as the current mode.
            int preferredModeIndex = -1;
            if (monitor != null) {
                Optional<class_319> preferredVideoMode = this.window.method_4511();
                // monitor.method_1619 turns the preferred mode into an index; an empty Optional
                // gives -1.
                preferredModeIndex = preferredVideoMode.map(monitor::method_1619).orElse(-1);
            }

            class_8667 optionList = class_8667.method_52741().method_52735(4);
            optionList.method_52740().method_46467();
            // The resolution option is only added when a monitor was found.
            if (monitor != null) {
                class_7172<Integer> resolutionOption = this.createResolutionOption(monitor, preferredModeIndex);
                optionList.method_52736(this.createOptionWidget(resolutionOption));
            }

            optionList.method_52736(this.createOptionWidget(this.options.method_41805()));
            for (class_7172<?> option : videoOptions(this.options)){
                optionList.method_52736(this.createOptionWidget(option));
            }
            // The whole list sits in the single cell 0,0 of the grid.
            this.grid.method_46452(optionList, 0, 0);
        }

        /**
         * The value range runs from -1 to method_1621() - 1, so a monitor that returns 3 allows
         * -1, 0, 1 and 2. Index -1 gets the "options.fullscreen.current" label; any other index
         * gets the "options.fullscreen.entry" label built from four values of its mode, the last
         * being the sum of three of them.
         */
        private class_7172<Integer> createResolutionOption(class_313 monitor, int preferredModeIndex) {
            return new class_7172<>("options.fullscreen.resolution",
                    class_7172.method_42399(),
                    (component, index) -> {
                        if (index == -1) {
                            return class_315.method_41783(component, class_2561.method_43471("options.fullscreen.current"));
                        } else {
                            class_319 mode = monitor.method_1620(index);
                            return class_315.method_41783(component,
                                    class_2561.method_43469("options.fullscreen.entry",
                                            mode.method_1668(),
                                            mode.method_1669(),
                                            mode.method_1671(),
                                            mode.method_1666() + mode.method_1667() + mode.method_1672()));
                        }
                    },
                    new class_7172.class_7174(-1, monitor.method_1621() - 1),
                    preferredModeIndex, index -> {
                        if (monitor != null) {
                            // Index -1 sends an empty Optional to method_4505, and any other index
                            // sends the monitor's mode at that index.
                            this.window.method_4505(index == -1
                                    ? Optional.empty()
                                    : Optional.of(monitor.method_1620(index)));
                        }
                    });
        }

        private <T extends Comparable<T>> class_339 createCycleButton(class_7172<T> option) {
            return option.method_18520(this.options, 0, 0, this.optionButtonWidth);
        }

        /**
         * Every option type goes through the same method_18520 call, at position 0,0 and the
         * shared button width.
         */
        private class_339 createOptionWidget(class_7172<?> option) {
            return option.method_18520(this.options, 0, 0, this.optionButtonWidth);
        }
    }

    @Environment(EnvType.CLIENT)
    class AudioTab extends class_8086{
        private static final class_2561 TITLE = class_2561.method_43471("options.sounds");
        public AudioTab() {
            super(TITLE);
        }
    }

    @Environment(EnvType.CLIENT)
    class ResourceTab extends class_8086{
        private static final class_2561 TITLE =  class_2561.method_43471("options.resourcepack");

        public ResourceTab() {
            super(TITLE);
        }
    }
}
