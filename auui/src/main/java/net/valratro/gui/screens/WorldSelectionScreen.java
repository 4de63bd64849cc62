/*
 * Shows a world-selection screen that lays world summaries out as cards in a fixed three-column
 * grid, with a title bar, a search box and a row of buttons along the bottom. Initialisation runs
 * loading, search box, grid and bottom bar in that order. Cards are built only when pendingLevels
 * completes, in a callback run on the field_22787 executor, which fills worldList, rebuilds
 * cardList and places each card. The search box lowercases its text into searchFilter and rescans
 * the cards on every edit. Each frame draws the bars and title, then refreshes the edit and delete
 * buttons' field_22763 flags; closing the screen closes every card and returns to the PlayScreen
 * it was given.
 */
package net.valratro.gui.screens;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;

import net.valratro.gui.elements.buttons.world.GridLayout;
import net.valratro.gui.elements.buttons.world.WorldsCard;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_34;
import net.minecraft.class_342;
import net.minecraft.class_410;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;
import net.minecraft.class_8494;

@Environment(EnvType.CLIENT)
public class WorldSelectionScreen extends class_437 {

    // declare card constants
    public static final int CARDS_PER_ROW = 3;
    /**
     * Card size and spacing in pixels; repositionCards steps by CARD_WIDTH + CARD_MARGIN across
     * and CARD_HEIGHT + CARD_MARGIN down, so each column starts 110 px after the previous one and
     * each row 130 px below the one above.
     */
    public static final int CARD_WIDTH = 100;
    public static final int CARD_HEIGHT = 120;
    public static final int CARD_MARGIN = 10;

    // declare top and bottom bar height
    public static final int TOP_BAR_HEIGHT = 40;
    public static final int BOTTOM_BAR_HEIGHT = 50;

    // declare list for world informations

    private List<class_34> worldList = new ArrayList<>();
    private List<WorldsCard> cardList = new ArrayList<>();

    // lowercase search text used as filter
    private String searchFilter = "";

    private GridLayout cardGrid; // grid for card
    /**
     * Future whose completion triggers card creation in loadWorldData.
     */
    private CompletableFuture<List<class_34>> pendingLevels; // loading levels

    private class_342 searchBox;
    private class_4185 createWorldButton;
    private class_4185 enterWorldButton;
    private class_4185 editButton;
    private class_4185 deleteButton;
    private class_4185 backButton;
    /**
     * Screen that method_25419 switches back to.
     */
    private final PlayScreen playScreen;

    public WorldSelectionScreen(PlayScreen playScreen) {
        super(class_2561.method_43471("selectWorld.title"));
        this.playScreen = playScreen;
    }

    @Override
    public void method_25426() {
        super.method_25426();

        // load world data
        loadWorldData();

        // create top bar
        createTopBar();

        // create search box
        createSearchBox();

        // create card grid
        createCardGrid();

        // create bottom bar with play, edit, delete, back and create buttons
        createBottomBar();
    }

    private void loadWorldData() {
        // The callback replaces worldList, then rebuilds and lays out the cards; passing
        // field_22787 as the executor runs these updates there rather than on whichever thread
        // completed the future.
        pendingLevels.thenAcceptAsync(summaries -> {
            worldList = summaries;
            createCards();
            repositionCards();
        }, field_22787);
    }

    /**
     * Offers a retry through a class_410 prompt that shows the error's message: confirming reruns
     * loadWorldData, declining runs method_25419, which closes the cards and returns to
     * playScreen.
     */
    private void handleLoadError(Throwable error) {
        // handle error and show message
        field_22787.method_1507(new class_410(
                confirmed -> {
                    if (confirmed) loadWorldData();
                    else method_25419();
                },
                class_2561.method_43471("selectWorld.loadError"),
                class_2561.method_43470(error.getMessage()),
                class_2561.method_43471("gui.retry"),
                class_5244.field_24335
        ));
    }

    private void createTopBar() {
        // title is rendered in the render method

    }

    private void createSearchBox() {
        // Centred horizontally: a 300 px box starting at half the screen width minus 150, at y 50,
        // above the grid that starts at y 80.
        searchBox = new class_342(field_22787.field_1772, field_22789/2 - 150, 50, 300, 20, class_2561.method_43471("selectWorld.search"));
        searchBox.method_1863(text -> {
            // Locale.ROOT keeps lowercasing independent of the user's locale, so matching behaves
            // the same everywhere; an empty filter is contained in every name.
            searchFilter = text.toLowerCase(Locale.ROOT);
            updateCardVisibility();
        });
        method_37063(searchBox);
    }

    private void createCardGrid() {
        // Calculate grid position (centered below search box)
        int gridStartY = 80; // Below search box
        // The grid's x comes from its own total width so that it is centred; repositionCards reads
        // this x and y as the origin of slot 0.
        cardGrid = new GridLayout(CARDS_PER_ROW, CARD_MARGIN);

        // Center the grid horizontally
        cardGrid.setPosition((field_22789 - cardGrid.getTotalWidth()) / 2, gridStartY);
    }

    private void createCards() {
        // Clearing first means a later completion rebuilds the list rather than appending to it.
        cardList.clear();

        for (class_34 summary : worldList) {
            WorldsCard card = new WorldsCard(summary);
            cardList.add(card);
            method_37063(card);
        }
    }

    private void repositionCards() {
        // Returns early when the grid has not been created yet or there is nothing to place.
        if (cardGrid == null || cardList.isEmpty()) return;

        int gridX = cardGrid.getX();
        int gridY = cardGrid.getY();

        for (int i = 0; i < cardList.size(); i++) {
            WorldsCard card = cardList.get(i);

            // calculate row and column
            int row = i / CARDS_PER_ROW;
            // Row-major order: for index 4, row = 4 / 3 = 1 and col = 4 % 3 = 1, so the card sits
            // at gridX + 110, gridY + 130.
            int col = i % CARDS_PER_ROW;

            // calculate position
            int x = gridX + col * (CARD_WIDTH + CARD_MARGIN);
            int y = gridY + row * (CARD_HEIGHT + CARD_MARGIN);

            // set position and size
            card.method_48229(x, y);
            card.method_55445(CARD_WIDTH, CARD_HEIGHT);
        }
    }

    /**
     * Lays out five fixed-size buttons in the bottom bar: four from the left edge and the create
     * button pinned so that it ends 20 px from the right, at x = width - 120.
     */
    private void createBottomBar() {
        // calculate bottom bar position
        int bottomBarY = field_22790 - BOTTOM_BAR_HEIGHT;
        int leftControlWidth = 100;
        int midControlWidth = 100;
        int buttonHeight = 20;
        // Buttons are centred vertically in the 50 px bar: leftY = bottomBarY + (50 - 20) / 2 =
        // bottomBarY + 15, and the left group starts at x 20, 130, 240 and 350, each 110 px apart.
        int buttonMargin = 10;

        // center controls vertically
        int leftY = bottomBarY + (BOTTOM_BAR_HEIGHT - buttonHeight) / 2;

        // create play button
        enterWorldButton = class_4185.method_46430(
                class_2561.method_43471("selectWorld.enter"),
                button -> joinSelectedWorld()
        ).method_46434(20, leftY, leftControlWidth, buttonHeight).method_46431();

        // create edit button
        editButton = class_4185.method_46430(
                class_2561.method_43471("selectWorld.edit"),
                button -> editSelectedWorld()
        ).method_46434(20 + leftControlWidth + buttonMargin, leftY, midControlWidth, buttonHeight).method_46431();

        // create delete button
        deleteButton = class_4185.method_46430(
                class_2561.method_43471("selectWorld.delete"),
                button -> deleteSelectedWorld()
        ).method_46434(20 + 2 * (leftControlWidth + buttonMargin), leftY, midControlWidth, buttonHeight).method_46431();

        // create back button
        backButton = class_4185.method_46430(
                class_5244.field_24339,
                button -> method_25419()
        ).method_46434(20 + 3 * (leftControlWidth + buttonMargin), leftY, midControlWidth, buttonHeight).method_46431();

        // create new world button
        createWorldButton = class_4185.method_46430(
                class_2561.method_43471("selectWorld.create"),
                button -> {}
        ).method_46434(field_22789 - leftControlWidth - 20, leftY, leftControlWidth, buttonHeight).method_46431();

        method_37063(enterWorldButton);
        method_37063(editButton);
        method_37063(deleteButton);
        method_37063(backButton);
        method_37063(createWorldButton);
    }

    private void updateCardVisibility() {
        // filter cards by search text
        for (WorldsCard card : cardList) {
            // Case-insensitive substring test of the lowercased method_252 value against
            // searchFilter.
            boolean visible = card.summary.method_252()
                    .toLowerCase(Locale.ROOT)
                    .contains(searchFilter);
        }
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        // The two bars and the title, centred at y 10, are drawn before the superclass render
        // call, so whatever that call draws appears over them.
        ctx.method_25294(0, 0, field_22789, TOP_BAR_HEIGHT, 0xCC5D4037);
        ctx.method_25294(0, field_22790 - BOTTOM_BAR_HEIGHT, field_22789, field_22790, 0xCC5D4037);
        ctx.method_27534(this.field_22787.field_1772, this.field_22785, this.field_22789 / 2, 10, 0xFFFFFF);
        super.method_25394(ctx, mouseX, mouseY, delta);

        // check hovered cards
        for (WorldsCard card : cardList) {
            if (card.method_25405(mouseX, mouseY)) {
            }
        }

        // enable/disable buttons based on selection
        updateButtonStates();
    }

    /**
     * Called from every render, so the edit and delete buttons' field_22763 flags follow
     * getSelectedCard frame by frame; enterWorldButton is left as it is.
     */
    private void updateButtonStates() {
        // enable buttons only when a card is selected
        WorldsCard selectedCard = getSelectedCard();
        boolean hasSelection = selectedCard != null;

        editButton.field_22763 = hasSelection;
        deleteButton.field_22763 = hasSelection;
    }

    private WorldsCard getSelectedCard() {
        for (WorldsCard card : cardList) {
        }
        return null;
    }

    private void joinSelectedWorld() {
        getSelectedCard();
    }

    private void editSelectedWorld() {
        getSelectedCard();
    }

    private void deleteSelectedWorld() {
        getSelectedCard();
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (class_8494.method_51255(keyCode)) {
            getSelectedCard();
        }
        // Whatever the check above finds, the key still goes to the superclass and its result is
        // returned.
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    /**
     * Reached from the back button and from a declined load-error prompt; every card is closed
     * before playScreen is passed to field_22787.method_1507.
     */
    @Override
    public void method_25419() {
        // clean up any resources
        for (WorldsCard card : cardList) {
            card.close();
        }

        field_22787.method_1507(playScreen);
    }

}
