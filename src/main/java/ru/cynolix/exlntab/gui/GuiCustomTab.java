/*
 * Draws a player-list screen that stays open only while Tab is held, and cancels the vanilla
 * player-list overlay through the Forge event bus. Each frame, the draw method builds a name list
 * from the local player and the network handler's entries. It keeps the names that have an entry
 * in playerList, recomputes scale and scroll limits, then draws the window, a clipped grid of
 * cards four per row, and a scroll bar. The mouse wheel is polled in handleScrolling, which turns
 * it into a velocity, a clamped target offset and an eased scrollOffset. Card buttons are rebuilt
 * into allButtons every frame, so the click handler always tests the positions drawn last, in the
 * same list-local coordinates.
 */
package ru.cynolix.exlntab.gui;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.awt.Color;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiPlayerInfo;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

import org.apache.logging.log4j.Logger;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import ru.cynolix.exlntab.ExlnTab;
import ru.cynolix.exlntab.blur.BlurRenderer;
import ru.cynolix.exlntab.handlers.ConfigHandler;
import ru.cynolix.exlntab.proxy.ResourcesProxy;
import ru.cynolix.exlntab.render.DrawUtil;
import ru.cynolix.exlntab.render.PhotoRender;
import ru.cynolix.exlntab.render.font.FontMagicObj;
import ru.cynolix.exlntab.render.font.FontStyles;
import ru.cynolix.exlntab.utils.PlayerInfoObj;

/**
 * The constructor registers each instance on the Forge bus, so onPreRender cancels the vanilla
 * list whether or not this screen is the one shown.
 */
public class GuiCustomTab extends GuiScreen {
    @SideOnly(Side.CLIENT)
    private static final float SCROLL_BAR_WIDTH = 2.0f;
    private static final float SCROLL_BAR_PADDING = 3.0f;
    /**
     * Offset the list is heading toward, kept within 0..maxScrollOffset by handleScrolling and
     * reset to 0 whenever Tab is up.
     */
    private float targetScrollOffset = 0.0f;
    /**
     * Signed speed in GUI units per frame, clamped to plus or minus MAX_SCROLL_VELOCITY and
     * multiplied by SCROLL_DECELERATION each frame until it drops to 0.1 or below.
     */
    private float scrollVelocity = 0.0f;


    /**
     * Time in milliseconds of the previous wheel event. It starts at 0, so the first event always
     * hits the 50 ms cap in handleScrolling.
     */
    private long lastScrollTime = 0;
    /**
     * Fraction of the remaining distance to targetScrollOffset that scrollOffset covers each
     * frame.
     */
    private static final float SCROLL_SMOOTHING = 0.3f;
    private static final float SCROLL_DECELERATION = 0.9f;
    private static final float MAX_SCROLL_VELOCITY = 30.0f;


    /**
     * Keyed by username and read every frame: only names with an entry here get a card, and its
     * size is drawn as the online count.
     */
    public Map<String, PlayerInfoObj> playerList = new HashMap<>();


    private final Minecraft mc = Minecraft.func_71410_x();
    /**
     * Layout size the constants were laid out for; recalculateScale divides the screen size by
     * these values.
     */
    private float referenceWidth = 327f;
    private float referenceHeight = 180f;
    private float scaleX = 1f;
    private float scaleY = 1f;
    /**
     * Multiplier applied to every layout constant, recomputed from the screen size on each frame.
     */
    private float minScale = 1f;


    /**
     * Fade value handed to every draw call; it starts at 0.3 and grows by 0.03 per frame while
     * below 0.9.
     */
    private float alpha = 0.3f;


    /**
     * How far the list content is shifted up, in GUI units; drawScissorList translates by its
     * negative, and the click handler adds it back.
     */
    private float scrollOffset = 0;
    /**
     * Content height minus the visible 125 * minScale, or 0 when all rows fit; a value of 0 turns
     * off scrolling and the bar.
     */
    private float maxScrollOffset = 0;

    /**
     * Set by the constructor, so it holds the last instance created.
     */
    private static GuiCustomTab instance;

    /**
     * Cleared and refilled by drawPlayers on every frame, two buttons per drawn card, so clicks
     * are only tested against the current frame's cards.
     */
    private List<PlayerCardButton> allButtons = new ArrayList<>();

    /**
     * Static, so values set through updateTps before a screen exists are kept; getTpsColor picks
     * the colour of this number.
     */
    public static int tps = 25;
    public static int playerPing = 0;

    /**
     * When set, the scroll limits are computed for 50 players; the draw method clears it as soon
     * as more than one name is present.
     */
    public static boolean DEBUG_TAB = false;


    FontMagicObj tabFont = FontStyles.TabFontBold.getFontContainer();
    private Field _listShaders;

    private long start;


    Logger logger = ExlnTab.logger;

    public GuiCustomTab() {
        instance = this;

        MinecraftForge.EVENT_BUS.register(this);
    }

    public static void updateTps(int newTps) {
        tps = newTps;
    }

    public static void updatePing(int newPing) {
        playerPing = newPing;
    }

    public static GuiCustomTab getInstance() {
        return instance;
    }

    /**
     * Static, so the blur level carries over between instances; at BLUR_SPEED it takes 20 frames
     * to climb from 0 to 1.
     */
    private static float blurProgress = 0.0f;
    private static final float BLUR_SPEED = 0.05f;



    /**
     * Converts the click into list-local coordinates with the same offsets drawScissorList uses.
     * For example, with a screen height of 180, minScale 1, mouseY 60 and scrollOffset 20, the
     * list top is 35 and translatedY is 45, which falls inside the third row (y 40 to 55). The
     * first button that reports a hit ends the method; otherwise the click goes to the superclass.
     */
    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        ScaledResolution res = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
        int widthScreen = res.func_78326_a();
        int heightScreen = res.func_78328_b();


        int translatedX = (int) (mouseX - (widthScreen / 2 - 140 * minScale));
        int translatedY = (int) (mouseY - (heightScreen / 2 - 55 * minScale) + scrollOffset);
        // Only clicks inside the clipped list area reach the cards, as in drawScissorList.
        float listY = mouseY - (heightScreen / 2 - 55 * minScale);

        for (int i = 0; i < allButtons.size(); i++) {
            PlayerCardButton button = allButtons.get(i);
            // listY does not change from one button to the next, so clicks above or below the 125
            // * minScale clip area never reach any card.
            if (button.isVisible() && listY >= 0 && listY <= 125 * minScale) {
                boolean clicked = button.mouseClicked(translatedX, translatedY);
                if (clicked) {
                    return;
                }
            }
        }
        super.func_73864_a(mouseX, mouseY, mouseButton);
    }

    /**
     * Runs once per frame from the draw method while Tab is held. It turns the wheel delta into
     * velocity, moves the target by that velocity, and eases scrollOffset toward it.
     */
    private void handleScrolling() {
        if (!Keyboard.isKeyDown(Keyboard.KEY_TAB)) {
            targetScrollOffset = 0;
            scrollVelocity = 0;
            return;
        }

        // With nothing to scroll, the wheel value is left unread and the offsets are not touched.
        if (maxScrollOffset <= 0) return;


        // LWJGL returns the wheel movement gathered since the previous call, so polling once per
        // frame collects every notch.
        int wheel = Mouse.getDWheel();
        if (wheel != 0 && maxScrollOffset > 0) {
            long currentTime = System.currentTimeMillis();
            // The gap since the last wheel event, capped at 50 ms and divided by 16, so about 1
            // for back-to-back frames and at most 3.125.
            float deltaTime = Math.min(50, (currentTime - lastScrollTime)) / 16.0f;
            lastScrollTime = currentTime;

            // The step grows with the current speed. With wheel 120, velocity 0 and deltaTime 1,
            // the step is 120 and velocity becomes 0 - 120, clamped to -30. A positive wheel value
            // therefore lowers the offset and a negative one raises it.
            float scrollAmount = (wheel * (1.0f + Math.abs(scrollVelocity) * 0.5f));
            scrollVelocity = Math.max(-MAX_SCROLL_VELOCITY,
                    Math.min(MAX_SCROLL_VELOCITY,
                            scrollVelocity - (scrollAmount * deltaTime)));

            // The last argument is 1 + scrollAmount * 0.01, for example 2.2 for a step of 120.
            if (Math.abs(scrollAmount) > 1 && mc.field_71439_g != null) {
                mc.field_71439_g.func_85030_a("random.click", 0.1f, 1.0f + (scrollAmount * 0.01f));
            }
        }

        // The decay runs on every frame, not only when the wheel moves. A velocity of -30 falls to
        // 0.1 or below after about 55 frames, and each frame the target moves by the decayed
        // velocity, clamped to the valid range.
        if (Math.abs(scrollVelocity) > 0.1f) {
            scrollVelocity *= SCROLL_DECELERATION;


            targetScrollOffset = Math.max(0, Math.min(
                    targetScrollOffset + scrollVelocity, maxScrollOffset));
        } else {
            scrollVelocity = 0;
        }
        // Each frame covers 30% of the gap, so an offset of 0 moving toward 100 reaches 30, then
        // 51, then 65.7.
        scrollOffset += (targetScrollOffset - scrollOffset) * SCROLL_SMOOTHING;
        // These two checks snap the offset to an end once it is within 5 units of it, so the
        // easing does not creep toward the end forever.
        if (scrollOffset < 5) scrollOffset = 0;
        if (scrollOffset > maxScrollOffset - 5) scrollOffset = maxScrollOffset;
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        switch (button.field_146127_k) {
            default:
                break;
        }
    }

    /**
     * Runs at high priority and cancels only the PLAYER_LIST element; other overlay parts are left
     * alone.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public void onPreRender(RenderGameOverlayEvent.Pre event) {
        if (event.type == RenderGameOverlayEvent.ElementType.PLAYER_LIST)
            event.setCanceled(true); // отменяем отрисовку
    }


    /**
     * Per-frame entry point. When Tab is not held, the frame ends right after
     * mc.func_147108_a(null). Otherwise it updates blur and scrolling, collects names, sizes the
     * scroll range, and draws the background, the list and the bar in that order.
     */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        if (!Keyboard.isKeyDown(Keyboard.KEY_TAB)) {
            mc.func_147108_a(null);
            return;
        }


        boolean tabPressed = Keyboard.isKeyDown(Keyboard.KEY_TAB);

        if (tabPressed) {
            // Moves the blur level toward 1 by BLUR_SPEED per frame. Blur is rendered only above
            // 0.01.
            blurProgress = Math.min(blurProgress + BLUR_SPEED, 1.0f);
        } else {
            blurProgress = Math.max(blurProgress - BLUR_SPEED, 0.0f);
        }

        if (blurProgress > 0.01f) {
            BlurRenderer.renderBlur(blurProgress);
        }

        mc.field_71460_t.func_78478_c();
        func_146276_q_();


        if (!Keyboard.isKeyDown(Keyboard.KEY_TAB)) {
            alpha = Math.max(alpha - 0.1f, 0.0f);
            scrollOffset *= 0.9f;

            if (alpha <= 0.01f) {
                mc.func_147108_a(null);
                return;
            }
        } else {
            // Scrolling is updated before the limits below are recomputed, so it works with the
            // previous frame's maxScrollOffset.
            handleScrolling();
        }


        mc.field_71441_e.func_96441_U().func_96539_a(0);
        NetHandlerPlayClient handler = mc.field_71439_g.field_71174_a;

        ScaledResolution res = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
        int widthScreen = res.func_78326_a();
        int heightScreen = res.func_78328_b();

        recalculateScale(widthScreen, heightScreen);


        // Iterates a copy of the handler's entries, so the loops below do not read the live
        // collection.
        ArrayList<GuiPlayerInfo> vanillaPlayers = new ArrayList<>(handler.field_147303_b);
        List<String> playerNames = new ArrayList<>();


        // The local player is added first, so their card takes cell 0 whenever they have an entry
        // in playerList; the contains check below drops duplicate names.
        String currentPlayerName = mc.func_110432_I().func_111285_a();
        playerNames.add(currentPlayerName);


        for (GuiPlayerInfo info : vanillaPlayers) {
            String playerName = info.field_78831_a;
            if (!playerNames.contains(playerName)) {
                playerNames.add(playerName);
            }
        }

        if (playerNames.size() > 1 && DEBUG_TAB) DEBUG_TAB = false;

        // Each row takes 20 units (a 15-unit card plus a 5-unit gap), and 125 units of rows are
        // visible.
        float itemHeight = 20 * minScale;
        float visibleAreaHeight = 125 * minScale;
        int actualPlayerCount = 0;
        if (DEBUG_TAB) {
            actualPlayerCount = 50;
        } else {
            for (String playerName : playerNames) {
                if (playerList.containsKey(playerName)) {
                    actualPlayerCount++;
                }
            }
        }

        // For example, 30 matched players at minScale 1 give ceil(30 / 4) = 8 rows, which is 160
        // units of content and a maxScrollOffset of 35. At minScale 2 the same players give 320 -
        // 250 = 70.
        int totalRows = (int) Math.ceil((double) actualPlayerCount / 4);
        float totalContentHeight = totalRows * itemHeight;
        maxScrollOffset = Math.max(0, totalContentHeight - visibleAreaHeight);
        // Clamps immediately, so a shrinking player count cannot leave the list scrolled past its
        // new end.
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxScrollOffset));

        // The local player's vanilla entry value, or 10 when there is none. It only drives the bar
        // colours; the number shows the static playerPing.
        int entryPing = 10;
        try {
            for (GuiPlayerInfo info : vanillaPlayers) {
                // If several entries carry the local name, the last one's value is used.
                if (info.field_78831_a.equals(currentPlayerName)) entryPing = info.field_78829_b;
            }
        } catch (Exception e) {
            System.out.println("[DEBUG] Ошибка при получении пинга: " + e.getMessage());
        }


        // The online figure is the whole playerList size, including entries whose names are not in
        // the current name list.
        drawBackground(widthScreen, heightScreen, entryPing, playerList.size());
        drawScissorList(widthScreen, heightScreen, playerNames, mouseX, mouseY);

        if (maxScrollOffset > 0) {
            drawScrollRect(widthScreen, heightScreen);
        }
        // Starting from 0.3, twenty frames of +0.03 bring alpha to about 0.9, where the growth
        // stops.
        if (alpha < 0.9) {
            alpha += 0.03f;
        }
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }


    @Override
    public boolean func_73868_f() {
        return false;
    }




    /**
     * Packs the colour as ARGB with alpha in the top byte; alpha 0.5 gives (int) 127.5 = 127, that
     * is 0x7F. Each channel is masked to 0..255, so out-of-range inputs wrap instead of spilling
     * into the next byte.
     */
    private int getColor(int r, int g, int b, float alpha) {

        int alphaBits = ((int) (alpha * 255.0f)) & 255;
        return alphaBits << 24 | (r & 255) << 16 | (g & 255) << 8 | b & 255;
    }

    /**
     * The thumb height is the visible height's share of all content. With area 125 and
     * maxScrollOffset 35, the thumb is 125 * 125 / 160, about 97.7 units tall. At offset 35 the
     * ratio is 1 and its top sits 27.3 units below the area top.
     */
    private void drawScrollRect(int widthScreen, int heightScreen) {
        if (maxScrollOffset <= 0) return;

        float scrollAreaHeight = 125 * minScale;
        float scrollBarHeight = scrollAreaHeight * (scrollAreaHeight / (scrollAreaHeight + maxScrollOffset));
        float scrollRatio = scrollOffset / maxScrollOffset;
        float scrollAreaTop = heightScreen / 2 - 55 * minScale;
        float scrollBarY = scrollAreaTop + (scrollAreaHeight - scrollBarHeight) * scrollRatio;


        DrawUtil.drawRectFloat(
                widthScreen / 2 + 145 * minScale - SCROLL_BAR_PADDING,
                scrollBarY,
                widthScreen / 2 + 145 * minScale + SCROLL_BAR_WIDTH - SCROLL_BAR_PADDING,
                scrollBarY + scrollBarHeight,
                hex2Rgb("#FF8102").getRGB(), alpha
        );
    }


    /**
     * Moves the origin to the list's top-left corner and clips drawing to a 280 by 125 box (times
     * minScale) at the same place. It then shifts content up by scrollOffset, so drawPlayers can
     * lay out cards from y 0 and rows scrolled out of the box are clipped.
     */
    private void drawScissorList(int widthScreen, int heightScreen, List<String> playerNames, int mouseX, int mouseY) {
        GL11.glPushMatrix();
        GL11.glTranslatef(widthScreen / 2 - 140 * minScale, heightScreen / 2 - 55 * minScale, 0);
        GL11.glEnable(GL11.GL_SCISSOR_TEST);
        // glScissor works in window pixels and ignores the matrix, so the box is passed in GUI
        // units and converted by scissorViewport.
        scissorViewport((int) (widthScreen / 2 - 140 * minScale),
                (int) (heightScreen / 2 - 55 * minScale),
                (int) (280 * minScale),
                (int) (125 * minScale));
        GL11.glTranslatef(0,-scrollOffset,0);

        int translatedX = (int) (mouseX - (widthScreen / 2 - 140 * minScale));
        int translatedY = (int) (mouseY - (heightScreen / 2 - 55 * minScale) + scrollOffset);

        // When useVanillaTeams is set, no cards are drawn and allButtons keeps the previous
        // frame's buttons.
        if (!ConfigHandler.useVanillaTeams) {
            drawPlayers(playerNames, translatedX, translatedY);
        }

        // The scissor test must be turned off and the matrix popped here, or the clip and offset
        // would apply to the background and scroll bar drawn afterwards.
        GL11.glDisable(GL11.GL_SCISSOR_TEST);
        GL11.glPopMatrix();
    }


    // Converts scaled GUI coordinates to window pixels; GL scissor origin is the bottom-left corner
    private void scissorViewport(int x, int y, int width, int height) {
        ScaledResolution sr = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
        int scaleFactor = sr.func_78325_e();
        int displayHeight = mc.field_71440_d;

        int scissorX = x * scaleFactor;
        // For example, a window 720 pixels high, a scale factor of 2, y 35 and height 125 give a
        // bottom edge of 720 - 160 * 2 = 400 pixels.
        int scissorY = displayHeight - (y + height) * scaleFactor;
        int scissorWidth = width * scaleFactor;
        int scissorHeight = height * scaleFactor;

        GL11.glScissor(scissorX, scissorY, scissorWidth, scissorHeight);
    }


    /**
     * Lays out cards in playerNames order, four per row, and rebuilds allButtons from them. Names
     * missing from playerList are dropped before layout, so they take no cell.
     */
    private void drawPlayers(List<String> playerNames, int translatedX, int translatedY) {
        allButtons.clear();

        AtomicInteger cellIndex = new AtomicInteger(0);
        List<PlayerInfoObj> playersToRender = new ArrayList<>();

        for (String playerName : playerNames) {
            PlayerInfoObj player = playerList.get(playerName);
            if (player != null) {
                playersToRender.add(player);
            }
        }


        for (PlayerInfoObj player : playersToRender) {
            // Cell 5 lands at column 1, row 1, that is x 71.3 and y 20 at minScale 1; cards are 66
            // units wide, leaving 5.3 units between columns.
            float xVal = ((cellIndex.get() % 4) * 71.3f) * minScale;
            float yVal = ((cellIndex.get() / 4) * 20) * minScale;

            DrawUtil.drawImage(xVal, yVal, 66 * minScale, 15 * minScale, ResourcesProxy.buttonHover, alpha);
            try {
                PhotoRender.getInstance().drawAvatar(player.getUsername(),
                        xVal + 2 * minScale,
                        yVal + 2 * minScale,
                        11 * minScale,
                        11 * minScale, 1.0f);
            } catch (Exception e) {
                if (DEBUG_TAB) {
                    System.out.println("[DEBUG] Ошибка при отрисовке аватара: " + e.getMessage());
                }
            }

            // The name is trimmed against a width of 200 and drawn at scale 0.2 * minScale.
            DrawUtil.drawStringWithDepth(FontStyles.SemiBold.getFontContainer(),
                    FontStyles.SemiBold.getFontContainer().getTextFont().trimStringToWidth(player.getUsername(), 200.0f, false),
                    xVal + 15 * minScale,
                    yVal + 4 * minScale,
                    0.2f * minScale,
                    hex2Rgb("#FFFFFF").getRGB());

            // The 7-unit buttons sit 58 units into the card; the second one starts a further 9
            // units right.
            float buttonWidth = 7 * minScale;
            float buttonHeight = 7 * minScale;
            float buttonsStartX = xVal + 58 * minScale;
            float buttonsStartY = yVal + 4 * minScale;

            // Each lambda captures the username of this loop's player, so a later click acts on
            // the card that was drawn.
            PlayerCardButton button1 = new PlayerCardButton(
                    buttonsStartX,
                    buttonsStartY,
                    buttonWidth,
                    buttonHeight,
                    "Пригл", ResourcesProxy.buttonTP, () -> handleInviteClick(player.getUsername())
            );

            PlayerCardButton button2 = new PlayerCardButton(
                    buttonsStartX + buttonWidth + 2 * minScale,
                    buttonsStartY,
                    buttonWidth,
                    buttonHeight,
                    "Чат", ResourcesProxy.buttonTP, () -> handleMessageClick(player.getUsername())
            );

            allButtons.add(button1);
            allButtons.add(button2);

            boolean buttonsVisible = true;
            button1.setVisible(buttonsVisible);
            button2.setVisible(false);

            if (buttonsVisible) {
                // Buttons are given the scroll-adjusted mouse position before drawing, so what
                // they draw matches where the click handler later tests them.
                button1.update(translatedX, translatedY);
                button2.update(translatedX, translatedY);
                button1.draw(alpha);
                button2.draw(alpha);
            } else {
                button1.update(-1000, -1000);
                button2.update(-1000, -1000);
            }


            if (ConfigHandler.drawRoles) {
                // useGroupName chooses between the raw role and its display name; either value
                // feeds the same filtering below.
                String drawRoleText = (ConfigHandler.useGroupName) ? player.getRole() : player.getRoleDisplayName();
                drawRoleText = drawRoleText.equals("exlntab") ? "Мусор" : drawRoleText;
                if (!ConfigHandler.useColorCodes) {
                    // Each pattern removes the marker together with the one character after it, so
                    // "&cAdmin" becomes "Admin"; when codes are kept, every & is turned into §.
                    drawRoleText = drawRoleText.replaceAll("&.", "");
                    drawRoleText = drawRoleText.replaceAll("§.", "");
                } else {
                    drawRoleText = drawRoleText.replace("&", "§");
                }


                drawRoleText = FontStyles.SemiBold.getFontContainer().getTextFont().trimStringToWidth(drawRoleText, 150.0f, false);
                if (ConfigHandler.useColouredBg) {
                    String roleColor = ConfigHandler.getColourByRole(player.getRole());
                    try {
                        // The background is the text width times 0.17 * minScale plus 6 *
                        // minScale, capped at 51 * minScale. A text width of 200 gives 40 at
                        // minScale 1, and 400 would give 74, capped to 51.
                        DrawUtil.drawRoundedSquare(
                                xVal + 15 * minScale,
                                yVal + 8 * minScale,
                                Math.min(FontStyles.SemiBold.getFontContainer().width(drawRoleText) *
                                        0.17f * minScale + 6 * minScale, 51 * minScale),
                                5 * minScale,
                                1 * minScale,
                                hex2Rgb(roleColor).getRGB(),
                                alpha
                        );
                    } catch (Exception e) {
                        if (DEBUG_TAB) {
                            System.out.println("[DEBUG] Ошибка при отрисовке фона роли: " + e.getMessage());
                        }
                    }
                }

                DrawUtil.drawStringWithDepth(FontStyles.SemiBold.getFontContainer(),
                        drawRoleText,
                        ConfigHandler.useColouredBg ? xVal + 18 * minScale : xVal + 15 * minScale,
                        yVal + 10.5f * minScale,
                        0.17f * minScale,
                        hex2Rgb("#FFFFFF").getRGB());
            }

            // The cell advances only after a card is drawn, so the grid has no gaps.
            cellIndex.incrementAndGet();
        }
    }


    private void handleInviteClick(String username) {
        // Passes "/tpa " followed by the username to the local player's func_71165_d.
        Minecraft.func_71410_x().field_71439_g.func_71165_d("/tpa " + username);
    }


    private void handleMessageClick(String username) {
        System.out.println("Открываем чат с: " + username);
    }


    /**
     * Draws 52 fixed cards: the local player, "TestAdmin" and fifty "TestVIP" entries, filling
     * cells 0 to 51. Any exception stops the remaining cards and is printed.
     */
    private void forceDraw(List<String> displayNames, int translatedX, int translatedY) {
        allButtons.clear();
        if (!playerList.containsKey("TestAdmin")) {
            forceInitDebugPlayers();
        }

        AtomicInteger index = new AtomicInteger(0);

        ScaledResolution res = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
        int widthScreen = res.func_78326_a();
        int heightScreen = res.func_78328_b();

        try {
            String currentPlayerName = mc.func_110432_I().func_111285_a();
            drawPlayerDirectly(currentPlayerName, "player", "Игр0ок", index.getAndIncrement(), translatedX, translatedY, widthScreen, heightScreen);
            drawPlayerDirectly("TestAdmin", "admin", "Администратор", index.getAndIncrement(), translatedX, translatedY, widthScreen, heightScreen);
            for (int i = 0; i < 50; i++) {
                drawPlayerDirectly("TestVIP", "vip", "VIP-игрок", index.getAndIncrement(), translatedX, translatedY, widthScreen, heightScreen);
            }
        } catch (Exception e) {
            System.err.println("[FORCE_DEBUG] Ошибка при принудительной отрисовке: " + e);
            e.printStackTrace();
        }
    }


    public void func_146281_b() {
        super.func_146281_b();
    }


    /**
     * Same card layout as drawPlayers, but the name and role come from the arguments and are not
     * trimmed, both buttons are marked visible, and the role colour comes from the switch below. A
     * failure in any part is caught, so one card cannot stop the ones after it.
     */
    private void drawPlayerDirectly(String username, String role, String roleDisplayName, int index, int translatedX, int translatedY, int widthScreen, int heightScreen) {
        try {
            float xVal = ((index % 4) * 71.3f) * minScale;
            float yVal = ((index / 4) * 20) * minScale;

            DrawUtil.drawImage(xVal, yVal, 66 * minScale, 15 * minScale, ResourcesProxy.buttonHover, alpha);

            try {
                PhotoRender.getInstance().drawAvatar(username,
                        xVal + 2 * minScale,
                        yVal + 2 * minScale,
                        11 * minScale,
                        11 * minScale, 1.0f);
            } catch (Exception e) {
                System.out.println("[FORCE_DEBUG] Ошибка отрисовки аватара: " + e.getMessage());
            }

            DrawUtil.drawStringWithDepth(FontStyles.SemiBold.getFontContainer(),
                    username,
                    xVal + 15 * minScale,
                    yVal + 4 * minScale,
                    0.2f * minScale,
                    hex2Rgb("#FFFFFF").getRGB());


            float buttonWidth = 7 * minScale;
            float buttonHeight = 7 * minScale;
            float buttonsStartX = xVal + 58 * minScale;
            float buttonsStartY = yVal + 4 * minScale;

            PlayerCardButton button1 = new PlayerCardButton(
                    buttonsStartX,
                    buttonsStartY,
                    buttonWidth,
                    buttonHeight,
                    "Пригл", ResourcesProxy.buttonTP, () -> handleInviteClick(username)
            );

            PlayerCardButton button2 = new PlayerCardButton(
                    buttonsStartX + buttonWidth + 2 * minScale,
                    buttonsStartY,
                    buttonWidth,
                    buttonHeight,
                    "Чат", ResourcesProxy.buttonTP, () -> handleMessageClick(username)
            );


            allButtons.add(button1);
            allButtons.add(button2);


            boolean buttonsVisible = true;

            button1.setVisible(buttonsVisible);
            button2.setVisible(buttonsVisible);

            if (buttonsVisible) {
                button1.update(translatedX, translatedY);
                button2.update(translatedX, translatedY);
                button1.draw(alpha);
                button2.draw(alpha);
            } else {
                button1.update(-1000, -1000);
                button2.update(-1000, -1000);
            }

            // Role names other than "admin" and "vip" all get "#525252".
            String roleColor;
            switch (role) {
                case "admin":
                    roleColor = "#FF8102";
                    break;
                case "vip":
                    roleColor = "#00AAFF";
                    break;
                default:
                    roleColor = "#525252";
            }

            try {
                DrawUtil.drawRoundedSquare(
                        xVal + 15 * minScale,
                        yVal + 8 * minScale,
                        Math.min(FontStyles.SemiBold.getFontContainer().width(roleDisplayName) *
                                0.17f * minScale + 6 * minScale, 51 * minScale),
                        5 * minScale,
                        1 * minScale,
                        hex2Rgb(roleColor).getRGB(),
                        alpha
                );

                DrawUtil.drawStringWithDepth(FontStyles.SemiBold.getFontContainer(),
                        roleDisplayName,
                        xVal + 18 * minScale,
                        yVal + 10.5f * minScale,
                        0.17f * minScale,
                        hex2Rgb("#FFFFFF").getRGB());
            } catch (Exception e) {
                System.out.println("[FORCE_DEBUG] Ошибка отрисовки роли: " + e.getMessage());
            }

        } catch (Exception e) {
            System.err.println("[FORCE_DEBUG] Ошибка при отрисовке игрока " + username + ": " + e);
            e.printStackTrace();
        }
    }


    /**
     * Replaces every playerList entry with fifty entries, TestPlayer1 to TestPlayer50, each made
     * with "player" as its role and 50 as the last constructor argument.
     */
    private void forceInitDebugPlayers() {
        playerList.clear();
        List<String> testNames = new ArrayList<>();

        for (int i = 1; i <= 50; i++) {
            String name = "TestPlayer" + i;
            playerList.put(name, new PlayerInfoObj("player", "Игрок", name, 50));
            testNames.add(name);
        }


        logger.info("Initialized test players: " + testNames.size());
    }


    /**
     * Draws the 300 by 160 window centred on the screen, a one-unit line across the list width,
     * the header trimmed against a width of 350, the ping bars, the optional TPS figure and the
     * online count. All positions are offsets from the screen centre scaled by minScale.
     */
    private void drawBackground(int widthScreen, int heightScreen, int ping, int online) {

        DrawUtil.drawImage(widthScreen / 2 - 150 * minScale, heightScreen / 2 - 80 * minScale, 300 * minScale, 160 * minScale, ResourcesProxy.bigWindow, alpha);

        DrawUtil.drawRectFloat(widthScreen / 2 - 140 * minScale, heightScreen / 2 - 60 * minScale, widthScreen / 2 + 140 * minScale, heightScreen / 2 - 61 * minScale, hex2Rgb("#FF8102").getRGB(), alpha);

        DrawUtil.drawStringWithDepth(FontStyles.SemiBold.getFontContainer(),
                FontStyles.SemiBold.getFontContainer().getTextFont().trimStringToWidth(ConfigHandler.tabHeader, 350.0f, false),
                widthScreen / 2 - 140 * minScale,
                heightScreen / 2 - 69 * minScale,
                0.3f * minScale,
                hex2Rgb("#FF8102").getRGB());

        drawPing(widthScreen, heightScreen, ping);
        if (ConfigHandler.drawTPS) {
            DrawUtil.drawStringWithDepth(FontStyles.SemiBold.getFontContainer(), "TPS: ", widthScreen / 2 + 5 * minScale, heightScreen / 2 - 69 * minScale, 0.25f * minScale, hex2Rgb("#FF8102").getRGB());
            DrawUtil.drawStringWithDepth(FontStyles.SemiBold.getFontContainer(), String.valueOf(tps), widthScreen / 2 + 23 * minScale, heightScreen / 2 - 69 * minScale, 0.25f * minScale, getTpsColor(tps));
            DrawUtil.drawStringWithDepth(FontStyles.SemiBold.getFontContainer(), "|", widthScreen / 2 + 41 * minScale, heightScreen / 2 - 69 * minScale, 0.15f * minScale, hex2Rgb("#FF8102").getRGB());
        }
        DrawUtil.drawStringWithDepth(FontStyles.SemiBold.getFontContainer(), "Онлайн: ", widthScreen / 2 + 46 * minScale, heightScreen / 2 - 69 * minScale, 0.25f * minScale, hex2Rgb("#FF8102").getRGB());
        DrawUtil.drawStringWithDepth(FontStyles.SemiBold.getFontContainer(), String.valueOf(online), widthScreen / 2 + 70 * minScale, heightScreen / 2 - 69 * minScale, 0.25f * minScale, hex2Rgb("#498f03").getRGB());
    }

    /**
     * Three bars 2 units wide, rising 3, 5 and 7 units from a shared baseline, each coloured by
     * getPingColor for its bar number. The figure beside them is playerPing, not the ping
     * argument.
     */
    private void drawPing(int widthScreen, int heightScreen, int ping) {
        DrawUtil.drawRectFloat(widthScreen / 2 + 132 * minScale, heightScreen / 2 - 66 * minScale, widthScreen / 2 + 134 * minScale, heightScreen / 2 - 69 * minScale, getPingColor(ping, 1), alpha);
        DrawUtil.drawRectFloat(widthScreen / 2 + 135 * minScale, heightScreen / 2 - 66 * minScale, widthScreen / 2 + 137 * minScale, heightScreen / 2 - 71 * minScale, getPingColor(ping, 2), alpha);
        DrawUtil.drawRectFloat(widthScreen / 2 + 138 * minScale, heightScreen / 2 - 66 * minScale, widthScreen / 2 + 140 * minScale, heightScreen / 2 - 73 * minScale, getPingColor(ping, 3), alpha);
        DrawUtil.drawStringWithDepth(FontStyles.SemiBold.getFontContainer(), String.valueOf(playerPing), widthScreen / 2 + 130 * minScale, heightScreen / 2 - 74 * minScale, 0.15f * minScale, hex2Rgb("#525252").getRGB());
    }

    /**
     * Above 150 only bar 1 gets "#eb4034"; above 80 bars 1 and 2 get "#eb8f34"; otherwise all
     * three get "#498f03". Bars left uncoloured get "#525252". For example, 100 colours two bars,
     * while exactly 150 still falls in the middle branch.
     */
    private int getPingColor(int ping, int bar) {
        if (ping > 150) {
            if (bar > 1) {
                return hex2Rgb("#525252").getRGB();
            }
            return hex2Rgb("#eb4034").getRGB();
        } else if (ping > 80) {
            if (bar > 2) {
                return hex2Rgb("#525252").getRGB();
            }
            return hex2Rgb("#eb8f34").getRGB();
        }
        return hex2Rgb("#498f03").getRGB();
    }

    /**
     * Below 10 gives "#eb4034", 10 to 14 gives "#eb8f34", and 15 or more gives "#498f03"; for
     * example, 12 takes the middle colour.
     */
    private int getTpsColor(double tps) {
        if (tps < 10) {
            return hex2Rgb("#eb4034").getRGB();
        } else if (tps < 15) {
            return hex2Rgb("#eb8f34").getRGB();
        }
        return hex2Rgb("#498f03").getRGB();
    }

    /**
     * Expects "#RRGGBB" and parses each hex pair, so "#FF8102" gives 255, 129, 2. A shorter string
     * throws StringIndexOutOfBoundsException and non-hex digits throw NumberFormatException; only
     * some callers catch these.
     */
    private Color hex2Rgb(String colorStr) {
        return new Color(Integer.valueOf(colorStr.substring(1, 3), 16), Integer.valueOf(colorStr.substring(3, 5), 16), Integer.valueOf(colorStr.substring(5, 7), 16));
    }

    /**
     * minScale is the smaller of the two axis ratios, capped at 4, so the layout keeps its shape
     * and fits both dimensions. For example, 480 by 270 gives 1.468 and 1.5, so minScale is 1.468.
     * The result is logged on every frame.
     */
    private void recalculateScale(int widthScreen, int heightScreen) {
        scaleX = widthScreen / referenceWidth;
        scaleY = heightScreen / referenceHeight;
        minScale = Math.min(Math.min(scaleX, scaleY), 4f);
        logger.info(String.format("Scale: screen=%dx%d, X=%.2f, Y=%.2f, min=%.2f",
                widthScreen, heightScreen, scaleX, scaleY, minScale));
    }

    /**
     * Cancels wheel events while Tab is held and the list can scroll, so other handlers of the
     * event skip them. The scrolling itself still comes from the polled wheel value in
     * handleScrolling.
     */
    @SubscribeEvent
    public void onMouseScroll(MouseEvent event) {

        if (!Keyboard.isKeyDown(Keyboard.KEY_TAB)) {
            return;
        }
        if (maxScrollOffset <= 0) {
            return;
        }

        int wheel = event.dwheel;

        if (wheel != 0) {
            event.setCanceled(true);
            System.out.println("[DEBUG] Event scroll canceled, using direct scroll instead");
        }
    }

}
