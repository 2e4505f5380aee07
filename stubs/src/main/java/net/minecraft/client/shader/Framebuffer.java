// Stand-in for Minecraft 1.7.10's Framebuffer: a GL framebuffer object with a colour texture and
// an optional depth buffer.
package net.minecraft.client.shader;

import java.nio.ByteBuffer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL30;

public class Framebuffer {
    public int field_147621_c;
    public int field_147618_d;
    public int field_147616_f = -1;
    public int field_147617_g = -1;
    public int field_147624_h = -1;

    public Framebuffer(int width, int height, boolean useDepth) {
        field_147621_c = width;
        field_147618_d = height;
        // This stub creates the GL objects unconditionally; vanilla first checks that framebuffers
        // are enabled and, if not, only records the size.
        field_147616_f = GL30.glGenFramebuffers();
        field_147617_g = GL11.glGenTextures();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, field_147617_g);
        // This stub filters the texture linearly, where vanilla gives the framebuffer texture
        // nearest-neighbour filtering.
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA8, width, height, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, (ByteBuffer) null);
        GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, field_147616_f);
        GL30.glFramebufferTexture2D(GL30.GL_FRAMEBUFFER, GL30.GL_COLOR_ATTACHMENT0, GL11.GL_TEXTURE_2D, field_147617_g, 0);
        if (useDepth) {
            field_147624_h = GL30.glGenRenderbuffers();
            GL30.glBindRenderbuffer(GL30.GL_RENDERBUFFER, field_147624_h);
            GL30.glRenderbufferStorage(GL30.GL_RENDERBUFFER, GL30.GL_DEPTH24_STENCIL8, width, height);
            GL30.glFramebufferRenderbuffer(GL30.GL_FRAMEBUFFER, GL30.GL_DEPTH_STENCIL_ATTACHMENT, GL30.GL_RENDERBUFFER, field_147624_h);
        }
        int status = GL30.glCheckFramebufferStatus(GL30.GL_FRAMEBUFFER);
        GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, 0);
        if (status != GL30.GL_FRAMEBUFFER_COMPLETE) {
            throw new RuntimeException("Framebuffer incomplete: " + status);
        }
    }

    /** deleteFramebuffer */
    public void func_147608_a() {
        GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, 0);
        // Unlike vanilla, this stub deletes the texture and framebuffer without checking their ids
        // and does not reset the ids to -1 afterwards.
        GL11.glDeleteTextures(field_147617_g);
        if (field_147624_h >= 0) {
            GL30.glDeleteRenderbuffers(field_147624_h);
        }
        GL30.glDeleteFramebuffers(field_147616_f);
    }

    /** bindFramebuffer */
    public void func_147610_a(boolean setViewport) {
        GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, field_147616_f);
        if (setViewport) {
            GL11.glViewport(0, 0, field_147621_c, field_147618_d);
        }
    }

    /** unbindFramebuffer */
    public void func_147609_e() {
        GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, 0);
    }

    /** framebufferRender: draws the colour texture over the whole window */
    public void func_147615_c(int width, int height) {
        GL11.glViewport(0, 0, width, height);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0, 1, 0, 1, -1, 1);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(1, 1, 1, 1);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, field_147617_g);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(0, 0); GL11.glVertex2f(0, 0);
        GL11.glTexCoord2f(1, 0); GL11.glVertex2f(1, 0);
        GL11.glTexCoord2f(1, 1); GL11.glVertex2f(1, 1);
        GL11.glTexCoord2f(0, 1); GL11.glVertex2f(0, 1);
        GL11.glEnd();
    }
}
