/*
 * Applies a two-pass shader effect to the game's main framebuffer. init builds two BlurShader
 * programs from classpath resources and must run before renderBlur. Each renderBlur call draws the
 * screen texture through the horizontal shader into an offscreen framebuffer. It then draws that
 * result through the vertical shader back into the screen framebuffer. The offscreen buffer and
 * the last window size are static state shared across calls.
 */
package ru.cynolix.exlntab.blur;

import net.minecraft.client.Minecraft;
import net.minecraft.client.shader.Framebuffer;

import org.lwjgl.opengl.GL11;

public class BlurRenderer {

    private static BlurShader horizontalShader;
    private static BlurShader verticalShader;
    private static Framebuffer pingPongFbo;
    /**
     * -1 never equals a real window size, so the first renderBlur call always allocates the
     * offscreen framebuffer.
     */
    private static int lastWidth = -1;
    private static int lastHeight = -1;

    public static void init() {
        try {
            horizontalShader = new BlurShader(
                    BlurRenderer.class.getResourceAsStream("/assets/blur/vertex.vsh"),
                    BlurRenderer.class.getResourceAsStream("/assets/blur/blur_horiz.fsh")
            );
        } catch (Exception e) {
            // Wrapping the error in an unchecked exception lets init declare no checked
            // exceptions; a failure here means the vertical shader is never built.
            throw new RuntimeException(e);
        }

        try {
            verticalShader = new BlurShader(
                    BlurRenderer.class.getResourceAsStream("/assets/blur/vertex.vsh"),
                    BlurRenderer.class.getResourceAsStream("/assets/blur/blur_vert.fsh")
            );
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void renderBlur(float progress) {
        Minecraft mc = Minecraft.func_71410_x();
        int w = mc.field_71443_c, h = mc.field_71440_d;
        Framebuffer screenFbo = mc.func_147110_a();

        // The buffer is rebuilt only when the window size changes, which keeps the offscreen
        // buffer the same size as the screen for both passes.
        if (w != lastWidth || h != lastHeight) {
            if (pingPongFbo != null) pingPongFbo.func_147608_a();
            pingPongFbo = new Framebuffer(w, h, false);
            lastWidth = w;
            lastHeight = h;
        }

        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        GL11.glPushMatrix();
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glPushMatrix();

        try {
            GL11.glDisable(GL11.GL_DEPTH_TEST);
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glEnable(GL11.GL_TEXTURE_2D);

            GL11.glMatrixMode(GL11.GL_PROJECTION);
            GL11.glLoadIdentity();
            // A unit orthographic projection lets drawFullScreenQuad use 0 to 1 coordinates to
            // cover the whole bound framebuffer.
            GL11.glOrtho(0, 1, 0, 1, -1, 1);
            GL11.glMatrixMode(GL11.GL_MODELVIEW);
            GL11.glLoadIdentity();

            // Horizontal pass: screen -> ping-pong buffer
            pingPongFbo.func_147610_a(true);
            GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);

            horizontalShader.use();
            horizontalShader.setUniform("tex", 0);
            horizontalShader.setUniform("resolution", w, h);
            horizontalShader.setUniform("progress", progress);

            // The shader samples unit 0 through the tex uniform, so the screen texture bound here
            // is the input to this pass.
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, screenFbo.field_147617_g);
            drawFullScreenQuad();
            horizontalShader.release();

            // Vertical pass: ping-pong buffer -> screen
            screenFbo.func_147610_a(true);
            GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);

            verticalShader.use();
            verticalShader.setUniform("tex", 0);
            verticalShader.setUniform("resolution", w, h);
            verticalShader.setUniform("progress", progress);

            GL11.glBindTexture(GL11.GL_TEXTURE_2D, pingPongFbo.field_147617_g);
            drawFullScreenQuad();
            verticalShader.release();

        } finally {
            // These calls run in finally, so a shader failure still pops the projection, modelview
            // and attribute stacks.
            GL11.glMatrixMode(GL11.GL_PROJECTION);
            GL11.glPopMatrix();
            GL11.glMatrixMode(GL11.GL_MODELVIEW);
            GL11.glPopMatrix();
            GL11.glPopAttrib();
        }
    }

    /**
     * Texture coordinates match vertex positions, so each texel lands at the same relative spot on
     * the target.
     */
    private static void drawFullScreenQuad() {
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(0, 0); GL11.glVertex2f(0, 0);
        GL11.glTexCoord2f(1, 0); GL11.glVertex2f(1, 0);
        GL11.glTexCoord2f(1, 1); GL11.glVertex2f(1, 1);
        GL11.glTexCoord2f(0, 1); GL11.glVertex2f(0, 1);
        GL11.glEnd();
    }
}
