// Stand-in for Minecraft 1.7.10's GuiScreen: size, the vanilla background and mouse input scaled
// as vanilla scales it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class GuiScreen {
    public Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;
    protected List<GuiButton> field_146292_n = new ArrayList<>();

    /** setWorldAndResolution */
    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146294_l = width;
        field_146295_m = height;
        // Vanilla calls initGui after clearing the buttons; this stub does not.
        field_146292_n.clear();
    }

    /** drawScreen */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }

    /** mouseClicked */
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
    }

    /** actionPerformed */
    protected void func_146284_a(GuiButton button) {
    }

    /** doesGuiPauseGame */
    public boolean func_73868_f() {
        return true;
    }

    /** onGuiClosed */
    public void func_146281_b() {
    }

    /** drawDefaultBackground: vanilla's dark veil over the world */
    public void func_146276_q_() {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        // This stub draws one flat colour, where vanilla draws a vertical gradient, or the dirt
        // background when no world is loaded.
        GL11.glColor4f(0.063F, 0.063F, 0.063F, 0.78F);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex2f(0, 0);
        GL11.glVertex2f(0, field_146295_m);
        GL11.glVertex2f(field_146294_l, field_146295_m);
        GL11.glVertex2f(field_146294_l, 0);
        GL11.glEnd();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    /** handleMouseInput: a press becomes mouseClicked at the scaled position */
    public void func_146274_d() {
        int x = Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c;
        int y = field_146295_m - Mouse.getEventY() * field_146295_m / field_146297_k.field_71440_d - 1;
        // This stub passes only presses on to mouseClicked; vanilla also sends releases and drags
        // to their own handlers.
        if (Mouse.getEventButtonState()) {
            func_73864_a(x, y, Mouse.getEventButton());
        }
    }
}
