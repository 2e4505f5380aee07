/*
 * Reads the Comfortaa-Bold TrueType font from the exlnmod resources and hands it to the shared
 * StringCache's glyph cache at size 24, reporting success or the exception message back to the
 * command sender in chat.
 */
package ru.cynolix.exlntab.commands;

import java.io.InputStream;

import net.minecraft.client.Minecraft;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ResourceLocation;

import ru.cynolix.exlntab.render.font.StringCache;

public class CommandReloadFont extends CommandBase {
    /**
     * Shared with the caller, so a reload changes the font for all text drawn through this cache.
     */
    private final StringCache renderer;
    
    public CommandReloadFont(StringCache renderer) {
        super();
        this.renderer = renderer;
    }
    
    @Override
    public String func_71517_b() {
        return "reloadfont";
    }
    
    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/reloadfont";
    }
    
    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        try {
            // Загружаем шрифт из ресурсов мода
            ResourceLocation font = new ResourceLocation("exlnmod", "fonts/Comfortaa-Bold.ttf");
            // A missing or unreadable resource throws here, so the catch reports it before any
            // font is replaced.
            InputStream stream = Minecraft.func_71410_x().func_110442_L().func_110536_a(font).func_110527_b();
            
            // Передаем в рендерер
            renderer.getGlyphCache().setCustomFont(stream, 24, true);
            
            // Отправляем сообщение об успехе
            sender.func_145747_a(new ChatComponentText("§aШрифт успешно перезагружен."));
            
        } catch (Exception e) {
            sender.func_145747_a(new ChatComponentText("§cОшибка при перезагрузке шрифта: " + e.getMessage()));
            e.printStackTrace();
        }
    }

	@Override
	public int func_82362_a() {
		// Level 0 lets any sender run the command.
		return 0;
	}
}
