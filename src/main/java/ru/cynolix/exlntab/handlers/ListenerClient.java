package ru.cynolix.exlntab.handlers;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.InputEvent;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

import ru.cynolix.exlntab.gui.GuiCustomTab;

/**
 * Opens the custom tab when Tab is pressed in game with no screen open.
 */
public class ListenerClient {

    @SubscribeEvent
    public void onKeyInput(InputEvent.KeyInputEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        if (Keyboard.getEventKey() == Keyboard.KEY_TAB && Keyboard.getEventKeyState()
                && mc.field_71441_e != null && mc.field_71462_r == null) {
            mc.func_147108_a(GuiCustomTab.getInstance());
        }
    }
}
